/*
 * Draws a wrapped drawable clipped to rounded corners. draw() gets a bitmap of the wrapped content
 * from getCacheBitmap(), wraps it in a clamping BitmapShader and paints a round rect the size of
 * the bounds with it. A BitmapDrawable supplies its own bitmap. Any other drawable is rendered
 * into a reused ARGB_8888 bitmap at its intrinsic size. The radius defaults to a dimension
 * resource and can be changed with cornerRadius().
 */
package com.talderex.book.reader.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.talderex.book.reader.R;
import com.talderex.book.reader.util.PaintUtils;
import com.talderex.book.reader.util.Res;

public class RoundCornerDrawable extends DrawableWrapper {
	/**
	 * Reused render target for non-bitmap drawables; it only grows, so it can be larger than the
	 * current intrinsic size.
	 */
	private Bitmap mBitmap;

	private int mCornerRadius = Res.INSTANCE.getDimensionPixelSize(R.dimen.btn_round_corner_radius);

	public RoundCornerDrawable(Drawable d) {
		super(d);
	}

	/**
	 * Returns this so it can be chained after the constructor; the new radius applies from the
	 * next draw.
	 */
	public RoundCornerDrawable cornerRadius(int radius) {
		mCornerRadius = radius;
		return this;
	}

	@Override
	public void draw(Canvas canvas) {
		Bitmap pixels = getCacheBitmap();

		// Without a bitmap (no wrapped drawable, no intrinsic size, or out of memory) it falls
		// back to drawing the wrapped drawable unclipped.
		if (pixels == null) {
			super.draw(canvas);
			return;
		}

        // The shader maps the bitmap unscaled from the origin, and CLAMP repeats its edge pixels
        // wherever the bounds exceed it.
        BitmapShader shader = new BitmapShader(pixels, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = PaintUtils.obtainPaint();
        paint.setShader(shader); 

        int height = getBounds().height();
        int width = getBounds().width();
        int radius = mCornerRadius;

        // With a 100x100 bitmap and 120x80 bounds, the rect covers 120x80, the bottom 20 rows are
        // not drawn and the right 20 columns repeat the last bitmap column.
        RectF rect = new RectF(0, 0, width, height);        
        canvas.drawRoundRect(rect, radius, radius, paint);

        // Hands the paint back to PaintUtils only after the draw call that used it.
        PaintUtils.recyclePaint(paint);
	}

	private Bitmap getCacheBitmap() {
		Drawable d = getWrappedDrawable();

		if (null == d) {
			return null;
		}

		if (d instanceof BitmapDrawable) {
			return ((BitmapDrawable) d).getBitmap();
		}

		int intrinsicWidth = d.getIntrinsicWidth();
		int intrinsicHeight = d.getIntrinsicHeight();

		try {
			// A new bitmap is made only when none exists or the cached one is smaller in either
			// dimension.
			if (null == mBitmap
				|| mBitmap.getWidth() < intrinsicWidth
				|| mBitmap.getHeight() < intrinsicHeight) {
				// createBitmap throws IllegalArgumentException for a zero or negative size, such
				// as the -1 intrinsic size of a drawable without one, and the catch turns that
				// into null.
				mBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight,
						Bitmap.Config.ARGB_8888);
			}

			if (null != mBitmap) {
				// Clearing is needed because the bitmap is reused, so old pixels would otherwise
				// show through transparent parts.
				mBitmap.eraseColor(Color.TRANSPARENT);
				Canvas canvas = new Canvas(mBitmap);
				d.draw(canvas);
			}
		} catch (OutOfMemoryError | IllegalArgumentException e) {
			return null;
		}

		return mBitmap;
	}

	@Override
	public int getOpacity() {
		// Reported as translucent because the clipped corners are left transparent.
		return PixelFormat.TRANSLUCENT;
	}
}
