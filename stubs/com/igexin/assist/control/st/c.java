// Stands in for a callback of Getui's Smartisan plugin (com.igexin.assist.control.st), not
// served by any registry; the stand-in client never calls back.
package com.igexin.assist.control.st;

class c {
    final SmartisanPushManager manager;

    c(SmartisanPushManager manager) {
        this.manager = manager;
    }
}
