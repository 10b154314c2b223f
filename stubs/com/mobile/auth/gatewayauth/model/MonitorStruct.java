// Stands in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), which no
// registry serves: what the SDK records of one request for its monitor (never sent here).
package com.mobile.auth.gatewayauth.model;

public class MonitorStruct {
    private String action;
    private String cache;
    private String authSdkCode;
    private String carrierFailedResultData;

    public MonitorStruct(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public void setCache(String cache) {
        this.cache = cache;
    }

    public String getCache() {
        return cache;
    }

    public void setAuthSdkCode(String authSdkCode) {
        this.authSdkCode = authSdkCode;
    }

    public String getAuthSdkCode() {
        return authSdkCode;
    }

    public void setCarrierFailedResultData(String carrierFailedResultData) {
        this.carrierFailedResultData = carrierFailedResultData;
    }

    public String getCarrierFailedResultData() {
        return carrierFailedResultData;
    }
}
