/*
 * Gives an activity a guide page manager and an attachable content view, and turns a back press
 * into a step to the next guide while a guide page is showing.
 */
package com.talderex.book.reader.delegate.guide

import android.view.View

import com.talderex.book.reader.activity.BaseActivity
import com.talderex.book.reader.manager.GuidePageManager

open class BaseGuideDelegate(val mActivity: BaseActivity) {

    /**
     * Stays null until attachContentView is called.
     */
    protected var contentView: View? = null
    protected val guidePageManager = GuidePageManager(mActivity)

    fun attachContentView(view: View) {
        contentView = view
    }

    /**
     * @return Whether the action has been consumed
     */
    fun handleBackPress(): Boolean {
        if (guidePageManager.isGuidePageShowing) {
            GuidePageManager.nextGuide(mActivity)
            return true
        }

        return false
    }

}
