/*
 * libGDX application that loads the shared assets, shows a three-button menu, and offers server
 * calls and on-screen messages to the rest of the game. The constructor records the instance for
 * getIntance. create must run before stage is used, and each button adds a new dialog to the stage
 * on click. post makes a blocking HTTP request, and showToast hands its work to the render thread.
 */
package org.evdevel.cqzgz.cores;

import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;

import atg.taglib.json.util.JSONObject;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.evdevel.Exception.TimeroutException;
import com.evdevel.gdx.core.Constant;
import com.evdevel.gdx.utils.SkinFactory;
import com.evdevel.gdx.utils.Tools;

import org.evdevel.cqzgz.assets.LoadPubAssets;
import org.evdevel.cqzgz.dialogs.AboutDialog;
import org.evdevel.cqzgz.dialogs.ChongZhiDialog;
import org.evdevel.cqzgz.dialogs.ShopDialog;
import org.evdevel.cqzgz.interfaces.SingleClickListener;

public class GameManager extends ApplicationAdapter {
	/**
	 * Set by the most recently constructed GameManager; null until one exists.
	 */
	private static GameManager intance;
	public LoadPubAssets loadPubAssets = new LoadPubAssets();
	public Stage stage;

	public GameManager() {
		intance = this;
	}

	public static GameManager getIntance() {
		return intance;
	}

	@Override
	public void create() {
		// Must come first: this load puts into SkinFactory the skin that the buttons below need.
		loadPubAssets.loadAssets();
		// Fixed 960x540 virtual space stretched to the window, so coordinates in the dialogs are
		// in this space.
		stage = new Stage(new StretchViewport(960, 540));
		Gdx.input.setInputProcessor(stage);
		Table menu = new Table();
		menu.setFillParent(true);
		for (final String name : new String[] { "充值", "商城", "关于" }) {
			TextButton button = Tools.createTextButton(name, SkinFactory.getSkinFactory().getSkin());
			button.addListener(new SingleClickListener() {
				@Override
				public void onClick(InputEvent event, float x, float y) {
					super.onClick(event, x, y);
					// The label text chooses the dialog, and any name other than the first two
					// gives AboutDialog. A fresh dialog is made on each click, so two clicks stack
					// two dialogs.
					stage.addActor(name.equals("充值") ? new ChongZhiDialog()
							: name.equals("商城") ? new ShopDialog() : new AboutDialog());
				}
			});
			menu.add(button).pad(20);
		}
		stage.addActor(menu);
	}

	@Override
	public void resize(int width, int height) {
		// true recentres the camera so the 960x540 space fills the new window.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void render() {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	/** Sends action with param to the game server and returns the JSON object it answers. */
	public JSONObject post(String action, String param) throws TimeroutException {
		try {
			// action is appended to SERVER_URL, which ends in a slash; docharge becomes
			// .../docharge.
			URLConnection connection = new URL(Constant.SERVER_URL + action).openConnection();
			// Connecting and reading may each wait up to 5 seconds, blocking the calling thread
			// for up to about 10 seconds against a dead server.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			// With output enabled, HttpURLConnection sends a POST with param as the raw UTF-8
			// body.
			connection.setDoOutput(true);
			connection.getOutputStream().write(param.getBytes("UTF-8"));
			// \A matches only at the start of input, so next() returns the whole body as one
			// token; an empty body makes next() throw, which is wrapped below.
			return new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
		} catch (Exception e) {
			// Any failure, including a bad URL, an HTTP error status, an empty body or unparsable
			// JSON, surfaces as TimeroutException.
			throw new TimeroutException(e);
		}
	}

	/** Shows text on the stage for a moment; callable from any thread. */
	public void showToast(final String text) {
		// postRunnable runs the label code on the render thread, where scene2d may be touched.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				Label toast = new Label(text, SkinFactory.getSkinFactory().getSkin());
				// Centred horizontally with the label's preferred width, 60 units above the
				// stage's bottom.
				toast.setPosition((stage.getWidth() - toast.getWidth()) / 2, 60);
				// Visible for 2 seconds, fades over 1 second, then removes itself, so toasts never
				// pile up on the stage.
				toast.addAction(Actions.sequence(Actions.delay(2), Actions.fadeOut(1), Actions.removeActor()));
				stage.addActor(toast);
			}
		});
	}
}
