// Stand-in for AppLovin MAX's MaxAd: a type only.
package com.applovin.mediation;

public interface MaxAd {
}
