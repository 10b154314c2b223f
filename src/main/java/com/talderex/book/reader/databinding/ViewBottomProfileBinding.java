/*
 * Binds the bottom action bar of a profile layout under a ConstraintLayout root: read, audio,
 * download and add-to-shelf controls, their two containers, and a spacer view. inflate builds the
 * tree, optionally attaches it, and passes it to bind; callers can also call bind on a tree
 * inflated elsewhere. bind resolves the seven children one after another and stops at the first
 * missing one, reporting it by resource name through a NullPointerException. A caller holding an
 * instance can therefore use every field without null checks.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.AddToShelfView;
import com.talderex.book.reader.view.ProfileDownloadButton;
import com.talderex.book.reader.view.ReadButton;
import com.talderex.book.reader.view.RoundedLinearLayout;

public final class ViewBottomProfileBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so that callers of getRoot can use constraint APIs without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddToShelfView btnAddToShelf;

  @NonNull
  public final RoundedLinearLayout btnAudio;

  @NonNull
  public final ProfileDownloadButton btnDownload;

  @NonNull
  public final ReadButton btnRead;

  @NonNull
  public final LinearLayout downloadContainer;

  @NonNull
  public final LinearLayout shelfContainer;

  @NonNull
  public final View viewOccupy;

  private ViewBottomProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddToShelfView btnAddToShelf, @NonNull RoundedLinearLayout btnAudio,
      @NonNull ProfileDownloadButton btnDownload, @NonNull ReadButton btnRead,
      @NonNull LinearLayout downloadContainer, @NonNull LinearLayout shelfContainer,
      @NonNull View viewOccupy) {
    this.rootView = rootView;
    this.btnAddToShelf = btnAddToShelf;
    this.btnAudio = btnAudio;
    this.btnDownload = btnDownload;
    this.btnRead = btnRead;
    this.downloadContainer = downloadContainer;
    this.shelfContainer = shelfContainer;
    this.viewOccupy = viewOccupy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below honours attachToParent, not the inflater, so the binding is built after the
    // root is attached. A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.view_bottom_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    missingId: {
      // Each findChildViewById result is cast to the field's declared type. A view with the right
      // id but a different class throws ClassCastException instead of the missing-view error.
      AddToShelfView btnAddToShelf = ViewBindings.findChildViewById(rootView, R.id.btn_add_to_shelf);
      if (btnAddToShelf == null) {
        id = R.id.btn_add_to_shelf;
        break missingId;
      }
      RoundedLinearLayout btnAudio = ViewBindings.findChildViewById(rootView, R.id.btn_audio);
      if (btnAudio == null) {
        id = R.id.btn_audio;
        break missingId;
      }
      ProfileDownloadButton btnDownload = ViewBindings.findChildViewById(rootView, R.id.btn_download);
      if (btnDownload == null) {
        id = R.id.btn_download;
        break missingId;
      }
      ReadButton btnRead = ViewBindings.findChildViewById(rootView, R.id.btn_read);
      if (btnRead == null) {
        id = R.id.btn_read;
        break missingId;
      }
      LinearLayout downloadContainer = ViewBindings.findChildViewById(rootView, R.id.download_container);
      if (downloadContainer == null) {
        id = R.id.download_container;
        break missingId;
      }
      LinearLayout shelfContainer = ViewBindings.findChildViewById(rootView, R.id.shelf_container);
      if (shelfContainer == null) {
        id = R.id.shelf_container;
        break missingId;
      }
      View viewOccupy = ViewBindings.findChildViewById(rootView, R.id.view_occupy);
      if (viewOccupy == null) {
        id = R.id.view_occupy;
        break missingId;
      }
      // Reached only after all seven lookups succeed. The root cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ViewBottomProfileBinding((ConstraintLayout) rootView, btnAddToShelf, btnAudio,
          btnDownload, btnRead, downloadContainer, shelfContainer, viewOccupy);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so a
    // missing btn_read is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
