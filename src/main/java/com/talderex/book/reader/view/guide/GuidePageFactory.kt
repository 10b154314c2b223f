/*
 * Builds the full-screen guide overlays (UserGuidePage) that spotlight one on-screen view and
 * attach a HintView bubble next to it, chosen by an integer page id from the companion object.
 * createUsrGuidePage rejects a missing or unattached view, creates the page and one bubble, and
 * fills in the bubble's image, text and visibility for the id. It then hands everything to
 * initGuidePage. initGuidePage reads the view's screen bounds, pads or replaces them per id, and
 * sizes and places the bubble above or below that rectangle. It then adds the bubble and any extra
 * icons, bubbles or buttons.
 */
package com.talderex.book.reader.view.guide

import android.graphics.RectF
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.app.App
import com.talderex.book.reader.constant.Dimen
import com.talderex.book.reader.constant.screenWidthPX
import com.talderex.book.reader.databinding.setLayoutMarginTop
import com.talderex.book.reader.extension.dp
import com.talderex.book.reader.extension.dpF
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.setBackgroundColorArray
import com.talderex.book.reader.extension.showIf
import com.talderex.book.reader.helper.DeviceHelper
import com.talderex.book.reader.libs.str
import com.talderex.book.reader.theme.Theme
import com.talderex.book.reader.util.Res
import com.talderex.book.reader.util.Utils
import org.jetbrains.anko.matchParent

/**
 * Holds no state beyond one margin read from resources, so one instance can build any number of
 * pages; each call works on a fresh UserGuidePage and HintView.
 */
class GuidePageFactory {

    /**
     * Page ids passed to createUsrGuidePage. Any value not matched there, including numbers
     * missing from this list, makes it return null. Several ids share content and differ only in
     * rectangle padding or bubble margins inside initGuidePage.
     */
    companion object {
        /**
         * 专栏页投票按钮引导tips
         */
        const val COLUMN_PROFILE_VOTE_0 = 0
        /**
         * 投票引导tips
         */
        const val COLUMN_PROFILE_VOTE_1 = 1
        /**
         * 章节结尾投票
         */
        const val READER_VOTE = 2
        /**
         * 章节结尾投票
         */
        const val CHAPTER_READER_VOTE = 3
        /**
         * 专栏页价位引导
         */
        const val COLUMN_PROFILE_PRICING_0 = 4
        /**
         * 专栏页价位引导
         */
        const val COLUMN_PROFILE_PRICING_1 = 5
        /**
         * 专栏页价位引导
         */
        const val ORIGIN_PROFILE_PRICING_0 = 6
        /**
         * 专栏页价位引导
         */
        const val ORIGIN_PROFILE_PRICING_1 = 7
        /**
         * 阅读页价位引导
         */
        const val COLUMN_READER_PRICING = 8
        /**
         * 阅读页价位引导
         */
        const val READER_ORIGIN_PRICING = 9
        /**
         * 阅读页价位引导
         */
        const val READER_COLUMN_PRICING = 10

        /**
         * 首页书架引导
         */
        const val HOME_SHELF = 11
        /**
         * 书籍profile页书架引导
         */
        const val PROFILE_SHELF = 12
        /**
         * 阅读页书架引导
         */
        const val READER_SHELF = 13
        /**
         * 章节页书架引导
         */
        const val CHAPTER_READER_SHELF = 14

        /**
         * SHELF_SHELF shows the tip_edit image with guide_shelf_2 below the view, right-aligned
         * 9dp. SHELF_PURCHASE_HISTORY shows guide_shelf_3 right-aligned 40dp with a 40dp
         * bubbleMargin.
         */
        const val SHELF_SHELF = 15
        const val SHELF_PURCHASE_HISTORY = 16

        /** 听书引导  */
        const val READER_SPEECH = 17
        /**
         * Shows guide_auto_purchase above the view (BR), right-aligned 9dp, using the view's exact
         * bounds with no padding.
         */
        const val READER_AUTO_PURCHASE = 18

        /** 送花和留言  */
        const val READER_DONTATE = 21
        /**
         * 赞赏弹出框引导
         */
        const val DONATE_DIALOG = 22

        /**
         * 播放器中或书籍详情页中音色和语速调节引导
         */
        const val SPEECH_TIPS_SPEAKER = 23
        /**
         * 播放器中或书籍详情页中，阅读按钮引导
         */
        const val SPEECH_TIPS_BT = 24
    }

