/*
 * Wraps a view inflated from the mine_sub_feature_item layout, whose root must be a
 * MineSubFeaturesView, and returns that view from getRoot. Both inflate overloads end in bind,
 * which performs the cast.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.item.MineSubFeaturesView;

public final class MineSubFeatureItemBinding implements ViewBinding {
  @NonNull
  private final MineSubFeaturesView rootView;

  private MineSubFeatureItemBinding(@NonNull MineSubFeaturesView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MineSubFeaturesView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSubFeatureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSubFeatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand, so passing attachToParent as
    // true with a null parent throws here.
    View root = inflater.inflate(R.layout.mine_sub_feature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSubFeatureItemBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument at runtime, so this throws a
    // NullPointerException naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root view type fails this cast with a ClassCastException.
    return new MineSubFeatureItemBinding((MineSubFeaturesView) rootView);
  }
}
