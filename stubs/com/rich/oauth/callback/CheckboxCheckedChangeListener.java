// Stands in for the RichAuth one-tap sign-in SDK (com.rich.oauth), which no registry serves:
// the agreement checkbox of the auth page changing.
package com.rich.oauth.callback;

public interface CheckboxCheckedChangeListener {
    void onCheckboxCheckedChange(boolean checked);
}
