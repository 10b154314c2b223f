package com.talderex.book.reader.content.paragraph;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;

import com.talderex.book.reader.util.CanvasUtils;

import org.json.JSONObject;

/**
 * An illustration: {"id", "type": "illus", "seq", "width", "height", "legend"}. It is not split
 * across pages; its height keeps the picture's ratio inside the content width and the legend
 * line goes below it.
 */
public class IllusParagraph extends Paragraph {
    /**
     * Supplies the picture for a seq; drawIllus draws nothing when no listener is set or the
     * listener returns null.
     */
    public interface OnGetDrawableListener {
        Drawable getDrawable(int seq);

        boolean isDrawableFailedToLoad(int seq);
    }

    private int mIllusSeq;
    private int mIllusWidth;
    private int mIllusHeight;
    private RichTextParagraph mLegend;
    private OnGetDrawableListener mListener;
    private RectF mLayoutRect;

    public IllusParagraph() {
        setType(TYPE_ILLUS);
    }

    public static IllusParagraph parse(JSONObject object) {
        IllusParagraph paragraph = new IllusParagraph();
        paragraph.setId(object.optLong("id"));
        paragraph.mIllusSeq = object.optInt("seq");
        // A missing width and height default to a 4:3 ratio.
        paragraph.mIllusWidth = object.optInt("width", 4);
        paragraph.mIllusHeight = object.optInt("height", 3);
        String legend = object.optString("legend");
        if (!TextUtils.isEmpty(legend)) {
            paragraph.mLegend = new RichTextParagraph();
            paragraph.mLegend.setId(paragraph.getId());
            paragraph.mLegend.setText(legend);
            paragraph.mLegend.setGravity(Gravity.CENTER_HORIZONTAL);
            paragraph.mLegend.setFirstLineIndent(false);
        }
        return paragraph;
    }

    public int getIllusSeq() {
        return mIllusSeq;
    }

    public void setOnGetDrawableListener(OnGetDrawableListener listener) {
        mListener = listener;
    }

    public RectF getLayoutRect() {
        return mLayoutRect;
    }

    public void setLayoutRect(RectF rect) {
        mLayoutRect = rect;
    }

    @Override
    public CharSequence getText() {
        return mLegend != null ? mLegend.getText() : "";
    }

    @Override
    protected void onGenerate() {
        if (mLegend != null) {
            mLegend.setWidth(mWidth);
            mLegend.setBaseLeftMargin(mBaseLeftMargin);
        }
    }

    private float imageHeight() {
        float width = getContentWidth();
        // For a content width of 300 and an 800x600 picture this gives 225; a width of 0 or less
        // falls back to three quarters of the content width.
        return mIllusWidth > 0 ? width * mIllusHeight / mIllusWidth : width * 0.75f;
    }

    @Override
    public float getPaddingBottom() {
        return contentFontSize();
    }

    @Override
    protected float calculateHeight(int startLine) {
        if (startLine > 0) {
            return getPaddingBottom();
        }
        return imageHeight() + (mLegend != null ? mLegend.getHeight() : 0) + getPaddingBottom();
    }

    @Override
    public float getMinHeight() {
        // generate runs first so the legend has its width before its height is read; the minimum
        // counts only half of the picture height.
        generate();
        return imageHeight() / 2 + (mLegend != null ? mLegend.getHeight() : 0) + getPaddingBottom();
    }

    /**
     * Draws the picture into the layout rect set by the view.
     */
    public void drawIllus(Canvas canvas) {
        generate();
        // Without a rect from onDraw or the view, the picture fills a box at the origin that is as
        // wide as the whole paragraph.
        RectF rect = mLayoutRect != null ? mLayoutRect : new RectF(0, 0, mWidth, imageHeight());
        Drawable drawable = mListener != null ? mListener.getDrawable(mIllusSeq) : null;
        if (drawable != null) {
            CanvasUtils.INSTANCE.drawDrawableCenteredInArea(canvas, drawable, rect);
        }
    }

    @Override
    protected void onDraw(Canvas canvas, float x, float y, int startLine, int bufferSize) {
        if (startLine > 0) {
            return;
        }
        float left = x + getHorizontalMargin();
        float height = imageHeight();
        mLayoutRect = new RectF(left, y, left + getContentWidth(), y + height);
        drawIllus(canvas);
        if (mLegend != null) {
            // The legend starts right below the picture and draws all of its lines.
            mLegend.draw(canvas, x, y + height, 0, Integer.MAX_VALUE);
        }
    }

    @Override
    public int getOffsetByPoint(float x, float y, boolean mayNextWordLine, boolean strictMode, int startLine, int bufferSize) {
        // Every point maps to offset 0, the start of the paragraph.
        return 0;
    }
}
