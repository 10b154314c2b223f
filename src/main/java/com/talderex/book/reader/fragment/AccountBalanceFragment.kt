/*
 * Shows the signed-in user's deposit balance and doucoin balance, plus buttons that open the
 * deposit, record and feedback screens. createContentView inflates the view binding and then calls
 * init, which starts a background server fetch and at once draws whatever user info is already
 * cached. Balances are drawn again each time a UserInfoUpdatedEvent is delivered on the main
 * thread. The binding must be assigned before any lazy view field is read, because every one of
 * those fields reads it.
 */
package com.talderex.book.reader.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.FragAccountBalanceBinding
import com.talderex.book.reader.event.UserInfoUpdatedEvent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.disableForceDark
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.fragment.share.FeedbackEditFragment
import com.talderex.book.reader.fragment.tab.MembershipRecordTabFragment
import com.talderex.book.reader.manager.UserManager
import com.talderex.book.reader.page.Page
import com.talderex.book.reader.page.PageInfo
import com.talderex.book.reader.page.TrackablePage
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Font
import com.talderex.book.reader.util.LoginPrompt
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.util.ViewUtils
import com.talderex.book.reader.view.RoundTipView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class AccountBalanceFragment : BaseContentFragment(), TrackablePage {

    /**
     * Each lazy view field reads the lateinit binding on first access, so touching one before
     * createContentView assigns binding throws UninitializedPropertyAccessException.
     */
    val mDepositIcon: RoundTipView by lazy { binding.iconCny }
    val mBalance: TextView by lazy { binding.balance }
    val mBtnDeposit: Button by lazy { binding.btnDeposit }
    val mBtnDepositRecord: TextView by lazy { binding.btnDepositRecord }
    val mBtnDepositProblem: TextView by lazy { binding.btnDepositProblem }
    val mDouCoinIcon: RoundTipView by lazy { binding.iconDoucoin }
    val mBalanceDoucoin: TextView by lazy { binding.balanceDoucoin }
    val mHintCredit: TextView by lazy { binding.hintCredit }
    val mPurchaseRecord: TextView by lazy { binding.btnPurchaseRecord }
    val mDonateRecord: TextView by lazy { binding.btnDonateRecord }
    val mMembershipRecord: TextView by lazy { binding.btnMembershipRecord }

    val mUserManager = UserManager

    lateinit var binding: FragAccountBalanceBinding

    init {
        disableForceDark()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        // binding is assigned before init() runs because init reads the lazy view fields; the view
        // is attached to container here, and its root is returned as the content view.
        binding = FragAccountBalanceBinding.inflate(inflater, container, true)
        init()
        return binding.root
    }

    open fun loadUserInfo() {
        // The fetch runs off the main thread and its return value is dropped, so the balance text
        // changes only when updateBalance runs again, for example from onEventMainThread.
        doAsync {
            mUserManager.getCurrentUserFromServer()
        }
    }

    /**
     * Reads the cached userInfo; when it is null, both balance texts keep their previous content.
     * Each amount is formatted with its unit label and a text size of 12.
     */
    open fun updateBalance() {
        val userInfo = mUserManager.userInfo
        if (userInfo != null) {
            val textSize = 12

            mBalance.text = Utils.formatAmountStr("元", textSize, userInfo.balanceFromDeposit)
            mBalance.typeface = Font.Typeface_SANS_SERIF_BOLD
            mBalanceDoucoin.text = Utils.formatAmountStr("豆币", textSize, userInfo.creditLeft)
        }
    }

    fun init() {
        enablePullToRefresh(false)

        setTitle(R.string.title_my_account)

        // The fetch is started first, and the cached values are drawn right away so the screen
        // shows something while the request is pending.
        loadUserInfo()
        updateBalance()

        // showDrawable returns a nullable value, so the white background is applied only when it
        // returns non-null.
        mDepositIcon.showDrawable(R.drawable.v_chinese_yuan)?.backgroundColorResId(R.attr.white_ffffff)
        mDouCoinIcon.showDrawable(R.drawable.v_doucoin)?.backgroundColorResId(R.attr.white_ffffff)

        mBtnDepositRecord.text = formatBtnStr(R.drawable.v_toc, R.string.title_deposit_record)
        mBtnDepositProblem.text = formatBtnStr(R.drawable.ic_a_feedback, R.string.text_deposit_problem_feedback)
        mHintCredit.setText(R.string.hint_credit_left)
        ViewUtils.setDrawableRight(mPurchaseRecord, R.drawable.v_arrow_right)
        ViewUtils.setDrawableRight(mDonateRecord, R.drawable.v_arrow_right)
        ViewUtils.setDrawableRight(mMembershipRecord, R.drawable.v_arrow_right)

        mPurchaseRecord.text = getString(R.string.title_purchase_record)
        mDonateRecord.text = getString(R.string.title_donate_record)
        mMembershipRecord.text = getString(R.string.title_membership_record)

        LoginPrompt.showIfNeeded(activity)

        // These listeners are set on the same views that the lazy m-prefixed fields return.
        binding.btnDeposit.setOnClickListener { onBtnDeposit() }
        binding.btnDepositRecord.setOnClickListener { onBtnDepositRecord() }
        binding.btnDepositProblem.setOnClickListener { onBtnDepositProblem() }
        binding.btnPurchaseRecord.setOnClickListener { onBtnPurchaseRecord() }
        binding.btnDonateRecord.setOnClickListener { onBtnDonateRecordClicked() }
        binding.btnMembershipRecord.setOnClickListener { onBtnVipRecordClicked() }
    }

    fun onBtnDeposit() {
        // Only the deposit screen is opened through forcedLogin on the button; every record and
        // feedback screen below opens directly.
        mBtnDeposit.forcedLogin(false) {
            AccountDepositFragment().showAsActivity(this)
        }
    }

    fun onBtnDepositRecord() {
        DepositRecordFragment().showAsActivity(this)
    }

    fun onBtnDepositProblem() {
        FeedbackEditFragment().showAsActivity(this)
    }

    fun onBtnPurchaseRecord() {
        PurchaseRecordFragment().showAsActivity(this)
    }

    fun onBtnDonateRecordClicked() {
        DonateHistoryListFragment().showAsActivity(this)
    }

    fun onBtnVipRecordClicked() {
        MembershipRecordTabFragment().showAsActivity(this)
    }

    /**
     * MAIN thread mode lets updateBalance write to views however the event was posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(e: UserInfoUpdatedEvent) {
        updateBalance()
    }

    /**
     * Builds a label with the icon scaled by 1.3, at least 30dp wide, drawn centered, and with
     * right padding at a 0.8 ratio before the text.
     */
    private fun formatBtnStr(iconResId: Int, strResId: Int): RichText {
        return RichText()
            .appendIcon(
                IconFontSpan(iconResId)
                    .ratio(1.3f)
                    .minWidth(Utils.dp2pixel(30f))
                    .setDrawOnCenter(true)
                    .paddingRightRatio(0.8f)
            ).append(strResId)
    }

    /**
     * Like formatBtnStr, but with a fixed v_toc icon, a 25dp minimum width and left gravity, and a
     * space character in place of the padding ratio.
     */
    private fun formatBottomBtnStr(stringRes: Int): RichText {
        return RichText()
            .appendIcon(
                IconFontSpan(R.drawable.v_toc)
                    .ratio(1.3f)
                    .minWidth(Utils.dp2pixel(25f))
                    .gravity(Gravity.LEFT)
                    .setDrawOnCenter(true)
            ).append(' ').append(stringRes)
    }


    /**
     * Names frag_account_balance, the same layout that FragAccountBalanceBinding is generated
     * from.
     */
    override fun onObtainContentViewLayoutResId(): Int {
        return R.layout.frag_account_balance
    }

    /**
     * Identifies this screen as Page.AccountBalance for TrackablePage.
     */
    override fun getPageInfo(): PageInfo {
        return Page.AccountBalance()
    }
}
