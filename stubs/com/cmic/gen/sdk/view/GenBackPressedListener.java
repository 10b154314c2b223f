// Stands in for the China Mobile one-tap sign-in SDK (com.cmic.gen.sdk), which no registry serves:
// the back key on the auth page.
package com.cmic.gen.sdk.view;

public interface GenBackPressedListener {
    void onBackPressed();
}
