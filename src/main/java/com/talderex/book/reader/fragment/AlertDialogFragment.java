/*
 * Builder gathers the texts, listeners, flags and theme, and create() hands that same Builder
 * object to a new fragment, which reads it in onCreateDialog to build an AlertDialog. The show
 * overloads all end in one FragmentManager call with the tag "alert". They show nothing when there
 * is no FragmentActivity, the activity is finishing, the fragment is not added, or the manager has
 * already saved its state. The builder is kept only in a field, never in the arguments, so
 * create() must come before any show().
 */
package com.talderex.book.reader.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.talderex.book.reader.app.App;
import com.talderex.book.reader.app.PageOpenHelper;

/**
 * An alert (message, list of items or custom view, with up to three buttons) kept by the fragment
 * manager, made by {@link Builder}. {@link #show()} shows it over the page on top.
 */
public class AlertDialogFragment extends DialogFragment {

    /**
     * Assigned only by Builder.create(); nothing saves it, so a fragment the system rebuilds from
     * saved state has null here.
     */
    private Builder mBuilder;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (mBuilder == null) {
            // recreated by the system without its builder: nothing to show
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        Builder b = mBuilder;
        // A theme of 0 is the Builder's unset value and selects the default alert theme of the
        // context.
        AlertDialog.Builder builder = b.theme != 0
                ? new AlertDialog.Builder(requireContext(), b.theme)
                : new AlertDialog.Builder(requireContext());
        if (b.title != null) {
            builder.setTitle(b.title);
        }
        if (b.message != null) {
            builder.setMessage(b.message);
        }
        if (b.items != null) {
            builder.setItems(b.items, b.itemsListener);
        }
        if (b.view != null) {
            builder.setView(b.view);
        }
        if (b.positiveText != null) {
            builder.setPositiveButton(b.positiveText, b.positiveListener);
        }
        if (b.negativeText != null) {
            builder.setNegativeButton(b.negativeText, b.negativeListener);
        }
        if (b.neutralText != null) {
            builder.setNeutralButton(b.neutralText, b.neutralListener);
        }
        // Cancelable goes to the fragment, which applies it to the dialog it owns; touch-outside
        // cancelling is set on the dialog object just created.
        setCancelable(b.cancelable);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(b.canceledOnTouchOutside);
        return dialog;
    }

    /** Shows the alert over the activity on top of the app. */
    public void show() {
        // getTopActivity() may give null; the instanceof test in show(Activity) is false for null,
        // so nothing is shown.
        show(App.get().getTopActivity());
    }

    public void show(Activity activity) {
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            show(((FragmentActivity) activity).getSupportFragmentManager());
        }
    }

    public void show(Fragment fragment) {
        if (fragment.isAdded()) {
            // Uses the manager the fragment itself belongs to, so the alert is added next to it
            // rather than among its children.
            show(fragment.getParentFragmentManager());
        }
    }

    public void show(View view) {
        show(PageOpenHelper.from(view).getActivity());
    }

    public void show(PageOpenHelper helper) {
        show(helper.getActivity());
    }

    private void show(FragmentManager manager) {
        // show() commits without allowing state loss, and such a commit after the state is saved
        // throws IllegalStateException, so that case is dropped silently.
        if (!manager.isStateSaved()) {
            show(manager, "alert");
        }
    }

    public static class Builder {
        private CharSequence title;
        private CharSequence message;
        private CharSequence[] items;
        private DialogInterface.OnClickListener itemsListener;
        private View view;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private CharSequence neutralText;
        private DialogInterface.OnClickListener neutralListener;
        /**
         * Both cancel flags start true; an alert is dismissible by back and by touch outside
         * unless turned off.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private int theme;

        private static CharSequence text(int resId) {
            // Resolves the id against the application when the setter is called, so the text is
            // fixed then rather than when the dialog is built.
            return App.get().getString(resId);
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int titleResId) {
            return setTitle(text(titleResId));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int messageResId) {
            return setMessage(text(messageResId));
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.itemsListener = listener;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(int textResId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(text(textResId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textResId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(text(textResId), listener);
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            neutralText = text;
            neutralListener = listener;
            return this;
        }

        public Builder setNeutralButton(int textResId, DialogInterface.OnClickListener listener) {
            return setNeutralButton(text(textResId), listener);
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setTheme(int themeResId) {
            this.theme = themeResId;
            return this;
        }

        public AlertDialogFragment create() {
            AlertDialogFragment fragment = new AlertDialogFragment();
            // Every fragment made by create() shares this builder, so setters called later still
            // reach any dialog that has not yet been built.
            fragment.mBuilder = this;
            return fragment;
        }
    }
}
