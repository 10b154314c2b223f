// Stands in for the RichAuth one-tap sign-in SDK (com.rich.oauth), which no registry serves:
// the look of its auth page as the app's Builder sets it; what is not set keeps the SDK default
// (-1 for an offset means "not set").
package com.rich.oauth.core;

import android.view.View;

import com.rich.oauth.callback.AuthLoginClickListener;
import com.rich.oauth.callback.AuthPageInListener;
import com.rich.oauth.callback.CheckboxCheckedChangeListener;
import com.rich.oauth.callback.CheckboxUnCheckedClickListener;
import com.rich.oauth.callback.PressBackListener;
import com.rich.oauth.callback.UnCheckDialogAuthLoginListener;
import com.rich.oauth.util.AuthConstants;

/**
 * Holds the auth page's look and its listeners as the Builder sets them: each Builder setter
 * writes one or two fields of a single UIConfigBuild, and build hands back that same object.
 * Getters whose values have no setter return fixed values. Examples are null for the page-in,
 * back-key, unchecked-click and unchecked-dialog listeners, 0 for the window size and offsets, and
 * empty text for the fourth protocol, so the app cannot change these.
 */
public class UIConfigBuild {
    private AuthLoginClickListener authLoginClickListener;
    private CheckboxCheckedChangeListener checkboxCheckedChangeListener;
    private View contentView;
    private int statusBarBgColor = 0xFFFFFFFF;
    private boolean statusBarTextColor = true;
    private boolean fitsSystemWindows = true;
    private int numberSize = 18;
    private boolean numberBold = false;
    private int numberColor = 0xFF333333;
    private int numFieldOffsetY = -1;
    private int loginBtnBg = 0;
    private String loginBtnText = "";
    private int loginBtnTextColor = 0xFFFFFFFF;
    private int loginBtnTextSize = 15;
    private int logBtnOffsetY = -1;
    private int loginButtonWidth = 0;
    private int loginButtonHight = 0;
    private int logBtnMarginLeft = 0;
    private int logBtnMarginRight = 0;
    private int checkBoxImageWidth = 9;
    private int checkBoxImageHeight = 9;
    private boolean protocolSeleted = false;
    private String unCheckedWay = AuthConstants.AUTHUNCHECKWAY_TOAST;
    private String checkTipText = "";
    private String privacyContentText = "";
    private String protocolName = "";
    private String protocolUrl = "";
    private String secondProtocolName = "";
    private String secondProtocolUrl = "";
    private String thirdProtocolName = "";
    private String thirdProtocolUrl = "";
    private int privacyTextSize = 10;
    private int privacyOtherTextColor = 0xFF666666;
    private int privacyColor = 0xFF0085D0;
    private int privacyOffsetY = -1;

    public AuthPageInListener getmAuthPageInListener() { return null; }
    public AuthLoginClickListener getAuthLoginClickListener() { return authLoginClickListener; }
    public PressBackListener getPressBackListener() { return null; }
    public CheckboxCheckedChangeListener getCheckboxCheckedChangeListener() { return checkboxCheckedChangeListener; }
    public CheckboxUnCheckedClickListener getCheckboxUnCheckedClickListener() { return null; }
    public UnCheckDialogAuthLoginListener getUnCheckDialogAuthLoginListener() { return null; }
    public View getContentView() { return contentView; }
    public int getStatusBarBgColor() { return statusBarBgColor; }
    public boolean getStatusBarTextColor() { return statusBarTextColor; }
    public boolean getFitsSystemWindows() { return fitsSystemWindows; }
    public int getNumberSize() { return numberSize; }
    public boolean getNumberBold() { return numberBold; }
    public int getNumberColor() { return numberColor; }
    public int getNumberOffsetX() { return 0; }
    public int getNumFieldOffsetY() { return numFieldOffsetY; }
    public int getNumFieldOffsetY_B() { return -1; }
    public int getLoginBtnBg() { return loginBtnBg; }
    public int getPrivacyNavTextColor() { return 0xFF333333; }
    public int getPrivacyNavBgColor() { return 0xFFFFFFFF; }
    public int getPrivacyNavTextSize() { return 17; }
    public int getPrivacyNavClauseLayoutResID() { return 0; }
    public int getClauseStatusColor() { return 0xFFFFFFFF; }
    public String getLoginBtnText() { return loginBtnText; }
    public int getLoginBtnTextColor() { return loginBtnTextColor; }
    public int getLoginBtnTextSize() { return loginBtnTextSize; }
    public boolean isLoginbtnTextBold() { return false; }
    public int getPrivacyTheme() { return 0; }
    public int getLogBtnOffsetY_B() { return -1; }
    public int getLogBtnOffsetY() { return logBtnOffsetY; }
    public int getLoginButtonWidth() { return loginButtonWidth; }
    public int getLoginButtonHight() { return loginButtonHight; }
    public int getLogBtnMarginLeft() { return logBtnMarginLeft; }
    public int getLogBtnMarginRight() { return logBtnMarginRight; }
    public int getCheckBoxImageWidth() { return checkBoxImageWidth; }
    public int getCheckBoxImageHeight() { return checkBoxImageHeight; }
    public boolean isProtocolSeleted() { return protocolSeleted; }
    public boolean getBottomNavigationHidden() { return false; }
    public int getCheckBoxLocation() { return 0; }
    public String getUnCheckedWay() { return unCheckedWay; }
    public String getCheckTipText() { return checkTipText; }
    public String getPrivacyContentText() { return privacyContentText; }
    public String getProtocolName() { return protocolName; }
    public String getProtocolUrl() { return protocolUrl; }
    public String getSecondProtocolName() { return secondProtocolName; }
    public String getSecondProtocolUrl() { return secondProtocolUrl; }
    public String getThirdProtocolName() { return thirdProtocolName; }
    public String getThirdProtocolUrl() { return thirdProtocolUrl; }
    public String getFourthProtocolName() { return ""; }
    public String getFourthProtocolUrl() { return ""; }
    public int getPrivacyTextSize() { return privacyTextSize; }
    public int getClauseBaseColor() { return 0xFF666666; }
    public int getClauseColor() { return 0xFF0085D0; }
    public boolean isGravityCenter() { return false; }
    public int getPrivacyOtherTextColor() { return privacyOtherTextColor; }
    public int getPrivacyColor() { return privacyColor; }
    public int getPrivacyMarginLeft() { return 0; }
    public int getPrivacyMarginRight() { return 0; }
    public boolean getPrivacyBookSymbol() { return false; }
    public int getPrivacyOffsetY() { return privacyOffsetY; }
    public int getPrivacyOffsetY_B() { return -1; }
    public String getAuthPageActIn_authPagein() { return null; }
    public String getAuthPageActIn_lastPageOut() { return null; }
    public String getAuthPageActOut_authPageOut() { return null; }
    public String getAuthPageActOut_nextPagein() { return null; }
    public boolean getAuthPageWindowMode() { return false; }
    public int getAuthPageWindowWith() { return 0; }
    public int getAuthPageWindowHight() { return 0; }
    public int getAuthPageWindowOffsetX() { return 0; }
    public int getAuthPageWindowOffsetY() { return 0; }
    public int getAuthPageWindowThemeId() { return 0; }
    public int getAuthPageWindowBottom() { return 0; }
    public boolean getBackButton() { return true; }
    public int getAppLanguageType() { return 0; }

