// Stand-in for the Google Mobile Ads SDK, which is not served here: a reward, of which nothing is read.
package com.google.android.gms.ads.rewarded;

/**
 * Empty here, unlike the SDK's RewardItem, which declares getAmount and getType.
 */
public interface RewardItem {
}
