/*
 * Drives the GenAuthnHelper one-tap login SDK for pre-login, for login through an SDK-shown
 * authorization page, and for local-number token retrieval, turning each SDK JSON reply into a
 * ModelCallback call. A single shared instance keeps the helper, the theme builder and the
 * caller's UI config between calls: cmccLogin fills all three, setLoginBtn needs the builder and
 * helper that cmccLogin left behind, and quitActivity closes the page and drops the UI config.
 * resultCode 103000 means success; other codes become JSON strings built by JsonBuildUtil from a
 * code and a message. Login and token results always carry flag 2.
 */
package com.rich.oauth.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.auth.GenTokenListener;
import com.cmic.gen.sdk.view.AuthLoginCallBack;
import com.cmic.gen.sdk.view.GenAuthLoginListener;
import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.cmic.gen.sdk.view.GenBackPressedListener;
import com.cmic.gen.sdk.view.GenCheckBoxListener;
import com.cmic.gen.sdk.view.GenCheckedChangeListener;
import com.cmic.gen.sdk.view.GenLoginClickListener;
import com.cmic.gen.sdk.view.GenLoginPageInListener;
import com.rich.oauth.bean.InitBean;
import com.rich.oauth.callback.ModelCallback;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.util.AuthConstants;
import com.rich.oauth.util.JsonBuildUtil;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

public class CmccLoginModel {
  /**
   * Double-checked lazy singleton; volatile makes a fully constructed instance visible to other
   * threads.
   */
  private static volatile CmccLoginModel cmccLoginModel;

  /**
   * Reassigned by cmccPreLogin and cmccLogin; setLoginBtn and quitActivity use whichever helper
   * the last of them stored.
   */
  private GenAuthnHelper mAuthnHelper;
  /**
   * Kept after cmccLogin so setLoginBtn can change the button image and rebuild the whole theme;
   * cleared when login returns code 200020.
   */
  private GenAuthThemeConfig.Builder themeConfigBuilder = null;
  /**
   * The caller's config exactly as passed, possibly null; the SDK listeners read it when they
   * fire, so once quitActivity clears it, later events no longer reach the caller's listeners.
   */
  private UIConfigBuild finalUiConfig = null;

  private CmccLoginModel() {
  }

  public static CmccLoginModel getInstance() {
    if (cmccLoginModel == null) {
      synchronized (CmccLoginModel.class) {
        if (cmccLoginModel == null) {
          cmccLoginModel = new CmccLoginModel();
        }
      }
    }
    return cmccLoginModel;
  }

