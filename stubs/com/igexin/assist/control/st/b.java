// Stands in for a callback of Getui's Smartisan plugin (com.igexin.assist.control.st), not
// served by any registry; the stand-in client never calls back.
package com.igexin.assist.control.st;

class b {
    final SmartisanPushManager manager;

    b(SmartisanPushManager manager) {
        this.manager = manager;
    }
}
