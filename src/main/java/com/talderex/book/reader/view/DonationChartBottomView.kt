/*
 * Shows the viewer's own donation ranking under a donation chart, together with a button to
 * donate. The binding is inflated when the view is constructed. Assigning myRanking fills in the
 * avatar, name, flower count and rank. The button builds VoteAndDonateFragment from worksId,
 * chapterId and onClose when it is clicked, so these can be set at any point before the click. As
 * an ImageSharable, the bar hides itself before a share image is made and shows again on restore.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewBottomDonationBinding
import com.talderex.book.reader.entity.DonationInfo
import com.talderex.book.reader.extension.applyElevation
import com.talderex.book.reader.extension.applyShadow
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.inflator
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.fragment.VoteAndDonateFragment
import com.talderex.book.reader.fragment.share.ImageSharable
import com.talderex.book.reader.widget.ButtonRed

class DonationChartBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), ImageSharable {

    private val binding = ViewBottomDonationBinding.inflate(inflator(this), this, true)

    var worksId = 0
    var chapterId = 0
    var myRanking: DonationInfo? = null
        set(value) {
            // A null ranking is ignored, so the previous ranking stays on screen.
            if (value == null) {
                return
            }
            field = value
            binding.avatar.displayAvatar(value.donator.avatar)
            binding.userName.text = value.donator.name
            // Integer division by 100: an amount of 350 is shown as 3 flowers.
            binding.donateNumber.text = "已送 ${value.amount / 100} 朵"
            // A rank of 0 is shown as "-"; any other value is shown as it is.
            binding.myDonateRank.text = "" + (if (value.index != 0) value.index else "-")
        }

    var onClose: () -> Unit = {}

    init {
        params {
            clipChildren = false
            widthMatchParent()
        }
        isClickable = true

        findViewById<ButtonRed>(R.id.donate_bt)!!.apply {
            applyElevation(3.dpF)
            setOnClickListener {
                // worksId, chapterId and onClose are read here at click time, not when the
                // listener is set.
                VoteAndDonateFragment(worksId, onClose, chapterId).onlyFlower().withoutDonateChart().show(this)
            }
        }

        applyShadow(10)
    }

    override fun beforeImageCreated() {
        gone()
    }

    override fun restore() {
        visible()
    }

    fun setDonateInfo(text: String) {
        // The safe call skips the update when the binding has no donateInfo view in the inflated
        // layout.
        binding.donateInfo?.text = text
    }
}
