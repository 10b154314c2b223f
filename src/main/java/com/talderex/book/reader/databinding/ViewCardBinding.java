/*
 * Holds typed references to the six required children of the card layout, all found under one root
 * view. inflate puts the layout's views straight into the given parent and then binds that parent,
 * so the parent itself becomes the root. bind checks each child in a fixed order and stops at the
 * first one absent, reporting its resource name in a NullPointerException.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topViews;

  private ViewCardBinding(@NonNull View rootView, @NonNull RelativeLayout content,
      @NonNull View divider, @NonNull RelativeLayout headerLayout, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull LinearLayout topViews) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.subTitle = subTitle;
    this.title = title;
    this.topViews = topViews;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated into it and its children are then
    // searched there; a null parent fails here, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. The view it returns is not
    // kept, since binding starts from parent itself.
    inflater.inflate(R.layout.view_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so after a break it still names the view that was not
    // found. For example, with content present but divider absent, the message ends with the
    // resource name of R.id.divider.
    missingId: {
      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }
      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.header_layout);
      if (headerLayout == null) {
        break missingId;
      }
      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, R.id.sub_title);
      if (subTitle == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }
      id = R.id.top_views;
      LinearLayout topViews = ViewBindings.findChildViewById(rootView, R.id.top_views);
      if (topViews == null) {
        break missingId;
      }
      // Reached only when all six lookups returned non-null views.
      return new ViewCardBinding(rootView, content, divider, headerLayout, subTitle, title,
          topViews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
