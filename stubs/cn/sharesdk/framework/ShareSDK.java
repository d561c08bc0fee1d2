package cn.sharesdk.framework;

import java.util.HashMap;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Stand-in for ShareSDK (cn.sharesdk, share and third-party sign-in, not served here): hands out
 * the platforms by name and keeps each platform's developer settings.
 */
public class ShareSDK {
    private static final HashMap<String, HashMap<String, Object>> devInfos = new HashMap<>();

    public static void setPlatformDevInfo(String platformName, HashMap<String, Object> devInfo) {
        devInfos.put(platformName, devInfo);
    }

    public static void removeCookieOnAuthorize(boolean remove) {
    }

    /** The platform of that name; null for a name no platform has. */
    public static Platform getPlatform(String platformName) {
        if (Wechat.NAME.equals(platformName)) {
            return new Wechat();
        } else if (WechatMoments.NAME.equals(platformName)) {
            return new WechatMoments();
        } else if (QQ.NAME.equals(platformName)) {
            return new QQ();
        } else if (QZone.NAME.equals(platformName)) {
            return new QZone();
        } else if (SinaWeibo.NAME.equals(platformName)) {
            return new SinaWeibo();
        }
        return null;
    }
}
