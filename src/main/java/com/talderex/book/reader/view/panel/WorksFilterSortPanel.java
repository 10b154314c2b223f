/*
 * A panel that shows every WorksListSort value as a radio button in a RadioGroup and checks the
 * one that matches the container's current filter. When an option is tapped, the panel rebuilds
 * the current filter with the chosen sort and passes it to the container. setContainer must be
 * called after the views are bound, because building the list reads mSelectionGroup. Calling
 * setContainer again adds a second full set of options, since the group is never cleared.
 * showPanel and hidePanel change visibility with animations.
 */
package com.talderex.book.reader.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.talderex.book.reader.R;
import com.talderex.book.reader.constant.WorksListSort;
import com.talderex.book.reader.helper.WorksFilter;
import com.talderex.book.reader.helper.WorksFilterContainer;
import com.talderex.book.reader.theme.ThemedAttrs;
import com.talderex.book.reader.util.ViewUtils;
import com.talderex.book.reader.view.WorksFilterView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.panel_works_filter_sort)
public class WorksFilterSortPanel extends LinearLayout implements WorksFilterView.FilterPanel {

    /**
     * The container that supplies the current filter and receives changed ones. It stays null
     * until setContainer is called, and click handlers ignore taps while it is null.
     */
    private WorksFilterContainer mContainer;

    @ViewById(R.id.selection_group)
    RadioGroup mSelectionGroup;

    public WorksFilterSortPanel(Context context) {
        super(context);
    }

    public WorksFilterSortPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WorksFilterSortPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Runs after the generated subclass binds the views. It forces full width and wrap-content
     * height and stacks the children vertically.
     */
    @AfterViews
    void init() {
        ViewUtils.of(this)
                .widthMatchParent()
                .heightWrapContent()
                .commit();

        setOrientation(VERTICAL);
    }

    /**
     * The options are built right away, so mSelectionGroup must already be bound when this is
     * called.
     */
    @Override
    public void setContainer(WorksFilterContainer container) {
        this.mContainer = container;
        initSelectionView();
    }

    private void initSelectionView() {
        // This throws only if setContainer was given null.
        if (mContainer == null) {
            throw new IllegalStateException(String.format(
                    "%s.filterContainer() must be called",
                    this.getClass().getSimpleName()));
        }

        // The filter is read once here and used only to choose the initially checked option.
        WorksFilter worksFilter = this.mContainer.getCurrentFilter();
        WorksListSort[] sorts = WorksListSort.values();
        // Options follow the enum's declaration order, and a divider follows each one, including
        // the last. For three sorts the group holds six children: radio, divider, radio, divider,
        // radio, divider.
        for (WorksListSort sort : sorts) {
            int itemId = addSelectionItemView(mSelectionGroup, sort);

            mSelectionGroup.addView(ViewUtils.createDivider());

            // Only the option equal to the filter's current sort is checked. If none matches, no
            // option is checked.
            if (sort == worksFilter.getWorksListSort()) {
                mSelectionGroup.check(itemId);
            }
        }
    }

    /**
     * Tagging each radio with its enum value lets the click handler get the sort back without an
     * index lookup. The returned id is what RadioGroup.check uses.
     */
    private int addSelectionItemView(ViewGroup container, WorksListSort sort) {
        RadioButton radio = (RadioButton) View.inflate(getContext(), R.layout.item_amount_deposit, null);
        radio.setText(sort.getName());
        radio.setTag(sort);
        ThemedAttrs.ofView(radio)
                .append(R.attr.textColorArray, R.array.tab_item_text_color)
                .append(R.attr.backgroundDrawableArray, R.array.selected_item_bg)
                .updateView();

        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        container.addView(radio, layoutParams);

        radio.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContainer != null) {
                    // The filter is fetched again at click time, so any other fields changed since
                    // the list was built are kept. Only the sort is replaced through
                    // edit().sort().build().
                    WorksListSort selection = (WorksListSort) v.getTag();
                    WorksFilter worksFilter = mContainer.getCurrentFilter();

                    mContainer.onFilterChanged(worksFilter.edit()
                            .sort(selection)
                            .build());
                }
            }
        });

        return radio.getId();
    }

    @Override
    public void showPanel() {
        ViewUtils.visibleWithAnim(R.anim.push_top_in, this);
    }

    @Override
    public void hidePanel() {
        ViewUtils.invisibleWithAnim(R.anim.push_top_out, this);
    }
}
