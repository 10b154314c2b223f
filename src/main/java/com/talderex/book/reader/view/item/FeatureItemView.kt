package com.talderex.book.reader.view.item

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.app.PageOpenHelper
import com.talderex.book.reader.entity.mine.MineWidgetHeaderDataEntity
import com.talderex.book.reader.entity.mine.MineWidgetUnreadItemDataEntity
import com.talderex.book.reader.extension.goneIf
import com.talderex.book.reader.extension.withArguments
import com.talderex.book.reader.fragment.FeedbackCenterFragment
import com.talderex.book.reader.fragment.FollowerTabFragment
import com.talderex.book.reader.fragment.MyNotesFragment
import com.talderex.book.reader.fragment.WishListFragment
import com.talderex.book.reader.fragment.agentcenter.AgentCenterFragment
import com.talderex.book.reader.fragment.interceptor.ForcedLoginInterceptor
import com.talderex.book.reader.fragment.message.MessageCenterTabFragment
import com.talderex.book.reader.fragment.shelf.ReadingHistoryTabFragment
import com.talderex.book.reader.fragment.tab.MyCommentsTabFragment
import com.talderex.book.reader.fragment.web.GeneralWebFragment
import com.talderex.book.reader.repo.MineRepo
import com.talderex.book.reader.repo.userRepo
import com.talderex.book.reader.util.ImageLoaderUtils
import com.talderex.book.reader.widget.TextView

/**
 * Tile that dispatches on itemData, which must be a MineWidgetUnreadItemDataEntity or a
 * MineWidgetHeaderDataEntity; any other type makes construction throw, because init calls
 * showNotify and setTitle.
 */
