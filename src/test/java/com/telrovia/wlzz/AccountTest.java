/*
 * Drives login through the page bridge and the channel's login dialog, with GameHost's SDK server
 * checking each login. Each run call plays one line and returns the log since the last call. Calls
 * made directly on the SDK need settle and output to collect theirs instead. Every test that logs
 * in presses agree first; the last test shows that without it a login reports result 5.
 */
package com.telrovia.wlzz;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dralelin.sdk.AimiSdkAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Login through the channel SDK and the SDK server's check, switch account and logout. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class AccountTest {

    /**
     * Matches the page call with account, token and channel; the account group allows an
     * apostrophe, so "o'brien" matches.
     */
    private static final Pattern LOGINED = Pattern.compile("page: javascript:SYNativeLogined\\(\"([\\w']+),(\\w+),qianyou,\"\\)");

    private final GameHost host = new GameHost();

    @Before
    public void start() throws Exception {
        host.start();
    }

    @After
    public void close() {
        host.close();
    }

    /** Logs in as the account typed; returns the token that the page got. */
    private String login(String account) {
        host.run("WebLogin {}");
        host.run("type " + account);
        String out = host.run("ok");
        Matcher logined = LOGINED.matcher(out);
        assertTrue(out, logined.find() && logined.group(1).equals(account));
        return logined.group(2);
    }

    @Test
    public void loginGivesThePageTheServersToken() {
        host.run("agree");
        // Two logins as the same account must get different tokens from the server.
        assertNotEquals(login("alice"), login("alice"));
        // An apostrophe in the account must come through the channel, the server and the page call
        // intact.
        login("o'brien");
    }

    @Test
    public void switchAccountLogsOutAndInAgainAndLogoutLogsOut() {
        host.run("agree");
        login("alice");
        String out = host.run("WebSwitchAccount {}");
        // Switching logs the page out, then shows the channel's login dialog again.
        assertTrue(out, out.contains("page: javascript:SYNativeLoginOut()") && out.contains("dialog: 登录"));
        host.run("type bob");
        assertTrue(LOGINED.matcher(host.run("ok")).find());
        AimiSdkAccount.getInstance().logout(host.game());
        host.settle();
        out = host.output();
        assertTrue(out, out.contains("page: javascript:SYNativeLoginOut()"));
    }

    @Test
    public void cancelOrServerRefusalIsResultFive() {
        host.run("agree");
        host.run("WebLogin {}");
        String out = host.run("cancel");
        assertTrue(out, out.contains("结果：paramInt=5,paramString:登录失败") && !out.contains("page:"));
        Map<String, String> fields = new HashMap<>();
        for (String name : new String[] {"userId", "platformUserId", "platformId", "timestamp"}) {
            fields.put(name, "1");
        }
        // An empty sign makes the server refuse; the reply's msg is logged, then result 5 follows.
        fields.put("sign", "");
        // Calls the check directly, skipping the dialog, so only the server's refusal is tested.
        AimiSdkAccount.getInstance().getSDKLoginApi(fields, host.game(), "login");
        host.settle();
        out = host.output();
        assertTrue(out, out.contains("登录校验失败: missing sign") && out.contains("结果：paramInt=5,paramString:登录失败"));
    }

    @Test
    public void loginBeforeInitIsResultFive() {
        String out = host.run("WebLogin {}");
        assertTrue(out, out.contains("结果：paramInt=5,paramString:SDK未初始化"));
        assertFalse(out, out.contains("dialog: 登录"));
    }
}
