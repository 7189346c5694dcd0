/*
 * Runs the web game in the inherited WebView and routes the page's bridge calls to the SDK's
 * account, payment and role-data services. Results go back to the page through the parent's
 * JavaScript callbacks. onCreate loads the page, registers the bridge and then starts SDK init.
 * The init listener sets the inited flag, which Init polls before it tells the page it is ready.
 * Every bridge method except WebExit moves its work to the UI thread, and SDK status codes also
 * drive logout, the exit prompt and process exit.
 */
package com.telrovia.wlzz;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.dralelin.sdk.AimiSdkAccount;
import com.dralelin.sdk.AimiSdkPay;
import com.dralelin.sdk.DralelinSdk;
import com.dralelin.sdk.base.AimiLoginResult;
import com.dralelin.sdk.base.AimiPayParams;
import com.dralelin.sdk.base.AimiPayResult;
import com.dralelin.sdk.base.AimiRoleData;
import com.dralelin.sdk.platform.AimiSdkResultListener;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Hosts the web game and connects the page's SYNativeInterface calls to the Dralelin SDK. It also
 * forwards each activity lifecycle callback to the SDK after calling super.
 */
public class GameActivity extends MainActivity {


    /**
     * Assigned in onCreate, so it refers to the most recently created GameActivity.
     */
    public static GameActivity mActivity;

    Context mContext;

    private final String TAG = "GameActivity";
    /**
     * Only the SDK listener sets this, when init reports code 1. Init polls it to decide between
     * reporting readiness and scheduling a retry, and InitSDK skips a second init call once it is
     * true.
     */
    private boolean inited = false;

    /**
     * Login compares curAccount with the empty literal it starts with. That decides whether these
     * values are replayed to the page or the SDK login is opened.
     */
    public String curAccount = "";
    public String curToken = "";

    private boolean isSdkInitialized = false;

    /**
     * Only calls InitSDK. onCreate runs it as its last step, after the page and the bridge are set
     * up.
     */
    private void requestPermissionAndInitSdk() {
        InitSDK();
    }

