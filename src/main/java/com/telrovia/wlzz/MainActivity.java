/*
 * Owns the WebView and sends results into the page by evaluating global functions such as
 * SYNativeInited, SYNativeLogined and SYNativePaid. Init, Login and Pay are hooks that a subclass
 * overrides; here they answer at once with fixed success values. onCreate creates webView, so it
 * must run before any callback. Callers other than LoginSucceed must already be on the UI thread,
 * because WebView calls belong there.
 */
package com.telrovia.wlzz;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

public class MainActivity extends Activity {

    protected WebView webView; //定义WebView
    private final String TAG = "MainActivity";

    /*
     * 初始化完成回调前端
     */
    public void InitSucceed(String msg) {
        Log.e("InitSucceed", "InitSucceed:");

        // msg is inserted unquoted, so it must be a valid JavaScript expression. For example,
        // "true" yields SYNativeInited(true).
        webView.evaluateJavascript("javascript:SYNativeInited(" + msg + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });
    }

    /*
     * 初始化 前端请求
     */
    protected void Init() {
        // Without an SDK, readiness is reported immediately.
        InitSucceed("true");
    }

    /*
     * 登录完成回调前端
     */
    public void LoginSucceed(String userName, String token, String channelId, String param3) {

        /*
         * channelId  渠道标识
         */
        String msg = userName + "," + token + "," + channelId + "," + param3;
        // Fields are joined with commas and passed as an escaped string, as JSONObject.quote gives
        // it. For example, "u1","t9","ch","" becomes SYNativeLogined("u1,t9,ch,").
        Log.e("SYNativeLogined", "LoginSucceed:" + msg);
        this.runOnUiThread(new Runnable() {
            public void run() {
                webView.evaluateJavascript("javascript:SYNativeLogined(" + JSONObject.quote(msg) + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });
    }

    /*
     * 登录 前端请求
     */
    protected void Login() {
        // Every field is "1", so the page receives SYNativeLogined("1,1,1,1").
        LoginSucceed("1", "1", "1", "1");
    }

    /*
     * 支付回调前端
     */
    public void PaySucceed() {
        // Passes the string 'true', unlike InitSucceed, which passes a bare expression.
        webView.evaluateJavascript("javascript:SYNativePaid('true')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });
    }

    /*
     * 支付 前端请求
     */
    protected void Pay(String data) {
        // The request body is ignored and success is reported immediately.
        PaySucceed();
    }

    public void Logout() {
        webView.evaluateJavascript("javascript:SYNativeLoginOut()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });
    }

    public void SwitchAccount() {
        webView.evaluateJavascript("javascript:SYNativeSwitchAccount()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });
    }

    public void ChangeName(String param) {
    }

    //数据上传
    public void UploadData(String data) {
    }

    public void SendCopyTojs(String text) {
        // 剪贴板内容作为JS字符串字面量传入，需转义
        webView.evaluateJavascript("javascript:SYNativeCopy(" + JSONObject.quote(text) + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });
    }

    public void SendVideoRewardTojs(String param){
        webView.evaluateJavascript("javascript:SYNativeVideoReward('" + param + "')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);//调用父类的onCreate方法
        setContentView(R.layout.activity_main);//设置显示布局
        /*WebView设置*/
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);// 注意：因为存在JavaScript脚本执行 所以必须要设置

        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setDomStorageEnabled(true);//开启本地Dom存储


        webView.getSettings().setAllowFileAccess(true);
        // This client replaces the plain one set above. Both overrides only defer to super, so
        // followed links keep loading inside this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();//调用父类的onDestroy方法
    }

    @Override
    protected void onPause() {
        super.onPause();//调用父类的onPause
    }

    @Override
    protected void onResume() {
        super.onResume();//调用父类的onResume
    }
}
