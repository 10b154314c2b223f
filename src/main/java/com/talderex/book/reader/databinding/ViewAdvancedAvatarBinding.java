/*
 * Binds a layout whose children are added straight into a caller-supplied parent, so that parent,
 * not a new view, becomes the binding's root. The binding exposes an agent logo, a UserAvatarView
 * and a vertical Guideline. inflate adds the children to the parent and then runs bind on the
 * parent itself. bind checks the three ids in order and throws, naming the first one absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.UserAvatarView;

public final class ViewAdvancedAvatarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView agentLogo;

  @NonNull
  public final UserAvatarView avatar;

  @NonNull
  public final Guideline verticalGuideline;

  private ViewAdvancedAvatarBinding(@NonNull View rootView, @NonNull ImageView agentLogo,
      @NonNull UserAvatarView avatar, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.agentLogo = agentLogo;
    this.avatar = avatar;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdvancedAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout has nowhere else to go; a null parent fails here
    // with the argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why there is no
    // attachToParent flag and why the result of this call is not kept.
    inflater.inflate(R.layout.view_advanced_avatar, parent);
    // bind searches the parent, so the three children must now sit somewhere beneath it.
    return bind(parent);
  }

  @NonNull
  public static ViewAdvancedAvatarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.agent_logo;
      ImageView agentLogo = ViewBindings.findChildViewById(rootView, R.id.agent_logo);
      if (agentLogo == null) {
        break missingId;
      }

      id = R.id.avatar;
      UserAvatarView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, R.id.vertical_guideline);
      if (verticalGuideline == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any parent type is accepted.
      return new ViewAdvancedAvatarBinding(rootView, agentLogo, avatar, verticalGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
