/*
 * Holds the LinearLayout root of the common features layout and the GridLayout found inside it.
 * Inflating goes through bind, which needs only the grid to be looked up, since the root also
 * serves as the commonFeaturesLayout field. A missing grid is reported by resource name in a
 * NullPointerException.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewCommonFeaturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonFeaturesLayout;

  @NonNull
  public final GridLayout featureGrid;

  private ViewCommonFeaturesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commonFeaturesLayout, @NonNull GridLayout featureGrid) {
    this.rootView = rootView;
    this.commonFeaturesLayout = commonFeaturesLayout;
    this.featureGrid = featureGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_common_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonFeaturesBinding bind(@NonNull View rootView) {
    // The root view itself is the commonFeaturesLayout.
    LinearLayout commonFeaturesLayout = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a LinearLayout fails with a
    // ClassCastException before the grid is searched for.
    int id;
    missingId: {
      id = R.id.feature_grid;
      // The grid is the only child this binding requires; any other children of the root are not
      // looked up.
      GridLayout featureGrid = ViewBindings.findChildViewById(rootView, id);
      if (featureGrid == null) {
        break missingId;
      }

      // rootView and commonFeaturesLayout are the same object, so getRoot and the field return one
      // view.
      return new ViewCommonFeaturesBinding((LinearLayout) rootView, commonFeaturesLayout,
          featureGrid);
    }
    // Reached only when the feature grid was not found, with id naming it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
