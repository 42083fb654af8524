/*
 * Click listener that routes libGDX's clicked callback to onClick, which does nothing unless
 * overridden; the overrides in this code call super first.
 */
package org.evdevel.cqzgz.interfaces;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class SingleClickListener extends ClickListener {
	@Override
	public void clicked(InputEvent event, float x, float y) {
		onClick(event, x, y);
	}

	public void onClick(InputEvent event, float x, float y) {
	}
}
