// Stand-in for Aliyun number auth's AuthUIConfig (sign-in service, not rebuilt): the login page's
// looks; no page is shown, so the builder only chains.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

public class AuthUIConfig {
    public static class Builder {
        /**
         * Each setter in this stub ignores its arguments and only returns the builder, unlike the
         * library's builder, which keeps them for the login page it draws.
         */
        public Builder setAppPrivacyOne(String value1, String value2) {
            return this;
        }

        public Builder setAppPrivacyTwo(String value1, String value2) {
            return this;
        }

        public Builder setNavText(String value1) {
            return this;
        }

        public Builder setVendorPrivacyPrefix(String value1) {
            return this;
        }

        public Builder setVendorPrivacySuffix(String value1) {
            return this;
        }

        public Builder setNavHidden(boolean value1) {
            return this;
        }

        public Builder setNavColor(int value1) {
            return this;
        }

        public Builder setStatusBarColor(int value1) {
            return this;
        }

        public Builder setBottomNavColor(int value1) {
            return this;
        }

        public Builder setWebViewStatusBarColor(int value1) {
            return this;
        }

        public Builder setWebNavColor(int value1) {
            return this;
        }

        public Builder setAppPrivacyColor(int value1, int value2) {
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable value1) {
            return this;
        }

        public Builder setLogBtnHeight(int value1) {
            return this;
        }

        public Builder setLogBtnText(String value1) {
            return this;
        }

        public Builder setSwitchAccText(String value1) {
            return this;
        }

        public Builder setSloganHidden(boolean value1) {
            return this;
        }

        public Builder setLogBtnToastHidden(boolean value1) {
            return this;
        }

        public Builder setPrivacyAlertIsNeedShow(boolean value1) {
            return this;
        }

        public Builder setPrivacyAlertIsNeedAutoLogin(boolean value1) {
            return this;
        }

        public Builder setPrivacyAlertAlignment(int value1) {
            return this;
        }

        public Builder setPrivacyAlertContentColor(int value1) {
            return this;
        }

        public Builder setPrivacyAlertBtnTextColor(int value1) {
            return this;
        }

        public Builder setPrivacyAlertWidth(int value1) {
            return this;
        }

        public Builder setPrivacyAlertHeight(int value1) {
            return this;
        }

        public Builder setPrivacyAlertCloseBtnShow(boolean value1) {
            return this;
        }

        public Builder setPrivacyAlertCornerRadiusArray(int[] value1) {
            return this;
        }

        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable value1) {
            return this;
        }

        public Builder setPrivacyAlertContentHorizontalMargin(int value1) {
            return this;
        }

        public Builder setPrivacyAlertBtnHeigth(int value1) {
            return this;
        }

        public Builder setPrivacyAlertContentTextSize(int value1) {
            return this;
        }

        /**
         * Gives a config that holds none of the values passed to the setters.
         */
        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
