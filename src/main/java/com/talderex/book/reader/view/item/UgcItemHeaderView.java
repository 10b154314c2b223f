/*
 * Row header view whose title TextView is bound by AndroidAnnotations after the layout is
 * inflated, so setTitle only works on an instance whose views are already bound.
 */
package com.talderex.book.reader.view.item;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talderex.book.reader.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_note_item_header)
public class UgcItemHeaderView extends RelativeLayout {

    @ViewById(R.id.title)
    TextView mTitle;

    public UgcItemHeaderView(Context context) {
        super(context);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }
}
