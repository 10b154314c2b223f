/*
 * Declares the typed binding for a contributor row in search results. It exposes the avatar frame
 * and avatar view, a name text over a rounded background, and the contributor name and description
 * texts. It also holds one bindable SearchSerpFeaturesContributorViewModel, and the concrete
 * subclass decides which views that view model feeds. Instances come from the inflate overloads,
 * which inflate the contributor item layout, or from bind on a view already inflated from it. The
 * overloads without a component pass the default component to the deprecated Object-typed
 * versions.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedLinearLayout;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.viewmodel.SearchSerpFeaturesContributorViewModel;

public abstract class ViewSearchContributorItemBinding extends ViewDataBinding {
  public final FrameLayout ava;

  public final UserAvatarView avatarContributor;

  /**
   * name is a plain Android TextView, while the two contributor texts below use the app's own
   * TextView from the widget package.
   */
  public final TextView name;

  public final RoundedLinearLayout nameBg;

  public final com.talderex.book.reader.widget.TextView tvContributorDescription;

  public final com.talderex.book.reader.widget.TextView tvContributorName;

  @Bindable
  protected SearchSerpFeaturesContributorViewModel mEntity;

  protected ViewSearchContributorItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout ava, UserAvatarView avatarContributor, TextView name,
      RoundedLinearLayout nameBg, com.talderex.book.reader.widget.TextView tvContributorDescription,
      com.talderex.book.reader.widget.TextView tvContributorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ava = ava;
    this.avatarContributor = avatarContributor;
    this.name = name;
    this.nameBg = nameBg;
    this.tvContributorDescription = tvContributorDescription;
    this.tvContributorName = tvContributorName;
  }

  /**
   * Implemented by the subclass, which stores the view model and schedules a rebind.
   */
  public abstract void setEntity(SearchSerpFeaturesContributorViewModel entity);

  public SearchSerpFeaturesContributorViewModel getEntity() {
    return mEntity;
  }

  public static ViewSearchContributorItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */

  @Deprecated
  public static ViewSearchContributorItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewSearchContributorItemBinding>inflateInternal(inflater, R.layout.view_search_contributor_item, root, attachToRoot, component);
  }

  public static ViewSearchContributorItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */

  @Deprecated
  public static ViewSearchContributorItemBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return ViewDataBinding.<ViewSearchContributorItemBinding>inflateInternal(inflater, R.layout.view_search_contributor_item, null, false, component);
  }

  public static ViewSearchContributorItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */

  @Deprecated
  public static ViewSearchContributorItemBinding bind(View view, Object component) {
    return (ViewSearchContributorItemBinding)bind(component, view, R.layout.view_search_contributor_item);
  }
}
