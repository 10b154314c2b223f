/*
 * Binds the two AppCompatTextView children of the expandable text layout, the expand handle and
 * the text body, for a layout that is inflated directly into a parent. inflate requires a non-null
 * parent, adds the layout's content to it and then binds the parent itself, and bind throws naming
 * the first child id it cannot find.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewColumnRallyExpandTextBinding implements ViewBinding {
  /**
   * Holds the view given to bind; after inflate this is the caller's parent, not a new view.
   */
  private final View rootView;

  public final AppCompatTextView expandHandler;

  public final AppCompatTextView textContent;

  private ViewColumnRallyExpandTextBinding(View rootView, AppCompatTextView expandHandler,
      AppCompatTextView textContent) {
    this.rootView = rootView;
    this.expandHandler = expandHandler;
    this.textContent = textContent;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewColumnRallyExpandTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The parent takes in the content here, so bind is called on the parent instead of a returned
    // view.
    inflater.inflate(R.layout.view_column_rally_expand_text, parent);
    return bind(parent);
  }

  /**
   * The expand handle is looked up first and the text body second, and a missing view stops the
   * search at once with its resource name in the exception.
   */
  public static ViewColumnRallyExpandTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.expand_handler;
      AppCompatTextView expandHandler = ViewBindings.findChildViewById(rootView, id);
      if (expandHandler == null) {
        break missingId;
      }

      id = R.id.text_content;
      AppCompatTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      return new ViewColumnRallyExpandTextBinding(rootView, expandHandler, textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
