// Stand-in for the Suning open-platform SDK, which no registry serves (stubs/, see README.md).
package com.mivaro.api.exception;

/**
 * An error reply of the platform, or a call that did not reach it.
 */
public class SuningApiException extends Exception {
    private final String errMsg;

    public SuningApiException(String errMsg) {
        super(errMsg);
        this.errMsg = errMsg;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
