package com.talderex.book.reader.adapter;

import android.content.Context;
import android.view.View;

import com.talderex.book.reader.app.App;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Rows are views of one class that are {@link ViewBinder}s of the items: a generated class
 * ({@code X_}) is built through its static {@code build(Context)}, any other through its
 * constructor taking a Context.
 */
public class ViewBinderAdapter<T> extends BaseArrayAdapter<T> {

    private final Class<? extends View> viewClass;

    public ViewBinderAdapter(Context context, Class<? extends View> viewClass, List<T> objects) {
        super(context, 0, objects);
        this.viewClass = viewClass;
    }

    public ViewBinderAdapter(Context context, Class<? extends View> viewClass) {
        super(context, 0);
        this.viewClass = viewClass;
    }

    public ViewBinderAdapter(Class<? extends View> viewClass, List<T> objects) {
        this(App.get(), viewClass, objects);
    }

    public ViewBinderAdapter(Class<? extends View> viewClass) {
        this(App.get(), viewClass);
    }

    @Override
    protected View newView() {
        try {
            try {
                Method build = viewClass.getMethod("build", Context.class);
                return (View) build.invoke(null, getContext());
            } catch (NoSuchMethodException e) {
                return viewClass.getConstructor(Context.class).newInstance(getContext());
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot create a row of " + viewClass.getName(), e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bindView(View itemView, T data) {
        ((ViewBinder<T>) itemView).bindData(data);
    }
}
