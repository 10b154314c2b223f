// Stands in for the China Mobile one-tap sign-in SDK (com.cmic.gen.sdk), which no registry serves:
// what the app answers to a login tap while unchecked (go on, or not).
package com.cmic.gen.sdk.view;

public interface AuthLoginCallBack {
    void onAuthLoginCallBack(boolean agreed);
}
