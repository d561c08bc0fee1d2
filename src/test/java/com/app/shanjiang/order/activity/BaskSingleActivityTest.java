package com.app.shanjiang.order.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.R;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.ReleaseSingleActivity;
import com.app.shanjiang.order.enums.BaskSingleTypeEnum;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import shopserver.Store;

/**
 * Bask orders against the shop's server (m=bask_order&a=userList, version/Order/baskOrder2 and
 * impressList, m=bask_order&a=add): 我的晒单 lists the user's post; a goods of a done order is
 * basked with an impression and words, after a first try without an impression posts nothing; a
 * buyer's post on a goods is liked (version/Users/userLike).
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

        ReleaseSingleActivity post = Robolectric.buildActivity(ReleaseSingleActivity.class,
                new android.content.Intent(mine, ReleaseSingleActivity.class).putExtra("gsId", 3003)
                        .putExtra("specId", "300313").putExtra("orderNo", "SO202611201").putExtra("isBask", 1)).setup().get();
        AppServer.waitFor(() -> texts(post).contains("复古小白鞋"));
        TagFlowLayout impressions = post.findViewById(R.id.impress_flowlayout);
        AppServer.waitFor(() -> impressions.getAdapter() != null && impressions.getAdapter().getCount() == 5);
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
    }
}
