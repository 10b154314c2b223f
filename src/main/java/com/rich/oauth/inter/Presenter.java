/*
 * Sits between a LoginListener and the Model: it builds the Model with itself as the
 * ModelCallback, forwards each request to it, and relays each of the six result callbacks to the
 * matching LoginListener method with result and flag unchanged. When the listener is null, results
 * are dropped without error.
 */
package com.rich.oauth.inter;

import android.content.Context;

import com.rich.oauth.bean.InitBean;
import com.rich.oauth.callback.LoginListener;
import com.rich.oauth.callback.ModelCallback;
import com.rich.oauth.core.UIConfigBuild;

public class Presenter implements IPresenter, ModelCallback {
  private Model mModel;
  private LoginListener mListener;

  public Presenter(LoginListener mListener) {
    this.mListener = mListener;
    // Passing this lets results from CmccLoginModel come back through the ModelCallback methods
    // below.
    mModel = new Model(this);
  }

  @Override
  public void telecomPreLogin(Context context) {
    mModel.telecomPreLogin(context);
  }

  @Override
  public void telecomLogin(Context context, UIConfigBuild mUIConfig) {
    mModel.telecomLogin(context, mUIConfig);
  }

  @Override
  public void telecomGetAccesscode(Context context) {
    mModel.telecomGetAccesscode(context);
  }

  @Override
  public void unicomPreLogin(Context context) {
    mModel.unicomPreLogin(context);
  }

  @Override
  public void unicomLogin(Context context, UIConfigBuild mUIConfig) {
    mModel.unicomLogin(context, mUIConfig);
  }

  @Override
  public void unicomGetAccesscode(Context context) {
    mModel.unicomGetAccesscode(context);
  }

  @Override
  public void cmccPreLogin(Context context, InitBean.Info mInfo) {
    mModel.cmccPreLogin(context, mInfo);
  }

  @Override
  public void cmccLogin(Context context, InitBean.Info mInfo, UIConfigBuild mUIConfigBuild) {
    mModel.cmccLogin(context, mInfo, mUIConfigBuild);
  }

  @Override
  public void cmccGetAccesscode(Context context, InitBean.Info mInfo) {
    mModel.cmccGetAccesscode(context, mInfo);
  }

  /**
   * 三网的修改登录按钮图标方法
   *
   * @param url
   */
  @Override
  public void setLoginBtn(String url) {

    mModel.setLoginBtn(url);

  }

  /**
   * The flag is the carrier code from pre-login: 2, 3 or 1 for mobile, unicom or telecom, and 0
   * when the operator is unrecognized or the reply JSON was null. On success the result is the
   * SDK's full JSON text.
   */
  @Override
  public void onPreLoginSuccessResult(String result, int flag) {
    if (mListener != null) {
      mListener.onPreLoginSuccessListener(result, flag);
    }
  }

  @Override
  public void onPreLoginFailuresResult(String result, int flag) {
    if (mListener != null) {
      mListener.onPreLoginFailureListener(result, flag);
    }
  }

  /**
   * Login results always carry flag 2; the result is the full SDK JSON on success and a
   * code-and-message JSON string on failure.
   */
  @Override
  public void onSuccessResult(String result, int flag) {
    if (mListener != null) {
      mListener.onLoginSuccessListener(result, flag);
    }
  }

  @Override
  public void onFailureResult(String result, int flag) {
    if (mListener != null) {
      mListener.onLoginFailureListener(result, flag);
    }
  }

  /**
   * Here the success result is the bare token string, not JSON.
   */
  @Override
  public void onGetAccessCodeSuccessResult(String result, int flag) {
    if (mListener != null) {
      mListener.onAccesscodeSuccessListener(result, flag);
    }
  }

  @Override
  public void onGetAccessCodeFailureResult(String result, int flag) {
    if (mListener != null) {
      mListener.onAccesscodeFailureListener(result, flag);
    }
  }

}
