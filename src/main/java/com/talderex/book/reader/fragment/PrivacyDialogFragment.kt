/*
 * Shows a bottom-sheet consent dialog for the privacy policy and picks one of two title and body
 * pairs from firstOpen. The body is rich text with two clickable spans, each opening a web page
 * through an ACTION_VIEW intent. The accept and reject buttons each dismiss the sheet, record the
 * outcome in AgreementRepo, run the caller's callback and then send an analytics event. Callers
 * must set firstOpen and both callbacks before the content view is created, because they are read
 * at that point.
 */
package com.talderex.book.reader.fragment

import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import com.talderex.book.reader.R
import com.talderex.book.reader.constant.screenHeightPx
import com.talderex.book.reader.databinding.ViewReadPrivacyDialogBinding
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.repo.AgreementRepo
import com.talderex.book.reader.span.LinkTextSpan
import com.talderex.book.reader.util.Analysis
import com.talderex.book.reader.util.JsonUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText

class PrivacyDialogFragment: BaseBottomSheetDialogFragment() {
    init {
        setTransparent(true)
    }

    private var binding: ViewReadPrivacyDialogBinding? = null

    override fun getClickOutsideClose(): Boolean = false

    /**
     * Both callbacks default to no-op lambdas, so the button handlers can call them without
     * checking whether a caller set them.
     */
    var onPositiveClick: () -> Unit = {}
    var onNegativeClick: () -> Unit = {}
    /**
     * Read only in onCreateDialogContentView: true selects the first-run texts, false selects the
     * policy-update texts.
     */
    var firstOpen: Boolean = true

    private val privacyTitleFirstOpen by lazy {
        Res.getString(R.string.privacy_dialog_title)
    }

    /**
     * Built lazily, so the spanned text is created once per fragment instance; its link spans call
     * back into this fragment.
     */
    private val privacyContentFirstOpen by lazy {
        RichText()
                .append("青禾书城深知个人信息（含个人敏感信息）对你的重要性，并会全力保护你的个人信息安全。\n")
                .append("我们致力于维持你对我们的信任，恪守以下原则，保护你的个人信息：权责一致原则、目的明确原则、选择同意原则、最少够用原则、公开透明原则、确保安全原则、主体参与原则。\n")
                .append("为向你提供更精准、更符合你个性化需求的作品，在你使用青禾书城的过程中，我们会根据你的网络信息（IP 地址、接入网络的方式、SIM 卡信息）、设备信息（用户标识 ID、硬件序列号、设备 MAC 地址、IMEI、Android ID、MEID、OAID、操作系统的设置信息、设备硬件信息、应用安装列表），通过算法等自动化决策机制分析形成间接用户画像。\n")
                .append("你可以通过阅读完整的《")
                .appendPrivacyLink()
                .append("》来了解详细信息。在使用青禾书城 App 的各项服务前，请仔细阅读本政策，并做出你认为适当的选择。青禾书城承诺，我们将按业界成熟的安全标准，采取相应的安全保护措施来保护你的个人信息。\n")
                .append("如果你拒绝前述政策，可点击「不同意」后进入「")
                .appendReadonlyModeLink()
                .append("」。")
    }

    private val privacyTitleAgreementUpdated by lazy {
        "青禾书城隐私政策更新"
    }

    private val privacyContentAgreementUpdated by lazy {
        RichText()
                .append("为完善对用户个人信息的保护，我们根据最新的监管要求更新了《")
                .appendPrivacyLink()
                .append("》的内容，该隐私政策自发布之日起生效，请您务必审慎阅读该隐私政策的全部条款。\n")
                .append("如您点击「同意」即表示您已阅读、理解并同意以上政策的全部内容。\n")
                .append("如果你拒绝前述政策，可点击「不同意」后进入「")
                .appendReadonlyModeLink()
                .append("」。")
    }

    override fun onStart() {
        super.onStart()
        // The sheet must not be swiped away without a choice
        behavior?.isHideable = false
    }

    override fun onCreateDialogContentView(): View {
        binding = ViewReadPrivacyDialogBinding.inflate(LayoutInflater.from(context), null, false)

        binding?.contentScroller?.layoutParams?.apply {
           // Fixes the scroller at 40% of the screen height, so a 2000 px screen gives 800 px and
           // longer text scrolls inside it.
           height = (screenHeightPx * .4f).toInt()
        }
        binding?.contentScroller?.requestLayout()

        binding?.tvTitle?.text = when {
            (firstOpen) -> privacyTitleFirstOpen
            else -> privacyTitleAgreementUpdated
        }
        binding?.tvContent?.text = when {
            (firstOpen) -> privacyContentFirstOpen
            else -> privacyContentAgreementUpdated
        }
        // Without LinkMovementMethod, the LinkTextSpan regions would show their colour but would
        // not receive clicks.
        binding?.tvContent?.movementMethod = LinkMovementMethod.getInstance()
        binding?.positive?.setOnClickListener {
            onAccepted()
        }
        binding?.negative?.setOnClickListener {
            onRejected()
        }

        track(EVENT_SHOW)
        // The binding was assigned at the top of this method, so it is non-null here.
        return binding!!.root
    }

    /**
     * The repository is updated before onPositiveClick runs, so the callback already sees the
     * agreement as accepted.
     */
    private fun onAccepted() {
        dismiss()
        AgreementRepo.agreementAccepted()
        onPositiveClick()
        track(EVENT_ACCEPT)
    }

    /**
     * Records only that the agreement was seen, not that it was accepted, and then hands control
     * to onNegativeClick.
     */
    private fun onRejected() {
        dismiss()
        AgreementRepo.agreementChecked()
        onNegativeClick()
        track(EVENT_DENIED)
    }

    /**
     * Written as an extension that returns the same RichText through apply, so it can sit inside
     * the append chain.
     */
    private fun RichText.appendPrivacyLink() = apply {
        appendWithSpans(
            "青禾书城隐私政策", object : LinkTextSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "https://qinghe-books.example/privacy"
                                    + "?view=app"
                        )
                    )
                )
                // Logged after the browser intent is started; the read-only mode link sends no
                // event.
                track(EVENT_READ_PRIVACY)
            }
        }.setLinkColor(R.color.semantic_primary)
        )
    }

    private fun RichText.appendReadonlyModeLink() = apply {
        appendWithSpans(
            "仅浏览模式", object : LinkTextSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            "https://qinghe-books.example/app/readonlymode"
                                    + "?view=app"
                        )
                    )
                )
            }
        }.setLinkColor(R.color.semantic_primary)
        )
    }

    /**
     * Every event goes under the same name with step "1"; linkedMapOf keeps the keys in order,
     * event first and then step.
     */
    private fun track(eventName: String) {
        Analysis.sendEventWithExtra(
            "privacy_dialog", null, JsonUtils.toJsonObj(
                linkedMapOf(
                    "event" to eventName,
                    "step" to "1"
                )
            )
        )
    }

    companion object {
        const val EVENT_SHOW = "show"
        const val EVENT_ACCEPT = "accept"
        const val EVENT_DENIED = "denied"
        const val EVENT_READ_PRIVACY = "read_privacy"
    }
}
