/*
 * Wraps a layout made of an expand handle, its background and a text view, and finds each of these
 * by id under a root view. inflate puts the layout's views into the given parent and then binds
 * against that parent, so the parent becomes the binding's root. bind either returns a complete
 * binding or throws with the resource name of the first id it could not find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

/**
 * A view binding for view_profile_expand_text.xml.
 */
public final class ViewProfileExpandTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView expandHandler;

  @NonNull
  public final View expandHandlerBackground;

  @NonNull
  public final AppCompatTextView textContent;

  private ViewProfileExpandTextBinding(@NonNull View rootView,
      @NonNull AppCompatImageView expandHandler, @NonNull View expandHandlerBackground,
      @NonNull AppCompatTextView textContent) {
    this.rootView = rootView;
    this.expandHandler = expandHandler;
    this.expandHandlerBackground = expandHandlerBackground;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileExpandTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are added into it and then searched from
    // it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent; the
    // returned view is discarded and the parent is bound instead.
    inflater.inflate(R.layout.view_profile_expand_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProfileExpandTextBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup record its id and jump straight to the error
    // path; reaching the return inside it means all three views were found.
    missingId: {
      AppCompatImageView expandHandler = ViewBindings.findChildViewById(rootView, R.id.expand_handler);
      if (expandHandler == null) {
        id = R.id.expand_handler;
        break missingId;
      }
      View expandHandlerBackground = ViewBindings.findChildViewById(rootView, R.id.expand_handler_background);
      if (expandHandlerBackground == null) {
        id = R.id.expand_handler_background;
        break missingId;
      }
      AppCompatTextView textContent = ViewBindings.findChildViewById(rootView, R.id.text_content);
      if (textContent == null) {
        id = R.id.text_content;
        break missingId;
      }
      return new ViewProfileExpandTextBinding(rootView, expandHandler, expandHandlerBackground,
          textContent);
    }
    // For example, if text_content is absent, the first two lookups succeed and the exception
    // message ends with text_content's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
