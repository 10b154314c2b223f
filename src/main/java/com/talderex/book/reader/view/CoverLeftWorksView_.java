package com.talderex.book.reader.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The built form of {@link CoverLeftWorksView}: its views are inflated once, when it finishes
 * inflating or when it is built in code.
 */
public final class CoverLeftWorksView_ extends CoverLeftWorksView {

    private boolean alreadyInflated_ = false;

    public CoverLeftWorksView_(Context context) {
        super(context);
    }

    public CoverLeftWorksView_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoverLeftWorksView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static CoverLeftWorksView build(Context context) {
        CoverLeftWorksView_ instance = new CoverLeftWorksView_(context);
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
