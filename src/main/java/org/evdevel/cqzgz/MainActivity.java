/*
 * Android entry point that sets up billing, starts the game and relays orders to the billing
 * service. initGame registers one IAPListener, whose handler shows toasts, with the Purchase
 * singleton before initialize starts GameManager. order reuses that same listener, so every
 * billing result reaches one place.
 */
package org.evdevel.cqzgz;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.evdevel.libgdx.android.Activitys.GameActivity;
import com.evdevel.libgdx.android.interfaces.EditInterface;

import MM.IAPHandler;
import MM.IAPListener;
import mm.purchasesdk.Purchase;

import org.evdevel.cqzgz.cores.GameManager;

public class MainActivity extends GameActivity {
	Purchase purchase;
	IAPListener iapListener;

	@Override
	public void initGame(Bundle savedInstanceState, EditInterface editInterface) {
		iapListener = new IAPListener(this, new IAPHandler(this));
		purchase = Purchase.getInstance();
		purchase.init(this, iapListener);
		initialize(new GameManager(), new AndroidApplicationConfiguration());
	}

	/** Orders paycode through the billing SDK, on Android's UI thread. */
	public void order(final String paycode) {
		// Callers may be on the game's render thread; the progress dialog and the order are sent
		// to the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showProgressDialog();
				purchase.order(MainActivity.this, paycode, iapListener);
			}
		});
	}
}
