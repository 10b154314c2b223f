package com.talderex.book.reader.view.item;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The built form of {@link FeedItemView}: its views are laid out once, when it finishes
 * inflating or when it is built in code.
 */
public final class FeedItemView_ extends FeedItemView {

    private boolean alreadyInflated_ = false;

    public FeedItemView_(Context context) {
        super(context);
    }

    public FeedItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static FeedItemView build(Context context) {
        FeedItemView_ instance = new FeedItemView_(context);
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
