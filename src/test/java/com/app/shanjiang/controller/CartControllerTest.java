package com.app.shanjiang.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.main.MainApp;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shopping bag: goods put in the bag are kept in the local cart table (CbdCart) for the user,
 * read back when the bag is empty in memory, and sent with the order by CartController.
 */
@RunWith(RobolectricTestRunner.class)
public class CartControllerTest {

    private MainApp app;

    @Before
    public void signedInWithAnEmptyBag() {
        app = MainApp.getAppInstance();
        app.setUser_id("u9");
        app.clearOrderList(true);
    }

    private static OrderItem goods(String gsId, int specId, int num) {
        OrderItem item = new OrderItem();
        item.gsId = gsId;
        item.specId = specId;
        item.num = num;
        item.gsDesc = "商品" + gsId;
        item.colorIndex = 1;
        item.sizeIndex = 2;
        item.source = "cart";
        return item;
    }

    @Test
    public void goodsInTheBagAreStoredAndOrderedAfterARestart() {
        app.addOrderList(goods("1001", 11, 2), true);
        app.addOrderList(goods("1002", 12, 1), true);

        // memory only, as when the app starts again: the lines come back from the cart table
        app.clearOrderList(false);

        assertEquals(3, app.getShopCarGoodsTotalCount());
        OrderItem back = app.getOrderItemByIdAndSpId("1001", 11);
        assertEquals("商品1001", back.gsDesc);
        assertEquals(2, back.sizeIndex);
        Map<String, String> order = CartController.getRequestBagMap(false, false, false, null, null, "", "0", 1, 0);
        assertEquals("1001,1002", order.get("goods_id"));
        assertEquals("2,1", order.get("num"));
        assertEquals("11,12", order.get("spec_id"));
        assertEquals("0", order.get("bargain"));
    }

    @Test
    public void aLineIsStoredOnceAndARemovedLineStaysRemoved() {
        app.addOrderList(goods("2001", 21, 1), true);
        app.addOrderList(goods("2001", 21, 5), true);
        app.addOrderList(goods("2002", 22, 1), true);
        app.clearOrderList(false);
        assertEquals(2, app.getOrderList().size());
        assertEquals(1, app.countnumById("2001"));

        app.removeOrderItem(app.getOrderItemByIdAndSpId("2001", 21));
        app.clearOrderList(false);

        assertEquals(1, app.getOrderList().size());
        assertNull(app.getOrderItemByIdAndSpId("2001", 21));
        assertFalse(app.getOrderList().get(0).gsId.equals("2001"));
    }
}
