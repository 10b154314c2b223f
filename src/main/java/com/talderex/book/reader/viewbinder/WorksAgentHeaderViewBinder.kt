/*
 * Binds a works-agent header row in a multitype RecyclerView list: avatar, description, publish
 * count, home-page link, promotions, a two-tag sort selector and a follow button. A full bind runs
 * bindAgent(WorksAgent). A bind whose first payload is an AuthorFollowStatusChangedEvent redraws
 * only the follow button through bindAgent(WorksAgent, Boolean). The follow callback is set once
 * on the binder and shared by all its holders, while sort changes go to onChangeListener and are
 * written back into the item.
 */
package com.talderex.book.reader.viewbinder

import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewWorksAgentBinding
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.entity.WorksAgent
import com.talderex.book.reader.event.AuthorFollowStatusChangedEvent
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.UserHomePageFragment
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.view.HighlightTagsContainerView
import com.drakeet.multitype.ItemViewBinder

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.textColor

@Suppress("UNCHECKED_CAST")
class WorksAgentHeaderViewBinder(
    var onChangeListener: HighlightTagsContainerView.OnChangeListener? = null
) : ItemViewBinder<WorksAgent, WorksAgentHeaderViewBinder.WorksAgentHeaderViewHolder>()
{

    /**
     * Shared by every holder this binder creates. Until registerFollowBtnCallback is called it is
     * null, and a follow click then only updates the item.
     */
    private var agentFollowCallback: WorksAgentHeaderViewCallback? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) : WorksAgentHeaderViewHolder
    {
        val binding = ViewWorksAgentBinding.inflate(inflater, parent, false)
        return WorksAgentHeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder : WorksAgentHeaderViewHolder, item: WorksAgent) {
        holder.bindAgent(item)
    }

    override fun onBindViewHolder(holder: WorksAgentHeaderViewHolder, item: WorksAgent, payloads: List<Any>) {
        // A first payload that is an AuthorFollowStatusChangedEvent redraws just the follow button
        // with the event's followed flag. Any other non-empty payload leaves the row untouched,
        // and an empty list goes to the base class's bind.
        if (payloads.isNotEmpty()) {
            if (payloads[0] is AuthorFollowStatusChangedEvent) {
                holder.bindAgent(item, (payloads[0] as AuthorFollowStatusChangedEvent).followed)
            }
        } else {
            super.onBindViewHolder(holder, item, payloads)
        }
    }

    inner class WorksAgentHeaderViewHolder(binding: ViewWorksAgentBinding) : RecyclerView.ViewHolder(binding.root),
        Dividerable {

        private val agentBinding: ViewWorksAgentBinding = binding

        /**
         * Draws the button for the given state: a check icon with gray text and background when
         * followed, and a plus icon with white text on a blue background otherwise.
         */
        private fun initFollowBtn(t: WorksAgent, followed: Boolean) {
            if (followed) {
                agentBinding.btnFollowAgent.text = RichText()
                    .appendIcon(IconFontSpan(R.drawable.v_check).useOriginalColor())
                    .append(' ')
                    .append(R.string.btn_followed)
                agentBinding.btnFollowAgent.textColor = itemView.getThemedColor(R.attr.gray_a6a6a6)
                agentBinding.btnFollowAgent.backgroundDrawable =
                    itemView.getThemedDrawable(R.drawable.bg_theme_gray50_round_corner_90)

            } else {
                agentBinding.btnFollowAgent.text = RichText()
                    .appendIcon(IconFontSpan(R.drawable.v_add).verticalOffsetRatio(-0.1f))
                    .append(' ')
                    .append(R.string.btn_follow)
                agentBinding.btnFollowAgent.textColor = Res.getColor(R.color.white)
                agentBinding.btnFollowAgent.backgroundDrawable =
                    itemView.getThemedDrawable(R.drawable.selector_theme_blue_btn_bg_with_disable_90)
            }

            // Hidden for the current user's own entry and for any agent that is not an original
            // author, whatever the followed state.
            agentBinding.btnFollowAgent.isVisible = !userRepo.isMe(t.user_id) && t.isOriginAuthor()

            agentBinding.btnFollowAgent.setOnClickListener {
                // Stamps the state the button was drawn with onto the item before the callback
                // runs, so the callback sees the state shown at click time.
                t.isFollowed = followed
                agentFollowCallback?.onFollowBtnClicked(t)
            }
        }

        fun bindAgent(t: WorksAgent, followed: Boolean) {
            initFollowBtn(t, followed)
        }

        fun bindAgent(t: WorksAgent) {
            agentBinding.agent = t
            // The avatar is shown again on every full bind; only agencies hide it. The layout
            // binding displays the agent's avatar, so no branch is needed for other types.
            agentBinding.agentAvatar.isVisible = true
            // Publishers also hide the bird logo, type 3 only displays the avatar, and agencies
            // hide it. Because when stops at the first match, a publisher that is also an agency
            // keeps its avatar.
            when {
                t.isPublisher -> {
                    agentBinding.agentAvatar
                        .displayAvatar(t.avatar)
                        .setShowBirdLogo(false)
                }

                t.type == 3 -> {
                    agentBinding.agentAvatar
                        .displayAvatar(t.avatar)
                }

                t.isAgency -> {
                    agentBinding.agentAvatar.gone()
                }
            }
            agentBinding.agentInfo.text = RichText().append(t.description)

            // Non-authors get the agent string at 14 dp through a span, and original authors get
            // the plain author string; both are formatted with worksCount.
            agentBinding.agentPublishCount.text = if (!t.isOriginAuthor()) {
                    RichText().appendWithSpans(
                        Res.getString(R.string.agent_publish_info, t.worksCount),
                        AbsoluteSizeSpan(14.getDp())
                    )
                } else {
                    Res.getString(R.string.author_publish_info, t.worksCount)

            }

            val goToUserHomePage = agentBinding.goToUserHomePage
            // Shown only for original authors; a tap opens the user home page as an activity, with
            // the agent's user_id as its argument.
            goToUserHomePage.isVisible = t.isOriginAuthor()
            goToUserHomePage.text = RichText()
                .append(Res.getString(R.string.user_home_page))
                .appendIcon(
                    IconFontSpan(R.drawable.v_arrow_right)
                        .color(goToUserHomePage.getThemedColor(R.attr.blue_black_3e4347))
                        .ratio(1.2f)
                        .setDrawOnCenter(true)
                )
            goToUserHomePage.setOnClickListener {
                UserHomePageFragment()
                    .withArguments(
                        UserHomePageFragment.KEY_USER_ID to t.user_id
                    )
                    .showAsActivity(itemView)
            }

            agentBinding.promotions.data = t.promotionEventList
            // The promotion data is assigned on every bind, but the container shows only for
            // publishers with a non-empty list; a null list counts as empty.
            agentBinding.promotionContainer.showIf(
                t.isPublisher && !t.promotionEventList.isNullOrEmpty()
            )

            // Two fixed sort tags with ids 0 and 1 are rebuilt on every bind. The selection is
            // passed below as t.checked in string form, so 1 becomes "1".
            val sortData = ArrayList<Tag>().apply {
                add(Tag().apply {
                    id = 0
                    title = "最热"
                    type = "sort"
                })
                add(Tag().apply {
                    id = 1
                    title = "最新上架"
                    type = "sort"
                })
            }
            agentBinding.sort.currentCheckedTagId = t.checked.toString()
            // Replaced on each bind so that it captures the current item. It calls the binder's
            // onChangeListener first, then stores the tag id in t.checked so the choice survives
            // rebinds.
            agentBinding.sort.onChange = object : HighlightTagsContainerView.OnChangeListener {
                override fun onChange(tag: Tag) {
                    onChangeListener?.onChange(tag)
                    t.checked = tag.id
                }

            }
            agentBinding.sort.tags = sortData

            initFollowBtn(t, t.isFollowed)

            // Applies the pending data-binding change from agent = t at once, within this bind, so
            // the bound views are up to date when the method returns.
            agentBinding.executePendingBindings()
        }

        override fun shouldAddDivider(): Boolean = false

    }

    interface WorksAgentHeaderViewCallback {
        fun onFollowBtnClicked(t: WorksAgent)
    }

    /**
     * Returns the binder itself so that registration can be chained where the binder is created.
     */
    fun registerFollowBtnCallback(callback: WorksAgentHeaderViewCallback) : WorksAgentHeaderViewBinder {
        this.agentFollowCallback = callback
        return this
    }


}
