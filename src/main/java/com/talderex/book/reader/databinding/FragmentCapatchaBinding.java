/*
 * Binds the captcha form layout: a LinearLayout root containing an EditText, a TextView, two
 * ImageViews, an inner LinearLayout and a Button. bind checks the six ids in declaration order and
 * builds the holder only when all of them resolve. The first missing one aborts with its resource
 * name in a NullPointerException. Both inflate overloads inflate without attachment, add the root
 * to the parent on request, and then call bind.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;

public final class FragmentCapatchaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These fields use the platform EditText, TextView and Button imported above, unlike other
   * holders in this package that use custom widget classes.
   */
  @NonNull
  public final EditText capatcha;

  @NonNull
  public final TextView change;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout inputForm;

  @NonNull
  public final Button ok;

  private FragmentCapatchaBinding(@NonNull LinearLayout rootView, @NonNull EditText capatcha,
      @NonNull TextView change, @NonNull ImageView close, @NonNull ImageView image,
      @NonNull LinearLayout inputForm, @NonNull Button ok) {
    this.rootView = rootView;
    this.capatcha = capatcha;
    this.change = change;
    this.close = close;
    this.image = image;
    this.inputForm = inputForm;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCapatchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCapatchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the layout's own LinearLayout
    // and parent is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_capatcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCapatchaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Six lookups follow in this order; a break from any of them leaves id set to the failing
      // view's id.
      id = R.id.capatcha;
      EditText capatcha = ViewBindings.findChildViewById(rootView, id);
      if (capatcha == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.input_form;
      LinearLayout inputForm = ViewBindings.findChildViewById(rootView, id);
      if (inputForm == null) {
        break missingId;
      }

      id = R.id.ok;
      Button ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      // All six views are non-null here; the cast throws if the layout's outer element is not a
      // LinearLayout.
      return new FragmentCapatchaBinding((LinearLayout) rootView, capatcha, change, close, image,
          inputForm, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
