package com.talderex.book.reader.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.talderex.book.reader.R;
import com.talderex.book.reader.event.CloseAllActivityKeepHomeEvent;
import com.talderex.book.reader.event.ColorThemeChangedEvent;
import com.talderex.book.reader.event.DismissToastEvent;
import com.talderex.book.reader.event.PermissionReadExternalStorage;
import com.talderex.book.reader.event.RestartActivityEvent;
import com.talderex.book.reader.event.ToastEvent;
import com.talderex.book.reader.fragment.BaseFragment;
import com.talderex.book.reader.fragment.NightShiftMode;
import com.talderex.book.reader.lib.view.RelativePopupWindow;
import com.talderex.book.reader.manager.speech.OnPlayerChanged;
import com.talderex.book.reader.panel.Transaction;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.viewmodel.speech.CloseAudioPlayer;
import com.talderex.book.reader.viewmodel.speech.ClosePlayer;

import com.talderex.book.reader.viewbinder.bookshelf.ListPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the app's activities: a toolbar above one fragment container, the content fragment
 * shown in it, the status and navigation bar colours, and the app-wide events every screen
 * answers (theme change, restart, close-all, toasts, night shift).
 */
public class BaseActivity extends AppCompatActivity {

    /** Dim colour laid over the window while night shift is on. */
    private static final int NIGHT_SHIFT_COLOR = 0x33FF9A00;

    protected BaseFragment mContentFragment;
    private Toolbar mToolbar;
    private Bundle pageFlowExtra;
    private boolean mFloatPlayerDisabled;
    private boolean mFinishedByFinishAll;
    private Toast mToast;
    private Runnable mOnTouchCallBack;
    private boolean mPopOut;
    /** The popup of the custom option menu; made when a menu with the custom item is first prepared. */
    protected ListPopupWindow popupWindow;
    /** The items of the custom option menu, filled by the activity when it creates its menu. */
    protected final ArrayList<ListPopupWindow.PopupItem> menuData = new ArrayList<>();

    /** Callbacks waiting for the answer to a permission request, by request code. */
    public final Map<Integer, Function1<Boolean, Unit>> permissionCallback = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Lays out the toolbar and the fragment container, once. Activities with their own layout
     * call setContentView instead.
     */
    protected void ensureContentContainer() {
        if (findViewById(R.id.frag_container) != null) {
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (getSupportActionBar() == null) {
            // The pages cast it to OverlayToolbar for its tabs, search box and custom views.
            mToolbar = new OverlayToolbar(this);
            root.addView(mToolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.frag_container);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /** Shows a new instance of the fragment class as this activity's content. */
    public void showContent(Class<? extends BaseFragment> cls, String referrerSource) {
        try {
            BaseFragment fragment = cls.newInstance();
            if (referrerSource != null) {
                fragment.appendArgument("referrer-source", referrerSource);
            }
            showContent(fragment);
        } catch (IllegalAccessException | InstantiationException e) {
            throw new IllegalArgumentException("cannot create " + cls.getName(), e);
        }
    }

    public void showContent(BaseFragment fragment) {
        ensureContentContainer();
        mContentFragment = fragment;
        Transaction.begin(this, R.id.frag_container).replace(fragment).commitAllowingStateLoss();
    }

    public BaseFragment getContentFragment() {
        if (mContentFragment == null) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frag_container);
            if (fragment instanceof BaseFragment) {
                mContentFragment = (BaseFragment) fragment;
            }
        }
        return mContentFragment;
    }

    /** Whether the page tracker counts this activity as a page of its own (not only its fragments). */
    public boolean shouldBeConsideredAsAPage() {
        return true;
    }

    public Bundle getPageFlowExtra() {
        return pageFlowExtra;
    }

    public void setPageFlowExtra(Bundle pageFlowExtra) {
        this.pageFlowExtra = pageFlowExtra;
    }

    public int getPageId() {
        return System.identityHashCode(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        BaseFragment fragment = getContentFragment();
        if (fragment != null) {
            fragment.onNavigationClicked();
        } else {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        BaseFragment fragment = getContentFragment();
        if (fragment != null && fragment.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /** Called when the whole app closes its screens; the activity finishes. */
    public void finishByFinishAllNotification() {
        mFinishedByFinishAll = true;
        finish();
    }

    public boolean isFinishedByFinishAll() {
        return mFinishedByFinishAll;
    }

    // ---------- toolbar ----------

    public Toolbar getActivityToolbar() {
        return mToolbar;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /** Makes the toolbar of the activity's own layout its action bar. */
    protected void setActivityToolbar(Toolbar toolbar) {
        mToolbar = toolbar;
        setSupportActionBar(toolbar);
    }

    public void setToolbarListener(Runnable onNavigationClick) {
        if (mToolbar != null) {
            mToolbar.setNavigationOnClickListener(v -> onNavigationClick.run());
        }
    }

    public void toolbarElevation(int elevation) {
        if (mToolbar != null) {
            mToolbar.setElevation(elevation);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setElevation(elevation);
        }
    }

    public void setShowUpButtonOnActionBar(boolean show) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(show);
        }
    }

    public void hideActionBarWithoutAnimation() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setShowHideAnimationEnabled(false);
            actionBar.hide();
        }
        if (mToolbar != null) {
            mToolbar.setVisibility(View.GONE);
        }
    }

    public void showActionBarWithoutAnimation() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setShowHideAnimationEnabled(false);
            actionBar.show();
        }
        if (mToolbar != null) {
            mToolbar.setVisibility(View.VISIBLE);
        }
    }

