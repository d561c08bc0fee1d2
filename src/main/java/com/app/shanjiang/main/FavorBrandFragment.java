/*
 * Shows the user's favorite brands and favorite sale and pre-sale specials in a four-column grid,
 * inside a host screen whose binding supplies the title bar and tab layout. onActivityCreated
 * wires the views and fetches the list. transformationData flattens each response into one row
 * list: brand cells padded to whole grid rows, then a title row and special rows for each section.
 * That list goes to FavBrandsRecycleAdapter, and pull-to-refresh replaces it. The deleteData flag
 * switches delete mode and the title-bar action, deletes call the unfollow API and drop rows
 * locally, and item clicks open SpecialGoodsActivity after reporting to PageAspect.
 */
package com.app.shanjiang.main;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.aop.aspect.PageAspect;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.FavBrandsRecycleAdapter;
import com.app.shanjiang.databinding.ActivityFavorBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.frame.BaseFavorFragment;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.model.FavoriteBrandSpecailBean;
import com.app.shanjiang.model.FavoriteBrandsBean;
import com.app.shanjiang.model.ForegroundItemBean;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.view.NoAlphaItemAnimator;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FavorBrandFragment extends BaseFavorFragment implements View.OnClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate,FavBrandsRecycleAdapter.OnBrandViewItemClickListener,FavBrandsRecycleAdapter.OnDeleteItemListener,
        FavBrandsRecycleAdapter.OnSpecialViewItemClickListener{

    /**
     * Tags title and special rows with the section they came from, so a deleted special can be
     * removed from the right section by brand id plus this string value.
     */
    public enum SpecialType{

        SALE("sale"),PRE_SALE("pre_sale");
        private String value;
        private SpecialType(String v){
            value = v;
        }
        public String getValue() {
            return value;
        }
    }

    /**
     * Static join-point descriptions, one per startActivity call in the click handlers: the first
     * is used for brand clicks and the second for special clicks.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    static {
        // Fills both join-point parts when the class loads, before any click handler can build a
        // join point from them.
        ajc$preClinit();
    }

    /**
     * The inflated root is kept across view recreation so the same layout and its found children
     * are reused.
     */
    private View view = null;
    private CustomClipLoading mLogingLayout;
    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private FavBrandsRecycleAdapter favBrandAdapter;
    private LinearLayout mEmptyLayout;
    private TextView mLookGoods;
    /**
     * Binding of the host activity's layout, found from the container; setActionVisible and
     * loadFavoriteBrandListSuccess read its title bar and tab layout.
     */
    private ActivityFavorBinding parentBinding;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Must run before any title-bar update, because setActionVisible dereferences
        // parentBinding without a null check.
        parentBinding = DataBindingUtil.findBinding(container);
        if (view != null) {
            // A reused view may still be attached to its old parent, and a view with a parent
            // cannot be returned and attached again, so it is detached first.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.favorite_brands_layout, container, false);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs before the first load because the load callbacks use mRefreshLayout,
        // mRecyclerView and mLogingLayout.
        initView();
        // The first load passes false so the observer gets mLogingLayout and shows loading
        // progress instead of the pull-to-refresh header.
        loadFavoriteBrandsData(false);
    }

    private void initView(){
        mLogingLayout = (CustomClipLoading)view.findViewById(R.id.loading);
        mRefreshLayout = (BGARefreshLayout)view.findViewById(R.id.swipe_refresh_Layout);
        mRefreshLayout.setDelegate(this);
        BGASDJJRefreshViewHolder rv = new BGASDJJRefreshViewHolder(getActivity(), false);
        mRefreshLayout.setRefreshViewHolder(rv);
        mRecyclerView = (RecyclerView)view.findViewById(R.id.brands_recyler);
        // Four columns, matching the padding in createBrandItemData that fills each brand row up
        // to a multiple of four cells.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new NoAlphaItemAnimator());
        mEmptyLayout = (LinearLayout) view.findViewById(R.id.empty_layout_include);
        mLookGoods = (TextView) view.findViewById(R.id.look_goods_tv);
        // look_goods_tv sits in the empty layout, so this button only appears once the list has no
        // favorites.
        mLookGoods.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.look_goods_tv:
                // Sends the user to the home screen from the empty state.
                MainApp.getAppInstance().goHome();
                break;
            default:
                break;
        }

    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Passes true so the response replaces the adapter's existing data instead of being
        // ignored.
        loadFavoriteBrandsData(true);
    }

    /**
     * Returning false declines load-more, so the list is only ever fetched whole.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * True while the list is in delete mode; notifyDeleteStatusChange flips it and
     * notifyTabSelectChange reapplies it to the title bar.
     */
    private boolean deleteData;
    /**
     * visible true is delete mode: the "cancel" text shows and the delete icon hides; false
     * reverses this. In either mode the shown control is hidden again when the adapter exists but
     * holds no rows, so an empty list shows no action.
     */
    private void setActionVisible(boolean visible) {
        if(visible){
            parentBinding.titleBarLayout.textAction.setVisibility(View.VISIBLE);
            parentBinding.titleBarLayout.textAction.setText(getString(R.string.cancel));
            parentBinding.titleBarLayout.btnAction.setVisibility(View.INVISIBLE);
            if(null ==favBrandAdapter){
                return;
            }
            if(favBrandAdapter.getDatas() == null || favBrandAdapter.getDatas().isEmpty()){
                parentBinding.titleBarLayout.textAction.setVisibility(View.INVISIBLE);
            }
        }else{
            parentBinding.titleBarLayout.btnAction.setVisibility(View.VISIBLE);
            parentBinding.titleBarLayout.btnAction.setImageResource(R.drawable.collection_del);
            parentBinding.titleBarLayout.textAction.setVisibility(View.INVISIBLE);
            if(null ==favBrandAdapter){
                return;
            }
            if(favBrandAdapter.getDatas() == null || favBrandAdapter.getDatas().isEmpty()){
                parentBinding.titleBarLayout.btnAction.setVisibility(View.INVISIBLE);
            }
        }
    }
    /**
     * Confirmation for deleting a special row; on confirm the unfollow request is sent and the row
     * is removed locally right away, without waiting for the server result.
     */
    public void showDeleteDialog(final FavoriteBrandSpecailBean bean){
        final Dialog dialog = new CustomDialog(getContext(), R.style.Theme_dialog);
        dialog.setContentView(R.layout.custom_dialog);
        TextView txt_content = (TextView) dialog.findViewById(R.id.txt_content);
        txt_content.setText(getContext().getString(R.string.favorite_brand_delete_hint));
        TextView btn_cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
        TextView btn_sure = (TextView) dialog.findViewById(R.id.btn_sure);
        dialog.show();

        btn_sure.setOnClickListener( new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                unFollow(bean.getBrandId());
                // A row without a special type is removed by brand id alone; otherwise only the
                // row with that brand id in the matching sale or pre-sale section is removed.
                if(TextUtils.isEmpty(bean.getSpecialType())){
                    favBrandAdapter.removeBrandSpecailData(bean.getBrandId());
                }else {
                    favBrandAdapter.removeBrandSpecailData(bean.getBrandId(),bean.getSpecialType());
                }

                // When only non-content rows remain, the list is cleared outright so leftover
                // title or placeholder rows do not stay on screen under the empty layout.
                if (favBrandAdapter.isDataEmpty()){
                    favBrandAdapter.getDatas().clear();
                    favBrandAdapter.notifyDataSetChanged();
                    mEmptyLayout.setVisibility(View.VISIBLE);
                }
                dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new android.view.View.
                OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Special rows need confirmation through the dialog; brand rows are unfollowed and removed
     * immediately.
     */
    @Override
    public void onDeleteItemClick(FavoriteBrandSpecailBean bean, int position) {
        if(FavBrandsRecycleAdapter.FavoriteType.SPECIAL.getValue() == bean.getViewType()){
            showDeleteDialog(bean);
        }else{
            if(null != favBrandAdapter){
                unFollow(bean.getBrandId());
                favBrandAdapter.removeData(bean);
                // Shows the empty layout once the last row is gone.
                if(favBrandAdapter.getDatas() == null || favBrandAdapter.getDatas().isEmpty()){
                    mEmptyLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        // Reapplies the title-bar state, since a now-empty list must hide the action control.
        notifyTabSelectChange();
    }
    @Override
    public void onBrandItemClick(View v, FavoriteBrandSpecailBean bean) {
        // Padding cells from createBrandItemData carry no brand id, so tapping one does nothing.
        if(null !=bean){
            if(null ==bean.getBrandId()){
                return;
            }
            Intent intent = new Intent(getActivity(),SpecialGoodsActivity.class);
            intent.putExtra("fromType", "聚赞");
            intent.putExtra("SpecialGoodsActivity_isBrand",true);
            intent.putExtra("isDown",bean.isDown());
            intent.putExtra("SpecialGoodsActivity_gsId",bean.getBrandId());
            intent.putExtra("SpecialGoodsActivity_title", bean.getBrandName());
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The start is reported to PageAspect with the intent before startActivity runs.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, intent);
            PageAspect.aspectOf().onContextStartFragmentJoinPoint(point);
            startActivity(intent);
        }
    }

    /**
     * Builds the two static parts from a Factory for this class; both describe a call to
     * startActivity(Intent) on this fragment.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("FavorBrandFragment.java", FavorBrandFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "startActivity", "com.app.shanjiang.main.FavorBrandFragment", "android.content.Intent", "intent", "", "void"), 242);
        ajc$tjp_1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "startActivity", "com.app.shanjiang.main.FavorBrandFragment", "android.content.Intent", "intent", "", "void"), 259);
    }


    /**
     * Opens the special by its special id; unlike brand clicks there is no id check, so a null id
     * is passed on as is.
     */
    @Override
    public void onSpecialItemClick(View v, FavoriteBrandSpecailBean bean) {
        if(null !=bean){
            Intent intent = new Intent(getActivity(),SpecialGoodsActivity.class);
            intent.putExtra("SpecialGoodsActivity_gsId",bean.getSpecialId());
            intent.putExtra("fromType", "专题");
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, intent);
            PageAspect.aspectOf().onContextStartFragmentJoinPoint(point);
            startActivity(intent);
        }
    }


    /**
     * Cancels the favorite on the server. The success callback does nothing, so the list shown
     * depends only on the local removal done by the caller.
     */
    private void unFollow(String id) {
        RxHttpUtils.createApi(ApiService.class).cancelFavoriteBrand(id , "1")
                .compose(CommonTransformer.<BaseBean>switchSchedulers())
                .subscribe(new CommonObserver<BaseBean>(getActivity()) {
                    @Override
                    protected void onSuccess(BaseBean bean) {
                        onUnfollowSuccess(bean);
                    }
                    protected void onUnfollowSuccess(BaseBean bean){
                    }
                });
    }

    /**
     * isRefresh selects the observer: the refresh one does not take the loading layout, while the
     * initial one passes mLogingLayout so CommonObserver can show it. Both route success to
     * loadFavoriteBrandListSuccess.
     */
    private void loadFavoriteBrandsData(boolean isRefresh){
        CommonObserver<FavoriteBrandsBean> observer = isRefresh ? new CommonObserver<FavoriteBrandsBean>(getActivity()){
            @Override
            protected void onSuccess(FavoriteBrandsBean bean) {
                onFavoriteBrandsLoaded(bean);
            }
            protected void onFavoriteBrandsLoaded(FavoriteBrandsBean bean){
                loadFavoriteBrandListSuccess(bean, isRefresh);
            }
            @Override
            protected void onError(String errMessage) {
                // Any exception while ending the loading or refresh state is swallowed, for
                // example when the views were already nulled in onDestroy.
                try{
                    mLogingLayout.loadingCompleted();
                    mRefreshLayout.endRefreshing();
                }catch (Exception e){

                }
            }
        } : new CommonObserver<FavoriteBrandsBean>(getActivity(),mLogingLayout){
            @Override
            protected void onSuccess(FavoriteBrandsBean bean) {
                onFavoriteBrandsLoaded(bean);
            }
            protected void onFavoriteBrandsLoaded(FavoriteBrandsBean bean){
                loadFavoriteBrandListSuccess(bean, isRefresh);
            }
            @Override
            protected void onError(String errMessage) {
                // The null check guards against a response arriving after onDestroy cleared the
                // views.
                if (mRefreshLayout != null) {
                    mRefreshLayout.endRefreshing();
                    mLogingLayout.loadingCompleted();
                }
            }
        };
        RxHttpUtils.createApi(ApiService.class).getFavoriteBrandList()
                .compose(CommonTransformer.<FavoriteBrandsBean>switchSchedulers())
                .subscribe(observer);
    }

    /**
     * Applies a response. When the adapter does not exist yet it is created with the rows and
     * given its listeners. When it already exists, the rows replace its data only on refresh, and
     * a non-refresh response leaves the shown list unchanged.
     */
    private void loadFavoriteBrandListSuccess(FavoriteBrandsBean data, boolean isRefresh){
        // These views are null after onDestroy, so a late response is dropped here.
        if (mRefreshLayout == null || mRecyclerView == null || mLogingLayout == null) {
            return;
        }
        if(null != data){
            // A response that reports failure changes nothing but still ends the refresh header
            // below.
            if(data.success()){
                List<FavoriteBrandSpecailBean> bds = transformationData(data);
                if(bds.isEmpty()){
                    mEmptyLayout.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }else{
                    // Switches back from the empty state only if it was showing, for example after
                    // a refresh brings favorites back.
                    if(mRefreshLayout.getVisibility() == View.GONE){
                        mEmptyLayout.setVisibility(View.GONE);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                    }
                }
                if(null == favBrandAdapter){
                    favBrandAdapter = new FavBrandsRecycleAdapter(getActivity(),bds);
                    mRecyclerView.setAdapter(favBrandAdapter);
                    favBrandAdapter.setOnDeleteItemListener(this);
                    favBrandAdapter.setOnBrandItemClickListener(this);
                    favBrandAdapter.setOnSpecialItemClickListener(this);
                    // The loading view is completed only on first creation; later loads are
                    // refreshes with no loading view to close.
                    mLogingLayout.loadingCompleted();
                }else{
                    if(isRefresh){
                        favBrandAdapter.setDatas(bds);
                    }
                }

                // Updates the title-bar action only when tab index 1 is current, so a load does
                // not alter the action of another tab.
                if(parentBinding.favorTabLayout.getCurrentTab()==1){
                    notifyTabSelectChange();
                }
            }
            mRefreshLayout.endRefreshing();
        }
    }

    /**
     * Toggles delete mode. Nothing changes until the adapter exists, so a toggle before the first
     * successful load is ignored.
     */
    @Override
    public void notifyDeleteStatusChange() {
        if(null != favBrandAdapter){
            if(deleteData){
                favBrandAdapter.setDelete(false);
                setActionVisible(false);
                deleteData = false;
            }else {
                favBrandAdapter.setDelete(true);
                setActionVisible(true);
                deleteData = true;
            }
        }

    }

    @Override
    public void notifyTabSelectChange() {
        if(deleteData){
            setActionVisible(true);
        }else {
            setActionVisible(false);
        }
    }

    /**
     * True only when brands exist and neither section has specials. The sale section counts when
     * it has specials, and only the first pre-sale entry is checked. For example, three brands
     * with an empty sale list and no pre-sale entries gives true.
     */
    private boolean isOnlyBrandData(FavoriteBrandsBean source) {
        List<FavoriteBrandsBean.BrandItemBean> brandItems = source.getBrands();
        if (brandItems == null || brandItems.isEmpty()) {
            return false;
        }
        FavoriteBrandsBean.SaleSpecialBean saleSpecial = source.getSaleSpecial();
        List<ForegroundItemBean> saleData = saleSpecial == null ? null : saleSpecial.getSpecials();
        if (saleData != null && !saleData.isEmpty()) {
            return false;
        }
        List<FavoriteBrandsBean.SaleSpecialBean> preSaleDatas = source.getPreheatSpecial();
        if (preSaleDatas == null || preSaleDatas.isEmpty()) {
            return true;
        }
        List<ForegroundItemBean> preSaleData = preSaleDatas.get(0).getSpecials();
        if (preSaleData == null || preSaleData.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Rows are built in a fixed order: brand cells, an optional bare title row, the sale section,
     * then each pre-sale section in list order.
     */
    private  List<FavoriteBrandSpecailBean> transformationData( FavoriteBrandsBean source){
        List<FavoriteBrandSpecailBean> beans = new ArrayList<>(0);
        List<FavoriteBrandsBean.BrandItemBean> brandItems = source.getBrands();
        createBrandItemData(beans,brandItems);
        /**
         * add null data for place the container position
         */
        if (isOnlyBrandData(source)) {
            // This title row has no icon, text or special type.
            FavoriteBrandSpecailBean titleData = new FavoriteBrandSpecailBean();
            titleData.setViewType(FavBrandsRecycleAdapter.FavoriteType.TITLE.getValue());
            beans.add(titleData);
        }
        FavoriteBrandsBean.SaleSpecialBean saleData = source.getSaleSpecial();
        if(saleData !=null){
            createSpecailItemData(beans,saleData,true);
        }
        List<FavoriteBrandsBean.SaleSpecialBean> preSaleData = source.getPreheatSpecial();
        if(preSaleData != null && !preSaleData.isEmpty()){

            for(FavoriteBrandsBean.SaleSpecialBean preBean:preSaleData){
                createSpecailItemData(beans,preBean,false);
            }
        }
        return beans;
    }

    /**
     * After one BRAND row per item, empty BRAND rows are added so the last grid row is full. For 5
     * brands, 5 / 4 = 1.25, ceil gives 2, and 2 * 4 - 5 = 3 padding rows; for 8 brands none are
     * added, and for none the method returns before the arithmetic.
     */
    private void createBrandItemData(List<FavoriteBrandSpecailBean> beans, List<FavoriteBrandsBean.BrandItemBean> brandItems) {
        if (brandItems == null || brandItems.isEmpty()) {
            return;
        }
        for (FavoriteBrandsBean.BrandItemBean item : brandItems) {
            FavoriteBrandSpecailBean favoriteBrandSpecailBean = new FavoriteBrandSpecailBean();
            favoriteBrandSpecailBean.setViewType(FavBrandsRecycleAdapter.FavoriteType.BRAND.getValue());
            favoriteBrandSpecailBean.setBrandId(item.getBrandId());
            favoriteBrandSpecailBean.setBrandName(item.getBrandName());
            favoriteBrandSpecailBean.setImageUrl(item.getImgUrl());
            favoriteBrandSpecailBean.setDown(item.isDown());
            beans.add(favoriteBrandSpecailBean);
        }
        int size = brandItems.size();
        double unit = 4; // 一行4个数据
        // Division is done in double so ceil sees the fraction; integer division would drop it and
        // add no padding.
        double num = size / unit;
        double up = Math.ceil(num);
        double itemNum = up * unit - size;
        for (int i = 0; i < itemNum; i++) {
            FavoriteBrandSpecailBean favoriteBrandSpecailBean = new FavoriteBrandSpecailBean();
            favoriteBrandSpecailBean.setViewType(FavBrandsRecycleAdapter.FavoriteType.BRAND.getValue());
            beans.add(favoriteBrandSpecailBean);
        }
    }

    /**
     * Adds one TITLE row carrying the section icon and title, then one SPECIAL row per item, all
     * tagged sale or pre-sale from the flag. A section with no specials adds nothing, not even its
     * title.
     */
    private void createSpecailItemData(List<FavoriteBrandSpecailBean>beans,FavoriteBrandsBean.SaleSpecialBean saleData,boolean sale){
        List<ForegroundItemBean> specails = saleData.getSpecials();
        if (specails == null || specails.isEmpty()) {
            return;
        }
        FavoriteBrandSpecailBean titleData = new FavoriteBrandSpecailBean();
        titleData.setTitleIcon(saleData.getIcon());
        titleData.setFavTitle(saleData.getTitle());
        titleData.setViewType(FavBrandsRecycleAdapter.FavoriteType.TITLE.getValue());
        if(sale){
            titleData.setSpecialType(SpecialType.SALE.getValue());
        }else {
            titleData.setSpecialType(SpecialType.PRE_SALE.getValue());
        }
        beans.add(titleData);
        // index starts at 1 so it equals size on the final item, which alone gets
        // setLastPosition(true); for 3 items only the third is marked.
        int index = 1;
        int size = specails.size();
        for (ForegroundItemBean item : specails) {
            FavoriteBrandSpecailBean specailData = new FavoriteBrandSpecailBean();
            specailData.setViewType(FavBrandsRecycleAdapter.FavoriteType.SPECIAL.getValue());
            if (size == index) {
                specailData.setLastPosition(true);
            }
            index++;
            if(sale){
                specailData.setSpecialType(SpecialType.SALE.getValue());
            }else {
                specailData.setSpecialType(SpecialType.PRE_SALE.getValue());
            }
            specailData.setSpecialId(item.getSpecialId());
            specailData.setBrandId(item.getBrandId());
            specailData.setFlashDown(item.getFlashDown());
            specailData.setImageUrl(item.getImgUrl());
            specailData.setSaleTime(item.getSaleTime());
            specailData.setSalePoint(item.getSalePoint());
            specailData.setWh(item.getWh());
            specailData.setCornerIcon(item.getCornerIcon());
            specailData.setTitle(item.getTitle());
            beans.add(specailData);
        }
    }

    /**
     * 获取当前页面code
     */
    @Override
    public String getCurrentPageCode() {
        // Builds the page code as a JSON string with a single "page" entry and clears the params
        // once the string is produced.
        RequestParams requestParams = new RequestParams();
        requestParams.put("page", "07500000000");
        String pageCode = requestParams.formJsonString();
        requestParams.clear();
        return pageCode;
    }
    @Override
    public boolean isPageAspect() {
        return false;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Clearing these views makes late network callbacks stop at the null checks in
        // loadFavoriteBrandListSuccess and the non-refresh onError.
        mRecyclerView = null;
        mRefreshLayout = null;
        mLogingLayout = null;
    }

}
