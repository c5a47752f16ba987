// Stand-in for Google Mobile Ads' RewardedAd (only the type is used).
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAd {}
