package com.talderex.book.reader.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The built form of {@link WorksItemView}: its views are inflated once, when it finishes
 * inflating or when it is built in code.
 */
public final class WorksItemView_ extends WorksItemView {

    private boolean alreadyInflated_ = false;

    public WorksItemView_(Context context) {
        super(context);
    }

    public WorksItemView_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WorksItemView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static WorksItemView build(Context context) {
        WorksItemView_ instance = new WorksItemView_(context);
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
