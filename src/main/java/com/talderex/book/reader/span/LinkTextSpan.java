/*
 * Clickable span that opens its Uri through PageOpenHelper for the clicked view, first notifying
 * an optional callback, and colors the text either from colorInt or from a color resource. The
 * fluent setters return this so a span can be configured in one expression.
 */
package com.talderex.book.reader.span;

import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.talderex.book.reader.R;
import com.talderex.book.reader.app.PageOpenHelper;
import com.talderex.book.reader.util.Res;

public class LinkTextSpan extends ClickableSpan {

    private final Uri mUri;
    private OnLinkClickedCallback callback;
    /**
     * When nonzero, this literal color overrides linkColor in updateDrawState.
     */
    public int colorInt = 0;

    /**
     * Color resource id, resolved through Res at each draw-state update.
     */
    private int linkColor = R.color.text_text_link;

    public LinkTextSpan(Uri uri) {
        mUri = uri;
    }

    public LinkTextSpan() {
        this(null);
    }

    public LinkTextSpan setLinkColor(int colorRes) {
        this.linkColor = colorRes;
        return this;
    }

    @Override
    public void onClick(View widget) {
        if (callback != null) {
            callback.onLinkClicked();
        }

        PageOpenHelper.from(widget).open(mUri);
    }

    public LinkTextSpan setCallback(OnLinkClickedCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Not calling super leaves out ClickableSpan's default underline; only the color is set.
        if (colorInt != 0) {
            ds.setColor(colorInt);
        } else {
            ds.setColor(Res.INSTANCE.getColor(linkColor));
        }
    }

    @Deprecated
    public interface OnLinkClickedCallback {
        void onLinkClicked();
    }
}
