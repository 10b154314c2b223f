/*
 * TextCard variant whose only change is calling verticalTextPadding(0) after the parent
 * constructor has run.
 */
package com.talderex.book.reader.view.card;

import android.content.Context;

/**
 * <p>
 * 强制让高度为文字高度，不要 padding
 */
public class SimpleTextCard extends TextCard {

    public SimpleTextCard(Context context) {
        super(context);

        verticalTextPadding(0);
    }
}
