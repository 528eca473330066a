/*
 * Checks that TestAccount's three static calls reach the local HTTP server and log its replies,
 * without starting Spring. The class does not extend StandInTestBase, so it calls startPlatform
 * directly and sets TestAccount's static connection fields before the calls.
 */
package suning.service.test;

import org.junit.Rule;
import org.junit.Test;
import org.springframework.boot.test.rule.OutputCapture;

import suning.service.StandInTestBase;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * TestAccount 的三个调用指向平台替身
 */
public class TestAccountTest {

    @Rule
    public OutputCapture output = new OutputCapture();

    @Test
    public void logsTheStandInsReplies() throws Exception {
        StandInTestBase.startPlatform();
        // These static fields stay set for the rest of the JVM run.
        TestAccount.serverUrl = "http://127.0.0.1:18090/api/http/sopRequest";
        TestAccount.appKey = "standin-app-key";
        TestAccount.appSecret = "standin-app-secret";
        TestAccount.NationQueryList();
        TestAccount.getCategory();
        TestAccount.getGoods();
        // One expected word for each call: an address, a category and a product name from the
        // platform data.
        assertThat(output.toString()).contains("粤海街道", "办公用品", "中性笔");
    }
}
