/*
 * Drives the retail shop screen. The constructor reads the shop id from the launching intent,
 * builds a header and an operator view above a two-column product grid, then loads shop info and
 * notice bubbles. The shop-info response decides what comes next: an invalid shop gets a blocking
 * dialog, a first visit gets a prompt to fill the shop in one step or pick products by hand, and
 * otherwise the first product page is fetched. Products load 50 per page into a list shared with
 * the adapter, and the page counter is driven by pull-to-refresh, load-more and refresh(). Share
 * codes from the server are cached through WeChatDBUtils, keyed by shop or goods id.
 */
package com.app.shanjiang.retail.viewmodel;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityRetailBinding;
import com.app.shanjiang.databinding.HeadRetailViewBinding;
import com.app.shanjiang.goods.model.GroupListSuccessBean;
import com.app.shanjiang.goods.model.MarqueeGroupModel;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.retail.activity.RetailActivity;
import com.app.shanjiang.retail.activity.RetailInvalidActivity;
import com.app.shanjiang.retail.activity.RetailPlusPriceActivity;
import com.app.shanjiang.retail.activity.RetailSelectProductActivity;
import com.app.shanjiang.retail.activity.UserRetailActionActivity;
import com.app.shanjiang.retail.activity.UserRetailInfoActivity;
import com.app.shanjiang.retail.adapter.RetailProductAdapter;
import com.app.shanjiang.retail.model.EditShopNameBean;
import com.app.shanjiang.retail.model.RetailProductBean;
import com.app.shanjiang.retail.model.RetailProductTypeBean;
import com.app.shanjiang.retail.model.RetailShopInfoBean;
import com.app.shanjiang.retail.model.WeChatCodeBean;
import com.app.shanjiang.retail.sqliteUtils.DBVo;
import com.app.shanjiang.retail.sqliteUtils.WeChatDBUtils;
import com.app.shanjiang.retail.view.RetailOperatorView;
import com.app.shanjiang.retail.view.RetailPopDialog;
import com.app.shanjiang.retail.view.RetailPopInputDialog;
import com.app.shanjiang.retail.view.RetailShareDialog;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.user.activity.MemberCenterActivity;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.view.NoticeView;
import com.app.shanjiang.viewmodel.BaseViewModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the refresh delegate and the item-child click listener for the grid, so this one
 * instance owns all state for the screen and receives every callback.
 */
