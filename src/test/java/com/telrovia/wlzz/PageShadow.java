package com.telrovia.wlzz;

import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** The page's side of the WebView: logs each script that the page gets, under the tag "page". */
@Implements(WebView.class)
public class PageShadow extends ShadowWebView {

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        Log.i("page", script);
    }
}
