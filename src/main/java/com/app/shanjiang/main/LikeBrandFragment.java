/*
 * Shows a paged grid of brands with a banner header, a filter bar and pull-to-refresh. Every load
 * goes through loadNewData, whose flag decides whether the list is cleared and which spinner is
 * active. loadData then sends the current sort, stock and page values. The response updates
 * nextPage, appends brands and ends the spinner. Reloads come from the first resume, a change of
 * user, pull gestures, filter changes and an event bus message. The view is inflated once and
 * reused, so the list, adapter and paging state last as long as the fragment instance.
 */
package com.app.shanjiang.main;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.LikeBrandGridAdapter;
import com.app.shanjiang.data.DataHomeType;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventBusUtils;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.frame.ContentFragment2;
import com.app.shanjiang.model.BrandData;
import com.app.shanjiang.model.LikeBrandData;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.view.IsCanRefresh;
import com.app.shanjiang.view.PullToRefreshView;
import com.app.shanjiang.view.expandtab.CommonViewRight;
import com.app.shanjiang.view.expandtab.ExpandTabView;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LikeBrandFragment extends ContentFragment2 implements IsCanRefresh, PullToRefreshView.OnFooterRefreshListener,
        PullToRefreshView.OnHeaderRefreshListener {

    // 赞一下品牌页面
    public Activity mActivity;
    private GridViewWithHeaderAndFooter gridView;
    private View topView;
    private ImageView topViewIv;
    private View view, layout_no;
    //上拉刷新、下拉加载控件
    private PullToRefreshView mPullToRefreshView;
    /**
     * Which spinner the current request must end: 1 for the header, 2 for the footer, 0 for none.
     * It is reset to 0 whenever a response is handled.
     */
    private int headOrFoot = -1;
    /**
     * Starts null, so the first onResume always differs from the stored id and triggers the
     * initial load.
     */
    private String uid;
    ArrayList<String> rightList = new ArrayList<String>();
    private LikeBrandGridAdapter adapter;
    private CommonViewRight viewLeft, viewRight;
    private ExpandTabView headExpandTabView;
    private ArrayList<View> mViewArray = new ArrayList<View>();
    private String[] brandTypes;// 分类
    private String[] rightValue;// 右边筛选条件的值
    /**
     * Page number sent as nowpage. After each success it is replaced by the server's next-page
     * value, and an empty value means no more pages.
     */
    private String nextPage = "1";// 第几页数据
    /**
     * Index of the chosen sort option; 0 is the default sort.
     */
    private int sortType = 0;// 各个排序值
    /**
     * 1 when the filter bar reports its down state, otherwise 0; sent as flash_down.
     */
    private int flashDown = 0;// 是否尽快入库
    private DataHomeType[] dataClassify;// 分类数据
    private boolean likeBrand;

    private List<BrandData> brandList = new ArrayList<BrandData>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = LikeBrandFragment.this.getActivity();
        // Registered here and unregistered in onDestroy, so events reach the fragment for its
        // whole lifetime, not only while its view exists.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(Event event) {
        switch (event.getEventCode()) {
            // This event code triggers a full reload from the first page.
            case 65541:
                loadNewData(0);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept across view recreation. It is detached from its old parent, if
        // any, and returned, so the list, adapter and paging state survive.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.like_brand_view, container, false);
        // Read only on the first inflation. The arguments must be set, as the hosting activity
        // does.
        likeBrand = getArguments().getBoolean("likeBrand", false);
        initView();
        // Must run before initListener, which attaches a listener to the viewRight created here.
        initChoseData();
        initListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        String user_id = SharedSetting.getUser_id(LikeBrandFragment.this.getActivity(), "");
        // Any change in the stored user id reloads from page one, including the first display.
        if (!user_id.equals(uid)) {
            //如果当前登录用户切换了，要刷新数据
            uid = user_id;
            loadNewData(0);
        }
    }

    /**
     * 初始化界面
     */
    private void initView() {
        layout_no = view.findViewById(R.id.layout_no);
        topView = View.inflate(mActivity, R.layout.like_brand_top_view, null);
        topViewIv = (ImageView) topView.findViewById(R.id.iv);
        headExpandTabView = (ExpandTabView) view.findViewById(R.id.expandtab_view);

        gridView = (GridViewWithHeaderAndFooter) view.findViewById(R.id.gridView);
        mPullToRefreshView = (PullToRefreshView) view.findViewById(R.id.scrollView1);
        mPullToRefreshView.setIsCanRefresh(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setDefOnFoot();
    }

    private void initListener() {
        // 筛选
        headExpandTabView.setOnTopClickListener(new ExpandTabView.OnTopClickListener() {

            @Override
            public void updateData(boolean isDown, boolean isNewGoods,
                                   boolean showTax, boolean isOnline) {
                if (isNewGoods) {
                    // Only the new-goods toggle reloads; the other flags from the filter bar are
                    // ignored here.
                    flashDown = isDown ? 1 : 0;
                    headExpandTabView.setShowStockStatus(headExpandTabView.getShowStockStatus());
                    loadNewData(0);
                }
            }
        });
        // 右侧条件
        viewRight.setOnSelectListener(new CommonViewRight.OnSelectListener() {

            @Override
            public void updateIndexValue(int index) {
                // The filter tab at index 1 takes the selected option's text as its title, except
                // index 0, which shows the fixed default label.
                headExpandTabView.setTopTitle(1,
                        index == 0 ? "默认排序" : rightValue[index]);
                headExpandTabView.onPressBack(false);
                sortType = index;
                loadNewData(0);
            }
        });
    }

    /**
     * 界面的一些初始化数据
     */
    private void initChoseData() {
        brandTypes = getResources().getStringArray(
                R.array.brand_types);
        dataClassify = MainApp.getAppInstance().getDataClassify();

        String right[] = getResources().getStringArray(R.array.brand_right);
        for (int i = 0; i < right.length; i++) {
            rightList.add(right[i]);
        }
        rightValue = getResources().getStringArray(R.array.brand_right);

        viewRight = new CommonViewRight(mActivity, rightList);
        // 添加条件项
        mViewArray.add(null);
        // Index 0 holds null, so the first tab has no dropdown. The sort list sits at index 1,
        // matching setTopTitle(1, ...) in initListener.
        mViewArray.add(viewRight);
        headExpandTabView.setStyle(1);
        headExpandTabView.setDefaultChecked(false);
        headExpandTabView.setValue(mViewArray, brandTypes, false, null, true);
        headExpandTabView.setBargianDrawables();
    }

    /**
     * 关闭筛选弹窗
     */
    public void closePupWindows() {
        // Guards calls made before the view exists, such as the host closing popups on a page
        // switch before this page was ever shown.
        if (headExpandTabView != null)
            headExpandTabView.onPressBack(true);
    }

    @Override
    public boolean isCanRefresh() {
        // Returns false once nextPage is empty, which stops footer loads after the last page.
        return !TextUtils.isEmpty(nextPage);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        loadNewData(2);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        loadNewData(1);
    }

    /**
     * 加载数据
     *
     * @param flag 标志是刷新还是加载,0为统筹刷新，1为下拉刷新，2为上拉加载
     */
    private void loadNewData(int flag) {
        if (flag == 0) {
            // Cleared in place rather than replaced, so the same list object handed to the adapter
            // stays in use.
            brandList.removeAll(brandList);
            headOrFoot = 0;
            nextPage = "1";
            // A full reload shows the loading view. The pull variants below pass true, so only the
            // pull spinner shows.
            loadData(false);
        } else if (flag == 1) {
            brandList.removeAll(brandList);
            headOrFoot = 1;
            nextPage = "1";
            loadData(true);
        } else if (flag == 2) {
            headOrFoot = 2;
            // Keeps the list and nextPage, so the response is appended after the existing brands.
            loadData(true);
        }
    }

    /**
     * 网络加载数据
     *
     * @param isRefresh 是否是下拉刷新或是上拉加载
     */
    private void loadData(boolean isRefresh) {
        // Null when a pull spinner is active, so the observer gets no separate loading view.
        View vlodingView = isRefresh ? null : LikeBrandFragment.this.view.findViewById(R.id.loading);
        Map<String, String> params = new HashMap<String, String>();
        params.put("sort_type", sortType + "");
        params.put("flash_down", flashDown + "");
        params.put("nowpage", nextPage + "");
        if (likeBrand) {
            // Sent only when the flag is true; otherwise the parameter is left out.
            params.put("likeBrand", "1");
        }

        RxHttpUtils.createApi(ApiService.class).likeBrandlist(params).compose(CommonTransformer.<LikeBrandData>switchSchedulers()).subscribe(new CommonObserver<LikeBrandData>(mActivity, vlodingView) {
            @Override
            protected void onSuccess(LikeBrandData data) {
                handleData(data);
            }

            protected void handleData(LikeBrandData lbds) {
                if (lbds != null && lbds.success()) {
                    nextPage = lbds.getNextPage();
                    updataView(lbds);
                } else {
                    // A null or failed response ends the active spinner and shows the empty
                    // layout; nextPage keeps its value.
                    initRefreshInfo();
                    layout_no.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 更新界面显示
     */
    private void updataView(LikeBrandData lpd) {
        initRefreshInfo();
        // New brands are appended: 20 held plus 20 returned gives 40 before the adapter is
        // notified.
        if (lpd.getBrands() != null && lpd.getBrands().size() > 0) {
            brandList.addAll(lpd.getBrands());
        }
        // An empty list after appending means the first page had no brands, so only the empty
        // layout shows.
        if (brandList == null || brandList.size() == 0) {
            layout_no.setVisibility(View.VISIBLE);
            return;
        }
        layout_no.setVisibility(View.GONE);
        // The header and adapter are set up once, on the first non-empty result. Later results
        // only notify the adapter, so a changed title is not applied again.
        if (adapter == null) {
            // A non-empty title is loaded as the banner image URL; otherwise the bundled banner
            // drawable is used.
            if (lpd.getTitle() != null && !"".equals(lpd.getTitle())) {
                topViewIv.setVisibility(View.VISIBLE);
                APIManager.loadUrlImage(lpd.getTitle(), topViewIv);
            } else {
                topViewIv.setImageDrawable(getResources().getDrawable(R.drawable.collection_banner));
            }
            adapter = new LikeBrandGridAdapter(mActivity, brandList, getFragmentManager(), false);
            gridView.addHeaderView(topView);
            gridView.setAdapter(adapter);

        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 结束刷新状态，数据返回后调用
     */
    private void initRefreshInfo() {
        if (headOrFoot == 1) {
            mPullToRefreshView.onHeaderRefreshComplete();
            mPullToRefreshView.setDefOnFoot();
        } else if (headOrFoot == 2) {
            mPullToRefreshView.onFooterRefreshComplete();
        }
        // Reset so that a later full reload, which uses its own loading view, does not end a pull
        // spinner.
        headOrFoot = 0;
    }

    @Override
    public String getCurrentPageCode() {
        // Builds a small JSON string holding the fixed statistics page id. The params object is
        // cleared once it has been formatted.
        RequestParams rp = new RequestParams();
        //统计用的页面ID
        rp.put("page", "02400000000");
        String jsonString = rp.formJsonString();
        rp.clear();
        return jsonString;
    }
}
