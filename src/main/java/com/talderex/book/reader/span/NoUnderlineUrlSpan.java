/*
 * URL span that opens its URL through PageOpenHelper instead of URLSpan's default handling, and
 * draws the link in a fixed color resource without an underline.
 */
package com.talderex.book.reader.span;

import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.talderex.book.reader.R;
import com.talderex.book.reader.app.PageOpenHelper;
import com.talderex.book.reader.util.Res;

public class NoUnderlineUrlSpan extends URLSpan {
    private int linkColor = R.color.blue_n;

    public NoUnderlineUrlSpan(Parcel src) {
        super(src);
    }

    public NoUnderlineUrlSpan(String url) {
        super(url);
    }

    @Override
    public void onClick(View widget) {
        PageOpenHelper.from(widget).open(getURL());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Skipping super.updateDrawState is what removes the underline URLSpan would otherwise
        // apply.
        ds.setColor(Res.INSTANCE.getColor(linkColor));
    }

}
