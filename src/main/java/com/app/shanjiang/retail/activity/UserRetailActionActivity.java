/*
 * Lists one shop's products in a three-column grid, fifty per page, and lets the user pick
 * products for a batch action chosen by the "type" extra. Type 0 shares the picks; any other type
 * removes them. The adapter reports each pick, un-pick or refused pick through the listener
 * methods. Picks are kept twice, as goods ids in selectedIds and as product beans in sData, and
 * the count label follows them. In share mode each picked product's WeChat code image is fetched
 * once and cached in a local database. Removal asks for confirmation, posts the ids, then finishes
 * with RESULT_OK.
 */
package com.app.shanjiang.retail.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailProductActionBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.retail.adapter.RetailActionAdapter;
import com.app.shanjiang.retail.model.RetailProductBean;
import com.app.shanjiang.retail.model.WeChatCodeBean;
import com.app.shanjiang.retail.sqliteUtils.DBVo;
import com.app.shanjiang.retail.sqliteUtils.WeChatDBUtils;
import com.app.shanjiang.retail.view.RetailPopDialog;
import com.app.shanjiang.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserRetailActionActivity extends SwipeBackBaseActivity implements TitleBarListener, RetailActionAdapter.ActionSelectProductListener {
    /**
     * Backing list handed to the adapter, so filling it and calling notifyDataSetChanged is enough
     * to show new rows.
     */
    private List<RetailProductBean.DataBean.ListBean> list = new ArrayList<>();
    private RetailActionAdapter adapter;
    private GridLayoutManager gridLayoutManager;
    private ActivityRetailProductActionBinding binding;
    private String shopId;
    /**
     * 0 means share mode; any other value means remove mode.
     */
    private int type = 0;
    /**
     * Set once a later page comes back empty, which stops further load-more requests.
     */
    private boolean isAll = false;
    /**
     * Last page index requested; pages start at 1.
     */
    private int page = 1;
    /**
     * Picked product beans in the order they were picked; passed to the share screen and kept in
     * step with selectedIds.
     */
    ArrayList<RetailProductBean.DataBean.ListBean> sData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initView, because type decides which controls, adapter mode and title are
        // used.
        getParams_2();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_retail_product_action);
        initView();
        initData();
        initListener();
    }

    private void getParams_2() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("shopId")) {
            shopId = intent.getStringExtra("shopId");
            // A missing type falls back to 0, the share mode.
            type = intent.getIntExtra("type", 0);
        } else {
            finish();
        }
    }

    private void initView() {
        adapter = new RetailActionAdapter(list);
        adapter.setListener(this);
        binding.setTitleBar(this);
        adapter.setType(type);
        binding.recycler.setAdapter(adapter);
        gridLayoutManager = new GridLayoutManager(this, 3);
        binding.recycler.setLayoutManager(gridLayoutManager);
        if (type == 0) {
            binding.llShare.setVisibility(View.VISIBLE);
            binding.btnRemover.setVisibility(View.GONE);
        } else {
            binding.llShare.setVisibility(View.GONE);
            binding.btnRemover.setVisibility(View.VISIBLE);
        }
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean scrolledDown = false;

            // loads the next page once scrolling down stops near the end of the list
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With 50 items loaded, the threshold is 50 - 9 = 41, so a load starts only when
                // position 42 or later is fully visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        gridLayoutManager.findLastCompletelyVisibleItemPosition() > gridLayoutManager.getItemCount() - 9) {
                    // Requires the most recent scroll step to have moved down, so stopping near
                    // the end after scrolling up does not load.
                    if (scrolledDown && !isAll) {
                        onLoadMore();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrolledDown = dy > 0;
            }
        });
        // Starts the picked-count label at zero before any pick is made.
        binding.tvShowNum.setText(getString(R.string.retail_action_show_select_product, 0));
    }

    private void onLoadMore() {
        // The page is bumped before the request, so the first load-more asks for page 2.
        getProducts(++page);
    }

    @Override
    public String getTitleName() {
        String title = "";
        if (type == 0) title = "批量播货";
        else title = "批量删除";
        return title;
    }

    private void initData() {
        // The loading view is cleared in handleProducts once a response arrives.
        binding.loading.beginLoading();
        getProducts(page);
    }

    private void getProducts(int pageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", MainApp.getAppInstance().getUser_id());
        params.put("shopId", shopId);
        params.put("page", pageIndex + "");
        params.put("pageSize", "50");
        RxHttpUtils.createApi(ApiService.class)
                .getRetailShopProducts(params)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(this) {
                    @Override
                    protected void onSuccess(Object t) {
                        handleProducts((RetailProductBean) t);
                    }

                    protected void handleProducts(RetailProductBean bean) {
                        binding.loading.loadingCompleted();
                        if (!bean.getData().getList().isEmpty()) {
                            binding.viewEmpty.setVisibility(View.GONE);
                            binding.recycler.setVisibility(View.VISIBLE);
                            // A first page replaces the list; later pages append to it.
                            if (pageIndex == 1) {
                                list.clear();
                            }
                            list.addAll(bean.getData().getList());
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty first page means the shop has no products, so the empty
                            // view replaces the grid and both action controls are hidden. An empty
                            // later page only marks the end.
                            if (pageIndex == 1) {
                                binding.viewEmpty.setVisibility(View.VISIBLE);
                                binding.recycler.setVisibility(View.GONE);
                                binding.btnRemover.setVisibility(View.GONE);
                                binding.llShare.setVisibility(View.GONE);
                            } else {
                                isAll = true;
                                ToastUtils.showToast("没有更多数据了");
                            }
                        }
                    }
                });
    }

    private void removeProducts(String goodsIds) {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        // goodsIds is a comma-separated id string built by the confirm handler.
        params.put("goodsIds", goodsIds);
        RxHttpUtils.createApi(ApiService.class)
                .removeProducts(params)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(this) {
                    @Override
                    protected void onSuccess(Object t) {
                        handleResponse((BaseResponce) t);
                    }

                    protected void handleResponse(BaseResponce responce) {
                        // "1" is success; RESULT_OK lets the caller reload before this screen
                        // closes.
                        if ("1".equals(responce.getResult())) {
                            ToastUtils.showToast("移除成功");
                            UserRetailActionActivity.this.setResult(RESULT_OK);
                            UserRetailActionActivity.this.finish();
                        } else {
                            ToastUtils.showToast(responce.getMessage());
                        }
                    }
                });
    }

    private View.OnClickListener shareOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Hands over the picked beans in pick order, without a check that any were picked.
            UserRetailShareActivity.startActivity4list(UserRetailActionActivity.this, sData);
        }
    };

    private View.OnClickListener removeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog is shown only with at least one pick; otherwise a prompt toast appears.
            if (!selectedIds.isEmpty()) {
                // The dialog's cancel slot carries the R.string.sure label, and the removal runs
                // through setCancelButtonListener.
                RetailPopDialog.create(getSupportFragmentManager())
                        .setBodyMessage(getString(R.string.retail_action_remove_product_prompt, selectedIds.isEmpty() ? 0 : selectedIds.size()))
                        .setBodyMessageSize(14)
                        .setCancelContent(getString(R.string.sure))
                        .setSureContent(getString(R.string.cancel))
                        .setCancelContentSize(16)
                        .setSureContentSize(16)
                        .setCancelButtonListener(new RetailPopDialog.OnButtonClickListener() {
                            @Override
                            public void onClick() {
                                // Each id is followed by a comma and the last one is cut off, so
                                // ids "7" and "9" give "7,9,", which becomes "7,9". The list is
                                // non-empty here, so there is always a comma to cut.
                                StringBuilder stringBuilder = new StringBuilder();
                                for (String id : selectedIds) {
                                    stringBuilder.append(id).append(",");
                                }
                                removeProducts(stringBuilder.substring(0, stringBuilder.length() - 1));
                            }
                        })
                        .show();
            } else {
                ToastUtils.showToast(R.string.retail_action_remove_product_prompt_2);
            }
        }
    };

    private void initListener() {
        binding.btnShare.setOnClickListener(shareOnClickListener);
        binding.btnRemover.setOnClickListener(removeOnClickListener);
    }

    /**
     * Picked goods ids in pick order. It is declared here but is already built when the field
     * initialisers run, before any callback.
     */
    private List<String> selectedIds = new ArrayList<>();
    @Override
    public void selected(RetailProductBean.DataBean.ListBean listBean) {
        // The adapter decides whether a pick is allowed; this method only records it and updates
        // the count label.
        selectedIds.add(listBean.getGoodsId());
        sData.add(listBean);
        int size = (selectedIds.isEmpty() ? 0 : selectedIds.size());
        binding.tvShowNum.setText(getString(R.string.retail_action_show_select_product, size));
        // Share mode only; the fetch is skipped when the local cache already holds a code for this
        // goods id.
        if (type == 0 && TextUtils.isEmpty(WeChatDBUtils.getCode(listBean.getGoodsId()))) {
            getImageStr(shopId, listBean.getGoodsId());
        }
    }

    private void getImageStr(String shopId, String goodsId) {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", shopId);
        params.put("goodsId", goodsId);
        RxHttpUtils.createApi(ApiService.class)
                .getWxVerCode(params)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(getBaseContext()) {
                    @Override
                    protected void onSuccess(Object t) {
                        handleWeChatCode((WeChatCodeBean) t);
                    }

                    // caches the code on success, otherwise it is requested again on the next pick
                    protected void handleWeChatCode(WeChatCodeBean bean) {
                        if ("1".equals(bean.getResult())) {
                            // Cached under the goods id, so the check in selected finds it on the
                            // next pick of the same product.
                            DBVo build = new DBVo(goodsId, bean.getData().getImageData());
                            WeChatDBUtils.insert(build);
                        }
                    }
                });
    }

    @Override
    public void unSelected(RetailProductBean.DataBean.ListBean listBean) {
        // List.remove(Object) drops the first matching id; sData drops the first bean that equals
        // this one.
        selectedIds.remove(listBean.getGoodsId());
        sData.remove(listBean);
        int size = (selectedIds.isEmpty() ? 0 : selectedIds.size());
        binding.tvShowNum.setText(getString(R.string.retail_action_show_select_product, size));
    }

    @Override
    public void noMore() {
        ToastUtils.showToast("最多分享9件商品");
    }
}
