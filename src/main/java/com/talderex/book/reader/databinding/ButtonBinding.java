/*
 * Binds the button layout: a NestedScrollView holding styled buttons, four LinearLayout sections,
 * five of the app's own TextView widgets, and an included list item. The inflate overloads inflate
 * without attaching, optionally add the view to parent, and delegate to bind. bind resolves all
 * thirteen children in a fixed order and throws an exception naming the first missing ID. The
 * included item is wrapped in its own ViewListCommentItemBinding, so its children must also be
 * present.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.widget.ButtonBlue;
import com.talderex.book.reader.widget.ButtonOrange;
import com.talderex.book.reader.widget.TextView;

public final class ButtonBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ButtonBlue button1;

  @NonNull
  public final ButtonBlue button2;

  @NonNull
  public final ButtonOrange button3;

  @NonNull
  public final LinearLayout first;

  @NonNull
  public final LinearLayout fourth;

  /**
   * This is a nested binding rather than a View, and it holds its own references for the included
   * item's children.
   */
  @NonNull
  public final ViewListCommentItemBinding listItem;

  @NonNull
  public final LinearLayout second;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final LinearLayout third;

  private ButtonBinding(@NonNull NestedScrollView rootView, @NonNull ButtonBlue button1,
      @NonNull ButtonBlue button2, @NonNull ButtonOrange button3, @NonNull LinearLayout first,
      @NonNull LinearLayout fourth, @NonNull ViewListCommentItemBinding listItem,
      @NonNull LinearLayout second, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5,
      @NonNull LinearLayout third) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.first = first;
    this.fourth = fourth;
    this.listItem = listItem;
    this.second = second;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.third = third;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the root gets the parent's layout params while addView below attaches
    // it. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button1, button2, button3, first, fourth, list_item, second, text1
    // to text5, then third. The first failure breaks out with id set to its ID, so if text3 and
    // third are both missing, only text3 is reported.
    missingId: {
      id = R.id.button1;
      ButtonBlue button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      ButtonBlue button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      ButtonOrange button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.first;
      LinearLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.fourth;
      LinearLayout fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.list_item;
      // The included item is found as a plain View, because only its nested binding is kept.
      View listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }
      // This nested bind can throw its own exception, naming an ID inside the included layout,
      // before the remaining outer views are checked.
      ViewListCommentItemBinding binding_listItem = ViewListCommentItemBinding.bind(listItem);

      id = R.id.second;
      LinearLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.third;
      LinearLayout third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a NestedScrollView
      // throws ClassCastException only when all lookups succeed.
      return new ButtonBinding((NestedScrollView) rootView, button1, button2, button3, first,
          fourth, binding_listItem, second, text1, text2, text3, text4, text5, third);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
