/*
 * Builds a banner row of three overlapping book covers followed by two narrow filler strips, sized
 * from a screen dimension and overlaid using negative margins. Each of the three constructors
 * repeats the same setup: it computes widths, adds the three covers hidden, then adds the two
 * strips. The child order is therefore left, middle, right, strip, strip. getChildDrawingOrder
 * relies on that order to paint the middle cover on top. Assigning bundle is the only way to feed
 * data in: it loads URLs into the covers and reveals them, and the property cannot be read back.
 */
package com.talderex.book.reader.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talderex.book.reader.R
import com.talderex.book.reader.constant._bottom
import com.talderex.book.reader.constant.app
import com.talderex.book.reader.constant.centerHorizontal
import com.talderex.book.reader.constant.screenHeight
import com.talderex.book.reader.constant.screenWidth
import com.talderex.book.reader.constant.verticalPaddingXlarge
import com.talderex.book.reader.entity.WorksV1
import com.talderex.book.reader.extension.gone
import com.talderex.book.reader.extension.params
import com.talderex.book.reader.extension.setAutoDimInNightMode
import com.talderex.book.reader.extension.viewFactory
import com.talderex.book.reader.extension.visible
import com.talderex.book.reader.libs.intSize
import com.talderex.book.reader.util.Res
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.wrapContent

