/* Stand-in for the IronSource SDK's error: a code and a message. */
package com.ironsource.mediationsdk.logger;

/**
 * This stub has public fields, unlike the IronSource SDK, whose error gives getErrorCode and
 * getErrorMessage.
 */
public class IronSourceError {
    public final int errorCode;
    public final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMessage;
    }
}
