package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.FavBrandsRecycleAdapter;
import com.app.shanjiang.model.FavoriteBrandSpecailBean;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Favourites, liked brands and history from the 我的 tab against the shop's server: the tab
 * counts them; the favourite goods are listed (one off the shelf doesn't open) and one is removed
 * with a long press (version/Users/getFavoriteGoodsList, delFavorite); the liked brands
 * (version/Brand/getFavoriteBrandList) and the goods looked at (version/Users/getHistoryTrail)
 * are listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class FavorTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String shown(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return String.join(" ", Shop.texts(view));
    }

    @Test
    public void favouritesBrandsAndHistoryAreCountedListedAndRemoved() throws Exception {
        MeTab me = MeTab.signedIn("13800000001", "abc123");
        AppServer.waitFor(() -> "3".equals(text(me.home.getWindow().getDecorView(), R.id.tv_history_count)));
        assertEquals("3", text(me.home.getWindow().getDecorView(), R.id.tv_like_count));
        assertEquals("2", text(me.home.getWindow().getDecorView(), R.id.tv_brand_count));

        FavorActivity favor = me.next(FavorActivity.class, R.id.layout_like_goods);
        RecyclerView goods = favor.findViewById(R.id.goods_recyler);
        AppServer.waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 6);
        assertTrue(shown(goods), shown(goods).contains("针织开衫外套"));
        // only the goods off the shelf says so
        assertEquals(shown(goods), 1, shown(goods).split("已下架", -1).length - 1);
        assertTrue(shown(goods).indexOf("针织开衫外套") < shown(goods).indexOf("法式碎花连衣裙"));
        // the goods off the shelf doesn't open
        goods.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(favor.getString(R.string.favorite_goods_no_sale), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(favor).getNextStartedActivity());
        goods.findViewHolderForAdapterPosition(3).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        AppServer.waitFor(() -> goods.getAdapter().getItemCount() == 4); // with its sale time's title
        assertTrue(!shown(goods).contains("针织开衫外套"));
        assertTrue(shown(goods), shown(goods).contains("¥129.00") && !shown(goods).contains("¥null"));
        assertEquals(2, MeTab.store().list("favorites").size());

        ViewPager pages = favor.findViewById(R.id.favor_view_pager);
        pages.setCurrentItem(1);
        RecyclerView brands = favor.findViewById(R.id.brands_recyler);
        AppServer.waitFor(() -> brands.getAdapter() != null);
        List<String> liked = new ArrayList<>();
        for (FavoriteBrandSpecailBean brand : ((FavBrandsRecycleAdapter) brands.getAdapter()).getDatas()) {
            if (brand.getBrandId() != null) {
                liked.add(brand.getBrandName());
            }
        }
        assertEquals(Arrays.asList("素织", "慢时光"), liked);
        assertTrue(!Shop.texts((View) brands.getParent().getParent()).contains("去逛逛")); // no empty state over the brands

        pages.setCurrentItem(2);
        ListView history = favor.findViewById(R.id.history_lv);
        AppServer.waitFor(() -> history.getAdapter() != null && history.getAdapter().getCount() == 3);
        assertTrue(Shop.texts(history.getAdapter().getView(0, null, history)).contains("法式碎花连衣裙"));
        assertTrue(!Shop.texts((View) history.getParent().getParent()).contains("去逛逛")); // no empty state over the rows
    }

    /** Opened on the goods looked at: once they are listed, the title bar offers to clear them. */
    @Test
    public void historyOpenedOnItsTabOffersToClearItOnceListed() throws Exception {
        MeTab me = MeTab.signedIn("13800000001", "abc123");
        FavorActivity favor = me.next(FavorActivity.class, R.id.layout_history);
        ListView history = favor.findViewById(R.id.history_lv);
        AppServer.waitFor(() -> history.getAdapter() != null && history.getAdapter().getCount() == 3);
        TextView clear = favor.findViewById(R.id.text_action);
        assertEquals(View.VISIBLE, clear.getVisibility());
        assertEquals(favor.getString(R.string.clear_empty), clear.getText().toString());
    }

    /**
     * Opened on the liked brands: once they are listed the title bar's delete action shows; it
     * turns into 取消 in delete mode; the goods tab then shows its own delete action, no 取消.
     */
    @Test
    public void theBrandsDeleteModeShowsInTheTitleBar() throws Exception {
        MeTab me = MeTab.signedIn("13800000001", "abc123");
        FavorActivity favor = me.next(FavorActivity.class, R.id.layout_like_brand);
        RecyclerView brands = favor.findViewById(R.id.brands_recyler);
        View delete = favor.findViewById(R.id.btn_action);
        TextView cancel = favor.findViewById(R.id.text_action);
        AppServer.waitFor(() -> brands.getAdapter() != null);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertEquals(View.VISIBLE, cancel.getVisibility());
        assertEquals(favor.getString(R.string.cancel), cancel.getText().toString());
        assertEquals(View.INVISIBLE, delete.getVisibility());

        ((ViewPager) favor.findViewById(R.id.favor_view_pager)).setCurrentItem(0);
        RecyclerView goods = favor.findViewById(R.id.goods_recyler);
        AppServer.waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 6);
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertEquals(View.GONE, cancel.getVisibility());
    }
}