    /**
     * Vertical gap in pixels between the highlight rectangle and the bubble. It is used for every
     * page's generic top placement, for the COLUMN_PROFILE_VOTE_1 flip, and for the second speaker
     * bubble.
     */
    private val BUBBLE_HIGHT_LIGHT_MARGIN = Res.getDimensionPixelSize(R.dimen.guide_hint_bubble_high_light_margin)


    /**
     * Returns a configured overlay, or null when the view is null, not attached to a window, or
     * the page id has no branch below. The caller must show the returned page itself.
     */
    fun createUsrGuidePage(page: Int, highLightView: View?): UserGuidePage? {
        highLightView ?: return null

        // initGuidePage uses getLocationOnScreen. A view that is not in a window has no real
        // on-screen position, so no page is built for it.
        if (!highLightView.isAttachedToWindow) {
            return null
        }

        val guidePage = UserGuidePage(highLightView.context).also {
            it.targetView = highLightView
            it.page = page
        }
        // Content is set here, before initGuidePage runs, because initGuidePage may overwrite
        // bubbleMargin and bubbleLocation. Any later change made there wins over what a branch
        // sets here.
        val hintView: HintView = HintView(highLightView.context)

        when(page) {
            COLUMN_PROFILE_VOTE_0 -> {
                hintView.image.setImageResource(R.drawable.tips_vote)
                hintView.title.text = str(R.string.guide_vote_0)
                initGuidePage(guidePage, highLightView,  hintView, HintView.BubbleLocation.BL, page)
            }

            COLUMN_PROFILE_VOTE_1 -> {
                hintView.image.setImageResource(R.drawable.tips_count)
                hintView.title.text = str(R.string.guide_vote_1)
                initGuidePage(guidePage, highLightView,  hintView, HintView.BubbleLocation.TR, page)
            }

            // Both reader vote pages show the same bubble above the view. initGuidePage only gives
            // them different left margins: 54dp for READER_VOTE and 24dp for CHAPTER_READER_VOTE.
            READER_VOTE, CHAPTER_READER_VOTE -> {
                hintView.image.setImageResource(R.drawable.tips_vote)
                hintView.title.text = str(R.string.guide_vote_0)
                initGuidePage(guidePage, highLightView,  hintView, HintView.BubbleLocation.BR, page)
            }

            COLUMN_PROFILE_PRICING_0 -> {
                hintView.image.setImageResource(R.drawable.ic_v_tips_yellow)
                hintView.title.text = str(R.string.guide_pricing_0)
                initGuidePage(guidePage, highLightView,  hintView, HintView.BubbleLocation.BL, page)
            }

            COLUMN_PROFILE_PRICING_1 -> {
                hintView.image.setImageResource(R.drawable.ic_v_tips_green)
                hintView.title.text = str(R.string.guide_pricing_1)
                initGuidePage(guidePage, highLightView,  hintView, HintView.BubbleLocation.BL, page)
            }

            ORIGIN_PROFILE_PRICING_0 -> {
                hintView.image.setImageResource(R.drawable.ic_v_tips_yellow)
                hintView.title.text = str(R.string.guide_pricing_2)
                initGuidePage(guidePage, highLightView,  hintView, HintView.BubbleLocation.BL, page)
            }

            ORIGIN_PROFILE_PRICING_1 -> {
                hintView.image.setImageResource(R.drawable.ic_v_tips_green)
                hintView.title.text = str(R.string.guide_pricing_3)
                initGuidePage(guidePage, highLightView,  hintView, HintView.BubbleLocation.BL, page)
            }

            // Same text and image for both ids. In initGuidePage, COLUMN_READER_PRICING is
            // right-aligned, while READER_COLUMN_PRICING is positioned from the view's horizontal
            // center.
            COLUMN_READER_PRICING, READER_COLUMN_PRICING -> {
                hintView.image.setImageResource(R.drawable.ic_v_tips_yellow)
                hintView.title.text = str(R.string.guide_pricing_4)
                initGuidePage(guidePage, highLightView,  hintView, HintView.BubbleLocation.TR, page)
            }

            READER_ORIGIN_PRICING -> {
                hintView.image.setImageResource(R.drawable.ic_v_tips_yellow)
                hintView.title.text = str(R.string.guide_pricing_2)
                initGuidePage(guidePage, highLightView,  hintView, HintView.BubbleLocation.TR, page)
            }

            HOME_SHELF -> {
                hintView.image.setImageResource(R.drawable.tip_new_feature)
                hintView.title.text = str(R.string.guide_shelf_0)
                // Replaces the image's params with a fixed 45x68dp box. initGuidePage also
                // enlarges this page's bubble to 263x198dp.
                hintView.image.layoutParams = LinearLayout.LayoutParams(Utils.dp2pixel(45f), Utils.dp2pixel(68f))
                initGuidePage(guidePage, highLightView,  hintView, HintView.BubbleLocation.BR, page)
            }

            PROFILE_SHELF -> {
                hintView.image.setImageResource(R.drawable.tip_add_to_shelf)
                hintView.title.text = str(R.string.guide_shelf_1)
                initGuidePage(guidePage, highLightView,  hintView, HintView.BubbleLocation.BL, page)
            }

            READER_SHELF, CHAPTER_READER_SHELF -> {
                // The drawable is picked once from the reader's night setting at creation time. A
                // page built in day mode keeps the day image.
                hintView.image.setImageResource(
                    if (Theme.isReaderNight()) {
                        R.drawable.tip_add_to_shelf_dark
                    } else {
                        R.drawable.tip_add_to_shelf_day
                    }
                )
                hintView.title.text = str(R.string.guide_shelf_1)
                initGuidePage(guidePage, highLightView,  hintView, HintView.BubbleLocation.TR, page)
            }

            SHELF_SHELF -> {
                hintView.image.setImageResource(R.drawable.tip_edit)
                hintView.title.text = str(R.string.guide_shelf_2)
                initGuidePage(guidePage, highLightView,  hintView, HintView.BubbleLocation.TR, page)
            }

            SHELF_PURCHASE_HISTORY -> {
                hintView.image.setImageResource(R.drawable.ic_v_tips_yellow)
                hintView.title.text = str(R.string.guide_shelf_3)
                initGuidePage(guidePage, highLightView,  hintView, HintView.BubbleLocation.TR, page)
            }

            READER_SPEECH -> {
                hintView.image.setImageResource(R.drawable.tips_listening)
                // A fixed 114x65dp image with an 18dp top margin. initGuidePage sets this bubble's
                // height to 213dp to make room for it.
                hintView.image.layoutParams = LinearLayout.LayoutParams(114.dp, 65.dp).also {
                    it.topMargin = 18.dp
                }
                hintView.title.text = str(R.string.guide_speech_0)
                initGuidePage(guidePage, highLightView,  hintView, HintView.BubbleLocation.TR, page)

            }

            READER_AUTO_PURCHASE -> {
                hintView.image.setImageResource(R.drawable.ic_v_tips_yellow)
                hintView.title.text = str(R.string.guide_auto_purchase)
                initGuidePage(guidePage, highLightView,  hintView, HintView.BubbleLocation.BR, page)
            }

            READER_DONTATE -> {
                // Text-only bubble: no image, divider or confirm button, and the title is a fixed
                // string rather than a resource. initGuidePage shrinks it to 240x59dp and adds a
                // flower icon above it.
                hintView.image.showIf(false)
                hintView.title.text =  "阅读中也可以送花支持作品啦"
                // 重新设置标题的布局参数，使上边距生效
                hintView.title.layoutParams = hintView.title.layoutParams.also {
                    setLayoutMarginTop(hintView.title, 10)
                }
                hintView.setCorner()
                hintView.guideIKnow.showIf(false)
                hintView.divider.showIf(false)
                initGuidePage(guidePage, highLightView,  hintView, HintView.BubbleLocation.TR, page)
            }

            // bubbleMargin is set here to 30dp, and initGuidePage has no bubble-margin step for
            // DONATE_DIALOG, so 30dp stays. Its final size and position are also fixed later,
            // independent of the view.
            DONATE_DIALOG -> {
                hintView.image.showIf(false)
                hintView.title.text =  "新增送花榜功能，可以查看送花排名啦"
                hintView.divider.showIf(false)
                hintView.setCorner()
                hintView.title.layoutParams = hintView.title.layoutParams.also {
                    setLayoutMarginTop(hintView.title, 10)
                }
                hintView.bubbleMargin = 30.dp
                hintView.guideIKnow.showIf(false)

                initGuidePage(guidePage, highLightView,  hintView, HintView.BubbleLocation.BR, page)
            }

            // Image-only variant: no arrow, transparent container, and title, divider and button
            // all gone. The bubble is just the 140dp picture. initGuidePage later adds a second
            // image bubble and moves the highlight for this id.
            SPEECH_TIPS_SPEAKER -> {
                //修改热区参数
                hintView.contentView.params {
                    heightWrapContent()
                }
                hintView.params {
                    heightWrapContent()
                }
                hintView.hasArrow = false
                //修改图片参数
                hintView.image.setImageResource(R.drawable.tips_listen_timbre)
                hintView.image.params {
                    height(140.dp)
                    topMargin(0)
                }
                hintView.contentView.container.setBackgroundColorArray(R.array.transparent)

                //移除文字提示
                hintView.title.gone()
                //隐藏分割线
                hintView.divider.gone()
                //提高父布局
                hintView.contentView.container.params {
                    heightWrapContent()
                }
                //移除触发按钮
                hintView.guideIKnow.gone()
                initGuidePage(guidePage, highLightView,  hintView, HintView.BubbleLocation.BR, page)
            }

            // Same image-only setup as SPEECH_TIPS_SPEAKER, but with a different drawable and a
            // 56dp image height. initGuidePage uses that same 56dp as the bubble height.
            SPEECH_TIPS_BT -> {
                //修改热区参数
                hintView.contentView.params {
                    heightWrapContent()
                }
                hintView.params {
                    heightWrapContent()
                }
                hintView.hasArrow = false
                //修改图片参数
                hintView.image.setImageResource(R.drawable.tips_listen_reader)
                hintView.image.params {
                    height(56.dp)
                    topMargin(0)
                }
                hintView.contentView.container.setBackgroundColorArray(R.array.transparent)

                //移除文字提示
                hintView.title.gone()
                //隐藏分割线
                hintView.divider.gone()
                //提高父布局
                hintView.contentView.container.params {
                    heightWrapContent()
                }

                //移除触发按钮
                hintView.guideIKnow.gone()
                initGuidePage(guidePage, highLightView,  hintView, HintView.BubbleLocation.BR, page)
            }

            else -> {
                // The guide page and hint built above are dropped for unknown ids, so nothing from
                // this call reaches the screen.
                return null
            }
        }

        return guidePage
    }

