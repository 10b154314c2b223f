/*
 * A dismissable bottom banner that shows a user's avatar, frame and name through data binding,
 * plus a follow button model. Assigning `viewModel` wires its cancel callback to hide the view for
 * good and adds a follow listener that fades the banner out a few seconds after a successful
 * follow. `show()` honours that dismissal, while `hide()` only hides and leaves later `show()`
 * calls working.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import com.talderex.book.reader.databinding.ViewUserHomeBottomInfoBinding
import com.talderex.book.reader.entity.UserProfile
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.libs._AnimationListener

class UserHomeBottomInfoView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Inflated and attached to this view as a property initializer, so it runs after whichever
     * constructor was used.
     */
    private val binding = ViewUserHomeBottomInfoBinding.inflate(LayoutInflater.from(context), this, true)


    fun show() {
        // After cancel has set `dismissed`, this class never clears it, so the banner stays
        // hidden.
        if (!dismissed) {
            visible()
        }
    }

    fun hide() {
        gone()
    }

    private var dismissed = false

    var viewModel: ViewModel? = null
        set(value) {
            // A null assignment skips all wiring and the binding update but is still stored below;
            // each non-null assignment appends another follow listener to the shared callback
            // list.
            value?.apply {
                onCancelCallback = {
                    dismissed = true
                    gone()
                }

                // 关注成功 3 秒后淡出隐藏
                followButtonViewModel.callbackList.add { followerName, isFollow ->
                    if (isFollow) {
                        // Timeline after a follow: wait 3000 ms, fade alpha 1 to 0 over 500 ms,
                        // then `gone()`; `fillAfter = false` lets the alpha snap back, which is
                        // hidden because the view is already gone.
                        postDelayed({
                            AlphaAnimation(1f, 0f).apply {
                                fillAfter = false
                                duration = 500
                                setAnimationListener(_AnimationListener().apply {
                                    onAnimationEnd {
                                        this@UserHomeBottomInfoView.gone()
                                    }
                                })
                                this@UserHomeBottomInfoView.startAnimation(this)
                            }
                        }, 3000)
                    }
                }

                binding.viewModel = value
            }

            field = value
        }

    data class ViewModel(
        val followButtonViewModel: FollowButton.ViewModel,
        val userProfile: UserProfile
    ) {
        val avatar: String = userProfile.avatar
        val avatarFrame = userProfile.avatar_frame
        val name: String = userProfile.name

        /**
         * Stays a no-op until the view's `viewModel` setter replaces it.
         */
        var onCancelCallback: (View) -> Unit = {}

        fun onClickCancel(view: View) {
            onCancelCallback.invoke(view)
        }
    }
}
