/*
 * Builds an inline row with a label and two icon check buttons that choose whether a post is also
 * shared to Douban and to Weibo. Each read of requestParam builds a new JSON request param from
 * the buttons' current checked state. The Douban box's state is kept in app preferences. Clicking
 * it while the user is not a normal user starts the login flow and forces the box off.
 * onEventMainThread handles ArkEvent on the main thread through EventBus: it re-checks Douban
 * after login completes and checks Weibo once Weibo authentication succeeds.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.WeiboAuthActivity
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.constant.centerVertical
import com.talderex.book.reader.constant.ShareTo
import com.talderex.book.reader.delegate.LoginDelegate
import com.talderex.book.reader.event.ArkEvent
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.secondaryText
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.lib.view.IconCheckButton
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.network.param.JsonRequestParam
import com.talderex.book.reader.network.param.RequestParam
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.Pref
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.wrapContent

class ShareCopyToViewOld : LinearLayout {

    /**
     * 39 dp converted to pixels for the screen density, for example 117 px at density 3. It is
     * used as both the width and the height of each icon button.
     */
    val iconSize = dip(39)

    /**
     * The value is rebuilt from the buttons on every read. For example, with only Weibo checked,
     * the param gets just ShareTo.WEIBO appended. The setter always throws, so the property is
     * read-only in practice.
     */
    var requestParam: JsonRequestParam
        get() = RequestParam.json()
                .appendShareToIf(shareToDouban.isChecked, ShareTo.DOUBAN)
                .appendShareToIf(shareToWeibo.isChecked, ShareTo.WEIBO)

        set(value) {
            throw UnsupportedOperationException("set method for requestParam is not supported")
        }

    /**
     * True only when userRepo reports a normal user. It is checked on a Douban click and again
     * after LOGIN_COMPLETED.
     */
    var isLoggedInWithDoubanAccount: Boolean
        get() = userRepo.isNormalUser

        set(value) {
            throw UnsupportedOperationException("set method for isLoggedInWithDoubanAccount is not supported")
        }

    var hasBoundedWeibo: Boolean
        get() = WeiboAuthActivity.isAuthenticated

        set(value) {
            throw UnsupportedOperationException("set method for hasBoundedWeibo is not supported")
        }

    /**
     * Both buttons are assigned in init, so requestParam and the event handler can rely on them
     * once construction finishes.
     */
    lateinit var shareToDouban: IconCheckButton
    lateinit var shareToWeibo: IconCheckButton

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    init {
        eventAwareHere()
        linearLayout {
            lparams(wrapContent, wrapContent)
            gravity = centerVertical

            secondaryText(str(R.string.also_share_to)) {
                lparams(wrapContent, wrapContent)
            }

            shareToDouban = viewFactory({ IconCheckButton(app) }) {

                lparams(iconSize, iconSize)
                horizontalPadding = 0

                let { btn ->

                    btn.buttonDrawable = Res.getDrawable(R.drawable.v_douban)

                    // Anonymous users always start unchecked, whatever was stored. Other users get
                    // their last stored choice, which defaults to checked when nothing has been
                    // saved yet.
                    btn.isChecked = if (!userRepo.isAnonymousUser) {
                        Pref.ofApp().getBoolean("app_share_to_douban_selected", true)
                    } else {
                        false
                    }


                    // Every change is saved, including the checked values set in code by the click
                    // and event handlers.
                    btn.setOnCheckedChangeListener { _, isChecked ->
                        Pref.ofApp().set("app_share_to_douban_selected", isChecked)
                    }
                }

                setOnClickListener {

                    // When the user is not a normal user, the click opens login and unchecks the
                    // box. LOGIN_COMPLETED re-checks it later if the login produced a normal user.
                    if (!isLoggedInWithDoubanAccount) {
                        LoginDelegate.builder()
                                .build()
                                .performLogin(this)
                        shareToDouban.isChecked = false
                    }
                }
            }

            // The Weibo button is built through a closure object that receives both this inner
            // layout and the outer view.
            shareToWeibo = viewFactory({ IconCheckButton(app) }, ShareCopyToViewOldClosure1x6(this, this@ShareCopyToViewOld))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ArkEvent) {
        // WEIBO_AUTHENTICATED shows a toast and checks Weibo. LOGIN_COMPLETED checks Douban only
        // if the user is now a normal user. All other events are ignored.
        if (event == ArkEvent.WEIBO_AUTHENTICATED) {
            ToastUtils.showToast(this, Res.getString(R.string.toast_share_bind_sina_success))
            shareToWeibo.isChecked = true

        } else if (event == ArkEvent.LOGIN_COMPLETED) {
            if (isLoggedInWithDoubanAccount) {
                shareToDouban.isChecked = true
            }
        }
    }
}
