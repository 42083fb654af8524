/*
 * Makes a text button styled by the skin's default TextButtonStyle.
 */
package com.evdevel.gdx.utils;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class Tools {
	public static TextButton createTextButton(String text, Skin skin) {
		return new TextButton(text, skin);
	}
}
