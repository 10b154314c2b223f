package com.talderex.book.reader.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The built form of {@link MyReviewView}; its views are inflated when it is made.
 */
public final class MyReviewView_ extends MyReviewView {

    public MyReviewView_(Context context) {
        super(context);
    }

    public MyReviewView_(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyReviewView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static MyReviewView build(Context context) {
        MyReviewView_ instance = new MyReviewView_(context);
        instance.onFinishInflate();
        return instance;
    }
}
