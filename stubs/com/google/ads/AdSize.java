// Stand-in for the ad SDK's AdSize: no ad service runs here. BANNER is the standard banner.
package com.google.ads;

public final class AdSize {
	/**
	 * Only BANNER exists here; the SDK's AdSize also has other sizes, such as IAB_MRECT and
	 * SMART_BANNER.
	 */
	public static final AdSize BANNER = new AdSize(320, 50);

	final int widthDp, heightDp;

	private AdSize(int widthDp, int heightDp) {
		this.widthDp = widthDp;
		this.heightDp = heightDp;
	}
}