  /**
   * 移动预登陆
   *
   * @param context
   * @param callback
   * @param mInfo
   */
  public void cmccPreLogin(Context context, final ModelCallback callback,
                           InitBean.Info mInfo) {
    // With no callback there is nobody to report to, so the SDK is not called.
    if (callback == null) {
      return;
    }
    mAuthnHelper = GenAuthnHelper.getInstance(context);
    mAuthnHelper.getPhoneInfo(mInfo.getAppId(), mInfo.getAppSecret(), new GenTokenListener() {
      @Override
      public void onGetTokenComplete(int i, JSONObject jsonObject) {
        if (jsonObject != null) {
          // optInt yields 0 and optString yields an empty string when the key is absent, so a
          // reply lacking operatorType maps to flag 0.
          int resultCode = jsonObject.optInt("resultCode");
          String operatorType = jsonObject.optString("operatorType");
          int flag;
          // Maps the operator name to the AuthConst values without using the constants; for
          // example "联通" gives 3, equal to AuthConst.UNICOM.
          if (operatorType.equalsIgnoreCase("移动")) {
            flag = 2;
          } else if (operatorType.equalsIgnoreCase("联通")) {
            flag = 3;
          } else if (operatorType.equalsIgnoreCase("电信")) {
            flag = 1;
          } else {
            flag = 0;
          }
          // 103000 is the success code, and the success path passes the SDK's whole JSON. Codes
          // 200005 and 200022 get fixed messages, and any other code reuses the reply's desc.
          if (resultCode == 103000) {
            callback.onPreLoginSuccessResult(jsonObject.toString(), flag);
          } else if (resultCode == 200005) {
            callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(
                resultCode, "用户未授权（READ_PHONE_STATE）"), flag);
          } else if (resultCode == 200022) {
            callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(resultCode, "无网络"), flag);
          } else {
            String desc = jsonObject.optString("desc");
            callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(resultCode, desc), flag);
          }
        } else {
          // A null reply is reported with code 55552 and flag 0, since no operator is known.
          callback.onPreLoginFailuresResult(JsonBuildUtil.getJsonString(55552, "移动预登陆接口json为空"), 0);
        }
      }
    }, 8000);

  }

  /**
   * 移动登陆
   *
   * @param context
   * @param callback
   * @param mInfo
   */
  public void cmccLogin(Context context, final ModelCallback callback,
                        InitBean.Info mInfo, UIConfigBuild mUIConfig) {

    if (callback == null) {
      return;
    }
    // Stored before the null default below, so a null argument leaves finalUiConfig null and every
    // forwarded listener does nothing, while the styling still comes from a default-built config.
    finalUiConfig = mUIConfig;
    if (mUIConfig == null) {
      mUIConfig = new UIConfigBuild.Builder()
          .build();
    }
    // Uses the application context here, whereas cmccPreLogin passes the given context as is.
    mAuthnHelper = GenAuthnHelper.getInstance(context.getApplicationContext());
    /*  设置授权页拉起的监听 */
    mAuthnHelper.setPageInListener(new GenLoginPageInListener() {
      @Override
      public void onLoginPageInComplete(String code) {
        // Only code "200087" counts as the page opening; every other code goes to
        // onAuthPageInFailure.
        if (code.equals("200087")) {
          if (finalUiConfig != null && finalUiConfig.getmAuthPageInListener() != null) {
            finalUiConfig.getmAuthPageInListener().onAuthPageInSuccess("page in success---------------");
          }
        } else {
          if (finalUiConfig != null && finalUiConfig.getmAuthPageInListener() != null) {
            finalUiConfig.getmAuthPageInListener().onAuthPageInFailure("page in failure---------------");
          }
        }
      }
    });
    View aboutView = mUIConfig.getContentView();
    SoftReference aboutView_SoftReference = new SoftReference<View>(aboutView);
    themeConfigBuilder =
        new GenAuthThemeConfig.Builder()
            .setAuthContentView((View) aboutView_SoftReference.get())
            .setStatusBar(mUIConfig.getStatusBarBgColor(), mUIConfig.getStatusBarTextColor())
            .setFitsSystemWindows(mUIConfig.getFitsSystemWindows())
            .setNumberSize(mUIConfig.getNumberSize(), mUIConfig.getNumberBold())
            .setNumberColor(mUIConfig.getNumberColor())
            .setNumberOffsetX(mUIConfig.getNumberOffsetX());
    // -1 marks an offset as unset, so the SDK's own placement stays; for example a NumFieldOffsetY
    // of 120 is applied and -1 is skipped. The same rule covers the login button and privacy
    // offsets below.
    if (mUIConfig.getNumFieldOffsetY() != -1) {
      themeConfigBuilder.setNumFieldOffsetY(mUIConfig.getNumFieldOffsetY());
    }
    if (mUIConfig.getNumFieldOffsetY_B() != -1) {
      themeConfigBuilder.setNumFieldOffsetY_B(mUIConfig.getNumFieldOffsetY_B());
    }

    // The SDK takes the button background by resource entry name, so the id from the config is
    // turned into its name; an id with no resource makes getResourceEntryName throw
    // Resources.NotFoundException.
    String logBtnImgPath = context.getResources().getResourceEntryName(mUIConfig.getLoginBtnBg());
    themeConfigBuilder.setNavTextColor(mUIConfig.getPrivacyNavTextColor())
        .setNavColor(mUIConfig.getPrivacyNavBgColor())
        .setNavTextSize(mUIConfig.getPrivacyNavTextSize())
        .setClauseLayoutResID(mUIConfig.getPrivacyNavClauseLayoutResID(), "returnId")
        .setClauseStatusColor(mUIConfig.getClauseStatusColor())
        .setLogBtnText(mUIConfig.getLoginBtnText())
        .setLogBtnTextColor(mUIConfig.getLoginBtnTextColor())
        .setLogBtnImgPath(logBtnImgPath)
        .setLogBtnText(mUIConfig.getLoginBtnText(), mUIConfig.getLoginBtnTextColor(), mUIConfig.getLoginBtnTextSize(), mUIConfig.isLoginbtnTextBold());

    if (mUIConfig.getPrivacyTheme() > 0) {
      themeConfigBuilder.setClauseTheme(mUIConfig.getPrivacyTheme());
    }
    if (mUIConfig.getLogBtnOffsetY_B() != -1) {
      themeConfigBuilder.setLogBtnOffsetY_B(mUIConfig.getLogBtnOffsetY_B());
    }
    if (mUIConfig.getLogBtnOffsetY() != -1) {
      themeConfigBuilder.setLogBtnOffsetY(mUIConfig.getLogBtnOffsetY());
    }

    themeConfigBuilder.setWebDomStorage(true);

    // Each listener checks finalUiConfig when the event fires rather than capturing mUIConfig, so
    // it follows the config most recently passed to cmccLogin and goes silent after quitActivity
    // or when login was called with null.
    themeConfigBuilder.setLogBtn(mUIConfig.getLoginButtonWidth(), mUIConfig.getLoginButtonHight())
        .setLogBtnMargin(mUIConfig.getLogBtnMarginLeft(), mUIConfig.getLogBtnMarginRight())
        .setLogBtnClickListener(new GenLoginClickListener() {
          @Override
          public void onLoginClickStart(Context context, JSONObject jsonObject) {
            if (finalUiConfig != null && finalUiConfig.getAuthLoginClickListener() != null) {
              finalUiConfig.getAuthLoginClickListener().onLoginClickStart(context, jsonObject);
            }
          }

          @Override
          public void onLoginClickComplete(Context context, JSONObject jsonObject) {
            if (finalUiConfig != null && finalUiConfig.getAuthLoginClickListener() != null) {
              finalUiConfig.getAuthLoginClickListener().onLoginClickComplete(context, jsonObject);
            }
          }
        })
        .setGenBackPressedListener(new GenBackPressedListener() {
          @Override
          public void onBackPressed() {
            if (finalUiConfig != null && finalUiConfig.getPressBackListener() != null) {
              finalUiConfig.getPressBackListener().onPressBackListener();
            }
          }
        })
        .setCheckBoxImgPath("umcsdk_check_image", "umcsdk_uncheck_image",
            mUIConfig.getCheckBoxImageWidth(), mUIConfig.getCheckBoxImageHeight())
        .setPrivacyState(mUIConfig.isProtocolSeleted())
        .setNavHidden(mUIConfig.getBottomNavigationHidden())
        .setCheckBoxLocation(mUIConfig.getCheckBoxLocation())
        .setGenCheckedChangeListener(new GenCheckedChangeListener() {
          @Override
          public void onCheckedChanged(boolean isChecked) {
            if (finalUiConfig == null || finalUiConfig.getCheckboxCheckedChangeListener() == null) {
              return;
            }
            finalUiConfig.getCheckboxCheckedChangeListener().onCheckboxCheckedChange(isChecked);
          }
        });

    // The choice depends on the unchecked way, compared ignoring case. Toast sets the tip text;
    // shake sets the shake animation and a checkbox listener; the second-auth dialog way sets an
    // auth-login listener and the same checkbox listener. Any other value adds none of these.
    if (mUIConfig.getUnCheckedWay().equalsIgnoreCase(AuthConstants.AUTHUNCHECKWAY_TOAST)) {
      themeConfigBuilder.setCheckTipText(mUIConfig.getCheckTipText());
    } else if (mUIConfig.getUnCheckedWay().equalsIgnoreCase(AuthConstants.AUTHUNCHECKWAY_SHAKE)) {
      themeConfigBuilder.setPrivacyAnimation("umcsdk_anim_shake")
          .setGenCheckBoxListener(new GenCheckBoxListener() {
            @Override
            public void onLoginClick(Context context, JSONObject jsonObject) {
              if (finalUiConfig != null && finalUiConfig.getCheckboxUnCheckedClickListener() != null) {
                finalUiConfig.getCheckboxUnCheckedClickListener().onCheckboxChecked(context, jsonObject);
              }
            }
          });
    } else if (mUIConfig.getUnCheckedWay().equalsIgnoreCase(AuthConstants.AUTHUNCHECKWAY_SECONDAUTHDIALOG)) {
      themeConfigBuilder.setGenAuthLoginListener(new GenAuthLoginListener() {
        @Override
        public void onAuthLoginListener(Context context, AuthLoginCallBack authLoginCallBack) {
          if (finalUiConfig != null && finalUiConfig.getUnCheckDialogAuthLoginListener() != null) {
            finalUiConfig.getUnCheckDialogAuthLoginListener().onUncheckedAuthLoginListener(context, authLoginCallBack);
          }
        }
      }).setGenCheckBoxListener(new GenCheckBoxListener() {
        @Override
        public void onLoginClick(Context context, JSONObject jsonObject) {
          if (finalUiConfig != null && finalUiConfig.getCheckboxUnCheckedClickListener() != null) {
            finalUiConfig.getCheckboxUnCheckedClickListener().onCheckboxChecked(context, jsonObject);
          }
        }
      });

    }


    themeConfigBuilder.setPrivacyAlignment(mUIConfig.getPrivacyContentText(), mUIConfig.getProtocolName(), mUIConfig.getProtocolUrl(),
        mUIConfig.getSecondProtocolName(), mUIConfig.getSecondProtocolUrl(),
        mUIConfig.getThirdProtocolName(), mUIConfig.getThirdProtocolUrl(),
        mUIConfig.getFourthProtocolName(), mUIConfig.getFourthProtocolUrl())
        .setPrivacyText(mUIConfig.getPrivacyTextSize(),
            mUIConfig.getClauseBaseColor(), mUIConfig.getClauseColor(),
            mUIConfig.isGravityCenter(), false)
        .setClauseColor(mUIConfig.getPrivacyOtherTextColor(), mUIConfig.getPrivacyColor())
        .setPrivacyMargin(mUIConfig.getPrivacyMarginLeft(), mUIConfig.getPrivacyMarginRight())
        .setPrivacyBookSymbol(mUIConfig.getPrivacyBookSymbol());

    if (mUIConfig.getPrivacyOffsetY() != -1) {
      themeConfigBuilder.setPrivacyOffsetY(mUIConfig.getPrivacyOffsetY());
    }
    if (mUIConfig.getPrivacyOffsetY_B() != -1) {
      themeConfigBuilder.setPrivacyOffsetY_B(mUIConfig.getPrivacyOffsetY_B());
    }
    // Entry animations are set only when both names are non-empty; if either is missing, the SDK
    // default stays.
    if (!TextUtils.isEmpty(mUIConfig.getAuthPageActIn_authPagein()) && !TextUtils.isEmpty(mUIConfig.getAuthPageActIn_lastPageOut())) {
      themeConfigBuilder
          .setAuthPageActIn(mUIConfig.getAuthPageActIn_authPagein(), mUIConfig.getAuthPageActIn_lastPageOut());
    }

    // The same rule holds for exit animations; the SDK call takes the next-page-in name first,
    // then the auth-page-out name.
    if(!TextUtils.isEmpty(mUIConfig.getAuthPageActOut_authPageOut())&&
        !TextUtils.isEmpty(mUIConfig.getAuthPageActOut_nextPagein())){
      themeConfigBuilder
          .setAuthPageActOut(mUIConfig.getAuthPageActOut_nextPagein(),mUIConfig.getAuthPageActOut_authPageOut());
    }



    // Window mode is first reset to 0 by 0 with the configured theme id, and those values stand
    // unless the config enables window mode, which then sets size, offset, bottom placement and
    // back button over them.
    themeConfigBuilder
        .setAuthPageWindowMode(0, 0)
            .setThemeId(mUIConfig.getAuthPageWindowThemeId());
    if (mUIConfig.getAuthPageWindowMode()) {
      themeConfigBuilder
          .setAuthPageWindowMode(mUIConfig.getAuthPageWindowWith(), mUIConfig.getAuthPageWindowHight())
          .setAuthPageWindowOffset(mUIConfig.getAuthPageWindowOffsetX(), mUIConfig.getAuthPageWindowOffsetY())
          .setThemeId(mUIConfig.getAuthPageWindowThemeId())
          .setWindowBottom(mUIConfig.getAuthPageWindowBottom())
          .setBackButton(mUIConfig.getBackButton());
    }

    themeConfigBuilder.setAppLanguageType(mUIConfig.getAppLanguageType());
    // The built theme is installed on the helper before loginAuth, so the page opens with it.
    GenAuthThemeConfig cmTheme = themeConfigBuilder.build();
    SoftReference<GenAuthThemeConfig> cmTheme_SoftReference = new SoftReference<GenAuthThemeConfig>(cmTheme);
    /* 设置授权页 */
    mAuthnHelper.setAuthThemeConfig(cmTheme_SoftReference.get());
    /* 设置监听 */
    mAuthnHelper.loginAuth(mInfo.getAppId(), mInfo.getAppSecret(), new GenTokenListener() {
      @Override
      public void onGetTokenComplete(int i, JSONObject jsonObject) {
        // A null reply is reported as a login failure with code 55551.
        if (jsonObject == null) {
          callback.onFailureResult(JsonBuildUtil.getJsonString(55551, "移动登陆接口数据返回异常"), 2);
          return;
        }
        int resultCode = jsonObject.optInt("resultCode");
        if (resultCode == 103000) {
          callback.onSuccessResult(jsonObject.toString(), 2);
        } else if (resultCode == 200020) {
          // For code 200020 neither callback is called; the builder is dropped, so a later
          // setLoginBtn changes nothing.
          themeConfigBuilder = null;
        } else {
          // Other codes become a failure carrying the code and the reply's desc, which is empty
          // when absent.
          String desc = jsonObject.optString("desc");
          callback.onFailureResult(JsonBuildUtil.getJsonString(resultCode, desc), 2);
        }
      }
    });

  }

  /**
   * 修改登录按钮. Changes the theme that cmccLogin built; before that, or after the user cancelled
   * the page, there is none and nothing changes.
   *
   * @param logBtnImgPath
   */
  public void setLoginBtn(String logBtnImgPath) {
    if (themeConfigBuilder == null) {
      return;
    }
    // The builder still holds every earlier setting, so rebuilding changes only the button image;
    // the helper is non-null here because cmccLogin sets it before creating the builder.
    themeConfigBuilder.setLogBtnImgPath(logBtnImgPath);
    mAuthnHelper.setAuthThemeConfig(themeConfigBuilder.build());
  }

  /**
   * Closes the SDK's authorization page, removes the theme from the helper and drops the caller's
   * config; the helper step is skipped if no pre-login or login has run yet.
   */
  public void quitActivity() {
    if (mAuthnHelper != null) {
      mAuthnHelper.quitAuthActivity();
      mAuthnHelper.setAuthThemeConfig(null);
    }
    finalUiConfig = null;
  }

  /**
   * 获取本机号码
   *
   * @param context
   * @param callback
   * @param mInfo
   */
  public void getAccessCode(Context context, final ModelCallback callback,
                            InitBean.Info mInfo) {
    // No null check on callback here, unlike pre-login and login. A null response is reported as
    // a failure. The success result is the token alone, not the full JSON.
    GenAuthnHelper.getInstance(context.getApplicationContext()).mobileAuth(mInfo.getAppId(),
        mInfo.getAppSecret(), new GenTokenListener() {
          @Override
          public void onGetTokenComplete(int i, JSONObject jsonObject) {
            // A null reply becomes an empty object, so resultCode reads 0 and the call ends in
            // onGetAccessCodeFailureResult with code 0 and an empty desc.
            if (jsonObject == null) {
              jsonObject = new JSONObject();
            }
            int resultCode = jsonObject.optInt("resultCode");
            // The token is read before the check and is an empty string when absent.
            String accessCode = jsonObject.optString("token");
            if (resultCode == 103000) {
              callback.onGetAccessCodeSuccessResult(accessCode, 2);
            } else {
              String desc = jsonObject.optString("desc");
              callback.onGetAccessCodeFailureResult(JsonBuildUtil.getJsonString(resultCode, desc), 2);
            }
          }
        });
  }

}
