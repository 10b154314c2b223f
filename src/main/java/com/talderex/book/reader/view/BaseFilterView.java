/*
 * Builds a vertical filter bar. Subclasses create the top buttons with createButton and addButtons
 * inside initButtons, and each button carries a Panel tag plus an id derived from that tag. The
 * CheckedGroup reports check changes, which open or close the tagged panel. Panels are created
 * lazily through createPanel, cached per Panel and stacked in the panel container, with a mask
 * behind them that closes the open panel when tapped. Filter changes flow through onFilterChanged
 * to an optional outer FilterContainer, and each change closes the open panel by unchecking its
 * button.
 */
package com.talderex.book.reader.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talderex.book.reader.R;
import com.talderex.book.reader.helper.BaseFilter;
import com.talderex.book.reader.helper.FilterContainer;
import com.talderex.book.reader.util.Analysis;
import com.talderex.book.reader.util.DebugSwitch;
import com.talderex.book.reader.util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseFilterView<F extends BaseFilter> extends LinearLayout implements FilterContainer<F> {
    private List<IndicatedTextView> mTopPanelButtons = new ArrayList<>();
    private Map<Panel, FilterPanel> mPanelCache = new HashMap<>();

    TextView mTextWorksFilter;
    CheckedGroup mCheckedGroup;
    View mDividerBelowCheckGroup;
    FrameLayout mPanelContainer;
    View mMaskView;
    LinearLayout mTopView;

    protected FilterContainer<F> mContainer;

    public BaseFilterView(Context context) {
        this(context, null);
    }

    public BaseFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout must be inflated before init, because bindViews looks up its children;
        // without it every findViewById would return null.
        inflate(context, R.layout.view_base_filter, this);

        // init runs from the constructor, so a subclass's initButtons override runs before that
        // subclass's own field initializers.
        init();
    }

    void init() {
        setOrientation(VERTICAL);

        ViewUtils.of(this).heightMatchParent().commit();

        bindViews();

        // initButtons must come before initBtnIndicator, which only walks the buttons that
        // addButtons has already collected.
        initButtons();

        initBtnIndicator();

        initBtnGroup();

        // Panels are preloaded 200 ms after construction; the default preloadPanels does nothing.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                preloadPanels();
            }
        }, 200);
    }

    protected void preloadPanels() {
    }

    private void bindViews() {
        mTextWorksFilter = (TextView) findViewById(R.id.text_works_filter);
        mCheckedGroup = (CheckedGroup) findViewById(R.id.check_group);
        mDividerBelowCheckGroup = findViewById(R.id.divider_below_check_group);
        mPanelContainer = (FrameLayout) findViewById(R.id.panel_container);
        mTopView = (LinearLayout) findViewById(R.id.top_view);
        mMaskView = findViewById(R.id.mask);

        // Tapping the mask unchecks the open button, and that closes its panel through the group
        // listener.
        mMaskView.setOnClickListener(v -> hideOpeningPanel());
    }

    protected IndicatedTextView createButton(String name, Panel panelType) {
        IndicatedTextView button = (IndicatedTextView) LayoutInflater.from(getContext()).inflate(R.layout.view_filter_btn, mTopView, false);

        button.setText(name);
        button.setTag(panelType);

        // The same Panel always yields the same id, so two buttons for one Panel would share an id
        // in the group.
        button.setId(panelType.hashCode()); // CheckedGroup 通过 id 记录选中的按钮
        return button;
    }

    protected abstract void initButtons();

    protected void addButtons(IndicatedTextView... buttons) {
        mTopPanelButtons.addAll(Arrays.asList(buttons));
        for (int i = 0; i < buttons.length; i++) {
            IndicatedTextView button = buttons[i];
            mTopView.addView(button);
            // A divider goes between buttons but not after the last one, so each button except the
            // last is followed by its divider, which setButtonVisible relies on.
            if (i != buttons.length - 1) {
                mTopView.addView(LayoutInflater.from(getContext()).inflate(R.layout.view_filter_divider, mTopView, false));
            }
        }
    }

    public BaseFilterView setNeedFilter(
            boolean needFilter) { // 控制是否显示筛选区域
        hideOpeningPanel();

        ViewUtils.showIf(needFilter, mCheckedGroup, mDividerBelowCheckGroup);

        return this;
    }

    protected void setButtonVisible(Panel panel, boolean isVisible) {
        // Tags are compared by reference, which matches because each Panel constant is a single
        // instance.
        for (int i = 0; i < mTopView.getChildCount(); i++) {
            if (panel == mTopView.getChildAt(i).getTag()) {
                View btn = mTopView.getChildAt(i);

                if (i < mTopView.getChildCount() - 1) { // 连同后面的分隔线一起显示或隐藏
                    View divider = mTopView.getChildAt(i + 1);
                    ViewUtils.showIf(isVisible, btn, divider);
                } else {
                    ViewUtils.showIf(isVisible, btn);
                }
            }

        }
    }

    public BaseFilterView<F> filterContainer(FilterContainer<F> container) {
        mContainer = container;
        return this;
    }

    @Override
    public void onFilterChanged(F newFilter) {
        // Analytics only fire when an outer container is set, but closing the panel and the debug
        // text happen either way.
        if (mContainer != null) {
            mContainer.onFilterChanged(newFilter);
            Analysis.sendEventWithExtra("works_filter", "filter_updated", "new_filter", newFilter.toUri());
        }

        hideOpeningPanel();
        if (DebugSwitch.on("app_debug_show_logging_panel")) {
            mTextWorksFilter.setText(String.valueOf(getCurrentFilter().toUri()));
        }

        // The debug text is shown with the filter URI when the switch is on, and hidden otherwise.
        ViewUtils.showTextIf(DebugSwitch.on("app_debug_show_logging_panel"), mTextWorksFilter, String.valueOf(getCurrentFilter().toUri()));
    }

    @Override
    public abstract F getCurrentFilter();

    private void initBtnIndicator() {
        for (IndicatedTextView button : mTopPanelButtons) {
            button.useDefaultStateIndicator();
        }
    }

    private void initBtnGroup() {
        mCheckedGroup.setOnChildCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The group forwards both checks and unchecks here: a check opens the tagged
                // panel, an uncheck closes it.
                if (isChecked) {
                    showPanel((Panel) buttonView.getTag());
                } else {
                    hidePanel((Panel) buttonView.getTag());
                }
            }
        });
    }


    /**
     * mOpenPanel is set by showPanel and cleared by hidePanel.
     */
    public boolean isAnyPanelOpen() {
        return mOpenPanel != null;
    }

    private Panel mOpenPanel;

    protected enum Panel {
        KIND,
        Filter,
        SORT
    }

    protected abstract FilterPanel createPanel(Panel panelType);

    /**
     * createPanel runs at most once per Panel. Its result is cast to View, so every FilterPanel
     * must also be a View. The panel gets this view as its container before being added on top of
     * the panel container.
     */
    protected FilterPanel getOrCreatePanel(Panel tab) {
        FilterPanel panel = mPanelCache.get(tab);
        if (panel == null) {
            panel = createPanel(tab);
            panel.setContainer(this);
            mPanelContainer.addView((View) panel);
            mPanelCache.put(tab, panel);
        }

        return panel;
    }

    /**
     * Switching from button A to B first unchecks A inside the group, so hidePanel(A) runs before
     * showPanel(B), and mOpenPanel ends as B.
     */
    protected void showPanel(Panel panel) {
        showMask();

        getOrCreatePanel(panel).showPanel();
        mOpenPanel = panel;
        Analysis.sendEventWithExtra("works_filter", "panel_opened", "panel_name", panel);
    }


    /**
     * A panel that was never shown is created here first, then hidden.
     */
    protected void hidePanel(Panel panel) {
        getOrCreatePanel(panel).hidePanel();
        hideMask();

        Analysis.sendEventWithExtra("works_filter", "panel_closed", "panel_name", panel);
        mOpenPanel = null;
    }

    /**
     * With nothing checked the id is -1, for which findViewById returns null, so nothing happens.
     * Otherwise the uncheck reaches hidePanel through the group.
     */
    public void hideOpeningPanel() {
        IndicatedTextView checkedBtn = (IndicatedTextView) findViewById(mCheckedGroup.getCheckedChildId());
        if (null != checkedBtn) {
            checkedBtn.setChecked(false);
        }
    }

    public int getCheckGroupHeight() {
        return mCheckedGroup.getHeight();
    }

    protected void showMask() {
        ViewUtils.visibleWithAnim(R.anim.fade_in_short, mMaskView);
    }

    protected void hideMask() {
        ViewUtils.invisibleWithAnim(R.anim.fade_out, mMaskView);
    }

    /**
     * The owning view casts each implementation to View when it adds it to the panel container.
     */
    public interface FilterPanel<T extends FilterContainer> {

        void setContainer(T container);

        void showPanel();

        void hidePanel();
    }
}
