/*
 * Lists nine ingot top-up offers in a scrolling column and places a payment order when a row's buy
 * button is clicked. A click stores that row on the dialog and calls buyItem with the row's id,
 * which builds an order code and passes it to the application object. Each constructor publishes
 * itself in the static instance, and rows reach the dialog through getInstance.
 */
package org.evdevel.cqzgz.dialogs;

import atg.taglib.json.util.JSONObject;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.VerticalGroup;
import com.evdevel.gdx.core.ui.ScrollPane;
import com.evdevel.gdx.utils.SkinFactory;
import com.evdevel.gdx.utils.Tools;

import org.evdevel.cqzgz.MainActivity;
import org.evdevel.cqzgz.interfaces.SingleClickListener;

public class ChongZhiDialog extends UIDialog {

	/**
	 * Null until a dialog is constructed; building a second dialog replaces the first.
	 */
	public static ChongZhiDialog instance;
	public ChongzhiItem currentChongzhiItem;

	public ChongZhiDialog() {
		instance = this;
		VerticalGroup verticalGroup = new VerticalGroup();
		// Ids run from 1 to 9, matching the nine entries of each row array, which are indexed by
		// id - 1.
		for (int i = 0; i < 9; i++) {
			verticalGroup.addActor(new ChongzhiItem(i + 1));
		}
		verticalGroup.pack();
		verticalGroup.setPosition(0, 10);
		ScrollPane pane = new ScrollPane(verticalGroup);
		pane.setSize(getWidth(), getHeight() - 80);
		pane.setPosition(0, 15);

		uiBackgroud.addActor(pane);
	}

	public static ChongZhiDialog getInstance() {
		return instance;
	}

	/**
	 * The id is zero-padded to two digits before it is appended, so id 3 adds "03". Gdx.app must
	 * be a MainActivity or the cast throws.
	 */
	public void buyItem(int i) {
		((MainActivity) Gdx.app).order(String.format("300009153608%02d", i));
	}

	public void setCurrentChongzhiItem(ChongzhiItem currentChongzhiItem) {
		this.currentChongzhiItem = currentChongzhiItem;
	}

	private class ChongzhiItem extends Group {

		JSONObject currObj;

		private int id;

		String[] name = { "1锭元宝", "5锭元宝", "12锭元宝", "25锭元宝", "60锭元宝", "90锭元宝", "150锭元宝", "200锭元宝",
				"250锭元宝" };
		String[] count = { "1", "5", "12", "25", "60", "90", "150", "200", "250" };
		float[] price = { 1, 10, 100, 200, 400, 600, 800, 1000, 1200 };

		public ChongzhiItem(int id) {
			this.id = id;
			init(id);
		}

		private void init(int id) {
			// The drawable name follows the id: id 1 uses "dv80" and id 9 uses "dv88".
			Image img = new Image(SkinFactory.getSkinFactory().getDrawable(
					"dv" + (79 + id)));
			Label lb_name = new Label(name[id - 1], SkinFactory
					.getSkinFactory().getSkin());
			Label lb_info = new Label("获得" + count[id - 1] + "锭可以购买游戏道具的元宝",
					SkinFactory.getSkinFactory().getSkin());
			// Prices are stored in hundredths and divided as floats, so 10 shows "0.1元" and 100
			// shows "1.0元".
			Label lb_price = new Label(price[id - 1] / 100 + "元" + "\n",
					SkinFactory.getSkinFactory().getSkin());

			TextButton btn_buy = Tools.createTextButton("购买",
					SkinFactory.getSkinFactory().getSkin());
			btn_buy.addListener(new SingleClickListener() {
				@Override
				public void onClick(InputEvent event, float x, float y) {
					super.onClick(event, x, y);
					// Records the clicked row on the dialog before the order is placed.
					ChongZhiDialog.getInstance().setCurrentChongzhiItem(
							ChongzhiItem.this);
					ChongZhiDialog.getInstance().buyItem(ChongzhiItem.this.getId());
				}
			});
			addActor(img);
			addActor(lb_name);
			addActor(lb_info);
			addActor(lb_price);
			addActor(btn_buy);
			img.setPosition(20, 0);
			lb_name.setPosition(120, 20);
			lb_info.setPosition(230, 20);
			lb_price.setPosition(630, 20);
			btn_buy.setPosition(795, 15);
			// VerticalGroup spaces a plain Group by its set size, so each row takes 80 units of
			// height.
			setSize(900, 80);
		}

		public int getId() {
			return id;
		}
	}

	@Override
	public Object setTitle() {
		return "充值";
	}
}
