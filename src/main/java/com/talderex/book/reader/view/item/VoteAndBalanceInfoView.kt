/*
 * Builds a rounded card that shows the user's vote count and deposit balance. It has three tap
 * targets that open the vote, balance and deposit screens, and the deposit button goes through
 * forcedLogin. init fills the labels once from userRepo while the view is constructed.
 * setVoteCount and setBalanceCount later overwrite the two title texts without touching the
 * buttons.
 */
package com.talderex.book.reader.view.item

import android.content.Context
import android.util.AttributeSet
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewVoteBalanceInfoViewBinding
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.eventAwareHere
import com.talderex.book.reader.extension.forcedLogin
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.fragment.AccountBalanceFragment
import com.talderex.book.reader.fragment.AccountDepositFragment
import com.talderex.book.reader.fragment.MyVoteFragment
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.Utils
import com.talderex.book.reader.view.RoundedFrameLayout
import org.jetbrains.anko.backgroundColor

class VoteAndBalanceInfoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RoundedFrameLayout(context, attrs, defStyle) {

    /**
     * Declared above the init block, so the binding already exists when init() runs during
     * construction.
     */
    private val binding = ViewVoteBalanceInfoViewBinding.inflate(inflator(), this, true)

    init {
        eventAwareHere()
        init()
        // Applied after init(), so it is the last step of construction.
        cornerRadius = 16.dp
    }

    /**
     * The button labels are rebuilt from each button's current text. Every call therefore appends
     * the icons again onto whatever the button already shows.
     */
    fun init() {
        val userInfo = userRepo.getUserInfo()
        // Formatted with the same arguments that setBalanceCount uses, so the initial value and
        // later updates look the same.
        binding.balanceInfoTitle.text = Utils.formatAmountStr("", 12, userInfo.balanceFromDeposit)

        binding.voteInfoBtn.run {
            text = RichText()
                .append(text.toString())
                .appendIcon(
                    IconFontSpan(R.drawable.v_arrow_right)
                        .color(getThemedColor(R.attr.gray_black_333333))
                        .ratio(1.1f)
                        .setDrawOnCenter(true)
                )
        }
        // The card itself is passed as the view used to launch MyVoteFragment.
        binding.voteLayout.setOnClickListener { MyVoteFragment().showAsActivity(this) }

        binding.balanceInfoBtn.run {
            text = RichText()
                .append(text.toString())
                .append(" (")
                .appendIcon(
                    IconFontSpan(R.drawable.ic_account_rmb)
                        .ratio(0.8f)
                        .setDrawOnCenter(true)
                )
                .append(")")
                .appendIcon(
                    IconFontSpan(R.drawable.v_arrow_right)
                        .color(getThemedColor(R.attr.text_text))
                        .ratio(1.1f)
                        .setDrawOnCenter(true)
                )

        }
        binding.balanceLayout.setOnClickListener { AccountBalanceFragment().showAsActivity(this) }

        binding.btnDeposit.setOnClickListener {
            // The deposit screen is opened only through forcedLogin's callback, with the button as
            // the launching view.
            binding.btnDeposit.forcedLogin(false) {
                AccountDepositFragment().showAsActivity(binding.btnDeposit)
            }
        }
        binding.btnDeposit.applyElevation(3.dpF)

        backgroundColor = getThemedColor(R.attr.background_container)
    }

    fun setVoteCount(count: String) {
        binding.voteInfoTitle.text = count
    }

    /**
     * Takes an Int amount and formats it the same way init formats balanceFromDeposit.
     */
    fun setBalanceCount(count: Int) {
        binding.balanceInfoTitle.text =
            Utils.formatAmountStr("", 12, count)
    }

}
