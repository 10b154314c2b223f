/*
 * Backs a profile section of works recommendations. The outer model chooses a button label and
 * click action by whether the entity has a mine record, and maps its popular list to one item
 * model per entry. Both click callbacks do nothing until the host assigns them. Each item model
 * builds its badge, purchase and time fields from its entity at construction. Its clicks navigate
 * to the author's user page or to the recommendation's detail page.
 */
package com.talderex.book.reader.viewmodel

import android.view.View

import androidx.databinding.ObservableField

import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.delegate.UserInfoClickDelegate
import com.talderex.book.reader.entity.ProfileWorksRecommendsEntity
import com.talderex.book.reader.entity.WorksRecommendsEntity
import com.talderex.book.reader.extension.appendSmallPipe
import com.talderex.book.reader.extension.getDp
import com.talderex.book.reader.extension.replaceWhiteSpace
import com.talderex.book.reader.fragment.WorksRecommendWebFragment
import com.talderex.book.reader.repo.getUserRepo
import com.talderex.book.reader.span.PaddingSpan
import com.talderex.book.reader.util.DateUtils
import com.talderex.book.reader.util.RichText

class ProfileWorksRecommendViewModel(private val profileEntity: ProfileWorksRecommendsEntity?) {
    var createOrShowMineText = if (profileEntity?.mine == null) "我要推文" else "查看我的推文"

    /**
     * The mine check runs at click time, and the lambda calls whatever onEditWorksRecommend or
     * onShowMineWorksRecommend holds at that moment, so assigning them after construction still
     * takes effect.
     */
    private var onCreateOrShowMineClickCallback: (View) -> Unit = {
        if (profileEntity?.mine == null) {
            onEditWorksRecommend(it)
        } else {
            onShowMineWorksRecommend(it)
        }
    }

    var onEditWorksRecommend: (View) -> Unit = {}

    var onShowMineWorksRecommend: (View) -> Unit = {}

    fun onCreateOrShowMineClick(view: View) {
        onCreateOrShowMineClickCallback(view)
    }


    fun getWorksRecommendViewModelList(): List<ItemWorksRecommendViewModel> {
        // A null entity or a null popular list yields an empty list. Only a list of exactly one
        // entry sets viewMatchParent to true: size 1 gives true, and size 2 gives false for both
        // items.
        val list = profileEntity?.popular ?: return emptyList()

        return list.map { ItemWorksRecommendViewModel(it, list.size == 1) }
    }


    class ItemWorksRecommendViewModel(val worksRecommend: WorksRecommendsEntity, val viewMatchParent: Boolean) {
        /**
         * A null author or a null is_vip counts as non-VIP, so the badge is gone.
         */
        val badgeIsGone =
                ObservableField<Boolean>(!(worksRecommend.author?.is_vip ?: false))

        /**
         * This is true unless the recommendation was purchased and the work is finalized; a null
         * works counts as not finalized.
         */
        val isNotPurchaseAll =
                ObservableField<Boolean>(!(worksRecommend.has_purchased && worksRecommend.works?.is_finalized == true))

        /**
         * The text is built once. The dot and the location, each with a 5 dp PaddingSpan, are
         * added only when location is not blank, so a blank location leaves just the zero-width
         * space and the formatted date.
         */
        val timeString =
                ObservableField<CharSequence>(
                        RichText()
                                .append('\u200B')// zero-width space ahead of the date
                                .append(DateUtils.formatPrettyDate(worksRecommend.create_time))
                                .appendWithSpansIf(!worksRecommend.location.isNullOrBlank(), "·", PaddingSpan(5.getDp(), 0))
                                .appendWithSpansIf(!worksRecommend.location.isNullOrBlank(), worksRecommend.location.toString(), PaddingSpan(5.getDp(), 0))
                )

        var editorSelectedVisibility = if (worksRecommend.editor_selected) View.VISIBLE else View.GONE

        fun onAvatarClick(view: View) {
            // A non-zero agent_id is passed through, and zero is sent as null instead.
            if (worksRecommend.author.agent_id != 0) {
                UserInfoClickDelegate.onUserInfoClicked(view, worksRecommend.author.agent_id, worksRecommend.author.id)
            } else {
                UserInfoClickDelegate.onUserInfoClicked(view, null, worksRecommend.author.id)
            }
        }

        val isWorksAuthor: Boolean
            get() {
                // If author and works are both null, this compares null with null and so yields
                // true.
                return worksRecommend.author?.agent_id == worksRecommend.works?.agentId
            }

        val levelText: String
            get() {
                // Every read sets _showAsNormalLabel on the shared entity before reading
                // recommendLevelText; a null text becomes an empty string.
                worksRecommend._showAsNormalLabel = true

                return worksRecommend.recommendLevelText ?: ""
            }

        fun getInfoText(): CharSequence {
            return RichText().append("${worksRecommend.useful_count} 赞同")
                    .appendSmallPipe()
                    .append("${worksRecommend.comment_count} 讨论")
        }

        fun getContentText(): CharSequence {
            // Null content gives an empty string rather than null.
            return (worksRecommend.content?.replaceWhiteSpace()) ?: ""
        }

        fun onItemClick(view: View) {
            with(worksRecommend) {
                val url = WorksRecommendWebFragment.URL_RECOMMEND_DETAIL(id)
                // The detail page is marked as the user's own when the author id equals the
                // current user id from the user repository.
                val mine = (author.id == getUserRepo().userId)

                WorksRecommendWebFragment.open(url, mine, worksRecommend, PageOpenHelper.from(view))
            }
        }
    }
}
