/*
 * Binds a layout that is inflated straight into a required parent, so that parent becomes the
 * binding root and the toast text view is looked up beneath it. bind turns a missing child into a
 * NullPointerException carrying that view's resource name.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class ViewVipToastViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvVipToast;

  private ViewVipToastViewBinding(@NonNull View rootView, @NonNull TextView tvVipToast) {
    this.rootView = rootView;
    this.tvVipToast = tvVipToast;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind receives parent
    // rather than the inflated result.
    inflater.inflate(R.layout.view_vip_toast_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVipToastViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break means the lookup for the current id failed; id still holds that
    // id, so the exception below names the view that was not found.
    missingId: {
      id = R.id.tv_vip_toast;
      TextView tvVipToast = ViewBindings.findChildViewById(rootView, id);
      if (tvVipToast == null) {
        break missingId;
      }

      return new ViewVipToastViewBinding(rootView, tvVipToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
