/*
 * Binds an action button and a tips label that are inflated directly into a caller-supplied
 * parent. inflate requires that parent and then calls bind on it, so the parent becomes the
 * binding's root. Both ids must be found, or bind throws naming the missing one.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewGiftPackDetailBottomBarBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. After inflate this is the parent, not a view from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView tips;

  private ViewGiftPackDetailBottomBarBinding(@NonNull View rootView, @NonNull TextView btnAction,
      @NonNull TextView tips) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.tips = tips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftPackDetailBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent is required because the layout's contents go straight into it. Null fails before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a root attaches the layout's views to parent. The method returns after
    // binding, without using the inflate return value.
    inflater.inflate(R.layout.view_gift_pack_detail_bottom_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGiftPackDetailBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // btn_action is checked before tips, so if both are missing only btn_action is reported.
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      return new ViewGiftPackDetailBottomBarBinding(rootView, btnAction, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