    // ---------- custom option menu ----------

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean result = super.onPrepareOptionsMenu(menu);
        MenuItem custom = menu.findItem(R.id._action_toolbar_custom);
        if (popupWindow == null && custom != null) {
            popupWindow = new ListPopupWindow(this);
        }
        if (custom != null && custom.getActionView() != null) {
            custom.getActionView().setOnClickListener(this::showCustomOptionMenu);
        }
        return result;
    }

    /** Opens the custom option menu (the items of menuData) under the anchor. */
    private void showCustomOptionMenu(View anchor) {
        popupWindow.setDataList(menuData);
        popupWindow.showOnAnchor(anchor, RelativePopupWindow.VerticalPosition.BELOW, RelativePopupWindow.HorizontalPosition.ALIGN_RIGHT, 0, 0, true);
    }

    /** Closes the custom option menu if it shows. */
    public void dismissCustomOptionMenu() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    // ---------- touches and permissions ----------

    /** Runs [callBack] once, on the next touch anywhere in the activity. */
    public void setOnTouchCallBack(Runnable callBack) {
        mOnTouchCallBack = callBack;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && mOnTouchCallBack != null) {
            Runnable callBack = mOnTouchCallBack;
            mOnTouchCallBack = null;
            callBack.run();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Function1<Boolean, Unit> callback = permissionCallback.remove(requestCode);
        if (callback != null) {
            callback.invoke(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    // ---------- system bars ----------

    /** Lets the content draw under a transparent status bar, or gives the bar back its colour. */
    public void transparentStatus(boolean transparent) {
        Window window = getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (transparent) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            decor.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            decor.setSystemUiVisibility(flags & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.BLACK);
        }
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    public void setSystemNavigationBarColor(int color) {
        getWindow().setNavigationBarColor(color);
    }

    /** Hides the status bar: the screen shows the content alone (the editor's contents sheet, for one). */
    public void enterFullScreenMode() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /** Lays the content out under the status and navigation bars, as if they were not there. */
    public void setLayoutInFullScreen() {
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    public void hideNavigationBar() {
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public boolean getPopOut() {
        return mPopOut;
    }

    /** The screen pops up from the bottom (a player): closing it slides it back down. */
    public void setPopOut(boolean popOut) {
        mPopOut = popOut;
    }

    @Override
    public void finish() {
        super.finish();
        if (mPopOut) {
            overridePendingTransition(0, R.anim.push_bottom_out);
        }
    }

    /** The screen was opened from the reader to take the reader's theme (PageOpenHelper.followReaderTheme). */
    public boolean getFollowReaderTheme() {
        return getIntent() != null && getIntent().getBooleanExtra("follow_reader_theme", false);
    }

    // ---------- floating player ----------

    /** This screen shows no floating player, for instance because it is a player itself. */
    public void disableFloatPlayer() {
        mFloatPlayerDisabled = true;
    }

    public boolean isFloatPlayerDisabled() {
        return mFloatPlayerDisabled;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataPlayer(OnPlayerChanged event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removePlayer(ClosePlayer event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removePlayer(CloseAudioPlayer event) {
    }

    // ---------- app-wide events ----------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNightShiftModeChange(NightShiftMode mode) {
        getWindow().getDecorView().setForeground(mode.getEnable() ? new ColorDrawable(NIGHT_SHIFT_COLOR) : null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ColorThemeChangedEvent event) {
        recreate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CloseAllActivityKeepHomeEvent event) {
        finishByFinishAllNotification();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RestartActivityEvent event) {
        if (!event.getSkippingList().contains(getClass())) {
            recreate();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ToastEvent event) {
        if (!hasWindowFocus()) {
            return;
        }
        Long duration = event.getDuration();
        mToast = Toast.makeText(this, event.getMessage(),
                duration != null && duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        mToast.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DismissToastEvent event) {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PermissionReadExternalStorage event) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        }
    }
}
