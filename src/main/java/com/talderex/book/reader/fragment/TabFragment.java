package com.talderex.book.reader.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.talderex.book.reader.R;
import com.talderex.book.reader.databinding.FragTabBinding;
import com.talderex.book.reader.view.DefaultTabTitleItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of tabs: each tab is a fragment shown in a {@link ViewPager2}, titled in a
 * {@link TabLayout} with the fragment's title. Tabs may be appended before the view exists; the
 * pager is built once both the pager and the tab layout are set (by the default layout
 * frag_tab, or by a subclass's own onCreateView through setViewPager/setTabLayout).
 */
public class TabFragment extends BaseFragment {

    /** The views of the default layout frag_tab; null when a subclass builds its own view. */
    protected FragTabBinding binding;
    protected ViewPager2 mViewPager;
    protected TabLayout mTabLayout;
    /** The tab selected when the pager is built. */
    protected int defaultPage = 0;

    private final List<Fragment> fragments = new ArrayList<>();
    /** The pager's adapter, once the pager and the tab layout are set. */
    protected TabsAdapter mTabAdapter;
    private int mOffscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT;
    private TabLayoutMediator mMediator;
    private int mLastPosition = -1;

    private final ViewPager2.OnPageChangeCallback mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            int old = mLastPosition;
            mLastPosition = position;
            onPageChange();
            onTabChanged(old, position);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragTabBinding.inflate(inflater, container, false);
        setViewPager(binding.viewPager);
        setTabLayout(binding.viewPagerTab);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (mMediator != null) {
            mMediator.detach();
            mMediator = null;
        }
        if (mViewPager != null) {
            mViewPager.unregisterOnPageChangeCallback(mPageChangeCallback);
        }
        binding = null;
        mViewPager = null;
        mTabLayout = null;
        mTabAdapter = null;
        mLastPosition = -1;
        super.onDestroyView();
    }

    public ViewPager2 getViewPager() {
        return mViewPager;
    }

    public void setViewPager(ViewPager2 viewPager) {
        mViewPager = viewPager;
        attachIfReady();
    }

    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    public void setTabLayout(TabLayout tabLayout) {
        mTabLayout = tabLayout;
        attachIfReady();
    }

    /**
     * The pager gets its adapter as soon as it is set (a page may bind its own tab strip to the
     * pager before handing that strip in); the tab layout follows the pager once both are here.
     */
    private void attachIfReady() {
        if (mViewPager != null && mTabAdapter == null) {
            mTabAdapter = new TabsAdapter();
            mViewPager.setAdapter(mTabAdapter);
            mViewPager.setOffscreenPageLimit(mOffscreenPageLimit);
            mViewPager.registerOnPageChangeCallback(mPageChangeCallback);
        }
        if (mViewPager == null || mTabLayout == null || mMediator != null) {
            return;
        }
        mMediator = new TabLayoutMediator(mTabLayout, mViewPager, (tab, position) -> {
            View custom = customTab() ? customTabItemView(position) : null;
            if (custom != null) {
                tab.setCustomView(custom);
            }
            showTitle(tab, position);
            if (custom != null) {
                onCustomTabItemAdded(custom);
            }
        });
        mMediator.attach();
        if (defaultPage > 0 && defaultPage < fragments.size()) {
            mViewPager.setCurrentItem(defaultPage, false);
        }
    }

    /** Selects the tab, at once when the pager is built, else when it is. */
    public void setDefaultPage(int page) {
        defaultPage = page;
        if (mViewPager != null && mTabAdapter != null && page >= 0 && page < fragments.size()) {
            mViewPager.setCurrentItem(page, false);
        }
    }

    public int getOffScreenPageLimit() {
        return mOffscreenPageLimit;
    }

    /** How many tabs on each side of the shown one the pager keeps built. */
    public void setOffScreenPageLimit(int limit) {
        mOffscreenPageLimit = limit;
        if (mViewPager != null) {
            mViewPager.setOffscreenPageLimit(limit);
        }
    }

    private CharSequence titleOf(int position) {
        Fragment fragment = getFragmentAt(position);
        CharSequence title = fragment instanceof BaseFragment ? ((BaseFragment) fragment).getTitle() : null;
        return title != null ? title : "";
    }

    /** Whether the tabs use the views of {@link #customTabItemView(int)}. */
    public boolean customTab() {
        return true;
    }

    /** Whether the page shows its floating button over the tabs. */
    public boolean showFloatingBtn() {
        return false;
    }

    /** The view of the tab at position, or null for the plain text tab. */
    @Nullable
    public View customTabItemView(int position) {
        return null;
    }

    /** Called with each custom tab view once it is in its tab. */
    public void onCustomTabItemAdded(View tabView) {
    }

    /** Called each time a page is selected, before {@link #onTabChanged(int, int)}. */
    public void onPageChange() {
    }

    public void onTabChanged(int oldPosition, int newPosition) {
        onTabChanged(newPosition);
    }

    public void onTabChanged(int newPosition) {
    }

    public void appendTab(Fragment fragment) {
        fragments.add(fragment);
        if (mTabAdapter != null) {
            mTabAdapter.notifyItemInserted(fragments.size() - 1);
        }
    }

    public void appendTabIf(boolean condition, Fragment fragment) {
        if (condition) {
            appendTab(fragment);
        }
    }

    public void appendTabs(List<? extends Fragment> tabs) {
        for (Fragment fragment : tabs) {
            appendTab(fragment);
        }
    }

    /** Replaces all tabs. */
    public void updateTabs(List<? extends Fragment> tabs) {
        fragments.clear();
        fragments.addAll(tabs);
        if (mTabAdapter != null) {
            mTabAdapter.notifyDataSetChanged();
        }
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    @Nullable
    public Fragment getFragmentAt(int position) {
        return position >= 0 && position < fragments.size() ? fragments.get(position) : null;
    }

    public int getCurrentTabIndex() {
        return mViewPager == null ? defaultPage : mViewPager.getCurrentItem();
    }

    @Nullable
    public BaseFragment getCurrentTab() {
        Fragment fragment = getFragmentAt(getCurrentTabIndex());
        return fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
    }

    @Nullable
    public Fragment getCurrentFrag() {
        return getCurrentTab();
    }

    /** Shows each fragment's current title in its tab. */
    public void refreshTabTitle() {
        if (mTabLayout == null) {
            return;
        }
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                showTitle(tab, i);
            }
        }
    }

    /** The page's title in its tab, and in the tab's custom view where that shows a title. */
    private void showTitle(TabLayout.Tab tab, int position) {
        tab.setText(titleOf(position));
        if (tab.getCustomView() instanceof DefaultTabTitleItemView) {
            ((DefaultTabTitleItemView) tab.getCustomView()).setTitle(titleOf(position));
        }
    }

    /** Builds each tab's custom view again, for tabs whose look depends on changed state. */
    public void refreshTabCustomView(TabLayout tabLayout) {
        if (tabLayout == null) {
            return;
        }
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View custom = tab == null || !customTab() ? null : customTabItemView(i);
            if (custom != null) {
                tab.setCustomView(custom);
                showTitle(tab, i);
                onCustomTabItemAdded(custom);
            }
        }
    }

    public class TabsAdapter extends FragmentStateAdapter {
        TabsAdapter() {
            super(TabFragment.this);
        }

        /** The page at position; null while there is none (a filter may reach the tabs before they are added). */
        @Nullable
        public Fragment getItem(int position) {
            return getFragmentAt(position);
        }

        public CharSequence getPageTitle(int position) {
            return titleOf(position);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }

        @Override
        public long getItemId(int position) {
            return System.identityHashCode(fragments.get(position));
        }

        @Override
        public boolean containsItem(long itemId) {
            for (Fragment fragment : fragments) {
                if (System.identityHashCode(fragment) == itemId) {
                    return true;
                }
            }
            return false;
        }
    }

    /** Home hides the activity's bar, so a tab's own toolbar carries the tab's menu (Category). */
    protected void carryMenu(@NonNull Toolbar toolbar) {
        onCreateOptionsMenu(toolbar.getMenu(), requireActivity().getMenuInflater());
        toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
    }
}
