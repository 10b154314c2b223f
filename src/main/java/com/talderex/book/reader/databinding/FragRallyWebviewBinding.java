/*
 * Binds the layout that pairs a URL entry bar with an in-app web view under an overlay toolbar,
 * all inside a LinearLayout root. inflate builds the layout and then calls bind on its root, and
 * bind can also be given an existing tree. bind resolves each of the six views by id and either
 * returns a complete binding or throws, naming the first missing view.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.OverlayToolbar;
import com.talderex.book.reader.view.ReaderWebView;

public final class FragRallyWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Button in the URL bar; its click handling is wired by whichever caller holds this binding.
   */
  @NonNull
  public final Button btnGo;

  @NonNull
  public final EditText inputUrl;

  @NonNull
  public final FrameLayout layoutBase;

  /**
   * The app's own web view class, not android.webkit.WebView directly, so the view with this id
   * must be that class.
   */
  @NonNull
  public final ReaderWebView rallyWebview;

  @NonNull
  public final OverlayToolbar toolbar;

  @NonNull
  public final LinearLayout urlBar;

  private FragRallyWebviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnGo,
      @NonNull EditText inputUrl, @NonNull FrameLayout layoutBase,
      @NonNull ReaderWebView rallyWebview, @NonNull OverlayToolbar toolbar,
      @NonNull LinearLayout urlBar) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.inputUrl = inputUrl;
    this.layoutBase = layoutBase;
    this.rallyWebview = rallyWebview;
    this.toolbar = toolbar;
    this.urlBar = urlBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRallyWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRallyWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the root itself; parent is used only for layout
    // params unless attachToParent asks for the manual add below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_rally_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRallyWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still naming the view that failed, and
    // the code after the block turns that id into the error.
    missingId: {
      id = R.id.btn_go;
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.input_url;
      EditText inputUrl = ViewBindings.findChildViewById(rootView, id);
      if (inputUrl == null) {
        break missingId;
      }

      id = R.id.layout_base;
      FrameLayout layoutBase = ViewBindings.findChildViewById(rootView, id);
      if (layoutBase == null) {
        break missingId;
      }

      id = R.id.rally_webview;
      ReaderWebView rallyWebview = ViewBindings.findChildViewById(rootView, id);
      if (rallyWebview == null) {
        break missingId;
      }

      // OverlayToolbar is the app's own class; a plain toolbar under this id would not satisfy the
      // lookup's type.
      id = R.id.toolbar;
      OverlayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.url_bar;
      LinearLayout urlBar = ViewBindings.findChildViewById(rootView, id);
      if (urlBar == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a LinearLayout or this cast throws.
      return new FragRallyWebviewBinding((LinearLayout) rootView, btnGo, inputUrl, layoutBase,
          rallyWebview, toolbar, urlBar);
    }
    // Gives the error a readable resource name such as com.talderex.book.reader:id/url_bar instead
    // of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
