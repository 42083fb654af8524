/*
 * Builds a dialog titled "关于" ("About") whose body is a single wrapping text label placed on the
 * dialog background.
 */
package org.evdevel.cqzgz.dialogs;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.evdevel.gdx.core.layout.Table;
import com.evdevel.gdx.utils.SkinFactory;

public class AboutDialog extends UIDialog{

	public AboutDialog() {
		Table table = new Table();
		Label label = new Label("少年春秋志", SkinFactory.getSkinFactory().getSkin());
		label.setWidth(800);
		label.setWrap(true);
		table.addActor(label);
		table.pack();
		// Sits 80 from the left and 100 below vertical centre; for example, (500 - 40) / 2 - 100 =
		// 130.
		table.setPosition(80, (uiBackgroud.getHeight()-table.getHeight())/2-100);
		uiBackgroud.addActor(table);
	}
	@Override
	public Object setTitle() {
		return "关于";
	}
}
