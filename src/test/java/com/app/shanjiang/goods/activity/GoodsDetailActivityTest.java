package com.app.shanjiang.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.main.OrderNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    private DataGoods goods;

    @Before
    public void loggedInWithGoods() {
        SharedSetting.setUser_id(null, "10086");
        MainApp.getAppInstance().setUser_id("10086");
        goods = new DataGoods();
        goods.gsId = "12";
        goods.gsName = "纯棉T恤";
        goods.specId = "7";
        MainApp.getAppInstance().setTmpDataGoods(goods);
    }

    @Test
    public void addingToTheBagPutsTheGoodsSpecInTheBag() {
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("GoodsDetailActivity_gsId", "12")).setup().get();

        activity.findViewById(R.id.btn_add_cart).performClick();

        OrderItem line = MainApp.getAppInstance().getOrderItemByIdAndSpId("12", 7);
        assertEquals("cart", line.source);
        assertEquals(1, line.num);
    }

    @Test
    public void goodsWithAnAgreementAreBoughtOnlyOnceItIsAgreed() {
        goods.agreement = true;
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("GoodsDetailActivity_gsId", "12")).setup().get();

        activity.findViewById(R.id.btn_buy).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        AlertDialog agreement = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("buyNow", MainApp.getAppInstance().getOrderItemByIdAndSpId("12", 7).source);
    }
}
