package com.talderex.book.reader.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.talderex.book.reader.activity.BaseActivity;
import com.talderex.book.reader.activity.GeneralFragmentActivity;
import com.talderex.book.reader.app.PageOpenHelper;
import com.talderex.book.reader.event.ColorThemeChangedEvent;
import com.talderex.book.reader.extension.ThrowableExtensionKt;
import com.talderex.book.reader.fragment.interceptor.Interceptor;
import com.talderex.book.reader.lib.view.RelativePopupWindow;
import com.talderex.book.reader.page.PageInfo;
import com.talderex.book.reader.page.TrackablePage;
import com.talderex.book.reader.util.Analysis;
import com.talderex.book.reader.util.Res;
import com.talderex.book.reader.view.LoadErrorPageView;
import com.talderex.book.reader.viewbinder.bookshelf.ListPopupWindow;
import com.talderex.book.reader.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

/**
 * Base of the app's pages. A page is a fragment that can be shown as an activity of its own
 * ({@link #showAsActivity(PageOpenHelper)}), in the host activity {@link #getStartAct()}; it
 * hands its title and status bar wishes to that activity and offers loading indicators.
 */
public class BaseFragment extends Fragment {

    /** Delay before a non-immediate loading dialog shows, so quick loads show none. */
    private static final long LOADING_DIALOG_DELAY = 500;

    /** The page's log tag: its class name. */
    public final String TAG = getClass().getSimpleName();

    @LayoutRes
    private int mContentLayoutId;

    /** A theme attribute giving the page's background colour; 0 keeps the layout's own. */
    protected int mBackgroundColorResId;
    private boolean mMenuItemTint = true;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private CharSequence mTitle;
    private boolean mTitleUpdatedToActivity = true;
    private boolean mIconUpdatedToActivity = true;
    private boolean mShouldBeConsideredAsAPage = true;
    private boolean mTransparentStatusBar;
    private boolean forceDarkAllowed = true;
    private Interceptor showInterceptor;
    private Bundle pageFlowExtra;
    private Runnable onPageLoadListener;

    private final List<Job> mAsyncRequests = new ArrayList<>();

    private boolean mFirstVisibleCalled;
    private Dialog mLoadingDialog;
    private Runnable mPendingLoadingDialog;
    private int mIconResId;
    private boolean mShowInReader;
    private boolean mFitsSystemWindows = true;
    private boolean mOverrideContainerNavigator;
    private int mToolbarColorInt;
    private boolean mActionBarVisible = true;
    private final Map<Integer, Runnable> mActivityResultHandlers = new HashMap<>();
    private boolean mUseCustomOptionMenu;
    private ListPopupWindow mPopupWindow;
    private final ArrayList<ListPopupWindow.PopupItem> mCustomMenuData = new ArrayList<>();

    /** Menus that addMenuItem gave the page, with the listener of each; and the listener of each of their items. */
    private final Map<Integer, Function0<Boolean>> mAddedMenus = new LinkedHashMap<>();
    private final Map<Integer, Function0<Boolean>> mAddedMenuItems = new HashMap<>();

    public BaseFragment() {
        this(0);
    }

    public BaseFragment(@LayoutRes int contentLayoutId) {
        mContentLayoutId = contentLayoutId;
    }

    /** The layout of the page's view, when it is not given to the constructor; set before the view is created. */
    public void setContentResId(@LayoutRes int contentLayoutId) {
        mContentLayoutId = contentLayoutId;
    }

    /** A theme attribute giving the page's background colour; 0 keeps the layout's own. */
    public int getBackgroundColorResId() {
        return mBackgroundColorResId;
    }

    public void setBackgroundColorResId(int colorAttr) {
        mBackgroundColorResId = colorAttr;
    }

