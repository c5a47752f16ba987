// Stand-in for Google Mobile Ads' LoadAdError (the real one also takes a cause and response info;
// the stand-in's loads never fail, so only tests make one).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
	public LoadAdError(int code, String message, String domain) {
		super(code, message, domain);
	}
}
