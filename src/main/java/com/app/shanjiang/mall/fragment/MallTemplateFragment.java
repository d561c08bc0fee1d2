/*
 * Builds the mall home page for one audience setting. It requests the page data for the chosen sex
 * and flattens the response into one ordered list of typed rows (section headers, brands, template
 * groups, recommended goods) for MallRecycleAdapter, with the banner gallery as a header view. The
 * first successful response creates the adapter and banner; later pull-to-refresh responses
 * replace their data in place. Scrolling slides floating buttons in and out and, inside the
 * recommended goods, shows an index and total counter. Clicks first record an analytics page code
 * from fields the click sets, then run PageAspect hooks and open the target screen.
 */
package com.app.shanjiang.mall.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.AnalysisManager;
import com.galnovel.statistics.aop.aspect.PageAspect;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.goods.model.GroupListSuccessBean;
import com.app.shanjiang.goods.model.MarqueeGroupModel;
import com.app.shanjiang.goods.viewmodel.FavorViewModel;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.FavorActivity;
import com.app.shanjiang.main.JuZanFragment;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.SpecialGoodsActivity;
import com.app.shanjiang.main.frame.LazyFragment;
import com.app.shanjiang.mall.adapter.MallBannerAdapter;
import com.app.shanjiang.mall.adapter.MallRecycleAdapter;
import com.app.shanjiang.mall.model.MallBannerBean;
import com.app.shanjiang.mall.model.MallBrandBean;
import com.app.shanjiang.mall.model.MallBrandItemBean;
import com.app.shanjiang.mall.model.MallTemplateBean;
import com.app.shanjiang.mall.model.MallTemplateDataBean;
import com.app.shanjiang.mall.model.MallTemplateItemBean;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.BGASDJJRefreshViewHolder;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.ui.FlowIndicator;
import com.app.shanjiang.ui.MyAdGallery;
import com.app.shanjiang.ui.UserDialogFragment;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.StatisticsUtils;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.view.NoAlphaItemAnimator;
import com.app.shanjiang.view.NoticeView;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The fragment is its own refresh delegate and its own brand, goods and template click listener,
 * so the refresh layout and adapter call straight back into the methods below.
 */
