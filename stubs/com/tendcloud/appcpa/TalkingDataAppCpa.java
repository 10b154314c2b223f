// Stands in for TalkingData's ad tracking SDK (com.tendcloud.appcpa), not served by any
// registry: a plain stand-in that reports nothing.
package com.tendcloud.appcpa;

public final class TalkingDataAppCpa {
    private TalkingDataAppCpa() {
    }

    public static void onLogin(String accountId) {
    }

    public static void onRegister(String accountId) {
    }
}
