/*
 * Binds the frag_manage_home_page_setting layout, a LinearLayout root containing seven
 * SwitchCompat children. The inflate overloads build the tree and call bind, which resolves each
 * switch by ID in declaration order. Only when all seven are found does the private constructor
 * store them in final fields; otherwise a NullPointerException names the first missing ID.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class FragManageHomePageSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat annotation;

  @NonNull
  public final SwitchCompat bookShelf;

  @NonNull
  public final SwitchCompat discussion;

  @NonNull
  public final SwitchCompat donation;

  @NonNull
  public final SwitchCompat recommend;

  @NonNull
  public final SwitchCompat review;

  @NonNull
  public final SwitchCompat vote;

  /**
   * All seven switch parameters share one type, so their order must match the call in bind
   * exactly. A swap would compile yet bind, for example, review to the vote switch.
   */
  private FragManageHomePageSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat annotation, @NonNull SwitchCompat bookShelf,
      @NonNull SwitchCompat discussion, @NonNull SwitchCompat donation,
      @NonNull SwitchCompat recommend, @NonNull SwitchCompat review, @NonNull SwitchCompat vote) {
    this.rootView = rootView;
    this.annotation = annotation;
    this.bookShelf = bookShelf;
    this.discussion = discussion;
    this.donation = donation;
    this.recommend = recommend;
    this.review = review;
    this.vote = vote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragManageHomePageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragManageHomePageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps attachment under the control of attachToParent; when
    // that is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.frag_manage_home_page_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragManageHomePageSettingBinding bind(@NonNull View rootView) {
    // Because id is assigned before each lookup, leaving the block by break keeps the failed ID.
    // For example, if donation is absent, the message names donation even if recommend, review or
    // vote are also absent.
    int id;
    missingId: {
      id = R.id.annotation;
      SwitchCompat annotation = ViewBindings.findChildViewById(rootView, id);
      if (annotation == null) {
        break missingId;
      }

      id = R.id.book_shelf;
      SwitchCompat bookShelf = ViewBindings.findChildViewById(rootView, id);
      if (bookShelf == null) {
        break missingId;
      }

      id = R.id.discussion;
      SwitchCompat discussion = ViewBindings.findChildViewById(rootView, id);
      if (discussion == null) {
        break missingId;
      }

      id = R.id.donation;
      SwitchCompat donation = ViewBindings.findChildViewById(rootView, id);
      if (donation == null) {
        break missingId;
      }

      id = R.id.recommend;
      SwitchCompat recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      id = R.id.review;
      SwitchCompat review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.vote;
      SwitchCompat vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; otherwise a ClassCastException is thrown after all
      // seven lookups succeeded.
      return new FragManageHomePageSettingBinding((LinearLayout) rootView, annotation, bookShelf,
          discussion, donation, recommend, review, vote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
