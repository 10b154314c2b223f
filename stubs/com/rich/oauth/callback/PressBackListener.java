// Stands in for the RichAuth one-tap sign-in SDK (com.rich.oauth), which no registry serves:
// the back key on the auth page.
package com.rich.oauth.callback;

public interface PressBackListener {
    void onPressBackListener();
}
