// Stand-in for the ad SDK's banner view: no ad service runs here. It takes a banner's place on
// screen, a plain grey box of the AdSize it was made with, and loads nothing.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private final AdSize size;
	private final String adUnitId;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.size = size;
		this.adUnitId = adUnitId;
		setBackgroundColor(Color.LTGRAY);
	}

	/**
	 * Only logs here; the SDK's loadAd fetches and shows an ad.
	 */
	public void loadAd(AdRequest request) {
		Log.i("AdView", "loadAd " + adUnitId);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(Math.round(size.widthDp * density), Math.round(size.heightDp * density));
	}
}
