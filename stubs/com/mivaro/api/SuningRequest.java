// Stand-in for the Suning open-platform SDK, which no registry serves (stubs/, see README.md).
package com.mivaro.api;

import java.io.Serializable;

/**
 * A call to the platform: its method is the class name less "Request", its fields go as JSON, and
 * T is the type of its reply.
 */
public abstract class SuningRequest<T extends SuningResponse> implements Serializable {
    private Boolean checkParam;

    public void setCheckParam(Boolean checkParam) {
        this.checkParam = checkParam;
    }
}
