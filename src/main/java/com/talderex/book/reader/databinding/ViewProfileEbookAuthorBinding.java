/*
 * Declares the typed binding for the ebook author profile layout. It exposes the author text view
 * and the avatar view from that layout, and it holds two bindable view models: a header title
 * model and an author model. Callers get an instance from one of the inflate or bind factories,
 * all of which resolve to the same layout resource, and then set the two models. The concrete
 * subclass implements both setters and turns them into view updates.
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
import com.talderex.book.reader.widget.TextView;

/**
 * Abstract because the setters depend on the layout's internal structure, which only the subclass
 * knows. The getters here return whatever that subclass last stored.
 */
public abstract class ViewProfileEbookAuthorBinding extends ViewDataBinding {

  @Bindable
  protected ColumnModuleTitleViewModel mHeaderViewModel;
  @Bindable
  protected ProfileAuthorViewModel mViewModel;
  public final TextView author;
  public final UserAvatarView avatar;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observer slots
   * from it.
   */
  protected ViewProfileEbookAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView author, UserAvatarView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.avatar = avatar;
  }

  public abstract void setHeaderViewModel(@Nullable ColumnModuleTitleViewModel headerViewModel);

  @Nullable
  public ColumnModuleTitleViewModel getHeaderViewModel() {
    // Null until setHeaderViewModel has been called, or after it has been called with null.
    return mHeaderViewModel;
  }

  public abstract void setViewModel(@Nullable ProfileAuthorViewModel viewModel);

  @Nullable
  public ProfileAuthorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewProfileEbookAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default binding component; the four-argument overload does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileEbookAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_profile_ebook_author and returns the binding built for it. When attachToRoot
    // is false, root only supplies layout parameters.
    return ViewDataBinding.<ViewProfileEbookAuthorBinding>inflateInternal(inflater, R.layout.view_profile_ebook_author, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileEbookAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new view is unattached and gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileEbookAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, the same unattached inflation as the overload above.
    return ViewDataBinding.<ViewProfileEbookAuthorBinding>inflateInternal(inflater, R.layout.view_profile_ebook_author, null, false, component);
  }

  @NonNull
  public static ViewProfileEbookAuthorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileEbookAuthorBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from view_profile_ebook_author; the cast assumes the
    // binding found for that view is of this type.
    return (ViewProfileEbookAuthorBinding)bind(component, view, R.layout.view_profile_ebook_author);
  }
}
