/*
 * Binds the view_page_meta layout by looking up each required child view by id and holding the
 * results in public fields. The inflate methods inflate the layout and then call bind. bind fails
 * with a NullPointerException that names the first id it could not find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

/**
 * The root view element in a <code>LinearLayout</code>.
 */
public final class ViewPageMetaBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as virtualChapterAbsRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView isbn;

  @NonNull
  public final TextView onSaleTime;

  @NonNull
  public final TextView publishTime;

  @NonNull
  public final TextView publisher;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView translator;

  /**
   * Not a child view: bind fills this with the root itself, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout virtualChapterAbsRoot;

  @NonNull
  public final TextView worksAcknowledgements;

  private ViewPageMetaBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
      @NonNull TextView isbn, @NonNull TextView onSaleTime, @NonNull TextView publishTime,
      @NonNull TextView publisher, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull TextView translator, @NonNull LinearLayout virtualChapterAbsRoot,
      @NonNull TextView worksAcknowledgements) {
    this.rootView = rootView;
    this.author = author;
    this.isbn = isbn;
    this.onSaleTime = onSaleTime;
    this.publishTime = publishTime;
    this.publisher = publisher;
    this.subtitle = subtitle;
    this.title = title;
    this.translator = translator;
    this.virtualChapterAbsRoot = virtualChapterAbsRoot;
    this.worksAcknowledgements = worksAcknowledgements;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageMetaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root layout parameters have no parent to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and added by hand afterwards, so
    // bind receives the inflated root rather than the parent. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.view_page_meta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageMetaBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so that after a break it names the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor, falling through to the
    // exception below.
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.isbn;
      TextView isbn = ViewBindings.findChildViewById(rootView, id);
      if (isbn == null) {
        break missingId;
      }

      id = R.id.on_sale_time;
      TextView onSaleTime = ViewBindings.findChildViewById(rootView, id);
      if (onSaleTime == null) {
        break missingId;
      }

      id = R.id.publish_time;
      TextView publishTime = ViewBindings.findChildViewById(rootView, id);
      if (publishTime == null) {
        break missingId;
      }

      id = R.id.publisher;
      TextView publisher = ViewBindings.findChildViewById(rootView, id);
      if (publisher == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.translator;
      TextView translator = ViewBindings.findChildViewById(rootView, id);
      if (translator == null) {
        break missingId;
      }

      // Taken from the root without a lookup. A root that is not a LinearLayout throws a
      // ClassCastException here rather than the missing-id error.
      LinearLayout virtualChapterAbsRoot = (LinearLayout) rootView;

      id = R.id.works_acknowledgements;
      TextView worksAcknowledgements = ViewBindings.findChildViewById(rootView, id);
      if (worksAcknowledgements == null) {
        break missingId;
      }

      return new ViewPageMetaBinding((LinearLayout) rootView, author, isbn, onSaleTime, publishTime,
          publisher, subtitle, title, translator, virtualChapterAbsRoot, worksAcknowledgements);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
