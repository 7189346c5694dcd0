/*
 * Bridges the DralelinSdk framework to the QYManager singleton through one shared adapter
 * instance. initSDK stores the activity and two config flags. It then starts SDK init, either
 * directly or only after the user accepts the privacy prompt. Every asynchronous outcome returns
 * through mListener, which sets isInited and turns SDK codes into DralelinSdk results. On a
 * successful login, the SDK's user fields go to AimiSdkAccount. Login, logout, account switching,
 * role reports and payment all check isInited first, while exit does not.
 */
package com.dralelin.sdk;

import android.app.Activity;
import android.util.Log;

import com.dralelin.sdk.base.AimiPayParams;
import com.dralelin.sdk.base.AimiPayResult;
import com.dralelin.sdk.base.AimiRoleData;
import com.dralelin.sdk.utils.AimiSDKConfigData;
import com.pgame.sdkall.QYManager;
import com.pgame.sdkall.entity.CallbackInfo;
import com.pgame.sdkall.entity.QYPayInfo;
import com.pgame.sdkall.entity.RoleInfos;
import com.pgame.sdkall.entity.SdkInitInfo;
import com.pgame.sdkall.listener.PrivacyCallback;
import com.pgame.sdkall.listener.SDKListener;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 乾游SDK适配器
 * 适用于使用乾游官方SDK的游戏
 */
public class QianYouAdapter{

	private static QianYouAdapter instance;
	private Activity context;
	/**
	 * Only a zero onInit code sets this to true, and it is never reset here.
	 */
	private boolean isInited=false;
	private String roleUpdateTime = "";
	/**
	 * When true, toSdkPay converts the amount to cents; otherwise it truncates the amount to whole
	 * units.
	 */
	private Boolean isNeiZhi = false;
	/**
	 * When true, init waits for the privacy prompt to be accepted.
	 */
	private Boolean isshowPrivace = true;
	
	/**
	 * Creates the adapter lazily on the first call, and every later call returns that same
	 * instance.
	 */
	public static QianYouAdapter getInstance(){
		if(instance == null)
        {
			instance = new QianYouAdapter();
        }
		return instance;
	}
	/**
	 * This must run before the other operations, because the context stored here is the activity
	 * the login callback passes to getLoginApi.
	 */
	protected void initSDK(Activity ctx,AimiSDKConfigData configdata){
		
		context = ctx;
		this.isNeiZhi = configdata.getBoolean("isNeiZhi");
		this.isshowPrivace = configdata.getBoolean("isshowPrivace");
		
		this.initApp(ctx);
	}

	private void initApp(final Activity activity) {

		roleUpdateTime = String.valueOf((System.currentTimeMillis()/1000));

		if(isshowPrivace) {

			QYManager.getInstace().showPrivace(activity, new PrivacyCallback() {
				@Override
				public void Agree(int i, String s, String s1) {
					SdkInitInfo sdkInitInfo = new SdkInitInfo();
					sdkInitInfo.setmCtx(activity);
					QYManager.getInstace().init(sdkInitInfo, mListener);
				}

				@Override
				public void disAgree() {
					// Declining the privacy terms finishes the activity and exits the VM, so init
					// never runs.
					activity.finish();
					System.exit(0);
				}
			});
		}else {

			SdkInitInfo sdkInitInfo = new SdkInitInfo();
			sdkInitInfo.setmCtx(activity);
			QYManager.getInstace().init(sdkInitInfo, mListener);
		}
	}

