// Stands in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), which no
// registry serves: the guard of one request, letting its first outcome (result or timeout) through.
package com.mobile.auth.gatewayauth;

import java.util.concurrent.atomic.AtomicBoolean;

public class c {
    private final AtomicBoolean done = new AtomicBoolean(false);

    public boolean d() {
        return done.compareAndSet(false, true);
    }
}
