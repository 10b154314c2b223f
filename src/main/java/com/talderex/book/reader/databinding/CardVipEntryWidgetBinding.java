/*
 * Binds the card_vip_entry_widget layout: a root FrameLayout holding one required VipInfoView.
 * inflate creates the layout, optionally under a parent, and passes it to bind. bind finds the
 * view by id and throws with that id's resource name when it is missing.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.item.VipInfoView;

public final class CardVipEntryWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VipInfoView vipInfo;

  private CardVipEntryWidgetBinding(@NonNull FrameLayout rootView, @NonNull VipInfoView vipInfo) {
    this.rootView = rootView;
    this.vipInfo = vipInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVipEntryWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardVipEntryWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; the view is added below only on request, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.card_vip_entry_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardVipEntryWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.vip_info;
      VipInfoView vipInfo = ViewBindings.findChildViewById(rootView, id);
      if (vipInfo == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new CardVipEntryWidgetBinding((FrameLayout) rootView, vipInfo);
    }
    // vip_info is the only lookup, so a failure here always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
