/*
 * Gives typed access to the image, indicator and title views of the bottom variant of the channel
 * tab item. inflate attaches the layout's views to the supplied parent and binds that parent, so
 * getRoot returns the caller's own container. bind must find all three children; a missing one
 * ends the lookup at once and raises a NullPointerException naming it.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.RoundedConstraintLayout;
import com.talderex.book.reader.view.ThemedDynamicIcon;
import com.talderex.book.reader.widget.TextView;

public final class ViewChannelTabItemBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ThemedDynamicIcon image;

  @NonNull
  public final RoundedConstraintLayout indicator;

  @NonNull
  public final TextView title;

  private ViewChannelTabItemBottomBinding(@NonNull View rootView,
      @NonNull ThemedDynamicIcon image, @NonNull RoundedConstraintLayout indicator,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.indicator = indicator;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChannelTabItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly with the message "parent", because the annotation alone
    // does not stop a null from arriving at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a parent is given, the inflated views become children of parent, and the lookups in
    // bind search under parent.
    inflater.inflate(R.layout.view_channel_tab_item_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChannelTabItemBottomBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is image, indicator, title; id is reassigned before each step so that
    // breaking out reports exactly the view that failed.
    missingId: {
      id = R.id.image;
      ThemedDynamicIcon image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.indicator;
      RoundedConstraintLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The binding is built only after all three lookups succeed, so none of its view fields is
      // ever null.
      return new ViewChannelTabItemBottomBinding(rootView, image, indicator, title);
    }
    // The id left in id is converted to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
