// Stands in for the China Mobile one-tap sign-in SDK (com.cmic.gen.sdk), which no registry serves:
// the look of its auth page. Without operator sign-in the page never opens, so the Builder
// keeps nothing of what it is given.
package com.cmic.gen.sdk.view;

import android.view.View;

public class GenAuthThemeConfig {
    private GenAuthThemeConfig() {
    }

    public static class Builder {
        public Builder setAuthContentView(View a0) { return this; }
        public Builder setStatusBar(int a0, boolean a1) { return this; }
        public Builder setFitsSystemWindows(boolean a0) { return this; }
        public Builder setNumberSize(int a0, boolean a1) { return this; }
        public Builder setNumberColor(int a0) { return this; }
        public Builder setNumberOffsetX(int a0) { return this; }
        public Builder setNumFieldOffsetY(int a0) { return this; }
        public Builder setNumFieldOffsetY_B(int a0) { return this; }
        public Builder setNavTextColor(int a0) { return this; }
        public Builder setNavColor(int a0) { return this; }
        public Builder setNavTextSize(int a0) { return this; }
        public Builder setClauseLayoutResID(int a0, String a1) { return this; }
        public Builder setClauseStatusColor(int a0) { return this; }
        public Builder setLogBtnText(String a0) { return this; }
        public Builder setLogBtnText(String a0, int a1, int a2, boolean a3) { return this; }
        public Builder setLogBtnTextColor(int a0) { return this; }
        public Builder setLogBtnImgPath(String a0) { return this; }
        public Builder setClauseTheme(int a0) { return this; }
        public Builder setLogBtnOffsetY_B(int a0) { return this; }
        public Builder setLogBtnOffsetY(int a0) { return this; }
        public Builder setWebDomStorage(boolean a0) { return this; }
        public Builder setLogBtn(int a0, int a1) { return this; }
        public Builder setLogBtnMargin(int a0, int a1) { return this; }
        public Builder setLogBtnClickListener(GenLoginClickListener a0) { return this; }
        public Builder setGenBackPressedListener(GenBackPressedListener a0) { return this; }
        public Builder setCheckBoxImgPath(String a0, String a1, int a2, int a3) { return this; }
        public Builder setPrivacyState(boolean a0) { return this; }
        public Builder setNavHidden(boolean a0) { return this; }
        public Builder setCheckBoxLocation(int a0) { return this; }
        public Builder setGenCheckedChangeListener(GenCheckedChangeListener a0) { return this; }
        public Builder setCheckTipText(String a0) { return this; }
        public Builder setPrivacyAnimation(String a0) { return this; }
        public Builder setGenCheckBoxListener(GenCheckBoxListener a0) { return this; }
        public Builder setGenAuthLoginListener(GenAuthLoginListener a0) { return this; }
        public Builder setPrivacyAlignment(String a0, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8) { return this; }
        public Builder setPrivacyText(int a0, int a1, int a2, boolean a3, boolean a4) { return this; }
        public Builder setClauseColor(int a0, int a1) { return this; }
        public Builder setPrivacyMargin(int a0, int a1) { return this; }
        public Builder setPrivacyBookSymbol(boolean a0) { return this; }
        public Builder setPrivacyOffsetY(int a0) { return this; }
        public Builder setPrivacyOffsetY_B(int a0) { return this; }
        public Builder setAuthPageActIn(String a0, String a1) { return this; }
        public Builder setAuthPageActOut(String a0, String a1) { return this; }
        public Builder setAuthPageWindowMode(int a0, int a1) { return this; }
        public Builder setThemeId(int a0) { return this; }
        public Builder setAuthPageWindowOffset(int a0, int a1) { return this; }
        public Builder setWindowBottom(int a0) { return this; }
        public Builder setBackButton(boolean a0) { return this; }
        public Builder setAppLanguageType(int a0) { return this; }

        public GenAuthThemeConfig build() {
            return new GenAuthThemeConfig();
        }
    }
}
