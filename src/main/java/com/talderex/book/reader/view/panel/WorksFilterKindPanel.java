/*
 * Two-list filter panel: the left list shows top-level works kinds, and the right list shows the
 * chosen kind followed by its children. setContainer must be called first. It stores the filter
 * container and starts loadListData, which fetches the index list off the UI thread and passes it
 * to updateList on the UI thread. updateList checks the index row that matches the current
 * filter's works-list id, then fills the detail list through updateCategoryDetail. Clicking an
 * index row only refreshes the detail list. Clicking a detail row sends a rebuilt filter back to
 * the container.
 */
package com.talderex.book.reader.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.talderex.book.reader.R;
import com.talderex.book.reader.adapter.BaseArrayAdapter;
import com.talderex.book.reader.adapter.ViewBinderAdapter;
import com.talderex.book.reader.entity.WorksKind;
import com.talderex.book.reader.helper.WorksFilter;
import com.talderex.book.reader.helper.WorksFilterContainer;
import com.talderex.book.reader.manager.WorksKindManager;
import com.talderex.book.reader.theme.ThemedAttrs;
import com.talderex.book.reader.helper.Logger;
import com.talderex.book.reader.util.ViewUtils;
import com.talderex.book.reader.view.WorksFilterView;
import com.talderex.book.reader.view.item.CategoryDetailItemView_;
import com.talderex.book.reader.view.item.CategoryIndexItemView_;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.panel_works_filter_kind)
public class WorksFilterKindPanel extends FrameLayout implements WorksFilterView.FilterPanel {
	/**
	 * Used only as the log tag in updateCategoryDetail.
	 */
	private static final String TAG = WorksFilterKindPanel.class
	        .getSimpleName();

	@ViewById(R.id.works_kind_index_list)
	ListView mWorksKindIndexList;

	@ViewById(R.id.works_kind_detail_list)
	ListView mWorksKindDetailList;

	/**
	 * Both adapters are created during init, after the views are bound, and stay null until then.
	 */
	private BaseArrayAdapter<WorksKind> mWorksKindIndexAdapter;
	private BaseArrayAdapter<WorksKind> mWorksKindDetailAdapter;

	@Bean
	WorksKindManager mWorksKindManager;

	/**
	 * Set only by setContainer. While it is null, loadListData throws and detail clicks are
	 * ignored.
	 */
	private WorksFilterContainer mContainer;

	public WorksFilterKindPanel(Context context) {
		super(context);
	}

	public WorksFilterKindPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WorksFilterKindPanel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@AfterViews
	void init() {
		// Applies the themed highlight background and makes the panel fill its parent before the
		// two lists are configured.
		ThemedAttrs.ofView(this)
		        .append(R.attr.backgroundColorArray,
		                R.array.page_highlight_bg_color).updateView();
		ViewUtils.of(this).widthMatchParent().heightMatchParent().commit();

		initIndexList();
		initDetailList();
	}

	@Override
	public void setContainer(WorksFilterContainer container) {
		// updateList uses the adapters, so this should only be called after init has run.
		mContainer = container;

		loadListData();
	}

	private void initIndexList() {
		// Single-choice mode is what lets setItemChecked in updateList highlight exactly one index
		// row.
		mWorksKindIndexList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		mWorksKindIndexList.setDivider(null);

		mWorksKindIndexAdapter = new ViewBinderAdapter<WorksKind>(
		        CategoryIndexItemView_.class);
		mWorksKindIndexList.setAdapter(mWorksKindIndexAdapter);
	}

	private void initDetailList() {
		mWorksKindDetailList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		mWorksKindDetailAdapter = new ViewBinderAdapter<WorksKind>(
		        CategoryDetailItemView_.class);
		mWorksKindDetailList.setAdapter(mWorksKindDetailAdapter);
	}

