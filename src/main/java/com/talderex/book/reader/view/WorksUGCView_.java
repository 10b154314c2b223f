package com.talderex.book.reader.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The built form of {@link WorksUGCView}; its views are inflated when it is made.
 */
public final class WorksUGCView_ extends WorksUGCView {

    public WorksUGCView_(Context context) {
        super(context);
    }

    public WorksUGCView_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WorksUGCView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static WorksUGCView build(Context context) {
        WorksUGCView_ instance = new WorksUGCView_(context);
        instance.onFinishInflate();
        return instance;
    }
}
