/*
 * Binds frag_attachment_preview, a FrameLayout root holding a ViewPager and a CirclePageIndicator.
 * bind checks both ids and throws a NullPointerException naming the first missing one; otherwise
 * the pair is stored for callers. Nothing here connects the indicator to the pager, so callers
 * must link them themselves.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.talderex.book.reader.R;
import com.viewpagerindicator.CirclePageIndicator;

public final class FragAttachmentPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final CirclePageIndicator viewPagerIndicator;

  private FragAttachmentPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager viewPager, @NonNull CirclePageIndicator viewPagerIndicator) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.viewPagerIndicator = viewPagerIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation; a true attachToParent then calls addView on parent,
    // which must be non-null.
    View root = inflater.inflate(R.layout.frag_attachment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAttachmentPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // view_pager is checked first, so if both views are missing only view_pager is reported.
    missingId: {
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator;
      CirclePageIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      // Reached only after both lookups returned non-null views.
      return new FragAttachmentPreviewBinding((FrameLayout) rootView, viewPager, viewPagerIndicator
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
