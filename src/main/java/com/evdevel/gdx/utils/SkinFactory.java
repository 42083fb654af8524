/*
 * Process-wide holder of the one skin. LoadObjectAssets sets it once loading ends; until then
 * getSkin gives null and getDrawable throws NullPointerException.
 */
package com.evdevel.gdx.utils;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class SkinFactory {
	private static final SkinFactory skinFactory = new SkinFactory();
	private Skin skin;

	public static SkinFactory getSkinFactory() {
		return skinFactory;
	}

	public Skin getSkin() {
		return skin;
	}

	public void setSkin(Skin skin) {
		this.skin = skin;
	}

	public Drawable getDrawable(String name) {
		return skin.getDrawable(name);
	}
}
