// Stands in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), which no
// registry serves: turns a carrier's code into the SDK's code (without a carrier, unchanged).
package com.mobile.auth.gatewayauth.manager.compat;

public class ResultCodeProcessor {
    public String convertCode(String carrierCode) {
        return carrierCode;
    }
}
