/*
 * Each test starts the game and agrees first. Role reports map the page's type to the channel's
 * infoType: "3" becomes 2 with the level-up time in seconds, "1" becomes 0. An unknown type or a
 * missing field sends nothing. WebGetCopy sends nothing while the clipboard is empty; otherwise it
 * sends the text as an escaped string. The back key and onBackPressed both open the exit dialog.
 * Cancel gives paramInt=26 and keeps running; OK gives 16 and exits.
 */
package com.telrovia.wlzz;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** WebUploadData's role report, WebGetCopy and the exit flow of the back key. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class RoleClipExitTest {

    /**
     * TYPE is replaced per call; power is the last field, so a test can cut it out.
     */
    private static final String ROLE = "WebUploadData {\"type\":\"TYPE\",\"create_time\":\"1700000000\",\"role_id\":\"r1\","
            + "\"role_name\":\"Ann\",\"role_level\":\"11\",\"zs_level\":\"0\",\"vip_level\":\"1\",\"server_id\":\"s1\","
            + "\"server_name\":\"S1\",\"power\":\"100\"}";

    private final GameHost host = new GameHost();

    @Before
    public void start() throws Exception {
        host.start();
        host.run("agree");
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void roleReportMapsTheTypeAndSendsTheLevelUpTime() {
        // This is taken in seconds so it can be compared with roleUpLevelTime.
        long now = System.currentTimeMillis() / 1000;
        String out = host.run(ROLE.replace("TYPE", "3"));
        Matcher levelUp = Pattern.compile("sdkRoleInfo infoType=2, .*createRoleTime=1700000000, roleUpLevelTime=(\\d+)").matcher(out);
        assertTrue(out, levelUp.find());
        // A 60-second tolerance allows for the time between taking now and the report.
        assertTrue(out, Math.abs(Long.parseLong(levelUp.group(1)) - now) < 60);
        out = host.run(ROLE.replace("TYPE", "1"));
        assertTrue(out, out.contains("sdkRoleInfo infoType=0,"));
        assertFalse(host.run(ROLE.replace("TYPE", "9")).contains("sdkRoleInfo"));
        // The same level-up report without power sends nothing.
        assertFalse(host.run(ROLE.replace("TYPE", "3").replace(",\"power\":\"100\"", "")).contains("sdkRoleInfo"));
    }

    @Test
    public void clipboardTextGoesToThePageQuoted() {
        // Before anything is copied, no script reaches the page.
        assertFalse(host.run("WebGetCopy {}").contains("page:"));
        host.run("copy he said \"hi\"");
        String out = host.run("WebGetCopy {}");
        // Inner quotes reach the page escaped, as SYNativeCopy("he said \"hi\"").
        assertTrue(out, out.contains("page: javascript:SYNativeCopy(\"he said \\\"hi\\\"\")"));
    }

    @Test
    public void backKeyAndBackPressedReachTheExitDialog() {
        assertTrue(host.run("back").contains("dialog: 退出"));
        String out = host.run("cancel");
        assertTrue(out, out.contains("结果：paramInt=26") && !host.exited);
        // This is called outside run, so settle must let the dialog appear before output is read.
        host.game().onBackPressed();
        host.settle();
        assertTrue(host.output().contains("dialog: 退出"));
        out = host.run("ok");
        assertTrue(out, out.contains("结果：paramInt=16") && host.exited);
    }
}
