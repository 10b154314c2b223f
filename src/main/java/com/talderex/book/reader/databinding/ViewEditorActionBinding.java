/*
 * Declares the typed handle for the view_editor_action layout under the data-binding library: six
 * view fields plus an EditorStateViewModel variable. The concrete subclass supplies setViewModel
 * and copies model values into the views. Every static inflate and bind call ends in
 * ViewDataBinding's inflateInternal or bind with the view_editor_action layout ID, using
 * DataBindingUtil's default component when none is given. The binding the library returns is cast
 * to this type.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.viewmodel.editor.EditorStateViewModel;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewEditorActionBinding extends ViewDataBinding {
    @NonNull
    public final TextView count;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView editBtn;

    @NonNull
    public final LinearLayout llCount;

    @NonNull
    public final TextView paragraphCount;

    @NonNull
    public final TextView title;

    @Bindable
    protected EditorStateViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable values the subclass tracks;
     * ViewEditorActionBindingImpl passes 3.
     */
    protected ViewEditorActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView count, View divider, ImageView editBtn, LinearLayout llCount,
                                      TextView paragraphCount, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.count = count;
        this.divider = divider;
        this.editBtn = editBtn;
        this.llCount = llCount;
        this.paragraphCount = paragraphCount;
        this.title = title;
    }

    /**
     * The implementation stores the model, marks the views dirty and requests a rebind, so the
     * views update on the next binding pass rather than inside this call.
     */
    public abstract void setViewModel(@Nullable EditorStateViewModel viewModel);

    @Nullable
    public EditorStateViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * This overload passes the default component, so callers that do not need a custom binding
     * component use this one or the single-argument form.
     */
    @NonNull
    public static ViewEditorActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewEditorActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewEditorActionBinding>inflateInternal(inflater, R.layout.view_editor_action, root,
                attachToRoot, component);
    }

    @NonNull
    public static ViewEditorActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewEditorActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewEditorActionBinding>inflateInternal(inflater, R.layout.view_editor_action,
                null, false, component);
    }

    /**
     * bind works on a view already inflated from view_editor_action, again with the default
     * component; the result is cast to this class.
     */
    public static ViewEditorActionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewEditorActionBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewEditorActionBinding) bind(component, view, R.layout.view_editor_action);
    }
}
