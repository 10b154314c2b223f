package com.talderex.book.reader.fragment.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talderex.book.reader.app.PageOpenHelper;

/**
 * A sheet that slides up from the bottom of the page with the view of
 * {@link #onCreateDialogContentView()}, shown over whatever page it is opened from.
 */
public class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private boolean mTransparent;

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
        return view != null ? view : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        if (mTransparent) {
            View sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (sheet != null) {
                sheet.setBackgroundColor(Color.TRANSPARENT);
            }
        }
        Window window = dialog.getWindow();
        if (getHideNaviBar() && window != null) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        BottomSheetBehavior<?> behavior = getBehavior();
        if (behavior != null) {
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

    public void hide() {
        dismissBottomSheetFragment();
    }

    public void dismissBottomSheetFragment() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    public void show(PageOpenHelper helper) {
        show(helper != null ? helper.getActivity() : null);
    }

    public void show(Activity activity) {
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            show(((FragmentActivity) activity).getSupportFragmentManager());
        }
    }

    public void show(Fragment fragment) {
        if (fragment.isAdded()) {
            show(fragment.getParentFragmentManager());
        }
    }

    public void show(View view) {
        show(PageOpenHelper.from(view));
    }

    private void show(FragmentManager manager) {
        if (!manager.isStateSaved()) {
            show(manager, getClass().getName());
        }
    }
}