public class MallTemplateFragment extends LazyFragment implements View.OnClickListener,BGARefreshLayout.BGARefreshLayoutDelegate,MallRecycleAdapter.OnBrandViewItemClickListener
                                             ,MallRecycleAdapter.OnGoodsViewItemClickListener,MallRecycleAdapter.OnTemplateViewItemClickListener
{
    private RecyclerView mRecyclerView;
    /**
     * Default banner height as a fraction of screen width, used when the response has no ratio: on
     * a 1080 px wide screen the banner is (int)(1080 * 0.375) = 405 px tall.
     */
    public static final float BANNER_RADIO = 0.375f;
    /**
     * Request code passed to LoginHolder when the favourites button needs a login;
     * onActivityResult matches the same value to open favourites after a successful login.
     */
    public static final int LIKE = 104;
    private BGARefreshLayout mRefreshLayout;
    private UserDialogFragment.Sex sex;

    /**
     * Read from the arguments in onCreate; when true, lazyLoad() waits until the view is prepared
     * and visible and loads only while no adapter exists.
     */
    private boolean lazyLoad;
    /**
     * Set just before the first lazyLoad() call in onCreateView, so the lazy guard passes only
     * once the content view exists.
     */
    private boolean isPrepared;
    /**
     * Becomes true once the first data request has been issued; until then a user change only
     * updates uid and does not start a refresh.
     */
    private boolean initLoadData;

    private View mContentView;

    /**
     * Whether the floating buttons are currently slid in; the scroll listener animates them only
     * when this flag flips, not on every scroll event.
     */
    private boolean itemLoad;            //item是否加载

    /**
     * Fixed at 3000 ms in the constructor; the banner gallery gets the full value and each
     * floating-button animation uses 3000 / 15 = 200 ms.
     */
    private final int DEFAULT_ANIMATION_DURATION;

    private View likeBtn;                //我喜欢的

    private View listTopBtn;             //上拉按钮

    private View indexRelayBtn;          //跳转楼层位置

    private MallRecycleAdapter adapter;

    private MallBannerAdapter bannerAdapter;
    private FlowIndicator mallIndicator;
    private MyAdGallery bannerGallery;
    private CustomClipLoading mLogingLayout;

    private TextView gsIndexTextTv;

    private TextView gsTotalTextTv;

    /**
     * Starts empty, so the first changedUserRefreshData call with any non-empty stored id counts
     * as a user change.
     */
    private String uid= "";                //用户ID

    /**
     * Two row indexes written by transformationData on every parse: index 0 is the last row before
     * the lower brand section, index 1 is two before the first recommended goods row. The same
     * array object is handed to the adapter.
     */
    private int[] startEnd = new int[2];

    private NoticeView mNoticeView;
    /**
     * Last notice items fetched; the notice view pulls them through
     * NoticeListener.notifyDataSetChanged.
     */
    private List<MarqueeGroupModel> newNoticeData;
    /**
     * True after the last notice request succeeded and false after an error; extractData refetches
     * only while it is true.
     */
    private boolean webEnable = false;
    public MallTemplateFragment() {
        DEFAULT_ANIMATION_DURATION = 3000;
        itemLoad = false;
        webEnable = false;
    }


    /**
     * Stores the sex id and lazy flag as fragment arguments so onCreate can rebuild them; sex must
     * not be null here because getId() is called on it.
     */
    public static MallTemplateFragment newInstance(UserDialogFragment.Sex sex,boolean lazyLoad) {
        MallTemplateFragment fragment = new MallTemplateFragment();
        Bundle args = new Bundle();
        args.putString("sex",sex.getId());
        args.putBoolean("lazyLoad",lazyLoad);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Used when no sex argument exists, which selects Sex.ALL in the switch below.
        String sex = "2";
        if (bundle != null) {
            if (bundle.containsKey("sex")) {
                sex = getArguments().getString("sex");
            }
            if (bundle.containsKey("lazyLoad")){
                this.lazyLoad = getArguments().getBoolean("lazyLoad");
            }
        }
        // An id other than "0", "1" or "2" leaves this.sex null; loadMallSexTypeData then requests
        // with Sex.ALL, while pageData and the adapter still receive null.
        switch (sex){
            case "0":
                this.sex = UserDialogFragment.Sex.MAN;
                break;
            case "1":
                this.sex = UserDialogFragment.Sex.WOMAN;
                break;
            case "2":
                this.sex = UserDialogFragment.Sex.ALL;
                break;
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept across view recreation. On reuse it is detached from its old
        // parent. initView and lazyLoad run only on the first inflate.
        if (mContentView != null) {
            if (mContentView.getParent() != null) {
                ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            }
        }else{
            // Must be set before lazyLoad() below, otherwise the lazy guard returns at once and
            // the first load never starts from here.
            isPrepared = true;
            mContentView = inflater.inflate(R.layout.mall_template_view, container, false);
            initView();
            lazyLoad();
        }
        return mContentView;
    }



    /**
     * Binds the loading view, notice view, refresh layout and recycler, then starts the
     * floating-button setup and the notice request; runs once per inflated content view.
     */
    private void initView() {
        mLogingLayout = (CustomClipLoading) mContentView.findViewById(R.id.loading);
        mNoticeView = (NoticeView)mContentView.findViewById(R.id.homeNoticeView);
        mNoticeView.setNotify(new NoticeListener());
        mRefreshLayout = (BGARefreshLayout) mContentView.findViewById(R.id.swipe_refresh_Layout);
        mRefreshLayout.setDelegate(this);
        BGASDJJRefreshViewHolder refreshViewHolder = new BGASDJJRefreshViewHolder(getContext(), false);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setEnabled(true);
        mRecyclerView = (RecyclerView) mContentView.findViewById(R.id.mall_recyler);
        // A four-span vertical grid; how many spans each row type takes is up to the adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),4,GridLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        NoAlphaItemAnimator animator = new NoAlphaItemAnimator();
        mRecyclerView.setItemAnimator(animator);
        // MallScrollListener reads the layout manager in its field initializer, so it has to be
        // created after setLayoutManager above.
        mRecyclerView.addOnScrollListener(new MallScrollListener());

        initFloatActionView();
        // true lets the first notice response go straight into the notice view; later refetches
        // pass false.
        loadNewsStockInfo(true);
    }
    /**
     *   底部浮动按钮
     */
    private void initFloatActionView() {
        likeBtn = mContentView.findViewById(R.id.like_btn);
        listTopBtn = mContentView.findViewById(R.id.list_top_btn);
        indexRelayBtn = mContentView.findViewById(R.id.gs_gridview_index_relay);
        // startFobAction reads getTop and getHeight, which are 0 before the first layout pass, so
        // it runs 200 ms after setup instead of immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startFobAction();
            }
        },200);


        gsIndexTextTv = (TextView) mContentView.findViewById(R.id.gs_gridview_index_text);
        gsTotalTextTv = (TextView) mContentView.findViewById(R.id.gs_gridview_total_text);

        likeBtn.setOnClickListener(this);
        listTopBtn.setOnClickListener(this);
    }


    /**
     * Parks the buttons at their hidden offsets. Example: with list_top_acion at top 0, a 100 px
     * button and 20 px bottom margin, likeBtn is shifted by 0 and listTopBtn and indexRelayBtn by
     * 0 + (100 + 20) * 2 = 240 px.
     */
    private void startFobAction() {
        View viewTop = mContentView.findViewById(R.id.list_top_acion);
        int startTop = viewTop.getTop();
        int btnHeight = listTopBtn.getHeight();
        int marginBottom = getMarginBottom(listTopBtn);
        ViewHelper.setTranslationY(likeBtn,startTop);
        ViewHelper.setTranslationY(listTopBtn,startTop+(btnHeight+marginBottom)*2);
        ViewHelper.setTranslationY(indexRelayBtn,startTop+(btnHeight+marginBottom)*2);
    }



    /**
     * Returns 0 when the view's layout params carry no margins, so the offset is just the view
     * height.
     */
    private int getMarginBottom(View view) {
        int marginBottom = 0;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginBottom = ((ViewGroup.MarginLayoutParams)layoutParams).bottomMargin;
        }
        return marginBottom;
    }

    /**
     * Slides listTopBtn to 0 when entering or down by its height plus bottom margin when leaving,
     * e.g. 100 + 20 = 120 px, over 3000 / 15 = 200 ms.
     */
    private void listNumber(boolean enter,View listTopBtn) {
        int translation = enter ? 0 : listTopBtn.getHeight() + getMarginBottom(listTopBtn);
        ViewPropertyAnimator.animate(listTopBtn).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(DEFAULT_ANIMATION_DURATION/15).translationY(translation);
    }

    /**
     * Same slide applied to indexRelayBtn, but the offset is measured from listTopBtn's height and
     * margin.
     */
    private void listNumber(boolean enter,View indexRelayBtn,View listTopBtn) {
        int translation = enter ? 0 : listTopBtn.getHeight() + getMarginBottom(listTopBtn);
        ViewPropertyAnimator.animate(indexRelayBtn).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(DEFAULT_ANIMATION_DURATION/15).translationY(translation);
    }


    /**
     * Slides likeBtn in to 0 or out by toBeHidden's height plus bottom margin; the scroll listener
     * passes listTopBtn as that view.
     */
    private void myLike(boolean enter,View likeBtn,View toBeHidden) {
        int translation = enter ? 0 : toBeHidden.getHeight() + getMarginBottom(toBeHidden);
        ViewPropertyAnimator.animate(likeBtn).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(DEFAULT_ANIMATION_DURATION/15).translationY(translation);
    }

    /**
     * Compares the stored user id with uid and, on a change, records the new id and starts a
     * pull-to-refresh, which calls loadMallSexTypeData(true). Example: uid "" and stored id "123"
     * gives a refresh only if the first load has already been issued.
     */
    public void changedUserRefreshData() {
        try {
            String user_id = SharedSetting.getUser_id(getActivity(), "");
            if (!user_id.equals(uid)) {
                uid = user_id;
                if (!initLoadData){
                    return;
                }
                mRefreshLayout.beginRefreshing();
            }
        }catch (Exception e){
            // Any exception from reading the stored id or starting the refresh is logged and not
            // rethrown.
            Logger.e("getSharedPreferences(java.lang.String, int)' on a null object reference",e);
        }
    }

    /**
     * With lazy loading on, the call returns until the view is prepared and the page is visible,
     * and returns again once an adapter exists. With lazy loading off no check applies, so every
     * call issues a non-refresh request.
     */
    @Override
    protected void lazyLoad() {
        if (lazyLoad){
            if (!isPrepared || !isVisible || adapter != null) {
                return;
            }
        }

        loadMallSexTypeData(false);
        initLoadData = true;
    }

    /**
     * Sends the home request for the current sex and routes the reply into the adapter and banner;
     * isRefresh decides both the loading view shown and whether an existing adapter takes the new
     * rows.
     */
    private void loadMallSexTypeData(boolean isRefresh) {
        HashMap<String, String> params = new HashMap<>();
        UserDialogFragment.Sex requestSex = sex;
        // A missing sex or sex id falls back to Sex.ALL for the request only; this.sex itself is
        // not changed.
        if (this.sex == null || this.sex.getId() == null) {
            requestSex = UserDialogFragment.Sex.ALL;
        }
        params.put("sex", requestSex.getId());
        RxHttpUtils.createApi(ApiService.class)
                .getMallHome(params)
                .compose(CommonTransformer.<MallTemplateBean>switchSchedulers())
                .subscribe(new CommonObserver<MallTemplateBean>(getActivity(),isRefresh ? null: mLogingLayout) {
                    @Override
                    protected void onSuccess(MallTemplateBean mallTemplateBean) {
                        handleMallHome(mallTemplateBean);
                    }


                    // The first reply with a parsed row list builds the adapter, banner header and
                    // listeners; a later reply changes rows and banners only when it came from a
                    // refresh. A null bean does nothing, so the refresh indicator stays until
                    // onError or another reply.
                    protected void handleMallHome(MallTemplateBean bean){
                        if (bean != null){
                            List<MallTemplateDataBean> templateDataBeen = transformationData(bean);
                            if (templateDataBeen != null){
                                if (adapter == null) {
                                    adapter = new MallRecycleAdapter(getActivity(),startEnd,templateDataBeen,sex);
                                    List<MallBannerBean> banners = bean.getBanners();
                                    if (banners != null && !banners.isEmpty()) {
                                        // The banner header is built only when the first reply has
                                        // banners; bannerGallery stays null otherwise, and later
                                        // refreshes then skip the banner update in
                                        // bindBannerViewData.
                                        View headView = addHeadBannderView(bean.getBanners(),bean.getBannerRatio());
                                        adapter.addHeaderView(headView);
                                    }
                                    mRecyclerView.setAdapter(adapter);
                                    adapter.setOnBrandItemClickListener(MallTemplateFragment.this);
                                    adapter.setOnGoodsItemClickListener(MallTemplateFragment.this);
                                    adapter.setOnTemplateItemClickListener(MallTemplateFragment.this);
                                    mLogingLayout.loadingCompleted();
                                } else {
                                    // A non-refresh reply after the adapter exists leaves rows
                                    // untouched and only ends any running refresh below.
                                    if (isRefresh) {
                                        adapter.setDatas(templateDataBeen);
                                        bindBannerViewData(bean.getBanners(),bannerGallery);
                                    }
                                }

                                if (mRefreshLayout != null) {
                                    mRefreshLayout.endRefreshing();
                                }
                            }
                        }
                    }

                    // On failure the refresh indicator and the loading view are both closed, so
                    // neither stays on screen waiting for data.
                    @Override
                    protected void onError(String errorMsg) {
                        super.onError(errorMsg);
                        if (mRefreshLayout != null) {
                            mRefreshLayout.endRefreshing();
                        }
                        if (mLogingLayout != null){
                            mLogingLayout.loadingCompleted();
                        }
                    }
                });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadMallSexTypeData(true);
    }

    /**
     * Returning false tells BGARefreshLayout there is nothing to load more; the page is one
     * request with no paging.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {



        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mNoticeView != null){
            // The notice marquee runs only while the fragment is resumed; onPause pauses it again.
            mNoticeView.start();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mNoticeView != null){
            mNoticeView.pause();
        }
    }

    /**
     * The adapter's countdown and the banner's timer run until stopped, so they stop with the
     * page.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.stopTime();
        }
        if (bannerGallery != null) {
            bannerGallery.stopTimer();
        }
    }

    /**
     * Pages loaded lazily return false here; non-lazy pages return true.
     */
    @Override
    public boolean isPageAspect() {
        return !lazyLoad;
    }

    /**
     * Builds the analytics page code as a JSON string, but only for Sex.MAN; every other sex gets
     * "". The first set source wins: a clicked template, then a clicked banner, then a brand row
     * id, then a goods row id, else a default code. The source used is cleared, so the next call
     * falls back to later sources or the default.
     */
    @Override
    public String getCurrentPageCode() {

        if (sex != UserDialogFragment.Sex.MAN){
            return "";
        }
        RequestParams params = new RequestParams();
        if (analysisTemplateBean != null){
            // The template bean supplies the page, content id and position; it is set by
            // onTemplateItemClick just before this is read.
            params.put("page",analysisTemplateBean.getEventCode());
            params.put("content_id",analysisTemplateBean.getContentCode());
            params.put("position",analysisTemplateBean.getIndex());
            analysisTemplateBean = null;
        } else if (analysisBannerbean != null){
            params.put("page","02000200100");
            params.put("content_id",analysisBannerbean.getBannerId());
            analysisBannerbean = null;
        } else if (R.id.brand_item_layout == analysisViewId){
            params.put("page","02000200200");
            analysisViewId = 0;
        } else if (R.id.goods_view_layout == analysisViewId){
            params.put("page","02000200300");
            analysisViewId = 0;
        } else {
            params.put("page","02000200000");
        }
        // The params are serialized before clear() empties them, so the returned string keeps the
        // values.
        String pageCode = params.formJsonString();
        params.clear();
        return pageCode;
    }

    //底部浮动按钮监听
    @Override
    public void onClick(final View v) {
        switch(v.getId()) {
            case R.id.like_btn://我喜欢的
                // When logged out, LoginHolder starts login with request code LIKE and opens
                // favourites from its success callback; when logged in, favourites open at once.
                if (!Util.getLoginStatus(getContext())){
                    LoginHolder.newInstance(MallTemplateFragment.this, new LoginHolder.LoginCallBackListener() {
                        @Override
                        public void onLoginSuccess() {
                            startFavActivity();
                        }
                    }).startLoginActivity(LIKE);
                } else {
                    startFavActivity();
                }
                break;
            case R.id.list_top_btn://页面置顶

                break;
            default:
                return;
        }
        mRecyclerView.scrollToPosition(0);
    }


    /**
     * Opens FavorActivity for favourite goods. The join point built from favorJoinPoint is passed
     * to both PageAspect start-activity hooks before startActivity runs.
     */
    private void startFavActivity() {
        Intent intent = new Intent(getActivity(), FavorActivity.class);
        intent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.FAVOR_GOODS);
        FragmentActivity activity = this.getActivity();
        JoinPoint joinPoint = Factory.makeJP(favorJoinPoint, this, activity, intent);
        PageAspect.aspectOf().onStartActivityJoinPoint(joinPoint);
        PageAspect.aspectOf().onContextStartActivityJoinPoint(joinPoint);
        activity.startActivity(intent);
    }

    /**
     * Static join point descriptions, one per screen this fragment opens; each click handler pairs
     * its intent with one of them when calling PageAspect.
     */
    private static JoinPoint.StaticPart favorJoinPoint;
    private static JoinPoint.StaticPart juZanJoinPoint;
    private static JoinPoint.StaticPart specialBrandJoinPoint;
    private static JoinPoint.StaticPart goodsDetailJoinPoint;
    /**
     * Creates each static part as a method-call signature for startActivity(Intent), declared on
     * FragmentActivity for favourites and on this fragment for the other three.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MallTemplateFragment.java", MallTemplateFragment.class);
        favorJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "startActivity", "android.support.v4.app.FragmentActivity", "android.content.Intent", "intent", "", "void"), 465);
        juZanJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "startActivity", "com.app.shanjiang.mall.fragment.MallTemplateFragment", "android.content.Intent", "intent", "", "void"), 476);
        specialBrandJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "startActivity", "com.app.shanjiang.mall.fragment.MallTemplateFragment", "android.content.Intent", "intent", "", "void"), 485);
        goodsDetailJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "startActivity", "com.app.shanjiang.mall.fragment.MallTemplateFragment", "android.content.Intent", "intent", "", "void"), 499);
    }
    static {
        // Runs when the class loads, so the join point parts exist before any click handler builds
        // a JoinPoint from them.
        initJoinPoints();
    }

    /**
     * Records the clicked view id for analytics, then opens either the brand list (for a "more"
     * row) or the brand's goods page. A null bean does nothing.
     */
    @Override
    public void onBrandItemClick(View view, MallTemplateDataBean bean) {
        if (bean != null){
            setResetPageCode(view);
            // A "more" row opens JuZanFragment with the likeBrand flag; otherwise
            // SpecialGoodsActivity gets the brand id, name and down flag, with
            // FLAG_ACTIVITY_SINGLE_TOP so an instance already at the top is reused.
            if (bean.isMore()){
                Intent intent = new Intent(getContext(),JuZanFragment.class);
                intent.putExtra("likeBrand",bean.isLikeBrand());
                //start your activity
                JoinPoint joinPoint = Factory.makeJP(juZanJoinPoint, this, this,intent);
                PageAspect.aspectOf().onContextStartFragmentJoinPoint(joinPoint);
                startActivity(intent);
            }else {
                Intent intent = new Intent(getContext(), SpecialGoodsActivity.class);
                intent.putExtra("fromType", "聚赞");
                intent.putExtra("SpecialGoodsActivity_isBrand", true);
                intent.putExtra("isDown", bean.isDown());
                intent.putExtra("SpecialGoodsActivity_gsId", bean.getBrandId());
                intent.putExtra("SpecialGoodsActivity_title", bean.getBrandName());
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                //start your activity
                JoinPoint joinPoint = Factory.makeJP(specialBrandJoinPoint, this, this,intent);
                PageAspect.aspectOf().onContextStartFragmentJoinPoint(joinPoint);
                startActivity(intent);
            }
        }
    }

    /**
     * Records the clicked view id, then opens GoodsDetailActivity with the goods id as a string
     * and FLAG_ACTIVITY_SINGLE_TOP; a null bean does nothing.
     */
    @Override
    public void onGoodsItemClick(View view, MallTemplateDataBean bean) {
        if (bean != null){
            setResetPageCode(view);
            Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
            intent.putExtra("fromPage", "商城首页");
            intent.putExtra("GoodsDetailActivity_gsId", String.valueOf(bean.getGoodsId()));
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            JoinPoint joinPoint = Factory.makeJP(goodsDetailJoinPoint, this, this,intent);
            PageAspect.aspectOf().onContextStartFragmentJoinPoint(joinPoint);
            startActivity(intent);
        }
    }

    /**
     * Click sources read once by getCurrentPageCode: a click sets one of these before the page
     * code is taken, and getCurrentPageCode resets the one it uses.
     */
    private int analysisViewId;
    private MallTemplateItemBean analysisTemplateBean;
    private MallBannerBean analysisBannerbean;
    /**
     * The view id is stored first because getCurrentPageCode reads it; then the pending page
     * action is sent and the new page code becomes the last page code. A null view keeps the
     * previous analysisViewId.
     */
    private void setResetPageCode(View view){
        if (view != null){
            analysisViewId = view.getId();
        }
        AnalysisManager.requestPageActionHttp();
        AnalysisManager.setLastPageCode(getCurrentPageCode());
    }

    private void setResetPageCode(){
        setResetPageCode(null);
    }

    /**
     *
     * item模板点击响应事件
     */
    @Override
    public void onTemplateItemClick(View view, MallTemplateItemBean bean) {
        // The bean is stored before setResetPageCode so the page code reports this template, then
        // CommJumpPage navigates using data from pageData.
        if (bean != null) {
            analysisTemplateBean = bean;
            setResetPageCode();
            CommJumpPage.JumpTo(getContext(), pageData(bean, JumpPageData.FromType.MALL,sex), null);
        }
    }


    /**
     * Builds navigation data from a template item. From the mall, type "6" marks a mall category
     * with its template id and sex. A sex other than ALL with a non-empty id is also passed on.
     * From the trend page the sex is cleared. The type must be numeric because it is parsed with
     * Integer.parseInt.
     */
    public static JumpPageData pageData(MallTemplateItemBean bean, JumpPageData.FromType fromLocal,UserDialogFragment.Sex sex) {
        JumpPageData data = new JumpPageData();
        boolean mall = fromLocal == JumpPageData.FromType.MALL;
        boolean trend = fromLocal == JumpPageData.FromType.TREND;
        if (mall) {
            if (bean.getType().equals("6")){
                data.setMallCat(true);
                data.setTemplateId(bean.getTplItemId());
                if (sex != null){
                    data.setSex(sex.getId());
                }
            }
            // Example: Sex.MAN on a type "1" item still sets the sex here, while Sex.ALL leaves it
            // unset unless the type "6" branch above already set it.
            if (isSexLikeCats(sex)){
                data.setSex(sex.getId());
            }
        }
        // For the trend source the sex is cleared even when set earlier, so trend jumps never
        // carry a sex.
        if (trend){
            if (bean.getType().equals("6")){
                data.setTemplateId(bean.getTplItemId());
            }
            data.setSex(null);
        }
        data.setFromType(fromLocal);
        data.setLinkId(bean.getLink());
        data.setType(Integer.parseInt(bean.getType()));
        data.setName(bean.getName());
        data.setImgUrl(bean.getImgUrl());
        data.setEventCode(bean.getEventCode());
        return data;
    }

    /**
     * Converts a banner into navigation data; its event code becomes a page code formatted from
     * the event code and banner id, set only when the event code is not empty.
     */
    public static JumpPageData pageMallBannerData(MallBannerBean bean, JumpPageData.FromType type){
        JumpPageData data = new JumpPageData();
        data.setLinkId(bean.getLink());
        data.setFromType(type);
        // banner types 4, 5 and 6 map to jump page types 5, 4 and 8
        if (4 == bean.getType()) {
            data.setType(5);
        } else if (5 == bean.getType()) {
            data.setType(4);
        } else if (6 == bean.getType()){
            data.setType(8);
        }else {
            // Any other banner type is passed through unchanged, e.g. banner type 3 becomes jump
            // type 3.
            data.setType(bean.getType());
        }
        if (!StringUtils.isEmpty(bean.getEventCode())) {
            String pagecode = String.format(MainApp.getAppInstance().getString(R.string.pagecode_format), bean.getEventCode(), bean.getBannerId());
            data.setEventCode(pagecode);
        }
        return data;
    }


    /**
     * True only for a non-null sex with a non-empty id that differs from Sex.ALL's id; used to
     * decide whether a mall jump carries the sex.
     */
    private static boolean isSexLikeCats(UserDialogFragment.Sex sex){
        if (sex == null){
            return false;
        }
        if (Util.isEmpty(sex.getId())){
            return false;
        }
        if (UserDialogFragment.Sex.ALL.getId().equals(sex.getId())){
            return false;
        }
        return true;
    }


    /**
     * Inflates the banner header at full width. The height is screen width times BANNER_RADIO, or,
     * when a ratio is given, screen width times its second part over its first. The indicator is
     * sized to the banner count and the gallery is filled through bindBannerViewData.
     */
    private View addHeadBannderView(List<MallBannerBean> banners, String bannerRatio) {
        int height = (int) (MainApp.getAppInstance().getScreenWidth() * BANNER_RADIO);
        View bannerView = View.inflate(getContext(), R.layout.mall_banner, null);
        // The ratio is expected as "width:height" with two parseable numbers, e.g. "2:1" on a 1080
        // px screen gives (int)(1080 * 0.5) = 540 px. A string without ":" or with non-numeric
        // parts throws.
        if (!Util.isEmpty(bannerRatio)){
            String[] split = bannerRatio.split(":");
            float p1 = Float.parseFloat(split[0]);
            float p2 = Float.parseFloat(split[1]);
            float bh = (p2 / p1);
            height = (int)(MainApp.getAppInstance().getScreenWidth() * bh);
        }
        bannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        mallIndicator = (FlowIndicator) bannerView.findViewById(R.id.mall_indicator);
        bannerGallery = (MyAdGallery) bannerView.findViewById(R.id.mall_banner);
        int bannerCount = banners.size();
        mallIndicator.setCount(bannerCount);
        mallIndicator.setDrawHuan();
        // A single banner hides the indicator, since there is nothing to page between.
        mallIndicator.setVisibility(bannerCount <= 1 ? View.GONE : View.VISIBLE);
        // The gallery gets the 3000 ms duration and the banner count.
        bannerGallery.setScrollProp(DEFAULT_ANIMATION_DURATION,bannerCount);
        bindBannerViewData(banners,bannerGallery);
        return bannerView;
    }

    /**
     * On the first call it creates the banner adapter, starts the gallery timer and wires the
     * select and click listeners. Later calls swap the adapter's list and notify it. Null or empty
     * banners, or a missing gallery, change nothing.
     */
    private void bindBannerViewData(List<MallBannerBean> banners,MyAdGallery bannerGallery) {
        if (banners != null && !banners.isEmpty() && bannerGallery != null) {
            if (bannerAdapter == null){
                bannerAdapter = new MallBannerAdapter(getContext(),banners);
                bannerGallery.setAdapter(bannerAdapter);
                bannerGallery.startTimer();
                bannerGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The gallery position is converted through the adapter's getPosition
                        // before selecting the indicator dot.
                        mallIndicator.setSeletion(bannerAdapter.getPosition(position));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                bannerGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                       MallBannerBean bannerBean = (MallBannerBean) parent.getAdapter().getItem(position);
                        // The banner bean is assigned before the page code is taken, so this
                        // click reports the banner.
                        analysisBannerbean = bannerBean;
                        setResetPageCode(view);
                        CommJumpPage.JumpTo(getContext(),pageMallBannerData(bannerBean, JumpPageData.FromType.MALL),null);
                        StatisticsUtils.newInstance(getContext()).mallBrannerLog(bannerBean.getBannerId());
                    }
                });

            }else {
                // Listeners and timer from the first call keep working; only the data behind the
                // existing adapter changes.
                bannerAdapter.setListData(banners);
                bannerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Fetches notice items. isShowNotice true puts them straight into the notice view; false only
     * stores them for NoticeListener.notifyDataSetChanged to push later.
     */
    private void loadNewsStockInfo(boolean isShowNotice){
        RxHttpUtils.createApi(ApiService.class)
                .getUserStockInfo()
                .compose(CommonTransformer.<GroupListSuccessBean>switchSchedulers())
                .subscribe(new CommonObserver<GroupListSuccessBean>(getActivity()) {
                    @Override
                    protected void onSuccess(GroupListSuccessBean groupListSuccessBean) {
                        handleStockInfo(groupListSuccessBean);
                    }

                    protected void handleStockInfo(GroupListSuccessBean bean){
                        // Only a reply that reports success enables later refetches and replaces
                        // the stored items.
                        if (bean != null && bean.success()){
                            webEnable = true;
                            newNoticeData = bean.getItems();
                            if (newNoticeData != null && isShowNotice) mNoticeView.setNoticeList(newNoticeData);
                        }
                    }

                    @Override
                    public void doOnError(String errorMsg) {
                        super.doOnError(errorMsg);
                        // After an error extractData stops refetching until a later request
                        // succeeds.
                        webEnable = false;
                    }
                });
    }

    /**
     * Shows "index/total" while the last visible row is a recommended goods row, and the
     * back-to-top button otherwise. A position of 0 or less changes nothing.
     */
    private void updateGoodsPostionValue(int lastCompletelyVisiblevItem) {
        if (lastCompletelyVisiblevItem <= 0){
            return;
        }
        // The row is read one before the adapter position, and the index counts from the first
        // goods row. Example: goods rows with position 10 and last visible position 12 read row 11
        // and show 12 - 10 = 2 out of the goods total.
        MallTemplateDataBean mallItemData = adapter.getItem(lastCompletelyVisiblevItem - 1);
        if (mallItemData != null){
            // type 4: recommended goods item
            if (4 == mallItemData.getType()){
                int goodsIndex = lastCompletelyVisiblevItem - mallItemData.getPosition();
                gsIndexTextTv.setText(String.valueOf(goodsIndex));
                gsTotalTextTv.setText(String.valueOf(mallItemData.getGoodsTotal()));

                indexRelayBtn.setVisibility(View.VISIBLE);
                listTopBtn.setVisibility(View.GONE);
            }else {
                indexRelayBtn.setVisibility(View.GONE);
                listTopBtn.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Drives the floating buttons from scrolling: slides them in or out when the last visible
     * position crosses 15, and updates the goods counter on every scroll event.
     */
    private class MallScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Taken once when the listener is built; it stays tied to the grid layout manager set in
         * initView.
         */
        GridLayoutManager layoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
        MallScrollListener(){
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // When scrolling stops the counter hides and the back-to-top button returns, until the
            // next scroll event shows the counter again.
            if (newState == RecyclerView.SCROLL_STATE_IDLE){
                indexRelayBtn.setVisibility(View.GONE);
                listTopBtn.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int lastItemPosition = layoutManager.findLastVisibleItemPosition();
            // Example: last visible position 16 slides the buttons in once; scrolling back to 15
            // or less slides them out once. itemLoad keeps repeated events from restarting the
            // animations.
            if (lastItemPosition > 15){
                if (!itemLoad){
                    itemLoad = true;
                    myLike(itemLoad,likeBtn,listTopBtn);
                    listNumber(itemLoad,listTopBtn);
                    listNumber(itemLoad,indexRelayBtn,listTopBtn);
                }
            }else {
                if (itemLoad){
                    itemLoad = false;
                    myLike(itemLoad,likeBtn,listTopBtn);
                    listNumber(itemLoad,listTopBtn);
                    listNumber(itemLoad,indexRelayBtn,listTopBtn);
                }
            }
            // Runs on every scroll event, after any slide, so the counter follows the last visible
            // row.
            updateGoodsPostionValue(lastItemPosition);
        }




    }

    /**
     * Callbacks from the notice view: one pushes the stored items into it, the other asks for a
     * new fetch.
     */
    private class NoticeListener implements NoticeView.Notify{

        @Override
        public void notifyDataSetChanged() {
            // Null or empty stored items leave the notice view's current list as it is.
            if (newNoticeData != null && !newNoticeData.isEmpty()){
                mNoticeView.setUpdateList(newNoticeData);
            }
        }

        @Override
        public void extractData() {
            // Refetches only after a successful fetch, and with false so the result is stored and
            // not shown at once.
            if (webEnable){
                loadNewsStockInfo(false);
            }
        }
    }

    /**
     * A response handler for the home request that carries its own refresh flag and applies
     * replies the same way as the observer in loadMallSexTypeData.
     */
    private class MallHomeResponseHandler extends FastJsonHttpResponseHandler<MallTemplateBean>{

        public boolean isRefresh = false;

        public MallHomeResponseHandler(Context context, Class<MallTemplateBean> mallTemplateBeanClass,boolean isRefresh) {
            super(context, mallTemplateBeanClass);
            this.isRefresh = isRefresh;
        }

        public MallHomeResponseHandler(Context context, Class<MallTemplateBean> mallTemplateBeanClass, boolean isRefresh, View view) {
            super(context, mallTemplateBeanClass, view);
            this.isRefresh = isRefresh;
        }

        /**
         * A failure click retries the home request as a first load, with the loading view.
         */
        @Override
        public void onFailureClick() {
            loadMallSexTypeData(false);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, MallTemplateBean response){
            handleMallTemplate(statusCode,headers,response);
        }

        /**
         * Same flow as handleMallHome: the first parsed reply builds adapter, banner and
         * listeners, later replies update only when isRefresh, and a null bean does nothing.
         */
        public void handleMallTemplate(int statusCode,Header[] headers, MallTemplateBean bean){
            if (bean != null){
                List<MallTemplateDataBean> templateDataBeen = transformationData(bean);
                if (templateDataBeen != null){
                    if (adapter == null) {
                        adapter = new MallRecycleAdapter(getActivity(),startEnd,templateDataBeen,sex);
                        List<MallBannerBean> banners = bean.getBanners();
                        if (banners != null && !banners.isEmpty()) {
                            View headView = addHeadBannderView(bean.getBanners(),bean.getBannerRatio());
                            adapter.addHeaderView(headView);
                        }
                        mRecyclerView.setAdapter(adapter);
                        adapter.setOnBrandItemClickListener(MallTemplateFragment.this);
                        adapter.setOnGoodsItemClickListener(MallTemplateFragment.this);
                        adapter.setOnTemplateItemClickListener(MallTemplateFragment.this);
                        mLogingLayout.loadingCompleted();
                    } else {
                        if (isRefresh) {
                            adapter.setDatas(templateDataBeen);
                            bindBannerViewData(bean.getBanners(),bannerGallery);
                        }
                    }

                    if (mRefreshLayout != null) {
                        mRefreshLayout.endRefreshing();
                    }
                }
            }
        }


        /**
         * After the parent handler runs, the refresh indicator and loading view are closed.
         */
        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            super.onFailure(statusCode, headers, responseString, throwable);
            if (mRefreshLayout != null) {
                mRefreshLayout.endRefreshing();
            }
            if (mLogingLayout != null){
                mLogingLayout.loadingCompleted();
            }
        }
    }

    /**
     * Flattens a reply into rows in this order: upper brand header and brands, template groups,
     * lower brand header and brands, then recommended goods header and goods. It also records the
     * two row indexes in startEnd. Returns null only for a null reply; missing sections just add
     * no rows.
     */
    private List<MallTemplateDataBean> transformationData(MallTemplateBean mMallTemplateBean){
        if (mMallTemplateBean == null){
            return null;
        }

        // Row types used: 1 section header, 2 brand, 3 template group, 4 recommended goods.
        List<MallTemplateDataBean> mallTemplateDataBeanList = new ArrayList<>(0);
        //品牌
        MallBrandBean brandBeen = mMallTemplateBean.getBrands();
        if (brandBeen != null){
            MallTemplateDataBean brandHeaderData = new MallTemplateDataBean();
            brandHeaderData.setHideSeparate(true);
            brandHeaderData.setTitleIcon(brandBeen.getIcon());
            brandHeaderData.setTemplateTitle(brandBeen.getTitle());
            brandHeaderData.setType(1);
            mallTemplateDataBeanList.add(brandHeaderData);
            // Upper brands are flagged as liked brands and not as zan brands.
            createBrandItemData(mallTemplateDataBeanList,brandBeen.getItems(),false,true);
        }

        //item
        List<MallTemplateBean.MallTemplates> templatesList = mMallTemplateBean.getTemplates();
        createTemplateItemData(mallTemplateDataBeanList,templatesList);

        MallBrandBean downBrandsBeen = mMallTemplateBean.getDownBrands();
        // Records the index of the last row so far, or 0 for an empty list. Example: a brand
        // header, 3 brands and 2 template groups make 6 rows, so startEnd[0] = 5.
        startEnd[0] = mallTemplateDataBeanList.size() ==0 ? 0 : mallTemplateDataBeanList.size() -1;
        if (downBrandsBeen != null){
            MallTemplateDataBean downBrandHeaderData = new MallTemplateDataBean();
            downBrandHeaderData.setHideSeparate(true);
            downBrandHeaderData.setTitleIcon(downBrandsBeen.getIcon());
            downBrandHeaderData.setTemplateTitle(downBrandsBeen.getTitle());
            downBrandHeaderData.setType(1);
            mallTemplateDataBeanList.add(downBrandHeaderData);
            // Lower brands are flagged as zan brands and not as liked brands; the header is added
            // even when the brand items are empty.
            createBrandItemData(mallTemplateDataBeanList,downBrandsBeen.getItems(),true,false);
        }

        //推荐商品
        MallTemplateBean.MallGoodsItemBean mGoodsItemBean = mMallTemplateBean.getGoods();
        if (mGoodsItemBean != null){
            // No goods section means startEnd[1] keeps its value from an earlier parse.
            createRecommenGoodsItemData(mallTemplateDataBeanList,mGoodsItemBean);
        }
        return mallTemplateDataBeanList;
    }


    //创建品牌数据
    private void createBrandItemData(List<MallTemplateDataBean> mallTemplateDataBeanList, List<MallBrandItemBean> brandItems,boolean isZanBrand,boolean isLikeBrand) {
        // Adds one type 2 row per brand item, copying its fields and tagging it with the two
        // section flags; null or empty items add nothing.
        if (brandItems != null && !brandItems.isEmpty()){
            for (MallBrandItemBean brandItemBean: brandItems){
                MallTemplateDataBean mallBrandBeen = new MallTemplateDataBean();
                mallBrandBeen.setType(2);
                mallBrandBeen.setBrandId(brandItemBean.getBrandId() );
                mallBrandBeen.setBrandName(brandItemBean.getBrandName() );
                mallBrandBeen.setImageUrl(brandItemBean.getImgUrl() );
                mallBrandBeen.setDown(brandItemBean.isDown());
                mallBrandBeen.setCutPrice(brandItemBean.getCutPrice() );
                mallBrandBeen.setSaleTime(brandItemBean.getSaleTime() );
                mallBrandBeen.setLikeNum(brandItemBean.getLikeNum() );
                mallBrandBeen.setMax(brandItemBean.getMax() );
                mallBrandBeen.setMore(brandItemBean.isMore() );
                //我赞的品牌
                mallBrandBeen.setZanBrand(isZanBrand);
                mallBrandBeen.setLikeBrand(isLikeBrand);
                mallTemplateDataBeanList.add(mallBrandBeen);
            }
        }
    }

    /**
     * Adds one type 3 row per template that has items, carrying the whole item list, its tType and
     * event code; templates without items add no row.
     */
    private void createTemplateItemData(List<MallTemplateDataBean> mallTemplateDataBeanList, List<MallTemplateBean.MallTemplates> templatesList) {
        if (templatesList != null && !templatesList.isEmpty()){
            for (MallTemplateBean.MallTemplates mTemplates : templatesList){
                List<MallTemplateItemBean> templateItems = mTemplates.getItem();
                if (templateItems != null && !templateItems.isEmpty()){
                    MallTemplateDataBean mallTemplateItemData = new MallTemplateDataBean();
                    mallTemplateItemData.setType(3);
                    mallTemplateItemData.setTemplateItem(templateItems);
                    mallTemplateItemData.settType(mTemplates.getTType());
                    mallTemplateItemData.setEventCode(mTemplates.getEventCode());
                    mallTemplateDataBeanList.add(mallTemplateItemData);
                }
            }
        }
    }

    //创建推荐商品组
    private void createRecommenGoodsItemData(List<MallTemplateDataBean> mallTemplateDataBeanList, MallTemplateBean.MallGoodsItemBean mGoodsItemBean) {
        // Adds a goods header and one type 4 row per goods item only when items exist. Each goods
        // row stores the index of the first goods row and the goods count, which
        // updateGoodsPostionValue uses for the counter.
        List<MallTemplateBean.MallGoodsItemBean.MallGoodsBean> items = mGoodsItemBean.getItems();
        MainApp.getAppInstance().getScreenWidth();
        if (items != null && !items.isEmpty()){

            MallTemplateDataBean mTemplateDataBean = new MallTemplateDataBean();
            mTemplateDataBean.setHideSeparate(false);
            mTemplateDataBean.setTitleIcon(mGoodsItemBean.getIcon());
            mTemplateDataBean.setTemplateTitle(mGoodsItemBean.getTitle());
            mTemplateDataBean.setType(1);
            mallTemplateDataBeanList.add(mTemplateDataBean);
            int goodsTotal = items.size();
            int startIndex = mallTemplateDataBeanList.size();
            // Example: with 9 rows before the goods header, the header makes 10, so goods rows
            // start at index 10 and startEnd[1] = 10 - 2 = 8.
            startEnd[1] = startIndex - 2;
            for (MallTemplateBean.MallGoodsItemBean.MallGoodsBean recommentGoodsBean : items){
                MallTemplateDataBean mallTemplateDataBean = new MallTemplateDataBean();
                mallTemplateDataBean.setType(4);
                // Every goods row gets the same start index, so a row's place in the goods list is
                // its index minus this value.
                mallTemplateDataBean.setPosition(startIndex);
                mallTemplateDataBean.setGoodsTotal(goodsTotal);
                // Goods ids must be numeric strings, since Integer.parseInt throws on anything
                // else and stops the parse.
                mallTemplateDataBean.setGoodsId(Integer.parseInt(recommentGoodsBean.getGoodsId()));
                mallTemplateDataBean.setGoodsName(recommentGoodsBean.getGoodsName());
                mallTemplateDataBean.setStocknum(recommentGoodsBean.getStocknum());
                mallTemplateDataBean.setLabel(recommentGoodsBean.getLabel());
                mallTemplateDataBean.setDiscount(recommentGoodsBean.getDiscount());
                mallTemplateDataBean.setSaleType(recommentGoodsBean.getSaleType());
                mallTemplateDataBean.setCrazyPrice(recommentGoodsBean.getCrazyPrice());
                mallTemplateDataBean.setFlashPrice(recommentGoodsBean.getFlashPrice());
                mallTemplateDataBean.setShopPrice(recommentGoodsBean.getShopPrice());
                mallTemplateDataBean.setSaleNum(recommentGoodsBean.getSaleNum());
                mallTemplateDataBean.setSvipPrice(recommentGoodsBean.getSvipPrice());
                mallTemplateDataBean.setImageUrl(recommentGoodsBean.getImgUrl());

                mallTemplateDataBeanList.add(mallTemplateDataBean);
            }
        }
    }

    /**
     * A successful result for the LIKE request, which the login started from the favourites button
     * uses, opens favourites; other codes and results go only to the parent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        getActivity();
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case LIKE:
                    startFavActivity();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
