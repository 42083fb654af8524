/*
 * Image button whose icon can be moved within the button's own drawing order.
 */
package com.evdevel.gdx.core.ui;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class CheckedDivision extends ImageButton {
	public CheckedDivision(Skin skin, String style) {
		super(skin, style);
	}

	/** A negative index puts the image beneath everything. */
	public void setIconZIndex(int index) {
		// Negative values are clamped to 0, the first place among the button's children.
		getImage().setZIndex(Math.max(index, 0));
	}
}
