/*
 * Binds a contributor header row for a multitype RecyclerView list, showing an avatar or name
 * initial, a description, the works count, a two-tag sort selector and a follow button. A full
 * bind goes through bindContributor(contributor), which fills every view and ends by applying
 * pending data bindings. A partial bind carrying an AuthorFollowStatusChangedEvent payload redraws
 * only the follow button from the event's followed flag. Follow clicks go to the callback
 * registered through registerFollowBtnCallback, and sort changes go to onChangeListener, with the
 * chosen tag id written back into the contributor's checked field.
 */
package com.talderex.book.reader.viewbinder

import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talderex.book.reader.R
import com.talderex.book.reader.databinding.ViewWorksContributorBinding
import com.talderex.book.reader.entity.Tag
import com.talderex.book.reader.entity.WorksContributor
import com.talderex.book.reader.event.AuthorFollowStatusChangedEvent
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.getThemedColor
import com.talderex.book.reader.extension.getThemedDrawable
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.repo.getUserRepo
import com.talderex.book.reader.span.IconFontSpan
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.RichText
import com.talderex.book.reader.view.Dividerable
import com.talderex.book.reader.view.HighlightTagsContainerView
import com.drakeet.multitype.ItemViewBinder

/**
 * onChangeListener is read when the user picks a sort tag, not at bind time, so replacing it later
 * also affects rows that are already bound.
 */
