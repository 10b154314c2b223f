// Stands in for WeiboAuthActivity, the app's bridge to the Weibo SDK (com.sina.weibo.sdk), which
// no registry serves: a phone without Weibo. No account is ever bound, so binding and sharing
// only tell the user that the operation failed.
package com.talderex.book.reader.activity

import android.app.Activity
import android.graphics.Bitmap
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.fragment.interceptor.WeiboShareData
import com.talderex.book.reader.util.ToastUtils

class WeiboAuthActivity : Activity() {
    companion object {
        @JvmStatic
        val isAuthenticated: Boolean
            get() = false

        @JvmStatic
        fun startAuth(helper: PageOpenHelper) {
            ToastUtils.showToast(R.string.toast_general_op_failed)
        }

        @JvmStatic
        fun doBind(helper: PageOpenHelper) {
            ToastUtils.showToast(R.string.toast_general_op_failed)
        }

        @JvmStatic
        fun shareToWeibo(helper: PageOpenHelper, shareData: WeiboShareData) {
            ToastUtils.showToast(R.string.toast_general_op_failed)
        }

        @JvmStatic
        fun shareImage(helper: PageOpenHelper, text: String?, bitmap: Bitmap?, uri: String?) {
            ToastUtils.showToast(R.string.toast_general_op_failed)
        }
    }
}
