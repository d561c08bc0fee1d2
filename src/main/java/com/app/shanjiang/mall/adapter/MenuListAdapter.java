/*
 * Lists dropdown choices with the item_goods_sort layout through the shared binding adapter,
 * keeping a chosen flag on each item.
 */
package com.app.shanjiang.mall.adapter;

import android.content.Context;

import com.app.shanjiang.R;
import com.app.shanjiang.adapter.BindingCommonAdapter;
import com.app.shanjiang.mall.model.DropdownItemBean;

import java.util.List;

public class MenuListAdapter extends BindingCommonAdapter<DropdownItemBean> {
    public MenuListAdapter(Context context, List<DropdownItemBean> datas) {
        super(context, datas);
    }

    /**
     * Marks only the item at position as chosen and clears every other item. A position outside
     * the list clears them all. It only changes the flags and does not itself call any refresh.
     */
    public void setSelectPostion(int position) {
        List<DropdownItemBean> datas = this.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            DropdownItemBean data = datas.get(i);
            if (i == position) {
                data.setChoose(true);
            } else {
                data.setChoose(false);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_goods_sort;
    }

    @Override
    public int getVariableId() {
        return 21;
    }

    @Override
    public int getListenerVariable() {
        return 0;
    }
}
