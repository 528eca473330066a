/*
 * Base class whose Spring-managed subclasses get the Suning server URL, app key, secret and reply
 * format injected; the Motan test changes appSecret by reflection.
 */
package suning.service.apiImpl;

import org.springframework.beans.factory.annotation.Value;

/**
 * 苏宁开放平台的连接配置，取自 application.properties
 */
public class BaseSuNingConfig {

    @Value("${suning.serverUrl}")
    protected String serverUrl;

    @Value("${suning.appKey}")
    protected String appKey;

    @Value("${suning.appSecret}")
    protected String appSecret;

    @Value("${suning.format}")
    protected String format;
}
