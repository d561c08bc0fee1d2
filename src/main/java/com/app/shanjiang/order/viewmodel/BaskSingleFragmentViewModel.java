/*
 * Runs a paged list of posts whose query depends on a BaskSingleTypeEnum read from the Bundle, and
 * handles opening, liking and deleting single posts. getUrl builds a base query ending in
 * "nowpage=" and sets mBaskSingleType. loadData appends the page number and the tag filter, turns
 * the string into a parameter map and requests a page; showData then fills the inherited items
 * list. For CURRENT_GOODS and HOT_SALE, the first response also builds a tag row, and tapping a
 * tag sets mFilterId and starts a refresh. mNextpage is shared by loadData, showData, loadMoreData
 * and refreshData, and getUrl must run before the first load because later steps branch on
 * mBaskSingleType.
 */
package com.app.shanjiang.order.viewmodel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.databinding.FragmentBaskSingleBinding;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.order.activity.BaskSingleActivity;
import com.app.shanjiang.order.enums.BaskSingleTypeEnum;
import com.app.shanjiang.order.model.BaskModel;
import com.app.shanjiang.order.model.CatTypeModel;
import com.app.shanjiang.order.model.ShowOrderModel;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.util.UITool;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 晒单fragment的viewModel
 */

public class BaskSingleFragmentViewModel extends BaseRecyclerViewModel<BaskModel, FragmentBaskSingleBinding> {

    /**
     * Number of tag rows shown while the row is collapsed; showMoreCatData switches between this
     * and 0.
     */
    public static final int CAT_ROW_LIMIT = 2;
    private Context mContext;
    private FragmentBaskSingleBinding mBinding;
    /**
     * Page value written after "nowpage=". It is 0 for a first load or refresh, and after each
     * page it becomes the server's nextPage, or 0 when that is empty, so 0 also means loadMoreData
     * has nothing to fetch.
     */
    private int mNextpage = 0;
    private int mTotalNum = 0;
    /**
     * Base query built once in the constructor; it ends in "nowpage=" so the page number can be
     * appended straight after it.
     */
    private String mUrl;
    private BaskSingleTypeEnum mBaskSingleType;
    /**
     * Id of the chosen tag, sent as impressId or catId by getExtraParameters; it stays empty until
     * a tag is tapped.
     */
    private String mFilterId = "";
    /**
     * True while the tag row is collapsed, so the next showMoreCatData call expands it.
     */
    private boolean mShowMoreCat = true;
    public static final int BASK_SINGLE_ADD_PRAISE = 10;
    /**
     * True until the tag row's first global layout; it also decides whether the first impression
     * tag is preselected.
     */
    private boolean mIsFistLoad = true;
    /**
     * Tags for the filter row. Once it is non-empty, showCatData returns at once, so the row is
     * built from only the first response that carries tags.
     */
    private List<CatTypeModel> mCatTypeList = new ArrayList<>();

    /**
     * Order matters: getUrl sets mBaskSingleType, which loadData, getExtraParameters and
     * showCatData all branch on, so it must run before the first loadData.
     */
    public BaskSingleFragmentViewModel(Context context, FragmentBaskSingleBinding binding, Bundle bundle) {
        super(R.layout.item_rv_bask_single);
        mContext = context;
        mBinding = binding;
        mUrl = getUrl(bundle);
        // The refresh header is attached before the first request, so its end calls in showData
        // have a configured layout.
        setRefreshLayout();
        loadData(false, true);
    }

    private void setRefreshLayout() {
        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(mContext, true);
        mBinding.baskSingleRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mBinding.baskSingleRefreshLayout.setEnabled(true);
    }

