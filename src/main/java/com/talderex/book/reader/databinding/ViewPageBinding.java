/*
 * Gives typed access to the view_page layout: a ConstraintLayout root holding a PuppetView, a
 * ReaderPopupLayerView and a ReaderRecyclerView. inflate always inflates without attaching and
 * then calls bind. bind looks up the three children by id in a fixed order and fails on the first
 * one absent, naming its resource, so a binding is built only when all three are found.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ReaderRecyclerView;
import com.talderex.book.reader.view.page.ReaderPopupLayerView;
import com.talderex.book.reader.view.page.turnpage.PuppetView;

public final class ViewPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PuppetView puppt;

  @NonNull
  public final ReaderPopupLayerView readerPopupLayerView;

  @NonNull
  public final ReaderRecyclerView readerRecyclerView;

  private ViewPageBinding(@NonNull ConstraintLayout rootView, @NonNull PuppetView puppt,
      @NonNull ReaderPopupLayerView readerPopupLayerView,
      @NonNull ReaderRecyclerView readerRecyclerView) {
    this.rootView = rootView;
    this.puppt = puppt;
    this.readerPopupLayerView = readerPopupLayerView;
    this.readerRecyclerView = readerRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Single-exit block: each failed lookup breaks out with id still naming the missing view, and
    // full success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.puppt;
      // The found view is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException instead of the named error.
      PuppetView puppt = ViewBindings.findChildViewById(rootView, id);
      if (puppt == null) {
        break missingId;
      }

      id = R.id.reader_popup_layer_view;
      ReaderPopupLayerView readerPopupLayerView = ViewBindings.findChildViewById(rootView, id);
      if (readerPopupLayerView == null) {
        break missingId;
      }

      id = R.id.reader_recycler_view;
      ReaderRecyclerView readerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (readerRecyclerView == null) {
        break missingId;
      }

      return new ViewPageBinding((ConstraintLayout) rootView, puppt, readerPopupLayerView,
          readerRecyclerView);
    }
    // getResourceName turns the numeric id into a readable name for the message. For example, if
    // only reader_popup_layer_view is absent, puppt was found, id holds
    // R.id.reader_popup_layer_view and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