public class RetailViewModel extends BaseViewModel<ActivityRetailBinding> implements BGARefreshLayout.BGARefreshLayoutDelegate, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Used as the host for dialogs, as the launcher for other screens, and as the context for
     * every CommonObserver.
     */
    private AppCompatActivity mActivity;

    /**
     * Sent with every shop request. It also forms cache keys such as "shopId" + shopId.
     */
    private String shopId;
    private RetailOperatorView operatorView;
    /**
     * Inflated in initHeadView and read by initView, initListener and the shop-info callback, so
     * initHeadView must run before those steps.
     */
    public HeadRetailViewBinding headRetailViewBinding;
    private List<String> localPids;
    /**
     * The same list object is handed to the adapter. Mutating it and then calling
     * notifyDataSetChanged updates the grid, and onItemChildClick looks up tapped items by
     * position in this list.
     */
    private List<RetailProductBean.DataBean.ListBean> list = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;
    private RetailProductAdapter adapter;
    /**
     * Read from the intent with a default of false. When true, the first successful shop load
     * shows the selection prompt instead of fetching products.
     */
    private boolean first;
    /**
     * Refilled on each successful category fetch before being passed to the selection screen.
     */
    private ArrayList<RetailProductTypeBean.DataBean.CateListBean> pTypes = new ArrayList<>();
    /**
     * Stays null until the first successful shop-info response. The edit dialogs and the price
     * screens read limits from it.
     */
    private RetailShopInfoBean.DataBean shopInfo;
    /**
     * Goods ids of the loaded products, kept in the same order as list.
     */
    private ArrayList<String> shopPids = new ArrayList<>();
    /**
     * Current product page. It starts at 1 and is reset to 1 by a refresh, the one-key insert and
     * refresh().
     */
    private int page = 1;
    /**
     * Share base URLs taken from the shop's wx fields. Query parameters are appended to them when
     * a share dialog is built.
     */
    private String shareShop;
    private String shareProduct;
    /**
     * Latest notice items from the bubbles request. NoticeListener pushes them to the notice view
     * when it asks for an update.
     */
    private List<MarqueeGroupModel> newNoticeData;

    /**
     * Order matters here. getParams sets shopId before anything uses it, and initHeadView must
     * precede initView because the adapter takes the header root. For shopId "12" the cache key
     * checked is "shopId12"; if no code is cached, the fetch is posted to this thread's looper so
     * that it runs after construction finishes.
     */
    public RetailViewModel(ActivityRetailBinding binding, AppCompatActivity activity, Intent intent) {
        super(binding);
        this.mActivity = activity;
        getParams(intent);
        initHeadView();
        initView();
        initData();
        initListener();
        localPids = WeChatDBUtils.getPids();
        if (TextUtils.isEmpty(WeChatDBUtils.getCode("shopId" + shopId))) {
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    initWxChatImage4shop();
                }
            });
        }
    }

    /**
     * Only an intent carrying a "shopId" extra sets up the screen. Otherwise the activity is asked
     * to finish.
     */
    private void getParams(Intent intent) {
        if (intent != null && intent.hasExtra("shopId")) {
            shopId = intent.getStringExtra("shopId");
            // Also saves the shop id in shared settings, where code outside this class can read
            // it.
            SharedSetting.setShop_id(mActivity, shopId);
            first = intent.getBooleanExtra("first", false);
        } else {
            // finish() only schedules the activity's end, so the constructor still runs its
            // remaining init steps after this.
            mActivity.finish();
        }
    }

    private void initHeadView() {
        // Inflated with a null parent and without attaching, because the adapter adds the root
        // itself as a header.
        headRetailViewBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.head_retail_view, null, false);
        operatorView = new RetailOperatorView(mActivity);
        // operatorClick is a field initializer, which runs before the constructor body, so it is
        // already non-null here.
        operatorView.setOperatorClick(operatorClick);
    }

    private void initView() {
        adapter = new RetailProductAdapter(R.layout.item_retail_product, list);
        // The header goes in slot 0 and the operator view in slot 1, so both sit above the product
        // items.
        adapter.setHeaderView(headRetailViewBinding.getRoot(), 0);  //加入头部
        adapter.setHeaderView(operatorView, 1);
        adapter.setOnItemChildClickListener(this);
        // Two columns for the product grid.
        gridLayoutManager = new GridLayoutManager(mActivity, 2);
        binding.recycler.setLayoutManager(gridLayoutManager);
        binding.recycler.setAdapter(adapter);
        // The empty view's button opens the same category-fetch flow that the operator view's
        // select action uses.
        binding.viewEmpty.findViewById(R.id.btn_go_select_product).setOnClickListener(selectOnClickListener);
        BGASDJJRefreshViewHolder bgasdjjRefreshViewHolder = new BGASDJJRefreshViewHolder(mActivity, true);
        binding.refreshLayout.setRefreshViewHolder(bgasdjjRefreshViewHolder);
        binding.refreshLayout.setDelegate(this);
        binding.noticeview.setNotify(new NoticeListener());
    }

    private void initData() {
        // Loading is marked complete in the shop-info callback and the product callbacks.
        binding.loading.beginLoading();
        getShopInfo();
        // true means the first bubble response is shown in the notice view right away.
        loadBubblesInfo(true);
    }

    /**
     * Fetches shop info for the current user and shop. The response sets the title, the header
     * binding, the share URLs and shopInfo, and then branches to the invalid, first-visit or
     * normal path.
     */
    private void getShopInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MainApp.getAppInstance().getUser_id());
        map.put("shopId", shopId);
        RxHttpUtils.createApi(ApiService.class).
                getRetailShopInfo(map).
                compose(CommonTransformer.switchSchedulers()).
                subscribe(new CommonObserver(mActivity) {
                    @Override
                    protected void onSuccess(Object o) {
                        RetailShopInfoBean bean = (RetailShopInfoBean) o;
                        handleShopInfo(bean);
                    }

                    protected void handleShopInfo(RetailShopInfoBean bean) {
                        binding.loading.loadingCompleted();
                        // A result of 1 means success. Any other result shows the server message
                        // and closes the screen.
                        if (1 == bean.getResult()) {
                            binding.tvTitle.setText(bean.getData().getShopName());
                            headRetailViewBinding.setInfo(bean);
                            headRetailViewBinding.executePendingBindings();
                            shareShop = bean.getData().getWx().getHome();
                            shareProduct = bean.getData().getWx().getGoodsDetail();
                            shopInfo = bean.getData();
                            // For an invalid shop, outside touches are disabled, so the user must
                            // choose. Cancel finishes the screen, and sure opens the member center
                            // and then finishes.
                            if (!bean.getData().isIsValid()) {
                                RetailPopDialog.create(mActivity.getSupportFragmentManager()).setBodyMessage(R.string.retail_prompt_timeout)
                                        .setCancelContent(R.string.retail_prompt_finish)
                                        .setCancelButtonListener(new RetailPopDialog.OnButtonClickListener() {
                                            @Override
                                            public void onClick() {
                                                mActivity.finish();
                                            }
                                        })
                                        .setBodyMessageSize(14)
                                        .setSureContent(R.string.sure)
                                        .setSureContentSize(16)
                                        .setSureButtonListener(new RetailPopDialog.OnButtonClickListener() {
                                            @Override
                                            public void onClick() {
                                                MemberCenterActivity.start(mActivity);
                                                mActivity.finish();
                                            }
                                        })
                                        .setCancelOutsideEnable(false)
                                        .show();
                            } else {
                                // On a first visit the bulk button is hidden and the empty view
                                // shown. The prompt's sure button runs the one-key insert, and its
                                // cancel button opens product selection.
                                if (first) {
                                    binding.btnBulkDist.setVisibility(View.GONE);
                                    binding.viewEmpty.setVisibility(View.VISIBLE);
                                    RetailPopDialog.create(mActivity.getSupportFragmentManager())
                                            .setBodyMessage("我们为您选了销量top商品库，您可以一键加入")
                                            .setBodyMessageSize(14)
                                            .setSureContent("一键加入")
                                            .setCancelContent("自己挑选")
                                            .setCancelContentSize(16)
                                            .setSureContentSize(16)
                                            .setSureButtonListener(new RetailPopDialog.OnButtonClickListener() {
                                                @Override
                                                public void onClick() {
                                                    onKeyInsertProduct();
                                                }
                                            })
                                            .setCancelButtonListener(new RetailPopDialog.OnButtonClickListener() {
                                                @Override
                                                public void onClick() {
                                                    goSelectProduct();
                                                }
                                            })
                                            .show();
                                } else {
                                    // On a normal load this fetches the current page, which is 1
                                    // unless a load-more has already moved it.
                                    getProducts(page);
                                }
                            }
                            // This post happens on every successful shop load, whatever the cache
                            // holds, unlike the cache check in the constructor.
                            Handler handler = new Handler();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    initWxChatImage4shop();
                                }
                            });
                        } else {
                            ToastUtils.showToast(bean.getMessage());
                            mActivity.finish();
                        }
                    }
                });
    }

    /**
     * Fetches the product categories for the user and, on success, opens the selection screen with
     * them and request code 35. On failure it only shows the message.
     */
    private void goSelectProduct() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MainApp.getAppInstance().getUser_id());
        RxHttpUtils.createApi(ApiService.class).
                getRetailProductTypes(map).
                compose(CommonTransformer.switchSchedulers()).
                subscribe(new CommonObserver(mActivity) {
                    @Override
                    protected void onSuccess(Object o) {
                        RetailProductTypeBean bean = (RetailProductTypeBean) o;
                        handleProductTypes(bean);
                    }

                    protected void handleProductTypes(RetailProductTypeBean bean) {
                        if (1 == bean.getResult()) {
                            // Clearing first makes pTypes mirror the latest response rather than
                            // accumulate across taps.
                            pTypes.clear();
                            pTypes.addAll(bean.getData().getCateList());
                            RetailSelectProductActivity.start(mActivity, pTypes, 35);
                        } else {
                            ToastUtils.showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads one page. A non-empty page 1 replaces list and shopPids, while later pages are
     * appended. An empty page 1 clears the grid and shows the empty view. A failure on a later
     * page moves page back to pageNum - 1; for example, a failed page 3 sets page to 2.
     */
    private void getProducts(final int pageNum) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MainApp.getAppInstance().getUser_id());
        map.put("shopId", shopId);
        map.put("page", pageNum + "");
        // Fixed page size of 50 items.
        map.put("pageSize", 50 + "");
        RxHttpUtils.createApi(ApiService.class).
                getRetailShopProducts(map).
                compose(CommonTransformer.switchSchedulers()).
                subscribe(new CommonObserver(mActivity) {
                    @Override
                    protected void onSuccess(Object o) {
                        RetailProductBean bean = (RetailProductBean) o;
                        handleProducts(bean);
                    }

                    protected void handleProducts(RetailProductBean bean) {
                        binding.loading.loadingCompleted();
                        if (1 == bean.getResult()) {
                            // The old items are cleared only when page 1 returns items or comes
                            // back empty. A failed refresh leaves the current list in place.
                            if (!bean.getData().getList().isEmpty()) {
                                if (pageNum == 1) {
                                    binding.btnBulkDist.setVisibility(View.VISIBLE);
                                    binding.viewEmpty.setVisibility(View.GONE);
                                    list.clear();
                                    shopPids.clear();
                                    binding.refreshLayout.endRefreshing();
                                } else {
                                    binding.refreshLayout.endLoadingMore();
                                }
                                list.addAll(bean.getData().getList());
                                // Keeps shopPids parallel to list, one goods id per added item.
                                for (RetailProductBean.DataBean.ListBean goodsBean : bean.getData().getList()) {
                                    shopPids.add(goodsBean.getGoodsId());
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // An empty later page means everything is loaded. page stays at
                                // the number that was requested.
                                if (pageNum != 1) {
                                    ToastUtils.showToast("已经全部加载了");
                                    binding.refreshLayout.endLoadingMore();
                                } else {
                                    list.clear();
                                    adapter.notifyDataSetChanged();
                                    binding.refreshLayout.endRefreshing();
                                    binding.btnBulkDist.setVisibility(View.GONE);
                                    binding.viewEmpty.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            ToastUtils.showToast(bean.getMessage());
                            if (pageNum == 1) {
                                binding.refreshLayout.endRefreshing();
                            } else {
                                // pageNum is the captured request number, so the rollback uses the
                                // page that failed, not whatever page holds now.
                                page = pageNum - 1;
                                binding.refreshLayout.endLoadingMore();
                            }
                        }
                    }
                });
    }

    /**
     * Asks the server to add its preset products to this shop. Success is the data string "true".
     * Whatever the outcome, the loading view is completed and products reload from page 1.
     */
    private void onKeyInsertProduct() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", MainApp.getAppInstance().getUser_id());
        map.put("shopId", shopId);
        RxHttpUtils.createApi(ApiService.class).
                oneKeyInsertProduct(map).
                compose(CommonTransformer.switchSchedulers()).
                subscribe(new CommonObserver(mActivity) {
                    @Override
                    protected void onSuccess(Object o) {
                        BaseResponce responce = (BaseResponce) o;
                        handleKeyInsert(responce);
                    }

                    protected void handleKeyInsert(BaseResponce responce) {
                        if ("true".equals(responce.getData())) {
                            onKeyInsertProductSuccess();
                        } else {
                            onKeyInsertProductFail();
                        }
                        binding.loading.loadingCompleted();
                        // Resetting to page 1 makes the reload replace the grid contents instead
                        // of appending to them.
                        page = 1;
                        getProducts(page);
                    }
                });
    }

    /**
     * Success dialog with only a sure button, since the cancel button is hidden.
     */
    private void onKeyInsertProductSuccess() {
        RetailPopDialog.create(mActivity.getSupportFragmentManager())
                .setBodyMessage("商品加入成功，\n点击分享按钮开始赚赏金吧！")
                .hideCancelButton()
                .setBodyMessageSize(14)
                .setSureContent(R.string.sure)
                .setSureContentSize(16).show();
    }

    private void onKeyInsertProductFail() {

    }



    /**
     * A field initializer, so it exists before initView attaches it to the empty view's button.
     */
    private View.OnClickListener selectOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            goSelectProduct();
        }
    };

    /**
     * Opens the action screen in mode 0 for a result. gotoDeleteProduct opens the same screen with
     * type 1 and the same request code.
     */
    public void bohuo() {
        Intent intent = new Intent(mActivity, UserRetailActionActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("shopId", shopId);
        mActivity.startActivityForResult(intent, RetailActivity.RETAIL_SELECT_PRODUCT_REQUESTCODE);
    }

    /**
     * Wires the header edit buttons and a scroll listener that shows the title bar once the header
     * has scrolled out of view.
     */
    private void initListener() {
        headRetailViewBinding.btnWriteShopName.setOnClickListener(writeShopName);
        headRetailViewBinding.btnWriteShopDes.setOnClickListener(writeShopDesp);
        binding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Accumulates the negated dy, and the comparison uses the absolute value. For example,
            // with a 500px header, scrolling down 600px gives -600, so the title appears on a
            // yellow bar. Scrolling back up to -400 hides it again.
            private int scrolledY = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrolledY = scrolledY - dy;
                if (Math.abs(scrolledY) > headRetailViewBinding.getRoot().getHeight()) {
                    binding.tvTitle.setVisibility(View.VISIBLE);
                    binding.titleBarLayout.setBackgroundColor(Color.parseColor("#FED11F"));
                } else {
                    binding.tvTitle.setVisibility(View.GONE);
                    binding.titleBarLayout.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });
    }

    /**
     * Prefills the current shop name and takes the hint text and input length cap from shopInfo's
     * limits. Confirming sends the new name to the server.
     */
    private View.OnClickListener writeShopName = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RetailPopInputDialog popInputDialog = new RetailPopInputDialog();
            popInputDialog.create(mActivity.getSupportFragmentManager())
                    .setTitle(mActivity.getString(R.string.retail_edit_shop_name))
                    .setContent(shopInfo.getShopName())
                    .setHint(mActivity.getString(R.string.retail_edit_limit, shopInfo.getLimit().getShopName()))
                    .setInputMaxLength(shopInfo.getLimit().getShopName())
                    .setmSureButtonListener(new RetailPopInputDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(String content) {
                            updateShopName(content);
                        }
                    }).show();
        }
    };

    /**
     * Only a result of 1 updates the header text, the cached shopInfo and the title, all with the
     * name the server returns. Other results are dropped without any message.
     */
    private void updateShopName(final String nameStr) {
        RxHttpUtils.createApi(ApiService.class).
                updateShopName(shopId, nameStr).
                compose(CommonTransformer.switchSchedulers()).
                subscribe(new CommonObserver(mActivity) {
                    @Override
                    protected void onSuccess(Object o) {
                        EditShopNameBean bean = (EditShopNameBean) o;
                        handleUpdateShopName(bean);
                    }

                    protected void handleUpdateShopName(EditShopNameBean bean) {
                        if (1 == bean.getResult()) {
                            headRetailViewBinding.tvShopName.setText(bean.getData().getName());
                            shopInfo.setShopName(bean.getData().getName());
                            binding.tvTitle.setText(bean.getData().getName());
                        }
                    }
                });
    }

    /**
     * Same flow as the name editor, but it uses the description text and the description limit.
     */
    private View.OnClickListener writeShopDesp = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RetailPopInputDialog popInputDialog = new RetailPopInputDialog();
            popInputDialog.create(mActivity.getSupportFragmentManager())
                    .setTitle(mActivity.getString(R.string.retail_edit_shop_desp))
                    .setContent(shopInfo.getShopDescription())
                    .setHint(mActivity.getString(R.string.retail_edit_limit, shopInfo.getLimit().getShopDescription()))
                    .setInputMaxLength(shopInfo.getLimit().getShopDescription())
                    .setmSureButtonListener(new RetailPopInputDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(String content) {
                            updateShopDesp(content);
                        }
                    }).show();
        }
    };

    /**
     * Here the result is compared as the string "1". On success the header and shopInfo take the
     * text the user typed, not a value returned by the server.
     */
    private void updateShopDesp(final String desp) {
        RxHttpUtils.createApi(ApiService.class).
                updateShopDesp(shopId, desp).
                compose(CommonTransformer.switchSchedulers()).
                subscribe(new CommonObserver(mActivity) {
                    @Override
                    protected void onSuccess(Object o) {
                        BaseResponce responce = (BaseResponce) o;
                        handleUpdateShopDesp(responce);
                    }

                    protected void handleUpdateShopDesp(BaseResponce responce) {
                        if ("1".equals(responce.getResult())) {
                            headRetailViewBinding.tvShopDesp.setText(desp);
                            shopInfo.setShopDescription(desp);
                        }
                    }
                });
    }

    /**
     * Builds the shop share URL from the home base and the shop id. For example, with a base B and
     * shopId 12, the URL is B?s=12&f=android.
     */
    public void shareShop() {
        RetailShareDialog shareDialog = new RetailShareDialog(mActivity, shareShop + "?s=" + shopId + "&f=android", shopInfo);
    }

    /**
     * A pull-to-refresh always restarts from page 1, and a non-empty response replaces the list.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        getProducts(page);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // page is advanced before the request is sent. An empty response leaves it advanced,
        // and a failed one steps it back.
        page++;
        getProducts(page);
        return false;
    }

    /**
     * Actions from the operator header view. The price and delete screens are started for a
     * result, while the user center and invalid-product screens are started without one.
     */
    private RetailOperatorView.OperatorClick operatorClick = new RetailOperatorView.OperatorClick() {

        @Override
        public void gotoSelectProduct() {
            goSelectProduct();
        }

        @Override
        public void gotoPlusProduct() {
            Intent intent = new Intent(mActivity, RetailPlusPriceActivity.class);
            intent.putExtra("shopId", shopId);
            // The allowed price range comes from shopInfo's limits, so this needs a completed shop
            // load.
            intent.putExtra("priceMin", shopInfo.getLimit().getMinPrice());
            intent.putExtra("priceMax", shopInfo.getLimit().getMaxPrice());
            mActivity.startActivityForResult(intent, RetailActivity.RETAIL_PLUS_REQUESTCODE);
        }

        @Override
        public void gotoUserCenter() {
            Intent intent = new Intent(mActivity, UserRetailInfoActivity.class);
            mActivity.startActivity(intent);
        }

        @Override
        public void gotoDeleteProduct() {
            Intent intent = new Intent(mActivity, UserRetailActionActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("shopId", shopId);
            mActivity.startActivityForResult(intent, RetailActivity.RETAIL_SELECT_PRODUCT_REQUESTCODE);
        }

        @Override
        public void gotoInvalidProduct() {
            Intent intent = new Intent(mActivity, RetailInvalidActivity.class);
            intent.putExtra("shopId", shopId);
            mActivity.startActivity(intent);
        }
    };

    /**
     * The two ids are checked independently. The plus-price button opens the price screen for one
     * product. The share button requests a code for that goods id when none is cached, then builds
     * the dialog at once without waiting for the request.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.btn_plus_price) {
            Intent intent = new Intent(mActivity, RetailPlusPriceActivity.class);
            intent.putExtra("shopId", shopId);
            intent.putExtra("pid", list.get(position).getGoodsId());
            intent.putExtra("priceMin", shopInfo.getLimit().getMinPrice());
            intent.putExtra("priceMax", shopInfo.getLimit().getMaxPrice());
            mActivity.startActivityForResult(intent, RetailActivity.RETAIL_PLUS_REQUESTCODE);
        }
        if (view.getId() == R.id.btn_share) {
            String pid = list.get(position).getGoodsId();
            if (TextUtils.isEmpty((WeChatDBUtils.getCode(pid)))) {
                getImageStr(shopId, pid);
            }
            // For example, with a base G, goods id 7 and shopId 12, the URL is
            // G?g=7&f=android&s=12.
            RetailShareDialog shareDialog = new RetailShareDialog(mActivity, shareProduct + "?g=" + list.get(position).getGoodsId() + "&f=android&s=" + shopId, list.get(position));
        }
    }

    /**
     * Requests the shop's share code with only shopId as a parameter. The result is cached under
     * "shopId" + shopId, the same key the constructor checks.
     */
    private void initWxChatImage4shop() {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        RxHttpUtils.createApi(ApiService.class).
                getWxVerCode(map).
                compose(CommonTransformer.switchSchedulers()).
                subscribe(new CommonObserver(mActivity) {
                    @Override
                    protected void onSuccess(Object o) {
                        WeChatCodeBean item = (WeChatCodeBean) o;
                        handleWxCode(item);
                    }

                    protected void handleWxCode(WeChatCodeBean item) {
                        // The result is compared as the string "1". Any other result leaves the
                        // code uncached, so it is requested again on the next shop load.
                        if ("1".equals(item.getResult())) {
                            WeChatDBUtils.insert(new DBVo("shopId" + shopId, item.getData().getImageData()));;
                        } else {
                            // Left uncached until the next shop load.
                        }
                    }
                });
    }

    /**
     * The shopId parameter shadows the field. The response is cached under the bare goods id, with
     * no shop prefix.
     */
    private void getImageStr(final String shopId, final String pid) {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", shopId);
        map.put("goodsId", pid);
        RxHttpUtils.createApi(ApiService.class).
                getWxVerCode(map).
                compose(CommonTransformer.switchSchedulers()).
                subscribe(new CommonObserver(mActivity) {
                    @Override
                    protected void onSuccess(Object o) {
                        WeChatCodeBean item = (WeChatCodeBean) o;
                        handleWxCodeForGoods(item);
                    }

                    protected void handleWxCodeForGoods(WeChatCodeBean item) {
                        // A failed result leaves the code uncached until the next share tap, and
                        // the code is stored under the goods id.
                        if ("1".equals(item.getResult())) {
                            WeChatDBUtils.insert(new DBVo(pid, item.getData().getImageData()));
                        } else {
                            // Left uncached until the next share tap.
                        }
                    }
                });
    }

    /**
     * Re-reads the cached goods ids and reloads from page 1. It is public so the owner of this
     * view model can trigger it.
     */
    public void refresh() {
        localPids = WeChatDBUtils.getPids();
        page = 1;
        getProducts(page);
    }

    /**
     * Fetches the notice bubbles with an empty parameter map. When showNotice is false, the items
     * are only stored in newNoticeData, and the notice view receives them later through
     * NoticeListener.
     */
    private void loadBubblesInfo(final boolean showNotice) {
        Map<String, String> map = new HashMap<>();
        RxHttpUtils.createApi(ApiService.class).
                getBubbles(map).
                compose(CommonTransformer.switchSchedulers()).
                subscribe(new CommonObserver(mActivity) {
                    @Override
                    protected void onSuccess(Object o) {
                        GroupListSuccessBean bean = (GroupListSuccessBean) o;
                        handleBubbles(bean);
                    }

                    protected void handleBubbles(GroupListSuccessBean bean) {
                        // A null bean or a non-success response leaves the previous notice data
                        // unchanged.
                        if (bean != null && bean.success()) {
                            newNoticeData = bean.getItems();
                            if (newNoticeData != null) {
                                if (showNotice) {
                                    binding.noticeview.setNoticeList(newNoticeData);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Callback from the notice view. extractData fetches fresh bubbles without displaying them,
     * and notifyDataSetChanged hands over the stored list only when it is non-null and non-empty.
     */
    private class NoticeListener implements NoticeView.Notify {
        @Override
        public void notifyDataSetChanged() {
            if (newNoticeData != null && !newNoticeData.isEmpty()) {
                binding.noticeview.setUpdateList(newNoticeData);
            }
        }

        @Override
        public void extractData() {
            loadBubblesInfo(false);
        }
    }
}
