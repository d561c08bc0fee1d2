package cn.sharesdk.tencent.qzone;

import android.app.Activity;

import cn.sharesdk.framework.TitleLayout;

/**
 * Stand-in for ShareSDK (cn.sharesdk, not served here): the hook that restyles the QZone web share
 * page. The SDK hands it its page's activity and calls onCreate; the stand-in shows no such page.
 */
public class QZoneWebShareAdapter {
    private Activity activity;
    private TitleLayout titleLayout;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void onCreate() {
        titleLayout = new TitleLayout(activity);
    }

    public TitleLayout getTitleLayout() {
        return titleLayout;
    }
}
