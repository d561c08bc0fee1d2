/*
 * Drives a shop screen by reading a supplier id from the JSON in the launching intent's "data"
 * extra and then fetching the shop's base info. A successful base-info response fills the header
 * and then requests the special-spec list and page one of goods. Goods pages go into one shared
 * list that the grid adapter displays. Stopping a scroll near the end asks for the next page,
 * until a later page comes back empty and clears the more flag. The special-spec list is redrawn
 * every second by a handler message that reposts itself, and each request hides its own loading
 * view on completion.
 */
package com.app.shanjiang.goods.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.databinding.ActivityGoodsShopBinding;
import com.app.shanjiang.goods.adapter.SpecialProductAdapter;
import com.app.shanjiang.goods.adapter.SpecialSpecAdapter;
import com.app.shanjiang.goods.model.ShopBaseInfo;
import com.app.shanjiang.goods.model.SpecialGoods;
import com.app.shanjiang.goods.model.SpecialSpec;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.WebviewActivity;
import com.app.shanjiang.net.APIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsShopViewModel {
    private Context context;
    private ActivityGoodsShopBinding binding;
    private SpecialProductAdapter specialProductAdapter;
    private SpecialSpecAdapter adapter;
    private String supplierId;

    /**
     * This same list instance is handed to SpecialProductAdapter, so it must be changed in place
     * and never reassigned. Changes to it followed by notifyDataSetChanged are what update the
     * grid.
     */
    private List<SpecialGoods.ListBean> goods = new ArrayList<>();

    /**
     * The page count starts at 1, and the scroll listener pre-increments it before requesting, so
     * it holds the highest page number requested so far, not the highest one loaded.
     */
    private int page = 1;
    private int pageSize = 20;

    /**
     * Message 1 redraws the special-spec adapter and schedules itself again one second later, so
     * the list refreshes every second. The loop stops when adapter is null or the screen's views
     * are no longer attached to a window. showSpecialList
     * posts the first message.
     */
    @SuppressLint("HandlerLeak") private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 && adapter != null && binding.getRoot().getWindowToken() != null) {
                adapter.notifyDataSetChanged();
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };

    /**
     * Set to false once a page after the first comes back empty. Nothing resets it, so from then
     * on getGoodsList sends no more requests.
     */
    private boolean more = true;

    public GoodsShopViewModel(ActivityGoodsShopBinding binding, Intent getIntent) {
        this.binding = binding;
        context = binding.getRoot().getContext();
        specialProductAdapter = new SpecialProductAdapter(context, goods);
        binding.recycler.setLayoutManager(new GridLayoutManager(context, 2));
        binding.recycler.setAdapter(specialProductAdapter);
        String data = getIntent.getStringExtra("data");
        try {
            JSONObject json = new JSONObject(data);
            // getString throws JSONException when the key is absent. In that case the exception is
            // only printed, getBaseInfo is never called and the screen loads nothing.
            supplierId = json.getString("supplierId");
            getBaseInfo();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                GridLayoutManager layoutManager =
                        (GridLayoutManager) recyclerView.getLayoutManager();
                // The check runs only when scrolling comes to rest, not on every scroll step, so a
                // fling triggers at most one check when it stops.
                if (layoutManager != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition =
                            layoutManager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    // Loads ahead once fewer than about seven items remain below the last fully
                    // visible one. With 40 items loaded, position 33 gives 33+7=40, which is not
                    // greater than 40, so nothing loads; at position 34 it gives 41>40 and the
                    // next page is requested.
                    if (lastVisibleItemPosition + 7 > totalItemCount) {
                        // The pre-increment updates the field before the call, so the request and
                        // its observer both see the new page number.
                        getGoodsList(++page, pageSize);
                    }
                }
            }
        });
    }

    public String getSupplierId() {
        return supplierId;
    }

    private void getSpecialList() {
        Map<String, String> map = new HashMap<>();
        map.put("supplierId", supplierId);
        // The request hides loading2 on completion, and when the result is 1 it shows either the
        // tv2 placeholder or a fresh SpecialSpecAdapter in recycler2.
        RxHttpUtils.createApi(ApiService.class)
                .specialList(map)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(context) {
                    @Override protected void onSuccess(Object o) {
                        showSpecialList((SpecialSpec) o);
                    }

                    protected void showSpecialList(SpecialSpec spec) {
                        if (spec != null && spec.getResult() == 1) {
                            if (spec.getList().isEmpty()) {
                                binding.tv2.setVisibility(View.VISIBLE);
                                binding.recycler2.setVisibility(View.GONE);
                            } else {
                                binding.tv2.setVisibility(View.GONE);
                                binding.recycler2.setVisibility(View.VISIBLE);
                                // Assigning the field is what lets the handler loop run, since
                                // handleMessage does nothing while adapter is null.
                                adapter = new SpecialSpecAdapter(GoodsShopViewModel.this.context, spec);
                                binding.recycler2.setLayoutManager(
                                        new LinearLayoutManager(GoodsShopViewModel.this.context));
                                binding.recycler2.setAdapter(adapter);

                                // Starts the one-second refresh loop, which then keeps reposting
                                // itself from the handler.
                                handler.sendEmptyMessageDelayed(1, 1000);
                            }
                        }
                    }

                    @Override public void doOnCompleted() {
                        super.doOnCompleted();
                        binding.loading2.setVisibility(View.GONE);
                    }
                });
    }

    private void getBaseInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("supplierId", supplierId);
        RxHttpUtils.createApi(ApiService.class)
                .specialBaseInfo(map)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(context) {
                    @Override protected void onSuccess(Object o) {
                        showShopInfo((ShopBaseInfo) o);
                    }

                    protected void showShopInfo(ShopBaseInfo shopInfo) {
                        // Any failed result or missing info shows llEmpty and stops here, so
                        // neither the special list nor any goods page is requested.
                        if (shopInfo != null && shopInfo.getResult() == 1 &&
                                shopInfo.getInfo() != null) {
                            APIManager.loadUrlImage(shopInfo.getInfo().getAvtar(),
                                    binding.ivImage);
                            binding.tvShopName.setText(shopInfo.getInfo().getName());
                            binding.tvShopGoods.setText(
                                    "商品：" + shopInfo.getInfo().getGoodsNum());
                            binding.tvShopSales.setText("销量：" + shopInfo.getInfo().getSales());
                            // Tapping the shop name opens the license page, built as the license
                            // URL followed by "?supplierId=" and the id, and only when that URL is
                            // non-empty.
                            binding.llShopName.setOnClickListener(new View.OnClickListener() {
                                @Override public void onClick(View v) {
                                    if (!TextUtils.isEmpty(shopInfo.getInfo().getLicenseUrl())) {
                                        WebviewActivity.start(GoodsShopViewModel.this.context, shopInfo.getInfo()
                                                .getLicenseUrl() +
                                                        "?supplierId=" + supplierId, "");
                                    }
                                }
                            });
                            // Both follow-up requests depend on supplierId and run only after the
                            // base info succeeded. The goods request uses the current page value,
                            // which is 1 unless the scroll listener has already advanced it.
                            getSpecialList();
                            getGoodsList(page, pageSize);
                        } else {
                            binding.llEmpty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override public void doOnCompleted() {
                        super.doOnCompleted();
                        binding.load.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * The final pageNum lets the observer tell whether this response is the first page (replace
     * the list) or a later one (append to it). Calls do nothing once more is false.
     */
    public void getGoodsList(final int pageNum, int size) {
        if (more) {
            Map<String, String> map = new HashMap<>();
            map.put("supplierId", supplierId);
            map.put("page", "" + pageNum);
            map.put("pageSize", "" + size);
            RxHttpUtils.createApi(ApiService.class)
                    .goodsList(map)
                    .compose(CommonTransformer.switchSchedulers())
                    .subscribe(new CommonObserver(context) {
                        @Override protected void onSuccess(Object o) {
                            showGoods((SpecialGoods) o);
                        }

                        protected void showGoods(SpecialGoods specialGoods) {
                            // A first-page response replaces the list. If it is empty, the tv1
                            // placeholder replaces the grid, but more stays true.
                            if (pageNum == 1) {
                                goods.clear();
                                if (specialGoods.getList().isEmpty()) {
                                    binding.tv1.setVisibility(View.VISIBLE);
                                    binding.recycler.setVisibility(View.GONE);
                                } else {
                                    binding.tv1.setVisibility(View.GONE);
                                    binding.recycler.setVisibility(View.VISIBLE);
                                    goods.addAll(specialGoods.getList());
                                    specialProductAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // An empty later page marks the end: paging stops and the adapter
                                // is told to show its footer.
                                if (specialGoods.getList().isEmpty()) {
                                    more = false;
                                    specialProductAdapter.setHasFooter(true);
                                    specialProductAdapter.notifyDataSetChanged();
                                } else {
                                    goods.addAll(specialGoods.getList());
                                    specialProductAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                        @Override public void doOnCompleted() {
                            super.doOnCompleted();
                            binding.loading.setVisibility(View.GONE);
                        }
                    });
        }
    }
}
