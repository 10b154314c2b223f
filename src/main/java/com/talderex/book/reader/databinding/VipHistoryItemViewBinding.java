/*
 * Abstract data binding for the VIP history list item layout. It holds five text views, the bound
 * VipHistory and static factories that inflate or bind that layout. Each overload without a
 * component passes DataBindingUtil's default component to the overload that takes one. That
 * overload hands the layout resource to ViewDataBinding's inflate or bind helpers. The concrete
 * subclass implements setHistory and copies the entity's text into the views during its bindings
 * pass.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.entity.VipHistory;
import com.talderex.book.reader.widget.TextView;

public abstract class VipHistoryItemViewBinding extends ViewDataBinding {

    public final TextView createTime;

    public final TextView method;

    public final TextView name;

    public final AppCompatTextView price;

    public final TextView validDate;

    /**
     * Written only by the subclass's setHistory and returned by getHistory; may be null, in which
     * case the views are given null text.
     */
    @Bindable
    protected VipHistory mHistory;

    /**
     * The view arguments arrive in the order the subclass pulls them from its mapped bindings
     * array, not in layout order.
     */
    protected VipHistoryItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView createTime, TextView method, TextView name, AppCompatTextView price, TextView validDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createTime = createTime;
        this.method = method;
        this.name = name;
        this.price = price;
        this.validDate = validDate;
    }

    public abstract void setHistory(@Nullable VipHistory history);

    public VipHistory getHistory() {
        return mHistory;
    }

    @NonNull
    public static VipHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.vip_history_item_view, root, attachToRoot, component)
     */
    @Deprecated
    @NonNull
    public static VipHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is returned unattached.
        return ViewDataBinding.<VipHistoryItemViewBinding>inflateInternal(inflater, com.talderex.book.reader.R.layout.vip_history_item_view, root, attachToRoot, component);
    }

    @NonNull
    public static VipHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.vip_history_item_view, null, false, component)
     */
    @Deprecated
    @NonNull
    public static VipHistoryItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false yields a detached view, as for a list item created
        // before it has a parent.
        return ViewDataBinding.<VipHistoryItemViewBinding>inflateInternal(inflater, com.talderex.book.reader.R.layout.vip_history_item_view, null, false, component);
    }

    public static VipHistoryItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static VipHistoryItemViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's layout is vip_history_item_view.
        return (VipHistoryItemViewBinding) bind(component, view, com.talderex.book.reader.R.layout.vip_history_item_view);
    }
}
