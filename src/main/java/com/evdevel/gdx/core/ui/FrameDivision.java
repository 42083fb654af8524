/*
 * Scene2d table built from a skin, with the named skin drawable as its background; that name must
 * exist in the skin.
 */
package com.evdevel.gdx.core.ui;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/** A panel with a skin drawable behind it; add(actor) centres the actor. */
public class FrameDivision extends Table {
	public FrameDivision(Skin skin, String drawable) {
		super(skin);
		setBackground(drawable);
	}
}
