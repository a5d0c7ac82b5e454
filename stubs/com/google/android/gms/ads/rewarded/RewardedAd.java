// Stand-in for the Google Mobile Ads SDK, which is not served here and whose ad service can't be
// reached: loading hands a new ad straight to the callback, and showing it only writes a log line.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
	
	private final String adUnitId;
	
	private RewardedAd(String adUnitId) {
		this.adUnitId = adUnitId;
	}
	
	/**
	 * Calls onAdLoaded at once and never fails, ignoring context and request; the SDK loads over
	 * the network and reports later.
	 */
	public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
		callback.onAdLoaded(new RewardedAd(adUnitId));
	}
	
	/**
	 * Only logs; the SDK shows a full-screen ad and calls the listener on a reward, which never
	 * happens here.
	 */
	public void show(Activity activity, OnUserEarnedRewardListener listener) {
		Log.i("RewardedAd", "Shown rewarded ad for unit " + adUnitId);
	}
}
