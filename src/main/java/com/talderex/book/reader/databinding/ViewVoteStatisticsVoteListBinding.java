/*
 * Binds the vote statistics list layout through the data binding runtime and exposes an arrow
 * icon, a text view and two linear layouts as final fields, which are set once in the constructor.
 * Every inflate overload ends in inflateInternal with the same layout resource, either under a
 * parent or detached. The bind overloads wrap a view that has already been inflated. The overloads
 * that take no component pass DataBindingUtil's default component, so the deprecated
 * component-taking forms hold the real work. The class is abstract, so every instance returned is
 * a concrete subclass supplied by the data binding runtime.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;

public abstract class ViewVoteStatisticsVoteListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout voteList1;

  @NonNull
  public final LinearLayout voteList2;

  /**
   * The superclass constructor records the binding component, root view and local field count
   * before the view fields are assigned. Callers reach this only through the static inflate and
   * bind methods.
   */
  protected ViewVoteStatisticsVoteListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView arrowIcon, TextView text, LinearLayout voteList1,
      LinearLayout voteList2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.text = text;
    this.voteList1 = voteList1;
    this.voteList2 = voteList2;
  }

  @NonNull
  public static ViewVoteStatisticsVoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVoteStatisticsVoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, so root must then be non-null.
    // With false, root only supplies layout parameters and the caller attaches the view later.
    return ViewDataBinding.<ViewVoteStatisticsVoteListBinding>inflateInternal(inflater, R.layout.view_vote_statistics_vote_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVoteStatisticsVoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVoteStatisticsVoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree whose layout parameters are not taken from any
    // parent. The caller must attach getRoot() before it is laid out.
    return ViewDataBinding.<ViewVoteStatisticsVoteListBinding>inflateInternal(inflater, R.layout.view_vote_statistics_vote_list, null, false, component);
  }

  public static ViewVoteStatisticsVoteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVoteStatisticsVoteListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the already-inflated view by this layout resource and casts it to
    // this type. The returned binding shares the caller's view instead of inflating a new one.
    return (ViewVoteStatisticsVoteListBinding)bind(component, view, R.layout.view_vote_statistics_vote_list);
  }
}
