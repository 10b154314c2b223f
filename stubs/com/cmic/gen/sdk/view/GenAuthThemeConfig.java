// Stands in for the China Mobile one-tap sign-in SDK (com.cmic.gen.sdk), which no registry serves:
// the look of its auth page. Without operator sign-in the page never opens, so the Builder
// keeps nothing of what it is given.
package com.cmic.gen.sdk.view;

import android.view.View;

public class GenAuthThemeConfig {
    private GenAuthThemeConfig() {
    }

    public static class Builder {
        public Builder setAuthContentView(View contentView) { return this; }
        public Builder setStatusBar(int backgroundColor, boolean textColor) { return this; }
        public Builder setFitsSystemWindows(boolean fitsSystemWindows) { return this; }
        public Builder setNumberSize(int size, boolean bold) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setNumberOffsetX(int offsetX) { return this; }
        public Builder setNumFieldOffsetY(int offsetY) { return this; }
        public Builder setNumFieldOffsetY_B(int offsetYFromBottom) { return this; }
        public Builder setNavTextColor(int color) { return this; }
        public Builder setNavColor(int color) { return this; }
        public Builder setNavTextSize(int size) { return this; }
        public Builder setClauseLayoutResID(int layoutResId, String returnIdName) { return this; }
        public Builder setClauseStatusColor(int color) { return this; }
        public Builder setLogBtnText(String text) { return this; }
        public Builder setLogBtnText(String text, int color, int size, boolean bold) { return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setLogBtnImgPath(String imageName) { return this; }
        public Builder setClauseTheme(int themeId) { return this; }
        public Builder setLogBtnOffsetY_B(int offsetYFromBottom) { return this; }
        public Builder setLogBtnOffsetY(int offsetY) { return this; }
        public Builder setWebDomStorage(boolean enabled) { return this; }
        public Builder setLogBtn(int width, int height) { return this; }
        public Builder setLogBtnMargin(int marginLeft, int marginRight) { return this; }
        public Builder setLogBtnClickListener(GenLoginClickListener listener) { return this; }
        public Builder setGenBackPressedListener(GenBackPressedListener listener) { return this; }
        public Builder setCheckBoxImgPath(String checkedImageName, String uncheckedImageName, int width, int height) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setNavHidden(boolean hidden) { return this; }
        public Builder setCheckBoxLocation(int location) { return this; }
        public Builder setGenCheckedChangeListener(GenCheckedChangeListener listener) { return this; }
        public Builder setCheckTipText(String text) { return this; }
        public Builder setPrivacyAnimation(String animationName) { return this; }
        public Builder setGenCheckBoxListener(GenCheckBoxListener listener) { return this; }
        public Builder setGenAuthLoginListener(GenAuthLoginListener listener) { return this; }
        public Builder setPrivacyAlignment(String text, String firstName, String firstUrl, String secondName, String secondUrl, String thirdName, String thirdUrl, String fourthName, String fourthUrl) { return this; }
        public Builder setPrivacyText(int size, int baseColor, int clauseColor, boolean gravityCenter, boolean option) { return this; }
        public Builder setClauseColor(int baseColor, int clauseColor) { return this; }
        public Builder setPrivacyMargin(int marginLeft, int marginRight) { return this; }
        public Builder setPrivacyBookSymbol(boolean bookSymbol) { return this; }
        public Builder setPrivacyOffsetY(int offsetY) { return this; }
        public Builder setPrivacyOffsetY_B(int offsetYFromBottom) { return this; }
        public Builder setAuthPageActIn(String authPageIn, String lastPageOut) { return this; }
        public Builder setAuthPageActOut(String nextPageIn, String authPageOut) { return this; }
        public Builder setAuthPageWindowMode(int width, int height) { return this; }
        public Builder setThemeId(int themeId) { return this; }
        public Builder setAuthPageWindowOffset(int offsetX, int offsetY) { return this; }
        public Builder setWindowBottom(int bottom) { return this; }
        public Builder setBackButton(boolean shown) { return this; }
        public Builder setAppLanguageType(int languageType) { return this; }

        /**
         * Whatever was set before, build returns the same bare config, since no setter in this
         * stub keeps its argument; in the SDK the config carries the settings that shape its auth
         * page.
         */
        public GenAuthThemeConfig build() {
            return new GenAuthThemeConfig();
        }
    }
}
