/*
 * Computes the page geometry and text settings that the reader lays out with. A factory captures
 * the window size, taken from the activity's reader frame or from the app's page size, along with
 * the current font size, line height, content text size, font index and first-line-indent flag. It
 * also records a cutout top padding when a cutout is present. Header and footer heights come from
 * fixed dimension resources, and content width and height are derived on demand from the window
 * size minus those bands and the per-instance paddings. Each factory call also stores its result
 * as the shared instance that getLast() returns.
 */
package com.talderex.book.reader.content;

import android.app.Activity;
import android.view.View;

import com.talderex.book.reader.R;
import com.talderex.book.reader.activity.ReaderActivity;
import com.talderex.book.reader.app.App;
import com.talderex.book.reader.helper.Logger;
import com.talderex.book.reader.manager.FontScaleManager;
import com.talderex.book.reader.manager.cutout.CutoutManager;
import com.talderex.book.reader.util.Font;
import com.talderex.book.reader.util.Res;
import com.talderex.book.reader.util.StringUtils;

public class PageMetrics {
    /**
     * Resolved once, at class initialization, from dimension resources; getHeaderHeight() and
     * getFooterHeight() sum these constants.
     */
    private static final float HEADER_TEXT_SIZE = Res.INSTANCE.getDimension(R.dimen.font_size_reader_header);
    private static final float HEADER_TITLE_TOP_PADDING = Res.INSTANCE.getDimension(R.dimen.reader_header_title_top_padding);
    private static final float HEADER_TITLE_BOTTOM_PADDING = Res.INSTANCE.getDimension(R.dimen.reader_header_title_bottom_padding);

    private static final float FOOTER_TEXT_SIZE = Res.INSTANCE.getDimension(R.dimen.font_size_reader_header);
    private static final float FOOTER_TITLE_TOP_PADDING = Res.INSTANCE.getDimension(R.dimen.reader_footer_top_padding);
    private static final float FOOTER_TITLE_BOTTOM_PADDING = Res.INSTANCE.getDimension(R.dimen.reader_footer_bottom_padding);

    private static final float VERTICAL_PADDING = Res.INSTANCE.getDimension(R.dimen.reader_vertical_padding);

    public static float mBaseMarginLeft = Res.INSTANCE.getDimension(R.dimen.reader_horizontal_padding);

    /**
     * Starts equal to the base horizontal margin; it is public and static, so any caller can
     * change it for every page.
     */
    public static float adjustedLeftMargin = mBaseMarginLeft;

    /**
     * Calls getDefault() during class initialization; that method assigns sLast itself and returns
     * the same object. Any static field declared after this line would still hold its default
     * value when this runs.
     */
    private static PageMetrics sLast = getDefault();

    private float paddingTop;
    private float paddingBottom;
    private float paddingLeft;
    private float paddingRight;
    private float screenWidth;
    private float screenHeight;
    private float windowWidth;
    private float windowHeight;

    public float getLineHeight() {
        return lineHeight;
    }

    /**
     * Remains 0 unless a cutout is present; it is added into the header height, which pushes
     * content below the cutout.
     */
    private float statusBarHeight;
    private int fontSize;
    private float lineHeight;
    private float contentFontSize;

    public float getContentFontSize() {
        return contentFontSize;
    }

    private final String version = "2";
    public int font;

    private boolean localFirstLineIndent;
    public boolean getFirstLineIndent() {
        return localFirstLineIndent;
    }

    private float contentWidth;
    private float contentHeight;

    // Instances are created only through getDefault() and getFromActivity().
    private PageMetrics() {
    }

    public static float getHeaderTitleTopPadding() {
        return HEADER_TITLE_TOP_PADDING;
    }

    public static float getFooterTitleTopPadding() {
        return FOOTER_TITLE_TOP_PADDING;
    }

    public static float getHeaderTextSize() {
        return HEADER_TEXT_SIZE;
    }

    public static float getFooterTextSize() {
        return FOOTER_TEXT_SIZE;
    }

    /**
     * Fallback that uses the app-wide page size instead of a measured view, with all paddings set
     * to zero.
     */
    private static PageMetrics getDefault() {
        PageMetrics pageMetrics = new PageMetrics();
        pageMetrics.paddingTop = 0;
        pageMetrics.paddingBottom = 0;
        pageMetrics.paddingLeft = 0;
        pageMetrics.paddingRight = 0;

        pageMetrics.windowHeight = App.get().getPageHeight();
        pageMetrics.windowWidth = App.get().getPageWidth();
        pageMetrics.fontSize = FontScaleManager.INSTANCE.getFontSize();
        pageMetrics.lineHeight = FontScaleManager.INSTANCE.getLineHeight();
        pageMetrics.contentFontSize = FontScaleManager.INSTANCE.getContentTextSize();
        pageMetrics.font = Font.getCurrentReaderFontIndex();
        pageMetrics.localFirstLineIndent = ReaderActivity.Companion.getFirstLineIndent();
        // Only a device with a cutout gets a nonzero statusBarHeight; otherwise the header height
        // includes no extra top inset.
        if (CutoutManager.INSTANCE.getHasCutout()) {
            Logger.d("存在头发帘,pageMetrics = %s,cutout height = %d", pageMetrics,
                    CutoutManager.INSTANCE.getFullScreenContentTopPadding());
            pageMetrics.statusBarHeight = CutoutManager.INSTANCE.getFullScreenContentTopPadding();
        }
        // Published as the latest metrics before returning, so getLast() reflects this call.
        sLast = pageMetrics;
        return pageMetrics;
    }