	@Background
	void loadListData() {
		// The message names the required setup step, so the failure is traceable when setContainer
		// was skipped.
		if (null == mContainer) {
			throw new IllegalStateException(String.format(
			        "%s.filterContainer() must be called", this.getClass()
			                .getSimpleName()));
		}

		List<WorksKind> list = mWorksKindManager.getIndexList();
		updateList(list);
	}

	@UiThread
	void updateList(List<WorksKind> workskindlist) {
		// Replaces the whole index contents, so a second load does not duplicate rows.
		mWorksKindIndexAdapter.clear();
		mWorksKindIndexAdapter.addAll(workskindlist);
		mWorksKindIndexAdapter.notifyDataSetChanged();

		WorksFilter filter = mContainer.getCurrentFilter();
		int worksListId = filter.getWorksListId();

		// To display the category index of the tag
		WorksKind kind = mWorksKindManager.getIndexKindFor(worksListId);
		// If the manager maps the filter's id to no index kind, the first row is selected instead,
		// so the detail list still shows something.
		if (kind == null && !workskindlist.isEmpty()) {
			kind = workskindlist.get(0);
		}
		// If the list is empty, kind stays null, position is -1 and updateCategoryDetail leaves the
		// detail list empty.
		int position = mWorksKindIndexAdapter.getPosition(kind);
		mWorksKindIndexList.setItemChecked(position, true);
		mWorksKindIndexList.smoothScrollToPosition(position);

		updateCategoryDetail(kind);
		// updateCategoryDetail adds items without notifying, so the detail list is redrawn here.
		mWorksKindDetailAdapter.notifyDataSetChanged();
	}

	@ItemClick(R.id.works_kind_index_list)
	void onWorksKindIndexItemClicked(WorksKind kind) {
		// Only the detail list changes; the filter stays the same until a detail row is clicked.
		updateCategoryDetail(kind);
	}

	@ItemClick(R.id.works_kind_detail_list)
	void onWorksKindDetailItemClicked(WorksKind kind) {
		if (null != mContainer) {
			// When clicking, filter the selected tag.
			WorksFilter filter = mContainer.getCurrentFilter();
			// Copies the current filter with only its id replaced by the clicked kind's id and
			// hands it to the container.
			mContainer.onFilterChanged(filter.edit().id(kind.getId()).build());
		}
	}

	private void updateCategoryDetail(WorksKind kind) {
		// Exceptions are logged rather than thrown, so a missing container leaves the
		// detail list partly filled instead of crashing. A missing kind leaves it empty.
		try {
			mWorksKindDetailAdapter.clear();
			if (kind == null) {
				return;
			}
			// The parent kind goes first at position 0 and its children follow. For example, kind
			// 5 with children 6 and 7 gives [5, 6, 7], and a filter id of 7 resolves to position
			// 2.
			mWorksKindDetailAdapter.add(kind);
			List<WorksKind> list = mWorksKindManager.getChildList(kind
			        .getId());
			mWorksKindDetailAdapter.addAll(list);

			WorksFilter filter = mContainer.getCurrentFilter();
			int worksListId = filter.getWorksListId();
			WorksKind selectedItem = mWorksKindManager.get(worksListId);
			int position = mWorksKindDetailAdapter.getPosition(selectedItem);
			if (position >= 0) {
				mWorksKindDetailList.smoothScrollToPosition(position);
			} else {
				// When the filter's id is not in this kind's list, the list scrolls back to the
				// parent row at the top.
				mWorksKindDetailList.smoothScrollToPosition(0);
			}
			mWorksKindDetailList.setItemChecked(position, true);
		} catch (Exception e) {
			Logger.e(TAG, e);
		}
	}

	@Override
	public void showPanel() {
		// Shows and hides the panel with slide-in and slide-out animations rather than removing it
		// from the hierarchy.
		ViewUtils.visibleWithAnim(R.anim.push_top_in, this);
	}

	@Override
	public void hidePanel() {
		ViewUtils.invisibleWithAnim(R.anim.push_top_out, this);
	}
}