    /**
     * 加载动态数据
     *
     * @param isLoadMore    isLoadMore
     * @param isLoadingShow isLoadingShow
     */
    public void loadData(final boolean isLoadMore, boolean isLoadingShow) {
        // A refresh or first load always restarts from page 0; a load-more keeps the page that the
        // previous response set.
        if (!isLoadMore) {
            mNextpage = 0;
        }
        // Example: mUrl "m=bask_order&a=lists&goods_id=7&type=2&user_id=5&nowpage=" with page 0
        // and no tag chosen gives "...&nowpage=0&catId=", which url2map turns into seven keys,
        // with catId mapped to "".
        String url = mUrl + mNextpage + getExtraParameters();
        RxHttpUtils.createApi(ApiService.class).baskSingleFragment(url2map(url))
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver<ShowOrderModel>(mContext) {
                    @Override
                    protected void onSuccess(ShowOrderModel showOrderModel) {
                        // Only a response whose success() is true reaches showData, so on any
                        // other result items, mNextpage and the empty view are left as they were.
                        handleShowOrder(showOrderModel);
                    }

                    protected void handleShowOrder(ShowOrderModel showOrderModel) {
                        if (showOrderModel.success()) {
                            showData(isLoadMore, showOrderModel);
                        }
                    }
                });

    }

    /**
     * Splits on "&" and then "=". Example: "a=lists&catId=" gives {a=lists, catId=""}, because
     * split drops the trailing empty part and leaves one element. A pair holding two "=" gives
     * three parts and is dropped, a string with no "&" gives an empty map, and a repeated key
     * keeps its last value.
     */
    private Map<String, String> url2map(String url) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(url) && url.contains("&")) {
            String[] urlArray = url.split("&");
            for (String parameter : urlArray) {
                if (!TextUtils.isEmpty(parameter) && parameter.contains("=")) {
                    String[] mapArray = parameter.split("=");
                    if (mapArray.length == 2) {
                        map.put(mapArray[0], mapArray[1]);
                    } else if (mapArray.length == 1) {
                        map.put(mapArray[0], "");
                    }
                }
            }
        }
        return map;
    }

    /**
     * 展示Data
     *
     * @param isLoadMore     isLoadMore
     * @param showOrderModel showOrderModel
     */
    private void showData(boolean isLoadMore, ShowOrderModel showOrderModel) {
        mTotalNum = showOrderModel.getTotals();
        // An empty nextPage becomes 0, which makes loadMoreData return false and ends paging.
        mNextpage = StringUtils.isEmpty(showOrderModel.getNextPage()) ? 0 : Integer.parseInt(showOrderModel
                .getNextPage());
        // Tags are handled before the list changes; after the first call that finds tags, this
        // returns without doing anything.
        showCatData(showOrderModel);
        if (isLoadMore) {
            endLoadingMore();
        } else {
            endRefreshing();
            // Items are cleared only on a refresh, so a load-more appends to the pages already
            // shown.
            items.clear();
        }
        if (showOrderModel.getBaskList() != null && showOrderModel.getBaskList().size() > 0) {
            items.addAll(showOrderModel.getBaskList());
            // On a load-more, updateEmptyView returns at once, so an empty later page never shows
            // the empty view over earlier pages.
            updateEmptyView(false, isLoadMore);
        } else {
            updateEmptyView(true, isLoadMore);
        }

    }

    /**
     * @param show
     * @param isLoadMore 是否是上拉加载
     */
    private void updateEmptyView(boolean show, boolean isLoadMore) {
        // The empty view only follows a refresh or first load; load-more results never change it.
        if (isLoadMore) {
            return;
        }
        if (show) {
            mBinding.emptyView.setVisibility(View.VISIBLE);
            // The two tag-bearing types also get a 10 dp top margin; for other types the view is
            // shown with the margin it already has.
            if (mBaskSingleType == BaskSingleTypeEnum.CURRENT_GOODS || mBaskSingleType == BaskSingleTypeEnum
                    .HOT_SALE) {
                mBinding.emptyView.setImageResource(R.drawable.photo_bg1);
                ((RelativeLayout.LayoutParams) mBinding.emptyView.getLayoutParams()).topMargin = UITool.dip2px
                        (10);
            } else if (mBaskSingleType == BaskSingleTypeEnum.MY_BASK_SINGLE) {
                mBinding.emptyView.setImageResource(R.drawable.photo_bg2);
            } else if (mBaskSingleType == BaskSingleTypeEnum.MY_FOLLOW) {
                mBinding.emptyView.setImageResource(R.drawable.photo_bg3);
            }
        } else {
            mBinding.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 展示分类Flavor
     *
     * @param showOrderModel showOrderModel
     */
    private void showCatData(ShowOrderModel showOrderModel) {
        // Guards against rebuilding the adapter and re-adding the layout listener on each page and
        // refresh.
        if (mCatTypeList.size() != 0) {
            return;
        }
        if (mBaskSingleType == BaskSingleTypeEnum.CURRENT_GOODS) {
            mCatTypeList = showOrderModel.getImpressList();
            // Only on the first load is the first impression tag marked chosen; mFilterId is not
            // set here, so the chosen look and the query filter can differ until a tag is tapped.
            if (mIsFistLoad && mCatTypeList != null && mCatTypeList.size() > 0) {
                mCatTypeList.get(0).setChoose(true);
            }
        } else if (mBaskSingleType == BaskSingleTypeEnum.HOT_SALE) {
            mCatTypeList = showOrderModel.getCatTypeList();
        }
        // A null list from the response is replaced, so the size checks, the adapter and
        // updateChooseStatus never see null.
        if (mCatTypeList == null) {
            mCatTypeList = new ArrayList<>();
        }
        // The row is made visible when tags exist but is never hidden here; for other types the
        // list stays empty and the row keeps its layout visibility.
        if (mCatTypeList.size() > 0) {
            mBinding.cartMainLayout.setVisibility(View.VISIBLE);
        }
        // Each tag view is inflated fresh and styled from the tag's chosen state, so
        // notifyDataChanged after a tap redraws every tag with the new selection.
        TagAdapter tagAdapter = new TagAdapter<CatTypeModel>(mCatTypeList) {
            @Override
            public View getView(FlowLayout parent, int position, CatTypeModel catTypeModel) {
                return createTagView(parent, position, catTypeModel);
            }

            public View createTagView(FlowLayout parent, int position, CatTypeModel catTypeModel) {
                TextView view = (TextView) LayoutInflater.from(mContext)
                        .inflate(R.layout.item_showorder_cattype, parent, false);
                // Impression tags: the chosen one is red; otherwise getFlag picks the discount
                // colour and impression background, and false picks grey text with a border.
                if (mBaskSingleType == BaskSingleTypeEnum.CURRENT_GOODS) {
                    view.setText(catTypeModel.getImpressName());
                    if (catTypeModel.isChoose()) {
                        view.setBackgroundResource(R.drawable.color_red_selector);
                        view.setTextColor(ContextCompat.getColor(mContext, R.color.cat_choose_color));
                    } else {
                        if (catTypeModel.getFlag()) {
                            view.setTextColor(ContextCompat.getColor(mContext, R.color.pick_discount_color));
                            view.setBackground(ContextCompat.getDrawable(mContext, R.drawable
                                    .shape_bg_good_impres));
                        } else {
                            view.setTextColor(ContextCompat.getColor(mContext, R.color.common_gray_text_color));
                            view.setBackground(ContextCompat.getDrawable(mContext, R.drawable
                                    .order_detail_return_border));
                        }
                    }
                } else if (mBaskSingleType == BaskSingleTypeEnum.HOT_SALE) {
                    // Category tags use the category name and only two looks, chosen red or grey
                    // with a border.
                    view.setText(catTypeModel.getCatName());
                    if (catTypeModel.isChoose()) {
                        view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.color_red_selector));
                        view.setTextColor(ContextCompat.getColor(mContext, R.color.cat_choose_color));
                    } else {
                        view.setTextColor(ContextCompat.getColor(mContext, R.color.common_gray_text_color));
                        view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.order_detail_return_border));
                    }
                }
                return view;
            }
        };
        mBinding.cartFlowlayout.setAdapter(tagAdapter);
        mBinding.cartFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                updateChooseStatus(position);
                return false;
            }
        });
        // Row count is only known after layout, so it is read in a global layout callback that
        // removes itself first and runs once. More than CAT_ROW_LIMIT rows shows the toggle and
        // limits the row; otherwise the toggle is hidden and fixed margins are set.
        mBinding.cartFlowlayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBinding.cartFlowlayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (mIsFistLoad) {
                    mIsFistLoad = false;
                    int rows = mBinding.cartFlowlayout.getTotalRow();
                    if (rows > CAT_ROW_LIMIT) {
                        mBinding.showMoreImag.setVisibility(View.VISIBLE);
                        mBinding.cartFlowlayout.setShowCount(CAT_ROW_LIMIT);
                    } else {
                        ((LinearLayout.LayoutParams) mBinding.cartFlowlayout.getLayoutParams())
                                .setMargins(UITool.dip2px(12), UITool.dip2px(10), UITool.dip2px(5), UITool
                                        .dip2px(18));
                        mBinding.showMoreImag.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position, View v, BaskModel baskModel) {
        // The item's state text is compared with a string resource; on a match a toast is shown
        // and no page opens.
        if (!mContext.getString(R.string.alr_undercarriage).equals(baskModel.getState())) {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("fromPage", "晒单");
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The goods data goes through an app-wide holder rather than intent extras, set just
            // before the activity starts.
            MainApp.getAppInstance().setTmpDataGoods(getDatagoods(baskModel));
            mContext.startActivity(intent);
        } else {
            Toast.makeText(mContext, mContext.getString(R.string.goods_alr_undercarriage), Toast
                    .LENGTH_SHORT).show();
        }
    }


    /**
     * 更新viewFLavor的选择状态，并刷新列表
     *
     * @param position
     */
    private void updateChooseStatus(int position) {
        // Keeps a single choice: the tapped index is marked chosen and every other tag is cleared.
        // An index outside the list clears all tags and leaves mFilterId as it was.
        for (int i = 0; i < mCatTypeList.size(); i++) {
            if (i == position) {
                mCatTypeList.get(i).setChoose(true);
                if (mBaskSingleType == BaskSingleTypeEnum.CURRENT_GOODS) {
                    mFilterId = mCatTypeList.get(i).getImpressId();
                } else if (mBaskSingleType == BaskSingleTypeEnum.HOT_SALE) {
                    mFilterId = mCatTypeList.get(i).getCatId();
                }
            } else {
                mCatTypeList.get(i).setChoose(false);
            }
        }
        // Starts the layout's refresh; the new mFilterId is read by getExtraParameters on the next
        // loadData.
        mBinding.baskSingleRefreshLayout.beginRefreshing();
        mBinding.cartFlowlayout.getAdapter().notifyDataChanged();
    }

    /**
     * Returns true only when a request was started; false means the last response gave no next
     * page.
     */
    public boolean loadMoreData() {
        if (mNextpage > 0) {
            loadData(true, false);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Also marks the loading view complete, which is why it runs on every successful first load
     * and refresh.
     */
    public void endRefreshing() {
        mBinding.baskSingleRefreshLayout.endRefreshing();
        mBinding.loading.loadingCompleted();
    }

    private void endLoadingMore() {
        mBinding.baskSingleRefreshLayout.endLoadingMore();
    }

    /**
     * Besides building the query, this stores the type in mBaskSingleType. Example: MY_BASK_SINGLE
     * with user id 5 gives "m=bask_order&a=userList&user_id=5&nowpage=". A type outside the four
     * branches gives an empty string, so the request would start with the page number.
     */
    public String getUrl(Bundle bundle) {
        mBaskSingleType = (BaskSingleTypeEnum) bundle.getSerializable("bask_single_type");
        String goodsId = (String) bundle.getSerializable("goods_id");
        StringBuilder sb = new StringBuilder();
        if (mBaskSingleType == BaskSingleTypeEnum.CURRENT_GOODS) {
            sb.append("m=bask_order&a=lists").append("&")
                    .append("goods_id=").append(goodsId).append("&")
                    .append("type=1").append("&")
                    .append("user_id=").append(MainApp.getAppInstance().getUser_id()).append("&")
                    .append("nowpage=");
        } else if (mBaskSingleType == BaskSingleTypeEnum.HOT_SALE) {
            sb.append("m=bask_order&a=lists").append("&")
                    .append("goods_id=").append(goodsId).append("&")
                    .append("type=2").append("&")
                    .append("user_id=").append(MainApp.getAppInstance().getUser_id()).append("&")
                    .append("nowpage=");
        } else if (mBaskSingleType == BaskSingleTypeEnum.MY_BASK_SINGLE) {
            sb.append("m=bask_order&a=userList").append("&")
                    .append("user_id=").append(MainApp.getAppInstance().getUser_id()).append("&")
                    .append("nowpage=");
        } else if (mBaskSingleType == BaskSingleTypeEnum.MY_FOLLOW) {
            // The follow list is the only query built without goods_id or user_id.
            sb.append("m=bask_order&a=userLikeList").append("&")
                    .append("nowpage=");
        }
        return sb.toString();
    }

    /**
     * Only the two tag-bearing types add a filter key, and it is added even when mFilterId is
     * empty, giving "&impressId=" or "&catId=".
     */
    public String getExtraParameters() {
        StringBuilder sb = new StringBuilder();
        if (mBaskSingleType == BaskSingleTypeEnum.CURRENT_GOODS) {
            sb.append("&impressId=").append(mFilterId);
        } else if (mBaskSingleType == BaskSingleTypeEnum.HOT_SALE) {
            sb.append("&catId=").append(mFilterId);
        }
        return sb.toString();
    }

    /**
     * Copies four fields from the post into a new goods object for the detail page.
     */
    private DataGoods getDatagoods(BaskModel baskModel) {
        DataGoods dataGoods = new DataGoods();
        dataGoods.gsId = baskModel.getGoodsId();
        dataGoods.specId = baskModel.getSpecId();
        dataGoods.cutPrice = baskModel.getCutPrice();
        dataGoods.flashPrice = baskModel.getFlashPrice();
        return dataGoods;
    }

    /**
     * Shows a confirmation dialog; the delete request is sent only from the confirm button, and
     * cancel just closes it.
     */
    public void showDelDialog(BaskModel baskModel) {
        final BaskModel model = baskModel;
        final Dialog dialog = new CustomDialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.custom_dialog);
        TextView txt = (TextView) dialog.findViewById(R.id.txt_content);
        txt.setText(mContext.getString(R.string.confir_delete_bask_order));

        dialog.show();
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Map<String, String> params = new HashMap<>();
                params.put("bo_id", model.getBoId());
                RxHttpUtils.createApi(ApiService.class).deleteShaiDan(params).
                        compose(CommonTransformer.<BaseResponce>switchSchedulers()).
                        subscribe(new CommonObserver<BaseResponce>(mContext) {
                            @Override
                            protected void onSuccess(BaseResponce baseResponce) {
                                handleDeleteResponse(baseResponce);
                            }

                            protected void handleDeleteResponse(BaseResponce deleteOrderResponse) {
                                dialog.dismiss();
                                if (deleteOrderResponse != null && deleteOrderResponse.success()) {
                                    // When indexOf does not find the model, the first item with
                                    // the same bo id is removed instead; if none matches, nothing
                                    // is removed.
                                    if(items.indexOf(model)<0){
                                        for (int i = 0; i < items.size(); i++) {
                                            if (TextUtils.equals(items.get(i).getBoId(), model.getBoId())) {
                                                items.remove(i);
                                                break;
                                            }
                                        }
                                    }else{
                                        items.remove(items.indexOf(model));
                                    }
                                    // When the last item is removed, the empty view is shown, and
                                    // for the user's own and followed lists the host activity's
                                    // delete icon is hidden. This cast requires mContext to be a
                                    // BaskSingleActivity.
                                    if (items.size() == 0) {
                                        mBinding.emptyView.setVisibility(View.VISIBLE);
                                        if (mBaskSingleType == BaskSingleTypeEnum.MY_BASK_SINGLE || mBaskSingleType == BaskSingleTypeEnum.MY_FOLLOW) {
                                            ((BaskSingleActivity) mContext).findViewById(R.id.img_del).setVisibility(View.GONE);
                                        }
                                    }
                                    Toast.makeText(mContext, deleteOrderResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });


            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The post's praise value picks the action: 0 sends a like, 1 sends an unlike, and any other
     * value does nothing. The counts and praise on the model change only after the server returns
     * "1".
     */
    public void addWithCancelLike(View view, final BaskModel baskModel) {
        final ImageView likeImage = (ImageView) view.findViewById(R.id.iv_like);
        int id = baskModel.getPraise();
        if (id == 0) {
            // The stored state and the icon flip before the request, so the tap shows at once. A
            // result other than "1" puts the icon and the stored state back.
            setLikeState(baskModel.getBoId(), 1);
            likeImage.setImageResource(R.drawable.photograph_liked);
            Map<String, String> params = new HashMap<>();
            params.put("bo_id", baskModel.getBoId());
            RxHttpUtils.createApi(ApiService.class).userLike(params).
                    compose(CommonTransformer.<BaseResponce>switchSchedulers()).
                    subscribe(new CommonObserver<BaseResponce>(mContext) {
                        @Override
                        protected void onSuccess(BaseResponce responce) {
                            handleLikeResponse(responce);
                        }

                        protected void handleLikeResponse(BaseResponce likeResponse) {
                            if (likeResponse != null) {
                                if (likeResponse.getResult().equals("1")) {
                                    // Example: a like count of 4 becomes 5 and praise becomes 1;
                                    // the host activity's view model is then flagged as changed.
                                    baskModel.setLike(baskModel.getLike() + 1);
                                    baskModel.setPraise(1);
                                    ((BaskSingleActivity) mContext).getBinding().getViewModel().setDataChange(true);
                                    MainApp.getAppInstance().setShow(false);
                                } else {
                                    ToastUtils.showToast(likeResponse.getMessage());
                                    setLikeState(baskModel.getBoId(), 0);
                                    likeImage.setImageResource(R.drawable.photograph_like);
                                }
                            }
                        }
                    });

        } else if (id == 1) {
            setLikeState(baskModel.getBoId(), 0);
            likeImage.setImageResource(R.drawable.photograph_like);
            Map<String, String> params = new HashMap<>();
            params.put("bo_id", baskModel.getBoId());
            RxHttpUtils.createApi(ApiService.class).userUnLike(params).
                    compose(CommonTransformer.<BaseResponce>switchSchedulers()).
                    subscribe(new CommonObserver<BaseResponce>(mContext) {
                        @Override
                        protected void onSuccess(BaseResponce responce) {
                            handleUnLikeResponse(responce);
                        }

                        protected void handleUnLikeResponse(BaseResponce unlikeResponse) {
                            if (unlikeResponse != null) {
                                if (unlikeResponse.getResult().equals("1")) {
                                    // Example: a count of 1 becomes 0; the clamp below keeps a
                                    // count that was already 0 from going to -1.
                                    baskModel.setLike(baskModel.getLike() - 1);
                                    baskModel.setPraise(0);
                                    if (baskModel.getLike() < 0) {
                                        baskModel.setLike(0);
                                    }
                                    MainApp.getAppInstance().setShow(false);
                                    // In the follow list, a confirmed unlike reloads the list from
                                    // page 0.
                                    if (mBaskSingleType == BaskSingleTypeEnum.MY_FOLLOW) {
                                        refreshData();
                                    }
                                    ((BaskSingleActivity) mContext).getBinding().getViewModel().setDataChange(true);
                                } else {
                                    ToastUtils.showToast(unlikeResponse.getMessage());
                                    setLikeState(baskModel.getBoId(), 1);
                                    likeImage.setImageResource(R.drawable.photograph_liked);
                                }
                            }
                        }
                    });

        }
    }

    /**
     * Same reload as a pull-to-refresh, without a loading indicator; loadData would reset the page
     * anyway.
     */
    public void refreshData() {
        mNextpage = 0;
        loadData(false, false);
    }

    /**
     * Like state per post, stored in shared preferences under "state" plus the post's bo id. A
     * post with no stored entry reads as 0.
     */
    public static int getLikeState(String state) {
        return MainApp.mShard.getInt("state" + state, 0);
    }

    private void setLikeState(String state, int id) {
        MainApp.mShard.edit().putInt("state" + state, id).apply();
    }

    public BaskSingleTypeEnum getBaskSingleType() {
        return mBaskSingleType;
    }

    /**
     * Toggles the tag row: expanding passes 0 to setShowCount and swaps the arrow icon; collapsing
     * restores the CAT_ROW_LIMIT row limit.
     */
    public void showMoreCatData() {
        if (mShowMoreCat) {
            mBinding.cartFlowlayout.setShowCount(0);
            mShowMoreCat = false;
            mBinding.showMoreImag.setImageResource(R.drawable.me_iconopen);
        } else {
            mShowMoreCat = true;
            mBinding.cartFlowlayout.setShowCount(CAT_ROW_LIMIT);
            mBinding.showMoreImag.setImageResource(R.drawable.me_iconclose);
        }
    }
}