    /** Whether the page can still be changed: added to a living activity, with its view. */
    public boolean isAvailable() {
        return isSafeToUpdateFragmentView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pages inflate their menus in onCreateOptionsMenu (or name one by getCustomMenuRes) without asking for them.
        setHasOptionsMenu(true);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (mContentLayoutId != 0) {
            return inflater.inflate(mContentLayoutId, container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateTitleToActivity();
        if (mTransparentStatusBar && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).transparentStatus(true);
        }
        if (!forceDarkAllowed && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.setForceDarkAllowed(false);
        }
        if (!mActionBarVisible) {
            setActionBarVisible(false);
        }
        if (!mFitsSystemWindows) {
            view.setFitsSystemWindows(false);
        }
        if (mOverrideContainerNavigator && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setToolbarListener(this::onBackPressed);
        }
        if (getArguments() != null && getArguments().getBoolean("toolbar_marquee", false)) {
            startToolbarTitleMarquee();
        }
    }

    /** Lets the hosting activity's toolbar title scroll when it is too long to fit. */
    private void startToolbarTitleMarquee() {
        Toolbar toolbar = getToolbarWithActivity();
        for (int i = 0; toolbar != null && i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextView) {
                TextView title = (TextView) toolbar.getChildAt(i);
                title.setEllipsize(android.text.TextUtils.TruncateAt.MARQUEE);
                title.setMarqueeRepeatLimit(-1);
                title.setSelected(true);
            }
        }
    }

    public boolean isFitsSystemWindows() {
        return mFitsSystemWindows;
    }

