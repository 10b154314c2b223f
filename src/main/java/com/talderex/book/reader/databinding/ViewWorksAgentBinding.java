/*
 * Binds the works agent panel through the data binding runtime and exposes its avatar, expandable
 * info text, name and publish-count texts, follow button, dividers, home-page link, promotions
 * views and tags container as final fields. The panel's data is a bindable WorksAgent. setAgent is
 * abstract, so the concrete binding returned by the runtime decides how a new agent reaches the
 * views, and getAgent reads the mAgent field. Inflation and binding follow the usual overload
 * chain: each form without a component passes DataBindingUtil's default component into the
 * deprecated form that takes one, and that form calls inflateInternal or bind with this layout
 * resource.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.entity.WorksAgent;
import com.talderex.book.reader.view.AgencyPromotionsView;
import com.talderex.book.reader.view.HighlightTagsContainerView;
import com.talderex.book.reader.view.ProfileExpandTextView;
import com.talderex.book.reader.view.UserAvatarView;
import com.talderex.book.reader.widget.ButtonBlue90;
import com.talderex.book.reader.widget.TextView;

public abstract class ViewWorksAgentBinding extends ViewDataBinding {
  @NonNull
  public final UserAvatarView agentAvatar;

  @NonNull
  public final ProfileExpandTextView agentInfo;

  @NonNull
  public final TextView agentName;

  @NonNull
  public final TextView agentPublishCount;

  @NonNull
  public final ButtonBlue90 btnFollowAgent;

  /**
   * Held as plain Views, so only View methods such as visibility changes are available on divider1
   * and dividerBottom without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView goToUserHomePage;

  @NonNull
  public final LinearLayout promotionContainer;

  @NonNull
  public final AgencyPromotionsView promotions;

  @NonNull
  public final HighlightTagsContainerView sort;

  @Bindable
  protected WorksAgent mAgent;

  /**
   * The view fields are final and set once here, before any agent is bound. The superclass
   * constructor first records the component, root view and local field count.
   */
  protected ViewWorksAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserAvatarView agentAvatar, ProfileExpandTextView agentInfo, TextView agentName,
      TextView agentPublishCount, ButtonBlue90 btnFollowAgent, View divider1, View dividerBottom,
      TextView goToUserHomePage, LinearLayout promotionContainer, AgencyPromotionsView promotions,
      HighlightTagsContainerView sort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentAvatar = agentAvatar;
    this.agentInfo = agentInfo;
    this.agentName = agentName;
    this.agentPublishCount = agentPublishCount;
    this.btnFollowAgent = btnFollowAgent;
    this.divider1 = divider1;
    this.dividerBottom = dividerBottom;
    this.goToUserHomePage = goToUserHomePage;
    this.promotionContainer = promotionContainer;
    this.promotions = promotions;
    this.sort = sort;
  }

  /**
   * The agent may be null, as the annotation allows. What a null agent shows in the views depends
   * on the concrete implementation.
   */
  public abstract void setAgent(@Nullable WorksAgent agent);

  @Nullable
  public WorksAgent getAgent() {
    // Reads only the field and triggers no binding work. It returns null while nothing has
    // assigned mAgent.
    return mAgent;
  }

  @NonNull
  public static ViewWorksAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWorksAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated panel is added to root, which must then be non-null.
    // With false, root only supplies layout parameters.
    return ViewDataBinding.<ViewWorksAgentBinding>inflateInternal(inflater, R.layout.view_works_agent, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWorksAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWorksAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached panel. The caller must attach getRoot() before it is
    // laid out.
    return ViewDataBinding.<ViewWorksAgentBinding>inflateInternal(inflater, R.layout.view_works_agent, null, false, component);
  }

  public static ViewWorksAgentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWorksAgentBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an already-inflated view by this layout resource and casts it to this
    // abstract type, so the concrete subclass's setAgent is what callers invoke.
    return (ViewWorksAgentBinding)bind(component, view, R.layout.view_works_agent);
  }
}