	/**
	 * Maps SDK results to DralelinSdk codes: init 1/2, login failure 5, logout 8/9, pay 10/11,
	 * exit 16/26. Code zero means success in every callback.
	 */
	private SDKListener mListener = new SDKListener() {
		@Override
		public void onInit(int code) {
			if (code == 0) {
				// 初始化成功
				isInited = true;
				Log.e("MTZXSDK", "乾游SDK初始化成功");
				DralelinSdk.getInstance().onResult(1,"初始化成功");
			} else {
				// 初始化失败
				Log.e("MTZXSDK", "乾游SDK初始化失败, code=" + code);
				DralelinSdk.getInstance().onResult(2,"初始化失败");
			}
		}
        
		@Override
		public void onLogin(Object info, int code) {
			if (code == 0) {
				// 登录成功
				CallbackInfo result = (CallbackInfo) info;
				// Passes the activity saved by initSDK, not one supplied by the callback.
				getLoginApi(result,context,"login");
				Log.e("MTZXSDK", "乾游SDK登录成功");
			} else {
				// 取消登录/登录失败
				Log.e("MTZXSDK", "乾游SDK登录失败, code=" + code);
				DralelinSdk.getInstance().onResult(5,"登录失败");
			}
		}
        
		@Override
		public void onLogout(int code) {
			if (code == 0) {
				// 注销成功
				Log.e("MTZXSDK", "乾游SDK注销成功");
				DralelinSdk.getInstance().onResult(8,"登出成功");
			} else {
				// 注销失败
				Log.e("MTZXSDK", "乾游SDK注销失败");
				DralelinSdk.getInstance().onResult(9,"登出失败");
			}
		}
        
		@Override
		public void onPay(int code) {
			if (code == 0) {
				// 支付流程完成
				Log.e("MTZXSDK", "乾游SDK支付流程完成");
				AimiPayResult payresult = new AimiPayResult(10,"支付流程完成");
				DralelinSdk.getInstance().onPayResult(payresult);
			} else {
				// 支付失败或当前用户取消了此次支付
				Log.e("MTZXSDK", "乾游SDK支付失败或取消, code=" + code);
				AimiPayResult payresult = new AimiPayResult(11,"支付失败");
				DralelinSdk.getInstance().onPayResult(payresult);
			}
		}
        
		@Override
		public void onExit(int code) {
			if (code == 0) {
				// 游戏可以退出
				Log.e("MTZXSDK", "乾游SDK退出成功");
				// The process is killed right after code 16 is reported, so nothing after this
				// branch runs.
				QYManager.getInstace().sdkDestroy(); 
	            DralelinSdk.getInstance().onResult(16,"退出成功");
	            // 结束当前进程
	            android.os.Process.killProcess(android.os.Process.myPid());
			} else {
				// 取消退出
				Log.e("MTZXSDK", "乾游SDK退出失败");
				DralelinSdk.getInstance().onResult(26,"退出失败");
			}
		}
	};

	
	protected void login(final Activity ctx,AimiSDKConfigData configdata){
		if(!isInited){
			Log.e("MTZXSDK", "乾游SDK未初始化");
			// Login before init reports code 5, the same code as a failed login, while logout and
			// switchAccount just return.
			DralelinSdk.getInstance().onResult(5,"SDK未初始化");
			return;
		}

		QYManager.getInstace().login();
	}
	
	protected void logout(final Activity ctx){
		if(!isInited){
			Log.e("MTZXSDK", "乾游SDK未初始化");
			return;
		}
		QYManager.getInstace().logout();
	}
		
	/**
	 * Sends the exit request even before init, and the result arrives through onExit.
	 */
	protected void exit(Activity ctx){

		Log.e("MTZXSDK", "调用乾游SDK退出===");
		QYManager.getInstace().sdkExit();

	}
	protected void switchAccount(final Activity ctx) {
		
		if(!isInited){
			Log.e("MTZXSDK", "乾游SDK未初始化");
			return;
		}

		QYManager.getInstace().sdkSwitchUser();
	}
	
