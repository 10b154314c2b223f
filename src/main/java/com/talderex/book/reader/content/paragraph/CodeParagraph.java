/*
 * A code block paragraph that reuses rich text layout with a monospaced paint at a smaller size
 * and no first-line indent. A faint rectangle is drawn behind its lines before the text.
 */
package com.talderex.book.reader.content.paragraph;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.talderex.book.reader.util.PaintUtils;

import org.json.JSONObject;

/**
 * A block of code: {"id", "type": "code", "text"}. Monospaced, lines broken only at the line
 * breaks of the text and by width, drawn on a tinted block.
 */
public class CodeParagraph extends RichTextParagraph {
    public CodeParagraph() {
        setType(TYPE_CODE);
        setFirstLineIndent(false);
    }

    public static CodeParagraph parse(JSONObject object) {
        CodeParagraph paragraph = new CodeParagraph();
        paragraph.setId(object.optLong("id"));
        paragraph.setText(object.optString("text"));
        return paragraph;
    }

    @Override
    public boolean canPinStop() {
        return true;
    }

    @Override
    public float getTextSize() {
        // The size is 0.85 of the rich text size, so an 18 px base draws the code at 15.3 px.
        return super.getTextSize() * 0.85f;
    }

    @Override
    protected Paint obtainPaint() {
        Paint paint = super.obtainPaint();
        paint.setTypeface(Typeface.MONOSPACE);
        return paint;
    }

    @Override
    protected void onDrawBackground(Canvas canvas, float x, float y, int startLine, int bufferSize) {
        Paint paint = PaintUtils.INSTANCE.obtainPaint();
        try {
            // Keeps the RGB of the text color and sets its alpha to 0x14, so 0xFF333333 gives
            // 0x14333333.
            paint.setColor((getTextColor() & 0x00FFFFFF) | 0x14000000);
            // The end line is clamped to the line count in long arithmetic, because bufferSize may
            // be Integer.MAX_VALUE and startLine + bufferSize would overflow an int.
            float height = getHeight(startLine, (int) Math.min((long) getLineCount(), (long) startLine + bufferSize));
            canvas.drawRect(x + mBaseLeftMargin, y, x + mWidth - mBaseLeftMargin, y + height, paint);
        } finally {
            PaintUtils.INSTANCE.recyclePaint(paint);
        }
    }
}
