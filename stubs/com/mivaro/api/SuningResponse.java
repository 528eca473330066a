// Stand-in for the Suning open-platform SDK, which no registry serves (stubs/, see README.md).
package com.mivaro.api;

import java.io.Serializable;

/**
 * A reply of the platform; body is its text.
 */
public abstract class SuningResponse implements Serializable {
    private String body;

    public String getBody() {
        return body;
    }

    void setBody(String body) {
        this.body = body;
    }
}