	private void getLoginApi(CallbackInfo res,Activity ctx,String authtype)
	{
		// Copies the five login fields unchanged into a map for AimiSdkAccount.getSDKLoginApi.
		Map<String, String> params = new HashMap();
		params.put("userId", res.userId);
		params.put("platformUserId", res.platformUserId);
		params.put("platformId", res.platformId);
		params.put("timestamp", res.timestamp);
		params.put("sign", res.sign);
		
		AimiSdkAccount.getInstance().getSDKLoginApi(params,ctx, authtype);
		
	}
	protected void submitData(AimiRoleData roleData,Activity ctx) {
		if(!isInited){
			Log.e("MTZXSDK", "乾游SDK未初始化");
			return;
		}
		// Maps role type strings to SDK info types: "1" becomes 0, "2" becomes 1 and "3" becomes
		// 2. Any other string returns without a report.
		int roleType = 0;
		//角色类型，1.创建，2.登录,3.升级
		if (roleData.getRoleType().equals("1")) {
			// 创建角色
			roleType = 0;
		} else if (roleData.getRoleType().equals("2")) {
			// 登录角色
			roleType = 1;
		} else if (roleData.getRoleType().equals("3")) {
			// 升级
			roleType = 2;
			roleUpdateTime = String.valueOf((System.currentTimeMillis()/1000));
		} else {
			return;
		}
		RoleInfos infos = new RoleInfos();
		infos.setInfoType(roleType);
		infos.setRoleId(roleData.getRoleId());
		infos.setRoleLevel(roleData.getLevel());
		infos.setServerId(roleData.getServerId());
		infos.setRoleName(roleData.getRoleName());
		infos.setServerName(roleData.getServerName());
		infos.setCreateRoleTime(roleData.getRoleCreateTime());
		// Null optional fields get defaults: balance "0", party "无帮派", vip "1", power "0". The
		// level-up time is roleUpdateTime, the Unix seconds of init or of the last level-up report.
		infos.setBalance(roleData.getBalance()!=null?roleData.getBalance():"0");
		infos.setPartyName(roleData.getPartyName()!=null?roleData.getPartyName():"无帮派");
		infos.setRoleUpLevelTime(roleUpdateTime);
		infos.setVip(roleData.getVip()!=null?roleData.getVip():"1");
		infos.setFightPower(roleData.getPower()!=null?roleData.getPower():"0");
		QYManager.getInstace().sdkRoleInfo(infos);

		Log.e("MTZXSDK", "乾游SDK角色信息上报, infoType=" + roleType);
	}
	protected void toSdkPay(final AimiPayParams params,Activity ctx) {
		
		if(!isInited){
			Log.e("MTZXSDK", "乾游SDK未初始化");
			AimiPayResult payresult = new AimiPayResult(11,"SDK未初始化");
			DralelinSdk.getInstance().onPayResult(payresult);
			return;
		}
		QYPayInfo sdkPayInfo = new QYPayInfo();
		sdkPayInfo.setCpOrderId(params.getOrderid());
		sdkPayInfo.setRoleId(params.getRoleid());
		sdkPayInfo.setRoleName(params.getRolename());
		// The order id is sent as both the CP order id and the callback string.
		sdkPayInfo.setCallBackStr(params.getOrderid());
		sdkPayInfo.setProductId(params.getProductid());

		Log.e("MTZXSDK", "pay amount:" + params.getAmount());
		try {
			int money = 0;
			if (isNeiZhi){
				// 金额换算为分
				money = new BigDecimal(params.getAmount()).multiply(new BigDecimal("100")).intValueExact();
			} else {
				// Truncates toward zero, so "6.9" becomes 6.
				money = (int) Double.parseDouble(params.getAmount());
			}
			sdkPayInfo.setMoney(money);
		} catch (Exception e) {
			Log.e("MTZXSDK", "金额格式错误: " + params.getAmount());
		}
		sdkPayInfo.setPayType(1);//支付渠道  输1
		sdkPayInfo.setMoreCharge(0);
		sdkPayInfo.setProductName(params.getProductname());
		
		int rate = 1;
		try {
			// A null or non-numeric ratio leaves the rate at 1.
			rate = Integer.parseInt(params.getRatio());
		} catch (NumberFormatException e) {
			Log.e("MTZXSDK", "rate式错误: " + params.getRatio());
		}
		sdkPayInfo.setRate(rate);	//支付比例
		sdkPayInfo.setCurrency("CNY");	//货币单位
		sdkPayInfo.setGameGold(params.getProductname());	//游戏中的虚拟货币单位名
		sdkPayInfo.setExStr("");
		QYManager.getInstace().pay(sdkPayInfo);

		Log.e("MTZXSDK", "乾游SDK发起支付, 订单号=" + params.getOrderid());
	}
}
