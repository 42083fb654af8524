package mm.purchasesdk;

import java.util.HashMap;

import android.content.Context;
import android.os.Handler;

/**
 * Stand-in for the China Mobile MM billing SDK, which no registry serves. It answers on Android's
 * main thread, and every order unpaid unless a test's own call to setPaid(true) says otherwise.
 */
public class Purchase {
	private static final Purchase instance = new Purchase();
	private static boolean paid;

	public static Purchase getInstance() {
		return instance;
	}

	/** For tests only. */
	public static void setPaid(boolean paid) {
		Purchase.paid = paid;
	}

	public void init(Context context, final OnPurchaseListener listener) {
		new Handler(context.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onInitFinish(PurchaseCode.INIT_OK);
			}
		});
	}

	public void order(Context context, final String paycode, final OnPurchaseListener listener) {
		new Handler(context.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (paid) {
					HashMap<String, String> result = new HashMap<String, String>();
					result.put("Paycode", paycode);
					listener.onBillingFinish(PurchaseCode.ORDER_OK, result);
				} else {
					listener.onBillingFinish(PurchaseCode.ORDER_REFUSED, null);
				}
			}
		});
	}

	public static String getReason(int code) {
		return code == PurchaseCode.INIT_OK ? "初始化成功" : code == PurchaseCode.ORDER_REFUSED ? "订购失败" : "订购成功";
	}
}
