/*
 * Styles a button to show follow, followed, mutual-follow or disabled-follow states, and pairs it
 * with a ViewModel that carries out taps. The view methods each rebuild the text (icon spans plus
 * a string resource), the background and the text colour, so whichever runs last decides the look.
 * In the ViewModel, a tap either follows right away or first asks for confirmation in a bottom
 * sheet and then unfollows. Either way the network call runs through doAsync, and then on the UI
 * thread followedByMe is updated and every entry in callbackList is told the new state.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.databinding.ObservableField
import com.talderex.book.reader.R
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.extension.uiThread
import com.talderex.book.reader.fragment.GeneralBottomFragment
import com.talderex.book.reader.fragment.GeneralBottomInnerFragment
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils
import com.talderex.book.reader.widget.Button
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textColor

class FollowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    Button(context, attrs, defStyle) {
    init {
        this.gravity = Gravity.CENTER
    }

    /**
     * Default for update's hasIcon argument; it only hides the check icon of the followed state,
     * while the follow state always shows the plus icon.
     */
    var hasIcon = true

    fun update(followed: Boolean, hasIcon: Boolean = this.hasIcon) {
        if (followed) {
            // The icon size tracks the text size: a 13dp text gets a 14dp check icon, and any
            // other size gets 10dp.
            val iconSize = if (this.textSize == 13.dpF) {
                14.dpF
            } else {
                10.dpF
            }
            text = RichText()
                .append('\u200B')
                .appendIconIf(
                    hasIcon,
                    IconFontSpan(R.drawable.v_check).setCustomSize(iconSize, iconSize)
                        .useOriginalColor().paddingRight(5.dp).setDrawOnCenter(true)
                )
                .append(R.string.btn_followed)
            backgroundDrawable = this.getThemedDrawable(R.drawable.bg_btn_round_corner_90_container_disabled)
            textColor = getThemedColor(R.attr.text_text_disabled)
        } else {
            text = RichText()
                .append('\u200B')
                .appendIcon(
                    IconFontSpan(R.drawable.ic_add).setCustomSize(9.5f.dp, 9.5f.dp)
                        .color(R.color.white).paddingRight(5.dp)
                        .setDrawOnCenter(true)
                )
                .append(R.string.btn_follow)
            backgroundDrawable = this.getThemedDrawable(R.drawable.bg_semantic_primary_round_corner_90)
            textColor = Res.getColor(R.color.white)
        }
    }

    /**
     * Restyles only when set to true; setting false just stores the flag and leaves the current
     * look, so a later update() call is what restores follow/followed styling.
     */
    var is_mutual_followed = false
        set(value) {
            if (value) {
                text = RichText()
                    .append('\u200B')
                    .append(R.string.btn_mutual_followed)
                backgroundDrawable = this.getThemedDrawable(R.drawable.bg_btn_round_corner_90_container_disabled)
                textColor = getThemedColor(R.attr.text_text_disabled)
            }
            field = value
        }

    /**
     * False does nothing here, and the look only returns to normal after update() runs again.
     */
    fun disableFollow(disable: Boolean) {
        if (disable) {
            text = RichText()
                .append('\u200B')
                .appendIcon(
                    IconFontSpan(R.drawable.ic_add).setCustomSize(9.5f.dp, 9.5f.dp)
                        .colorInt(getThemedColor(R.attr.text_text_disabled)).paddingRight(5.dp)
                        .setDrawOnCenter(true)
                )
                .append(R.string.btn_follow)
            backgroundDrawable =
                this.getThemedDrawable(R.drawable.bg_btn_round_corner_90_container_disabled)
            textColor = getThemedColor(R.attr.text_text_disabled)
        }
    }

    /**
     * followedByMe and mutual_followed start unset (null), so the first tap takes the follow
     * branch; disable starts false and showFollowButton starts true.
     */
    data class ViewModel(
        val followedByMe: ObservableField<Boolean> = ObservableField(),
        val mutual_followed: ObservableField<Boolean> = ObservableField(),
        val disable: ObservableField<Boolean> = ObservableField<Boolean>().apply { set(false) },
        val showFollowButton: ObservableField<Boolean> = ObservableField<Boolean>().apply { set(true) },
        var userId: Int, var callBack: (userId: Int, followedByMe: Boolean) -> Unit = { _, _ -> }
    ) {
        // Every callback here is notified after the follow state changes
        val callbackList: MutableList<(userId: Int, followedByMe: Boolean) -> Unit> =
            mutableListOf(callBack)

        // Whom a tap follows (true) or unfollows; a user by default, an author's row sets its own
        var follow: (userId: Int, follow: Boolean) -> Unit =
            { id, f -> if (f) userRepo.followUser(id) else userRepo.unFollowUser(id) }

        // When already followed, the unfollow only runs after the user confirms in the bottom
        // sheet; otherwise the follow starts at once. The first lambda passed to doAsync shows a
        // network-error toast, and followedByMe plus the callbacks are only updated inside
        // uiThread after follow() returns.
        fun onClickFollow(view: View) {
            if (followedByMe.get() == true) {
                showCancelFollow(view) {
                    doAsync({
                        ToastUtils.showToast(R.string.toast_failed_network_error)

                    }) {
                        follow(userId, false)
                        uiThread {
                            followedByMe.set(false)
                            callbackList.forEach { it.invoke(userId, false) }
                        }
                    }
                }
            } else {
                doAsync({
                    ToastUtils.showToast(R.string.toast_failed_network_error)

                }) {
                    follow(userId, true)
                    uiThread {
                        followedByMe.set(true)
                        callbackList.forEach { it.invoke(userId, true) }
                    }
                }
            }
        }

        // Only the primary button runs callBack before dismissing the sheet; the secondary button
        // just dismisses, so nothing changes.
        private fun showCancelFollow(view: View, callBack:()->Unit = {}){
            val fragment=GeneralBottomInnerFragment()
            fragment.setTitle("确定不再关注吗？")
            fragment.addView("确定", GeneralBottomInnerFragment.ButtonType.Primary){
                callBack.invoke()
                fragment.dismissBottomSheetFragment()
            }
            fragment.addView("取消", GeneralBottomInnerFragment.ButtonType.Secondary){
                fragment.dismissBottomSheetFragment()
            }
            val bottomSheet=GeneralBottomFragment().setPrimaryFragment(fragment)
            bottomSheet.show(view)

        }
    }
}
