package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK (cn.sharesdk, share and third-party sign-in, not served here): one share or
 * sign-in platform. No platform client or account can be reached, so nothing is ever authorized,
 * and every share or sign-in answers the listener with onError.
 */
public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WXMINIPROGRAM = 11;

    private final PlatformDb db = new PlatformDb(getName());
    private PlatformActionListener listener;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR, "sign-in");
    }

    public void share(ShareParams params) {
        fail(ACTION_SHARE, "sharing");
    }

    private void fail(int action, String what) {
        if (listener != null) {
            listener.onError(this, action, new Throwable(getName() + " " + what + " is not available"));
        }
    }

    /** What a share sends: plain values, as the app sets them. */
    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void setShareType(int shareType) { params.put("shareType", shareType); }
        public void setTitle(String title) { params.put("title", title); }
        public void setText(String text) { params.put("text", text); }
        public void setUrl(String url) { params.put("url", url); }
        public void setImageUrl(String imageUrl) { params.put("imageUrl", imageUrl); }
        public void setImageData(Bitmap imageData) { params.put("imageData", imageData); }
        public void setImageArray(String[] imageArray) { params.put("imageArray", imageArray); }
        public void setWxUserName(String userName) { params.put("wxUserName", userName); }
        public void setWxPath(String path) { params.put("wxPath", path); }
        public void setWxWithShareTicket(boolean withTicket) { params.put("wxWithShareTicket", withTicket); }
        public void setWxMiniProgramType(int type) { params.put("wxMiniProgramType", type); }
    }
}
