// Stand-in for the Google Mobile Ads SDK, which is not served here: told when an ad has loaded.
package com.google.android.gms.ads.rewarded;

/**
 * The SDK's callback also has onAdFailedToLoad; this stub has no failure path.
 */
public abstract class RewardedAdLoadCallback {
	public abstract void onAdLoaded(RewardedAd ad);
}
