/*
 * Holds typed references to the views of the view_profile_column_author layout, along with the
 * title and author view models shown in it. It also offers static factories that inflate that
 * layout, or bind to an already inflated view, and return the result as this type. Every factory
 * passes the layout id to ViewDataBinding, and uses DataBindingUtil's default component when the
 * caller gives none. The setters are abstract, so a subclass decides how a new view model reaches
 * the views; the getters only return the stored field.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.viewmodel.profile.ColumnModuleTitleViewModel;
import com.talderex.book.reader.viewmodel.profile.ProfileAuthorViewModel;
import com.talderex.book.reader.widget.ButtonWhite;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewProfileColumnAuthorBinding extends ViewDataBinding {
    @NonNull
    public final TextView author;
    @NonNull
    public final UserAvatarView avatar;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView latestWorksName;
    @NonNull
    public final TextView latestWorksTime;
    @NonNull
    public final TextView latestWorksTitle;
    @NonNull
    public final ButtonWhite subscribeAuthorBtn;
    @NonNull
    public final View subscribeAuthorBtnInvisible;
    /**
     * Holds the last value given to setHeaderViewModel, and may be null; the getter returns it as
     * is.
     */
    @Bindable
    protected ColumnModuleTitleViewModel mHeaderViewModel;
    /**
     * Holds the last value given to setViewModel, and may be null until a caller sets it.
     */
    @Bindable
    protected ProfileAuthorViewModel mViewModel;

    /**
     * Passes the component, the root view and the number of observed local fields to
     * ViewDataBinding, then stores each view argument unchanged.
     */
    protected ViewProfileColumnAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView author, UserAvatarView avatar, View divider, TextView latestWorksName, TextView latestWorksTime, TextView latestWorksTitle, ButtonWhite subscribeAuthorBtn, View subscribeAuthorBtnInvisible) {
        super(_bindingComponent, _root, _localFieldCount);
        this.author = author;
        this.avatar = avatar;
        this.divider = divider;
        this.latestWorksName = latestWorksName;
        this.latestWorksTime = latestWorksTime;
        this.latestWorksTitle = latestWorksTitle;
        this.subscribeAuthorBtn = subscribeAuthorBtn;
        this.subscribeAuthorBtnInvisible = subscribeAuthorBtnInvisible;
    }

    public abstract void setHeaderViewModel(@Nullable ColumnModuleTitleViewModel headerViewModel);

    @Nullable
    public ColumnModuleTitleViewModel getHeaderViewModel() {
        return mHeaderViewModel;
    }

    public abstract void setViewModel(@Nullable ProfileAuthorViewModel viewModel);

    @Nullable
    public ProfileAuthorViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with the default component; with attachToRoot true the new views are added to root,
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ViewProfileColumnAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewProfileColumnAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal builds the binding registered for this layout id.
        return ((ViewProfileColumnAuthorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_profile_column_author, root, attachToRoot, component));
    }

    @NonNull
    public static ViewProfileColumnAuthorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewProfileColumnAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned binding's root is detached and has no parent
        // layout parameters.
        return ((ViewProfileColumnAuthorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_profile_column_author, null, false, component));
    }

    public static ViewProfileColumnAuthorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewProfileColumnAuthorBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout over an existing view instead of inflating a new
        // one.
        return (ViewProfileColumnAuthorBinding) bind(component, view, R.layout.view_profile_column_author);
    }
}
