// Stand-in for the Suning open-platform SDK, which no registry serves (stubs/, see README.md).
package com.mivaro.api.entity.govbus;

import com.mivaro.api.SuningResponse;

public class MessageGetResponse extends SuningResponse {
}
