/*
 * Shows a category name in a list row and adds a smaller label after the name for one particular
 * category. The text view it writes to is looked up by CategoryIndexItemView_ after inflation.
 */
package com.talderex.book.reader.view.item;

import android.content.Context;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talderex.book.reader.R;
import com.talderex.book.reader.adapter.ViewBinder;
import com.talderex.book.reader.entity.WorksKind;
import com.talderex.book.reader.span.LabelSpan;
import com.talderex.book.reader.util.RichText;
import com.talderex.book.reader.util.StringUtils;

public class CategoryIndexItemView extends LinearLayout implements ViewBinder<WorksKind> {

    /**
     * Null until CategoryIndexItemView_.onViewChanged assigns it from R.id.category_item, so
     * bindData must only be called on an inflated view.
     */
    TextView mCategoryItem;

    public CategoryIndexItemView(Context context) {
        super(context);
    }

    public CategoryIndexItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CategoryIndexItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A null work throws on work.name. For the matching name the text becomes the name, a space,
     * then the label at 0.8 times the text size with a LabelSpan coloured from bg_label_unique.
     */
    public void bindData(WorksKind work) {
        if (StringUtils.equals(work.name, "自出版")) {
            // Self-published works get an extra "exclusive" label
            mCategoryItem.setText(new RichText().append(work.name)
                    .append(' ').appendWithSpans("独家",
                            new Object[]{new RelativeSizeSpan(0.8f),
                                    new LabelSpan().backgroundColor(R.array.bg_label_unique)}));
        } else {
            mCategoryItem.setText(work.name);
        }
    }
}