    /**
     * @param activity the activity whose reader parent frame's width and height are used as the window size.
     */
    public static PageMetrics getFromActivity(Activity activity) {
        // Every failure here is caught and answered with getDefault(), including a missing frame
        // view or the size check below, so this method never throws.
        try {
            View contentView = activity.findViewById(R.id.reader_parent_frame);

            PageMetrics pageMetrics = new PageMetrics();

            int w = contentView.getWidth();
            int h = contentView.getHeight();
            // A view that has not been laid out yet reports zero size; throwing here routes that
            // case to the default metrics.
            if (w <= 0 || h <= 0) {
                throw new IllegalStateException("ContentView size unknown.");
            }
            pageMetrics.paddingTop = 0;
            pageMetrics.paddingBottom = 0;
            pageMetrics.paddingLeft = 0;
            pageMetrics.paddingRight = 0;

            pageMetrics.windowWidth = w;
            pageMetrics.windowHeight = h;
            pageMetrics.fontSize = FontScaleManager.INSTANCE.getFontSize();
            pageMetrics.lineHeight = FontScaleManager.INSTANCE.getLineHeight();
            pageMetrics.contentFontSize = FontScaleManager.INSTANCE.getContentTextSize();
            pageMetrics.font = Font.getCurrentReaderFontIndex();
            pageMetrics.localFirstLineIndent = ReaderActivity.Companion.getFirstLineIndent();
            if (CutoutManager.INSTANCE.getHasCutout()) {
                Logger.d("存在头发帘,pageMetrics = %s,cutout height = %d", pageMetrics,
                        CutoutManager.INSTANCE.getFullScreenContentTopPadding());
                pageMetrics.statusBarHeight = CutoutManager.INSTANCE.getFullScreenContentTopPadding();
            }
            sLast = pageMetrics;

            return pageMetrics;

        } catch (Throwable e) {
            // Fall back to the default page metrics.
            return getDefault();
        }
    }

    /**
     * Never null, because the static initializer fills it before any caller can reach this method.
     */
    public static PageMetrics getLast() {
        return sLast;
    }


    public float getContentWidth() {
        // In two-page pad layout, each page gets half the window. For example, a window width of
        // 1080 with paddings of 0 gives 540, while single-page mode gives 1080.
        int pageCount = ReaderActivity.Companion.getShowPadModeLayout() ? 2 : 1;
        return getWindowWidth() / pageCount - paddingLeft - paddingRight;
    }

    public float getContentHeight() {
        // Subtracts the header band (including any cutout inset), the footer band and the vertical
        // paddings from the window height. For example, a height of 2000 with a header of 120, a
        // footer of 80 and zero paddings leaves 1800.
        return windowHeight - getHeaderHeight() - getFooterHeight() - paddingTop - paddingBottom;
    }

    public float getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(float screenWidth) {
        this.screenWidth = screenWidth;
    }

    public float getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(float screenHeight) {
        this.screenHeight = screenHeight;
    }

    public float getWindowWidth() {
        return windowWidth;
    }

    public void setWindowWidth(float windowWidth) {
        this.windowWidth = windowWidth;
    }

    public float getWindowHeight() {
        return windowHeight;
    }

    public void setWindowHeight(float windowHeight) {
        this.windowHeight = windowHeight;
    }

    public float getStatusBarHeight() {
        return statusBarHeight;
    }

    public void setStatusBarHeight(float statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
    }

    public float getHeaderHeight() {
        // Title paddings plus text size plus the cutout inset, which is 0 when no cutout is
        // present.
        return HEADER_TITLE_TOP_PADDING + HEADER_TITLE_BOTTOM_PADDING + HEADER_TEXT_SIZE + this.statusBarHeight;
    }

    public float getFooterHeight() {
        return FOOTER_TEXT_SIZE + FOOTER_TITLE_TOP_PADDING + FOOTER_TITLE_BOTTOM_PADDING;
    }

    public float getFooterTitleBottomPadding() {
        return FOOTER_TITLE_BOTTOM_PADDING;
    }

    public float getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(float paddingTop) {
        this.paddingTop = paddingTop;
    }

    public float getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(float paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public float getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(float paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public float getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(float paddingRight) {
        this.paddingRight = paddingRight;
    }

    @Override
    public String toString() {
        // Concatenates the indent flag, the content width and height, the font size, the line
        // height, the font index, the content text size, the version field and the constant 3. Two
        // instances give the same text only when all of these match.
        return StringUtils.format("%s%sx%s@%s_%s@%s-contentsize%s-%s-pageInfo_v%s",
                localFirstLineIndent, getContentWidth(), getContentHeight(),
                fontSize, lineHeight,
                font,
                contentFontSize,
                version, 3L);
    }

}
