/*
 * Binds the image, indicator and title views of the index variant of the channel tab item; here
 * the indicator is a plain ImageView. inflate attaches the layout under the given parent and binds
 * that parent as the root. bind resolves the three children by id in order and stops with a
 * NullPointerException naming the first id it cannot find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ThemedDynamicIcon;
import com.talderex.book.reader.widget.TextView;

public final class ViewChannelTabItemIndexBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ThemedDynamicIcon image;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView title;

  private ViewChannelTabItemIndexBinding(@NonNull View rootView, @NonNull ThemedDynamicIcon image,
      @NonNull ImageView indicator, @NonNull TextView title) {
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
  public static ViewChannelTabItemIndexBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" when a null parent slips past the annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the views to it, so the next step searches parent for the
    // children.
    inflater.inflate(R.layout.view_channel_tab_item_index, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChannelTabItemIndexBinding bind(@NonNull View rootView) {
    int id;
    // If image, indicator or title is missing, control leaves this block carrying that view's id.
    missingId: {
      id = R.id.image;
      ThemedDynamicIcon image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The view found under R.id.indicator must be an ImageView, since that is the type this
      // lookup assigns it to.
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewChannelTabItemIndexBinding(rootView, image, indicator, title);
    }
    // The exception text is the missing view's resource name, for example the name for R.id.title
    // when only title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
