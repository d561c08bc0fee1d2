/*
 * Parses customer-service numbers for an extension part and reports the caller's mobile number to
 * the server before an extension is dialled.
 */
package com.app.shanjiang.util;

import android.content.Context;
import android.text.TextUtils;

import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;

import org.apache.http.Header;

/**
 * 客服分机号：客服电话写作 "总机,分机"（拨号盘在逗号处停顿后拨分机）或 "总机转分机"。
 * 拨打分机前把用户手机号绑定到该分机，客服接起时就知道是谁打来的
 */
public class PhoneBindUtils {

    /**
     * Checked in this order: the first separator found at a position above 0 decides the result,
     * and later separators are not tried.
     */
    private static final String[] SEPARATORS = {",", "转"};

    /**
     * 是否带分机号（分隔符后面还有数字）
     */
    public static boolean isExtPhone(String phone) {
        return !TextUtils.isEmpty(getExtPhoneCode(phone));
    }

    /**
     * 分机号，没有时为 ""
     */
    public static String getExtPhoneCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        for (String separator : SEPARATORS) {
            int index = phone.indexOf(separator);
            // index > 0 requires digits before the separator; a separator at position 0 is skipped
            // and the next one is tried.
            if (index > 0) {
                String code = phone.substring(index + separator.length()).trim();
                // Takes everything after the first occurrence. "4008001234,123" gives "123";
                // "4008,12a" gives "" because the tail is not all digits.
                return TextUtils.isDigitsOnly(code) ? code : "";
            }
        }
        return "";
    }

    /**
     * 把用户手机号绑定到分机（m=Users&a=bindExtPhone），结果不提示，也不影响拨号
     */
    public static void requestBindPhone(Context context, String userPhone, String code, String phone) {
        // phone is passed through Uri.encode because it can contain a comma or the Chinese
        // separator.
        String url = JsonRequest.HOST + "m=Users&a=bindExtPhone&mobile=" + userPhone + "&ext_code=" + code
                + "&phone=" + android.net.Uri.encode(phone);
        JsonRequest.get(context, url, new FastJsonHttpResponseHandler<BaseBean>(context, BaseBean.class) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, BaseBean response) {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }
}
