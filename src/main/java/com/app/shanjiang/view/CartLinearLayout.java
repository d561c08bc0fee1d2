/*
 * Holds cart special-section views and remembers which view belongs to which SpecialDataNorms.
 * updateView uses that mapping to push fresh goods data from a list of CartSpecilal into the
 * matching section views by special id.
 */
package com.app.shanjiang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.app.shanjiang.data.SpecialDataNorms;
import com.app.shanjiang.main.CartSpecialView;
import com.app.shanjiang.model.CartSpecilal;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class CartLinearLayout extends LinearLayout {
    /**
     * Key lookup follows the equals and hashCode of SpecialDataNorms.
     */
    private HashMap<SpecialDataNorms, CartSpecialView> map = new HashMap<>();

    public CartLinearLayout(Context context) {
        super(context);
    }

    public CartLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CartLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addViewSpecialDataNorms(CartSpecialView cartSpecialView, SpecialDataNorms specialDataNorms) {
        this.addView(cartSpecialView.view);
        Log.e("------", "addViewSpecialDataNorms: ");
        // Putting an equal key again replaces the stored view, while the earlier view stays in the
        // layout.
        map.put(specialDataNorms, cartSpecialView);
    }

    public void updateView(List<CartSpecilal> css){
        Set<SpecialDataNorms> sdns = map.keySet();
        Log.e("------", "updateView:sdns.size() " + sdns.size());
        Log.e("------", "updateView:css.size() " + css.size());
        // The nested scan compares every entry with every key, so cost grows with list size times
        // key count. Each key whose specialId equals the entry's id is updated, and entries with
        // no match are ignored. getSpecialId must not return null.
        for (CartSpecilal cartSpecilal : css) {
            for (SpecialDataNorms specialDataNorms : sdns) {
                if (cartSpecilal.getSpecialId().equals(specialDataNorms.specialId)) {
                    map.get(specialDataNorms).updateGoodsDiscount(cartSpecilal.getGoods());
                }
            }
        }
    }
}
