/*
 * Base for the game's dialogs: a fixed 920x500 panel at (20,20) with a skin background, a centred
 * title, a close button at the top right, and uiBackgroud, a full-size group where subclasses add
 * content. The constructor adds background, content, title and close button in that order, so the
 * title and button are drawn above the content.
 */
package org.evdevel.cqzgz.dialogs;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.evdevel.gdx.utils.SkinFactory;
import com.evdevel.gdx.utils.Tools;

import org.evdevel.cqzgz.interfaces.SingleClickListener;

public abstract class UIDialog extends Group {
	protected Group uiBackgroud = new Group();

	public UIDialog() {
		Skin skin = SkinFactory.getSkinFactory().getSkin();
		setBounds(20, 20, 920, 500);
		// The skin must contain a drawable named dialog, or getDrawable throws.
		Image background = new Image(skin.getDrawable("dialog"));
		background.setSize(getWidth(), getHeight());
		uiBackgroud.setSize(getWidth(), getHeight());
		// setTitle is called from this constructor before the subclass's own fields are
		// initialised, so it should return a constant; String.valueOf turns null into "null".
		Label title = new Label(String.valueOf(setTitle()), skin);
		// Centred by the label's preferred width and 40 below the top, which is y 460 for a height
		// of 500.
		title.setPosition((getWidth() - title.getWidth()) / 2, getHeight() - 40);
		TextButton close = Tools.createTextButton("关闭", skin);
		// 10 units in from the top-right corner, measured from the button's own size.
		close.setPosition(getWidth() - close.getWidth() - 10, getHeight() - close.getHeight() - 10);
		close.addListener(new SingleClickListener() {
			@Override
			public void onClick(InputEvent event, float x, float y) {
				super.onClick(event, x, y);
				// Removes the whole dialog; the menu builds a new one on the next click.
				remove();
			}
		});
		addActor(background);
		addActor(uiBackgroud);
		addActor(title);
		addActor(close);
	}

	public abstract Object setTitle();
}
