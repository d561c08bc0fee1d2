/*
 * Runs a product search screen made of three panels: saved keyword history, a two-column grid of
 * results loaded page by page, and a no-result view. resetLoadData hides all three before each new
 * query. A search starts either from the Enter key, which also stores the text in the local
 * keyword DAO, or from tapping a history tag; both set keyword, reset paging and call
 * loadGoodsOrSpecialItem. The response sets nextPage and totals, then fills or appends to the
 * single adapter, using goods when there are any and specials otherwise. Scrolling far enough
 * slides in floating buttons, and navigation calls are reported to PageAspect through prebuilt
 * join points.
 */
package com.app.shanjiang.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.aop.aspect.PageAspect;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.SearchSpecialGoodsAdapter;
import com.app.shanjiang.dao.CbdKeyword;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.goods.viewmodel.FavorViewModel;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.model.SearchSpecialGoodsBean;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.BGASDJJMoreViewHolder;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.ui.SearchTextView;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.view.NoAlphaItemAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 描述：搜索界面
 */

public class SearchActivity extends SwipeBackBaseActivity implements View.OnClickListener,
        View.OnKeyListener, BGARefreshLayout.BGARefreshLayoutDelegate,
        SearchSpecialGoodsAdapter.OnGoodsViewItemClickListener,
        SearchSpecialGoodsAdapter.OnSpecialViewItemClickListener,SearchTextView.ClearCallBack {

    /**
     * Passed to findByKeywords when the history tags are loaded from the keyword DAO.
     */
    public static final int LIMIT_NUM = 10;
    /**
     * Request code for the login screen started from the favorites button; onActivityResult
     * matches it to open favorites after a successful login.
     */
    public static final int LIKE = 104;

    private CustomClipLoading mLogingLayout;
    private SearchSpecialGoodsAdapter mAdapter;
    /**
     * Page number sent as nowpage. It is 1 for a fresh query, is replaced by the server's next
     * page after each response, and 0 means no further pages.
     */
    private int nextPage = 1;
    private RecyclerView goodsSpecailRecycler;
    private BGARefreshLayout loadMoreLayout;
    /**
     * Total result count from the last response, shown as the denominator of the floating position
     * indicator.
     */
    private int totals;

    private View historyLayout;
    private View goodsSpecailLayout;
    private View noDataLayout;
    private SearchTextView searchTv;
    private TextView searchCancelTv;
    private TagFlowLayout keywordLayout;

    private String keyword;

    private View likeBtn;
    private View listTopBtn;
    /**
     * True while the floating buttons are slid in, so the scroll listener animates them only when
     * it crosses its threshold, not on every scroll event.
     */
    private boolean itemLoad=false;
    private View indexRelayBtn;
    private TextView gsIndexTextTv;
    private TextView gsTotalTextTv;

    /**
     * Opens the search screen with the given text as the "keyword" extra, reporting the call to
     * PageAspect before starting the activity.
     */
    public static void start(Context context, String key) {
        Intent starter = new Intent();
        starter.putExtra("keyword",key);
        starter.setClass(context, SearchActivity.class);

        // The join point carries the context as the call target and the intent as its argument.
        JoinPoint joinPoint = Factory.makeJP(startActivityJoinPoint, null, context, starter);
        PageAspect.aspectOf().onContextStartActivityJoinPoint(joinPoint);
        context.startActivity(starter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_search);
        initView();
    }

    private void initView(){
        mLogingLayout = (CustomClipLoading) findViewById(R.id.loading);
        noDataLayout = findViewById(R.id.search_no_data_layout);
        historyLayout = findViewById(R.id.history_layout);

        searchTv = (SearchTextView) findViewById(R.id.search_complete_tv);
        searchTv.setOnKeyListener(this);
        searchTv.setClearCallBack(this);

        findViewById(R.id.clear_keyword_iv).setOnClickListener(this);

        searchCancelTv = (TextView) findViewById(R.id.search_cancel_tv);
        searchCancelTv.setOnClickListener(this);

        keywordLayout = (TagFlowLayout) findViewById(R.id.keyword_flowlayout);

        goodsSpecailRecycler = (RecyclerView) findViewById(R.id.goods_specail_recycler);
        // Two columns, vertical scroll. The scroll listener casts the layout manager to
        // GridLayoutManager, so this type must stay.
        GridLayoutManager manager = new GridLayoutManager(this,2,LinearLayoutManager.VERTICAL,false);
        goodsSpecailRecycler.setLayoutManager(manager);
        goodsSpecailRecycler.setHasFixedSize(true);
        goodsSpecailRecycler.setItemAnimator(new NoAlphaItemAnimator());
        // The listener's field initializer reads the layout manager, so the listener must be
        // constructed after setLayoutManager above.
        goodsSpecailRecycler.addOnScrollListener(new SearchScrollListener());

        initKeywordDatas();

        keywordLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Tapping a tag runs a search for it without inserting it into history again,
                // unlike the Enter key path.
                keyword = getSelectedKeyword(selectPosSet);
                searchTv.setText(keyword);
                resetLoadData();
                loadGoodsOrSpecialItem();
                keywordLayout.onChanged();
                Util.hidekeyboard(SearchActivity.this,searchTv);
            }
        });

        goodsSpecailLayout = findViewById(R.id.goods_special_relative_Layout);
        loadMoreLayout = (BGARefreshLayout) findViewById(R.id.goods_special_Layout);
        loadMoreLayout.setDelegate(this);
        // Only load-more at the bottom is used; pulling down does nothing because
        // onBGARefreshLayoutBeginRefreshing is empty.
        loadMoreLayout.setPullDownRefreshEnable(false);    //设置下拉刷新不可用
        loadMoreLayout.setIsShowLoadingMoreView(true);
        BGASDJJMoreViewHolder moreViewHolder = new BGASDJJMoreViewHolder(this, true);
        loadMoreLayout.setRefreshViewHolder(moreViewHolder);

        initFloatActionView();
    }

    private void initFloatActionView(){
        likeBtn = findViewById(R.id.like_btn);
        listTopBtn = findViewById(R.id.list_top_btn);
        indexRelayBtn = findViewById(R.id.gs_gridview_index_relay);
        gsIndexTextTv = (TextView) findViewById(R.id.gs_gridview_index_text);
        gsTotalTextTv = (TextView)findViewById(R.id.gs_gridview_total_text);

        likeBtn.setOnClickListener(this);
        listTopBtn.setOnClickListener(this);
    }

    /**
     * Places the floating buttons from measured view values. The favorites button goes at the
     * container's top, and the back-to-top and index buttons go two button heights plus margins
     * lower. For example, top 800, height 40 and margin 10 give 800 and 900.
     */
    private void startFobAction(){
        View fobActionView= findViewById(R.id.list_top_acion);
        int translationValue =fobActionView.getTop();
        int btnHeight =listTopBtn.getHeight();
        int margintBottom=getMarginBottom(listTopBtn);
        ViewHelper.setTranslationY(likeBtn, translationValue);
        ViewHelper.setTranslationY(listTopBtn, translationValue+(btnHeight+margintBottom)*2);
        ViewHelper.setTranslationY(indexRelayBtn, translationValue+(btnHeight+margintBottom)*2);
    }

    /**
     * Returns 0 when the view's layout params carry no margins, so the hide offsets fall back to
     * the button height alone.
     */
    private int getMarginBottom(View view)
    {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        if (layoutParams instanceof ViewGroup.MarginLayoutParams)
            return ((ViewGroup.MarginLayoutParams)layoutParams).bottomMargin;
        return 0;
    }

    /**
     * Slides the back-to-top button to 0 when shown, or down by its height plus bottom margin when
     * hidden. For example, height 40 and margin 10 move it 50 pixels down over 200 ms.
     */
    private void listNumber(boolean isShow,View listTopBtn){
        int listNumberTranslationY = isShow? 0 : listTopBtn.getHeight() + getMarginBottom(listTopBtn);
        ViewPropertyAnimator.animate(listTopBtn).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200)
                .translationY(listNumberTranslationY);
    }

    /**
     * Same offset as the other overload, taken from listTopBtn, but applied to the given position
     * indicator view so both move together.
     */
    private void listNumber(boolean isShow,View listNumberRelay,View listTopBtn){
        int listNumberTranslationY = isShow? 0 : listTopBtn.getHeight() + getMarginBottom(listTopBtn);
        ViewPropertyAnimator.animate(listNumberRelay).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200)
                .translationY(listNumberTranslationY);
    }

    /**
     * Slides the favorites button by the same offset as the back-to-top button, so all floating
     * buttons move in step.
     */
    private void myLike(boolean isShow,View likeBtn,View listTopBtn){
        int btnTranslationY = isShow? 0 : listTopBtn.getHeight() + getMarginBottom(listTopBtn);
        ViewPropertyAnimator.animate(likeBtn).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200)
                .translationY(btnTranslationY);
    }

    /**
     * Shows a 1-based position against the total. For example, last visible index 19 with totals
     * 240 shows "20" and "240". The indicator replaces the back-to-top button until scrolling
     * stops.
     */
    private void updateGoodsSpecialPostionValue(int pos) {
        gsIndexTextTv.setText(String.valueOf(pos + 1));
        gsTotalTextTv.setText(String.valueOf(totals));
        indexRelayBtn.setVisibility(View.VISIBLE);
        listTopBtn.setVisibility(View.INVISIBLE);
    }

    /**
     *  生成历史搜索关键字
     */
    private void initKeywordDatas() {
        // Builds a fresh TagAdapter from the keyword DAO on each call, so calling it again picks
        // up keywords inserted since the last call.
        final LayoutInflater inflater = LayoutInflater.from(this);
        keywordLayout.setAdapter(new TagAdapter<CbdKeyword>(getKeyWords()) {
            @Override
            public View getView(FlowLayout kklayout, int position, CbdKeyword keyword) {
                return createKeywordView(kklayout, position, keyword);
            }

            public View createKeywordView(FlowLayout kklayout, int position, CbdKeyword keyword) {
                // Inflated against keywordLayout without attaching, so the parent's layout params
                // apply while the flow layout adds the view itself.
                TextView keywordTv = (TextView) inflater.inflate(R.layout.history_keyword_tv, keywordLayout, false);
                // The view's tag holds the CbdKeyword; selection itself reads entries back from
                // the adapter by position.
                keywordTv.setTag(keyword);
                keywordTv.setText(keyword.getKeyword());

                return keywordTv;
            }
        });
    }

    /**
     * 显示历史搜索关键字的view
     */
    private void showHistoryKeyWordView(boolean isShow){
        historyLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示 商品Specail的view
     */
    private void showRecyclerView(boolean isShow){
        goodsSpecailLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     *  显示搜索不到的view
     */
    private void showNoDataLayoutView(boolean isShow){
        noDataLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The back button and cancel text both close the screen after hiding the keyboard and
        // reporting the finish call.
        switch (v.getId()) {
            case R.id.back_btn:
            case R.id.search_cancel_tv:
                Util.hidekeyboard(this, searchTv);
                JoinPoint joinPoint = Factory.makeJP(finishJoinPoint, this, this);
                PageAspect.aspectOf().onfinishJoinPoint(joinPoint);
                finish();
                break;
            case R.id.clear_keyword_iv:
                deleteALLKeywords();
                break;
            case R.id.like_btn:
                // A logged-out user goes to login first; both the login callback and
                // onActivityResult can then open favorites.
                final boolean isLogin = Util.getLoginStatus(this);
                if( !isLogin){
                    LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {
                        @Override
                        public void onLoginSuccess() {
                            startFavActivity();
                        }
                    }).startLoginActivity(LIKE);
                }else{
                    startFavActivity();
                }
                break;
            case R.id.list_top_btn:
                // Jumps without animation to the first result.
                goodsSpecailRecycler.scrollToPosition(0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Opens favorites only when the login screen started with LIKE returns RESULT_OK; other
        // results pass straight to the superclass.
        if( resultCode == Activity.RESULT_OK && requestCode == LIKE){
            startFavActivity();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void startFavActivity(){
        Intent intent = new Intent(this,FavorActivity.class);
        intent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.FAVOR_GOODS);
        // The same join point is reported to both PageAspect hooks before the activity starts.
        JoinPoint joinPoint1 =Factory.makeJP(startFavJoinPoint, this, this,intent);
        PageAspect.aspectOf().onStartActivityJoinPoint(joinPoint1);
        PageAspect.aspectOf().onContextStartActivityJoinPoint(joinPoint1);
        this.startActivity(intent);
    }

    /**
     * 获取选择的关键字
     */
    private String getSelectedKeyword(Set<Integer> selectedSet){
        // An empty or null selection yields the empty string, which becomes the search keyword as
        // is.
        String key = "";
        if( selectedSet == null || selectedSet.isEmpty()){
            return key;
        }
        TagAdapter adapter = keywordLayout.getAdapter();
        Iterator<Integer> iterator = selectedSet.iterator();
        // Returns on the first position the set's iterator gives, so only one selected tag is used
        // even if several are selected.
        while (iterator.hasNext()){
            int pos = iterator.next();
            CbdKeyword cbdKeyword =  (CbdKeyword) adapter.getItem(pos);
            key = cbdKeyword.getKeyword();
            return key;
        }
        return null;
    }

    /**
     * 删除所有关键字
     */
    private void deleteALLKeywords() {
        // Deletes every stored keyword row, then swaps in an empty adapter so the tag panel shows
        // nothing without reloading from the DAO.
        MainApp.getDaoSession(this).getCbdKeywordDao().deleteAll();

        keywordLayout.setAdapter(new TagAdapter<View>(new ArrayList()) {
            @Override
            public View getView(FlowLayout kklayout, int position, View view) {
                return null;
            }
        });

        TagAdapter adapter = keywordLayout.getAdapter();
        adapter.notifyDataChanged();
    }

    /**
     * 获取关键字
     */
    private List<CbdKeyword> getKeyWords() {
        List<CbdKeyword> list = MainApp.getDaoSession(this).getCbdKeywordDao().findByKeywords(LIMIT_NUM);
        return list;
    }

    /**
     * 插入关键字
     */
    private boolean createKeywordEntity(String keyword) {
        // Returns the DAO's insert result; the Enter key handler searches whether or not the
        // insert succeeded.
        boolean isInsert = MainApp.getDaoSession(this).getCbdKeywordDao().insertKeyword(keyword);
        return isInsert;
    }

    /**
     * load more end footer
     */
    private void loadMoreEndFooter() {
        // Builds a footer showing its text view and registers it under key 101.
        View footerView = View.inflate(this, R.layout.refresh_footer, null);
        View textView1 = footerView.findViewById(R.id.textView1);
        textView1.setVisibility(View.VISIBLE);
        int oldCount = mAdapter.getItemCount();
        mAdapter.addFooterView(101, footerView);
        // Sends an insert event only when adding the footer grew the item count, so a call that
        // adds nothing raises no event.
        if (mAdapter.getItemCount() > oldCount) {
            mAdapter.notifyItemInserted(mAdapter.getItemCount() - 1);
        }
    }

    /**
     * 重置数据
     */
    private void resetLoadData(){
        // Starts paging again at 1 and empties the adapter and footer. All three panels are hidden
        // until the response decides which one to show.
        nextPage = 1;
        if (mAdapter != null) {
            mAdapter.clearDatas();
            mAdapter.clearFooterView();
            mAdapter.notifyDataSetChanged();
        }


        showNoDataLayoutView(false);
        showHistoryKeyWordView(false);
        showRecyclerView(false);
    }

    /**
     * 加载商品或Specail
     */
    private void loadGoodsOrSpecialItem(){

        // Sends the current keyword and page number. The response handler then advances nextPage,
        // which the next load-more request reuses.
        Map<String, String> loadParams = new HashMap<>();
        loadParams.put("keyword", keyword);
        loadParams.put("nowpage", "" + nextPage);

        // switchSchedulers moves the request's threading as CommonTransformer defines it.
        // CommonObserver passes only successful payloads to onSuccess.
        RxHttpUtils.createApi(ApiService.class)
                .getGoodsList(loadParams)
                .compose(CommonTransformer.<SearchSpecialGoodsBean>switchSchedulers())
                .subscribe(new CommonObserver<SearchSpecialGoodsBean>(this) {
                    @Override
                    protected void onSuccess(SearchSpecialGoodsBean data) {
                        bindSearchResult(data);
                    }

                    protected void bindSearchResult(SearchSpecialGoodsBean searchResult) {
                        // A null result changes nothing, leaving the panels as resetLoadData left
                        // them.
                        if( searchResult != null){
                            String npage = searchResult.getNextPage();
                            totals = searchResult.getTotals();
                            // The server's next page arrives as a string. For example, "3" makes
                            // the next load-more send nowpage=3, and null or "" sets 0, so the
                            // next load-more adds the end footer instead of requesting. A
                            // non-numeric string makes parseInt throw NumberFormatException.
                            if (npage != null && !"".equals(npage)) {
                                nextPage = Integer.parseInt(npage);
                            } else {
                                nextPage = 0;
                            }

                            showRecyclerView(true);
                            List<SearchSpecialGoodsBean.SearchGoodData> goods = searchResult.getGoods();
                            // Goods take precedence. Specials are shown only when the goods list
                            // is null or empty, and the adapter is told which kind it holds.
                            if( goods != null && !goods.isEmpty()){
                                setGoodsSpecailApdater(new ArrayList<>(goods),false);
                            }else{
                                List<SearchSpecialGoodsBean.SearchSpecailData> specails = searchResult.getSpecials();
                                if( specails != null && !specails.isEmpty()){
                                    setGoodsSpecailApdater(new ArrayList<>(specails),true);
                                }else{
                                    // Neither goods nor specials: only the no-result panel stays
                                    // visible.
                                    showHistoryKeyWordView(false);
                                    showRecyclerView(false);
                                    showNoDataLayoutView(true);
                                }
                            }
                        }
                    }
                });



    }

    /**
     * Handles a search response through the FastJson callback path with the same page and panel
     * logic as bindSearchResult. It hands the loading view to its superclass.
     */
    private class SearchResultHandler extends FastJsonHttpResponseHandler<SearchSpecialGoodsBean> {

        @Override
        public void onSuccess(int statusCode, Header[] headers, SearchSpecialGoodsBean t) {
            showSearchResult(statusCode, headers, t);
        }

        public SearchResultHandler(Context context, Class<SearchSpecialGoodsBean> type) {
            super(context, type, mLogingLayout);
        }

        public void showSearchResult(int statusCode,Header[] headers,SearchSpecialGoodsBean goodsBean){
            if( goodsBean != null){
                String npage = goodsBean.getNextPage();
                totals = goodsBean.getTotals();
                if (npage != null && !"".equals(npage)) {
                    nextPage = Integer.parseInt(npage);
                } else {
                    nextPage = 0;
                }

                showRecyclerView(true);
                List<SearchSpecialGoodsBean.SearchGoodData> goods = goodsBean.getGoods();
                if( goods != null && !goods.isEmpty()){
                    setGoodsSpecailApdater(new ArrayList<>(goods),false);
                }else{
                    List<SearchSpecialGoodsBean.SearchSpecailData> specails = goodsBean.getSpecials();
                    if( specails != null && !specails.isEmpty()){
                        setGoodsSpecailApdater(new ArrayList<>(specails),true);
                    }else{
                        showHistoryKeyWordView(false);
                        showRecyclerView(false);
                        showNoDataLayoutView(true);
                    }
                }
            }

        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String rawResponse, Throwable e) {
            // On failure only the loading animation is stopped; paging state and panels stay as
            // they were.
            mLogingLayout.loadingCompleted();
        }

        @Override
        public void onFailureClick() {
            // Retrying repeats the request with the current keyword and nextPage.
            loadGoodsOrSpecialItem();
        }

    }

    @Override
     public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning true lets the layout keep its loading-more state until setGoodsSpecailApdater
        // calls endLoadingMore. Returning false, with nextPage 0, shows the end footer instead.
        if (nextPage > 0) {
            loadGoodsOrSpecialItem();
            return true;
        } else {
            loadMoreEndFooter();
            return false;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public String getCurrentPageCode() {
        // Serializes a single page parameter to JSON, then clears the params object after the
        // string has been produced.
        RequestParams requestParams = new RequestParams();
        requestParams.put("page","07200000000");
        String ref = requestParams.formJsonString();
        requestParams.clear();
        return ref;
    }

    @Override
    public void onGoodsItemClick(View view, SearchSpecialGoodsBean.SearchGoodData searchGoodData) {
        // A null item is ignored. Otherwise the goods id is passed as a string, and SINGLE_TOP
        // reuses a detail screen already on top.
        if( searchGoodData != null){

            Intent intent =new Intent(this,GoodsDetailActivity.class);
            intent.putExtra("fromPage", "\u641c\u7d22");
            intent.putExtra("GoodsDetailActivity_gsId",String.valueOf(searchGoodData.getGoodsId()));
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            JoinPoint joinPoint =Factory.makeJP(startGoodsDetailJoinPoint, this, this,intent);
            PageAspect.aspectOf().onStartActivityJoinPoint(joinPoint);
            PageAspect.aspectOf().onContextStartActivityJoinPoint(joinPoint);
            startActivity(intent);
        }
    }

    @Override
    public void onSpecialItemClick(View view, SearchSpecialGoodsBean.SearchSpecailData searchSpecailData) {
        if( searchSpecailData != null){
            // Specials are opened through CommJumpPage from a JumpPageData built out of the item's
            // fields.
            JumpPageData jumpPageData = pageSpecialData(searchSpecailData);
            CommJumpPage.JumpTo(this, jumpPageData, null);
        }
    }

    private JumpPageData pageSpecialData(SearchSpecialGoodsBean.SearchSpecailData searchSpecailData){
        JumpPageData jumpPageData = new JumpPageData();
        jumpPageData.setLinkId(searchSpecailData.getLinkId());
        // The sale type arrives as a string and must be a decimal integer; otherwise parseInt
        // throws NumberFormatException.
        jumpPageData.setType(Integer.parseInt(searchSpecailData.getSaleType()));
        jumpPageData.setName(searchSpecailData.getTitle());
        jumpPageData.setImgUrl(searchSpecailData.getImgUrl());

        return jumpPageData;
    }
    @Override
    public void clearAllUi() {
        // Acts only when the field is blank after trimming. It then returns to the history panel,
        // empties results, resets paging to 1 and reloads the tags so recent keywords appear.
        if( searchTv.getText() == null || "".equals(searchTv.getText().toString().trim()) ){
            showRecyclerView(false);
            showNoDataLayoutView(false);
            showHistoryKeyWordView(true);
            if (mAdapter != null) {
                mAdapter.clearDatas();
                mAdapter.clearFooterView();
                mAdapter.notifyDataSetChanged();
            }
            nextPage=1;
            initKeywordDatas();
        }
    }

    /**
     * 设置商品&&Speail adapter
     */
    private void setGoodsSpecailApdater(List<Object> goodsSpecailItems,boolean isSpecail){
        // The adapter is created once and kept. Later calls, both load-more pages and new searches
        // after resetLoadData cleared it, append to it instead.
        if( mAdapter == null){
            mAdapter = new SearchSpecialGoodsAdapter(SearchActivity.this, goodsSpecailItems);
            mAdapter.setSpecial(isSpecail);
            mAdapter.setOnGoodsItemClickListener(this);
            mAdapter.setOnSpecialViewItemClickListener(this);
            goodsSpecailRecycler.setAdapter(mAdapter);
            mLogingLayout.loadingCompleted();
            // The floating buttons are positioned 200 ms later so getTop and getHeight are read
            // after layout rather than returning 0.
            Handler handler= new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startFobAction();
                }
            },200);
        }else{
            mAdapter.setSpecial(isSpecail);
            mAdapter.addDatas(goodsSpecailItems);
        }
        // The adapter gets the current keyword on every bind, and the load-more spinner is ended
        // whether this was the first page or an appended one.
        mAdapter.setKeyword(keyword);
        loadMoreLayout.endLoadingMore();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down half of Enter is handled. A blank field still consumes the event but
        // starts no search.
        if( KeyEvent.KEYCODE_ENTER == keyCode
                && event.getAction() == KeyEvent.ACTION_DOWN){
            String text = searchTv.getText().toString().trim();
            if( !TextUtils.isEmpty(text)){
                Util.hidekeyboard(this,searchTv);
                // The keyword is stored in history before the search, so it appears in the tags
                // the next time initKeywordDatas runs.
                createKeywordEntity(text);
                keyword = text;
                resetLoadData();
                loadGoodsOrSpecialItem();
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the clear callback through a static setter, which otherwise could still refer to
        // this activity after it is destroyed.
        SearchTextView.setClearCallBack(null);
        Util.hidekeyboard(this,searchTv);
    }

    /**
     * These static parts are declared before the static block, so their null initializers run
     * first and initJoinPoints then assigns them once per class load.
     */
    private static JoinPoint.StaticPart startActivityJoinPoint = null;
    private static JoinPoint.StaticPart finishJoinPoint = null;
    private static JoinPoint.StaticPart startFavJoinPoint = null;
    private static JoinPoint.StaticPart startGoodsDetailJoinPoint = null;
    private static void initJoinPoints() {
        // Each static part describes one reported call, to Context.startActivity, finish or this
        // activity's startActivity. They are used by start, onClick, startFavActivity and
        // onGoodsItemClick.
        Factory factory = new Factory("SearchActivity.java", SearchActivity.class);
        startActivityJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent", "arg0", "", "void"), 105);
        finishJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "finish", "com.app.shanjiang.main.SearchActivity", "", "", "", "void"), 298);
        startFavJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "startActivity", "com.app.shanjiang.main.SearchActivity", "android.content.Intent", "intent", "", "void"), 329);
        startGoodsDetailJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "startActivity", "com.app.shanjiang.main.SearchActivity", "android.content.Intent", "intent", "", "void"), 473);
    }
    static {
        initJoinPoints();
    }


    private class SearchScrollListener extends RecyclerView.OnScrollListener{

        /**
         * Read once when the listener is built, which initView does after setting the grid layout
         * manager.
         */
        GridLayoutManager layoutManager = (GridLayoutManager) goodsSpecailRecycler.getLayoutManager();

        public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {

            // When scrolling stops, the position indicator gives way to the back-to-top button
            // again.
            if( scrollState == RecyclerView.SCROLL_STATE_IDLE){
                indexRelayBtn.setVisibility(View.GONE);
                listTopBtn.setVisibility(View.VISIBLE);
            }
        }

        public void onScrolled(RecyclerView paramRecyclerView, int dx, int dy){
            int index = layoutManager.findLastVisibleItemPosition();
            // Past index 12 the buttons slide in once, and the position text updates on every
            // scroll. At 12 or below they slide out once and the indicator is hidden.
            if (index > 12){
                if( !itemLoad){
                    itemLoad=true;
                    myLike(true,likeBtn,listTopBtn);
                    listNumber(true,listTopBtn);
                    listNumber(true,indexRelayBtn,listTopBtn);
                }
                updateGoodsSpecialPostionValue(index);
            }else {
                if( itemLoad){
                    itemLoad=false;
                    myLike(false,likeBtn,listTopBtn);
                    listNumber(false,listTopBtn);
                    listNumber(false,indexRelayBtn,listTopBtn);
                    indexRelayBtn.setVisibility(View.GONE);
                }
            }
        }
    }
}
