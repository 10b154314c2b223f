// Stands in for Bugly's Beta (com.tencent.bugly:crashreport_upgrade), which fetches upgrades and
// Tinker patches from Tencent's servers: a plain stand-in that installs no patch loader.
package com.tencent.bugly.beta;

public class Beta {
    public static void installTinker(Object applicationLike) {
    }
}
