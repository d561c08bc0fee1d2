/*
 * One Robolectric run through the shop's sharing, starting from an opened shop: the share sheet
 * sending to WeChat, the shop's picture card, and a share of two chosen products. The share to
 * WeChat fails here, so each attempt is confirmed by the 分享失败 toast rather than by a finished
 * share. Before the pictures are opened, the test waits until WeChatDBUtils holds a non-empty code
 * under the shop's key, and later under each product's id.
 */
package com.app.shanjiang.retail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.app.shanjiang.R;
import com.app.shanjiang.retail.activity.RetailActivity;
import com.app.shanjiang.retail.activity.UserRetailActionActivity;
import com.app.shanjiang.retail.activity.UserRetailShareActivity;
import com.app.shanjiang.retail.sqliteUtils.WeChatDBUtils;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class RetailShareTest {

    /**
     * The shop page keeps the shop's WeChat code (WeChatDBUtils); sharing to WeChat goes through
     * the share SDK, whose stand-in fails, and the page says so; the shop's picture and the
     * products' pictures carry their codes.
     */
    @Test
    public void theShopAndItsProductsAreShared() throws Exception {
        RetailActivity shop = RetailShopTest.openShop();
        // The wait succeeds only once a non-empty code is stored under this key; the key's text is
        // used as it stands.
        AppServer.waitFor(() -> !WeChatDBUtils.getCode("shopId501").isEmpty());

        shop.findViewById(R.id.btn_share_shop).performClick();
        // getLatestDialog returns the sheet that the click just showed, so its buttons can be
        // pressed directly.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_wechat).performClick();
        AppServer.waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
        // The sheet has to be closed even though the share failed.
        assertFalse(sheet.isShowing());

        // The sheet closed after the first share, so it is opened again to reach its picture
        // button.
        shop.findViewById(R.id.btn_share_shop).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_create_image).performClick();
        UserRetailShareActivity card = MeTab.next(shop, UserRetailShareActivity.class);
        assertEquals(View.VISIBLE, card.findViewById(R.id.cv_shop).getVisibility());
        assertTrue(Shop.texts(card.getWindow().getDecorView()).contains("小林的买手店"));
        // A non-null drawable means the page set the code image.
        assertNotNull(((ImageView) card.findViewById(R.id.iv_code)).getDrawable());
        card.findViewById(R.id.btn_moment).performClick();
        // The second share is the moment share from the card page, and it fails with the same
        // toast.
        AppServer.waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));

        // two products chosen for one share: a picture each, with the product's code
        shop.findViewById(R.id.btn_bulk_dist).performClick();
        UserRetailActionActivity choose = MeTab.next(shop, UserRetailActionActivity.class);
        AppServer.waitFor(() -> Shop.texts(choose.getWindow().getDecorView()).contains("复古小白鞋"));
        RetailShopTest.tapRow(choose.getWindow().getDecorView(), "法式碎花连衣裙");
        RetailShopTest.tapRow(choose.getWindow().getDecorView(), "复古小白鞋");
        // Both product codes have to be stored before sharing, so the pictures page is opened only
        // after each product's code exists.
        AppServer.waitFor(() -> !WeChatDBUtils.getCode("1001").isEmpty() && !WeChatDBUtils.getCode("3003").isEmpty());
        choose.findViewById(R.id.btn_share).performClick();
        UserRetailShareActivity pictures = MeTab.next(choose, UserRetailShareActivity.class);
        android.support.v4.view.ViewPager pager = pictures.findViewById(R.id.viewpager);
        // The pager has one page per chosen product: 2 taps give 2 pages.
        assertEquals(2, pager.getAdapter().getCount());
        // Only the dress's name is checked among the pager's texts.
        assertTrue(Shop.texts(pager).contains("法式碎花连衣裙"));
    }
}
