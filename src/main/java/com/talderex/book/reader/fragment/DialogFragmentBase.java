package com.talderex.book.reader.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.talderex.book.reader.R;
import com.talderex.book.reader.app.App;
import com.talderex.book.reader.app.PageOpenHelper;

/**
 * A small dialog placed at the centre or the bottom of the window. Subclasses give the layout
 * (or build their view in onCreateView and call {@link #setUpDialog()}), bind it in
 * {@link #bindView(View)} and say whether back press and outside touches cancel it.
 */
public abstract class DialogFragmentBase extends DialogFragment {

    public enum Local {
        CENTER, BOTTOM
    }

    private Local local = Local.CENTER;

    public Local getLocal() {
        return local;
    }

    public void setLocal(Local local) {
        this.local = local;
    }

    /** The layout inflated by onCreateView; 0 when the subclass builds its own view. */
    public abstract int getLayoutRes();

    public abstract void bindView(View v);

    public abstract boolean isCancel();

    /** Full width less the page padding on both sides, instead of {@link #getWidth()}. */
    public boolean getWidthMatchParentWithPadding() {
        return false;
    }

    public int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setUpDialog();
        if (getLayoutRes() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }

    /** Takes the title and the frame off the dialog window and applies {@link #isCancel()}. */
    protected void setUpDialog() {
        if (getDialog() == null) {
            return;
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(isCancel());
        getDialog().setCanceledOnTouchOutside(isCancel());
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = local == Local.BOTTOM ? Gravity.BOTTOM : Gravity.CENTER;
        if (getWidthMatchParentWithPadding()) {
            int padding = getResources().getDimensionPixelSize(R.dimen.page_horizontal_padding);
            params.width = getResources().getDisplayMetrics().widthPixels - 2 * padding;
        } else {
            params.width = getWidth();
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public void dismissDialog() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    public void show(@Nullable Fragment fragment) {
        if (fragment != null && fragment.isAdded()) {
            show(fragment.getParentFragmentManager());
        }
    }

    public void show(@Nullable Activity activity) {
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            show(((FragmentActivity) activity).getSupportFragmentManager());
        }
    }

    public void show(PageOpenHelper helper) {
        show(helper.getActivity() != null ? helper.getActivity() : App.get().getTopActivity());
    }

    private void show(FragmentManager manager) {
        if (!manager.isStateSaved()) {
            show(manager, getClass().getSimpleName());
        }
    }
}
