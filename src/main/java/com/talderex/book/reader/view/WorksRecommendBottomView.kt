/*
 * Bottom bar for a works recommendation screen that inflates its data-binding layout with a fresh
 * ViewModel and mirrors isUpVoted onto the like control. It forwards reply, like and
 * create-or-mine taps to callback properties that default to no-ops. Construction needs an
 * attached activity to act as the LiveData lifecycle owner. update later chooses the button type
 * and its label.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.IntDef
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewWorksRecommendBinding
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.getAttachedActivity
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.onClick
import com.talderex.book.reader.util.Res
import org.jetbrains.anko.textColor

class WorksRecommendBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout is added to this view; the ViewModel is set
     * here so that update can write through binding.viewModel.
     */
    var binding =
        ViewWorksRecommendBinding.inflate(LayoutInflater.from(context), this, true).apply {
            this.viewModel = ViewModel()
        }

    var onReply: () -> Unit = {}

    var onLike: () -> Unit = {}

    var onDislike: () -> Unit = {}

    var onCreateOrGotoMineWorksRecommend: () -> Unit = {}

    /**
     * Nothing in this view writes this value, so the like label changes only when an owner of the
     * view sets it.
     */
    var isUpVoted: MutableLiveData<Boolean> = MutableLiveData(false)


    data class ViewModel(
        val type: ObservableField<Int> = ObservableField(),
        val recommendListButtonText: ObservableField<String> = ObservableField("")
    )

    @IntDef(Type.TYPE_DETAIL, Type.TYPE_CREATE, Type.TYPE_GOTO_MINE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type {
        companion object {
            const val TYPE_DETAIL = 0
            const val TYPE_CREATE = 1
            const val TYPE_GOTO_MINE = 2
        }
    }

    init {
        binding.titleReply.onClick {
            onReply()
        }
        // The !! throws during construction if no activity is found. The observer is tied to that
        // activity's lifecycle and swaps label, themed color and checked state on each value.
        isUpVoted.observe(getAttachedActivity()!!) {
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
        }
        binding.titleLike.onClick {
            // A true value picks onDislike, and false or null picks onLike; both are invoked
            // inside the doAsync block rather than directly in the click handler.
            doAsync {
                if (isUpVoted.value == true) {
                    onDislike()
                } else {
                    onLike()
                }
            }
        }
        binding.containerCreateMine.onClick {
            onCreateOrGotoMineWorksRecommend()
        }

    }

    fun update(@Type type: Int) {
        // TYPE_DETAIL has no branch, so the button text keeps whatever an earlier call set. The
        // type is stored afterwards in every case, including values outside the IntDef.
        when (type) {
            Type.TYPE_CREATE -> {
                binding.viewModel?.recommendListButtonText?.set(Res.getString(R.string.action_create_works_recommend))
            }
            Type.TYPE_GOTO_MINE -> {
                binding.viewModel?.recommendListButtonText?.set(Res.getString(R.string.action_goto_my_works_recommend))
            }
        }
        binding.viewModel?.type?.set(type)
    }

}
