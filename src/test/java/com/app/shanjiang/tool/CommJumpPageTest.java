/*
 * Checks that a home banner, turned into jump data by GoodsFragment.pageMallBannerData and handed
 * to CommJumpPage.JumpTo, starts the activity its type selects, with the link or member type as
 * the extra. Robolectric's shadow records each started activity. The plain Application in the
 * config keeps the app's own application class from being created.
 */
package com.app.shanjiang.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.main.GoodsFragment;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.model.HomeBannerBean;
import com.app.shanjiang.model.HomeMemberBean;
import com.app.shanjiang.user.activity.MemberCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * A tap on a home banner opens the page its type names: a picture its goods, a link its web page,
 * the member banner the member center for the user's member type; an unknown type opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommJumpPageTest {

    /**
     * Returns the intent that the tap started, or null if none started; reading it takes it off
     * the shadow's queue, so each call sees only its own tap.
     */
    private Intent tapBanner(Activity activity, int type, String link) {
        HomeBannerBean banner = new HomeBannerBean();
        banner.setType(type);
        banner.setLink(link);
        HomeMemberBean member = new HomeMemberBean();
        // This 2 is the value that type 7's intent must carry as member_type below.
        member.setMemberType(2);
        CommJumpPage.JumpTo(activity, GoodsFragment.pageMallBannerData(banner, JumpPageData.FromType.HOME, member), null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeBannerOpensThePageOfItsType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Type 1 treats the link "1024" as a goods id.
        Intent goods = tapBanner(activity, 1, "1024");
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1024", goods.getStringExtra("GoodsDetailActivity_gsId"));

        Intent link = tapBanner(activity, 5, "http://127.0.0.1/act.html");
        assertEquals(PromotionDetailActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("http://127.0.0.1/act.html", link.getStringExtra("PromotionDetailActivity_activeUrl"));

        Intent member = tapBanner(activity, 7, "");
        assertEquals(MemberCenterActivity.class.getName(), member.getComponent().getClassName());
        assertEquals(2, member.getIntExtra("member_type", 0));

        // Type 99 selects no page, so nothing is started and the queue yields null.
        assertNull(tapBanner(activity, 99, "x"));
    }
}
