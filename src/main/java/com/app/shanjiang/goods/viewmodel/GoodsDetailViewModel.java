/*
 * Fills the matching-items strip on the goods detail screen from the detail's collocationGoods
 * list and hides that section and its separators when the list is null or empty. A buy tap on an
 * item passes the item's bean and position to the caller's callback, and a tap on the item itself
 * opens a new detail screen for that goods id.
 */
package com.app.shanjiang.goods.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoodsDetail;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.goods.adapter.CollocationGoodAdapter;
import com.app.shanjiang.goods.model.CollocationGoodsDetailBean;
import com.app.shanjiang.main.UIHelper;
import com.app.shanjiang.view.HorizontalListView;

public class GoodsDetailViewModel {

    private OrderItem item;
    private DataGoodsDetail goodsDetail;
    private Activity mActivity;
    private CollocationCallback callback;

    /**
     * Called when a matching item's buy button is tapped, with the item's bean and its position in
     * the list.
     */
    public interface CollocationCallback {
        void call(CollocationGoodsDetailBean bean, int position);
    }

    public GoodsDetailViewModel(DataGoodsDetail detail, OrderItem item, Activity activity, CollocationCallback callback) {
        this.item = item;
        mActivity = activity;
        goodsDetail = detail;
        this.callback = callback;
        initViewPage(activity);
    }

    /**
     * Looks up views in the Activity, so its layout must already be set before the constructor
     * runs.
     */
    private void initViewPage(Activity activity) {
        if (goodsDetail.collocationGoods == null || goodsDetail.collocationGoods.isEmpty()) {
            activity.findViewById(R.id.collocation_layout).setVisibility(View.GONE);
            activity.findViewById(R.id.collocation_separate).setVisibility(View.GONE);
            activity.findViewById(R.id.collocation_top_separate).setVisibility(View.GONE);
            return;
        }
        HorizontalListView listView = (HorizontalListView) activity.findViewById(R.id.collocation_listview);
        CollocationGoodAdapter adapter = new CollocationGoodAdapter(activity, goodsDetail.collocationGoods);
        adapter.setBuyOnClickListener(new CollocationGoodAdapter.BuyOnClickListener() {
            @Override
            public void onClick(View object, int position) {
                // The adapter is expected to tag the tapped view with its bean; a view without a
                // tag is ignored.
                CollocationGoodsDetailBean bean = (CollocationGoodsDetailBean) object.getTag();
                if (bean != null) {
                    callback.call(bean, position);
                }
            }
        });
        listView.setAdapter(adapter);
        // Called after setAdapter, because the height is worked out from the children the adapter
        // supplies.
        UIHelper.setListViewHeightBasedOnChildren(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item at this position is cast to CollocationGoodsDetailBean, and its
                // goods id is the only value passed on.
                CollocationGoodsDetailBean bean = (CollocationGoodsDetailBean) parent.getAdapter().getItem(position);
                if (bean == null) return;
                Intent i = new Intent(mActivity, GoodsDetailActivity.class);
                i.putExtra("GoodsDetailActivity_gsId", bean.getGoodsId());
                mActivity.startActivity(i);
            }
        });
    }
}