    /**
     * Order matters. First the highlight rectangle is computed and set, then the bubble is sized
     * and placed horizontally per id. Next it is placed vertically from the final bubble location,
     * then added, and only then are extras added that depend on its final params.
     */
    private fun initGuidePage(guidePage: UserGuidePage, highLightView: View, hintView: HintView, bubbleLocation: HintView.BubbleLocation, page: Int) {

        val location = IntArray(2)
        // Starts as the location chosen by the caller; only COLUMN_PROFILE_VOTE_1 can change it
        // before the vertical placement step.
        var bl = bubbleLocation
        // Read only by the COLUMN_PROFILE_VOTE_1 flip check.
        val pageHeight = App.get().pageHeight
        highLightView.getLocationOnScreen(location)

        // Screen-pixel bounds of the view. Example: a view at (100, 300) sized 80x40 gives left
        // 100, top 300, right 180, bottom 340.
        val rect = RectF(
                location[0].toFloat(),
                location[1].toFloat(),
                (location[0] + highLightView.width).toFloat(),
                (location[1] + highLightView.height).toFloat()
        )

        // Grows the rectangle so the spotlight has room around the view. Ids not listed here
        // (reader votes, HOME_SHELF, PROFILE_SHELF, SHELF_SHELF, SHELF_PURCHASE_HISTORY,
        // READER_AUTO_PURCHASE) keep the view's exact bounds.
        when(page) {

            COLUMN_PROFILE_VOTE_0 -> {
                rect.top -= Utils.dp2pixel(3f)
                rect.bottom += Utils.dp2pixel(5f)
            }

            COLUMN_PROFILE_VOTE_1 -> {
                rect.top -= Utils.dp2pixel(5f)
                rect.bottom += Utils.dp2pixel(5f)
            }

            COLUMN_PROFILE_PRICING_0, ORIGIN_PROFILE_PRICING_0 -> {
                rect.top -= Utils.dp2pixel(5f)
                rect.bottom += Utils.dp2pixel(5f)
                rect.left -= Utils.dp2pixel(5f)
                rect.right += Utils.dp2pixel(5f)
            }

            COLUMN_PROFILE_PRICING_1, ORIGIN_PROFILE_PRICING_1 -> {
                rect.top -= Utils.dp2pixel(5f)
                rect.bottom += Utils.dp2pixel(5f)
                rect.left -= Utils.dp2pixel(5f)
                rect.right += Utils.dp2pixel(5f)
            }
            COLUMN_READER_PRICING, READER_ORIGIN_PRICING, READER_COLUMN_PRICING -> {
                rect.top -= Utils.dp2pixel(5f)
                rect.bottom += Utils.dp2pixel(5f)
                rect.left -= Utils.dp2pixel(5f)
                rect.right += Utils.dp2pixel(5f)
            }

            READER_SHELF, CHAPTER_READER_SHELF -> {
                rect.top -= Utils.dp2pixel(5f)
                rect.bottom += Utils.dp2pixel(5f)
                rect.left -= Utils.dp2pixel(10f)
                rect.right += Utils.dp2pixel(10f)
            }

            // The right edge moves inward by 15dp while the left moves out by 5dp. The rectangle
            // shifts left and ends 10dp narrower, so a 100dp-wide view gives a 90dp-wide
            // highlight.
            READER_SPEECH -> {
                rect.top -= Utils.dp2pixel(5f)
                rect.bottom += Utils.dp2pixel(5f)
                rect.left -= Utils.dp2pixel(5f)
                rect.right -= Utils.dp2pixel(15f)
            }

            READER_DONTATE -> {
                rect.top -= Utils.dp2pixel(5f)
                rect.bottom += Utils.dp2pixel(5f)
                rect.left -= Utils.dp2pixel(5f)
                rect.right -= Utils.dp2pixel(15f)
            }

            // This page ignores the view's vertical position: top is fixed at 95dp and bottom at
            // 130dp, and only the horizontal bounds follow the view. setRectLocation is called for
            // a full-width band 180dp to 240dp below that, and again with rect once the padding
            // step finishes.
            DONATE_DIALOG -> {
                rect.top = 95.dpF
                rect.bottom = rect.top + 35.dp
                rect.left -= Utils.dp2pixel(10f)
                rect.right += Utils.dp2pixel(10f)
                guidePage.mPaddingTop = 84.dpF
                guidePage.setRectLocation(RectF(10.dpF, rect.bottom + 180.dp, screenWidthPX - 10.dpF, rect.bottom + 180.dp + 60.dp))
                // The 140dp width is replaced by matchParent, so the button spans the overlay
                // minus 118dp on each side. Its top is rect.bottom + 260dp, which is 20dp under
                // the band set above.
                RelativeLayout.LayoutParams(140.dp, 45.dp)
                        .apply {
                            width = matchParent
                            topMargin = (rect.bottom + 180.dp + 60.dp + 20.dp).toInt()
                            leftMargin = 118.dp
                            rightMargin = 118.dp
                        }.let {
                            guidePage.addButton(it)
                        }
            }

            SPEECH_TIPS_BT -> {
                rect.top -= Utils.dp2pixel(5f)
                rect.bottom += Utils.dp2pixel(5f)
                rect.left -= Utils.dp2pixel(5f)
                rect.right += Utils.dp2pixel(5f)
            }

            SPEECH_TIPS_SPEAKER -> {
                rect.top -= Utils.dp2pixel(8f)
                rect.bottom += Utils.dp2pixel(24f)
                rect.left -= Utils.dp2pixel(25f)
                rect.right += Utils.dp2pixel(25f)
            }

        }

        guidePage.setRectLocation(rect)

        // Default bubble size. Height is the hint body plus the bubble dimension. Branches below
        // that change width or height must do so before the vertical placement step, which
        // subtracts the height when the bubble sits above the rectangle.
        val bubbleWidth = Res.getDimensionPixelSize(R.dimen.guide_hint_width)
        val bubbleHeight = Res.getDimensionPixelSize(R.dimen.guide_hint_height) + Res.getDimensionPixelSize(R.dimen.guide_hint_bubble_height)
        val layoutParams = RelativeLayout.LayoutParams(bubbleWidth, bubbleHeight)

        when(page) {

            COLUMN_PROFILE_VOTE_0 -> {
                bl = bubbleLocation
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                layoutParams.leftMargin = Utils.dp2pixel(11f)

            }

            COLUMN_PROFILE_VOTE_1 -> {
                bl = bubbleLocation

                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                layoutParams.rightMargin = Utils.dp2pixel(68f)
                // rect.bottom - rect.height() equals rect.top. If the padded top is in the lower
                // half of the page, the bubble flips to BR above the view. Example: pageHeight
                // 2000 and top 1100 flips, since 1100 >= 1000. The BR branch of the vertical step
                // below then assigns this same topMargin.
                if (rect.bottom - rect.height()>= pageHeight / 2f) {
                    bl = HintView.BubbleLocation.BR
                    layoutParams.topMargin = (rect.top - layoutParams.height - BUBBLE_HIGHT_LIGHT_MARGIN).toInt()

                }
            }

            READER_VOTE -> {
                bl = bubbleLocation

                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                layoutParams.leftMargin = Utils.dp2pixel(54f)
            }

            CHAPTER_READER_VOTE -> {
                bl = bubbleLocation

                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                layoutParams.leftMargin = Utils.dp2pixel(24f)
            }

            COLUMN_PROFILE_PRICING_0, ORIGIN_PROFILE_PRICING_0 -> {
                bl = bubbleLocation
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                layoutParams.rightMargin = Utils.dp2pixel(24f)
            }

            COLUMN_PROFILE_PRICING_1, ORIGIN_PROFILE_PRICING_1, COLUMN_READER_PRICING -> {
                bl = bubbleLocation
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                layoutParams.rightMargin = Utils.dp2pixel(16f)
                hintView.bubbleMargin = Utils.dp2pixel(40f)
            }
            READER_ORIGIN_PRICING, READER_COLUMN_PRICING -> {
                bl = bubbleLocation
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                // Places the bubble so the point 40dp in from its right edge sits under the view's
                // center. Example: center at 950px, bubble width 600px, 40dp = 120px, gives
                // leftMargin 470.
                val leftMargin = location[0] + highLightView.width / 2 - (layoutParams.width - Utils.dp2pixel(40f))
                // When the view is too far left, the bubble is pinned 10dp from the edge and
                // bubbleMargin grows by the overflow. Example: leftMargin -100 and 50dp = 150px
                // give a bubbleMargin of 250px.
                if (leftMargin <= 0) {
                    layoutParams.leftMargin = Utils.dp2pixel(10f)
                    hintView.bubbleMargin = Utils.dp2pixel(50f) - leftMargin
                } else {
                    layoutParams.leftMargin = leftMargin
                    hintView.bubbleMargin = Utils.dp2pixel(40f)
                }
            }

            // The size is set before vertical placement, so the BR branch subtracts the new 198dp
            // height when placing this bubble above the view.
            HOME_SHELF -> {
                layoutParams.width  = Utils.dp2pixel(263f)
                layoutParams.height = Utils.dp2pixel(198f)
                bl = bubbleLocation
                hintView.topPadding = Utils.dp2pixel(15f)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                layoutParams.rightMargin = Utils.dp2pixel(20f)
            }


            PROFILE_SHELF -> {
                bl = bubbleLocation
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                layoutParams.leftMargin = Utils.dp2pixel(20f)
            }
            READER_SHELF -> {
                bl = bubbleLocation
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                layoutParams.rightMargin = Utils.dp2pixel(16f)
                hintView.bubbleMargin = Utils.dp2pixel(40f)
            }

            CHAPTER_READER_SHELF -> {
                bl = bubbleLocation
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                layoutParams.leftMargin = Utils.dp2pixel(60f)
            }
            SHELF_SHELF -> {
                bl = bubbleLocation
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                layoutParams.rightMargin = Utils.dp2pixel(9f)
            }
            SHELF_PURCHASE_HISTORY -> {
                bl = bubbleLocation
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                layoutParams.rightMargin = Utils.dp2pixel(40f)
                hintView.bubbleMargin = Utils.dp2pixel(40f)
            }
            READER_SPEECH -> {
                bl = bubbleLocation
                // Same idea as the pricing case, but measured from a quarter of the view's width.
                // The result is used as computed, with no lower bound. The 213dp height does not
                // affect top placement, because TR puts the bubble below the rectangle.
                val leftMargin = location[0] + highLightView.width / 4 - (layoutParams.width - Utils.dp2pixel(40f))
                layoutParams.height = Utils.dp2pixel(213f)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                layoutParams.leftMargin = leftMargin
                hintView.bubbleMargin = Utils.dp2pixel(40f)
            }
            READER_AUTO_PURCHASE -> {
                bl = bubbleLocation
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                layoutParams.rightMargin = Utils.dp2pixel(9f)
            }
            READER_DONTATE -> {
                // This left margin is computed from the default bubble width before it is set to
                // 240dp, then moved a further 15dp/2 left; integer division gives 7dp at density
                // 1. bl is not reassigned here, so it stays at the caller's TR.
                val leftMargin = location[0] + highLightView.width / 4 - (layoutParams.width - Utils.dp2pixel(40f)) - 15.dp / 2
                layoutParams.width = 240.dp
                layoutParams.height = 59.dp
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                layoutParams.leftMargin = leftMargin
                hintView.bubbleMargin = Utils.dp2pixel(40f)
            }

            SPEECH_TIPS_SPEAKER -> {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                layoutParams.height = 140.dp
                hintView.params {
                    // Sets the margin on the HintView's current params so its right edge sits 5dp
                    // inside the padded rectangle's right edge. Example: screen 1080px, rect.right
                    // 1000px, 5dp = 15px gives 65px. The bubble itself is right-aligned by
                    // layoutParams.
                    rightMargin((screenWidthPX - rect.right).toInt() - 5.dp)
                }
                hintView.bubbleMargin = Utils.dp2pixel(40f)
            }

            SPEECH_TIPS_BT -> {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                layoutParams.height = 56.dp
                hintView.bubbleMargin = Utils.dp2pixel(40f)
            }
        }

        // TL/TR puts the bubble below the rectangle; every other location puts it above. Example:
        // rect.bottom 340 and margin 20 give top 360. rect.top 300, margin 20 and height 200 give
        // top 80.
        when(bl) {
            HintView.BubbleLocation.TL, HintView.BubbleLocation.TR -> {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                layoutParams.topMargin = rect.bottom.toInt() + BUBBLE_HIGHT_LIGHT_MARGIN
            }
            else -> {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                layoutParams.topMargin = rect.top.toInt() - BUBBLE_HIGHT_LIGHT_MARGIN - layoutParams.height
            }
        }
        // Assigned after the possible flip so the bubble's shape matches the side it was placed
        // on.
        hintView.bubbleLocation = bl

        when(page) {

            // Runs after the generic placement and replaces its size and margins. This bubble is
            // always 270x59dp, 10dp from the right and 40dp from the top, whatever the view's
            // position.
            DONATE_DIALOG -> {
                layoutParams.width = 270.dp
                layoutParams.height = 59.dp
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                layoutParams.rightMargin = 10.dp
                layoutParams.topMargin = 40.dp
            }
        }

        // The bubble is added with its final params; the extras below read these params, so they
        // must follow this call.
        guidePage.addHintView(hintView, layoutParams)

        when (page) {

            READER_DONTATE -> {
                // Recomputed with the final 240dp width, so the flower icon's left margin differs
                // from the bubble's own, which used the default width. The icon is 90x55dp and its
                // top is 30dp above the bubble's top.
                val leftMargin = location[0] + highLightView.width / 4 - (layoutParams.width - Utils.dp2pixel(40f))
                val topMargin = layoutParams.topMargin

                RelativeLayout.LayoutParams(90.dp, 55.dp)
                        .apply {
                            this.topMargin = topMargin - 30.dp
                            this.leftMargin = leftMargin
                        }.let {
                            guidePage.addIcon(R.drawable.tips_flower, it)
                        }
            }

            DONATE_DIALOG -> {
                // A second text bubble, pointing BL, sized 165x59dp and placed at rect.bottom +
                // 125dp (255dp, since bottom is fixed at 130dp). Two icons follow at fixed spots:
                // one at (85dp, 210dp) and one at the top, 100dp in from the right edge.
                val dialog = HintView(highLightView.context)
                dialog.image.showIf(false)
                dialog.title.text =  "送花可以附带留言啦"
                dialog.setCorner()
                dialog.guideIKnow.showIf(false)
                dialog.bubbleLocation = HintView.BubbleLocation.BL
                dialog.bubbleMargin = 30.dp
                dialog.title.layoutParams = dialog.title.layoutParams.also {
                    setLayoutMarginTop(dialog.title, 10)
                }
                dialog.divider.showIf(false)
                dialog.requestLayout()
                RelativeLayout.LayoutParams(165.dp, 59.dp)
                        .apply {
                            topMargin = (rect.bottom + 125.dp).toInt()
                            leftMargin = 10.dp
                        }.let {
                            guidePage.addHintView(dialog, it)
                        }

                RelativeLayout.LayoutParams(90.dp, 55.dp)
                        .apply {
                            topMargin = 210.dp
                            leftMargin = 85.dp
                        }.let {
                            guidePage.addIcon(R.drawable.tips_comment, it)
                        }
                RelativeLayout.LayoutParams(90.dp, 55.dp)
                        .apply {
                            topMargin = 0.dp
                            leftMargin = (screenWidthPX - 100.dp).toInt()
                        }.let {
                            guidePage.addIcon(R.drawable.tips_flowerlist, it)
                        }
            }

            SPEECH_TIPS_SPEAKER -> {
                //修改热区参数
                val selectWidget = HintView(highLightView.context)
                selectWidget.contentView.params {
                    heightWrapContent()
                }
                selectWidget.params {
                    heightWrapContent()
                }
                selectWidget.hasArrow = false
                //修改图片参数
                selectWidget.image.setImageResource(R.drawable.tips_listen_back)
                selectWidget.image.params {
                    height(148.dp)
                    topMargin(0)
                }
                selectWidget.contentView.container.setBackgroundColorArray(R.array.transparent)

                //移除文字提示
                selectWidget.title.gone()
                //隐藏分割线
                selectWidget.divider.gone()
                //提高父布局
                selectWidget.contentView.container.params {
                    heightWrapContent()
                }
                //移除触发按钮
                selectWidget.guideIKnow.gone()
                selectWidget.requestLayout()

                // For this page the highlight then moves from the view to a fixed box near the
                // top-left, just under the status bar.
                guidePage.disableOutside = true

                // On a pad the box starts at 18dp and ends at 56dp; otherwise it spans 12dp to
                // 44dp. Vertically it runs from 16dp to 44dp below the status bar; with a 24dp
                // status bar, that is 40dp to 68dp.
                val left = if (DeviceHelper.isPad) 18.dpF else 12.dpF
                val top = Dimen.STATUS_BAR_HEIGHT + 16.dpF
                val right = 44.dpF + if (DeviceHelper.isPad) 12.dpF else 0f
                val bottom = Dimen.STATUS_BAR_HEIGHT + 44.dpF
                guidePage.setRectLocation(RectF(left, top, right, bottom))

                RelativeLayout.LayoutParams(165.dp, 59.dp)
                        .apply {
                            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            addRule(RelativeLayout.ALIGN_PARENT_TOP)
                            // Top margin is 110dp minus the status bar height plus the bubble gap;
                            // with a 24dp bar and a 20dp gap this gives 106dp. The left edge lines
                            // up with the moved highlight.
                            topMargin = (110.dpF - Dimen.STATUS_BAR_HEIGHT + BUBBLE_HIGHT_LIGHT_MARGIN).toInt()
                            leftMargin = left.toInt()
                        }.let {
                            guidePage.addHintView(selectWidget, it)
                        }

                // The green button is added last, after both bubbles.
                guidePage.addButtonGreen()

            }
        }
    }

}
