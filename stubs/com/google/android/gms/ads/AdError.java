// Stand-in for Google Mobile Ads' AdError: an ad error (nothing reads its code or message).
package com.google.android.gms.ads;

public class AdError {
    public AdError(int code, String message) {
    }
}
