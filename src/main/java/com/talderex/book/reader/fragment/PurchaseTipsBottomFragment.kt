/*
 * Bottom sheet telling the user that a work can be read or heard free as a member, while still
 * offering to buy it. Callers must call bindWorks before the sheet's view is created, because
 * onViewCreated reads the stored works and callback to pick the artwork and title and to wire the
 * purchase button.
 */
package com.talderex.book.reader.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.talderex.book.reader.R
import com.talderex.book.reader.entity.BaseWorks
import com.talderex.book.reader.fragment.base.BaseBottomSheetDialogFragment
import com.talderex.book.reader.widget.TextView

class PurchaseTipsBottomFragment : BaseBottomSheetDialogFragment() {
    init {
        setTransparent(true)
    }

    private var worksData: BaseWorks? = null
    private var ivClose: ImageView? = null
    private var ivBackground: ImageView? = null
    private var tvTitle: TextView? = null
    private var tvPurchase: TextView? = null
    private var tvCancel: TextView? = null
    private var callback: (() -> Unit)? = null

    /**
     * Returns this so the call can be chained with other calls on the sheet.
     */
    fun bindWorks(works: BaseWorks, call: () -> Unit): PurchaseTipsBottomFragment {
        worksData = works
        callback = call
        return this
    }

    override fun onCreateDialogContentView(): View {
        val contentView = LayoutInflater.from(context).inflate(R.layout.frag_bottom_purchase_tips, null)
        ivClose = contentView.findViewById(R.id.iv_close)
        ivBackground = contentView.findViewById(R.id.iv_background)
        tvTitle = contentView.findViewById(R.id.tv_title)
        tvPurchase = contentView.findViewById(R.id.tv_purchase)
        tvCancel = contentView.findViewById(R.id.tv_cancel)
        return contentView
    }

    override fun onViewCreated() {
        super.onViewCreated()
        ivClose?.setOnClickListener {
           hide()
        }
        tvCancel?.setOnClickListener {
            hide()
        }
        // Without bound works only close and cancel are wired: purchase gets no listener and the
        // title keeps its layout text.
        worksData ?: return
        tvPurchase?.setOnClickListener {
            // Runs the caller's purchase action before closing the sheet.
            callback?.invoke()
            hide()
        }

        when {
            // A bundle is checked first, so an audio bundle still gets the bundle artwork and
            // title.
            worksData!!.isBundle -> {
                ivBackground?.setImageResource(R.drawable.purchase_tips_repeat)
                tvTitle?.text = "套装内有作品为会员书\n可免费在线阅读"
            }
            worksData?.isAudio == true -> {
                ivBackground?.setImageResource(R.drawable.purchase_tips_single)
                // Audio works pick the title from the VIP-can-read state and also change the
                // cancel label.
                tvTitle?.text = if (worksData?.isVipCanReadState() == true) "本书为会员书，可免费收听" else "本书为会员限免书，可免费收听"
                tvCancel?.text = "返回收听"
            }
            else -> {
                ivBackground?.setImageResource(R.drawable.purchase_tips_single)
                // Text works choose between the limited-free and regular member title by the
                // current user's limited-VIP state.
                if (worksData!!.isLimitedVipCanReadStateForMe()) {
                    tvTitle?.text = "本书为会员限免书，可免费在线阅读"
                } else {
                    tvTitle?.text = "本书为会员书，可免费在线阅读"
                }
            }
        }
    }

    override fun getHideNaviBar(): Boolean {
        return false
    }
}
