package com.talderex.book.reader.fragment.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talderex.book.reader.activity.BaseActivity;
import com.talderex.book.reader.activity.FacadeActivity;
import com.talderex.book.reader.app.PageOpenHelper;
import com.talderex.book.reader.event.EventBusUtils;
import com.talderex.book.reader.fragment.interceptor.Interceptor;
import com.talderex.book.reader.libs._ActivityLifecycleCallbacks;

import kotlin.Pair;

/**
 * A sheet that slides up from the bottom of the page with the view of
 * {@link #onCreateDialogContentView()}, shown over whatever page it is opened from.
 */
public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private boolean mTransparent;
    private boolean mDimBackground = true;
    private int mHeight;
    private Interceptor mInterceptor;
    private View mContentView;
    private Dialog mLoadingDialog;
    private kotlin.jvm.functions.Function0<kotlin.Unit> mOnFragmentDismiss;
    /** The activity the sheet is attached to, when it is one of the app's. */
    @Nullable
    protected BaseActivity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /** Called once the sheet's content view is created; the sheet fills its views here. */
    public void onViewCreated() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // a sheet's @Subscribe methods hear their events while its views stand
        EventBusUtils.register(this);
        onViewCreated();
    }

    /** The view of {@link #onCreateDialogContentView()}, once created. */
    @Nullable
    public View getContentView() {
        return mContentView;
    }

    /** A touch outside the sheet; the sheet closes when {@link #getClickOutsideClose()}. */
    public void onClickOutSide() {
        if (getClickOutsideClose()) {
            dismissBottomSheetFragment();
        }
    }

    /** Sets up the sheet's window when it shows: dims what lies behind unless told not to. */
    public void setUpWindow(@NonNull Window window) {
        if (mDimBackground) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public boolean getDimBackground() {
        return mDimBackground;
    }

    public void setDimBackground(boolean dim) {
        mDimBackground = dim;
    }

    /** What of the sheet shows collapsed (its peek height), in px; 0 leaves the behaviour's own. Expanded, the content's height decides. */
    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public Interceptor getInterceptor() {
        return mInterceptor;
    }

    /** Decides whether the sheet shows (a login interceptor shows it only to a signed-in user). */
    public void setInterceptor(Interceptor interceptor) {
        mInterceptor = interceptor;
    }

    /** Runs the action later on the main thread, only if the sheet is still added then. */
    public void postDelayed(Runnable action, long delayMillis) {
        mHandler.postDelayed(() -> {
            if (isAdded()) {
                action.run();
            }
        }, delayMillis);
    }

    /** Runs the action soon on the main thread, only if the sheet is still added then. */
    public void post(Runnable action) {
        postDelayed(action, 0);
    }

    public void showLoadingDialog() {
        if (!isAdded() || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(requireActivity());
            mLoadingDialog.setContentView(new ProgressBar(requireActivity()));
            if (mLoadingDialog.getWindow() != null) {
                mLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacksAndMessages(null);
        EventBusUtils.unregister(this);
        dismissLoadingDialog();
        super.onDestroyView();
    }

    /** The sheet's content. */
    @Nullable
    public View onCreateDialogContentView() {
        return null;
    }

    /** Whether a touch outside the sheet closes it. */
    public boolean getClickOutsideClose() {
        return true;
    }

    /** Whether the system navigation bar hides while the sheet shows. */
    public boolean getHideNaviBar() {
        return false;
    }

    public boolean isTransparent() {
        return mTransparent;
    }

    /** The sheet draws no background of its own; the content view brings it. */
    public void setTransparent(boolean transparent) {
        mTransparent = transparent;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(getClickOutsideClose());
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = onCreateDialogContentView();
        mContentView = view;
        return view != null ? view : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        View sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (mTransparent && sheet != null) {
            sheet.setBackgroundColor(Color.TRANSPARENT);
        }
        if (mHeight > 0 && sheet != null && mContentView != null
                && mContentView.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
            // a content that matches its parent has no height of its own to wrap: the sheet takes the screen's
            ViewGroup.LayoutParams params = sheet.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            sheet.setLayoutParams(params);
        }
        View outside = dialog.findViewById(com.google.android.material.R.id.touch_outside);
        if (outside != null) {
            outside.setOnClickListener(v -> onClickOutSide());
        }
        Window window = dialog.getWindow();
        if (window != null) {
            setUpWindow(window);
        }
        if (getHideNaviBar() && window != null) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        BottomSheetBehavior<?> behavior = getBehavior();
        if (behavior != null) {
            if (mHeight > 0) {
                behavior.setPeekHeight(mHeight);
            }
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
        }
    }

    /** The behaviour of the shown sheet, or null before it shows. */
    @Nullable
    public BottomSheetBehavior<?> getBehavior() {
        Dialog dialog = getDialog();
        return dialog instanceof BottomSheetDialog ? ((BottomSheetDialog) dialog).getBehavior() : null;
    }

    /** Hides the sheet by its behaviour (sliding it away) rather than dismissing the fragment. */
    public void setBottomSheetBehaviorHide() {
        BottomSheetBehavior<?> behavior = getBehavior();
        if (behavior != null) {
            behavior.setHideable(true);
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    @Nullable
    public kotlin.jvm.functions.Function0<kotlin.Unit> getOnFragmentDismiss() {
        return mOnFragmentDismiss;
    }

    /** Runs when the sheet is dismissed, however it is closed. */
    public void setOnFragmentDismiss(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss) {
        mOnFragmentDismiss = onDismiss;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnFragmentDismiss != null) {
            mOnFragmentDismiss.invoke();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        mActivity = context instanceof BaseActivity ? (BaseActivity) context : null;
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    public void hide() {
        dismissBottomSheetFragment();
    }

    public void dismissBottomSheetFragment() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    /** Whether the interceptor takes over (a login first, for one) instead of the sheet showing. */
    private boolean intercepted(PageOpenHelper helper) {
        return mInterceptor != null && mInterceptor.interceptShow(helper);
    }

    /** Adds one argument to the sheet's arguments (as BaseFragment.bindArgument), for chained calls. */
    public BaseBottomSheetDialogFragment bindArgument(String key, Object value) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putAll(BundleKt.bundleOf(new Pair<>(key, value)));
        setArguments(args);
        return this;
    }

    public void show(PageOpenHelper helper) {
        Activity activity = helper != null ? helper.getActivity() : null;
        if (activity instanceof FacadeActivity) {
            // FacadeActivity holds no fragment and finishes once it has opened a link: the sheet
            // shows over the page resumed after it.
            activity.getApplication().registerActivityLifecycleCallbacks(new _ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(@NonNull Activity next) {
                    if (next.isFinishing()) return;
                    next.getApplication().unregisterActivityLifecycleCallbacks(this);
                    show(next);
                }
            });
        } else {
            show(activity);
        }
    }

    public void show(Activity activity) {
        if (activity instanceof FragmentActivity && !activity.isFinishing() && !intercepted(PageOpenHelper.from(activity))) {
            show(((FragmentActivity) activity).getSupportFragmentManager());
        }
    }

    public void show(Fragment fragment) {
        if (fragment.isAdded() && !intercepted(PageOpenHelper.from(fragment))) {
            show(fragment.getParentFragmentManager());
        }
    }

    public void show(View view) {
        show(PageOpenHelper.from(view));
    }

    /** A sheet opened the way pages open (showAsActivity) shows over the page it is opened from. */
    public void showAsActivity(Fragment fragment) {
        show(fragment);
    }

    public void showAsActivity(View view) {
        show(view);
    }

    private void show(FragmentManager manager) {
        if (!manager.isStateSaved()) {
            show(manager, getClass().getName());
        }
    }
}
