/*
 * Every builder setter here ignores its argument and returns the same builder, so any chain of
 * calls the app writes runs without effect.
 */
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

/**
 * Stand-in for the JVerification one-tap phone sign-in SDK (cn.jiguang.verifysdk, not served
 * here): the look of the sign-in page. The stand-in shows no such page, so the builder takes the
 * settings and keeps none.
 */
public class JVerifyUIConfig {

    private JVerifyUIConfig() {
    }

    public static class Builder {
        public Builder setSloganHidden(boolean hidden) { return this; }
        public Builder setLogoOffsetY(int offsetY) { return this; }
        public Builder setNumFieldOffsetY(int offsetY) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setLogoImgPath(String path) { return this; }
        public Builder setLogoWidth(int width) { return this; }
        public Builder setLogoHeight(int height) { return this; }
        public Builder setNavTransparent(boolean transparent) { return this; }
        public Builder setNavReturnImgPath(String path) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setLogBtnImgPath(String path) { return this; }
        public Builder setLogBtnHeight(int height) { return this; }
        public Builder setLogBtnWidth(int width) { return this; }
        public Builder setLogBtnText(String text) { return this; }
        public Builder setLogBtnTextColor(int color) { return this; }
        public Builder setLogBtnOffsetY(int offsetY) { return this; }
        public Builder setAppPrivacyColor(int baseColor, int protocolColor) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setPrivacyText(String start, String and1, String and2, String end) { return this; }
        public Builder setPrivacyCheckboxHidden(boolean hidden) { return this; }
        public Builder setPrivacyTextCenterGravity(boolean center) { return this; }
        public Builder setPrivacyCheckboxSize(int size) { return this; }
        public Builder setCheckedImgPath(String path) { return this; }
        public Builder setUncheckedImgPath(String path) { return this; }
        public Builder enableHintToast(boolean enable, Toast toast) { return this; }
        public Builder setPrivacyTextSize(int size) { return this; }
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) { return this; }
        public Builder setPrivacyNavColor(int color) { return this; }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
