package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.tools.Shop;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Special sales, as the home page (首页) opens them: a special sale of its list opens its page,
 * which lists the sale's goods from the server (m=Goods&a=goodsList); a brand of the home page
 * opens the brand's goods the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class SpecialGoodsTest {

    /** The names of the goods that a special sale's page lists. */
    private static List<String> goods(SpecialGoodsActivity page) {
        List<String> names = new ArrayList<>();
        GridViewWithHeaderAndFooter grid = page.findViewById(R.id.gridView);
        ListAdapter adapter = grid == null ? null : grid.getOriginalAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            names.add(((DataGoods) adapter.getItem(i)).gsName);
        }
        return names;
    }

    private static SpecialGoodsActivity open(Intent intent) {
        return Robolectric.buildActivity(SpecialGoodsActivity.class, intent).setup().get();
    }

    @Test
    public void aSpecialSaleAndABrandOfTheHomePageListTheirGoods() throws Exception {
        Shop.start();
        // as the home page's list of special sales opens one
        Activity homePage = Robolectric.buildActivity(Activity.class).setup().get();
        JumpPageData special = new JumpPageData();
        special.setType(CommJumpPage.TYPE_SPECIAL);
        special.setLinkId("501");
        special.setName("花语女装专场");
        CommJumpPage.JumpTo(homePage, special, null);
        Intent sale = shadowOf(homePage).getNextStartedActivity();
        assertEquals("501", sale.getStringExtra("SpecialGoodsActivity_gsId"));
        SpecialGoodsActivity page = open(sale);
        Shop.waitFor(() -> goods(page).size() == 3);
        assertEquals("[法式碎花连衣裙, 高腰阔腿牛仔裤, 真丝衬衫]", goods(page).toString());
        assertEquals("花语女装专场", ((TextView) page.findViewById(R.id.btn_title)).getText().toString());

        // as the home page's brand 花语 opens its goods
        Intent brand = new Intent(homePage, SpecialGoodsActivity.class).putExtra("fromType", "首页")
                .putExtra("SpecialGoodsActivity_isBrand", true).putExtra("isDown", true)
                .putExtra("SpecialGoodsActivity_gsId", "201").putExtra("SpecialGoodsActivity_title", "花语");
        assertTrue(brand.getBooleanExtra("SpecialGoodsActivity_isBrand", false));
        SpecialGoodsActivity brandPage = open(brand);
        Shop.waitFor(() -> goods(brandPage).size() == 3);
        assertEquals("[法式碎花连衣裙, 高腰阔腿牛仔裤, 真丝衬衫]", goods(brandPage).toString()); // 花语's goods
    }
}
