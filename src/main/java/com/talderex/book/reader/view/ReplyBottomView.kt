/*
 * Drives a reply and like bar: tapping reply calls onReply, and the like label follows isUpVoted.
 * Changes to isUpVoted are observed with the attached activity as lifecycle owner and switch the
 * label between "已赞" and "点赞", changing its colour and checked state. Tapping like never changes
 * isUpVoted itself; inside doAsync it calls onDislike when currently up-voted and onLike
 * otherwise. Callers must set isUpVoted to refresh the label.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewReplyButtonBinding
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getAttachedActivity
import com.talderex.book.reader.extension.getThemedColor
import org.jetbrains.anko.textColor

class ReplyBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var binding: ViewReplyButtonBinding =
        ViewReplyButtonBinding.inflate(LayoutInflater.from(context), this, true)

    var onReply: () -> Unit = {}
    var onLike: () -> Unit = {}
    var onDislike: () -> Unit = {}
    var isUpVoted: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        binding.titleReply.setOnClickListener {
            onReply()
        }
        // The view must sit inside an activity, whose lifecycle limits when the observer receives
        // updates.
        getAttachedActivity()!!.let { activity ->
            isUpVoted.observe(activity, {
                if (it) {
                    binding.likeCtv.apply {
                        text = "已赞"
                        textColor = getThemedColor(R.attr.gray_a6a6a6)
                        isChecked = true
                    }

                } else {
                    binding.likeCtv.apply {
                        text = "点赞"
                        textColor = getThemedColor(R.attr.gray_black_333333)
                        isChecked = false
                    }
                }
            })
        }

        binding.titleLike.setOnClickListener {
            doAsync {
                // Comparing with true makes a null value act like false, so a null state leads to
                // onLike.
                if (isUpVoted.value == true) {
                    onDislike()
                } else {
                    onLike()
                }
            }
        }
    }
}
