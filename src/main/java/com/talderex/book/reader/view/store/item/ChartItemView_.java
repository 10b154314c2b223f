package com.talderex.book.reader.view.store.item;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The built form of {@link ChartItemView}: its views are inflated once, when it finishes
 * inflating or when it is built in code.
 */
public final class ChartItemView_ extends ChartItemView {

    private boolean alreadyInflated_ = false;

    public ChartItemView_(Context context) {
        super(context);
    }

    public ChartItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static ChartItemView build(Context context) {
        ChartItemView_ instance = new ChartItemView_(context);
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
