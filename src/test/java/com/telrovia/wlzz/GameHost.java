package com.telrovia.wlzz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dralelin.sdk.DralelinSdk;
import com.dralelin.sdk.QianYouAdapter;
import com.dralelin.server.SdkServer;
import com.pgame.sdkall.QYManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.Permission;
import java.time.Duration;
import java.util.List;

/**
 * The host's part, for GameRun and the tests: starts the SDK server stand-in and the app as the
 * launcher does, then plays the page and the user one line at a time (see README, "Start").
 */
public class GameHost {

    private ActivityController<? extends Activity> game;
    private int logsSeen;
    private Dialog dialogSeen;
    /** Set when the app calls System.exit: the process has ended, and later lines do nothing. */
    public boolean exited;

    /** Starts the server, the launcher's activity and the one that it hands over to; returns what they logged. */
    public String start() throws Exception {
        for (Class<?> singleton : new Class<?>[] {QianYouAdapter.class, QYManager.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        SdkServer.start(DralelinSdk.getInstance().getConfigData().getString("sdk_server"));
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exited = true;
                throw new SecurityException("System.exit(" + status + ")");
            }
        });
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> splash = build(launch).setup();
        settle();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        if (splash.get().isFinishing()) {
            splash.pause().stop().destroy();
        }
        game = build(next).setup();
        settle();
        return "start: " + launch.getComponent().getShortClassName() + " -> " + next.getComponent().getShortClassName()
                + "\nurl: " + shadowOf(((MainActivity) game.get()).webView).getLastLoadedUrl() + "\n" + output();
    }

    /** Plays one line: a page call ("WebInit {}"), agree/ok, disagree/cancel, type TEXT, copy TEXT or back. */
    public String run(String line) {
        if (exited) {
            return "";
        }
        String[] words = line.trim().split(" ", 2);
        String arg = words.length > 1 ? words[1] : "";
        try {
            switch (words[0]) {
                case "agree":
                case "ok":
                    press(AlertDialog.BUTTON_POSITIVE);
                    break;
                case "disagree":
                case "cancel":
                    press(AlertDialog.BUTTON_NEGATIVE);
                    break;
                case "type":
                    findField(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText(arg);
                    break;
                case "copy":
                    ClipboardManager cm = (ClipboardManager) game.get().getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("copy", arg));
                    break;
                case "back":
                    game.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    game.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    break;
                default:
                    callPage(words[0], arg);
            }
        } catch (Throwable t) {
            failed(t);
        }
        settle();
        return output();
    }

    /** Closes the game as the system would, unless the process has ended. */
    public String close() {
        if (!exited && !game.get().isDestroyed()) {
            game.pause().stop().destroy();
        }
        System.setSecurityManager(null);
        return exited ? "" : output();
    }

    public GameActivity game() {
        return (GameActivity) game.get();
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> build(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** The page calls SYNativeInterface on a thread of the WebView's, not the UI thread. */
    private void callPage(String name, String arg) throws Exception {
        Object bridge = shadowOf(((MainActivity) game.get()).webView).getJavascriptInterface("SYNativeInterface");
        Method method = bridge.getClass().getMethod(name, String.class);
        method.setAccessible(true);
        Thread thread = new Thread(() -> {
            try {
                method.invoke(bridge, arg);
            } catch (Throwable t) {
                failed(t);
            }
        }, "JavaBridge");
        thread.start();
        thread.join();
    }

    private void press(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new IllegalStateException("no dialog on screen");
        }
        dialog.getButton(which).performClick();
    }

    private static EditText findField(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findField(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void failed(Throwable t) {
        if (!exited) {
            while (t.getCause() != null) {
                t = t.getCause();
            }
            Log.e("host", "error: " + t);
        }
    }

    /** Lets the app run until it has been quiet for a second (three seconds at the most). */
    public void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        int quiet = 0;
        int logs = -1;
        for (int round = 0; round < 150 && quiet < 50 && !exited; round++) {
            boolean busy = !looper.isIdle() || ShadowLog.getLogs().size() != logs;
            logs = ShadowLog.getLogs().size();
            try {
                looper.idleFor(Duration.ofMillis(100));
            } catch (Throwable t) {
                failed(t);
            }
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * The log lines since the last call as "TAG: message" (the page's scripts under "page"), less
     * two framework tags, then a dialog that has come on screen and the end of the process.
     */
    public String output() {
        StringBuilder out = new StringBuilder();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsSeen < logs.size(); logsSeen++) {
            ShadowLog.LogItem item = logs.get(logsSeen);
            if (!item.tag.equals("WindowOnBackDispatcher") && !item.tag.equals("OverlayConfig")) {
                out.append(item.tag).append(": ").append(item.msg).append('\n');
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != dialogSeen && dialog != null && dialog.isShowing()) {
            dialogSeen = dialog;
            out.append("dialog: ").append(shadowOf(dialog).getTitle()).append('\n');
        }
        if (exited) {
            out.append("process: exit\n");
        }
        return out.toString();
    }
}
