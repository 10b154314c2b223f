// Stands in for the register callback of Getui's Smartisan plugin (com.igexin.assist.control.st),
// not served by any registry; the stand-in client never calls back.
package com.igexin.assist.control.st;

import android.content.Context;

class a {
    final SmartisanPushManager manager;
    final Context context;

    a(SmartisanPushManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }
}
