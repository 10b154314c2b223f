package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.MoreTextView;
import com.talderex.book.reader.widget.TextView;

public final class ViewAudioProfileTagInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MoreTextView info;

  @NonNull
  public final TextView sellingPoint;

  /**
   * Holds the view found under R.id.scroll_view, not under an id named tag.
   */
  @NonNull
  public final HorizontalScrollView tag;

  @NonNull
  public final LinearLayout tags;

  private ViewAudioProfileTagInfoBinding(@NonNull LinearLayout rootView, @NonNull MoreTextView info,
      @NonNull TextView sellingPoint, @NonNull HorizontalScrollView tag,
      @NonNull LinearLayout tags) {
    this.rootView = rootView;
    this.info = info;
    this.sellingPoint = sellingPoint;
    this.tag = tag;
    this.tags = tags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioProfileTagInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioProfileTagInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but adding to it happens only below when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_audio_profile_tag_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioProfileTagInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info;
      MoreTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.selling_point;
      TextView sellingPoint = ViewBindings.findChildViewById(rootView, id);
      if (sellingPoint == null) {
        break missingId;
      }

      // The field name tag and the id scroll_view differ; a missing scroll view is reported under
      // scroll_view.
      id = R.id.scroll_view;
      HorizontalScrollView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tags;
      LinearLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new ViewAudioProfileTagInfoBinding((LinearLayout) rootView, info, sellingPoint, tag,
          tags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
