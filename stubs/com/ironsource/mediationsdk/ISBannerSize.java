// Stand-in for IronSource's ISBannerSize: only the SMART size is used.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize SMART = new ISBannerSize();
}
