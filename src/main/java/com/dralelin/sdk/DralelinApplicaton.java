package com.dralelin.sdk;

/**
 * 游戏的Application继承此类; 乾游渠道由 QianYouProxyApplication 接入
 */
public class DralelinApplicaton extends QianYouProxyApplication {
}
