/*
 * Shop dialog that reads the goods list from the bundled data/shop.json. It adds each entry to a
 * ShopAdapter, adds the view the adapter builds to a column, and shows the column scrollable
 * inside the dialog.
 */
package org.evdevel.cqzgz.dialogs;

import atg.taglib.json.util.JSONArray;
import atg.taglib.json.util.JSONException;

import com.badlogic.gdx.Gdx;
import com.evdevel.gdx.core.layout.LinearGroup;
import com.evdevel.gdx.core.ui.ScrollPane;

import org.evdevel.cqzgz.adapter.ShopAdapter;

public class ShopDialog extends UIDialog {

	public ShopDialog() {
		ShopAdapter adapter = new ShopAdapter();
		LinearGroup list = new LinearGroup(1);
		list.setMargin(10);
		try {
			// If the file doesn't parse, the list stays empty; an entry that isn't an object ends
			// the loop there and keeps those before it.
			JSONArray goods = new JSONArray(Gdx.files.internal("data/shop.json").readString("UTF-8"));
			for (int i = 0; i < goods.length(); i++) {
				// The item must be in the adapter before getView(i) reads it by index.
				adapter.items.add(goods.getJSONObject(i));
				list.addActor(adapter.getView(i));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		ScrollPane pane = new ScrollPane(list);
		// With UIDialog's 920x500 bounds this makes a 920x420 pane from y 15 to 435, below the
		// title at 460.
		pane.setSize(getWidth(), getHeight() - 80);
		pane.setPosition(0, 15);
		uiBackgroud.addActor(pane);
	}

	@Override
	public Object setTitle() {
		return "商城";
	}
}
