/*
 * Scroll pane around a single widget, using libGDX's empty default style.
 */
package com.evdevel.gdx.core.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class ScrollPane extends com.badlogic.gdx.scenes.scene2d.ui.ScrollPane {
	public ScrollPane(Actor widget) {
		super(widget);
	}
}
