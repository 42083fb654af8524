/*
 * Builds one selectable shop row per JSON item for a libGDX list. Each row is a 285 by 100
 * CheckedDivision holding a GoodsBox on the left and, on the right, a vertical stack of a name
 * frame and a price frame. All rows join one ButtonGroup with a minimum check count of one, so at
 * least one row stays checked, and the first row starts checked. The price text and icon depend on
 * which currency fields the item carries.
 */
package org.evdevel.cqzgz.adapter;

import atg.taglib.json.util.JSONException;
import atg.taglib.json.util.JSONObject;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.evdevel.gdx.core.layout.LinearGroup;
import com.evdevel.gdx.core.ui.Adapter;
import com.evdevel.gdx.core.ui.CheckedDivision;
import com.evdevel.gdx.core.ui.FrameDivision;
import com.evdevel.gdx.utils.SkinFactory;

import org.evdevel.cqzgz.drawables.GoodsBox;

public class ShopAdapter extends Adapter<JSONObject> {

	SkinFactory skinFactory = SkinFactory.getSkinFactory();
	
	/**
	 * Each getView call adds its row to this single group.
	 */
	ButtonGroup buttonGroup ; 
	
	public ShopAdapter() {
		buttonGroup = new ButtonGroup();
	}

	@Override
	public Actor getView(int which) {
		final JSONObject object = items.get(which);
		buttonGroup.setMinCheckCount(1);
		
		final CheckedDivision cDivision = new CheckedDivision(skinFactory.getSkin(), "shop");
		
		// Row 0 is checked up front so the group's minimum of one is met from the start.
		if(which == 0){
			cDivision.setChecked(true);
		}
		cDivision.setSize(285, 100);
		cDivision.setIconZIndex(-1);
		buttonGroup.add(cDivision);
		
		GoodsBox goodsBox = new GoodsBox(skinFactory.getSkin());
		goodsBox.setInfo(object);
		goodsBox.setTouchable(Touchable.disabled);
		// Centers the box vertically: a 60-high box sits at y = (100 - 60) / 2 = 20.
		goodsBox.setPosition(15, (cDivision.getHeight()-goodsBox.getHeight())/2);
		
		cDivision.addActor(goodsBox);
		
		// vertical layout
		final LinearGroup vlayout = new LinearGroup(1);
		vlayout.setMargin(10);
		
		final FrameDivision groupName = new FrameDivision(skinFactory.getSkin(), "59");
		groupName.setSize(165, 40);
		
		Label label = null;
		try {
			label = new Label(object.getString("name"), skinFactory.getSkin(), "yellow-gray");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		
		// A missing name leaves the name frame empty instead of failing the row.
		if(label != null){
		groupName.add(label);
		}
		
		FrameDivision frameDivision = new FrameDivision(skinFactory.getSkin(), "59");
		frameDivision.setSize(165, 40);
		// horizontal layout
		LinearGroup linearGroup = new LinearGroup(0);
		Image icon = new Image(skinFactory.getDrawable("30"));
		
		Label priceLabel = null;
		try {
			// A non-empty buy_mcoin shows that amount with the default icon "30". Otherwise a type
			// other than 10 shows buy_hcoin with icon "29". Type 10 hides the icon and shows
			// buy_hcoin divided by 100 as a yuan price.
			if(object.has("buy_mcoin") && !object.getString("buy_mcoin").equals("")){
				priceLabel= new Label(object.getInt("buy_mcoin")+"", skinFactory.getSkin(), "blue-gray");
			}else {
				if(object.getInt("type") != 10){
					priceLabel = new Label(object.getInt("buy_hcoin")+"", skinFactory.getSkin(), "blue-gray");
					icon.setDrawable(skinFactory.getDrawable("29"));
				}else{
					icon.setVisible(false);
					// Held as a float so the division keeps the fraction, so 650 becomes 6.5
					// rather than 6.
					float buy_hcoin = object.getInt("buy_hcoin");
					priceLabel= new Label("价格:"+buy_hcoin/100+"元", skinFactory.getSkin(), "blue-gray");
				}
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		priceLabel.setWidth(100);
		priceLabel.setAlignment(Align.center);
		
		linearGroup.addActor(icon);
		linearGroup.addActor(priceLabel);
		
		frameDivision.add(linearGroup);
		
		vlayout.addActor(groupName);
		vlayout.addActor(frameDivision);
		
		// x = 115 places the stack to the right of the goods box, which starts at x = 15. The y
		// value centers the stack the same way as the box.
		vlayout.setPosition(115, (cDivision.getHeight()-vlayout.getHeight())/2);
		cDivision.addActor(vlayout);
		
		return cDivision; 
	}

}
