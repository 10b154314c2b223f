/*
 * Draws a count badge: a pill in the badge color with a 1dp white outline and a bold white number
 * centered in it. setCount stores the text and decides whether draw paints anything. Text longer
 * than two characters is drawn as "99+". setAlpha and setColorFilter do nothing.
 */
package com.talderex.book.reader.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.talderex.book.reader.R;
import com.talderex.book.reader.util.CanvasUtils;
import com.talderex.book.reader.util.Font;
import com.talderex.book.reader.util.Res;
import com.talderex.book.reader.util.Utils;

public class CountDrawable extends Drawable {
    private Paint mBadgePaint;
    private Paint mTextPaint;
    private Paint mStrokePaint;
    private String mCount = "";
    private boolean mWillDraw;
    private int mBadgeColor;

    public CountDrawable(Context context) {
        float textSize = context.getResources().getDimension(R.dimen.general_font_size_tiny);
        mBadgeColor = Res.INSTANCE.getColor(R.color.blue_n);

        mBadgePaint = new Paint();
        mBadgePaint.setColor(mBadgeColor);
        mBadgePaint.setAntiAlias(true);
        mBadgePaint.setStyle(Paint.Style.FILL);

        mStrokePaint = new Paint();
        mStrokePaint.setColor(Res.INSTANCE.getColor(R.color.white));
        mStrokePaint.setAntiAlias(true);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(Utils.dp2pixel(1));

        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTypeface(Typeface.DEFAULT);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTypeface(Font.Typeface_SANS_SERIF_BOLD);
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through Res.
     */
    public void setBadgeColor(int colorId) {
        mBadgeColor = Res.INSTANCE.getColor(colorId);
        mBadgePaint.setColor(mBadgeColor);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!mWillDraw) {
            return;
        }

        Rect bounds = getBounds();
        float unitWidth = bounds.right - bounds.left;
        float unitHeight = bounds.bottom - bounds.top;

        // The radius is a quarter of the larger side. Example: 40x40 bounds give radius 10,
        // centerX 20+10=30 and centerY 10, so the badge sits toward the top right.
        float radius = Math.max(unitWidth, unitHeight) / 2f / 2f;
        float centerX = unitWidth / 2f + radius;
        float centerY = radius;

        // Extra horizontal dp on each side: 0 for one character, 3 for two and 4 for more, so
        // wider text gets a longer pill.
        float marginRight = mCount.length() > 2 ? 4 : 3;
        marginRight = mCount.length() == 1 ? 0 : marginRight;

        final float roundRectRight = centerX + radius + Utils.dp2pixel(marginRight);
        final float roundRectLeft = centerX - radius - Utils.dp2pixel(marginRight);
        final float roundRectBottom = radius * 2;

        canvas.drawRoundRect(
                new RectF(roundRectLeft, bounds.top, roundRectRight, roundRectBottom),
                Utils.dp2pixel(9),
                Utils.dp2pixel(9),
                mBadgePaint
        );

        // The outline is drawn after the fill with the same rect and 9dp corners, so it lies on
        // top of the fill's edge.
        canvas.drawRoundRect(
                new RectF(roundRectLeft, bounds.top, roundRectRight, roundRectBottom),
                Utils.dp2pixel(9),
                Utils.dp2pixel(9),
                mStrokePaint
        );

        // Example: "100" has length 3 and is shown as "99+"; "42" is drawn as is.
        if (mCount.length() > 2) {
            CanvasUtils.drawTextCenteredOnPoint(canvas, mTextPaint, centerX, centerY, "99+");
        } else {
            CanvasUtils.drawTextCenteredOnPoint(canvas, mTextPaint, centerX, centerY, mCount);
        }
    }

    public void setCount(String count) {
        mCount = count;
        // Only the text "0" (in any case) hides the badge.
        mWillDraw = !count.equalsIgnoreCase("0");
        invalidateSelf();
    }

    /**
     * The string overload called next recomputes mWillDraw from the text.
     */
    public void setCount(int count) {
        mWillDraw = count > 0;
        setCount(String.valueOf(count));
    }

    /**
     * Intentionally empty; alpha requests have no effect on the badge.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
