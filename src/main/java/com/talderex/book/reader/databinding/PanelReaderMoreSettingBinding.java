/*
 * Binds panel_reader_more_setting, a LinearLayout root that holds a ReaderWhiteButton for cancel
 * and a RecyclerView list. The inflate overloads inflate the layout, attach it only on request,
 * and pass the root to bind. bind looks up the button first and the list second, returning an
 * instance only when both exist and otherwise throwing a NullPointerException with the missing
 * id's name.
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
import com.talderex.book.reader.view.ReaderWhiteButton;

public final class PanelReaderMoreSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ReaderWhiteButton moreSettingBtnCancel;

  @NonNull
  public final RecyclerView moreSettingList;

  private PanelReaderMoreSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ReaderWhiteButton moreSettingBtnCancel, @NonNull RecyclerView moreSettingList) {
    this.rootView = rootView;
    this.moreSettingBtnCancel = moreSettingBtnCancel;
    this.moreSettingList = moreSettingList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelReaderMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached, without LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelReaderMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the LinearLayout root; the parent only
    // contributes LayoutParams.
    View root = inflater.inflate(R.layout.panel_reader_more_setting, parent, false);
    // With this flag set, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelReaderMoreSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cancel button is checked first, so if both views are missing the error names
      // more_setting_btn_cancel.
      id = R.id.more_setting_btn_cancel;
      ReaderWhiteButton moreSettingBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingBtnCancel == null) {
        break missingId;
      }

      id = R.id.more_setting_list;
      RecyclerView moreSettingList = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // both lookups succeed.
      return new PanelReaderMoreSettingBinding((LinearLayout) rootView, moreSettingBtnCancel,
          moreSettingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