class BundleProfileHeaderCoverView : LinearLayout {
    /**
     * Set only by the constructors; each cover stays hidden until bundle supplies a URL for it.
     */
    lateinit var leftCover: WorksCoverView
    lateinit var middleCover: WorksCoverView
    lateinit var rightCover: WorksCoverView
    constructor(context: Context): super(context) {
        orientation = HORIZONTAL
        // Bottom gravity lines up children of different heights along the bottom edge, which the
        // stepped strip heights below depend on.
        gravity = centerHorizontal or _bottom
        // Required for getChildDrawingOrder below to be consulted; without it children paint in
        // add order, and the right cover would paint over the overlapping edge of the middle one.
        isChildrenDrawingOrderEnabled = true

        val coverPadding = intSize(R.dimen.padding_around_cover)
        // Portrait uses screenWidth and landscape uses screenHeight; the result is a fraction of
        // that, converted to pixels by Anko's dip. For a base of 360 the four values come from
        // 111.348, 105.588, 99.828 and 16.2 dp, so left is wider than middle, middle wider than
        // right, and right much wider than a strip.
        val leftWidth = context.dip((if (app.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) screenWidth else screenHeight)*0.30930f)
        val middleWidth = context.dip((if (app.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) screenWidth else screenHeight)*0.29330f)
        val rightWidth = context.dip((if (app.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) screenWidth else screenHeight)*0.2773f)
        val edgeWidth = context.dip((if (app.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) screenWidth else screenHeight)*0.045f)
        val coverEdgePadding = dimen(R.dimen.padding_around_cover)
        // Each strip is this many pixels shorter than the previous height. With edgeWidth 49 and
        // coverPadding 8 it is 33.
        val coverEdgeOffset = edgeWidth - coverPadding*2
        // Integer arithmetic: a right cover 300 px wide gives 300*328/220 = 447 (truncated).
        // Subtracting 33 gives 414 for the first strip, and the second strip gets 381.
        val edgeHeight = rightWidth*328/220 - coverEdgeOffset
        // A 300 px left cover gives 6, which is how far the middle cover is pulled over the left
        // one.
        val cover2RightMargin = leftWidth/50

        params {
            widthMatchParent()
            heightWrapContent()
        }
        backgroundColor = Res.getColor(R.color.blue_5)
        topPadding = verticalPaddingXlarge

        // The negative right margin pulls the middle cover left so the two overlap. The left cover
        // is painted first, so the middle cover sits over it.
        leftCover = viewFactory({ WorksCoverView(context) }) {
            layoutParams = LinearLayout.LayoutParams(leftWidth, wrapContent)
            params {
                rightMargin(-cover2RightMargin)
                leftMargin(coverPadding)
            }
            topPadding = context.dip(1)
            setAutoDimInNightMode(true)
            // Stays gone until bundle assigns it a URL.
            gone()
        }

        middleCover = viewFactory({ WorksCoverView(context) }) {
            // The extra coverPadding of width is taken back as right padding, so the content area
            // keeps middleWidth. The matching negative margin lets the right cover slide under
            // that padding.
            layoutParams = LinearLayout.LayoutParams(middleWidth + coverPadding, wrapContent)
            params {
                rightMargin(-coverPadding)
            }

            topPadding = context.dip(1)
            rightPadding = coverPadding
            setAutoDimInNightMode(true)
            gone()
        }

        rightCover = viewFactory({ WorksCoverView(context) }) {
            // There is no margin here; the strips that follow overlap this cover through their own
            // negative left margins.
            layoutParams = LinearLayout.LayoutParams(rightWidth + coverPadding, wrapContent)

            topPadding = context.dip(1)
            rightPadding = coverPadding
            setAutoDimInNightMode(true)
            gone()
        }
        //为了对齐，留一点空位供填充
        viewFactory({ DummyCoverEdgeView(context) }) {
            params {
                width(edgeWidth)
                height(edgeHeight)
                leftMargin(-dimen(R.dimen.padding_around_cover)*2)
            }
            topPadding = context.dip(1)
            horizontalPadding = dimen(R.dimen.padding_around_cover)
            setAutoDimInNightMode(true)
        }
        // The second strip is shorter by coverEdgeOffset. Bottom gravity keeps both strips flush
        // at the base, so their tops step down. It is painted beneath the first strip.
        viewFactory({ DummyCoverEdgeView(context) }) {
            params {
                width(edgeWidth)
                height(edgeHeight-coverEdgeOffset)
                leftMargin(-dimen(R.dimen.padding_around_cover)*2)
            }
            topPadding = context.dip(1)
            horizontalPadding = dimen(R.dimen.padding_around_cover)
            setAutoDimInNightMode(true)
        }
    }
    /**
     * Same setup as the one-argument constructor. A change to one copy must be made in all three,
     * or views created from XML will lay out differently.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = HORIZONTAL
        gravity = centerHorizontal or _bottom
        isChildrenDrawingOrderEnabled = true

        val coverPadding = intSize(R.dimen.padding_around_cover)
        val leftWidth = context.dip((if (app.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) screenWidth else screenHeight)*0.30930f)
        val middleWidth = context.dip((if (app.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) screenWidth else screenHeight)*0.29330f)
        val rightWidth = context.dip((if (app.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) screenWidth else screenHeight)*0.2773f)
        val edgeWidth = context.dip((if (app.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) screenWidth else screenHeight)*0.045f)
        val coverEdgePadding = dimen(R.dimen.padding_around_cover)
        val coverEdgeOffset = edgeWidth - coverPadding*2
        val edgeHeight = rightWidth*328/220 - coverEdgeOffset
        val cover2RightMargin = leftWidth/50
        params {
            widthMatchParent()
            heightWrapContent()
        }
        backgroundColor = Res.getColor(R.color.blue_5)
        topPadding = verticalPaddingXlarge

        leftCover = viewFactory({ WorksCoverView(context) }) {
            layoutParams = LinearLayout.LayoutParams(leftWidth, wrapContent)
            params {
                rightMargin(-cover2RightMargin)
                leftMargin(coverPadding)
            }
            topPadding = context.dip(1)
            setAutoDimInNightMode(true)
            gone()
        }

        middleCover = viewFactory({ WorksCoverView(context) }) {
            layoutParams = LinearLayout.LayoutParams(middleWidth + coverPadding, wrapContent)
            params {
                rightMargin(-coverPadding)
            }

            topPadding = context.dip(1)
            rightPadding = coverPadding
            setAutoDimInNightMode(true)
            gone()
        }

        rightCover = viewFactory({ WorksCoverView(context) }) {
            layoutParams = LinearLayout.LayoutParams(rightWidth + coverPadding, wrapContent)

            topPadding = context.dip(1)
            rightPadding = coverPadding
            setAutoDimInNightMode(true)
            gone()
        }
        //为了对齐，留一点空位供填充
        viewFactory({ DummyCoverEdgeView(context) }) {
            params {
                width(edgeWidth)
                height(edgeHeight)
                leftMargin(-dimen(R.dimen.padding_around_cover)*2)
            }
            topPadding = context.dip(1)
            horizontalPadding = dimen(R.dimen.padding_around_cover)
            setAutoDimInNightMode(true)
        }
        viewFactory({ DummyCoverEdgeView(context) }) {
            params {
                width(edgeWidth)
                height(edgeHeight-coverEdgeOffset)
                leftMargin(-dimen(R.dimen.padding_around_cover)*2)
            }
            topPadding = context.dip(1)
            horizontalPadding = dimen(R.dimen.padding_around_cover)
            setAutoDimInNightMode(true)
        }
    }
    /**
     * A third copy of the same setup, used when a default style attribute is supplied.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        orientation = HORIZONTAL
        gravity = centerHorizontal or _bottom
        isChildrenDrawingOrderEnabled = true

        val coverPadding = intSize(R.dimen.padding_around_cover)
        val leftWidth = context.dip((if (app.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) screenWidth else screenHeight)*0.30930f)
        val middleWidth = context.dip((if (app.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) screenWidth else screenHeight)*0.29330f)
        val rightWidth = context.dip((if (app.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) screenWidth else screenHeight)*0.2773f)
        val edgeWidth = context.dip((if (app.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) screenWidth else screenHeight)*0.045f)
        val coverEdgePadding = dimen(R.dimen.padding_around_cover)
        val coverEdgeOffset = edgeWidth - coverPadding*2
        val edgeHeight = rightWidth*328/220 - coverEdgeOffset
        val cover2RightMargin = leftWidth/50

        params {
            widthMatchParent()
            heightWrapContent()
        }
        backgroundColor = Res.getColor(R.color.blue_5)
        topPadding = verticalPaddingXlarge

        leftCover = viewFactory({ WorksCoverView(context) }) {
            layoutParams = LinearLayout.LayoutParams(leftWidth, wrapContent)
            params {
                rightMargin(-cover2RightMargin)
                leftMargin(coverPadding)
            }
            topPadding = context.dip(1)
            setAutoDimInNightMode(true)
            gone()
        }

        middleCover = viewFactory({ WorksCoverView(context) }) {
            layoutParams = LinearLayout.LayoutParams(middleWidth + coverPadding, wrapContent)
            params {
                rightMargin(-coverPadding)
            }

            topPadding = context.dip(1)
            rightPadding = coverPadding
            setAutoDimInNightMode(true)
            gone()
        }

        rightCover = viewFactory({ WorksCoverView(context) }) {
            layoutParams = LinearLayout.LayoutParams(rightWidth + coverPadding, wrapContent)

            topPadding = context.dip(1)
            rightPadding = coverPadding
            setAutoDimInNightMode(true)
            gone()
        }
        //为了对齐，留一点空位供填充
        viewFactory({ DummyCoverEdgeView(context) }) {
            params {
                width(edgeWidth)
                height(edgeHeight)
                leftMargin(-dimen(R.dimen.padding_around_cover)*2)
            }
            topPadding = context.dip(1)
            horizontalPadding = dimen(R.dimen.padding_around_cover)
            setAutoDimInNightMode(true)
        }
        viewFactory({ DummyCoverEdgeView(context) }) {
            params {
                width(edgeWidth)
                height(edgeHeight-coverEdgeOffset)
                leftMargin(-dimen(R.dimen.padding_around_cover)*2)
            }
            topPadding = context.dip(1)
            horizontalPadding = dimen(R.dimen.padding_around_cover)
            setAutoDimInNightMode(true)
        }
    }

    /**
     * Maps each drawing pass to a child index for the five children added by the constructors.
     * Passes 0 to 4 give 0, 4, 3, 2, 1, i.e. the left cover, second strip, first strip, right
     * cover, then the middle cover. Later passes paint over earlier ones, so the middle cover ends
     * on top. The constant 5 ties this mapping to exactly five children.
     */
    override fun getChildDrawingOrder(childCount: Int, index: Int): Int {
        if (index == 0) return 0
        return 5 - index
    }
    /**
     * Write-only: reading throws UnsupportedOperationException.
     */
    var bundle: WorksV1
        get() {
            throw UnsupportedOperationException("get method for bundle property in BundleProfileHeaderCoverView is not supported")
        }
        set(data) {
            // Index 1 of itemCoverUrls goes to the right cover and index 0 to the middle cover. A
            // null list or a missing entry leaves that cover as it was, since nothing here hides a
            // cover again.
            data.itemCoverUrls?.getOrNull(1)?.let { rightCover.url(it).visible() }
            data.itemCoverUrls?.firstOrNull()?.let { middleCover.url(it).visible() }
            // The left cover is always made visible with the bundle's own coverUrl.
            leftCover.url(data.coverUrl).emptyBundle().visible()
        }
}