class WorksContributorHeaderViewBinder(
        var onChangeListener: HighlightTagsContainerView.OnChangeListener? = null
) : ItemViewBinder<WorksContributor, WorksContributorHeaderViewBinder.WorksContributorHeaderViewHolder>() {
    /**
     * Null until registerFollowBtnCallback is called; follow clicks made before then are dropped
     * by the safe call.
     */
    private var contributorFollowCallback : WorksContributorHeaderViewCallback? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): WorksContributorHeaderViewHolder {
        val binding = ViewWorksContributorBinding.inflate(inflater, parent, false)
        return WorksContributorHeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WorksContributorHeaderViewHolder, item: WorksContributor) {
        holder.bindContributor(item)
    }

    /**
     * Only the first payload is examined. With payloads [AuthorFollowStatusChangedEvent(followed =
     * true)], only the follow button is rebuilt in its followed style. A first payload of any
     * other type leaves the row as it is, and an empty list falls back to the default full bind.
     */
    override fun onBindViewHolder(holder: WorksContributorHeaderViewHolder, item: WorksContributor, payloads: List<Any>) {
        when (payloads.isNotEmpty()) {
            true -> {
                when (val event = payloads[0]) {
                    is AuthorFollowStatusChangedEvent -> {
                        holder.bindContributor(item, event.followed)
                    }
                }
            }
            else -> super.onBindViewHolder(holder, item, payloads)
        }
    }

    /**
     * Returns the binder itself so registration can be chained where the binder is created.
     */
    fun registerFollowBtnCallback (callback : WorksContributorHeaderViewCallback) : WorksContributorHeaderViewBinder {
        contributorFollowCallback = callback
        return this
    }

    interface WorksContributorHeaderViewCallback {
        fun onFollowBtnClicked(contributor: WorksContributor)
    }

    /**
     * Inner so the click and sort handlers can reach the binder's callback and onChangeListener.
     */
    inner class WorksContributorHeaderViewHolder(private val contributorBinding: ViewWorksContributorBinding)
        : RecyclerView.ViewHolder(contributorBinding.root),  Dividerable {

        override fun shouldAddDivider(): Boolean = false

        /**
         * Both branches set text, color and background, so a recycled button never keeps the other
         * state's look. The followed state uses a check icon in its original colors on a gray
         * background. The unfollowed state uses a plus icon with a vertical offset ratio of -0.1
         * on the blue selector background.
         */
        private fun initFollowBtn(contributor: WorksContributor, followed: Boolean) {
            if (followed) {

                contributorBinding.btnFollowContributor.let {
                    it.text = RichText().appendIcon(IconFontSpan(R.drawable.v_check).useOriginalColor()).append(' ').append(R.string.btn_followed)
                    it.setTextColor(itemView.getThemedColor(R.attr.gray_a6a6a6))
                    it.background = itemView.getThemedDrawable(R.drawable.bg_theme_gray50_round_corner_90)
                }
            } else {

                contributorBinding.btnFollowContributor.let {
                    it.text = RichText().appendIcon(IconFontSpan(R.drawable.v_add).verticalOffsetRatio(-0.1F)).append(' ').append(R.string.btn_follow)
                    it.setTextColor(Res.getColor(R.color.white))
                    it.background = itemView.getThemedDrawable(R.drawable.selector_theme_blue_btn_bg_with_disable_90)
                }
            }
            contributorBinding.btnFollowContributor.let {
                // The follow button is hidden on the user's own page
                it.visibility = if (getUserRepo().isMe(contributor.user_id).not()) View.VISIBLE else View.GONE
                // The listener copies the followed value it was built with onto the contributor
                // before calling back, so the callback sees the state the button showed when it
                // was clicked.
                it.setOnClickListener {
                    contributor.isFollowed = followed
                    contributorFollowCallback?.onFollowBtnClicked(contributor)
                }
            }
        }

        /**
         * Used by the payload path; only the follow button is touched, so every other view keeps
         * what the last full bind set.
         */
        fun bindContributor(contributor: WorksContributor, isFollowed: Boolean) {
            initFollowBtn(contributor, isFollowed)
        }

        fun bindContributor(contributor: WorksContributor) {
            contributorBinding.contributor = contributor

            // Neither branch runs for a contributor that is neither publisher nor agency.
            // Publisher is checked first, so a contributor flagged as both is treated as a
            // publisher.
            when {
                contributor.isPublisher -> contributorBinding.contributorAvatar.displayAvatar(contributor.avatar).setShowBirdLogo(false)
                contributor.isAgency -> contributorBinding.contributorAvatar.gone()
            }
            contributorBinding.contributorInfo.text = RichText().append(contributor.description)

            // Non-origin authors get the agent text wrapped in a 14 dp absolute size span; origin
            // authors get the plain author text.
            contributorBinding.contributorPublishCount.text = if (!contributor.isOriginAuthor) {
                RichText().appendWithSpans(
                        Res.getString(R.string.agent_publish_info, contributor.worksCount), AbsoluteSizeSpan(14.dp)
                )
            } else {
                Res.getString(R.string.author_publish_info, contributor.worksCount)
            }

            // Avatar and name fallback exclude each other: when avatar is null or empty, the
            // avatar is hidden and the name background plus the name's first character are shown
            // instead.
            contributorBinding.contributorAvatar.showIf(!contributor.avatar.isNullOrEmpty())
            contributorBinding.nameBg.showIf(contributor.avatar.isNullOrEmpty())
            contributorBinding.name.showIf(contributor.avatar.isNullOrEmpty())
            contributorBinding.name.text = contributor.name.first().toString()
            // The description and the first divider are shown together, and only when a
            // description exists.
            contributorBinding.contributorInfo.showIf(!contributor.description.isNullOrEmpty())
            contributorBinding.divider1.showIf(!contributor.description.isNullOrEmpty())

            // Two sort tags with ids 0 and 1 are rebuilt on every bind. The contributor's checked
            // id, turned into a string, picks the highlighted one, so checked = 1 highlights the
            // second tag.
            val sortTags = ArrayList<Tag>().apply {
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
            contributorBinding.sort.currentCheckedTagId = contributor.checked.toString()
            contributorBinding.sort.onChange = object : HighlightTagsContainerView.OnChangeListener {
                // The external listener runs before checked is updated, so during that call
                // contributor.checked still holds the previous id. Storing the id on the
                // contributor lets a later rebind of this row restore the same selection.
                override fun onChange(tag: Tag) {
                    onChangeListener?.onChange(tag)
                    contributor.checked = tag.id
                }
            }
            contributorBinding.sort.tags = sortTags
            initFollowBtn(contributor, contributor.isFollowed)
            // Forces the data binding layout to apply the new contributor now rather than on the
            // next frame.
            contributorBinding.executePendingBindings()
        }
    }

}
