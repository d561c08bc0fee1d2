/*
 * Opens the category screen directly with a mall origin and checks what its pages list against the
 * server that Shop.start returns. The first test follows a sub-category tap to the goods screen,
 * which is built from the intent the click recorded. It reads the names straight from the list's
 * binding adapter while it changes the sort and the stock filter. Each change is awaited by
 * polling, since the list is filled in the background. The second test removes a category from the
 * server's store after the tabs are shown, then checks that its page's loading view goes away.
 */
package com.app.shanjiang.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.TabAdapter;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.mall.model.MallGoodsInfoBean;
import com.app.shanjiang.tools.Shop;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shopserver.ShopServer;

/**
 * Categories, as the mall's 全部分类 entry opens them: a top category's sub-categories, then a
 * sub-category's goods from the server, sorted, and without those sold out as chosen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class ClassifyTest {

    /**
     * Returns the bound goods names in adapter order, and an empty list while no adapter is set,
     * so the waits can poll it before the data arrives.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        BindingRecyclerViewAdapter<?> adapter = (BindingRecyclerViewAdapter<?>) list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            names.add(((MallGoodsInfoBean) adapter.getAdapterItem(i)).getGoodsName());
        }
        return names;
    }

    @Test
    public void aSubCategoryListsItsGoodsSortedAndInStock() throws Exception {
        Shop.start();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MallClassifyActivity.class)
                .putExtra("from_type", JumpPageData.FromType.MALL);
        MallClassifyActivity classify = Robolectric.buildActivity(MallClassifyActivity.class, open).setup().get();
        Shop.waitFor(() -> Shop.texts(classify.getWindow().getDecorView()).contains("裙装"));
        Shop.waitFor(() -> Shop.texts(classify.getWindow().getDecorView()).contains("花语")); // a hot brand's tile names it

        classify.findViewById(R.id.left_cat_type).performClick(); // 女装 / 裙装
        // The tap only records an intent, and the goods screen is built from it by hand below.
        Intent next = shadowOf(classify).getNextStartedActivity();
        assertEquals("11", next.getStringExtra("cat_id"));
        ClassifyGoodsItemsActivity goods = Robolectric.buildActivity(ClassifyGoodsItemsActivity.class, next).setup().get();
        RecyclerView list = goods.findViewById(R.id.goods_recycler);
        // Waits for the whole first load; the order asserted next is the list's default one,
        // before any sort is chosen.
        Shop.waitFor(() -> names(list).size() == 3);
        assertEquals("[法式碎花连衣裙, 雪纺印花半身裙, 百褶中长裙]", names(list).toString());

        // Advances the main looper's clock by a second so the header has folded before the next
        // tap lands.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the refresh header folds away
        goods.findViewById(R.id.chooseType).performClick();
        ListView sorts = goods.findViewById(R.id.item_data_list);
        // Position and id 3 pick the fourth entry of the sort list.
        sorts.performItemClick(null, 3, 3); // 价格从高到低
        Shop.waitFor(() -> "[法式碎花连衣裙, 百褶中长裙, 雪纺印花半身裙]".equals(names(list).toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        goods.findViewById(R.id.show_stock_tv).performClick(); // 显示售罄 off: the skirt sold out goes
        // Hiding sold-out goods keeps the price order and drops one of the three.
        Shop.waitFor(() -> "[法式碎花连衣裙, 百褶中长裙]".equals(names(list).toString()));
    }

    /** A category that the shop took off after the tabs came: its page stops loading at the server's no. */
    @Test
    public void aCategoryThatTheShopNoLongerHasStopsLoading() throws Exception {
        ShopServer server = Shop.start();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MallClassifyActivity.class)
                .putExtra("from_type", JumpPageData.FromType.MALL);
        MallClassifyActivity classify = Robolectric.buildActivity(MallClassifyActivity.class, open).setup().get();
        Shop.waitFor(() -> Shop.texts(classify.getWindow().getDecorView()).contains("裙装"));
        // Removed only after the tabs are built, so the tab still exists but the server no longer
        // has its category when the page asks for it.
        server.store.list("categories").remove(2); // 鞋包配饰

        ViewPager pager = classify.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        // The third tab's page has a view only once the pager has created it, so setCurrentItem
        // has to come first.
        View shoes = ((TabAdapter) pager.getAdapter()).getItem(2).getView();
        Shop.waitFor(() -> shoes.findViewById(R.id.loading).getVisibility() == View.GONE);
    }
}
