/*
 * Declares the view fields and factory methods for the author-works row layout, with a bindable
 * AuthorWorksItemViewModel. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.view_message_center_author_works_item. Both bind overloads end in ViewDataBinding.bind
 * with the same layout. So the object returned is the binding the data binding library builds for
 * that layout, cast to this type. The generated subclass fills the view fields through the
 * constructor and implements setViewModel, which writes mViewModel.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.WorksCoverView;
import com.talderex.book.reader.viewmodel.messagecenter.AuthorWorksItemViewModel;

public abstract class ViewMessageCenterAuthorWorksItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageAuthorWorksDetail;
    @NonNull
    public final WorksCoverView messageAuthorWorksIcon;
    @NonNull
    public final TextView messageAuthorWorksTime;
    @NonNull
    public final TextView messageAuthorWorksTitle;
    @NonNull
    public final TextView messageAuthorWorksUnreadCount;
    /**
     * Model last passed to setViewModel; it is null until one is set or after null is passed.
     */
    @Bindable
    protected AuthorWorksItemViewModel mViewModel;

    /**
     * View arguments must come in parameter order. _localFieldCount is the number of observable
     * slots the subclass registers, and the Impl passes 8.
     */
    protected ViewMessageCenterAuthorWorksItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                      TextView messageAuthorWorksDetail, WorksCoverView messageAuthorWorksIcon, TextView messageAuthorWorksTime,
                                                      TextView messageAuthorWorksTitle, TextView messageAuthorWorksUnreadCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageAuthorWorksDetail = messageAuthorWorksDetail;
        this.messageAuthorWorksIcon = messageAuthorWorksIcon;
        this.messageAuthorWorksTime = messageAuthorWorksTime;
        this.messageAuthorWorksTitle = messageAuthorWorksTitle;
        this.messageAuthorWorksUnreadCount = messageAuthorWorksUnreadCount;
    }

    public static ViewMessageCenterAuthorWorksItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component; the four-argument overload does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewMessageCenterAuthorWorksItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root lets inflation apply the parent's layout parameters, and attachToRoot
        // decides whether the row is added to it.
        return ((ViewMessageCenterAuthorWorksItemBinding) (ViewDataBinding.inflateInternal(inflater,
                R.layout.view_message_center_author_works_item, root, attachToRoot, component)));
    }

    @NonNull
    public static ViewMessageCenterAuthorWorksItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewMessageCenterAuthorWorksItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable Object component) {
        // With no parent, the root gets no parent layout parameters and is left unattached for the
        // caller to add.
        return ((ViewMessageCenterAuthorWorksItemBinding) (ViewDataBinding.inflateInternal(inflater,
                R.layout.view_message_center_author_works_item, null, false, component)));
    }

    public static ViewMessageCenterAuthorWorksItemBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewMessageCenterAuthorWorksItemBinding bind(@NonNull View view,
                                                               @Nullable Object component) {
        // The layout id passed here selects which generated binding the library builds for the
        // view.
        return ((ViewMessageCenterAuthorWorksItemBinding) (bind(component, view,
                R.layout.view_message_center_author_works_item)));
    }

    /**
     * Implementations store the model and schedule a rebind so the row shows its values.
     */
    public abstract void setViewModel(@Nullable AuthorWorksItemViewModel viewModel);

    @Nullable
    public AuthorWorksItemViewModel getViewModel() {
        return mViewModel;
    }
}
