// Stand-in for IronSource's IronSourceError: an ad error (nothing reads its code or message).
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    public IronSourceError(int errorCode, String errorMessage) {
    }
}
