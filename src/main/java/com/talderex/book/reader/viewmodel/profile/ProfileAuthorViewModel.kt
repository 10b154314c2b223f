/*
 * Exposes one works agent's profile card to data binding. The constructor copies the agent's name,
 * avatar, follow state, works count and latest-update info into ObservableFields once. The follow
 * label and button-enabled fields register isSubscribed as a dependency, so bindings re-read them
 * when it changes. Clicks lead to follow or unfollow calls on worksAgentRepo, a confirmation
 * dialog before unfollowing, or the all-works and latest-works screens. The ImageSharable hooks
 * toggle enableSubscribe, which the subscribe-button visibility getter reads.
 */
package com.talderex.book.reader.viewmodel.profile

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.talderex.book.reader.R
import com.talderex.book.reader.activity.ProfileActivity
import com.talderex.book.reader.entity.WorksAgent
import com.talderex.book.reader.extension.doAsync
import com.talderex.book.reader.extension.nop
import com.talderex.book.reader.extension.toVisibility
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.AlertDialogFragment
import com.talderex.book.reader.fragment.WorksAgentFragment
import com.talderex.book.reader.fragment.share.ImageSharable
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.repo.worksAgentRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.util.ToastUtils

class ProfileAuthorViewModel(
        val agent: WorksAgent,
        val titleViewModel: ColumnModuleTitleViewModel,
        val isInPreview: Boolean = false
) : ViewModel(), ImageSharable {

    val authorName: ObservableField<String>
    val authorAvatar: ObservableField<String>

    val isSubscribed: ObservableField<Boolean>
    val isSubscribeBtnEnabled: ObservableField<Boolean>

    val isWorksAuthor: ObservableField<Boolean>
    /**
     * Plain var, not observable; read on every get of subscribeButtonVisibility and toggled by
     * beforeImageCreated and restore.
     */
    var enableSubscribe = true
    val subscribeText: ObservableField<CharSequence>
    val subscribeButtonVisibility: ObservableField<Int>

    val allWorksCount: ObservableField<String>

    /**
     * Computed once from the agent, and empty when there is no latest works; declared above init
     * so it is already set when latestWorksTime reads it.
     */
    private val timeText = if (agent.lastUpdateWorks != null)
        (DateUtils.formatPrettyDate(agent.lastUpdateWorks?.update_time) + " 更新" ?: "")
    else ""

    val latestWorksTime: ObservableField<String>
    val latestWorksTitle: ObservableField<String>
    val latestWorksVisibility: ObservableField<Int>

    init {
        authorName = ObservableField<String>().apply {
            set(agent.name)
        }

        authorAvatar = ObservableField<String>().apply {
            set(agent.avatar)
        }

        isSubscribed = ObservableField<Boolean>().apply {
            set(agent.isFollowed)
        }

        // Passing isSubscribed as a dependency makes this field notify whenever isSubscribed
        // changes, but its stored value changes only through set. It starts as the inverse of the
        // follow state.
        isSubscribeBtnEnabled = object : ObservableField<Boolean>(isSubscribed) {}.apply {
            set(!agent.isFollowed)
        }

        isWorksAuthor = ObservableField<Boolean>().apply {
            set(true)
        }

        // get is overridden, so the label is rebuilt from isSubscribed on every read rather than
        // taken from the stored value.
        subscribeText = object : ObservableField<CharSequence>(isSubscribed) {
            override fun get(): CharSequence = subsText()
        }.apply {
            set(subsText())
        }

        // Hidden for the user's own agent and while an image is being created
        subscribeButtonVisibility = object : ObservableField<Int>(View.GONE) {
            // The constructor's GONE is never returned; each read compares the signed-in user's
            // agent id with this agent's id and checks enableSubscribe.
            override fun get(): Int {
                return if (userRepo.userInfo.agent?.id == agent.id || !enableSubscribe) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }

        allWorksCount = ObservableField<String>().apply {
            set(agent.worksCount.toString())
        }

        latestWorksTime = ObservableField<String>().apply {
            set(timeText)
        }

        latestWorksTitle = ObservableField<String>().apply {
            set(agent.lastUpdateWorks?.title ?: "")
        }

        latestWorksVisibility = ObservableField<Int>().apply {
            set((agent.lastUpdateWorks != null).toVisibility())
        }
    }

    private fun subsText(): CharSequence {
        // The == true check treats a null follow state as not followed, which gives the
        // icon-plus-follow label.
        return if (isSubscribed.get() == true) {
            Res.getString(R.string.btn_followed)
        } else {
            // The add icon has a vertical offset ratio of -0.1f and is followed by a space, then
            // the follow string.
            RichText()
                    .appendIcon(IconFontSpan(R.drawable.v_add).verticalOffsetRatio(-0.1f))
                    .append(' ').append(R.string.btn_follow)
        }
    }

    fun onClickAllWorks(view: View) {
        // The works list receives this agent's id under key_agent_id.
        WorksAgentFragment().withArguments(
                "key_agent_id" to agent.id
        ).showAsActivity(view)
    }

    fun onFollowBtnClicked(view: View) {
        // A null follow state also takes the follow branch.
        if (isSubscribed.get() == true) {
            showUnFollowDialog(agent)
        } else {
            followAgent(agent)
        }
    }

    private fun showUnFollowDialog(agent: WorksAgent) {
        AlertDialogFragment.Builder()
                .setMessage(R.string.dialog_msg_unfollow_author)
                .setPositiveButton(R.string.btn_confirm_unfollow) { _, _ ->
                    unFollowAgent(agent)
                }
                .setNegativeButton(R.string.btn_continue_following, { _, _ -> nop })
                .create()
                .show()
    }

    private fun followAgent(agent: WorksAgent) {
        // The button is disabled before the request starts. In this class, only the first lambda
        // below turns it back on.
        isSubscribeBtnEnabled.set(false)
        doAsync({
            // The first lambda shows whatever it receives as a toast and re-enables the follow
            // button.
            ToastUtils.showToast(it)
            isSubscribeBtnEnabled.set(true)
        }) {
            worksAgentRepo.follow(agent.id)
        }
    }

    /**
     * Private and reached only from the dialog's positive button; unlike followAgent, it leaves
     * isSubscribeBtnEnabled untouched.
     */
    private fun unFollowAgent(agent: WorksAgent) {
        doAsync({
            ToastUtils.showToast(it)
        }) {
            worksAgentRepo.unFollow(agent.id)
        }
    }

    fun onClickLatestWorks(view: View) {
        // Does nothing when the agent has no latest works.
        val works = agent.lastUpdateWorks ?: return
        ProfileActivity().from(view).open(works.id)
    }

    override fun beforeImageCreated() {
        // subscribeButtonVisibility reports GONE on its next read; restore sets this back to true.
        enableSubscribe = false
    }

    override fun restore() {
        enableSubscribe = true
    }
}
