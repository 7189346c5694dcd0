/*
 * Tests drive the game through a GameHost that launches the app, takes text commands such as
 * "agree" or "WebInit {}" and returns text that the assertions search for lines like "QYManager:
 * onStart" or "page: …". They cover these cases: the launcher opens the game with its URL and the
 * privacy dialog, init reaches the page only once the user agrees, disagree and WebExit end the
 * process, and activity lifecycle calls arrive at the channel SDK in order.
 */
package com.telrovia.wlzz;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start, SDK init behind the privacy dialog, the page's init handshake, lifecycle and WebExit. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageShadow.class)
public class GameStartTest {

    /**
     * JUnit 4 makes a new test instance for each test method, so each test gets its own host.
     */
    private final GameHost host = new GameHost();

    /**
     * This runs after every test, including a failed one, so no host is left open for the next
     * test.
     */
    @After
    public void close() {
        host.close();
    }

    @Test
    public void launcherStartsTheGameAndThePageGetsInit() throws Exception {
        String start = host.start();
        // This is a prefix check, so the activity switch and the URL with its platformSY query
        // must come before any other output.
        assertTrue(start, start.startsWith("start: .SplashActivity -> .GameActivity\nurl: https://game.example?platformSY=hengban_aimi03"));
        assertTrue(start, start.contains("dialog: 隐私政策"));
        host.run("agree");
        String init = host.run("WebInit {}");
        assertTrue(init, init.contains("page: javascript:SYNativeInited(true)"));
        // WebInitTest must get the same answer as WebInit.
        init = host.run("WebInitTest {}");
        assertTrue(init, init.contains("page: javascript:SYNativeInited(true)"));
    }

    @Test
    public void initAnswersOnlyAfterThePrivacyAgreement() throws Exception {
        host.start();
        String before = host.run("WebInit {}");
        // Before the agreement, the page gets no init answer at all.
        assertFalse(before, before.contains("SYNativeInited"));
        String after = host.run("agree");
        // The init sent earlier is answered by the agree command itself, together with the
        // paramInt=1 result line.
        assertTrue(after, after.contains("结果：paramInt=1") && after.contains("page: javascript:SYNativeInited(true)"));
    }

    @Test
    public void disagreeFinishesTheGameAndEndsTheProcess() throws Exception {
        host.start();
        host.run("disagree");
        assertTrue(host.exited);
        assertTrue(host.game().isFinishing());
    }

    @Test
    public void lifecycleReachesTheChannelSdk() throws Exception {
        String start = host.start();
        assertTrue(start, start.contains("QYManager: onStart\n") && start.contains("QYManager: onResume\n"));
        host.game().onRestart();
        host.game().onNewIntent(new Intent());
        // The stub logs the request code and the result code, so this appears as "onActivityResult
        // 7 1".
        host.game().onActivityResult(7, 1, null);
        // Text already logged and the text from close are joined so that one pattern can check the
        // order across both.
        String close = host.output() + host.close();
        // (?s) lets .* cross line breaks, so the pattern needs these lines in this order and
        // ignores anything between them.
        assertTrue(close, close.matches("(?s).*QYManager: onReStart\n.*QYManager: onNewIntent\n.*QYManager: onActivityResult 7 1\n"
                + ".*QYManager: onPause\n.*QYManager: onStop\n.*QYManager: sdkDestroy\n.*"));
    }

    @Test
    public void webExitEndsTheProcess() throws Exception {
        host.start();
        host.run("WebExit {}");
        assertTrue(host.exited);
    }
}
