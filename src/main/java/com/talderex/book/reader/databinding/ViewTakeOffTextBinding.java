/*
 * Holds typed references to the take-off icon and take-off text inside the view_take_off_text
 * layout. Both inflate overloads create the layout detached and pass it to bind, attaching it
 * afterwards only when asked. bind finds the two children and throws if either is absent.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class ViewTakeOffTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView takeOffIcon;

  @NonNull
  public final TextView takeOffText;

  private ViewTakeOffTextBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView takeOffIcon, @NonNull TextView takeOffText) {
    this.rootView = rootView;
    this.takeOffIcon = takeOffIcon;
    this.takeOffText = takeOffText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTakeOffTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach returns a detached root with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTakeOffTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout params.
    // addView attaches when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_take_off_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTakeOffTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so the exception names the child that was missing. For example,
    // with the icon present and the text absent, id stays R.id.take_off_text.
    missingId: {
      id = R.id.take_off_icon;
      AppCompatImageView takeOffIcon = ViewBindings.findChildViewById(rootView, id);
      if (takeOffIcon == null) {
        break missingId;
      }

      id = R.id.take_off_text;
      TextView takeOffText = ViewBindings.findChildViewById(rootView, id);
      if (takeOffText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewTakeOffTextBinding((LinearLayout) rootView, takeOffIcon, takeOffText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
