/*
 * Character style that colors text from a theme attribute, resolving the attribute against the
 * held Context every time the draw state is updated, so the color follows that Context's current
 * theme.
 */
package com.talderex.book.reader.span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import com.talderex.book.reader.util.Res;

public class AppThemedForegroundColorSpan extends CharacterStyle implements UpdateAppearance {
    private Context context;
    private final int mColorAttrId;

    public AppThemedForegroundColorSpan(Context context, int colorAttrId) {
        this.context = context;
        mColorAttrId = colorAttrId;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        try {
            // If resolving the attribute throws, the trace is printed and the paint keeps its
            // previous color.
            int color = Res.INSTANCE.getThemeColor(context, mColorAttrId);
            tp.setColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
