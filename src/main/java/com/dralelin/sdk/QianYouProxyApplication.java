package com.dralelin.sdk;

import com.pgame.sdkall.sdk.activity.QYApplication;

/**
 * 该类继承`com.pgame.sdkall.sdk.activity.QYApplication`
 * 需直接在manifest中声明使用此文件
 */
public class QianYouProxyApplication extends QYApplication {
}
