// Stand-in for Google Mobile Ads' InitializationStatus (only the type is used).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {}
