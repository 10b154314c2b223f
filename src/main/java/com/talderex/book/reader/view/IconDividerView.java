/*
 * Draws a horizontal divider through the vertical center, broken in the middle by an icon, a text
 * label or both, set through chained setters. A resource id of 0, the default, skips that part, so
 * with neither set nothing is drawn. The lines and icon use the tint color, while the text is
 * drawn in a secondary text color.
 */
package com.talderex.book.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.talderex.book.reader.R;
import com.talderex.book.reader.util.CanvasUtils;
import com.talderex.book.reader.util.PaintUtils;
import com.talderex.book.reader.util.Res;

public class IconDividerView extends BaseThemedView {
    private int mStringResId;
    private int mDrawableResId;
    private int mTextSize;
    /**
     * The tint colors both the line segments and the icon.
     */
    private int mTintResId = R.array.light_blue_divider_bg_color;

    public IconDividerView(Context context) {
        super(context);
    }

    public IconDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconDividerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IconDividerView icon(int drawableResId) {
        mDrawableResId = drawableResId;
        return this;
    }

    public IconDividerView text(int stringResId) {
        mStringResId = stringResId;
        return this;
    }

    public IconDividerView textSize(float textSize) {
        // The size is truncated to whole pixels; 0 keeps the paint's default text size.
        mTextSize = (int) textSize;
        return this;
    }

    public IconDividerView tint(int tintResId) {
        mTintResId = tintResId;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        int width = getWidth();

        final float y = 0.5f * height;
        final float centerX = 0.5f * width;
        // Example: with height 20, y = 10 and gap = 14, so the lines stop 14 px either side of the
        // center, and the icon is drawn in an area of radius 10 around the center.
        final float gap = 0.7f * height;
        final float halfTextSize = 0.5f * mTextSize;

        final Paint paint = PaintUtils.obtainStrokePaint(Res.INSTANCE.getColor(mTintResId));

        // With both icon and text set, each branch draws its own pair of line segments over the
        // same line.
        if (mDrawableResId > 0) {
            canvas.drawLine(0, y, centerX - gap, y, paint);
            canvas.drawLine(centerX + gap, y, width, y, paint);
            CanvasUtils.drawDrawableCenteredInArea(canvas, Res.INSTANCE.getDrawableWithTint(mDrawableResId, mTintResId),
                    CanvasUtils.rectFromCenterAndRadius(centerX, y, y));
        }

        if (mStringResId > 0) {
            String text = Res.getString(mStringResId);

            if (mTextSize > 0) {
                paint.setTextSize(mTextSize);
            }
            final float halfTextWidth = 0.5f * paint.measureText(text);

            // Example: text 60 px wide with size 20 gives 30 + 10, so the lines stop 40 px from
            // the center on each side, leaving 10 px of padding around the text.
            canvas.drawLine(0, y, centerX - halfTextSize - halfTextWidth, y, paint);
            canvas.drawLine(centerX + halfTextSize + halfTextWidth, y, width, y, paint);

            // The color is switched only after the lines are drawn, so only the text uses the
            // secondary color.
            paint.setColor(Res.INSTANCE.getColor(R.array.reader_theme_secondary_text_color));
            CanvasUtils.drawTextCenteredOnPoint(canvas, paint, centerX, y, text);
        }

        PaintUtils.recyclePaint(paint);
    }
}
