/*
 * Base Android activity for a libGDX game: it fixes the setup order inside a final onCreate and
 * offers a shared progress dialog. Subclasses supply initGame, which receives the EditInterface
 * overlay created here. The window is made fullscreen, kept on and untitled, the screen size is
 * published to Constant, then initGame runs and the overlay is added. Pausing hides any open soft
 * keyboard.
 */
package com.evdevel.libgdx.android.Activitys;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.evdevel.gdx.core.Constant;
import com.evdevel.libgdx.android.interfaces.EditInterface;

public abstract class GameActivity extends AndroidApplication {

	private EditInterface editInterface;

	public abstract void initGame(Bundle savedInstanceState ,EditInterface editInterface);

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before initGame so the subclass gets a live instance to hand to game code.
		editInterface = new EditInterface(this);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Android requires the no-title feature to be requested before any content is added, which
		// is why this precedes initGame and addContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
	    // Written before initGame so game code started there reads the real pixel size.
	    Constant.SCREEN_WIDTH = dm.widthPixels;
	    Constant.SCREEN_HEIGHT = dm.heightPixels;
	    initGame(savedInstanceState ,editInterface);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// Added last, after whatever initGame sets up, and sized to fill the whole window.
		addContentView(editInterface, lp);
	}


	@Override
	protected void onPause() {
		super.onPause();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
		View focus = getCurrentFocus();
		if (focus != null) {
			imm.hideSoftInputFromWindow(focus.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	
	/**
	 * Created lazily by showProgressDialog and reused for every later show.
	 */
	ProgressDialog mProgressDialog;
	public void dismissProgressDialog() {
		// Does nothing when the dialog was never created or is already hidden.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	public void showProgressDialog() {
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}
		// The isShowing check keeps repeated calls from stacking shows.
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}
}
