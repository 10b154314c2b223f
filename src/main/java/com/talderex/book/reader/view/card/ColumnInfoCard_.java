package com.talderex.book.reader.view.card;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The built form of {@link ColumnInfoCard}: its views are inflated once, when it finishes
 * inflating or when it is built in code.
 */
public final class ColumnInfoCard_ extends ColumnInfoCard {

    private boolean alreadyInflated_ = false;

    public ColumnInfoCard_(Context context) {
        super(context);
    }

    public ColumnInfoCard_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColumnInfoCard_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static ColumnInfoCard build(Context context) {
        ColumnInfoCard_ instance = new ColumnInfoCard_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflateViews();
        }
        super.onFinishInflate();
    }
}
