/*
 * Holds the views of view_mine_sub_features: a LinearLayout root that contains a RecyclerView with
 * id mine_sub_feature_container. inflate builds the layout and delegates to bind, which looks up
 * that child and throws with its resource name when it is absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewMineSubFeaturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mineSubFeature;

  @NonNull
  public final RecyclerView mineSubFeatureContainer;

  private ViewMineSubFeaturesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mineSubFeature, @NonNull RecyclerView mineSubFeatureContainer) {
    this.rootView = rootView;
    this.mineSubFeature = mineSubFeature;
    this.mineSubFeatureContainer = mineSubFeatureContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMineSubFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMineSubFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true the root is added afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_mine_sub_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMineSubFeaturesBinding bind(@NonNull View rootView) {
    // The root view is itself the mine_sub_feature view, so mineSubFeature and getRoot() return
    // the same LinearLayout. A root of any other type fails this cast.
    LinearLayout mineSubFeature = (LinearLayout) rootView;

    int id = R.id.mine_sub_feature_container;
    RecyclerView mineSubFeatureContainer = ViewBindings.findChildViewById(rootView, id);
    // A missing container raises a NullPointerException naming the id, instead of returning a
    // binding with a null field.
    if (mineSubFeatureContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ViewMineSubFeaturesBinding((LinearLayout) rootView, mineSubFeature,
        mineSubFeatureContainer);
  }
}