    /**
     * Builds and shows the exit confirmation for the SDK's code 15. The positive button tears down
     * and exits the process. The negative button has no action, so the dialog just closes and the
     * game keeps running.
     */
    private void setDia() {
        /*******初始化游戏退出提示窗口********/
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认退出游戏吗？");
        builder.setTitle("提示");

        builder.setPositiveButton("退出",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Calling onDestroy by hand runs the override, so the SDK gets its destroy
                        // call before System.exit ends the process.
                        onDestroy();
                        System.exit(0);
                    }
                });

        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        /** 创建对话框对象 */
        AlertDialog dialog = builder.create();

        // 显示对话框
        dialog.show();

    }

    //初始化完成回调Native函数
    @Override
    protected void Init() {

        // Checks the flag on the UI thread. Until SDK init succeeds, it retries every 800 ms with
        // no limit, using a new Timer each time. The timer thread cancels its Timer and calls Init
        // again, which moves back to the UI thread.
        this.runOnUiThread(new Runnable() {
            public void run() {
                if(inited){
                    InitSucceed("true");
                }else{
                    // SDK尚未初始化完成，800毫秒后重试
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            Log.i(TAG, "TimerTask start");
                            // Cancelling ends this Timer's background thread once its single task
                            // runs, so each retry leaves only the next new Timer alive.
                            timer.cancel();
                            Init();
                        }
                    }, 800);
                }
            }
        });
    }

    /**
     * Registers one listener that handles the SDK's status codes, login results, switch results
     * and pay results for the activity's lifetime. The guard only skips init after code 1 has
     * arrived, so a call made before that registers again.
     */
    protected void InitSDK(){

        if(!inited){

            DralelinSdk.getInstance().init(this, new AimiSdkResultListener() {
                @Override
                public void onResult(int code, String msg) {

                    Log.e(TAG,"结果：paramInt="+code+",paramString:"+msg);
                    // Code 1 marks init done so Init's polling succeeds. Code 8 tells the page the
                    // user logged out, code 15 shows the exit confirmation and code 16 exits at
                    // once. Every other code is only logged.
                    switch (code){
                        case 1:
                            //初始化完成
                            inited = true;
                            break;
                        case 8:
                            //登出回调
                            Logout();
                            break;
                        case 15:
                            //预退出
                            setDia();
                            break;
                        case 16:
                            //直接退出游戏
                            System.exit(0);
                            break;
                        default:
                            break;
                    }

                    Log.e(TAG,"结果：code="+code+",msg:"+msg);
                }

                @Override
                public void onLoginResult(AimiLoginResult loginResult) {
                    //登录结果
                    Log.e(TAG,"MainActivity登录成功，uid:"+loginResult.getUsername()+",token:"+loginResult.getToken());
                    // LoginSucceed posts to the UI thread itself, so the thread this callback
                    // arrives on does not matter. The fourth field is sent empty, and curAccount
                    // and curToken are left unchanged.
                    LoginSucceed(loginResult.getUsername(),loginResult.getToken(),loginResult.getChannelid(),"");
                }

                @Override
                public void onSwitchAccountResult(int code, AimiLoginResult loginResult, String msg) {
                    //切换账号 结果回调
                }

                @Override
                public void onPayResult(AimiPayResult aimiPayResult) {
                    Log.e(TAG,"支付结果，errorCode:"+aimiPayResult.getErrorCode());
                    // Codes 20 and 11 do nothing, like every other code, and PaySucceed is not
                    // called. The page gets no pay result from this callback.
                    switch (aimiPayResult.getErrorCode()){
                        case 20:
                            break;
                        case 11:
                            break;
                        default:
                            break;
                    }
                }
            });

        }
    }



    //前端请求登录
    @Override
    protected void Login() {


        this.runOnUiThread(new Runnable() {
            public void run() {
                // A cached account is sent straight back through LoginSucceed with empty channel
                // and extra fields. Otherwise the SDK login opens, and its result arrives later
                // through onLoginResult.
                if(curAccount != ""){
                    LoginSucceed(curAccount,curToken,"","");
                }else{
                    AimiSdkAccount.getInstance().login(GameActivity.this);
                    Log.e("login", "BstSDKManager.getInstance().SdkShowLogin");
                }
            }
        });
    }
    //前端请求支付
    @Override
    protected void Pay(String data) {

        this.runOnUiThread(new Runnable() {
            public void run() {

                try {
                    Log.e(TAG, "SdkShowRecharge Pay");

                    // A malformed body or any missing key throws, and the catch below only logs.
                    // In that case no pay request is sent and the page gets no reply.
                    JSONObject jsonObject = new JSONObject(data);
                    AimiPayParams aimiPayParams = new AimiPayParams();
                    aimiPayParams.setAmount(jsonObject.getString("amount"));// 应用内充值金额
                    aimiPayParams.setCount(1);// 应用内充值数量（一般写1）
                    // getInt also accepts a numeric string. For example, an amount of 6 gives 600
                    // game currency, matching the fixed 1 to 100 ratio set below.
                    aimiPayParams.setGameCount(jsonObject.getInt("amount")*100);  //  游戏货币的数量
                    aimiPayParams.setRatio("1元=100元宝");// 兑换比例
                    aimiPayParams.setRoleid(jsonObject.getString("roleid")); // 角色ID
                    aimiPayParams.setRolename(jsonObject.getString("rolename")); // 角色名字
                    aimiPayParams.setServerid(jsonObject.getString("serverid"));// 区服ID
                    aimiPayParams.setServername(jsonObject.getString("server_name"));// 区服名称
                    aimiPayParams.setProductid(jsonObject.getString("productid"));// 支付商品ID
                    aimiPayParams.setProductname(jsonObject.getString("productname"));// 支付商品的名称
                    // The description reuses productname, because the page sends no separate
                    // description field.
                    aimiPayParams.setProductDesc(jsonObject.getString("productname"));// 支付说明
                    aimiPayParams.setCurrencyName("元");// 币种名称
                    aimiPayParams.setRemarks(jsonObject.getString("remarks"));// CP透传参数
                    aimiPayParams.setVip(jsonObject.getString("vip_level")); // 支付时的vip等级
                    aimiPayParams.setLevel(jsonObject.getString("role_level"));// 角色等级
                    aimiPayParams.setBalance(jsonObject.getString("yb"));// 角色游戏货币余额
                    aimiPayParams.setPartyName(jsonObject.getString("party"));//公会(部落),帮派
                    // The page's sign value is passed through as the pay token.
                    aimiPayParams.setPaytoken(jsonObject.getString("sign"));//签名校验
                    aimiPayParams.setRoleCreateTime(jsonObject.getString("create_time"));//角色创建时间



                    // The SDK reports the outcome later through the init listener's onPayResult.
                    AimiSdkPay.getInstance().pay(aimiPayParams);

                } catch (Exception e) {
                    Log.d("jsonError", e.toString());
                }

            }
        });

    }


    @Override
    public void UploadData(String data) {

        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {

                    Log.e(TAG, "UploadData start");

                    // Failure handling matches Pay: any missing key aborts before submitData, and
                    // the error is only logged.
                    JSONObject jsonObject = new JSONObject(data);


                    AimiRoleData roleData = new AimiRoleData();
                    roleData.setRoleType(jsonObject.getString("type")); // 提交角色类型
                    roleData.setRoleCreateTime(jsonObject.getString("create_time")); // 角色创建时间
                    roleData.setRoleId(jsonObject.getString("role_id"));// 角色 ID
                    roleData.setRoleName(jsonObject.getString("role_name"));// 角色名称
                    roleData.setLevel(jsonObject.getString("role_level")); // 角色等级
                    roleData.setZs(jsonObject.getString("zs_level")); //角色转生等级
                    roleData.setVip(jsonObject.getString("vip_level")); // VIP 等级
                    roleData.setServerId(jsonObject.getString("server_id")); // 区服 ID
                    roleData.setServerName(jsonObject.getString("server_name"));// 区服名称
                    roleData.setPower(jsonObject.getString("power")); // 角色战斗力
                    // The remaining fields are constants, not page data: 无 for text fields and 0
                    // for job id, sex and balance.
                    roleData.setJob("无");
                    roleData.setJobID("0");
                    roleData.setSex("0");
                    roleData.setBalance("0");
                    roleData.setPartyId("无");
                    roleData.setPartyName("无");
                    roleData.setFriendList("无");
                    roleData.setPartyRoleId("无");
                    roleData.setPartyRoleName("无");

                    // The activity is passed as the context, and the call runs on the UI thread.
                    AimiSdkAccount.getInstance().submitData(roleData,GameActivity.this);
                } catch (Exception e) {
                    Log.d("jsonError", e.toString());
                }

            }
        });

    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The SDK sees every touch before normal dispatch. It cannot consume the event, because
        // the return value comes from super.
        DralelinSdk.getInstance().dispatchTouchEvent(ev);

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Reads the first clipboard item's text on the UI thread and passes it to SendCopyTojs. If the
     * clipboard is empty or the item has no text, nothing is sent and the page gets no callback.
     */
    protected void getCopy(){
        GameActivity.this.runOnUiThread(new Runnable() {
            public void run() {
                Log.i(TAG, "getCopy start");
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData data = cm.getPrimaryClip();
                if (data != null && data.getItemCount() > 0) {
                    // getText returns null for items that hold only a URI or an intent.
                    CharSequence text = data.getItemAt(0).getText();
                    if (text != null) {
                        String result = text.toString();
                        Log.i(TAG, "getCopy ok" + result);
                        SendCopyTojs(result);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DralelinSdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super runs before the SDK is told; by default it finishes the activity.
        super.onBackPressed();

        DralelinSdk.getInstance().onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DralelinSdk.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super has already inflated the layout and created webView, which loadUrl and
        // setExternalInterfaces below depend on.
        DralelinSdk.getInstance().onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mContext = this;
        mActivity = this;

        webView.loadUrl("https://game.example?platformSY=hengban_aimi03");

        setExternalInterfaces();
        // Init runs last because its listener calls Logout and LoginSucceed, and both use the
        // webView prepared above.
        requestPermissionAndInitSdk();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DralelinSdk.getInstance().onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //拦截返回键,交由sdk退出
            AimiSdkAccount.getInstance().exit(this);
            return true; // 返回 true 表示事件已被处理
        }
        // 对于其他按键事件或动作，调用父类方法
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        DralelinSdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        DralelinSdk.getInstance().onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DralelinSdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        DralelinSdk.getInstance().onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        DralelinSdk.getInstance().onResume();
    }

    /**
     * Unlike the other lifecycle callbacks, saving state is not forwarded to the SDK.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        DralelinSdk.getInstance().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        DralelinSdk.getInstance().onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        DralelinSdk.getInstance().onWindowFocusChanged(hasFocus);
    }

    //注入API,要js调用的
    protected void setExternalInterfaces() {
        // Exposes AndroidtoJs to script as window.SYNativeInterface. Only its @JavascriptInterface
        // methods can be called from the page.
        webView.addJavascriptInterface(new AndroidtoJs(), "SYNativeInterface");
    }

    /**
     * These methods run on a WebView background thread, not the UI thread, which is why the work
     * they trigger posts to the UI thread. Each one takes a single string, and only WebPay and
     * WebUploadData use it, as a JSON body.
     */
    class AndroidtoJs {
        //定义js需要调用的方法
        //被js调用的方法前必须加@JavascriptInterface注解

        @JavascriptInterface
        public void WebInitTest(String boday){
            // WebInitTest and WebInit both start Init's polling. Calling both before init finishes
            // starts two separate retry chains.
            Init();
        }

        @JavascriptInterface
        public void WebInit(String boday){
            Init();
        }

        @JavascriptInterface
        public void WebLogin(String boday){
            Login();
        }

        @JavascriptInterface
        public void WebSwitchAccount(String boday){
            runOnUiThread(new Runnable() {
                public void run() {
                    AimiSdkAccount.getInstance().switchAccount(GameActivity.this);
                }
            });
        }

        @JavascriptInterface
        public void WebGetCopy(String boday){
            getCopy();
        }

        @JavascriptInterface
        public void WebPay(String boday){
            Pay(boday);
        }

        @JavascriptInterface
        public void WebExit(String boday){
            // Runs on the bridge thread. finish only requests closing, and System.exit ends the
            // process right after that request.
            finish();
            System.exit(0);
        }
        @JavascriptInterface
        public void WebUploadData(String boday){
            UploadData(boday);
        }

    }
}