    /** False lets the page's view draw under the system bars; set before its view is made. */
    public void setFitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
    }

    /** The hosting activity's toolbar navigation button goes to this page's onBackPressed. */
    public void overrideContainerNavigator() {
        mOverrideContainerNavigator = true;
    }

    /** Whether the page is on screen now: added, resumed, not hidden. */
    public boolean visibleToUser() {
        return isAdded() && isResumed() && !isHidden() && getView() != null;
    }

    /** The handler runs once when an activity started with the request code returns. */
    public void addActivityResultHandler(int requestCode, Runnable handler) {
        mActivityResultHandlers.put(requestCode, handler);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Runnable handler = mActivityResultHandlers.remove(requestCode);
        if (handler != null) {
            handler.run();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mFirstVisibleCalled) {
            mFirstVisibleCalled = true;
            onFirstVisible();
        }
        if (!isHidden()) {
            onVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The manager shows and hides only the views of fragments in its containers; a pager's page is added with none.
        if (getId() == 0 && getView() != null) {
            getView().setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        if (!hidden && isResumed()) {
            onVisible();
        }
    }

    /** The page is shown to the user: resumed, shown again after being hidden, or back on top. */
    public void onVisible() {
    }

    /** The first time the page is shown (resumed); a tab that loads lazily loads here. */
    public void onFirstVisible() {
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacksAndMessages(null);
        dismissLoadingDialog();
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (stopAllRequestsOnStop()) {
            stopAllRequests();
        }
    }

    /** Whether the page's background requests are cancelled when it stops. */
    public boolean stopAllRequestsOnStop() {
        return false;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        stopAllRequests();
    }

    /** Cancels the background requests of the page that still run. */
    public void stopAllRequests() {
        for (Job request : new ArrayList<>(mAsyncRequests)) {
            request.cancel((CancellationException) null);
        }
        mAsyncRequests.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ColorThemeChangedEvent event) {
        updateThemedViews();
    }

    /** The colour theme changed: the page redraws its themed views. */
    public void updateThemedViews() {
        View view = getView();
        if (view != null) {
            if (mBackgroundColorResId != 0) {
                view.setBackgroundColor(Res.getThemeColor(view.getContext(), mBackgroundColorResId));
            }
            view.invalidate();
        }
    }

    /** Whether the view can still be changed: the page is added, has its view and its activity lives. */
    public boolean isSafeToUpdateFragmentView() {
        return isAdded() && getView() != null && getActivity() != null && !getActivity().isFinishing();
    }

    /** The page was opened from the reader to take the reader's theme (PageOpenHelper.followReaderTheme). */
    public boolean followReaderTheme() {
        Activity activity = getActivity();
        if (activity != null && activity.getIntent() != null
                && activity.getIntent().getBooleanExtra("follow_reader_theme", false)) {
            return true;
        }
        return getArguments() != null && getArguments().getBoolean("follow_reader_theme", false);
    }

    /** The page was shown (again, when isNewPage is false it is the same page refreshed): reports a page view. */
    public void onPageLoad(boolean isNewPage) {
        if (this instanceof TrackablePage && isAdded()) {
            Analysis.INSTANCE.sendEventWithExtra("page_load", getClass().getSimpleName(), "new_page", isNewPage);
            onPageFlowUploaded();
        }
        if (onPageLoadListener != null) {
            onPageLoadListener.run();
        }
    }

    /** The page view was reported (onPageLoad of a TrackablePage); a page may count its exposures then. */
    public void onPageFlowUploaded() {
    }

    public Runnable getOnPageLoadListener() {
        return onPageLoadListener;
    }

    /** Runs each time the page reports a page view (onPageLoad). */
    public void setOnPageLoadListener(Runnable listener) {
        onPageLoadListener = listener;
    }

    // ---------- page ----------

    public CharSequence getTitle() {
        return mTitle;
    }

    public BaseFragment setTitle(CharSequence title) {
        mTitle = title;
        updateTitleToActivity();
        return this;
    }

    public BaseFragment setTitle(int titleResId) {
        return setTitle(getResourcesOrApp().getString(titleResId));
    }

    public int getIcon() {
        return mIconResId;
    }

    /** The drawable shown with the title, as in the page's tab. */
    public BaseFragment setIcon(int iconResId) {
        mIconResId = iconResId;
        return this;
    }

    private android.content.res.Resources getResourcesOrApp() {
        return getContext() != null ? getResources() : com.talderex.book.reader.app.App.get().getResources();
    }

    private void updateTitleToActivity() {
        if (!mTitleUpdatedToActivity || mTitle == null || !isAdded()) {
            return;
        }
        Activity activity = getActivity();
        if (activity instanceof BaseActivity && ((BaseActivity) activity).getContentFragment() != this) {
            return;
        }
        if (activity != null) {
            activity.setTitle(mTitle);
        }
    }

    public boolean isTitleUpdatedToActivity() {
        return mTitleUpdatedToActivity;
    }

    public void setTitleUpdatedToActivity(boolean updated) {
        mTitleUpdatedToActivity = updated;
    }

    public void setIconUpdatedToActivity(boolean updated) {
        mIconUpdatedToActivity = updated;
    }

    public boolean isIconUpdatedToActivity() {
        return mIconUpdatedToActivity;
    }

    public boolean shouldBeConsideredAsAPage() {
        return mShouldBeConsideredAsAPage;
    }

    public boolean getShouldBeConsideredAsAPage() {
        return mShouldBeConsideredAsAPage;
    }

    public void setShouldBeConsideredAsAPage(boolean page) {
        mShouldBeConsideredAsAPage = page;
    }

    public PageInfo getPageInfo() {
        return null;
    }

    public int getPageId() {
        return System.identityHashCode(this);
    }

    public Bundle getPageFlowExtra() {
        return pageFlowExtra;
    }

    public void setPageFlowExtra(Bundle pageFlowExtra) {
        this.pageFlowExtra = pageFlowExtra;
    }

    /** The toolbar of the hosting activity. */
    public Toolbar getToolbarWithActivity() {
        Activity activity = getActivity();
        return activity instanceof BaseActivity ? ((BaseActivity) activity).getActivityToolbar() : null;
    }

    public ActionBar getSupportActionBar() {
        Activity activity = getActivity();
        return activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
    }

    public void hideActionBarShadow() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).toolbarElevation(0);
        }
    }

    public ActionBar getActionBar() {
        return getSupportActionBar();
    }

    /** Whether the page shows the hosting activity's toolbar; set before the page is shown, it applies when its view is made. */
    public boolean getActionBarVisible() {
        return mActionBarVisible;
    }

    public boolean isActionBarVisible() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar != null && actionBar.isShowing();
    }

    /** Hides the hosting activity's toolbar. */
    public void hideToolbar() {
        setActionBarVisible(false);
    }

    public void hideToolbarWithActivity() {
        setActionBarVisible(false);
    }

    /**
     * The status bar follows the reader's night mode: dark with light icons at night, the page's
     * own colours by day.
     */
    public void enableStatusBarNightMode(boolean enable) {
        Activity activity = getActivity();
        if (!enable || activity == null || !com.talderex.book.reader.theme.Theme.isReaderNight()) {
            return;
        }
        activity.getWindow().setStatusBarColor(Color.BLACK);
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** The hosting activity's toolbar follows the reader's night mode, as the status bar does (enableStatusBarNightMode). */
    public void enableToolbarNightMode(boolean enable) {
        Toolbar toolbar = getToolbarWithActivity();
        if (!enable || toolbar == null || !com.talderex.book.reader.theme.Theme.isReaderNight()) {
            return;
        }
        toolbar.setBackgroundColor(Color.BLACK);
        toolbar.setTitleTextColor(Color.WHITE);
    }

    public void setActionBarVisible(boolean visible) {
        mActionBarVisible = visible;
        if (getActivity() instanceof BaseActivity) {
            if (visible) {
                ((BaseActivity) getActivity()).showActionBarWithoutAnimation();
            } else {
                ((BaseActivity) getActivity()).hideActionBarWithoutAnimation();
            }
        }
    }

    /** Paints the hosting activity's toolbar with the colour (a colour value, not a resource). */
    public int getToolbarColorInt() {
        return mToolbarColorInt;
    }

    public void setToolbarColorInt(int color) {
        mToolbarColorInt = color;
        Toolbar toolbar = getToolbarWithActivity();
        if (toolbar != null) {
            toolbar.setBackgroundColor(color);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    /** Paints the hosting activity's toolbar with the theme's page background. */
    public void useThemedToolbar() {
        if (getActivity() != null) {
            setToolbarColorInt(Res.getThemeColor(getActivity(), R.attr.background_page));
        }
    }

    /** Paints the status bar with the theme colour of the attribute. */
    public void setStatusBarColor(int colorAttr) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setStatusBarColor(Res.getThemeColor(getActivity(), colorAttr));
        }
    }

    public void setToolbarIconCancel() {
        Toolbar toolbar = getToolbarWithActivity();
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.v_cancel);
        }
    }

    public void setToolbarIconBack() {
        Toolbar toolbar = getToolbarWithActivity();
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.v_back);
        }
    }

    public void invalidateOptionsMenu() {
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }

    /** Adds [menuRes] to the page's options menu; a tap on one of its items calls [listener]. */
    public void addMenu(@MenuRes int menuRes, Function0<Boolean> listener) {
        mAddedMenus.put(menuRes, listener);
        invalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Function0<Boolean> listener = mAddedMenuItems.get(item.getItemId());
        return (listener != null && listener.invoke()) || super.onOptionsItemSelected(item);
    }

    /** The page's own options menu, inflated into the options menu; 0 for none. */
    public int getCustomMenuRes() {
        return 0;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        mAddedMenuItems.clear();
        for (Map.Entry<Integer, Function0<Boolean>> added : mAddedMenus.entrySet()) {
            int before = menu.size();
            inflater.inflate(added.getKey(), menu);
            for (int i = before; i < menu.size(); i++) {
                mAddedMenuItems.put(menu.getItem(i).getItemId(), added.getValue());
            }
        }
        if (getCustomMenuRes() != 0) {
            inflater.inflate(getCustomMenuRes(), menu);
        }
        if (mUseCustomOptionMenu) {
            inflater.inflate(R.menu.custom, menu);
        }
    }

    /** Hides the items of the page's options menu. */
    public void hideMenuItems(MenuItem... items) {
        for (MenuItem item : items) {
            if (item != null) {
                item.setVisible(false);
            }
        }
    }

    /** Whether the page's menu icons take the toolbar's text colour. */
    public boolean isMenuItemTint() {
        return mMenuItemTint;
    }

    public void setMenuItemTint(boolean tint) {
        mMenuItemTint = tint;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem custom = mUseCustomOptionMenu ? menu.findItem(R.id._action_toolbar_custom) : null;
        if (custom != null && custom.getActionView() != null) {
            custom.getActionView().setOnClickListener(this::showCustomOptionMenu);
        }
        if (!mMenuItemTint || getContext() == null) {
            return;
        }
        int color = Res.getThemeColor(getContext(), android.R.attr.textColorPrimary);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.getIcon() != null) {
                item.getIcon().mutate().setTint(color);
            }
        }
    }

    // ---------- custom option menu ----------

    public boolean getUseCustomOptionMenu() {
        return mUseCustomOptionMenu;
    }

    /**
     * The toolbar shows one menu button that opens a popup of the page's items
     * ({@link #initCustomOptionMenu}) in place of the overflow menu.
     */
    public void setUseCustomOptionMenu(boolean use) {
        mUseCustomOptionMenu = use;
        invalidateOptionsMenu();
    }

    /** The popup of the custom option menu; null until its button is first pressed. */
    @Nullable
    public ListPopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    /** Fills the items of the custom option menu, each time it opens; a page adds its own after calling super. */
    public void initCustomOptionMenu(ArrayList<ListPopupWindow.PopupItem> menuData) {
    }

    /** Opens the custom option menu under the anchor with the items of {@link #initCustomOptionMenu}. */
    public void showCustomOptionMenu(View anchor) {
        if (mPopupWindow == null) {
            mPopupWindow = new ListPopupWindow(requireContext());
        }
        mCustomMenuData.clear();
        initCustomOptionMenu(mCustomMenuData);
        mPopupWindow.setDataList(mCustomMenuData);
        mPopupWindow.showOnAnchor(anchor, RelativePopupWindow.VerticalPosition.BELOW, RelativePopupWindow.HorizontalPosition.ALIGN_RIGHT, 0, 0, true);
    }

    /** Closes the custom option menu if it shows. */
    public void dismissCustomOptionMenu() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Puts the fragment in this page's place: the activity's content, or this fragment's container.
     * A pager's page (added with no container) is hidden under the fragment, on the back stack that back pops.
     */
    public void replaceFragment(BaseFragment fragment) {
        Activity activity = getActivity();
        if (activity instanceof BaseActivity && ((BaseActivity) activity).getContentFragment() == this) {
            ((BaseActivity) activity).showContent(fragment);
        } else if (isAdded() && getView() != null && getView().getParent() instanceof View) {
            int containerId = ((View) getView().getParent()).getId();
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            if (getId() == 0) {
                transaction.hide(this).add(containerId, fragment).addToBackStack(null);
            } else {
                transaction.replace(containerId, fragment);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    // ---------- arguments ----------

    /** Adds one argument to this fragment's arguments, creating them if needed. */
    public void appendArgument(String key, Object value) {
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
            setArguments(args);
        }
        if (value == null) {
            args.putString(key, null);
        } else if (value instanceof String) {
            args.putString(key, (String) value);
        } else if (value instanceof Integer) {
            args.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            args.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            args.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            args.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            args.putDouble(key, (Double) value);
        } else if (value instanceof Parcelable) {
            args.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            args.putSerializable(key, (Serializable) value);
        } else if (value instanceof CharSequence) {
            args.putCharSequence(key, (CharSequence) value);
        } else {
            throw new IllegalArgumentException("argument " + key + " of type " + value.getClass());
        }
    }

    /** The fragment gets the arguments of this page that it does not set itself (referrer, tab...). */
    public void addCurrentArgsToFrag(Fragment fragment) {
        Bundle args = getArguments();
        if (args == null || fragment == null) {
            return;
        }
        Bundle target = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
        Bundle missing = new Bundle(args);
        for (String key : target.keySet()) {
            missing.remove(key);
        }
        target.putAll(missing);
        if (fragment.getArguments() == null) {
            fragment.setArguments(target);
        }
    }

    /** The toolbar title of the page, when shown as an activity, scrolls if it is too long. */
    public BaseFragment enableToolbarMarquee(boolean enable) {
        appendArgument("toolbar_marquee", enable);
        return this;
    }

    /** The activity showing the page turns with the device instead of keeping its orientation. */
    public BaseFragment setUnspecifiedOrientation(boolean unspecified) {
        appendArgument("unspecified_orientation", unspecified);
        return this;
    }

    /** The page is opened over the reader and takes the reader's theme (as PageOpenHelper.followReaderTheme). */
    public BaseFragment setShowInReader(boolean showInReader) {
        mShowInReader = showInReader;
        return this;
    }

    public BaseFragment bindArgument(String key, Object value) {
        appendArgument(key, value);
        return this;
    }

    // ---------- shown as an activity ----------

    /** The activity class that hosts this page when it is shown as an activity. */
    public Class<?> getStartAct() {
        return GeneralFragmentActivity.class;
    }

    public Interceptor getShowInterceptor() {
        return showInterceptor;
    }

    /** Lets the interceptor decide whether and how the page opens (login first, a dialog...). */
    public BaseFragment setShowInterceptor(Interceptor interceptor) {
        showInterceptor = interceptor;
        return this;
    }

    public void showAsActivity(PageOpenHelper helper) {
        if (helper == null) {
            helper = PageOpenHelper.fromApp(null);
        }
        if (mShowInReader) {
            helper.followReaderTheme();
        }
        Intent intent = GeneralFragmentActivity.createIntent(helper.getContext(), getStartAct(), this);
        if (showInterceptor != null) {
            showInterceptor.performShowAsActivity(helper, intent);
        } else {
            helper.open(intent);
        }
    }

    public void showAsActivity(Activity activity) {
        showAsActivity(PageOpenHelper.from(activity));
    }

    public void showAsActivity(Fragment fragment) {
        showAsActivity(PageOpenHelper.from(fragment));
    }

    public void showAsActivity(View view) {
        showAsActivity(PageOpenHelper.from(view));
    }

    public void showAsActivity(RecyclerView.ViewHolder holder) {
        showAsActivity(PageOpenHelper.from(holder));
    }

    /** Closes the page: the hosting activity when this is its content, else this fragment. */
    public void finish() {
        FragmentActivity activity = getActivity();
        if (activity == null || !shouldFinish()) {
            return;
        }
        if (activity instanceof BaseActivity && ((BaseActivity) activity).getContentFragment() != this
                && isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        } else {
            activity.finish();
        }
    }

    /** Keeps a background request of the page; those still running are cancelled when the page is destroyed. */
    public void addAsyncRequest(Job request) {
        mAsyncRequests.add(request);
    }

    /** Asked by {@link #finish()}; a page may keep its state here before it closes. */
    public boolean shouldFinish() {
        return true;
    }

    /** The navigation button of the hosting activity's toolbar: closes the page. */
    public void onNavigationClicked() {
        finish();
    }

    /** @return true when the page used the back press itself */
    public boolean handleBackPressed() {
        return false;
    }

    public void onBackPressed() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    // ---------- window ----------

    public void transparentStatusBar(boolean transparent) {
        mTransparentStatusBar = transparent;
        if (transparent && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).transparentStatus(true);
        }
    }

    public void disableForceDark() {
        setForceDarkAllowed(false);
    }

    public boolean getForceDarkAllowed() {
        return forceDarkAllowed;
    }

    public void setForceDarkAllowed(boolean allowed) {
        forceDarkAllowed = allowed;
        View view = getView();
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.setForceDarkAllowed(allowed);
        }
    }

    // ---------- threads ----------

    /** Runs the action on the main thread, only while the fragment is added. */
    public void runOnUiThreadSafe(Runnable action) {
        mHandler.post(() -> {
            if (isAdded() && getActivity() != null) {
                action.run();
            }
        });
    }

    public void post(Runnable action) {
        mHandler.post(action);
    }

    public void postDelayed(Runnable action, long delayMillis) {
        mHandler.postDelayed(action, delayMillis);
    }

    public void showToast(CharSequence message) {
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    // ---------- loading ----------

    public void showLoadingDialog() {
        showLoadingDialog(false, LOADING_DIALOG_DELAY);
    }

    /**
     * @param blockPage the dialog cannot be cancelled by the user
     * @param delay     milliseconds before it shows; dismissing before then shows nothing
     */
    public void showLoadingDialog(boolean blockPage, long delay) {
        cancelPendingLoadingDialog();
        if (delay <= 0) {
            showLoadingDialog(blockPage);
        } else {
            mPendingLoadingDialog = () -> showLoadingDialog(blockPage);
            mHandler.postDelayed(mPendingLoadingDialog, delay);
        }
    }

    private void cancelPendingLoadingDialog() {
        if (mPendingLoadingDialog != null) {
            mHandler.removeCallbacks(mPendingLoadingDialog);
            mPendingLoadingDialog = null;
        }
    }

    private void showLoadingDialog(boolean blockPage) {
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(requireActivity());
            mLoadingDialog.setContentView(new ProgressBar(requireActivity()));
            if (mLoadingDialog.getWindow() != null) {
                mLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        mLoadingDialog.setCancelable(!blockPage);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void showLoadingDialogImmediately() {
        showLoadingDialog(false, 0);
    }

    public void showBlockingLoadingDialog() {
        showLoadingDialog(true, 0);
    }

    public void dismissLoadingDialog() {
        performDismissLoadingDialog();
    }

    /** Shows the loading dialog at once; blockPage keeps the user from cancelling it. */
    public void performShowLoadingDialog(boolean blockPage) {
        showLoadingDialog(blockPage, 0);
    }

    /** Hides the page's loading indicator (the loading view or dialog of {@link #showPageLoading()}). */
    public void hideLoadingIndicator() {
        dismissPageLoading();
    }

    /** Closes the loading dialog; a page that shows loading its own way closes that too. */
    public void performDismissLoadingDialog() {
        cancelPendingLoadingDialog();
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showPageLoading() {
        showLoadingDialog();
    }

    public void dismissPageLoading() {
        dismissLoadingDialog();
    }

    /** Whether the page shows its loading in the page (a loading view) rather than in a dialog. */
    public boolean useLoadingView() {
        return false;
    }

    // ---------- load errors ----------

    /** The view the load error page (LoadErrorPageView) covers: the page's view. */
    @Nullable
    public ViewGroup getLoadErrorPageContainer() {
        return getView() instanceof ViewGroup ? (ViewGroup) getView() : null;
    }

    /** Shows the load error page over the page ({@link #getLoadErrorPageContainer()}), with a retry when listener is given. */
    public void showLoadErrorPage(@Nullable Throwable e, @Nullable LoadErrorPageView.RefreshListener listener) {
        showLoadErrorPage(e, listener, null, null);
    }

    public void showLoadErrorPage(@Nullable Throwable e, @Nullable LoadErrorPageView.RefreshListener listener,
                                  @Nullable LoadErrorPageView.GoShelfListener goShelfListener) {
        showLoadErrorPage(e, listener, goShelfListener, null);
    }

    /**
     * As above, with a way to the shelf when goShelfListener is given; content that no longer exists
     * shows notFoundMessage, when there is one, in a dialog that closes the page.
     */
    public void showLoadErrorPage(@Nullable Throwable e, @Nullable LoadErrorPageView.RefreshListener listener,
                                  @Nullable LoadErrorPageView.GoShelfListener goShelfListener, @Nullable String notFoundMessage) {
        dismissPageLoading();
        Activity activity = getActivity();
        if (notFoundMessage != null && e != null && ThrowableExtensionKt.errorNotFound(e) && activity != null) {
            new AlertDialog.Builder(activity)
                    .setMessage(notFoundMessage)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
                    .show();
            return;
        }
        ViewGroup container = getLoadErrorPageContainer();
        if (container != null) {
            showLoadErrorPage(container, e, listener).goShelfListener(goShelfListener);
        }
    }

    /** Shows the load error page over container. */
    public LoadErrorPageView showLoadErrorPage(@NonNull ViewGroup container, @Nullable Throwable e,
                                               @Nullable LoadErrorPageView.RefreshListener listener) {
        dismissPageLoading();
        return new LoadErrorPageView(container.getContext()).error(e).refreshListener(listener).attachTo(container).show();
    }

    public void showLoadingBird() {
        showLoadingBird(false);
    }

    public void showLoadingBird(boolean blockPage) {
        showLoadingDialog(blockPage, 0);
    }

    public void showLoadingBird(boolean blockPage, String message) {
        showLoadingBird(blockPage);
    }

    public void dismissLoadingBird() {
        dismissLoadingDialog();
    }
}
