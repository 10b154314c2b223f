/*
 * Holds fixed endpoint addresses. The certification address is NET_BASE_URL plus a path, so
 * changing the base moves it too. The init and token addresses, used by InitNet and TokenNet, are
 * absolute.
 */
package com.rich.oauth.net;

public class NetConst {

	public static final boolean isBainaService = false;
	public static final String NET_BASE_URL = "https://oauth.auth-service.example/";
	public static final String NET_BASE_URL_BAINA = "https://oauth.auth-service.example/";
	public static final String NET_BASE_URL_ALICLOUD = "https://uoauth.auth-service.example/";
	public static final String NET_INIT_URL = "https://nvs.im.tencent.cn/v5/rapidauth/initialize";
	public static final String NET_TOKEN_URL = "https://nvs.im.tencent.cn/v5/rapidauth/querytoken";
	public static final String NET_CERTIFICATION_URL = NET_BASE_URL+"oauth_interface/sdkInterface/v2/verifyMobile";

}
