/*
 * Base for tests that need the whole SnApiApp running: Spring Boot starts it with the Suning URL
 * pointed at a local HTTP server on 18090, Motan exported on 18002, and an in-memory H2 database.
 * The HTTP server is started once, before the first test class, and reused. Helpers build a direct
 * Motan client to the app, check a reply's leading key, and poll a condition until it holds.
 */
package suning.service;

import com.mivaro.api.SuningResponse;
import com.sun.net.httpserver.HttpServer;
import com.weibo.api.motan.config.ProtocolConfig;
import com.weibo.api.motan.config.RefererConfig;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

import platform.PlatformStandIn;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.Assert.fail;

/**
 * 启动 SnApiApp，平台替身（stubs/platform-data.json）在 18090 端口，Motan 在 18002 端口
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = SnApiApp.class, properties = {
        "suning.serverUrl=http://127.0.0.1:18090/api/http/sopRequest",
        "motan.port=18002",
        "spring.datasource.url=jdbc:h2:mem:suning"})
public abstract class StandInTestBase {
    // Static and never stopped, so every test class in the JVM shares one server; the null check
    // in startPlatform avoids a second bind on the same port.
    private static HttpServer platform;

    @BeforeClass
    public static void startPlatform() throws IOException {
        if (platform == null) {
            platform = PlatformStandIn.start(18090, "stubs/platform-data.json");
        }
    }

    /**
     * 本机的 Motan 客户端
     */
    protected static <T> T refer(Class<T> type) {
        ProtocolConfig protocol = new ProtocolConfig();
        protocol.setId("motan");
        protocol.setName("motan");
        RefererConfig<T> referer = new RefererConfig<>();
        referer.setInterface(type);
        referer.setProtocol(protocol);
        // The direct URL bypasses the registry and dials the export port set by motan.port=18002
        // above.
        referer.setDirectUrl("127.0.0.1:18002");
        referer.setRequestTimeout(10000);
        // Each call builds a new referer and proxy, and test classes do not cache them.
        return referer.getRef();
    }

    /**
     * 平台替身对该调用的应答
     */
    protected static void assertReply(Object response, String replyName) {
        // For example, replyName addOrder needs the body to contain {"addOrder":{"resultInfo":[{,
        // which is the key followed by a non-empty array. A null response fails with a
        // NullPointerException, and a response of another type fails with a ClassCastException.
        assertThat(((SuningResponse) response).getBody()).contains("{\"" + replyName + "\":{\"resultInfo\":[{");
    }

    protected static void await(Callable<Boolean> condition) throws Exception {
        // 100 tries 100 ms apart make up the 10 s in the failure message; the condition is checked
        // before each sleep, so one that already holds returns at once.
        for (int i = 0; i < 100; i++) {
            if (condition.call()) {
                return;
            }
            Thread.sleep(100);
        }
        fail("condition not met within 10 s");
    }
}
