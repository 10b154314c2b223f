package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.TextView;

public final class ViewAudioProfileTocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView sortIc;

  @NonNull
  public final LinearLayout sortTab;

  @NonNull
  public final TextView sortText;

  @NonNull
  public final TextView tocCount;

  private ViewAudioProfileTocBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull ImageView sortIc, @NonNull LinearLayout sortTab, @NonNull TextView sortText,
      @NonNull TextView tocCount) {
    this.rootView = rootView;
    this.list = list;
    this.sortIc = sortIc;
    this.sortTab = sortTab;
    this.sortText = sortText;
    this.tocCount = tocCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioProfileTocBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioProfileTocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below does that
    // instead and requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_audio_profile_toc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioProfileTocBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is list, sort_ic, sort_tab, sort_text, toc_count; when several are absent, the
    // earliest in this order is the one reported.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.sort_ic;
      ImageView sortIc = ViewBindings.findChildViewById(rootView, id);
      if (sortIc == null) {
        break missingId;
      }

      // sortTab is taken as a LinearLayout; a view with this id of another type would fail the
      // cast at this assignment.
      id = R.id.sort_tab;
      LinearLayout sortTab = ViewBindings.findChildViewById(rootView, id);
      if (sortTab == null) {
        break missingId;
      }

      id = R.id.sort_text;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      id = R.id.toc_count;
      TextView tocCount = ViewBindings.findChildViewById(rootView, id);
      if (tocCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new ViewAudioProfileTocBinding((LinearLayout) rootView, list, sortIc, sortTab,
          sortText, tocCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
