// Stands in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), which no
// registry serves: the key under which a carrier's token or number is cached.
package com.mobile.auth.gatewayauth.manager.base;

public class CacheKey {
    private final String key;

    public CacheKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
