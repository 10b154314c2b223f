package com.talderex.book.reader.view.item;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The built form of {@link TocItemView}: its views are inflated once, when it finishes
 * inflating or when it is built in code.
 */
public final class TocItemView_ extends TocItemView {

    private boolean alreadyInflated_ = false;

    public TocItemView_(Context context) {
        super(context);
    }

    public TocItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TocItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static TocItemView build(Context context) {
        TocItemView_ instance = new TocItemView_(context);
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
