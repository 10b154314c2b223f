// Stands in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), which no
// registry serves: the result of one carrier request (code, message, carrier data, cached).
package com.mobile.auth.gatewayauth.manager.base;

public class d {
    private final String code;
    private final String msg;
    private final String carrierData;
    private final boolean cached;

    public d(String code, String msg, String carrierData, boolean cached) {
        this.code = code;
        this.msg = msg;
        this.carrierData = carrierData;
        this.cached = cached;
    }

    public String b() {
        return code;
    }

    public String c() {
        return msg;
    }

    public String d() {
        return carrierData;
    }

    public boolean e() {
        return cached;
    }
}
