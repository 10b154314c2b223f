/*
 * The subclass supplies the content view, and onCreateView puts it inside a FrameLayout root.
 * onStart then sizes the dialog window, either full screen and transparent or a share of the
 * screen width with an optional fixed height. onResume reports a "popup"/"show" analytics event
 * when the subclass gives a tracking type. The show overloads lead to one FragmentManager call,
 * tagged with the class's simple name.
 */
package com.talderex.book.reader.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.talderex.book.reader.app.App;
import com.talderex.book.reader.app.PageOpenHelper;
import com.talderex.book.reader.flavordelegate.DialogParamsDelegate;
import com.talderex.book.reader.util.Analysis;

import java.util.HashMap;
import java.util.Map;

/**
 * A dialog whose content the subclass builds in {@link #onCreateContentView}. The window takes
 * {@link #getDialogWidthRatio()} of the screen width and {@link #getDialogHeight()} (wrap content
 * when null); a dialog with a tracking type reports each time it is shown.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /** The activity this dialog is attached to, null once detached. */
    @Nullable
    protected Activity mActivity;

    /**
     * May return null, in which case the dialog shows the empty FrameLayout root.
     */
    @Nullable
    public abstract View onCreateContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                             @Nullable Bundle savedInstanceState);

    public float getDialogWidthRatio() {
        // Used only when transparentFullScreenWindow() is false, and passed through
        // DialogParamsDelegate before use. With a ratio of 0.8 on a screen 1080 px wide, the
        // window is 864 px.
        return 0.8f;
    }

    @Nullable
    public Integer getDialogHeight() {
        return null;
    }

    /** A transparent window over the whole screen, for content that places itself. */
    public boolean transparentFullScreenWindow() {
        return false;
    }

    @Nullable
    public String getTrackingType() {
        return null;
    }

    public Map<String, Object> getTrackingExtras() {
        return new HashMap<>();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before content is set, and onCreateView runs before
        // the dialog receives this view. The dialog is null when the fragment is not shown as a
        // dialog.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        FrameLayout root = new FrameLayout(inflater.getContext());
        View content = onCreateContentView(inflater, root, savedInstanceState);
        // A content view inflated with attachToRoot is already inside root.
        if (content != null && content != root && content.getParent() == null) {
            root.addView(content);
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        // No dialog or window means there is nothing to size.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        if (transparentFullScreenWindow()) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            float ratio = DialogParamsDelegate.INSTANCE.correctDialogWidthRatio(getDialogWidthRatio(), this);
            // The cast truncates; 0.75 × 1081 = 810.75 gives 810.
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * ratio);
            Integer height = getDialogHeight();
            params.height = height != null ? height : WindowManager.LayoutParams.WRAP_CONTENT;
        }
        window.setAttributes(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        String type = getTrackingType();
        if (type != null) {
            // onResume runs each time the dialog comes back to the front, so the event is sent on
            // every resume. A "type" key in the extras is overwritten, and the copy leaves the
            // subclass's map untouched.
            Map<String, Object> extras = new HashMap<>(getTrackingExtras());
            extras.put("type", type);
            Analysis.sendEventWithExtra("popup", "show", extras);
        }
    }

    public void show() {
        show(App.get().getTopActivity());
    }

    public void show(@Nullable Activity activity) {
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            show(((FragmentActivity) activity).getSupportFragmentManager());
        }
    }

    public void show(@Nullable Fragment fragment) {
        if (fragment != null && fragment.isAdded()) {
            show(fragment.getParentFragmentManager());
        }
    }

    public void show(PageOpenHelper helper) {
        // A helper without an activity falls back to the activity on top of the app.
        show(helper.getActivity() != null ? helper.getActivity() : App.get().getTopActivity());
    }

    public void show(View view) {
        show(PageOpenHelper.from(view));
    }

    private void show(FragmentManager manager) {
        if (!manager.isStateSaved()) {
            show(manager, getClass().getSimpleName());
        }
    }
}
