package org.evdevel.cqzgz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.evdevel.gdx.core.Constant;
import com.evdevel.libgdx.android.interfaces.EditInterface;

import org.evdevel.cqzgz.assets.LoadPubAssets;
import org.evdevel.cqzgz.cores.GameManager;
import org.evdevel.cqzgz.dialogs.AboutDialog;

import stubs.Device;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	MainActivity activity;

	Stage stage() {
		return GameManager.getIntance_2().stage;
	}

	/** The visible labels on the stage showing text, in drawing order. */
	List<Label> labels(String text) {
		List<Label> found = new ArrayList<Label>();
		for (Label label : Device.labels(stage().getRoot())) {
			if (label.getText().toString().equals(text)) {
				found.add(label);
			}
		}
		return found;
	}

	/** Touches the screen at the middle of an actor, as a finger would. */
	void click(Actor actor) {
		Vector2 point = stage().stageToScreenCoordinates(actor.localToStageCoordinates(
				new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
		stage().touchDown((int) point.x, (int) point.y, 0, 0);
		stage().touchUp((int) point.x, (int) point.y, 0, 0);
		Device.frame(activity);
	}

	void click(String text) {
		click(labels(text).get(0));
	}

	@Test
	public void startsFullScreenWithTheMainScreen() {
		activity = Device.startGame();
		int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels, Constant.SCREEN_WIDTH);
		assertEquals(activity.getResources().getDisplayMetrics().heightPixels, Constant.SCREEN_HEIGHT);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof EditInterface);
		assertEquals(1, labels("充值").size());
		assertEquals(1, labels("关于").size());
	}

	@Test
	public void loadsThePublicAssets() {
		activity = Device.startGame();
		LoadPubAssets assets = GameManager.getIntance_2().loadPubAssets;
		for (String path : new String[] { "skin/default.json", "public/public.pack", "public/tubiao.pack",
				LoadPubAssets.back, LoadPubAssets.sound_anjian, LoadPubAssets.sound_shengji }) {
			assertTrue(path, assets.assetManager.isLoaded(path));
		}
		assertNotNull(LoadPubAssets.yuanbao);
		assertNotNull(LoadPubAssets.jinqian);
		assertNotNull(LoadPubAssets.yinyue);
		assertNotNull(LoadPubAssets.yinxiao);
	}

	@Test
	public void pauseHidesTheSoftKeyboard() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		View focus = content.getChildAt(content.getChildCount() - 1);
		shadowOf(controller.get()).setCurrentFocus(focus);
		InputMethodManager imm = (InputMethodManager) controller.get().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(focus, 0);
		controller.pause();
		assertFalse(shadowOf(imm).isSoftInputVisible());
	}

	@Test
	public void aboutOpensAndCloses() {
		activity = Device.startGame();
		click("关于");
		assertEquals(1, labels("少年春秋志").size());
		assertTrue(labels("关于").get(1).getParent() instanceof AboutDialog);
		click("关闭");
		assertTrue(labels("少年春秋志").isEmpty());
	}
}
