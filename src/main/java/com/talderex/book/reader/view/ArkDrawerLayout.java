/*
 * Draws a translucent black band over the top system-window inset of a drawer layout. On API 20
 * and above, the constructors install an insets listener that keeps the latest WindowInsets in a
 * field. After the children are drawn, dispatchDraw reads the top inset from that field and paints
 * the band over them. The field stays empty, and nothing is drawn, until the listener has run at
 * least once.
 */
package com.talderex.book.reader.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

import com.talderex.book.reader.R;
import com.talderex.book.reader.util.PaintUtils;
import com.talderex.book.reader.util.Res;

public class ArkDrawerLayout extends DrawerLayout {

    /**
     * Declared as Object rather than WindowInsets, and read only behind a version check plus an
     * instanceof test.
     */
    private Object mWindowInsets;

    public ArkDrawerLayout(Context context) {
        super(context);
        init();
    }

    public ArkDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ArkDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    void init() {
        setupListener();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    private void setupListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            setOnApplyWindowInsetsListener(new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets windowInsets) {
                    // The insets are returned unconsumed, so they still reach the child views.
                    mWindowInsets = windowInsets;
                    return windowInsets;
                }
            });
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the band ends up on top of them.
        super.dispatchDraw(canvas);

        // instanceof is false while the field is still null, so nothing is drawn before the first
        // insets arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH
                && mWindowInsets instanceof WindowInsets) {
            int offsetY = ((WindowInsets) mWindowInsets).getSystemWindowInsetTop();
            if (offsetY > 0) {
                // Each obtainPaint call here is matched by the recyclePaint call below.
                Paint paint = PaintUtils.obtainPaint();
                paint.setColor(Res.getColorOverridingAlpha(R.color.black, .3f));
                canvas.drawRect(0, 0, getWidth(), offsetY, paint);
                PaintUtils.recyclePaint(paint);
            }
        }
    }
}
