/*
 * Receives the results of the mobile billing SDK's asynchronous calls and turns them into game
 * effects. A successful billing result is confirmed with the game server through GameManager's
 * "docharge" post. The server's reply then decides which currency in the shared Singleton user
 * data is credited and by how much. Initialization results are forwarded to the IAPHandler as
 * message 10000, while query and unsubscribe results are only printed. The finishing callbacks
 * dismiss the progress dialog on the GameActivity passed in, so the constructor's Context must be
 * a GameActivity or the cast fails.
 */
package MM;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import atg.taglib.json.util.JSONException;
import atg.taglib.json.util.JSONObject;

import com.evdevel.Exception.TimeroutException;
import com.evdevel.libgdx.android.Activitys.GameActivity;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;
import mm.purchasesdk.PurchaseCode;

import org.evdevel.cqzgz.cores.GameManager;
import org.evdevel.cqzgz.utils.Singleton;

public class IAPListener implements OnPurchaseListener {

	private final String TAG = "IAPListener";

	private GameActivity context;
	private IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		this.context = (GameActivity) context;
		this.iapHandler = iapHandler;
	}

	@Override
	public void onAfterApply() {

	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onBeforeDownload() {

	}

	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + code);
		iapHandler.obtainMessage(10001);
		String result = "订购结果：订购成功";
		// Only the three success codes with a non-null result map reach the server. Any other code
		// skips straight to dismissing the dialog.
		if ((code == PurchaseCode.ORDER_OK || code == PurchaseCode.AUTH_OK
				|| code == PurchaseCode.WEAK_ORDER_OK) && arg1 != null) {
			String paycode = (String)arg1.get("Paycode");
			// The goods id is normally just the last character of the pay code, so a code ending
			// in 7 gives "7".
			String goodsId = paycode.substring(paycode.length()-1, paycode.length());
			
			// these pay codes carry a two-digit goods id
			if(paycode.equals("30000915360810") || paycode.equals("30000915360811") || paycode.equals("30000915360812")){
				goodsId = paycode.substring(paycode.length()-2, paycode.length());
			}
			
			try {
				// The server reply, not the local pay code, decides what gets credited, because
				// the branches below read its goods_id. A TimeroutException from this post leaves
				// the account uncredited.
				JSONObject jsonObject = GameManager.getIntance().post("docharge", goodsId);
				try {
					int state = jsonObject.getInt("code");
					if(state == 0){
						GameManager.getIntance().showToast("充值成功");
						// goods_id 1 to 9 add a fixed amount of hcoin to the current balance, so
						// id 3 turns 40 hcoin into 52. Id 10 adds 100000 mcoin instead. Any other
						// id credits nothing, though the success toast has already been shown.
						if(jsonObject.getInt("goods_id") == 1){
							Singleton.getIntance().getUserData().update("hcoin", Singleton.getIntance().getUserData().getHcoin()+1);
						}else if(jsonObject.getInt("goods_id") == 2){
							Singleton.getIntance().getUserData().update("hcoin", Singleton.getIntance().getUserData().getHcoin()+5);
						}else if(jsonObject.getInt("goods_id") == 3){
							Singleton.getIntance().getUserData().update("hcoin", Singleton.getIntance().getUserData().getHcoin()+12);
						}else if(jsonObject.getInt("goods_id") == 4){
							Singleton.getIntance().getUserData().update("hcoin", Singleton.getIntance().getUserData().getHcoin()+25);
						}else if(jsonObject.getInt("goods_id") == 5){
							Singleton.getIntance().getUserData().update("hcoin", Singleton.getIntance().getUserData().getHcoin()+60);
						}else if(jsonObject.getInt("goods_id") == 6){
							Singleton.getIntance().getUserData().update("hcoin", Singleton.getIntance().getUserData().getHcoin()+90);
						}else if(jsonObject.getInt("goods_id") == 7){
							Singleton.getIntance().getUserData().update("hcoin", Singleton.getIntance().getUserData().getHcoin()+150);
						}else if(jsonObject.getInt("goods_id") == 8){
							Singleton.getIntance().getUserData().update("hcoin", Singleton.getIntance().getUserData().getHcoin()+200);
						}else if(jsonObject.getInt("goods_id") == 9){
							Singleton.getIntance().getUserData().update("hcoin", Singleton.getIntance().getUserData().getHcoin()+250);
						}else if(jsonObject.getInt("goods_id") == 10){
							Singleton.getIntance().getUserData().update("mcoin", Singleton.getIntance().getUserData().getMcoin()+100000);
						}
						
					}else{
						GameManager.getIntance().showToast("购买失败,请重新购买!");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			
			
		} catch (TimeroutException e1) {
			e1.printStackTrace();
		}
			
			
			System.err.println("成功");
		}
		// Reached for success and failure codes alike, so the dialog is closed whatever the
		// billing code.
		context.dismissProgressDialog();
		System.out.println(result);
	}

	@Override
	public void onInitFinish(int code) {
		Log.d(TAG, "Init finish, status code = " + code);
		
		// The message is sent to the handler with the SDK's text for the code in obj. This
		// callback does not touch the progress dialog.
		Message msg = iapHandler.obtainMessage(10000);
		msg.obj = " ，葫芦侠有趣你的闲暇" + Purchase.getReason(code);
		msg.sendToTarget();
	}

	@Override
	public void onQueryFinish(int code, HashMap arg1) {
		Log.d(TAG, "license finish, status code = " + code);
		iapHandler.obtainMessage(10002);
		String result = "查询成功,该商品已购买";
		// Code 101 is treated as the item already being owned. In that case the map's LeftDay,
		// OrderId and Paycode are appended when present and not blank. Any other code reports the
		// SDK's reason for it.
		if (code != 101) {
			
			
			result = "查询结果：" + Purchase.getReason(code);
		}else{
			String leftDay = (String) arg1.get("LeftDay");
			if (leftDay != null && leftDay.trim().length() != 0) {
				result += ",剩余时间 ： " + leftDay;
			}
			String orderId = (String) arg1.get("OrderId");
			if (orderId != null && orderId.trim().length() != 0) {
				result += ",OrderID ： " + orderId;
			}
			String paycode = (String) arg1.get("Paycode");
			if (paycode != null && paycode.trim().length() != 0) {
				result += ",Paycode:" + paycode;
			}
		}
		System.out.println(result);
		context.dismissProgressDialog();

	}

	@Override
	public void onUnsubscribeFinish(int code) {
		String result = "退订结果：" + Purchase.getReason(code);
		System.out.println(result);
		context.dismissProgressDialog();
	}
}
