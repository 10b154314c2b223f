// Stands in for the RichAuth one-tap sign-in SDK (com.rich.oauth), which no registry serves:
// a login tap while the agreement checkbox is unchecked.
package com.rich.oauth.callback;

import android.content.Context;

import org.json.JSONObject;

public interface CheckboxUnCheckedClickListener {
    void onCheckboxChecked(Context context, JSONObject jsonObject);
}
