// Stands in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), which no
// registry serves: the result codes its listeners report.
package com.mobile.auth.gatewayauth;

public final class ResultCode {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_START_AUTHPAGE_SUCCESS = "600001";
    public static final String CODE_ERROR_NO_MOBILE_NETWORK_FAIL = "600008";
    public static final String CODE_ERROR_USER_CANCEL = "700000";
    public static final String CODE_ERROR_USER_SWITCH = "700001";
    public static final String CODE_ERROR_USER_CHECKBOX = "700003";
    public static final String MSG_ERROR_NO_MOBILE_NETWORK_FAIL = "移动网络未开启";

    private ResultCode() {
    }
}
