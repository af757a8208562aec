// Stand-in for an outside service (carrier SMS billing); see README.md, Stand-ins.
package yc.message;

/**
 * Stand-in for an outside service: the carrier's SMS billing that Billing.sendMMMessage would ask.
 * It charges nobody and answers unpaid; only a test's own setPaid call makes it answer paid.
 */
public final class CarrierBilling {
	private static boolean paid = false;

	public static void setPaid(boolean value) {
		paid = value;
	}

	public static boolean isPaid() {
		return paid;
	}

	/** The answer for one pay code, as Billing's result values. */
	public static byte pay(String paycode) {
		return paid ? Billing.SUCCEED : Billing.FAIL;
	}
}
