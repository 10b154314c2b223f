package com.talderex.book.reader.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * An array adapter whose rows are made by {@link #newView()} and filled by
 * {@link #bindView(View, Object)}; a recycled row is filled again.
 */
public abstract class BaseArrayAdapter<T> extends ArrayAdapter<T> {

    public BaseArrayAdapter(Context context, int resource, List<T> objects) {
        // A copy, so adding and clearing work on a list the caller cannot change.
        super(context, resource, objects == null ? new ArrayList<T>() : new ArrayList<>(objects));
    }

    public BaseArrayAdapter(Context context, int resource) {
        super(context, resource, new ArrayList<T>());
    }

    protected abstract View newView();

    protected abstract void bindView(View itemView, T item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView();
        bindView(view, getItem(position));
        return view;
    }
}
