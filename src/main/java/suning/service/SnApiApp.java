/*
 * Starts the Spring Boot context that hosts the Motan services, then switches on the registry
 * heartbeat.
 */
package suning.service;

import com.weibo.api.motan.util.MotanSwitcherUtil;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.scheduling.annotation.EnableAsync;

@SpringBootApplication
@EnableAsync
public class SnApiApp {
    public static void main(String[] args) {
        SpringApplication.run(SnApiApp.class,
                args);
        // This runs only after run returns, so services are announced as available once every bean
        // is ready.
        MotanSwitcherUtil.setSwitcherValue("feature.configserver.heartbeat", true);
    }
}
