/*
 * Process-wide holder of the one UserData, created eagerly when the class loads.
 */
package org.evdevel.cqzgz.utils;

public class Singleton {
	private static final Singleton intance = new Singleton();
	private final UserData userData = new UserData();

	public static Singleton getIntance() {
		return intance;
	}

	public UserData getUserData() {
		return userData;
	}

	/** The player's 元宝 (hcoin) and 铜钱 (mcoin). */
	public static class UserData {
		private int hcoin, mcoin;

		public int getHcoin() {
			return hcoin;
		}

		public int getMcoin() {
			return mcoin;
		}

		/**
		 * Keys other than hcoin and mcoin are ignored and a null key throws. Values replace rather
		 * than add, so callers pass the new total.
		 */
		public void update(String key, int value) {
			if (key.equals("hcoin")) {
				hcoin = value;
			} else if (key.equals("mcoin")) {
				mcoin = value;
			}
		}
	}
}
