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
	private Purchase purchase;
	private IAPListener iapListener;

	@Override
	public void initGame(Bundle savedInstanceState, EditInterface editInterface) {
		iapListener = new IAPListener(this, new IAPHandler(this));
		purchase = Purchase.getInstance();
		purchase.init(this, iapListener);
		initialize(new GameManager(), new AndroidApplicationConfiguration());
	}
}
