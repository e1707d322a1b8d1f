// Stand-in for Audience Network's AdError: an error and its message.
package com.facebook.ads;

public class AdError {
    public final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        // The code is dropped here, while Audience Network's AdError keeps it for getErrorCode.
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
