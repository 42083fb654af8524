package mm.purchasesdk;

/** Stand-in for the China Mobile MM billing SDK's answer codes; the values are this stand-in's own. */
public class PurchaseCode {
	public static final int INIT_OK = 100, ORDER_OK = 102, AUTH_OK = 104, WEAK_ORDER_OK = 105, ORDER_REFUSED = 401;
}