    /**
     * Every call changes the one config created here, and build returns it without a copy, so
     * setters called after build still change the returned object, and a second build returns the
     * same instance.
     */
    public static class Builder {
        private final UIConfigBuild config = new UIConfigBuild();

        public Builder setAuthContentView(View view) {
            config.contentView = view;
            return this;
        }

        public Builder setStatusBar(int color, boolean lightText) {
            config.statusBarBgColor = color;
            config.statusBarTextColor = lightText;
            return this;
        }

        public Builder setFitsSystemWindows(boolean fits) {
            config.fitsSystemWindows = fits;
            return this;
        }

        public Builder setNumberColor(int color) {
            config.numberColor = color;
            return this;
        }

        public Builder setNumberSize(int size, boolean bold) {
            config.numberSize = size;
            config.numberBold = bold;
            return this;
        }

        public Builder setNumberOffsetY(int offsetY) {
            config.numFieldOffsetY = offsetY;
            return this;
        }

        public Builder setLoginBtnText(String text) {
            config.loginBtnText = text;
            return this;
        }

        public Builder setLogBtnMarginLeft(int margin) {
            config.logBtnMarginLeft = margin;
            return this;
        }

        public Builder setLogBtnMarginRight(int margin) {
            config.logBtnMarginRight = margin;
            return this;
        }

        public Builder setLoginBtnTextSize(int size) {
            config.loginBtnTextSize = size;
            return this;
        }

        public Builder setLoginBtnTextColor(int color) {
            config.loginBtnTextColor = color;
            return this;
        }

        public Builder setLoginBtnHight(int height) {
            config.loginButtonHight = height;
            return this;
        }

        public Builder setLoginBtnWidth(int width) {
            config.loginButtonWidth = width;
            return this;
        }

        public Builder setLoginBtnBg(int resId) {
            config.loginBtnBg = resId;
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            config.logBtnOffsetY = offsetY;
            return this;
        }

        public Builder setPrivacyOffsetY(int offsetY) {
            config.privacyOffsetY = offsetY;
            return this;
        }

        public Builder setUnCheckWay(String way) {
            config.unCheckedWay = way;
            return this;
        }

        public Builder setAuthLoginClickListener(AuthLoginClickListener listener) {
            config.authLoginClickListener = listener;
            return this;
        }

        public Builder setOnCheckboxCheckedChange(CheckboxCheckedChangeListener listener) {
            config.checkboxCheckedChangeListener = listener;
            return this;
        }

        public Builder setProtocolSelected(boolean selected) {
            config.protocolSeleted = selected;
            return this;
        }

        public Builder setCheckTipText(String text) {
            config.checkTipText = text;
            return this;
        }

        public Builder setProtocol(String name, String url) {
            config.protocolName = name;
            config.protocolUrl = url;
            return this;
        }

        public Builder setSecondProtocol(String name, String url) {
            config.secondProtocolName = name;
            config.secondProtocolUrl = url;
            return this;
        }

        public Builder setThirdProtocol(String name, String url) {
            config.thirdProtocolName = name;
            config.thirdProtocolUrl = url;
            return this;
        }

        public Builder setPrivacyContentText(String text) {
            config.privacyContentText = text;
            return this;
        }

        public Builder setPrivacyColor(int clauseColor, int otherTextColor) {
            config.privacyColor = clauseColor;
            config.privacyOtherTextColor = otherTextColor;
            return this;
        }

        public Builder setCheckBoxImageWidth(int width) {
            config.checkBoxImageWidth = width;
            return this;
        }

        public Builder setCheckBoxImageheight(int height) {
            config.checkBoxImageHeight = height;
            return this;
        }

        public Builder setPrivacyTextSize(int size) {
            config.privacyTextSize = size;
            return this;
        }

        public UIConfigBuild build() {
            return config;
        }
    }
}
