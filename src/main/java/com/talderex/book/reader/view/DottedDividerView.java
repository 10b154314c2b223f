/*
 * Draws a horizontal dashed line across the view's full width, as thick as the view is tall, in a
 * themed text color.
 */
package com.talderex.book.reader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.talderex.book.reader.R;
import com.talderex.book.reader.util.PaintUtils;
import com.talderex.book.reader.util.Res;

public class DottedDividerView extends BaseThemedView {
    private final Path mPath = new Path();

    /**
     * The pattern is 2 pixels on and 2 off, starting at phase 0.
     */
    private static final PathEffect DASH_PATH_EFFECT = new DashPathEffect(
            new float[]{2, 2},
            0
    );

    public DottedDividerView(Context context) {
        super(context);
    }

    public DottedDividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DottedDividerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnDragListener(View.OnDragListener l) {
        super.setOnDragListener(l);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = PaintUtils.obtainPaint();
        // With the stroke as wide as the height and the line at mid-height, a view 4 px tall gets
        // y = 2, and the stroke covers 0 to 4.
        paint.setStrokeWidth(getHeight());
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(DASH_PATH_EFFECT);
        paint.setColor(Res.INSTANCE.getColor(R.color.day_content_text));

        final float y = 0.5f * getHeight();

        // The path is reused across draws, so it is reset first to keep old segments from piling
        // up.
        mPath.reset();
        mPath.moveTo(0f, y);
        mPath.lineTo(getWidth(), y);

        canvas.drawPath(mPath, paint);

        // The pooled paint is returned after each draw.
        PaintUtils.recyclePaint(paint);
    }
}
