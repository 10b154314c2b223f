package com.talderex.book.reader.view.store.item;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The built form of {@link StoreWorksItemView}: its views are inflated once, when it finishes
 * inflating or when it is built in code.
 */
public final class StoreWorksItemView_ extends StoreWorksItemView {

    private boolean alreadyInflated_ = false;

    public StoreWorksItemView_(Context context) {
        super(context);
    }

    public StoreWorksItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StoreWorksItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static StoreWorksItemView build(Context context) {
        StoreWorksItemView_ instance = new StoreWorksItemView_(context);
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
