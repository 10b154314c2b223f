/*
 * Holds typed references to the image, indicator and title children of the channel tab item
 * layout. inflate adds the layout's views directly under the given parent and then passes that
 * same parent to bind, so the parent becomes the binding's root. bind looks each child up by id in
 * a fixed order and throws on the first one that is absent.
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

public final class ViewChannelTabItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ThemedDynamicIcon image;

  @NonNull
  public final RoundedConstraintLayout indicator;

  @NonNull
  public final TextView title;

  private ViewChannelTabItemBinding(@NonNull View rootView, @NonNull ThemedDynamicIcon image,
      @NonNull RoundedConstraintLayout indicator, @NonNull TextView title) {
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
  public static ViewChannelTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs despite the annotation, so a null parent fails here with the message "parent"
    // rather than somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind is given parent
    // and not the inflater's return value.
    inflater.inflate(R.layout.view_channel_tab_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChannelTabItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found; for example, if indicator is absent, id equals R.id.indicator and the exception
    // names it.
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

      return new ViewChannelTabItemBinding(rootView, image, indicator, title);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
