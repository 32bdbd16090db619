// Stand-in for the StartApp ad SDK: no ad service runs here. Each call is only logged under the
// tag "StartAppAd".
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
	private static final String TAG = "StartAppAd";

	public StartAppAd(Context context) {
	}

	/**
	 * Only logs; the real init sets up the SDK with these ids.
	 */
	public static void init(Context context, String developerId, String appId) {
		Log.i(TAG, "init " + developerId + " " + appId);
	}

	public void onPause() {
		Log.i(TAG, "onPause");
	}

	public void onResume() {
		Log.i(TAG, "onResume");
	}
}
