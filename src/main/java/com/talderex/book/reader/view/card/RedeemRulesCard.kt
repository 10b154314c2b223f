package com.talderex.book.reader.view.card

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.AgreementFragment
import com.talderex.book.reader.fragment.CouponListFragment
import com.talderex.book.reader.fragment.MemberCenterFragment
import com.talderex.book.reader.span.LinkTextSpan
import com.talderex.book.reader.util.RichText

class RedeemRulesCard : TextCard {
    /**
     * A val, so every constructor must assign it before calling init(), because updateText() reads
     * it.
     */
    private val content: CharSequence

    /**
     * Builds eight bullet lines. The two other constructors repeat this text word for word, so any
     * change to the rules must be made in all three.
     */
    constructor(context: Context) : super(context) {
        content = RichText()
                .append(generateLine("你可以在这里用兑换码兑换礼券、书和会员"))
                .append(generateLine(RichText()
                        .append("兑换会员成功后服务立即生效，若未立即生效，请等待十分钟，若仍未生效，请至「")
                        .appendLink("反馈中心", Uri.parse("ark://p/feedback_create"))
                        .append("」向客服反馈问题")))
                .append(generateLine("若你已购的会员服务尚未到期，则兑换的会员期限将在原有效期后顺延"))
                .append(generateLine(RichText()
                        .append("会员兑换成功即表示你同意《")
                        .appendWithSpans("会员订阅服务协议", object : LinkTextSpan() {
                            // Unlike the other links, this one is not a Uri. On click it creates
                            // an AgreementFragment with the argument "path" set to
                            // "key_member_ship" and shows it as an activity from the clicked view.
                            override fun onClick(widget: View) {
                                AgreementFragment().withArguments("path" to "key_member_ship")
                                        .showAsActivity(widget)
                            }
                        })
                        .append("》所有条款")))
                .append(generateLine(RichText()
                        .append("兑换成功的礼券可以在「")
                        .appendLink("礼券记录", Uri.parse("ark://p" + CouponListFragment.ARK_URI))
                        .append("」中查看详情")))
                .append(generateLine(RichText()
                        .append("兑换成功的作品可以在「")
                        .appendLink("书架", Uri.parse("ark://p/bookshelf"))
                        .append("」中查看阅读")))
                .append(generateLine(RichText()
                        .append("兑换成功的会员可以在「")
                        .appendLink("会员中心", Uri.parse("ark://p" + MemberCenterFragment.URI))
                        .append("」中查看详情")))
                .append(generateLine("长篇拉力赛进行期间，参赛作品不可用礼券购买（包括全场通用型）。"))

        // Runs only after content is assigned. Calling it earlier would pass an unset content to
        // the card.
        init()
    }

    /**
     * Used when the card is inflated from XML with attributes. Builds the same content as the
     * single-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        content =  RichText()
                .append(generateLine("你可以在这里用兑换码兑换礼券、书和会员"))
                .append(generateLine(RichText()
                        .append("兑换会员成功后服务立即生效，若未立即生效，请等待十分钟，若仍未生效，请至「")
                        .appendLink("反馈中心", Uri.parse("ark://p/feedback_create"))
                        .append("」向客服反馈问题")))
                .append(generateLine("若你已购的会员服务尚未到期，则兑换的会员期限将在原有效期后顺延"))
                .append(generateLine(RichText()
                        .append("会员兑换成功即表示你同意《")
                        .appendWithSpans("会员订阅服务协议", object : LinkTextSpan() {
                            override fun onClick(widget: View) {
                                AgreementFragment().withArguments("path" to "key_member_ship")
                                        .showAsActivity(widget)
                            }
                        })
                        .append("》所有条款")))
                .append(generateLine(RichText()
                        .append("兑换成功的礼券可以在「")
                        .appendLink("礼券记录", Uri.parse("ark://p" + CouponListFragment.ARK_URI))
                        .append("」中查看详情")))
                .append(generateLine(RichText()
                        .append("兑换成功的作品可以在「")
                        .appendLink("书架", Uri.parse("ark://p/bookshelf"))
                        .append("」中查看阅读")))
                .append(generateLine(RichText()
                        .append("兑换成功的会员可以在「")
                        .appendLink("会员中心", Uri.parse("ark://p" + MemberCenterFragment.URI))
                        .append("」中查看详情")))
                .append(generateLine("长篇拉力赛进行期间，参赛作品不可用礼券购买（包括全场通用型）。"))

        init()
    }

    /**
     * The variant that also takes a default style. Its content matches the other constructors.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        content = RichText()
                .append(generateLine("你可以在这里用兑换码兑换礼券、书和会员"))
                .append(generateLine(RichText()
                        .append("兑换会员成功后服务立即生效，若未立即生效，请等待十分钟，若仍未生效，请至「")
                        .appendLink("反馈中心", Uri.parse("ark://p/feedback_create"))
                        .append("」向客服反馈问题")))
                .append(generateLine("若你已购的会员服务尚未到期，则兑换的会员期限将在原有效期后顺延"))
                .append(generateLine(RichText()
                        .append("会员兑换成功即表示你同意《")
                        .appendWithSpans("会员订阅服务协议", object : LinkTextSpan() {
                            override fun onClick(widget: View) {
                                AgreementFragment().withArguments("path" to "key_member_ship")
                                        .showAsActivity(widget)
                            }
                        })
                        .append("》所有条款")))
                .append(generateLine(RichText()
                        .append("兑换成功的礼券可以在「")
                        .appendLink("礼券记录", Uri.parse("ark://p" + CouponListFragment.ARK_URI))
                        .append("」中查看详情")))
                .append(generateLine(RichText()
                        .append("兑换成功的作品可以在「")
                        .appendLink("书架", Uri.parse("ark://p/bookshelf"))
                        .append("」中查看阅读")))
                .append(generateLine(RichText()
                        .append("兑换成功的会员可以在「")
                        .appendLink("会员中心", Uri.parse("ark://p" + MemberCenterFragment.URI))
                        .append("」中查看详情")))
                .append(generateLine("长篇拉力赛进行期间，参赛作品不可用礼券购买（包括全场通用型）。"))

        init()
    }

    /**
     * Its only step is updateText(), so the title and text are applied once, at construction time.
     */
    private fun init() {
        updateText()
    }

    private fun updateText() {
        // Chains through the TextCard methods, setting the title from the string resource, calling
        // linkable(), then setting content. Both links rely on clickable spans in the content.
        super.title(R.string.title_description)
                .linkable()
                .content(content)
    }

    /**
     * Prefixes the piece with a bullet and ends it with a newline. For example, "abc" becomes
     * "•abc\n". Because of this, the last rule also ends with a trailing newline.
     */
    private fun generateLine(charSequence: CharSequence):CharSequence{
        return RichText()
                .append('•')
                .append(charSequence)
                .append('\n')
    }
}
