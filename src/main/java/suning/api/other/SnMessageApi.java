/*
 * Remote interface for platform messages: get fetches them and delete removes them, each passing
 * its request through.
 */
package suning.api.other;

import com.mivaro.api.entity.govbus.MessageDeleteRequest;
import com.mivaro.api.entity.govbus.MessageDeleteResponse;
import com.mivaro.api.entity.govbus.MessageGetRequest;
import com.mivaro.api.entity.govbus.MessageGetResponse;

/**
 * 消息
 */
public interface SnMessageApi {

    MessageGetResponse get(MessageGetRequest request);

    MessageDeleteResponse delete(MessageDeleteRequest request);
}
