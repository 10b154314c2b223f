/*
 * Represents a page break as a paragraph that takes no height and always reports offset zero, and
 * that draws a labelled line only when the page-break debug switch is on.
 */
package com.talderex.book.reader.content.paragraph;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.talderex.book.reader.R;
import com.talderex.book.reader.util.CanvasUtils;
import com.talderex.book.reader.util.DebugSwitch;
import com.talderex.book.reader.util.PaintUtils;
import com.talderex.book.reader.util.Res;

import org.json.JSONObject;

public class PageBreakParagraph extends Paragraph {
    public PageBreakParagraph() {
        // paragraph type for page breaks
        setType(3);
    }

    public static PageBreakParagraph parse(JSONObject object) {
        PageBreakParagraph paragraph = new PageBreakParagraph();

        // Only the id is read; optLong returns 0 when the key is absent instead of throwing.
        paragraph.setId(object.optLong("id"));
        return paragraph;
    }

    @Override
    protected float calculateHeight(int startLine) {
        // Returns zero whatever startLine is, so the break claims no vertical space.
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas, float x, float y, int startLine, int bufferSize) {
        // The marker is debug-only; with the switch off nothing is drawn.
        if (!DebugSwitch.on("app_debug_show_page_break")) {
            return;
        }

        // The tiny font size sets both the text size and the line's offset below y. For example,
        // 12px puts the line at y+12 and centres the label at y+18.
        float labelHeight = Res.INSTANCE.getDimensionPixelSize(R.dimen.general_font_size_tiny);
        y += labelHeight;
        int color = Res.INSTANCE.getColor(R.array.reader_theme_secondary_text_color);
        CanvasUtils.drawHorizontalLine(canvas, y, color);

        Paint paint = PaintUtils.obtainPaint(labelHeight);
        paint.setColor(color);
        CanvasUtils.drawTextVerticalCentered(canvas, paint, x + getHorizontalMargin(), y + labelHeight * 0.5f, "PAGE BREAK");
        // The paint obtained above is passed back here once the label is drawn.
        PaintUtils.recyclePaint(paint);
    }

    @Override
    protected void onDrawBackground(Canvas canvas, float x, float y, int startLine, int bufferSize) {
    }

    @Override
    public int getOffsetByPoint(float x, float y, boolean mayNextWordLine, boolean strictMode, int startLine, int bufferSize) {
        // Any point maps to offset 0 because the break holds no text.
        return 0;
    }
}
