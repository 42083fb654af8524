/*
 * Robolectric tests that drive the whole game through the stubbed device, billing SDK and game
 * server. Each test gets a fresh activity from Device.startGame. labels finds visible text on the
 * stage, and click turns a label's centre into screen touches followed by a frame, so click
 * handlers and posted Android work have run before the assertions. Coins are compared as
 * differences against values read first, so earlier credits don't matter.
 */
package org.evdevel.cqzgz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.HashMap;
import java.util.List;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.evdevel.gdx.core.Constant;
import com.evdevel.gdx.core.ui.CheckedDivision;
import com.evdevel.gdx.utils.SkinFactory;
import com.evdevel.libgdx.android.interfaces.EditInterface;

import mm.purchasesdk.Purchase;
import mm.purchasesdk.PurchaseCode;

import org.evdevel.cqzgz.assets.LoadPubAssets;
import org.evdevel.cqzgz.cores.GameManager;
import org.evdevel.cqzgz.dialogs.AboutDialog;
import org.evdevel.cqzgz.utils.Singleton;

import stubs.Device;
import stubs.GameServer;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * JUnit makes a new instance for each test method, so these initialisers start a new game for
	 * every test.
	 */
	MainActivity activity = Device.startGame();
	Singleton.UserData user = Singleton.getIntance().getUserData();

	List<Label> labels(String text) {
		return Device.labels(GameManager.getIntance().stage.getRoot(), text);
	}

	void click(String text, int which) {
		Actor actor = labels(text).get(which);
		// The label's centre goes from local to stage to screen coordinates, where y runs
		// downward, because touchDown and touchUp take screen coordinates.
		Vector2 point = actor.getStage().stageToScreenCoordinates(actor.localToStageCoordinates(
				new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
		actor.getStage().touchDown((int) point.x, (int) point.y, 0, 0);
		// Down then up at the same point is a click for ClickListener, which calls clicked on
		// touchUp over the actor.
		actor.getStage().touchUp((int) point.x, (int) point.y, 0, 0);
		// Runs the main looper's pending work and one render, so posted runnables and actions take
		// effect.
		Device.frame(activity);
	}

	/**
	 * Buys the row of the third 购买 button with billing set to pay or to refuse, and returns the
	 * change in hcoin.
	 */
	int buyRowThree(boolean paid) throws Exception {
		GameServer.start();
		Purchase.setPaid(paid);
		int hcoin = user.getHcoin();
		click("充值", 0);
		// Index 2 is the third visible 购买 label in drawing order.
		click("购买", 2);
		// A second frame gives work queued during the first one its turn.
		Device.frame(activity);
		// The latest Android dialog must be dismissed once billing answers, whether the order was
		// paid or refused.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		return user.getHcoin() - hcoin;
	}

	@Test
	public void startsFullScreenWithTheMainScreen() {
		int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// Compared as one string so that a failure shows both sizes.
		assertEquals(metrics.widthPixels + "x" + metrics.heightPixels, Constant.SCREEN_WIDTH + "x" + Constant.SCREEN_HEIGHT);
		ViewGroup content = activity.findViewById(android.R.id.content);
		// EditInterface must be the topmost child of the content view, above the game view.
		assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof EditInterface);
		for (String button : new String[] { "充值", "商城", "关于" }) {
			// Exactly one visible label each, so the menu is not built twice.
			assertEquals(1, labels(button).size());
		}
	}

	@Test
	public void loadsThePublicAssets() {
		LoadPubAssets assets = GameManager.getIntance().loadPubAssets;
		// The first three paths are the skin and atlas files; the rest are LoadPubAssets's own
		// path constants.
		for (String path : new String[] { "skin/default.json", "public/public.pack", "public/tubiao.pack",
				LoadPubAssets.back, LoadPubAssets.sound_anjian, LoadPubAssets.sound_shengji }) {
			assertTrue(path, assets.assetManager.isLoaded(path));
		}
		for (Object drawable : new Object[] { LoadPubAssets.yuanbao, LoadPubAssets.jinqian, LoadPubAssets.yinyue,
				LoadPubAssets.yinxiao }) {
			// The drawables LoadPubAssets sets when loading ends must exist.
			assertNotNull(drawable);
		}
	}

	@Test
	public void pauseHidesTheSoftKeyboard() {
		// A separate activity, taken through its whole lifecycle, so pausing it leaves the field's
		// game alone.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		View focus = controller.get().findViewById(android.R.id.content);
		shadowOf(controller.get()).setCurrentFocus(focus);
		InputMethodManager imm = (InputMethodManager) controller.get().getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is shown first, so the assertion tests hiding and not just the default
		// state.
		imm.showSoftInput(focus, 0);
		controller.pause();
		assertFalse(shadowOf(imm).isSoftInputVisible());
	}

	@Test
	public void aboutOpensAndCloses() {
		click("关于", 0);
		// This label appears only while the about dialog is open.
		assertEquals(1, labels("少年春秋志").size());
		// Index 1: the menu button's label comes first in drawing order and the dialog's title
		// second, and the title's parent is the dialog itself.
		assertTrue(labels("关于").get(1).getParent() instanceof AboutDialog);
		// The only 关闭 on screen is the dialog's close button.
		click("关闭", 0);
		assertTrue(labels("少年春秋志").isEmpty());
	}

	@Test
	public void rechargeListsNineRows() {
		click("充值", 0);
		// Nine rows, each with its own 购买 button; the two price labels check the row text format,
		// which ends with a newline.
		assertEquals(9, labels("购买").size());
		assertEquals(1, labels("0.01元\n").size());
		assertEquals(1, labels("12.0元\n").size());
	}

	@Test
	public void unpaidOrderCreditsNothing() throws Exception {
		// A refused order must leave hcoin unchanged and show no success label.
		assertEquals(0, buyRowThree(false));
		assertTrue(labels("充值成功").isEmpty());
	}

	@Test
	public void paidOrderCreditsTheRow() throws Exception {
		// Paying for the third row must add 12 hcoin and show 充值成功 exactly once.
		assertEquals(12, buyRowThree(true));
		assertEquals(1, labels("充值成功").size());
	}

	/**
	 * Reports a successful order for paycode straight to the activity's billing listener, skipping
	 * the recharge dialog, then runs a frame.
	 */
	void billed(String paycode) {
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("Paycode", paycode);
		activity.iapListener.onBillingFinish(PurchaseCode.ORDER_OK, result);
		Device.frame(activity);
	}

	@Test
	public void goodsTenCreditsCopperCoins() throws Exception {
		GameServer.start();
		int mcoin = user.getMcoin();
		billed("30000915360810");
		// The test requires this paycode to credit exactly 100000 mcoin.
		assertEquals(100000, user.getMcoin() - mcoin);
	}

	@Test
	public void refusedOrUnansweredChargeCreditsNothing() throws Exception {
		GameServer.start();
		int hcoin = user.getHcoin(), mcoin = user.getMcoin();
		// The first paycode must be refused with this failure label.
		billed("30000915360800");
		assertEquals(1, labels("购买失败,请重新购买!").size());
		// Loopback port 1, where no server is expected, so post throws TimeroutException; later
		// tests call GameServer.start, which points SERVER_URL back at the local server.
		Constant.SERVER_URL = "http://127.0.0.1:1/";
		billed("30000915360801");
		assertEquals(hcoin, user.getHcoin());
		assertEquals(mcoin, user.getMcoin());
	}

	@Test
	public void billingStartIsShownAsAToast() {
		// endsWith, so any text shown before the initialisation reason doesn't matter.
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith(Purchase.getReason(PurchaseCode.INIT_OK)));
	}

	Image icon(String price) {
		// A shop row's icon is the first child of the group that holds its price label.
		return (Image) labels(price).get(0).getParent().getChildren().first();
	}

	@Test
	public void shopListsGoodsWithOneChecked() {
		click("商城", 0);
		Skin skin = SkinFactory.getSkinFactory().getSkin();
		// assertSame: the icon must be the skin's own drawable object under that name.
		assertSame(skin.getDrawable("30"), icon("5000").getDrawable());
		assertSame(skin.getDrawable("29"), icon("5").getDrawable());
		// The row priced 6.0元 keeps its icon hidden.
		assertFalse(icon("价格:6.0元").isVisible());
		// firstAscendant finds the nearest CheckedDivision that holds the label, which is that
		// row's button.
		CheckedDivision first = labels("铜钱礼包").get(0).firstAscendant(CheckedDivision.class);
		CheckedDivision second = labels("元宝礼包").get(0).firstAscendant(CheckedDivision.class);
		assertTrue(first.isChecked());
		click("元宝礼包", 0);
		assertTrue(second.isChecked());
		// Only one row is checked at a time: checking the second unchecks the first.
		assertFalse(first.isChecked());
	}
}
