/*
 * Binds a vote ad layout inflated directly into a required parent, exposing an ad text view and an
 * image view named adTitle. The parent itself becomes the root, so both children are searched for
 * under it, and the first absent one stops binding with its resource name.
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
import com.talderex.book.reader.widget.TextView;

public final class ViewVoteAdBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView adText;

  @NonNull
  public final ImageView adTitle;

  private ViewVoteAdBinding(@NonNull View rootView, @NonNull TextView adText,
      @NonNull ImageView adTitle) {
    this.rootView = rootView;
    this.adText = adText;
    this.adTitle = adTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoteAdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the views are attached during inflation, the binding's root is parent, and getRoot
    // later returns parent rather than a newly created view.
    inflater.inflate(R.layout.view_vote_ad, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVoteAdBinding bind(@NonNull View rootView) {
    int id;
    // ad_text is checked before ad_title, so when both are absent the exception names ad_text.
    missingId: {
      id = R.id.ad_text;
      TextView adText = ViewBindings.findChildViewById(rootView, id);
      if (adText == null) {
        break missingId;
      }

      id = R.id.ad_title;
      ImageView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      return new ViewVoteAdBinding(rootView, adText, adTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
