/*
 * Binds the web screen layout: a FrameLayout root holding a URL bar with an input field and a go
 * button, a base container, a linear root and a ReaderWebView. bind checks five child ids in order
 * and throws, naming the first one that is absent. rootWeb is not looked up but taken from the
 * root view itself. Both inflate overloads end in bind, attaching to a parent first only when
 * asked.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.ReaderWebView;
import com.talderex.book.reader.widget.Button;

public final class FragWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final EditText inputUrl;

  @NonNull
  public final FrameLayout layoutBase;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Refers to the same object as rootView, so this field and getRoot both give the root
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout rootWeb;

  @NonNull
  public final LinearLayout urlBar;

  @NonNull
  public final ReaderWebView webview;

  private FragWebBinding(@NonNull FrameLayout rootView, @NonNull Button btnGo,
      @NonNull EditText inputUrl, @NonNull FrameLayout layoutBase, @NonNull LinearLayout llRoot,
      @NonNull FrameLayout rootWeb, @NonNull LinearLayout urlBar,
      @NonNull ReaderWebView webview) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.inputUrl = inputUrl;
    this.layoutBase = layoutBase;
    this.llRoot = llRoot;
    this.rootWeb = rootWeb;
    this.urlBar = urlBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater; a true attachToParent with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.frag_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id, so the exception path below reports whichever view was
      // found missing.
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

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      // The root itself serves as rootWeb, so id is not updated and no null check is made; a root
      // that is not a FrameLayout throws ClassCastException here.
      FrameLayout rootWeb = (FrameLayout) rootView;

      id = R.id.url_bar;
      LinearLayout urlBar = ViewBindings.findChildViewById(rootView, id);
      if (urlBar == null) {
        break missingId;
      }

      id = R.id.webview;
      ReaderWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragWebBinding((FrameLayout) rootView, btnGo, inputUrl, layoutBase, llRoot,
          rootWeb, urlBar, webview);
    }
    // Reached only through a break; getResourceName gives the readable name of the failing id for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
