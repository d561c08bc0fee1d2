/*
 * Shows a category's product list in a grid, with a header of a brand web page and two image
 * banners, and a horizontal footer bar of category tabs. loadBigPage and loadMorePage turn a query
 * string into request parameters with getParams and call the list API. Each successful response
 * goes to setAllData, which fills or hides each header part and passes the items to handlerLoader
 * for paging and the adapter. The goods list is shared by GoodsAdapter and the loaders, while
 * nowpage, lastnowpage, loading and headOrFoot come from the parent fragment. Tapping a footer tab
 * calls getClassify, which resets paging, replaces the header and reloads; the footer bar is then
 * rebuilt on success because isload was cleared.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.ImageLoaderAdapter;
import com.app.shanjiang.data.DataHomeType;
import com.app.shanjiang.data.DataSpeciallist;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.data.ParseJsonData;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.frame.ImageLoaderFragment2;
import com.app.shanjiang.model.ClassifyByCateResponce;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.ui.CustomWebView;
import com.app.shanjiang.util.EmptyUtil;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ClassifyFragment extends ImageLoaderFragment2 implements CustomWebView.PageFinishListener {

    /**
     * Static, so every instance shares it. handlerLoader sets it to 1 on each response with data,
     * and GoodsAdapter.updateView reads it to pick the cell background: 0 gives the selector, any
     * other value a transparent color.
     */
    static int hasStyle = 1;
    private static final String TAG = "ClassifyFragment";
    HorizontalScrollView scrollView1;
    private LinearLayout bottomLayuout;
    private Context context;
    private Bitmap topBmp;
    /**
     * Query-string template for the current category, such as "cat_id=7&nowpage=", to which the
     * page number is appended. When it is null, the host ClassifyActivity's URL is used instead.
     */
    private String url;
    /**
     * URL last loaded into the brand web view. updateTopBrandData compares the new brand URL
     * against it, so the same page is not loaded twice.
     */
    private String webview_url;
    private View topBtn;
    private View layoutLoading;
    /**
     * Current category id. When it is null, the host ClassifyActivity's cartId is used for tab
     * highlighting and for the same-tab check in footClik.
     */
    private String cartId;
    /**
     * True when the selected footer tab's index is above 3. handlerLoader reads it to scroll the
     * footer bar by one screen width.
     */
    boolean isScroll;
    String fromType;
    /**
     * Last successful response. topOnClickListner reads its hot, crazy-buy and brand data at click
     * time.
     */
    private ClassifyByCateResponce classByCateResponce;
    /**
     * Backing list of GoodsAdapter. handlerLoader appends each page's items to it.
     */
    private List<DataSpeciallist> goods = new ArrayList<>();
    private DataHomeType[] dataClassifys;
    private View mHeader;
    private LinearLayout topImgLayout;
    private CustomWebView topBrandWebView;
    private LinearLayout topHotLayout;
    private LinearLayout topBerserkLayout;
    /**
     * Cleared by getClassify. While it is false, loadBigPage's success handler rebuilds the footer
     * bar and then sets it back to true.
     */
    boolean isload = true;
    /**
     * True until the first addFootView call, which adds the footer hidden.
     */
    boolean isStart = true;

    /**
     * Packs the arguments that onCreateView reads back. The category array is taken from the app
     * when the fragment is created and serialized into the bundle.
     */
    public static ClassifyFragment newInstance(String url, boolean isShow, String fromType, String cartId) {

        ClassifyFragment classifyFragment = new ClassifyFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("cartId", cartId);
        args.putBoolean("isShow", isShow);
        args.putString("fromType", fromType);
        args.putSerializable("dataClassifys", MainApp.getAppInstance().getDataClassify());

        classifyFragment.setArguments(args);
        return classifyFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Arguments are read on every call, so the fields are restored even when the kept view is
        // returned below.
        url = getArguments().getString("url");
        hasShow = getArguments().getBoolean("isShow");
        cartId = getArguments().getString("cartId");
        fromType = getArguments().getString("fromType");
        dataClassifys = (DataHomeType[]) getArguments().getSerializable("dataClassifys");
        // A view kept from an earlier creation is detached from its old parent before being
        // returned, because a view can have only one parent. Only this view is removed from that
        // parent. No reload happens on this path.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        } else {
            // Falls back to the app's category list when the bundle carried none.
            if (dataClassifys == null) {
                dataClassifys = MainApp.getAppInstance().getDataClassify();
            }
            view = inflater.inflate(R.layout.hot_gs_list_view, container, false);
            topBtn = view.findViewById(R.id.iv_top);
            layoutLoading = view.findViewById(R.id.loading);
            // The adapter, views and context must be set before init, setListener and loadBigPage
            // run, because those use them; the request observer, for example, is built with
            // context and layoutLoading.
            imagerLoaderAdapter = new GoodsAdapter();
            context = getActivity();
            init();
            setListener();
            loadBigPage();
            return view;
        }
    }

    private void setListener() {
        topBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Waits 400 ms on the app's shared handler, then jumps the grid back to its first
                // row.
                MainApp.getAppInstance().mHandler.postDelayed(new Runnable() {
                    public void run() {
                        gridView.setSelection(0);
                    }
                }, 400);
            }
        });
    }

    /**
     * Builds a JSON string whose "page" entry depends on cartId. Only the ids "2", "3", "5", "4"
     * and "8" set it, so any other id, or null, gives a string with no page entry. params is
     * cleared after the string is formed.
     */
    @Override
    public String getCurrentPageCode() {
        RequestParams params = new RequestParams();
        if ("2".equals(cartId)) {
            params.put("page", "00700000000");
        } else if ("3".equals(cartId)) {
            params.put("page", "00800000000");
        } else if ("5".equals(cartId)) {
            params.put("page", "00900000000");
        } else if ("4".equals(cartId)) {
            params.put("page", "01000000000");
        } else if ("8".equals(cartId)) {
            params.put("page", "01100000000");
        }

        String res = params.formJsonString();
        params.clear();
        return res;
    }

    /**
     * Requests the current page for the category and replaces the header data on success. The
     * observer is given layoutLoading, and its failure view retries the same call through
     * onFailureClick.
     */
    @Override
    public void loadBigPage() {
        String loadUrl;
        if (url == null) {
            loadUrl = ((ClassifyActivity) getActivity()).getUrl().toString();
        } else {
            loadUrl = url + nowpage;
        }
        // With url "cat_id=7&nowpage=" and nowpage 1, the query is "cat_id=7&nowpage=1", which
        // getParams turns into {cat_id=7, nowpage=1}. When url is null, the activity's URL is
        // parsed unchanged, so its own page value is sent.
        Map<String, String> paramsMap = getParams(loadUrl);

        RxHttpUtils.createApi(ApiService.class).specialListByCate(paramsMap)
                .compose(CommonTransformer.<ClassifyByCateResponce>switchSchedulers())
                .subscribe(new CommonObserver<ClassifyByCateResponce>(context, layoutLoading) {

                    @Override
                    protected void onSuccess(ClassifyByCateResponce responce) {
                        handleResponse(responce);
                    }

                    protected void handleResponse(ClassifyByCateResponce responce) {
                        // A null or non-success response is ignored, and the list keeps its
                        // current content.
                        if (responce != null && responce.success()) {
                            classByCateResponce = responce;
                            setAllData(classByCateResponce);
                            // After a category switch, getClassify has already removed the old
                            // footer. Here the tab row and scroll view are emptied, and a footer
                            // showing the new selection is built and added.
                            if (!isload) {
                                bottomLayuout.removeAllViews();
                                scrollView1.removeAllViews();
                                addFootView();
                                isload = true;
                            }
                        }
                    }

                    @Override
                    public void onFailureClick() {
                        super.onFailureClick();
                        loadBigPage();
                    }
                });
        // Set as soon as the request is sent, not when it completes.
        hasShow = true;
    }

    /**
     * Splits a query on "&" and then "=". For example, "a=1&b=&c" gives {a=1, b=""}: "b=" splits
     * into one part because Java drops trailing empty strings, and "c" is skipped for having no
     * "=". A part with two or more "=", such as "x=1=2", splits into three and is dropped. Empty
     * parts from "&&" are skipped, and a repeated key keeps its last value.
     */
    @NonNull
    private Map<String, String> getParams(String res) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        String[] split = res.split("&");
        if (split.length > 0) {
            for (String req : split) {
                if (TextUtils.isEmpty(req)) {
                    continue;
                }
                if (req.contains("=")) {
                    String[] mapValue = req.split("=");
                    if (mapValue.length == 2) {
                        paramsMap.put(mapValue[0], mapValue[1]);
                    } else if (mapValue.length == 1) {
                        paramsMap.put(mapValue[0], "");
                    }
                }
            }
        }
        return paramsMap;
    }

    /**
     * Requests the next page. With no url, the activity's query is parsed and its nowpage replaced
     * by the current page counter; otherwise the counter is appended to the template.
     */
    @Override
    public void loadMorePage() {
        Map<String, String> paramsMap;
        if (url == null) {
            paramsMap = getParams(((ClassifyActivity) getActivity()).getUrl().toString());
            paramsMap.put("nowpage", String.valueOf(nowpage));
        } else {
            paramsMap = getParams(url + nowpage);
        }
        Log.e(TAG, "loadBigPage: " + url);
        RxHttpUtils.createApi(ApiService.class).specialListByCate(paramsMap)
                .compose(CommonTransformer.<ClassifyByCateResponce>switchSchedulers())
                .subscribe(new CommonObserver<ClassifyByCateResponce>(context, layoutLoading) {

                    @Override
                    protected void onSuccess(ClassifyByCateResponce responce) {
                        handleResponse(responce);
                    }

                    protected void handleResponse(ClassifyByCateResponce responce) {
                        if (responce != null && responce.success()) {
                            classByCateResponce = responce;
                            setAllData(classByCateResponce);
                        }
                        // Cleared whether or not the response succeeded, so the next scroll to the
                        // bottom can request again.
                        loading = false;
                    }

                    @Override
                    protected void onError(String info) {
                        super.onError(info);
                        // On a network error the page counter goes back to lastnowpage, so the
                        // same page is asked for next time.
                        handlerNetError();
                        nowpage = lastnowpage;
                        loading = false;
                    }

                });
    }

    /**
     * Each of the three header parts is either built from the response or hidden. The brand view
     * is resized from the app's height table before its page is loaded.
     */
    private void setAllData(ClassifyByCateResponce classByCateResponce) {
        if (classByCateResponce.getBrand() != null) {
            initTopBrandView();
            updateTopBrandData(classByCateResponce.getBrand().brandUrl);
        } else {
            topBrandWebView.setVisibility(View.GONE);
        }

        ClassifyByCateResponce.HotData hot = classByCateResponce.getHot();
        if (hot != null) {
            ImageView topHot = initTopHotView(hot.iconW, hot.iconH);
            loadTopImg(topHot, hot.imgUrl);
        } else {
            topHotLayout.setVisibility(View.GONE);
        }

        ClassifyByCateResponce.CrazyBuyData crazyBuy = classByCateResponce.getCrazyBuy();
        if (crazyBuy != null) {
            ImageView berserk = initTopBerserkView(crazyBuy.iconW, crazyBuy.iconH);
            loadTopImg(berserk, crazyBuy.imgUrl);
        } else {
            topBerserkLayout.setVisibility(View.GONE);
        }
        // A null callback makes handlerLoader finish the pull-to-refresh header or footer state
        // itself.
        handlerLoader(classByCateResponce, null);
    }

    private int getHeightByCateId() {
        // Looks up this category's brand view height in the app's list of id/height maps. The last
        // entry whose "id" equals cartId wins. It returns 0 for a missing list, no match or a null
        // cartId. A "height" that is not an integer string makes Integer.valueOf throw
        // NumberFormatException.
        List<HashMap<String, Object>> listWebViewYieGao = MainApp.getAppInstance().getWebViewIdList();
        if (listWebViewYieGao == null) {
            return 0;
        }
        int height = 0;
        for (int i = 0; i < listWebViewYieGao.size(); i++) {
            if (cartId != null && cartId.equals(listWebViewYieGao.get(i).get("id"))) {
                height = Integer.valueOf((listWebViewYieGao.get(i).get("height").toString()));
            }
        }
        return height;
    }

    //返回头部
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // visibleItem is the first visible position from the latest onScroll. The back-to-top
        // button shows once that position is past 8, for example 9 or more.
        if (visibleItem > 8) {
            topBtn.setVisibility(View.VISIBLE);
        } else {
            topBtn.setVisibility(View.GONE);
        }
        super.onScrollStateChanged(view, scrollState);
    }

    /**
     * First visible item index, recorded by onScroll for the back-to-top check.
     */
    private int visibleItem;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.visibleItem = firstVisibleItem;
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    /**
     * Finishes the refresh state, then merges a response's items into goods and updates totals and
     * paging.
     */
    @SuppressLint("NewApi")
    private void handlerLoader(ClassifyByCateResponce classByCateResponce, CallBackExternal callBackExternal) {
        // headOrFoot 1 means a pull from the top and 2 a load at the bottom; the matching one is
        // finished, and the state goes back to 0. A non-null callback gets 0 instead, and the
        // refresh state is left as it is.
        if (callBackExternal == null) {
            if (headOrFoot == 1) {
                mPullToRefreshView.onHeaderRefreshComplete();
            } else if (headOrFoot == 2) {
                scrollEndLoad();
            }
            headOrFoot = 0;
        } else {
            callBackExternal.callBack(0);
        }

        if (classByCateResponce != null) {
            DataSpeciallist[] specialproducts = ParseJsonData.parseDataSpeciallist(classByCateResponce.getData());
            totalNum = classByCateResponce.getTotals();
            nextPage = classByCateResponce.getNextPage();
            hasStyle = 1;
            // On page 1 the adapter is cleared before the new items are appended to goods; later
            // pages only append. The footer bar is made visible once any page has items.
            if (specialproducts != null && specialproducts.length > 0) {
                if (nowpage == 1) {
                    imagerLoaderAdapter.clear();
                }
                for (DataSpeciallist achor : specialproducts) {
                    goods.add(achor);
                }
                imagerLoaderAdapter.notifyDataSetChanged();
                scrollView1.setVisibility(View.VISIBLE);
                // When the selected tab is past the fourth (isScroll), the footer bar is scrolled
                // by one screen width so that tab is in view. Otherwise it is scrolled back to the
                // start. The listener runs once, on the next global layout pass.
                final HorizontalScrollView footBar = scrollView1;
                // The listener removes itself first, so the scroll runs on one layout pass only,
                // when the footer's width is known.
                footBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        footBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        scrollView1.scrollTo(isScroll ? MainApp.getAppInstance().getScreenWidth() : 0, 0);
                    }
                });
            } else {
                // An empty page, or a null response below, rolls nowpage back to lastnowpage. The
                // counter then stays on the last page that had data.
                nowpage = lastnowpage;
            }
        } else {
            nowpage = lastnowpage;
        }
    }

    /**
     * Adapter over goods for a two-column grid. An item's viewType picks its cell: 0 is a
     * half-width cell, 1 is full width, and 3 is full width but hidden. getViewTypeCount reports
     * columns (4), so parsed types must fall between 0 and 3.
     */
    class GoodsAdapter extends ImageLoaderAdapter {
        final int columns = 4;
        /**
         * Gap between the two half-width cells, subtracted from the screen width before halving.
         */
        int gap = Util.dip2px(null, 6);

        @Override
        public int getViewTypeCount() {
            return columns;
        }

        @Override
        public int getCount() {
            return goods.size();
        }

        @Override
        public Object getItem(int position) {
            return goods.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Null or "0" maps to type 0. Any other string is parsed as an int, so a non-numeric
            // value throws NumberFormatException.
            String viewtype = goods.get(position).viewType;
            if (viewtype == null || viewtype.equals("0")) {
                return 0;
            } else {
                return Integer.parseInt(viewtype);
            }
        }

        /**
         * Always inflates a new cell, sized by item type, then fills it. Reuse of old cells is
         * handled in rebuildView.
         */
        @Override
        public View initView(int position, View convertView, ViewGroup parent) {
            DataSpeciallist data = goods.get(position);
            View view = View.inflate(getActivity(), R.layout.gs_item_img, null);
            view.setPadding(0, Util.dip2px(getActivity(), 5), 0, 0);
            // True when the item is in the last two-column row. With 5 goods, position 4 gives 4/2
            // = 2 and (5-1)/2 = 2, so its cell gets 12 dp of extra height instead of 6.
            boolean isLast = position / 2 == (goods.size() - 1) / 2;
            if (getItemViewType(position) == 0) {
                view.setVisibility(View.VISIBLE);
                // On a 1080-pixel screen, the picture width is (1080 - gap)/2, and the height
                // comes from the app's goods height for that width. The cell's own width is 1080/2
                // = 540.
                int picWid = (MainApp.getAppInstance().getScreenWidth() - gap) / 2;
                int picHei = MainApp.getAppInstance().getGoodsHeight(picWid);
                AbsListView.LayoutParams param = new AbsListView.LayoutParams(MainApp.getAppInstance().getScreenWidth() / 2,
                        picHei + Util.dip2px(null, isLast ? 12 : 6));
                view.setLayoutParams(param);
            } else if (getItemViewType(position) == 3) {
                int picwi = MainApp.getAppInstance().getScreenWidth();
                int hei = MainApp.getAppInstance().getSpecialHeight(picwi, data.wh);
                view.setLayoutParams(new AbsListView.LayoutParams(MainApp.getAppInstance().getScreenWidth(),
                        hei + Util.dip2px(null, isLast ? 12 : 6)));
                // Type 3 is given full-width size but is hidden.
                view.setVisibility(View.GONE);

            } else if (getItemViewType(position) == 1) {
                view.setVisibility(View.VISIBLE);
                int picwi = MainApp.getAppInstance().getScreenWidth();
                int hei = MainApp.getAppInstance().getSpecialHeight(picwi, data.wh);
                view.setLayoutParams(new AbsListView.LayoutParams(MainApp.getAppInstance().getScreenWidth(),
                        hei + Util.dip2px(null, isLast ? 12 : 6)));
            }
            // Any other type, such as 2, keeps the inflated layout's params and is only filled.
            fillItem(data, view, position);
            return view;
        }

        /**
         * The convertView's tag holds the item it last showed. If it is the same item, only its
         * layout params are refreshed, except for a half-width cell, which keeps its own. If it is
         * a different item, the view is refilled. A view with no item tag is replaced by a fresh
         * one from initView.
         */
        @Override
        public View rebuildView(int position, View convertView, ViewGroup parent) {
            DataSpeciallist dc = goods.get(position);
            Object ob = convertView.getTag();
            if (ob instanceof DataSpeciallist) {
                DataSpeciallist objDc = ((DataSpeciallist) ob);
                if (dc == objDc) {
                    // Same last-row rule as initView. Only non-zero types get their full-width
                    // params redone here.
                    boolean isLast = position / 2 == (goods.size() - 1) / 2;
                    int picwi = MainApp.getAppInstance().getScreenWidth();
                    int hei = MainApp.getAppInstance().getSpecialHeight(picwi, dc.wh);
                    if (getItemViewType(position) != 0) {
                        convertView.setLayoutParams(new AbsListView.LayoutParams(MainApp.getAppInstance().getScreenWidth(),
                                hei + Util.dip2px(null, isLast ? 12 : 6)));
                    }
                    convertView.setTag(dc);
                } else {
                    fillItem(dc, convertView, position);
                }
                return convertView;
            }
            return initView(position, convertView, parent);
        }

        void fillItem(DataSpeciallist dataHome, View cv, int position) {
            // The tag links the view to its item. onItemClick and rebuildView read it back.
            cv.setTag(dataHome);
            ImageView iv = (ImageView) cv.findViewById(R.id.imageView1);
            APIManager.loadUrlImage(dataHome.imgUrl, iv);
            // The image's existing layout params are changed in place: full screen width, with
            // height from getSpecialHeight for the item's wh. This holds in half-width cells too.
            RelativeLayout.LayoutParams relLayPar = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            int picwi = MainApp.getAppInstance().getScreenWidth();
            int hei = MainApp.getAppInstance().getSpecialHeight(picwi, dataHome.wh);
            relLayPar.width = picwi;
            relLayPar.height = hei;
            View specialBar = cv.findViewById(R.id.special_bar_layout);
            TextView nameTV = (TextView) cv.findViewById(R.id.special_name_tv);
            TextView timeTv = (TextView) cv.findViewById(R.id.sale_time_tv);
            // The title and sale-time bar is shown for every item.
            specialBar.setVisibility(View.VISIBLE);
            nameTV.setText(dataHome.title);
            timeTv.setText(dataHome.saleTime);
        }

        @Override
        public List<DataSpeciallist> dataProvider() {
            return goods;
        }

        @Override
        public void updateView(int position, View view) {
            // hasStyle is static and set to 1 by handlerLoader, so after any load with data, cells
            // get a transparent background.
            if (hasStyle == 0) {
                view.setBackgroundResource(R.drawable.gv_list_selector);
            } else {
                view.setBackgroundColor(Color.parseColor("#00000000"));
            }

        }
    }

    /**
     * Opens the tapped item's target through CommJumpPage, using its top image, link id and type.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {
        // Only views filled by fillItem carry an item tag. Views without one, such as the header,
        // are ignored.
        DataSpeciallist specialproduct = (DataSpeciallist) convertView.getTag();
        if (specialproduct == null)
            return;
        JumpPageData jumpPageData = new JumpPageData();
        jumpPageData.setImgUrl(specialproduct.topImg);
        jumpPageData.setLinkId(specialproduct.linkId);
        jumpPageData.setType(specialproduct.type);
        CommJumpPage.JumpTo(context, jumpPageData, specialproduct);
    }

    /**
     * One listener for the three header parts, chosen by view id. It reads classByCateResponce
     * when clicked, so it reflects the last successful load.
     */
    View.OnClickListener topOnClickListner = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            JumpPageData jumpPageData;
            switch (view.getId()) {
                case R.id.top_hot:
                    jumpPageData = new JumpPageData();
                    jumpPageData.setLinkId(classByCateResponce.getHot().linkId);
                    jumpPageData.setType(classByCateResponce.getHot().type);
                    jumpPageData.setImgUrl(classByCateResponce.getHot().imgUrl);
                    CommJumpPage.JumpTo(getActivity(), jumpPageData, null);
                    break;
                case R.id.top_berserk:
                    jumpPageData = new JumpPageData();
                    jumpPageData.setLinkId(classByCateResponce.getCrazyBuy().linkId);
                    jumpPageData.setType(classByCateResponce.getCrazyBuy().type);
                    jumpPageData.setImgUrl(classByCateResponce.getCrazyBuy().imgUrl);
                    CommJumpPage.JumpTo(getActivity(), jumpPageData, null);
                    break;

                case R.id.wv_top_brand:
                    jumpPageData = new JumpPageData();
                    jumpPageData.setLinkId(classByCateResponce.getBrand().brandUrl);
                    // The brand page opens with type 2, the brand URL as link id and no image.
                    jumpPageData.setType(2);
                    CommJumpPage.JumpTo(getActivity(), jumpPageData, null);
                    break;
            }
        }
    };


    /**
     * Inflates the header, keeps references to its four parts, adds it to the grid and wires the
     * shared click listener. getClassify calls it again after removing the old header.
     */
    @Override
    public void addHeadView() {
        // mActivity may not be set yet on first use, so it is taken from getActivity.
        if (mActivity == null) {
            mActivity = getActivity();
        }
        mHeader = View.inflate(mActivity, R.layout.top_classify, null);
        topImgLayout = (LinearLayout) mHeader.findViewById(R.id.top_img);
        topBrandWebView = (CustomWebView) mHeader.findViewById(R.id.wv_top_brand);
        topHotLayout = (LinearLayout) mHeader.findViewById(R.id.top_hot);
        topBerserkLayout = (LinearLayout) mHeader.findViewById(R.id.top_berserk);
        gridView.addHeaderView(mHeader);
        gridView.setTag(getClass().getSimpleName());
        topHotLayout.setOnClickListener(topOnClickListner);
        topBrandWebView.setOnClickListener(topOnClickListner);
        topBerserkLayout.setOnClickListener(topOnClickListner);
    }

    /**
     * Replaces the hot banner with a new image view sized to screen width.
     */
    private ImageView initTopHotView(int iconW, int iconH) {
        topHotLayout.removeAllViews();
        ImageView topHot = new ImageView(mActivity);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.width = MainApp.getAppInstance().getScreenWidth();
        // The height keeps the icon's aspect ratio at screen width: a 750x300 icon on a 1080-pixel
        // screen gives 1080 * 0.4 = 432.
        mLayoutParams.height = (int) ((float) MainApp.getAppInstance().getScreenWidth() * ((float) iconH / (float) iconW));
        topHot.setScaleType(ImageView.ScaleType.CENTER_CROP);
        topHot.setLayoutParams(mLayoutParams);
        // Added only when a size is given. The view is still returned and loaded either way.
        if (iconW != 0 || iconH != 0) {
            topHotLayout.addView(topHot);
        }
        return topHot;
    }

    /**
     * Height 0, from no table entry, leaves the web view's current layout params.
     */
    private void initTopBrandView() {
        int height = getHeightByCateId();
        if (height == 0) {
            return;
        }
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.height = height;
        topBrandWebView.setLayoutParams(mLayoutParams);
    }

    /**
     * Resizes the view to the bitmap's aspect ratio at screen width: a 600x200 bitmap on a
     * 1080-pixel screen gives 360. A null bitmap leaves the view unchanged.
     */
    private void updateImageViewData(Bitmap  data, ImageView imageViewTop){
        if (data != null) {
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            float ha = (float) data.getHeight() / (float) data.getWidth();
            mLayoutParams.width = MainApp.getAppInstance().getScreenWidth();
            mLayoutParams.height = (int) ((float) MainApp.getAppInstance().getScreenWidth() * ha);
            imageViewTop.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageViewTop.setLayoutParams(mLayoutParams);
            imageViewTop.setImageBitmap(data);
        }
    }

    /**
     * A new URL reconfigures the web view, registers this fragment for setPageFinish, records the
     * URL and loads it. The same URL only reapplies layout params kept in the web view's tag, and
     * any exception there is logged.
     */
    @SuppressLint({"NewApi", "InlinedApi", "SetJavaScriptEnabled"})
    private void updateTopBrandData(String brandUrl) {
        if (!brandUrl.equals(webview_url)) {
            MainApp.getAppInstance().setWebViewSetting(topBrandWebView, false);
            topBrandWebView.setPageFinish(this);
            webview_url = brandUrl;
            topBrandWebView.loadUrl(brandUrl);
        } else {
            try {
                RadioGroup.LayoutParams layoutp = (RadioGroup.LayoutParams) topBrandWebView.getTag();
                topBrandWebView.setLayoutParams(layoutp);
            } catch (Exception e) {
                Logger.e(e.toString());
            }
        }
    }

    /**
     * Same sizing and attach rule as initTopHotView, for the crazy-buy banner.
     */
    private ImageView initTopBerserkView(int iconW, int iconH) {
        topBerserkLayout.removeAllViews();
        ImageView berserk = new ImageView(mActivity);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.width = MainApp.getAppInstance().getScreenWidth();
        mLayoutParams.height = (int) ((float) MainApp.getAppInstance().getScreenWidth() * ((float) iconH / (float) iconW));
        berserk.setScaleType(ImageView.ScaleType.CENTER_CROP);
        berserk.setLayoutParams(mLayoutParams);
        if (iconW != 0 || iconH != 0) {
            topBerserkLayout.addView(berserk);
        }
        return berserk;
    }

    /**
     * Loads a banner through Glide. The view is shown when loading starts and hidden on failure;
     * on success it is resized to the bitmap.
     */
    public void loadTopImg(final ImageView imageViewTop, String url) {
        APIManager.loadImage(imageViewTop.getContext(), url, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                showBitmap(resource, transition);
            }

            public void showBitmap(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // topBmp holds the last banner bitmap delivered, whichever of the two banners it
                // was.
                topBmp = resource;
                updateImageViewData(topBmp, imageViewTop);
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                imageViewTop.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                imageViewTop.setVisibility(View.GONE);
            }
        });

    }

    /**
     * The first call adds the footer hidden; handlerLoader shows it once a page with items
     * arrives. Later calls add it visible.
     */
    @Override
    public void addFootView() {
        if (isStart) {
            isStart = false;
            updateFootView();
            gridView.addFooterView(scrollView1);
            scrollView1.setVisibility(View.GONE);
        } else {
            updateFootView();
            gridView.addFooterView(scrollView1);
            scrollView1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the category tab row inside a new horizontal scroll view, marks the selected tab and
     * sets isScroll.
     */
    @SuppressLint("NewApi")
    void updateFootView() {
        scrollView1 = (HorizontalScrollView) View.inflate(
                mActivity, R.layout.foot_layout, null);
        // A new tab row is made when none exists or the old one is empty. loadBigPage empties the
        // row before a rebuild.
        if (bottomLayuout == null || bottomLayuout.getChildCount() == 0) {
            bottomLayuout = new LinearLayout(context);
        }
        bottomLayuout.setOrientation(LinearLayout.HORIZONTAL);
        DataHomeType[] footVOs = dataClassifys;
        // With no categories, this returns before the row is put into the scroll view.
        if (footVOs == null) {
            return;
        }
        LinearLayout.LayoutParams lps = null;
        // More than four categories get fixed 80x45 dp tabs that scroll sideways. Otherwise the
        // tabs share the screen width equally, for example 360 each for 3 tabs on a 1080-pixel
        // screen.
        if (footVOs.length > 4) {
            lps = new LinearLayout.LayoutParams(Util.dip2px(context, 80), Util.dip2px(context, 45));
        } else {
            lps = new LinearLayout.LayoutParams(MainApp.getAppInstance().getScreenWidth() / footVOs.length,
                    Util.dip2px(context, 45), 1);
        }
        for (int i = 0; i < footVOs.length; i++) {
            View view = View.inflate(mActivity, R.layout.classify_foot_item, null);
            bottomLayuout.addView(view, lps);
            TextView textName = (TextView) view.findViewById(R.id.textName);
            final DataHomeType footView = footVOs[i];
            textName.setText(footView.catName);
            View footBottomLine = view.findViewById(R.id.foot_bottom_Line);
            // The selected category is cartId, or the activity's when cartId is null.
            String cart_id = cartId == null ? ((ClassifyActivity) context).cartId : cartId;
            if (cart_id.equals(dataClassifys[i].catId)) {
                if (footView == null) {
                    continue;
                }
                footBottomLine.setVisibility(View.VISIBLE);
                footBottomLine.setBackgroundColor(Color.parseColor("#3b0303"));
                textName.setTextColor(Color.parseColor("#3b0303"));
                // A selected index above 3, meaning the fifth tab or later, needs the bar scrolled
                // to be visible.
                if (i > 3) {
                    isScroll = true;
                } else {
                    isScroll = false;
                }
            } else {
                footBottomLine.setVisibility(View.INVISIBLE);
                textName.setTextColor(Color.parseColor("#71653c"));
            }
            // The tag carries the category for footClik.
            view.setTag(footView);
            view.setOnClickListener(footClik);
        }
        scrollView1.addView(bottomLayuout);
    }

    View.OnClickListener footClik = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            final DataHomeType footView = (DataHomeType) arg0.getTag();
            // A tap on the already selected category, or on a view without a category, does
            // nothing.
            if (footView == null || TextUtils.equals(cartId == null ? ((ClassifyActivity) context).cartId : cartId, footView.catId)) {
                return;
            }
            if (footView != null) {
                // Starts a reload for the tapped category. The new tab bar built after loading
                // shows the selection.
                getClassify(footView);
            }
            int len = dataClassifys.length;
            for (int i = 0; i < len; i++) {
                View footBottomLine = arg0.findViewById(R.id.foot_bottom_Line);
                TextView textName = (TextView) arg0.findViewById(R.id.textName);
                if (footView.catId.equals(dataClassifys[i].catId)) {
                    if (footView == null) {
                        continue;
                    }
                    footBottomLine.setVisibility(View.VISIBLE);
                    footBottomLine.setBackgroundColor(Color.parseColor("#3b0303"));
                    textName.setTextColor(Color.parseColor("#3b0303"));
                    if (i > 3) {
                        isScroll = true;
                    } else {
                        isScroll = false;
                    }
                } else {
                    footBottomLine.setVisibility(View.GONE);
                    textName.setTextColor(Color.parseColor("#71653c"));
                }
            }
        }
    };

    /**
     * Switches to another category. Steps must run in this order: paging and url are reset before
     * loadBigPage reads them.
     */
    void getClassify(final DataHomeType dt) {
        // The template ends in "nowpage=", so loadBigPage appends the page: catId 7 gives
        // "cat_id=7&nowpage=1". The activity's title view shows the category name.
        nowpage = 1;
        nextPage = "";
        url = "cat_id=" + dt.catId + "&nowpage=";
        TextView tv = (TextView) getActivity().findViewById(R.id.btn_title);
        tv.setText(dt.catName);
        cartId = dt.catId;
        // Clearing isload tells loadBigPage's success handler to rebuild the footer, which is
        // removed from the grid here.
        isload = false;
        if (imagerLoaderAdapter != null) {
            imagerLoaderAdapter.clear();
            imagerLoaderAdapter.notifyDataSetChanged();
        }
        gridView.removeFooterView(scrollView1);
        // isload was just cleared, so this always runs: the header is replaced by a fresh one,
        // which resets the brand view and banners.
        if (!isload) {
            gridView.removeHeaderView(mHeader);
            addHeadView();
        }
        loadBigPage();
    }

    @Override
    public void onDestroy() {
        ((CustomClipLoading) layoutLoading).stop();
        super.onDestroy();
        // The brand web view is hidden and destroyed later. A one-shot Timer waits the zoom
        // controls timeout, posts destroy to the web view's thread, then cancels itself.
        if (EmptyUtil.isNotEmpty(topBrandWebView)) {
            topBrandWebView.getSettings().setBuiltInZoomControls(true);
            topBrandWebView.setVisibility(View.GONE);
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    try {
                        topBrandWebView.post(() -> destroyWebView());
                    } catch (Exception e) {
                        Logger.e(e.toString());
                    }
                    timer.cancel();
                }

                private void destroyWebView() {
                    topBrandWebView.destroy();
                }
            };
            timer.schedule(task, timeout);
        }


    }

    /**
     * Called by the brand web view when its page finishes loading.
     */
    @Override
    public void setPageFinish(boolean isFinish) {
        if (isFinish) {
            // Turns on automatic image loading after the page loads, if it is off, on KitKat and
            // later only.
            if (!topBrandWebView.getSettings().getLoadsImagesAutomatically()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    topBrandWebView.getSettings().setLoadsImagesAutomatically(true);
                }
            }
            // One second after the page finishes, the header refresh is started and the grid
            // redrawn.
            MainApp.getAppInstance().mHandler.postDelayed(new Runnable() {
                public void run() {
                    mPullToRefreshView.headerInitRefreshing();
                    imagerLoaderAdapter.notifyDataSetChanged();
                }
            }, 1000);
        }
    }

}
