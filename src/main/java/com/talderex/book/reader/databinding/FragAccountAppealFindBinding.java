/*
 * Binds the appeal search layout, with a ConstraintLayout root, to a cancel text view, a
 * RecyclerView and a SearchView. The inflate overloads inflate R.layout.frag_account_appeal_find
 * and pass it to bind. bind resolves the three ids in order and throws on the first one absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.SearchView;
import com.talderex.book.reader.widget.TextView;

public final class FragAccountAppealFindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SearchView search;

  private FragAccountAppealFindBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull RecyclerView list, @NonNull SearchView search) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.list = list;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAccountAppealFindBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout params from a container when inflated this way.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAccountAppealFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens below so bind sees the layout's
    // own root.
    View root = inflater.inflate(R.layout.frag_account_appeal_find, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAccountAppealFindBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it holds the missing view's id.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // This is the framework's id, so a missing list is reported under the android package, as
      // android:id/list.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // A root other than ConstraintLayout makes this cast throw ClassCastException.
      return new FragAccountAppealFindBinding((ConstraintLayout) rootView, cancel, list, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full package:id/entry name, for example ending in id/search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
