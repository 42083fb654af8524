/*
 * 80x80 framed cell that shows one goods icon; setInfo replaces whatever the cell showed with the
 * image named by the object's icon field.
 */
package org.evdevel.cqzgz.drawables;

import atg.taglib.json.util.JSONObject;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.evdevel.gdx.core.ui.FrameDivision;

/** A framed square showing a goods' icon. */
public class GoodsBox extends FrameDivision {
	public GoodsBox(Skin skin) {
		super(skin, "box");
		setSize(80, 80);
	}

	public void setInfo(JSONObject object) {
		clearChildren();
		// An icon name not in the skin makes getDrawable throw.
		add(new Image(getSkin().getDrawable(object.optString("icon"))));
	}
}
