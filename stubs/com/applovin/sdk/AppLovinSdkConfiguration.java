// Stand-in for AppLovin's AppLovinSdkConfiguration: a type only.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
