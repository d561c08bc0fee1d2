package com.app.shanjiang.net;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.app.shanjian.plugin.imageloader.ImageLoader;
import com.app.shanjiang.R;
import com.app.shanjiang.glide.ImageConfigImpl;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.tool.ImageUtil;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.MD5;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.SystemUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.loopj.android.http.BinaryHttpResponseHandler;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public abstract class APIManager {

    public static final String ABOUTUS_URL = "http://app.main.example/aboutus.html";

    //安卓-接口域名上线-正式 QA
    private static final String HOST1 = "http://api.main.example";
    //安卓-接口域名上线-测试 TEST
    private static final String HOST2 = "http://api.staging.example";

    //安卓-接口域名上线-正式 QA
    private static final String HTTPS1 = "https://aq.api.main.example/api.php?";
    //安卓-接口域名上线-测试 TEST
    private static final String HTTPS2 = "https://aq.api.staging.example/api.php?";

    //安卓-接口域名上线-正式 QA
    private static final String TIMEURL1 = "http://api.main.example/t?os=android";
    //安卓-接口域名上线-测试 TEST
    private static final String TIMEURL2 = "http://api.staging.example/t?os=android";

    // 安卓生产环境 QA
    private static final String YUE_HOST_ONLINE = "http://api.yh.partner.example";
    // 安卓测试环境 TEST
    private static final String YUE_HOST_TEST = "http://api.yh.staging.example";
    //约会生产环境加密域名 QA
    private static final String YUE_HOST_ONLINE_SAFE = "https://aq.api.yh.partner.example/api.php?";
    //约会测试环境加密域名 TEST
    private static final String YUE_HOST_TEST_SAFE = "https://aq.api.yh.staging.example/api.php?";

    //对接口不同阶段做映射
    public static String HOST;
    public static String YUE_HOST;
    public static String YUE_HTTPS;

    public static String HTTPS;
    public static String TIMEURL;

    static{

        // INNER_STATE 0 or 2 selects the production hosts and 1 selects the test hosts. Any other
        // value leaves all five fields null unless the system property below sets them.
        if (MainApp.INNER_STATE == 0 || MainApp.INNER_STATE == 2){
            //正式环境
            HOST = HOST1;
            YUE_HOST = YUE_HOST_ONLINE;
            YUE_HTTPS = YUE_HOST_ONLINE_SAFE;
            HTTPS = HTTPS1;
            TIMEURL = TIMEURL1;
        }else if(MainApp.INNER_STATE == 1){
            HOST = HOST2;
            YUE_HOST = YUE_HOST_TEST;
            YUE_HTTPS = YUE_HOST_TEST_SAFE;
            HTTPS = HTTPS2;
            TIMEURL = TIMEURL2;
        }
        // 运行和测试时用系统属性 shanjiang.host（如 http://127.0.0.1:8080）把所有接口域名指向本机
        String localHost = System.getProperty("shanjiang.host");
        // This check runs after the state switch, so the property wins over either set; an absent
        // or empty property keeps the hosts chosen above. HTTPS then equals the HOST + "/api.php?"
        // prefix that encrypt strips, so both stay in line.
        if (!TextUtils.isEmpty(localHost)) {
            HOST = YUE_HOST = localHost;
            HTTPS = YUE_HTTPS = localHost + "/api.php?";
            TIMEURL = localHost + "/t?os=android";
        }
    }

    /**
     * 加密之前的保密秘钥
     */
    public final static String privateKey = "YOUR_PRIVATE_KEY";

    /**
     * 加密之前的保密字符串
     **/
    public static String preEncrypt = MD5.encodeMD5String(privateKey);

    /**
     * 加密函数
     */
    public static String encrypt(String url) throws JSONException {
        String headUrl = HOST + "/api.php?";
        String paramsStr = "";
        try {
            // The url must begin with HOST + "/api.php?", and everything after it is taken as the
            // query. A null or shorter url makes substring throw, which returns null. The prefix
            // text itself is not compared.
            paramsStr = url.substring(headUrl.length());
        } catch (Exception e) {
            return null;
        }
        JSONObject json = new JSONObject();
        // Each name=value pair becomes a JSON string field. A pair without '=' maps to "", a value
        // keeps only the text up to any further '=', and a repeated name keeps its last value.
        // Example: "a=1&b" becomes {"a":"1","b":""}.
        String paramsKV[] = paramsStr.split("&");
        for (String paramKV : paramsKV) {
            String kv[] = paramKV.split("=");
            String value = "";
            if (kv.length > 1) {
                value = kv[1];
            }
            json.put(kv[0], value);
        }
        String paramsBase64 = Base64.encodeToString(json.toString().getBytes(),
                Base64.CRLF);
        // The outer layer Base64-encodes preEncrypt plus the inner Base64 and then URL-encodes it,
        // because CRLF Base64 output holds '+', '/', '=' and line breaks that would break a query
        // string. g, os and user_id stay in plain text beside mkfstr.
        String mkfstr = headUrl
                + "mkfstr=" + URLEncoder.encode(Base64.encodeToString((preEncrypt + paramsBase64).getBytes(),
                Base64.CRLF)) + "&g=" + getVersionParam() + "&os=android&user_id=" + MainApp.getAppInstance().getUser_id();
        return mkfstr;
    }

    /**
     * Applies the same two layers as encrypt to any string, without the JSON step or a URL prefix.
     * The result is URL-encoded, so it must be URL-decoded before decryptStr can reverse it; a
     * null str throws.
     */
    public static String encodeStr(String str) {
        String paramsBase64 = Base64.encodeToString(str.getBytes(),
                Base64.CRLF);
        String encodestr = URLEncoder.encode(Base64.encodeToString((preEncrypt + paramsBase64).getBytes(),
                Base64.CRLF));
        return encodestr;
    }

    /**
     * 解密函数
     */
    public static String decryptStr(String str) {
        // A null input returns null without logging. Any other failure, such as bad Base64 or text
        // shorter than the prefix, is printed and also returns null.
        if (str == null) {
            return null;
        }
        try {
            String paramsStr = new String(Base64.decode(str, Base64.CRLF),
                    "UTF-8");
            // The prefix is dropped by length only and its content is not checked.
            String encrypt = paramsStr.substring(preEncrypt.length());
            paramsStr = new String(Base64.decode(encrypt,
                    Base64.CRLF), "UTF-8");
            return paramsStr;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 解密函数
     */
    public static JSONObject decrypt(String str) {
        try {
            String decrStr = decryptStr(str);

            // Empty decoded text maps to null rather than to an empty JSONObject. Text that is not
            // a JSON object makes the constructor throw, which also returns null.
            return decrStr == null || "".equals(decrStr) ? null : new JSONObject(decrStr);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getVersionParam() {
        // Example: a version of 1.7.0 gives "Api1_7_0".
        return "Api" + MainApp.getVersion().replace('.', '_');
    }

    /**
     * Returns a fragment that starts with '&', to be appended to a URL that already has a query.
     * When addSystemInfo is true, user_id is left out. The token is added only when it is
     * non-empty.
     */
    public static String parmsAddString(Context context, boolean addSystemInfo) {
        StringBuffer sb = new StringBuffer();
        sb.append("&g=");
        sb.append(getVersionParam());
        sb.append("&os=android");
        if (!addSystemInfo) {
            sb.append("&user_id=");
            sb.append(UserInfoCache.getInstance().getUserId(context));
        }
        String token = UserInfoCache.getInstance().getToken(context);
        if (!TextUtils.isEmpty(token)) {
            sb.append("&token=");
            sb.append(token);
        }
        // Values are appended as returned, without URL encoding. The one exception is the system
        // model, which first passes through StringUtils.replaceSpecialStr.
        sb.append("&uuid=").append(Util.getUUID(context)).append("&channel=").append(Util.getChannel(context)).append("&scope_code=").append(MainApp.getAppInstance().getScopeCode()).append("&res=").append(MainApp.getAppInstance().getResolution()).append("&version=").append(MainApp.getVersion()).append("&timestamp=").append(MainApp.getAppInstance().getSTime()).append("&system_version=").append(SystemUtils.getSystemVersion()).append("&system_model=").append(StringUtils.replaceSpecialStr(SystemUtils.getSystemModel())).append("&app_type=").append("3");

        return sb.toString();
    }

    public static void loadImage(String url, ImageView imageView) {
        // When Util.isEmpty reports the url empty, the method returns without touching the view,
        // so the view keeps its current image. The load is bound to the view's context.
        if (Util.isEmpty(url)) {
            return;
        }
        ImageLoader.instance().loadImage(imageView.getContext(), ImageConfigImpl.builder().url(url).imageView(imageView).build());
    }

    public static void loadImage(Application application, String url, ImageView imageView) {

        // Unlike the other overloads, this one has no empty-url check and binds the load to the
        // application rather than to the view's context.
        ImageLoader.instance().loadImage(application, ImageConfigImpl.builder().url(url).imageView(imageView).build());
    }

    public static void loadImage(Context mContext, String url, SimpleTarget target) {
        if (Util.isEmpty(url)) {
            return;
        }
        // The result goes to the caller's target instead of a view, with no default pictures set.
        ImageLoader.instance().loadImage(mContext, ImageConfigImpl.builder().url(url).target(target).build());
    }

    public static void loadUrlImage(String url, ImageView imageView) {
        // The url is passed on even when empty. defaultPicture serves as placeholder, error image
        // and fallback.
        ImageLoader.instance().loadImage(imageView.getContext(), ImageConfigImpl.builder().url(url).imageView(imageView).fallback(defaultPicture).errorPic(defaultPicture).placeholder(defaultPicture).build());
    }

    /**
     * It is declared below its first use, but as a static field it is set during class
     * initialization, before any caller can run loadUrlImage.
     */
    private static int defaultPicture = R.drawable.ic_default;

    public static void loadUrlImage(Context mContext, String url, SimpleTarget target) {
        if (Util.isEmpty(url)) {
            return;
        }
        // Behaves exactly like the three-argument loadImage that takes a target.
        ImageLoader.instance().loadImage(mContext, ImageConfigImpl.builder().url(url).target(target).build());
    }

    private static int headPicture = R.drawable.image_customer;

    /**
     * 加载头像
     */
    public static void loadheadIconImage(String url, ImageView imageView) {
        // Same as loadUrlImage, but headPicture stands in for defaultPicture in all three states.
        ImageLoader.instance().loadImage(imageView.getContext(), ImageConfigImpl.builder().url(url).imageView(imageView).fallback(headPicture).errorPic(headPicture).placeholder(headPicture).build());
    }

    public static void loadGifImage(final Context context, String url, final GifImageView gifView) {

        // Cached GIF bytes from ImageUtil are decoded directly. Only a null or empty cache entry
        // triggers a download.
        byte[] cacheData = ImageUtil.getGifTemp(url);
        if (cacheData == null || cacheData.length <= 0) {
            JsonRequest.httpByteRequest(context, url, new BinaryHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                    try {
                        // Saving happens before decoding, so the bytes are cached even when
                        // GifDrawable then throws. A failed download leaves gifView unchanged.
                        ImageUtil.saveGifTemp(context, binaryData, url);
                        GifDrawable gifDrawable = new GifDrawable(binaryData);
                        gifView.setImageDrawable(gifDrawable);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                }
            });
        } else {
            try {
                GifDrawable gifDrawable = new GifDrawable(cacheData);
                gifView.setImageDrawable(gifDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    public static void urlImage3(String url, ImageView imageView, final LoadEndCallBack callback) {
        // The ImageTarget holds the same view, so when a bitmap arrives it sets it on the view
        // itself and then calls callback.callback(). On a failed load it calls callback.onFail().
        ImageLoader.instance().loadImage(imageView.getContext(), ImageConfigImpl.builder().url(url).imageView(imageView).target(new ImageTarget(imageView, callback)).build());
    }

    public static void urlImage(String url, final ImageView imageView, LoadEndCallBackBitmap callback) {
        // This ImageTarget has no view and no LoadEndCallBack. It only hands the bitmap to
        // callback and does nothing when the load fails.
        ImageLoader.instance().loadImage(imageView.getContext(), ImageConfigImpl.builder().url(url).imageView(imageView).target(new ImageTarget(callback)).build());
    }

    /**
     * Links SimpleTarget callbacks to LoadEndCallBack and LoadEndCallBackBitmap. Any of its three
     * fields may be null, and each null one is skipped.
     */
    private static class ImageTarget extends SimpleTarget {
        LoadEndCallBack callback;
        LoadEndCallBackBitmap bitmapCallback;

        ImageView imageView;

        public ImageTarget() {

        }

        public ImageTarget(ImageView imageView, LoadEndCallBack callback) {
            this.callback = callback;
            this.imageView = imageView;
        }

        public ImageTarget(LoadEndCallBackBitmap callback) {
            this.bitmapCallback = callback;
        }

        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
            // The raw resource is cast to Bitmap, so the load must produce a Bitmap; any other
            // resource type throws ClassCastException here.
            deliverBitmap((Bitmap) resource, transition);
        }

        public void deliverBitmap(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {

            // The view is updated first, then the bitmap callback runs, then the plain callback,
            // so both callbacks see the view already showing the image.
            if (null != imageView) {
                imageView.setImageBitmap(resource);
            }
            if (bitmapCallback != null)
                bitmapCallback.callback(resource);
            if (callback != null)
                callback.callback();
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            // Only LoadEndCallBack hears about a failure; bitmapCallback gets nothing.
            if (callback != null)
                callback.onFail();
        }
    }


    public interface LoadEndCallBackBitmap {
        void callback(Bitmap bitmap);
    }

    public interface LoadEndCallBack {

        void callback();

        void onFail();
    }

    public interface OnLoadBitmap {
        void onLoadBitmapOk(Bitmap bitmap);
    }

    public interface OnLoadBytes {
        void onLoadBytesOk(byte[] bytes);
    }

    /**
     * A single static flag shared by every dialog. It is set true while the dialog is being built
     * and reset by cancel, the back key or the close icon.
     */
    public static boolean isShow;

    public static void showErrorDialog(Context context) {
        // Any exception while building or showing the dialog is swallowed, so callers get no sign
        // that nothing appeared.
        try {
            final CustomDialog dialog = new CustomDialog(context, R.style.dialog);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.error_dialog_view, null);
            ImageView img_close = (ImageView) view.findViewById(R.id.img_close);
            isShow = true;
            dialog.setContentView(view);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            int width = dialog.getWindow().getWindowManager().getDefaultDisplay().getWidth();//实用width

            double dlg_width = width * 0.76;//需求宽度为实用width的76%
            // Example: a display 1080 pixels wide gives 1080 × 0.76 = 820.8, which the int cast
            // truncates to 820.
            lp.width = (int) dlg_width;// 宽度
            dialog.getWindow().setAttributes(lp);
            // A fully transparent window background means only the inflated layout's own drawing
            // is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
            dialog.show();
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    isShow = false;
                }
            });
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only a back key event with no repeats dismisses the dialog. Repeats and
                    // other keys return false so the dialog handles them as usual.
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                        dialog.dismiss();
                        isShow = false;
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    isShow = false;
                }
            });
        } catch (Exception e) {

        }
    }
}
