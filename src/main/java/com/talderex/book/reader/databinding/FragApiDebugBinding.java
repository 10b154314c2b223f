/*
 * Binds frag_api_debug, a screen of two CheckedGroup selectors, six RadioButtons, four EditText
 * fields and three CheckBoxes, all fifteen required. inflate creates the tree and calls bind. bind
 * looks up each id in alphabetical order of the id names, jumps to the reporting code at the first
 * null, and otherwise passes all fifteen views to the private constructor. The instance only holds
 * references: reading or changing checked states and text is left to callers.
 */
package com.talderex.book.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talderex.book.reader.R;
import com.talderex.book.reader.view.CheckedGroup;

public final class FragApiDebugBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout's top element to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton apiDouban;

  /**
   * apiGroup is stored as its own field beside the api_* radio buttons. The binding records no
   * link between a group and its buttons.
   */
  @NonNull
  public final CheckedGroup apiGroup;

  @NonNull
  public final RadioButton apiMock;

  @NonNull
  public final RadioButton apiPre;

  @NonNull
  public final CheckBox debugDoubanApi;

  @NonNull
  public final CheckBox debugNoahApi;

  @NonNull
  public final EditText etApiMock;

  @NonNull
  public final EditText etApiPre;

  @NonNull
  public final EditText etWebMock;

  @NonNull
  public final EditText etWebPre;

  @NonNull
  public final CheckBox inOffice;

  @NonNull
  public final RadioButton webDouban;

  @NonNull
  public final CheckedGroup webGroup;

  @NonNull
  public final RadioButton webMock;

  @NonNull
  public final RadioButton webPre;

  /**
   * Same-typed parameters sit side by side: six RadioButton, four EditText, three CheckBox and two
   * CheckedGroup. Only the argument order in bind decides which view lands in which field.
   */
  private FragApiDebugBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton apiDouban,
      @NonNull CheckedGroup apiGroup, @NonNull RadioButton apiMock, @NonNull RadioButton apiPre,
      @NonNull CheckBox debugDoubanApi, @NonNull CheckBox debugNoahApi, @NonNull EditText etApiMock,
      @NonNull EditText etApiPre, @NonNull EditText etWebMock, @NonNull EditText etWebPre,
      @NonNull CheckBox inOffice, @NonNull RadioButton webDouban, @NonNull CheckedGroup webGroup,
      @NonNull RadioButton webMock, @NonNull RadioButton webPre) {
    this.rootView = rootView;
    this.apiDouban = apiDouban;
    this.apiGroup = apiGroup;
    this.apiMock = apiMock;
    this.apiPre = apiPre;
    this.debugDoubanApi = debugDoubanApi;
    this.debugNoahApi = debugNoahApi;
    this.etApiMock = etApiMock;
    this.etApiPre = etApiPre;
    this.etWebMock = etWebMock;
    this.etWebPre = etWebPre;
    this.inOffice = inOffice;
    this.webDouban = webDouban;
    this.webGroup = webGroup;
    this.webMock = webMock;
    this.webPre = webPre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragApiDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragApiDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false in every case, so parent only contributes layout params. With
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.frag_api_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragApiDebugBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With fifteen checks, the break reports only the first absent view. For example, if
    // et_web_mock is missing, id equals R.id.et_web_mock at the break, and et_web_pre through
    // web_pre are never looked up.
    missingId: {
      id = R.id.api_douban;
      RadioButton apiDouban = ViewBindings.findChildViewById(rootView, id);
      if (apiDouban == null) {
        break missingId;
      }

      id = R.id.api_group;
      CheckedGroup apiGroup = ViewBindings.findChildViewById(rootView, id);
      if (apiGroup == null) {
        break missingId;
      }

      id = R.id.api_mock;
      RadioButton apiMock = ViewBindings.findChildViewById(rootView, id);
      if (apiMock == null) {
        break missingId;
      }

      id = R.id.api_pre;
      RadioButton apiPre = ViewBindings.findChildViewById(rootView, id);
      if (apiPre == null) {
        break missingId;
      }

      id = R.id.debug_douban_api;
      CheckBox debugDoubanApi = ViewBindings.findChildViewById(rootView, id);
      if (debugDoubanApi == null) {
        break missingId;
      }

      id = R.id.debug_noah_api;
      CheckBox debugNoahApi = ViewBindings.findChildViewById(rootView, id);
      if (debugNoahApi == null) {
        break missingId;
      }

      id = R.id.et_api_mock;
      EditText etApiMock = ViewBindings.findChildViewById(rootView, id);
      if (etApiMock == null) {
        break missingId;
      }

      id = R.id.et_api_pre;
      EditText etApiPre = ViewBindings.findChildViewById(rootView, id);
      if (etApiPre == null) {
        break missingId;
      }

      id = R.id.et_web_mock;
      EditText etWebMock = ViewBindings.findChildViewById(rootView, id);
      if (etWebMock == null) {
        break missingId;
      }

      id = R.id.et_web_pre;
      EditText etWebPre = ViewBindings.findChildViewById(rootView, id);
      if (etWebPre == null) {
        break missingId;
      }

      id = R.id.in_office;
      CheckBox inOffice = ViewBindings.findChildViewById(rootView, id);
      if (inOffice == null) {
        break missingId;
      }

      id = R.id.web_douban;
      RadioButton webDouban = ViewBindings.findChildViewById(rootView, id);
      if (webDouban == null) {
        break missingId;
      }

      id = R.id.web_group;
      CheckedGroup webGroup = ViewBindings.findChildViewById(rootView, id);
      if (webGroup == null) {
        break missingId;
      }

      id = R.id.web_mock;
      RadioButton webMock = ViewBindings.findChildViewById(rootView, id);
      if (webMock == null) {
        break missingId;
      }

      id = R.id.web_pre;
      RadioButton webPre = ViewBindings.findChildViewById(rootView, id);
      if (webPre == null) {
        break missingId;
      }

      // Arguments are positional, so swapping two RadioButtons or two EditTexts here would compile
      // yet wire the wrong views.
      return new FragApiDebugBinding((ConstraintLayout) rootView, apiDouban, apiGroup, apiMock,
          apiPre, debugDoubanApi, debugNoahApi, etApiMock, etApiPre, etWebMock, etWebPre, inOffice,
          webDouban, webGroup, webMock, webPre);
    }
    // Resolves the id left over from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
