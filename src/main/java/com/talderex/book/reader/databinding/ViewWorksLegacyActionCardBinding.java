/*
 * Binds a legacy action card: a LinearLayout root holding a read button and a WorksPurchaseCard.
 * inflate builds the layout detached, attaches it to the parent only on request, and passes the
 * root to bind. bind finds both children by ID before casting the root. A missing child makes it
 * throw a NullPointerException naming that ID; btn_read is checked first, so if both are absent
 * only btn_read is reported.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.card.WorksPurchaseCard;

public final class ViewWorksLegacyActionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRead;

  @NonNull
  public final WorksPurchaseCard worksPurchaseCard;

  private ViewWorksLegacyActionCardBinding(@NonNull LinearLayout rootView, @NonNull Button btnRead,
      @NonNull WorksPurchaseCard worksPurchaseCard) {
    this.rootView = rootView;
    this.btnRead = btnRead;
    this.worksPurchaseCard = worksPurchaseCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorksLegacyActionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorksLegacyActionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_works_legacy_action_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorksLegacyActionCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_read;
      Button btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.works_purchase_card;
      WorksPurchaseCard worksPurchaseCard = ViewBindings.findChildViewById(rootView, id);
      if (worksPurchaseCard == null) {
        break missingId;
      }

      // Because the cast comes last, a root that is not a LinearLayout passes the ID checks and
      // then throws ClassCastException.
      return new ViewWorksLegacyActionCardBinding((LinearLayout) rootView, btnRead,
          worksPurchaseCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
