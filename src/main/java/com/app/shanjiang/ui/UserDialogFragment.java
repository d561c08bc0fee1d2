/*
 * Only holds the Sex enum; each constant carries a fixed string id, "0", "1" or "2", which getId
 * returns.
 */
package com.app.shanjiang.ui;

import android.support.v4.app.DialogFragment;

/**
 * 用户偏好（性别）选择弹窗
 */
public class UserDialogFragment extends DialogFragment {

    /**
     * 性别，id 为接口参数 sex 的取值
     */
    public enum Sex {
        MAN("0"),
        WOMAN("1"),
        ALL("2");

        private final String id;

        Sex(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
