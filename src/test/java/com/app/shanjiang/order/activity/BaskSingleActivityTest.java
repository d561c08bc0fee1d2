package com.app.shanjiang.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.R;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.ReleaseSingleActivity;
import com.app.shanjiang.main.SelectSingleActivity;
import com.app.shanjiang.main.ShowLikeFragment;
import com.app.shanjiang.order.enums.BaskSingleTypeEnum;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;
import com.app.shanjiang.view.PullToRefreshView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shopserver.Store;

/**
 * Bask orders against the shop's server (m=bask_order&a=userList, version/Order/baskOrder2 and
 * impressList, m=bask_order&a=add): 我的晒单 lists the user's post with its goods' price; a goods of a done order is
 * basked with an impression and words, after a first try without an impression posts nothing; a
 * buyer's post on a goods is liked (version/Users/userLike). 发布晒单 opens the post with the first
 * goods to bask; 选择晒单商品 (version/Order/baskOrder) lists the done orders' goods, and a goods
 * picked there is basked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class BaskSingleActivityTest {

    private static List<String> texts(android.app.Activity page) {
        return Shop.texts(page.getWindow().getDecorView());
    }

    @Test
    public void theUsersPostsAreListedAGoodsOfADoneOrderIsBaskedAndAPostLiked() throws Exception {
        MeTab me = MeTab.signedIn("13800000001", "abc123");
        Store store = MeTab.store();
        BaskSingleActivity mine = me.next(BaskSingleActivity.class, R.id.layout_my_bask);
        AppServer.waitFor(() -> texts(mine).contains("纯棉的很舒服，洗了两次没有变形，白色很百搭。"));
        assertTrue(texts(mine).toString(), texts(mine).contains("¥59.00")); // the goods' price on its row

        ReleaseSingleActivity post = Robolectric.buildActivity(ReleaseSingleActivity.class,
                new android.content.Intent(mine, ReleaseSingleActivity.class).putExtra("gsId", 3003)
                        .putExtra("specId", "300313").putExtra("orderNo", "SO202611201").putExtra("isBask", 1)).setup().get();
        AppServer.waitFor(() -> texts(post).contains("复古小白鞋"));
        TagFlowLayout impressions = post.findViewById(R.id.impress_flowlayout);
        AppServer.waitFor(() -> impressions.getAdapter() != null && impressions.getAdapter().getCount() == 6); // with the shoes' 穿着舒适
        ((EditText) post.findViewById(R.id.editText1)).setText("鞋底很软，走一天也不累脚。");
        post.findViewById(R.id.btn_publish).performClick();
        assertEquals(3, store.list("baskOrders").size()); // no impression chosen: nothing posted
        impressions.getChildAt(1).performClick(); // 尺码标准
        post.findViewById(R.id.btn_publish).performClick();
        AppServer.waitFor(() -> store.list("baskOrders").size() == 4);
        JSONObject added = store.list("baskOrders").getJSONObject(3);
        assertEquals("3003", added.getString("goodsId"));
        assertEquals("鞋底很软，走一天也不累脚。", added.getString("comment"));
        assertEquals("[\"2\"]", added.getJSONArray("impressIds").toJSONString());

        // the goods' posts, as its detail page opens them: a buyer's post is liked (the likes are
        // kept in the preferences that the app's start work opens, cut short here: see MeTab)
        if (MainApp.mShard == null) {
            MainApp.mShard = mine.getSharedPreferences("mainappmkf", android.content.Context.MODE_PRIVATE);
        }
        BaskSingleActivity.start(mine, BaskSingleTypeEnum.CURRENT_GOODS, "1001", 0, 0);
        BaskSingleActivity goods = MeTab.next(mine, BaskSingleActivity.class);
        AppServer.waitFor(() -> texts(goods).contains("碎花很好看，收腰显瘦，就是快递慢了一天。"));
        View row = ((ViewGroup) goods.findViewById(R.id.bask_single_recyler)).getChildAt(0);
        row.findViewById(R.id.layout_like).performClick();
        AppServer.waitFor(() -> store.find("baskOrders", "boId", "3").getJSONArray("likes").contains("1"));
        AppServer.waitFor(() -> "1".equals(((TextView) row.findViewById(R.id.tv_like_num)).getText().toString()));

        // a tap where 热门晒单 shows on the screen switches the page (the pager once lay over the tabs)
        View hot = ((ViewGroup) goods.findViewById(R.id.tab_indicator)).getChildAt(1);
        int[] at = new int[2];
        hot.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            goods.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + hot.getWidth() / 2f, at[1] + hot.getHeight() / 2f, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) goods.findViewById(R.id.bask_single_vp)).getCurrentItem());
    }

    /** The select page as the post page's goods row opens it; it hands back what it sets. */
    private static SelectSingleActivity select(ReleaseSingleActivity post) throws Exception {
        post.findViewById(R.id.layout_top).performClick();
        Intent intent = shadowOf(post).getNextStartedActivityForResult().intent;
        SelectSingleActivity page = Robolectric.buildActivity(SelectSingleActivity.class, intent).setup().get();
        ListView goods = page.findViewById(R.id.listView1);
        AppServer.waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 2);
        return page;
    }

    @Test
    public void aGoodsPickedOnTheSelectPageIsBasked() throws Exception {
        MeTab me = MeTab.signedIn("13800000001", "abc123");
        Store store = MeTab.store();
        if (MainApp.mShard == null) { // see above
            MainApp.mShard = me.home.getSharedPreferences("mainappmkf", android.content.Context.MODE_PRIVATE);
        }
        BaskSingleActivity mine = me.next(BaskSingleActivity.class, R.id.layout_my_bask);
        AppServer.waitFor(() -> mine.findViewById(R.id.bask_single_layout).getVisibility() == View.VISIBLE);
        mine.findViewById(R.id.bask_single_layout).performClick();
        ReleaseSingleActivity post = MeTab.next(mine, ReleaseSingleActivity.class);
        AppServer.waitFor(() -> texts(post).contains("复古小白鞋"));
        TagFlowLayout shoes = post.findViewById(R.id.impress_flowlayout);
        View picture = post.findViewById(R.id.imageView1); // the goods' picture, once loaded, leaves its impressions on screen
        AppServer.waitFor(() -> shoes.getChildCount() == 6 && ((com.bumptech.glide.request.Request) picture.getTag(R.id.glide_tag)).isComplete());
        assertTrue(shoes.getChildAt(5).getGlobalVisibleRect(new android.graphics.Rect()));
        assertEquals(shoes.getChildAt(0).getTop(), shoes.getChildAt(1).getTop()); // tags as wide as their text share a row

        // back without a pick: the goods stays
        SelectSingleActivity page = select(post);
        assertTrue(texts(page).containsAll(List.of("复古小白鞋", "纯棉圆领卫衣", "灰色  L件")));
        page.findViewById(R.id.btn_back).performClick();
        shadowOf(post).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        assertTrue(texts(post).contains("复古小白鞋"));

        SelectSingleActivity again = select(post);
        ListView goods = again.findViewById(R.id.listView1);
        goods.performItemClick(goods.getChildAt(1), 1, 1);
        shadowOf(post).receiveResult(again.getIntent(), Activity.RESULT_OK, shadowOf(again).getResultIntent());
        AppServer.waitFor(() -> texts(post).contains("纯棉圆领卫衣"));
        TagFlowLayout impressions = post.findViewById(R.id.impress_flowlayout);
        AppServer.waitFor(() -> impressions.getAdapter() != null && impressions.getAdapter().getCount() == 5);
        impressions.getChildAt(0).performClick();
        ((EditText) post.findViewById(R.id.editText1)).setText("卫衣很厚实，灰色耐脏。");
        post.findViewById(R.id.btn_publish).performClick();
        AppServer.waitFor(() -> store.list("baskOrders").size() == 4);
        JSONObject added = store.list("baskOrders").getJSONObject(3);
        assertEquals("2003 200312 SO202611201", added.getString("goodsId") + " " + added.getString("specId") + " " + added.getString("orderNo"));
    }

    /**
     * 我的晒单 in its older list (ShowLikeFragment), which reads the posts under "data": a pull on it
     * that the server answers without that field ends, the header's spinner put away.
     */
    @Test
    public void aPullOnTheOlderListThatItCannotReadEnds() throws Exception {
        Shop.start();
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShowLikeFragment page = new ShowLikeFragment(screen, 1);
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View loading = page.getView().findViewById(R.id.loading);
        AppServer.waitFor(() -> loading.getVisibility() == View.GONE);
        PullToRefreshView pull = page.getView().findViewById(R.id.scrollView1);
        View spinner = pull.getChildAt(0).findViewById(R.id.layoutLoading); // the header's
        // a pull let go with the header in full (the empty list takes no drag), as onTouchEvent ends one
        Method release = PullToRefreshView.class.getDeclaredMethod("headerRefreshing");
        release.setAccessible(true);
        release.invoke(pull);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        AppServer.waitFor(() -> spinner.getVisibility() == View.GONE);
    }
}