class FeatureItemView @JvmOverloads constructor(
    context: Context,
    var itemData: Any,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    var featureDrawable: CommonIconWithNotifyDrawable? = null
    private var featureTitle: TextView? = null
    private var featureIcon: ImageView? = null

    init {
        // Inflated with attachToRoot false and then added by hand, so findViewById below searches
        // the inflated child.
        val view = LayoutInflater.from(context).inflate(R.layout.view_common_features_item, this, false)
        addView(view)
        featureTitle = view.findViewById(R.id.feature_title)
        featureIcon = view.findViewById(R.id.feature_icon)

        showNotify()
        setTitle()
        setVisibility()

        setOnClickListener {
            // Resolved again on every click, so a tile reused through update opens the page for
            // its current data.
            val widgetType = when (itemData) {
                is MineWidgetUnreadItemDataEntity -> {
                    (itemData as MineWidgetUnreadItemDataEntity).widgetType
                }
                is MineWidgetHeaderDataEntity -> {
                    (itemData as MineWidgetHeaderDataEntity).widgetType
                }
                else -> {
                    // Thrown inside the click listener, which means on the main thread when
                    // tapped.
                    throw UnsupportedOperationException("unknown widgetType")
                }
            }
            when {
                widgetType == MineWidgetUnreadItemDataEntity.Type.NOTIFICATION -> {
                    MessageCenterTabFragment().showAsActivity(this@FeatureItemView)
                }
                widgetType == MineWidgetHeaderDataEntity.Type.CART -> {
                    WishListFragment().showAsActivity(this@FeatureItemView)
                }
                widgetType == MineWidgetHeaderDataEntity.Type.READING_HISTORY -> {
                    ReadingHistoryTabFragment().showAsActivity(this@FeatureItemView)
                }
                widgetType == MineWidgetHeaderDataEntity.Type.AUTHOR -> {
                    // withArguments returns a nullable result, so the safe call skips opening when
                    // it yields null. Tab index 2 is passed as the default tab.
                    FollowerTabFragment().withArguments(
                        FollowerTabFragment.KEY_USER_ID to userRepo.userId,
                        "default_tab_index" to 2
                    )?.showAsActivity(PageOpenHelper.from(view))
                }
                widgetType == MineWidgetHeaderDataEntity.Type.NOTE -> {
                    MyNotesFragment().showAsActivity(this@FeatureItemView)
                }
                widgetType == MineWidgetHeaderDataEntity.Type.MY_COMMENTS -> {
                    MyCommentsTabFragment().showAsActivity(this@FeatureItemView)
                }
                widgetType == MineWidgetUnreadItemDataEntity.Type.FEEDBACK -> {
                    FeedbackCenterFragment().showAsActivity(this@FeatureItemView)
                }

                widgetType == MineWidgetHeaderDataEntity.Type.AUTHOR_HOME -> {
                    // Marked read before the page opens, so the flag is cleared even when no agent
                    // id exists and null is passed as key_agent_id.
                    MineRepo.markNewFeatureAuthorNoteRead()
                    AgentCenterFragment().withArguments("key_agent_id" to userRepo.userInfo.agent?.id)
                        ?.showAsActivity(this@FeatureItemView)
                }

                widgetType == MineWidgetHeaderDataEntity.Type.BE_AUTHOR ->{
                    GeneralWebFragment()
                        .withArguments("key_url" to "https://books.example/submit/intro/")
                        ?.setShowInterceptor(ForcedLoginInterceptor(true))
                        ?.showAsActivity(this@FeatureItemView)
                }
            }
        }
    }

    /**
     * Rebuilds the icon drawable from scratch on every call, so a drawable held by a caller from
     * an earlier call no longer reaches the icon.
     */
    fun showNotify() {
        var count: Int = 0
        var unreadShowType: String = ""
        var titleIcon: Int = 0
        when (itemData) {
            is MineWidgetUnreadItemDataEntity -> {
                count = (itemData as MineWidgetUnreadItemDataEntity).unreadCount
                unreadShowType = (itemData as MineWidgetUnreadItemDataEntity).unreadShowType
                titleIcon = (itemData as MineWidgetUnreadItemDataEntity).titleIcon
            }
            is MineWidgetHeaderDataEntity -> {
                count = (itemData as MineWidgetHeaderDataEntity).count
                unreadShowType = (itemData as MineWidgetHeaderDataEntity).unreadShowType
                titleIcon = (itemData as MineWidgetHeaderDataEntity).titleIcon
            }
            else -> {
                throw UnsupportedOperationException("unknown widgetType")
            }
        }
        // pointType is set before count, so the badge style is known when the count is applied.
        featureDrawable = CommonIconWithNotifyDrawable(context, titleIcon).apply {
            pointType = unreadShowType
        }

        featureDrawable?.let {
            featureIcon?.let { icon ->
                featureDrawable?.displayToView(icon)
                icon.setImageDrawable(featureDrawable)
            }
        }

        // Count goes onto the drawable after it is attached to the ImageView.
        featureDrawable?.count = count
    }

    /**
     * Does nothing before featureTitle is bound; titleStr is converted with toString, so a null
     * title shows the text "null".
     */
    fun setTitle() {
        featureTitle?.let {
            val titleStr: String = when (itemData) {
                is MineWidgetUnreadItemDataEntity -> {
                    (itemData as MineWidgetUnreadItemDataEntity).titleStr.toString()
                }
                is MineWidgetHeaderDataEntity -> {
                    (itemData as MineWidgetHeaderDataEntity).titleStr.toString()
                }
                else -> {
                    throw UnsupportedOperationException("unknown widgetType")
                }
            }

            it.text = titleStr
        }
    }

    /**
     * Only header entities can hide the tile; unread entities keep whatever visibility they had.
     */
    fun setVisibility() {
        when (itemData) {
            is MineWidgetHeaderDataEntity -> {
                val shouldGone = (itemData as MineWidgetHeaderDataEntity).isGone
                goneIf(shouldGone)
            }
        }
    }

    /**
     * Replaces the data and reruns all three steps in the same order init uses; an unsupported
     * type throws here too.
     */
    fun update(data: Any) {
        this.itemData = data

        showNotify()
        setTitle()
        setVisibility()
    }

    /**
     * Replaces the icon image, but the notify drawable stays in featureDrawable and a later
     * showNotify restores it.
     */
    fun setIc(url: String) {
        ImageLoaderUtils.displayImage(Uri.parse(url), featureIcon)
    }
}
