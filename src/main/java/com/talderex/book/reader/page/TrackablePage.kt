/*
 * Extends IPage with a page-flow extras Bundle, which is stored on the implementer itself only
 * when it is a BaseFragment or BaseActivity, and requires each implementer to describe itself with
 * a PageInfo.
 */
package com.talderex.book.reader.page

import android.os.Bundle
import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.fragment.BaseFragment

interface TrackablePage : IPage {
    /**
     * On any other implementer the bundle is discarded, and getExtra then returns null.
     */
    fun setExtra(extra: Bundle) {
        if (this is BaseFragment) {
            this.pageFlowExtra = extra
        }
        if (this is BaseActivity) {
            this.pageFlowExtra = extra
        }
    }

    fun getExtra(): Bundle? {
        if (this is BaseFragment) {
            return this.pageFlowExtra
        }
        if (this is BaseActivity) {
            return this.pageFlowExtra
        }
        return null
    }

    fun getPageInfo(): PageInfo
}
