/*
 * Shows a paged grid of goods for one of four entry modes: a special sale or brand page, a cart-id
 * category page, a mall or category listing, or a keyword search. Each constructor fills a base
 * url and query fragments (catUrl, keyUrl, brandOrSpId, fliterUrl, sortUrl). Every list request
 * concatenates these fragments, adds show_stock and nowpage, and passes through appendTemplate. In
 * delayed mode, onCreateView first fetches the page with initGoodsData, loads the top image, and
 * then builds the grid headers (coupons, selling point, recommends or the like-progress block)
 * before the list. Selections in the two synchronized ExpandTabViews rewrite those fragments,
 * reset nowpage to 1 and call loadBigPage; handlerLoader then appends the parsed goods to the
 * shared goods list. Actions that need a login go through LoginHolder with request codes that
 * onActivityResult replays, and spGoodsResponce holds the latest response that headers, timers and
 * callbacks read.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.JavascriptInterface;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.SpecialGoodAdapter;
import com.app.shanjiang.data.DataClassify;
import com.app.shanjiang.data.DataFilter;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.DataShare;
import com.app.shanjiang.data.DataSpeciallist;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.data.ParseJsonData;
import com.app.shanjiang.databinding.ItemSpecBrandiconBinding;
import com.app.shanjiang.databinding.SpecialRecommedGoodsBinding;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.goods.model.GroupListSuccessBean;
import com.app.shanjiang.goods.model.MarqueeGroupModel;
import com.app.shanjiang.goods.viewmodel.FavorViewModel;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.frame.ImageLoaderFragment2;
import com.app.shanjiang.model.BaseBean;
import com.app.shanjiang.model.BrandIconBean;
import com.app.shanjiang.model.SpecialCouponBean;
import com.app.shanjiang.model.SpecialGoodsResponce;
import com.app.shanjiang.model.TypeSelectionResponce;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.AlertDialogFragment;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.ui.CustomFilterDialog;
import com.app.shanjiang.ui.CustomWebView;
import com.app.shanjiang.ui.SearchTextView;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.util.EmptyUtil;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.SpannableTextViewUtils;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.ToastUtils;
import com.app.shanjiang.view.NoticeView;
import com.app.shanjiang.view.expandtab.CommonViewRight;
import com.app.shanjiang.view.expandtab.ExpandTabView;
import com.app.shanjiang.view.expandtab.ViewMiddle;
import com.app.shanjiang.viewmodel.RecommendGoodsViewModel;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.manuelpeinado.quickreturnheader.QuickReturnHeaderHelper;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecialGoodsFragment extends ImageLoaderFragment2 implements CustomWebView.PageFinishListener, SearchTextView.ClearCallBack {
    /**
     * Milliseconds in one day (86,400,000), which still fits in an int; setHourMinStr uses it to
     * decide whether a day count is prefixed to the countdown.
     */
    private final static int TIME_DAY = 24 * 60 * 60 * 1000;
    /**
     * Milliseconds in one hour (3,600,000); countdowns longer than this show hours, shorter ones
     * only minutes and seconds.
     */
    private final static int TIME_HOUR = 60 * 60 * 1000;
    /**
     * Request codes handed to startLoginActivity; onActivityResult matches the returned code to
     * replay the action (coupon, history, brand like, special follow, sale remind) that was
     * waiting for a login.
     */
    public final static int COUPON = 272;
    public final static int HISTORY = 288;
    public final static int LIKE_SPECIAL_BRAND = 16;
    private final static int LIKE_BRAND = 9;
    /**
     * Serves two roles: it is the message code delayHandler reacts to, and the login request code
     * that sendToRemind uses so onActivityResult can resend the sale reminder.
     */
    private final static int WAIT_SHOW = 100;
    /**
     * Callback from the host screen; initGoodsData passes the response's title string into it
     * after a successful first fetch.
     */
    public interface UpdateParentTitle {
        void setParentTitleImg(String picUrl);
    }

    /**
     * Quick-return helper that exists only in delayed-init mode (created at the end of
     * initExpandView); the scroll callbacks forward to it only when it is non-null.
     */
    QuickReturnHeaderHelper helper;
    private NoticeView mNoticeView;
    /**
     * Notice items from the last successful notice request; NoticeCallback pushes this list back
     * into the marquee when the marquee asks for an update.
     */
    private List<MarqueeGroupModel> mNewNoticeData;
    /**
     * Panes handed to both tab views in the order left category, middle filter, right sort, so
     * pane index matches tab title index 0, 1 and 2.
     */
    private ArrayList<View> mViewArray = new ArrayList<View>();
    /**
     * The head tab view is inflated as a grid header, while the main one sits fixed in the layout;
     * listeners on each update the other so both show the same titles, stock state and filter
     * results.
     */
    private ExpandTabView headExpandTabView;
    private ExpandTabView mainExpandTabView;
    private ViewMiddle viewMiddle;
    private ViewMiddle viewLeft;
    private CommonViewRight viewRight;
    private View headView;

    /**
     * Category tree parsed from the classify response; updateCatUrl indexes into it by the left
     * pane's positions, and attention mode converts it into a filter group.
     */
    private DataClassify classifys[];
    /**
     * Filter group built once from classifys for attention mode and reused by the filter dialog
     * and the filter result layout.
     */
    private DataFilter attentionDf[];
    /**
     * Backing list for the grid adapter; handlerLoader appends each page's parsed goods to it and
     * updateKey clears it for a new search.
     */
    private List<DataGoods> goods = new ArrayList<>();
    /**
     * Each query fragment below is either empty or starts with '&', so they can be appended one
     * after another to a base url that already has a query string.
     */
    private String gsId = "";
    private String mCatId = "";
    private String fliterUrl = "";
    private String sortUrl = "";
    /**
     * Defaults to a bare "&cat_id=" with no value; the constructors clear it or complete it with a
     * category id.
     */
    private String catUrl = "&cat_id=";
    private String keyUrl = "";

    /**
     * Holds "&brand_id=<id>" or "&special_id=<id>" in special and brand mode; it is also sent with
     * the classify and type-selection requests.
     */
    private String brandOrSpId = "";

    /**
     * Sent as show_stock=1 or show_stock=0 with every list request; tab view callbacks and
     * multi-select filtering change it.
     */
    private boolean showStock = true;

    private CustomFilterDialog customFilterDialog;

    /**
     * Filter groups cached per category id (mCatId, "" for none); updateCatUrl only requests type
     * selection when the chosen category has no entry yet.
     */
    HashMap<String, DataFilter[]> catFilterMap = new HashMap<String, DataFilter[]>();
    /**
     * Set from the pane's isPaD flag when a selection is made; it forces a reload when the tab
     * view closes even if the tab view itself reports no change, and is cleared after that reload.
     */
    private boolean isChangeRightPosArr;

    /**
     * Whether the left category pane exists; the keyword and plain category-id constructors leave
     * it true, while the special and mall constructors turn it off.
     */
    boolean hasCatView = true;
    protected boolean mall;
    protected boolean noMoveBar;

    UpdateParentTitle updateTitleImpl;

    Context context;

    private boolean down = false;

    boolean isBrand;

    /**
     * True means the page data is fetched first (initGoodsData) and the headers are built from it
     * before the list; false means init and the list load start right away in onCreateView.
     */
    boolean isDelayInit;

    private boolean showStockVisi = true;

    /**
     * Tracks whether the grid is idle; delayHandler shows the back-to-top button only when
     * scrolling has stopped.
     */
    private boolean isScrollStop = true;

    /**
     * Guards setFlashEndTextView so the end label is written only on the first call, even though
     * the timer calls it every second.
     */
    private boolean isSale = false;

    /**
     * Whether the floating buttons are currently animated into view; the scroll handlers start the
     * show or hide animations only when this changes, not on every scroll event.
     */
    private boolean itemLoad = false;
    private View vwShowPointActivity;
    private boolean isVif = false;

    private TextView tvSaleRemind;

    /**
     * The enable value the next sale-remind request sends: 1 asks to set a reminder and 0 cancels
     * it. It flips after each successful response, so repeated taps toggle.
     */
    private int enabl = 0;

    private TextView flashHintTimeTv;

    private View vwShowActionActivity;
    private ImageView shareBt;
    private ImageView btnLike;

    private FlashTimeUpdater refreshTime;

    /**
     * Server time in milliseconds taken from the first response; FlashTimeUpdater adds 1000 to it
     * on every tick, so the countdown follows the server clock rather than the device clock.
     */
    private long currentTime;

    /**
     * Tab titles; onStart reads them, and initExpandView reads them itself if they are still null,
     * because initExpandView can run inside onCreateView before onStart.
     */
    String[] catTypes;
    String[] sortTypes;
    String[] sortTitles;
    /**
     * Set only in cart-id mode. The filter dialog then picks a category id into mCatId instead of
     * an attribute filter, and list requests append mCatId right after the base url.
     */
    private boolean isAttention;
    private View dianzanView;

    private String templateId;
    /**
     * Most recent list response, null until a fetch succeeds and reset by updateKey; the header
     * builders, the flash timer and the follow/like actions all read it.
     */
    private SpecialGoodsResponce spGoodsResponce;

    private boolean isCartId;

    /**
     * Share callback from the host activity; handlerLoader calls it once and then sets it to null,
     * so only the first successful page supplies share data.
     */
    SpecialGoodsActivity.ShareDataCall call;
    /**
     * Decoded top image from loadTopImg; addHeadView chooses its header set depending on whether
     * it is set, and canEndLoad uses it to pick its item threshold.
     */
    Bitmap topBmp;
    private String topImgUrl;
    private String url;
    protected JumpPageData.FromType mFromType;

    public SpecialGoodsFragment() {
        // isStatistics is an inherited flag; every constructor turns it off.
        isStatistics = false;
    }
    public void setBtnLike(ImageView btnLike) {
        this.btnLike = btnLike;
    }
    public void setBtnShare(ImageView shareBt) {
        this.shareBt = shareBt;
    }

    private TitleActionBarCall titleActionBarCall;
    public void setScollTitleActionBar(TitleActionBarCall titlebarImpl) {
        this.titleActionBarCall = titlebarImpl;
    }

    public interface TitleActionBarCall {
        void execute(boolean isShow, boolean isBrand);
    }

    public void setShareDataCall(SpecialGoodsActivity.ShareDataCall call) {
        this.call = call;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    /**
     * Keyword search mode: keyUrl carries the keyword request parameter, keyWord keeps the value
     * that is stamped onto every good and shown in the no-result message, and catUrl is emptied so
     * no category is sent. hasCatView stays true, so a category pane is built after the classify
     * request.
     */
    @SuppressLint("ValidFragment")
    public SpecialGoodsFragment(String keyWord, String keyValue, UpdateParentTitle impl) {
        isStatistics = false;
        keyUrl = "&keyword=" + keyWord;
        this.keyWord = keyValue;
        catUrl = "";
        this.updateTitleImpl = impl;
    }

    //专场
    @SuppressLint("ValidFragment")
    public SpecialGoodsFragment(String url, String topImgUrl, String gsId, boolean isBrand, boolean isCartId, boolean isDown, UpdateParentTitle titleImpl, JumpPageData.FromType from) {
        // Special or brand page mode. The flags are set in order, so later steps override earlier
        // ones: a top image url or a title callback turns delayed init on, a brand page turns it
        // on only when down is false, and cart-id mode forces it off. Example: brand, down true
        // and a non-null titleImpl end with isDelayInit true, because the title-callback check
        // comes after the brand check.
        this.url = url;
        this.isCartId = isCartId;
        this.topImgUrl = topImgUrl;
        this.down = isDown;
        this.mFromType = from;
        if (topImgUrl != null) {
            isDelayInit = true;
        }
        this.gsId = gsId;
        isStatistics = false;
        this.isBrand = isBrand;
        if (isBrand) {
            showStockVisi = false;
            if (!down) {
                isDelayInit = true;
            } else {
                isDelayInit = false;
            }
        }
        // Outside cart-id mode the id becomes a request parameter, e.g. a brand with gsId "12"
        // appends "&brand_id=12" to the url and stores the same fragment in brandOrSpId.
        if (!isCartId) {
            brandOrSpId = isBrand ? "&brand_id=" + this.gsId : "&special_id=" + this.gsId;
            this.url += brandOrSpId;
        }
        hasCatView = false;
        // Special pages drop the default bare "&cat_id=", while brand pages keep it so a later
        // category choice can fill it.
        if (!isBrand) {
            catUrl = "";
        }
        if (titleImpl != null) {
            isDelayInit = true;
            updateTitleImpl = titleImpl;
        }

        // Cart-id mode appends "&cat_id=" plus mCatId, which is still empty here. loadBigPage in
        // attention mode appends mCatId directly after the url, so a chosen category id such as
        // "7" completes the parameter as "&cat_id=7".
        if (isCartId) {
            isDelayInit = false;
            isAttention = isCartId;
            this.url += "&cat_id=" + mCatId;
            hasCatView = false;
            showStockVisi = false;
        }
        // Records the special id on the application object, where it is visible app-wide.
        MainApp.getAppInstance().setSpecial_id(this.gsId); // 保存专题ID
    }

    /**
     * Mall or category listing: catUrl gets the category and, if tplId is non-empty, a sex
     * parameter. Example: catId "5" and tplId "2" give "&cat_id=5&sex=2"; a null or empty tplId
     * gives "&cat_id=5". This mode never delays init, and a true mall flag makes appendTemplate
     * add the mall template parameters.
     */
    @SuppressLint("ValidFragment")
    public SpecialGoodsFragment(String url, boolean mall, String catId, String tplId, UpdateParentTitle titleImpl) {
        this.mCatId = catId;
        this.mall = mall;
        isDelayInit = false;
        this.url = url;
        isStatistics = false;
        hasCatView = false;
        catUrl = "&cat_id=" + catId + (((null == tplId) || "".equals(tplId)) ? "" : ("&sex=" + tplId));
        showStockVisi = true;
        if (null != titleImpl) {
            this.updateTitleImpl = titleImpl;
        }
    }

    /**
     * Restarts the list for a new search term: every query fragment, the page counter, the goods,
     * the selected category and the filter cache are reset, the content area is shown, the head
     * tab view and topview are hidden, and initListData fetches page 1. It needs view and
     * imagerLoaderAdapter to exist already.
     */
    public void updateKey(String keyWord, String from_search) {
        sortUrl = "";
        fliterUrl = "";
        catUrl = "";
        keyUrl = "&keyword=" + keyWord;
        this.keyWord = from_search;
        // Page 1 makes handlerLoader treat the response as a fresh list (clear, new adapter,
        // scroll to top) rather than an appended page.
        nowpage = 1;
        goods.clear();
        mCatId = "";
        catFilterMap.clear();
        view.findViewById(R.id.layout_no).setVisibility(View.GONE);
        view.findViewById(R.id.layout_content).setVisibility(View.VISIBLE);
        imagerLoaderAdapter.notifyDataSetChanged();
        if (layoutLoading != null) {
            layoutLoading.setVisibility(View.VISIBLE);
        }
        if (headExpandTabView != null) {
            headExpandTabView.setVisibility(View.GONE);
        }
        view.findViewById(R.id.topview).setVisibility(View.GONE);
        // With no cached response, initListData takes the loadBigPage path instead of re-rendering
        // the old result.
        spGoodsResponce = null;
        initListData();
    }

    private String keyWord;
    private float topSetHeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private View couponView;

    /**
     * Inflates the layout, sets up the notice marquee and the floating buttons, then picks the
     * startup path: immediate mode runs init and initListData now; delayed mode calls
     * initGoodsData, whose success goes through loadTopImg and loadData back to init and
     * initListData. The 200 ms post gives the first layout pass time to run, so the positions
     * startFobAction reads are measured values.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        context = getActivity();
        sortTitles = getResources().getStringArray(R.array.sort_titles);
        // view is an inherited field; the rest of the class looks up its children through it.
        view = inflater.inflate(R.layout.gs_special_goods, container, false);
        mNoticeView = view.findViewById(R.id.homeNoticeView);
        mNoticeView.setNotify(new NoticeCallback());
        layoutLoading = view.findViewById(R.id.loading);
        mainExpandTabView = view.findViewById(R.id.main_expandtab_view);
        initGvIndex();
        gsFootprint.setVisibility(View.VISIBLE);
        gvIndexRelay.setVisibility(View.VISIBLE);
        iniListener(view);
        if (!isDelayInit) {
            init();
            initListData();
        } else {
            initGoodsData();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startFobAction();
            }
        }, 200);
        return view;
    }

    private int topWebviewHeight;
    private float scale;

    /**
     * Message 0 comes from HtmlBridge, which runs on the WebView's JavaScript thread; routing it
     * here applies the new web view height on the main thread, the only thread allowed to change
     * views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    LinearLayout.LayoutParams layoutParams = new LinearLayout
                            .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) topSetHeight);
                    visWebview.setLayoutParams(layoutParams);
                    break;
            }
        }
    };

    /**
     * On WAIT_SHOW the back-to-top button is shown, but only if the grid has stopped scrolling by
     * then.
     */
    Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
                case WAIT_SHOW:
                    if (isScrollStop) {
                        gvIndexTop.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };
    /**
     * Both index buttons jump the grid to its first item and then collapse the floating buttons.
     * The footprint button needs a login: without one, the login screen opens with the HISTORY
     * code and the history list opens after a successful login.
     */
    private void iniListener(View view) {
        gvIndexTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gridView != null) {
                    gridView.setSelection(0);
                }
                topGone();
            }
        });
        gvIndexRelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (gridView != null) {
                    gridView.setSelection(0);
                }
                topGone();
            }
        });
        gsFootprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Util.getLoginStatus(mActivity)) {
                    LoginHolder.newInstance(SpecialGoodsFragment.this, new LoginHolder.LoginCallBackListener() {
                        @Override
                        public void onLoginSuccess() {
                            startHistoryActivity();
                        }
                    }).startLoginActivity(HISTORY);
                } else {
                    startHistoryActivity();
                }
            }
        });
    }

    /**
     * Opens the favourites screen in look-history mode with a fixed title.
     */
    private void startHistoryActivity() {
        Intent intent = new Intent(getActivity(),  FavorActivity.class);
        intent.putExtra("title", "浏览记录");
        intent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.LOOK_HISTORY);
        getActivity().startActivity(intent);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Loaded here on every start; initExpandView keeps its own fallback for calls that happen
        // before this.
        catTypes = getResources().getStringArray(R.array.cat_types);
        sortTypes = getResources().getStringArray(R.array.sort_types);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The marquee starts on resume and pauses on pause, so it only runs while the fragment is
        // visible.
        if (mNoticeView != null) {
            mNoticeView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mNoticeView != null) {
            mNoticeView.pause();
        }
    }

    /**
     * First fetch in delayed mode. The request is the base url plus the category, filter, sort and
     * keyword fragments, then show_stock and nowpage, passed through appendTemplate. Example: url
     * "...&special_id=7", showStock true, nowpage 1 gives
     * "...&special_id=7&show_stock=1&nowpage=1". Handing layoutLoading to the handler shows the
     * loading view, and onFailureClick repeats the same request.
     */
    private void initGoodsData() {
        String requestUrl = appendTemplate(url + catUrl + fliterUrl + sortUrl + keyUrl + "&show_stock=" + (showStock ? "1" : "0") + "&nowpage="
                + nowpage);
        JsonRequest.get(getActivity(), requestUrl,
                new FastJsonHttpResponseHandler<SpecialGoodsResponce>(
                        getActivity(), SpecialGoodsResponce.class,
                        layoutLoading) {
                    public void onSuccess(int statusCode, Header[] headers,
                                          SpecialGoodsResponce t) {
                        handleResponse(statusCode, headers, t);
                    }
                    public void onFailureClick() {
                        initGoodsData();
                    }
                    public void handleResponse(int statusCode,
                                               Header[] headers, SpecialGoodsResponce response) {
                        if (null != response && response.success()) {
                            // The notice marquee is fetched only after the page itself has loaded,
                            // and the result is shown as soon as it arrives.
                            loadNewsStockInfo(true);
                            spGoodsResponce = response;
                            // Must run before currentTime is read: the server sends seconds, and
                            // FlashTimeUpdater compares currentTime with open and close times that
                            // are also converted to milliseconds here.
                            phpFormatJavaDate(response);
                            currentTime = response.getCurrentTime(); //获取当前时间
                            if(null != updateTitleImpl) {
                                updateTitleImpl.setParentTitleImg(spGoodsResponce.getTitle());
                            }
                            // With a top image, loadTopImg continues to loadData once the bitmap
                            // arrives or fails to load; without one, the headers and list are
                            // built right away.
                            if (!Util.isEmpty(spGoodsResponce.getTopImg())) {
                                topImgUrl = spGoodsResponce.getTopImg();
                                loadTopImg(topImgUrl);
                            } else {
                                loadData();
                            }
                        }
                    }
                });
    }

    /**
     * Adds template or origin parameters in priority order: mall mode first, then a MALL origin,
     * then a TREND origin. Example: mall with mCatId "5" and templateId "9" appends
     * "&mall_template_id=5&tplItemId=9"; a MALL origin with gsId "12" appends
     * "&mall_template_id=12".
     */
    private String appendTemplate(String url) {
        if (mall) {
            url += "&mall_template_id=" + mCatId + "&tplItemId=" + templateId;
        } else if (mFromType == JumpPageData.FromType.MALL) {
            url += "&mall_template_id=" + gsId;
        } else if (mFromType == JumpPageData.FromType.TREND) {
            url += "&from_trend=1";
        }
        return url;
    }

    /**
     * Requests the notice list. Success sets webEnable, which lets NoticeCallback request again
     * later; an error clears it, which stops those repeats. With isShowAfterLoad false (the repeat
     * path) the list is only stored, and the marquee picks it up through
     * NoticeCallback.notifyDataSetChanged.
     */
    private void loadNewsStockInfo(final boolean isShowAfterLoad) {
        RxHttpUtils.createApi(ApiService.class).getNoticeData()
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver<GroupListSuccessBean>(getContext()) {
                    @Override
                    protected void onSuccess(GroupListSuccessBean t) {
                        handleNotice(t);
                    }

                    @Override
                    public void doOnError(String errorMsg) {
                        super.doOnError(errorMsg);
                        webEnable = false;
                    }

                    protected void handleNotice(GroupListSuccessBean t) {
                        if (t.success()) {
                            webEnable = true;
                            mNewNoticeData = t.getItems();
                            if (mNewNoticeData != null) {
                                if (isShowAfterLoad) {
                                    mNoticeView.setNoticeList(mNewNoticeData);
                                }
                            }
                        }
                    }
                });
    }
    /**
     * Whether notice requests may be repeated; only loadNewsStockInfo sets or clears it.
     */
    private boolean webEnable = false;

    /**
     * Prepares the list: the adapter is created once over the shared goods list, then page 1 is
     * fetched, or an already loaded response is rendered directly. In immediate mode the fixed tab
     * view is shown and the pull-to-refresh frame is placed below it. initExpandView then sets up
     * the filter and sort bars.
     */
    void initListData() {
        if (null == imagerLoaderAdapter) {
            imagerLoaderAdapter = new SpecialGoodAdapter(mActivity, goods, mall);
        }
        mPullToRefreshView.setHeaderProgressBar(view
                .findViewById(R.id.pull_to_refresh_progress));
        if (spGoodsResponce == null) {
            loadBigPage(true);
        } else {
            try {
                handlerLoader(spGoodsResponce);
                // Passes the app-wide cart goods count to the inherited onOrderListSizeChange; any
                // exception while rendering the cached response is only printed.
                onOrderListSizeChange(MainApp.getAppInstance().getShopCarGoodsTotalCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // In delayed mode the tab view lives in the grid header and the quick-return helper
        // decides when the fixed one appears, so the layout rule below applies only to immediate
        // mode.
        if (!isDelayInit) {
            mainExpandTabView.setVisibility(View.VISIBLE);
            View pull_to_refresh_progres = view
                    .findViewById(R.id.pullToRefreshViewFrame);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pull_to_refresh_progres
                    .getLayoutParams();
            layoutParams.addRule(RelativeLayout.BELOW,
                    mainExpandTabView.getId());
            pull_to_refresh_progres.setLayoutParams(layoutParams);
        }
        initExpandView();
    }

    /**
     * Picks the headers from what loaded. With a top bitmap, the image is scaled to screen width
     * keeping its aspect ratio, followed by coupons, selling point and recommends. Example: a
     * 750x300 bitmap on a 1080 px screen gives a proportion of 0.4 and a height of 432. Without a
     * bitmap, only a brand page with down false gets the grey background and the like-progress
     * header.
     */
    @Override
    public void addHeadView() {
        headView = View.inflate(mActivity, R.layout.sp_top_img, null);
        if (topBmp != null) {
            ImageView sp_top_iv = headView.findViewById(R.id.sp_top_image);
            sp_top_iv.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            float proportion = (float)topBmp.getHeight() / topBmp.getWidth();
            int width = MainApp.getAppInstance().getScreenWidth();
            layoutParams.width = width;
            layoutParams.height = (int)(MainApp.getAppInstance().getScreenWidth() * proportion);
            sp_top_iv.setLayoutParams(layoutParams);
            sp_top_iv.setImageBitmap(topBmp);
            gridView.addHeaderView(headView);
            addCouponsHeader();
            // The selling header must be added before recommends, because addRecommendGoodsHeader
            // changes the padding of vwShowPointActivity and would fail if it were still null.
            addSellingHeader();
            addRecommendGoodsHeader();
        } else if (isBrand && !down) {  //是品牌
            view.findViewById(R.id.scrollView1).setBackgroundColor(getResources().getColor(R.color.special_grey));
            mPullToRefreshView.setLoadGIF(R.drawable.gray_flash_loaing);
            addDianZanHeader();
        }
    }

    /**
     * Builds the selling-point header from spGoodsResponce. With no brand icon url, a row grid of
     * the brand list's icons is shown; otherwise a single icon image is loaded. The tagline and
     * the selling point are hidden when empty. The follow state sets the title-bar like button, so
     * setBtnLike must have been called earlier.
     */
    private void addSellingHeader() {
        vwShowPointActivity = LayoutInflater.from(mActivity).inflate(R.layout.special_selling, null);
        TextView sellingTv = (TextView) vwShowPointActivity.findViewById(R.id.tv_point);
        ImageView brandImageIv = (ImageView) vwShowPointActivity.findViewById(R.id.brand_image_iv);
        TextView brandTv = (TextView)vwShowPointActivity.findViewById(R.id.brand_tagline_tv);
        LinearLayout brandIcon_ll = (LinearLayout) vwShowPointActivity.findViewById(R.id.brand_icon_ll);

        if (StringUtils.isEmpty(spGoodsResponce.getBrandIcon())) {
            brandIcon_ll.setVisibility(View.VISIBLE);
            addBrandIconView(brandIcon_ll);
        } else {
            brandImageIv.setVisibility(View.VISIBLE);
            APIManager.loadUrlImage(spGoodsResponce.getBrandIcon(), brandImageIv);
        }

        brandTv.setVisibility(TextUtils.isEmpty(spGoodsResponce.getTagline()) ? View.GONE : View.VISIBLE);
        brandTv.setText(spGoodsResponce.getTagline());
        if(spGoodsResponce.isFollow()) {
            btnLike.setImageResource(R.drawable.item_like_press);
        } else {
            btnLike.setImageResource(R.drawable.item_like);
        }

        sellingTv.setVisibility(TextUtils.isEmpty(spGoodsResponce.getSalePoint()) ? View.GONE : View.VISIBLE);
        sellingTv.setText(spGoodsResponce.getSalePoint());
        gridView.addHeaderView(vwShowPointActivity);
        // The remind button and the overall visibility depend on fields that loadMorePage
        // refreshes too, which is why both steps are separate methods.
        setSaleRemind();
        upDateHeadViewShowStatus();
    }

    /**
     * Clears the container and adds one data-bound row for each group of up to four icons from
     * makeBrandIconData.
     */
    private void addBrandIconView(LinearLayout rootView) {
        rootView.removeAllViews();
        List<List<BrandIconBean>> brandIconList = makeBrandIconData();
        List<BrandIconBean> itemBrandIconList;
        for( int i = 0,size = brandIconList.size(); i < size; i++ ) {
            itemBrandIconList = brandIconList.get(i);
            ItemSpecBrandiconBinding binding = DataBindingUtil.bind(View.inflate(context, R.layout.item_spec_brandicon, null));
            binding.setModel(itemBrandIconList);
            binding.executePendingBindings();
            rootView.addView(binding.getRoot());
        }
    }

    /**
     * Splits the brand list into rows of four icons, copying only the icon url. The counter is
     * 1-based, so i % 4 == 0 closes a row after every fourth brand. Example: 10 brands give rows
     * of 4, 4 and 2. A null list returns an empty result, and an empty list also returns one
     * because the leftover row is added only when it has items.
     */
    public List<List<BrandIconBean>> makeBrandIconData() {
        List<BrandIconBean> brandList = spGoodsResponce.getBrandList();
        List<List<BrandIconBean>> brandIconList = new ArrayList<List<BrandIconBean>>();
        if (null == brandList) {
            return brandIconList;
        }
         List<BrandIconBean> tempIconList = new ArrayList<>();
        for (int i = 1,size = brandList.size(); i <= size; i++) {
            BrandIconBean temp = new BrandIconBean();
            temp.setBrandIcon(brandList.get(i - 1).getBrandIcon());
            tempIconList.add(temp);
           if (i % 4 == 0) {
              brandIconList.add(tempIconList);
              tempIconList = new ArrayList<>();
            }
        }
        if (tempIconList.size() != 0) {
            brandIconList.add(tempIconList);
        }
        return brandIconList;
    }

    /**
     * Follow or unfollow for the brand shown in the selling header; the current follow state is
     * passed, so likeBrand cancels when already following. Without a login, the same call runs
     * after logging in.
     */
    protected void startSpecialFllow() {
        if (!Util.getLoginStatus(getActivity())) {
            LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {
                @Override
                public void onLoginSuccess() {
                    likeBrand(spGoodsResponce.isFollow(), false);
                }
            }).startLoginActivity(LIKE_SPECIAL_BRAND);
        } else {
            likeBrand(spGoodsResponce.isFollow(), false);
        }
    }

    /**
     * Builds the like-progress header for brand pages, and does nothing before a response exists.
     * The label shows the like count only when it is above zero. The bar runs from 0 to the
     * response's max, and the button text changes once the count reaches that max. A page already
     * liked gets the full bar drawable and grey text.
     */
    private void addDianZanHeader() {
        if (spGoodsResponce == null) return;
        dianzanView = LayoutInflater.from(mActivity).inflate(R.layout.special_dianzan, null);
        // This local like button belongs to the header and hides the btnLike field, which is the
        // title-bar follow button.
        View btnLike = dianzanView.findViewById(R.id.like_btn);
        ImageView iv = dianzanView.findViewById(R.id.brand_iv);
        TextView tv = dianzanView.findViewById(R.id.brand_label_tv);
        TextView likeTv = dianzanView.findViewById(R.id.like_tv);
        ProgressBar progressBar = dianzanView.findViewById(R.id.dianzan_projress);
        ImageView iv_activity = dianzanView.findViewById(R.id.special_goods_banner_iv);

        String str = getResources().getString(R.string.dianzan_brand_label);
        int likeNum = spGoodsResponce.getLikeNum();
        if (likeNum > 0) {
            tv.setText(String.format(str, likeNum));
        } else {
            tv.setVisibility(View.INVISIBLE);
        }

        APIManager.loadUrlImage(spGoodsResponce.getBrandIcon(), iv);
        if (!Util.isEmpty(spGoodsResponce.getFlashLabel())) {
            APIManager.loadUrlImage(spGoodsResponce.getFlashLabel(), iv_activity);
        }

        progressBar.setMax(spGoodsResponce.getMaxNum());
        progressBar.setProgress(spGoodsResponce.getLikeNum());

        if (spGoodsResponce.getLikeNum() >= spGoodsResponce.getMaxNum()) {
            likeTv.setText(getResources().getString(R.string.dianzan_complete));
        }

        if (spGoodsResponce.isLike()) {
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.like_brand_pb_horizontal_full);
            progressBar.setProgressDrawable(drawable);
            likeTv.setText(getResources().getString(R.string.dianzan_already));
            likeTv.setTextColor(Color.parseColor("#999999"));
        }

        gridView.addHeaderView(dianzanView);
        // Tapping does nothing once the page is liked; otherwise likeBrand(false, true) adds a
        // like, with a login first if needed (LIKE_BRAND lets onActivityResult retry).
        btnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!spGoodsResponce.isLike()) {
                    if (!Util.getLoginStatus(getActivity())) {
                        LoginHolder.newInstance(SpecialGoodsFragment.this, new LoginHolder.LoginCallBackListener() {
                            @Override
                            public void onLoginSuccess() {
                                likeBrand(false, true);
                            }
                        }).startLoginActivity(LIKE_BRAND);
                    } else {
                        likeBrand(false, true);
                    }
                }
            }
        });
    }

    /**
     * isAttact chooses the call: true cancels (cancelBrand), false adds (addBrand).
     * isFromCenterView selects the source: the like header sends gsId with no flag, while the
     * follow button sends the response's brand id with flag=1. On success, the like header updates
     * through setFlashBrandView and the follow button stores !isAttact and swaps its icon.
     * Example: currently following, so the call cancels, follow becomes false and the plain icon
     * returns.
     */
    private void likeBrand(boolean isAttact, final boolean isFromCenterView) {
        Map<String, String> map = new HashMap<>();
        if (isFromCenterView) {
            map.put("brand_id", gsId);
        } else {
            map.put("brand_id", spGoodsResponce.getBrandId());
        }
        if (!isFromCenterView) {
            map.put("flag", "1");
        }
        if (isAttact) {
            RxHttpUtils.createApi(ApiService.class).cancelBrand(map)
                    .compose(CommonTransformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseBean>(getActivity()) {
                        @Override
                        protected void onSuccess(BaseBean t) {
                            handleResult(t);
                        }

                        protected void handleResult(BaseBean result) {
                            if (null != result) {
                                if (result.success()) {
                                    if (isFromCenterView) {
                                        setFlashBrandView();
                                    } else {
                                        spGoodsResponce.setFollow(!isAttact);
                                        if (!isAttact) {
                                            btnLike.setImageResource(R.drawable.item_like_press);
                                        } else {
                                            btnLike.setImageResource(R.drawable.item_like);
                                        }
                                    }
                                }
                                // The server message is shown for every non-null result, both on
                                // success and on failure.
                                Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            RxHttpUtils.createApi(ApiService.class).addBrand(map)
                    .compose(CommonTransformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseBean>(getActivity()) {
                        @Override
                        protected void onSuccess(BaseBean t) {
                            handleResult(t);
                        }

                        protected void handleResult(BaseBean result) {
                            if (null != result) {
                                if (result.success()) {
                                    if (isFromCenterView) {
                                        setFlashBrandView();
                                    } else {
                                        spGoodsResponce.setFollow(!isAttact);
                                        if (!isAttact) {
                                            btnLike.setImageResource(R.drawable.item_like_press);
                                        } else {
                                            btnLike.setImageResource(R.drawable.item_like);
                                        }
                                    }
                                }
                                Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    /**
     * Updates the like header locally after a successful like instead of fetching again: a count
     * of 5 is shown as 6, and a count of 0 shows 1 and makes the hidden label visible. The
     * response's like flag is not changed here, so the bar and text switch to the liked style on
     * this call. Brand pages also publish an event with a fixed id.
     */
    private void setFlashBrandView() {
        TextView tv = (TextView) dianzanView.findViewById(R.id.brand_label_tv);
        String str = getResources().getString(R.string.dianzan_brand_label);
        int likeNum = spGoodsResponce.getLikeNum();
        if (likeNum > 0) {
            tv.setText(String.format(str, likeNum + 1));
        } else {
            tv.setText(String.format(str, 1));
            tv.setVisibility(View.VISIBLE);
        }
        if(!spGoodsResponce.isLike()) {
            TextView likeTv = (TextView) dianzanView.findViewById(R.id.like_tv);
            likeTv.setText(getResources().getString(R.string.dianzan_already));
            likeTv.setTextColor(Color.parseColor("#999999"));
            ProgressBar pb = (ProgressBar) dianzanView.findViewById(R.id.dianzan_projress);
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.like_brand_pb_horizontal_full);
            pb.setProgressDrawable(drawable);
        }
        if (isBrand) {
            EventPublish.sendEvent(new Event<>(65541));
        }
    }

    /**
     * Maps each coupon to its view so setCouponLayoutBg can repaint every coupon whenever a
     * background bitmap arrives.
     */
    private Map<SpecialCouponBean, View> couponViewMap;
    /**
     * Downloaded background bitmaps keyed by coupon type; all coupons of one type share one normal
     * and one pressed image.
     */
    private Map<Integer, CouponIconHolder> couponIconMap;

    /**
     * Adds a row of coupon views, or nothing when the response has no coupons. Item width leaves 5
     * dp twice and 12 dp twice at the edges and splits the rest by three. Example: a 1080 px
     * screen at density 3 gives 15 and 36 px, so (1080 - 30 - 72) / 3 = 326 px wide and (int)(326
     * * 0.4478261) = 145 px high.
     */
    private void addCouponsHeader() {
        List<SpecialCouponBean> coupons = spGoodsResponce.getCoupons();
        if (null == coupons || coupons.isEmpty()) {
            return;
        }

        ViewGroup couponsView = (ViewGroup)LayoutInflater.from(mActivity).inflate(R.layout.special_coupons, null);
        int screenWidth = MainApp.getAppInstance().getScreenWidth();
        
        int itemMargin = Util.dip2px(context, 5);
        int  lastItemMarginRight = Util.dip2px(context, 12);

        int couponCount = coupons.size();
        int couponItemWidth = (screenWidth - itemMargin * 2 - lastItemMarginRight * 2)/ 3;
        int couponItemHeight = (int)(couponItemWidth * 0.4478261f);

        // The text areas take fixed fractions of the item width, one for ordinary coupons and a
        // wider one for the other type.
        LinearLayout.LayoutParams couponTxLP = new LinearLayout.LayoutParams((int)(couponItemWidth * 0.71304345f), ViewGroup.LayoutParams.MATCH_PARENT);
        couponTxLP.gravity = Gravity.LEFT;
        LinearLayout.LayoutParams flashCouponTxLP = new LinearLayout.LayoutParams((int)(couponItemWidth * 0.8913044f), ViewGroup.LayoutParams.MATCH_PARENT);
        flashCouponTxLP.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;

        LinearLayout.LayoutParams couponInfoLayoutParams = new LinearLayout.LayoutParams(couponItemWidth, couponItemHeight);
        couponInfoLayoutParams.setMargins(0, 0, lastItemMarginRight, 0);
        LinearLayout.LayoutParams lastCouponInfoLayoutParams = new LinearLayout.LayoutParams(couponItemWidth, couponItemHeight);
        lastCouponInfoLayoutParams.setMargins(0, 0, itemMargin, 0);
        
        // A font missing from assets is only logged; the affected text views then keep their
        // default typeface.
        Typeface tf = null;
        Typeface flashTf = null;
        try{
            AssetManager assertManager = getResources().getAssets();
            tf = Typeface.createFromAsset(assertManager, "fonts/Geometric706BT_BlackCondensedB.ttf");
            flashTf = Typeface.createFromAsset(assertManager, "fonts/AkzidenzGrotesk-BoldCondAlt.otf");
        }catch(Exception e) {
            Logger.e("typeface createFromAsset error ", e);
        }
        
        for( int i = 0; i <  couponCount; i++ ) {
            View couponView;
            SpecialCouponBean couponInfo = coupons.get(i);
            // Type 0 uses the ordinary layout with a currency sign, price and explanation. Every
            // other type uses the brand layout, whose spannable price is prefixed with the
            // currency sign.
            if(couponInfo.getType() == 0) {
                couponView = LayoutInflater.from(mActivity).inflate(R.layout.special_coupon_item, null);
                RelativeLayout couponTxLayout = (RelativeLayout) couponView.findViewById(R.id.coupon_tx_layout);
                couponTxLayout.setLayoutParams(couponTxLP);

                TextView fuhao = (TextView) couponView.findViewById(R.id.fuhao_tv);
                if(tf != null) {
                    fuhao.setTypeface(tf);
                }
                fuhao.setText("\u00a5");
                TextView jine = (TextView) couponView.findViewById(R.id.price_tv);
                if(tf != null) {
                    jine.setTypeface(tf);//指定字体
                }
                jine.setText(couponInfo.getPrice());
                TextView baoyou = (TextView) couponView.findViewById(R.id.explain_tv);
                baoyou.setText(couponInfo.getExplain());
            } else {
                couponView = LayoutInflater.from(mActivity).inflate(R.layout.special_coupon_brand_item, null);
                TextView jine = (TextView) couponView.findViewById(R.id.price_tv);
                if(flashTf != null) {
                    jine.setTypeface(flashTf);//指定字体
                }
                RelativeLayout couponTxLayout = (RelativeLayout) couponView.findViewById(R.id.coupon_tx_layout);
                couponTxLayout.setGravity(Gravity.CENTER);
                couponTxLayout.setLayoutParams(flashCouponTxLP);
                
                SpannableTextViewUtils.setTextViewSpannabel(jine, "\u00a5" + couponInfo.getPrice(), 8);
                // The explanation moves closer for long prices: 3 or more characters get half the
                // item margin, 1 to 2 characters get the full margin, and an empty price shrinks
                // the explanation text to size 8 instead.
                if(couponInfo.getPrice().length() >= 3) {
                    RelativeLayout.LayoutParams  explainLP = (RelativeLayout.LayoutParams) couponView.findViewById(R.id.explain_layout).getLayoutParams();
                    explainLP.setMargins(itemMargin / 2, 0, 0, 0);
                } else if(couponInfo.getPrice().length() >= 1) {
                    RelativeLayout.LayoutParams  explainLP = (RelativeLayout.LayoutParams) couponView.findViewById(R.id.explain_layout).getLayoutParams();
                    explainLP.setMargins(itemMargin, 0, 0, 0);
                } else {
                    TextView baoyou = (TextView) couponView.findViewById(R.id.explain_tv);
                    baoyou.setTextSize(8);
                }
                TextView baoyou = (TextView) couponView.findViewById(R.id.explain_tv);
                baoyou.setText(couponInfo.getExplain());
                // The divider line is sized to the measured pixel width of the explanation text,
                // so it spans exactly that text.
                int length = (int) baoyou.getPaint().measureText(couponInfo.getExplain(), 0, couponInfo.getExplain().length());
                couponView.findViewById(R.id.line).getLayoutParams().width = length;
            }

            // The bean is kept as the view's tag so CouponClickListener can find which coupon was
            // tapped.
            couponView.setTag(couponInfo);
            couponView.setOnClickListener(new CouponClickListener());
            // Only the coupon at index 2 gets the smaller 5 dp right margin; every other coupon,
            // including any after the third, gets 12 dp.
            if( i == 2 ) {
                couponView.setLayoutParams(lastCouponInfoLayoutParams);
            } else {
                couponView.setLayoutParams(couponInfoLayoutParams);
            }
            if( couponViewMap == null ) {
                couponViewMap = new HashMap<>();
            }
            couponViewMap.put(couponInfo, couponView);
            couponsView.addView(couponView);
            // Backgrounds load asynchronously per coupon; until they arrive, each view shows
            // whatever background its layout defines.
            loadCouponImageBackground(getActivity(), couponInfo);
        }
        
        gridView.addHeaderView(couponsView);
    }
    
   /**
    * Starts two downloads for the coupon: its normal icon and its pressed icon. Each bitmap is
    * stored in the holder for the coupon's type, and the holder is created by whichever download
    * finishes first. setCouponLayoutBg then repaints every coupon view, because the two bitmaps
    * can arrive in either order.
    */
   private void loadCouponImageBackground(Context context, final SpecialCouponBean couponBean) {
       APIManager.loadImage(context, couponBean.getIcon(), new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition transition) {
                applyBitmap(bitmap, transition);
            }

            public void applyBitmap(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if(null == couponIconMap) {
                    couponIconMap = new HashMap<>();
                }
                if(couponIconMap.containsKey(couponBean.getType())) {
                    CouponIconHolder couponIconHolder = couponIconMap.get(couponBean.getType());
                    couponIconHolder.setBgBitmap(resource);
                    setCouponLayoutBg(couponIconHolder, resource, false);
                } else {
                    CouponIconHolder couponIconHolder = new CouponIconHolder();
                    couponIconHolder.setBgBitmap(resource);
                    couponIconMap.put(couponBean.getType(), couponIconHolder);
                    setCouponLayoutBg(couponIconHolder, resource, false);
                }
            }
        });

        APIManager.loadImage(getActivity(), couponBean.getPressIcon(), new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition transition) {
                applyBitmap(bitmap, transition);
            }

            public void applyBitmap(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if(null == couponIconMap) {
                    couponIconMap = new HashMap<>();
                }
                
                if(couponIconMap.containsKey(couponBean.getType())) {
                    CouponIconHolder couponIconHolder = couponIconMap.get(couponBean.getType());
                    couponIconHolder.setPressBitmap(resource);
                    setCouponLayoutBg(couponIconHolder, resource, true);
                } else {
                    CouponIconHolder couponIconHolder = new CouponIconHolder();
                    couponIconHolder.setPressBitmap(resource);
                    couponIconMap.put(couponBean.getType(), couponIconHolder);
                    setCouponLayoutBg(couponIconHolder, resource, true);
                }
            }
        });
    }

    /**
     * Repaints all coupon views: pressed bitmaps go to coupons already received, normal bitmaps to
     * coupons not yet received. The holder argument only has to be non-null; each view takes the
     * bitmap from the holder of its own type. Example: when a type-1 normal image arrives, an
     * unreceived type-0 coupon is also repainted if its type-0 normal image is already present.
     */
    private void setCouponLayoutBg(CouponIconHolder couponIconIcon, Bitmap iconBitmap, boolean isPressBitmap) {
        for (Map.Entry<SpecialCouponBean, View> entry : couponViewMap.entrySet()) {
            View view = entry.getValue();
            SpecialCouponBean couponBean = entry.getKey();
            if( isPressBitmap ) {
                if(null == couponIconIcon) {
                    continue;
                }
                if( couponBean.isReceive() ) {
                    CouponIconHolder couponIconIcon1 = couponIconMap.get(couponBean.getType());
                    if(null != couponIconIcon1 && null != couponIconIcon1.getPressBitmap()) {
                        view.setBackground(new BitmapDrawable(couponIconIcon1.getPressBitmap()));
                    }
                }
                continue;
            } else {
                if(null == couponIconIcon) {
                    continue;
                }
                if(!couponBean.isReceive()) {
                    CouponIconHolder couponIconIcon1 = couponIconMap.get(couponBean.getType());
                    if(null != couponIconIcon1 && null != couponIconIcon1.getBgBitmap()) {
                        view.setBackground(new BitmapDrawable(couponIconIcon1.getBgBitmap()));
                    }
                }
            }
        }
    }
    
    /**
     * The most recently tapped coupon, shared with receiveCoupon and with the COUPON replay in
     * onActivityResult.
     */
    private SpecialCouponBean couponBean; 
    /**
     * A coupon already received only shows a hint toast; otherwise a coupon with an id is claimed,
     * after a login if needed.
     */
    private class CouponClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            couponBean = (SpecialCouponBean) v.getTag();
            // couponView here is the field, so receiveCoupon repaints the tapped view.
            couponView = v;
            if(!couponBean.isReceive()) {
                if(!Util.isEmpty(couponBean.getCouponId())) {
                    if (!Util.getLoginStatus(mActivity)) {
                        LoginHolder.newInstance(SpecialGoodsFragment.this, new LoginHolder.LoginCallBackListener() {
                            @Override
                            public void onLoginSuccess() {
                                receiveCoupon(couponBean.getCouponId());
                            }
                        }).startLoginActivity(COUPON);
                    } else {
                        receiveCoupon(couponBean.getCouponId());
                    }
                }
            } else {
                Toast.makeText(getActivity(),
                        getResources().getString(R.string.specail_coupon_hint), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the pressed look before the request is sent. If the server refuses, the normal bitmap,
     * or a local drawable matching type and received state, is put back; on success the coupon is
     * marked received. The server message is shown either way. An empty id returns before anything
     * changes.
     */
    private void receiveCoupon(final String couponId) {
        if(Util.isEmpty(couponId)) {
            return;
        }

        // the coupon icons may not have loaded yet
        CouponIconHolder couponIconHolder = couponIconMap == null ? null : couponIconMap.get(couponBean.getType());

        if(null != couponIconHolder) {
            couponView.setBackground(new BitmapDrawable(couponIconHolder.getPressBitmap()));
        } else {
            // Without downloaded bitmaps the pressed look comes from local drawables chosen by
            // type, and only for a coupon not yet received.
            if(!couponBean.isReceive()) {
                if( couponBean.getType() == 0 ) {
                    couponView.setBackground(getResources().getDrawable(R.drawable.coupon_explain));
                } else {
                    couponView.setBackground(getResources().getDrawable(R.drawable.ticket_bg_press));
                }
            }
        }

        Map<String, String> params = new HashMap<>();
        params.put("coupon_id", couponId);
        RxHttpUtils.createApi(ApiService.class).getReceiveCoupon(params)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseBean>(mActivity) {
                    @Override
                    protected void onSuccess(BaseBean t) {
                        handleResult(t);
                    }
                    protected void handleResult(BaseBean baseBean) {
                        if(null != baseBean) {
                            if (!baseBean.success()) {
                                if (null != couponIconHolder) {
                                    couponView.setBackground(new BitmapDrawable(couponIconHolder.getBgBitmap()));
                                } else {
                                    if (couponBean.isReceive()) {
                                        if (couponBean.getType() == 0) {
                                            couponView.setBackground(getResources().getDrawable(R.drawable.coupon_explain));
                                        } else {
                                            couponView.setBackground(getResources().getDrawable(R.drawable.ticket_bg_press));
                                        }
                                    } else {
                                        if (couponBean.getType() == 0) {
                                            couponView.setBackground(getResources().getDrawable(R.drawable.coupon_bg));
                                        } else {
                                            couponView.setBackground(getResources().getDrawable(R.drawable.ticket_bg));
                                        }
                                    }
                                }
                            } else {
                                // Marking the bean received makes later taps show the hint, and
                                // later repaints use the pressed bitmap for it.
                                couponBean.setReceive(true);
                            }
                            ToastUtils.showToast(baseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Adds the recommends header when there are recommended goods or a vis page url; the selling
     * header's padding is adjusted depending on whether coupons are present. Recommended goods are
     * bound through a view model. A vis url loads a web view whose height is set later from its
     * content; without recommends, the list and hint are hidden so only the web view shows.
     */
    private void addRecommendGoodsHeader() {
        List<SpecialGoodsResponce.GoodData> recommends = spGoodsResponce.getRecommends();
        if ((recommends != null && !recommends.isEmpty()) || !Util.isEmpty(spGoodsResponce.getVis())) {
            View recommendsView = LayoutInflater.from(mActivity).inflate(R.layout.special_recommed_goods, null);
            recommendsView.setPadding(0, Util.dip2px(getContext(),8), 0, 0);
            List<SpecialCouponBean> couponBeans = spGoodsResponce.getCoupons();
            if (null == couponBeans || couponBeans.isEmpty()) {
                vwShowPointActivity.setPadding(0, Util.dip2px(getContext(),8), 0, 0);
            }
            gridView.addHeaderView(recommendsView);

            if (recommends != null && !recommends.isEmpty()) {
                TextView recommedTv = recommendsView.findViewById(R.id.goods_hint_tv);
                recommedTv.setVisibility(View.VISIBLE);
                SpecialRecommedGoodsBinding binding = DataBindingUtil.bind(recommendsView);
                binding.setViewModel(new RecommendGoodsViewModel(binding));
                binding.getViewModel().setIsBrand(isBrand);
                binding.getViewModel().showData(recommends);
                binding.executePendingBindings();
            }

            if (isVis()) {
                if(recommends == null || recommends.isEmpty()) {
                    recommendsView.findViewById(R.id.recomm_goods_rv).setVisibility(View.GONE);
                    recommendsView.findViewById(R.id.goods_hint_tv).setVisibility(View.GONE);
                }
                visWebview = (CustomWebView) recommendsView.findViewById(R.id.vis_webview);
                MainApp.getAppInstance().setWebViewSetting(visWebview, false);
                // The bridge name must match the window.HTMLOUT object used by the script that
                // setPageFinish runs.
                visWebview.addJavascriptInterface(new HtmlBridge(), "HTMLOUT");
                visWebview.setPageFinish(this);
                visWebview.loadUrl(spGoodsResponce.getVis());
            }
        } else {
            // With no recommends header, the bottom padding goes on the selling header, plus top
            // padding as well when there are no coupons above it.
            List<SpecialCouponBean> couponBeans = spGoodsResponce.getCoupons();
            if (null != couponBeans && !couponBeans.isEmpty()) {
                vwShowPointActivity.setPadding(0, 0, 0, Util.dip2px(getContext(),8));
            } else {
                vwShowPointActivity.setPadding(0, Util.dip2px(getContext(),8), 0, Util.dip2px(getContext(),8));
            }
        }
    }

    /**
     * True only when a response exists and carries a non-empty vis url; onScroll uses it to switch
     * how the floating buttons are triggered.
     */
    private boolean isVis() {
        if(spGoodsResponce != null) {
            return !Util.isEmpty(spGoodsResponce.getVis());
        }
        return false;
    }

    CustomWebView visWebview;

    /**
     * Once the vis page finishes, image loading is switched on (API 19 and later only), the
     * adapter is refreshed on the app's main handler, and a script hands the page's scroll height
     * back through HtmlBridge.
     */
    @Override
    public void setPageFinish(boolean isFinish) {
        if(isFinish){
            if(!visWebview.getSettings().getLoadsImagesAutomatically()){
                if(Build.VERSION.SDK_INT >= 19){
                    visWebview.getSettings().setLoadsImagesAutomatically(true);
                }
            }
            MainApp.getAppInstance().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != imagerLoaderAdapter) {
                        imagerLoaderAdapter.notifyDataSetChanged();
                    }
                }
            });

            visWebview.loadUrl("javascript:window.HTMLOUT.getContentWidthTop(window.document.body.scrollHeight);");
        }
    }

    /**
     * Receives the page's content height in CSS pixels as a string and converts it to device
     * pixels with the screen density. Example: "400" at density 3.0 gives 1200 px. One device
     * brand below API 19 gets a further factor of 1.325. The result is applied through handler
     * message 0 because this runs off the main thread.
     */
    class HtmlBridge {
        HtmlBridge(){}

        @JavascriptInterface
        public void getContentWidthTop(String heightTop) {
            if(null != heightTop) {
                scale = getResources().getDisplayMetrics().density;
                topWebviewHeight = Integer.parseInt(heightTop);
                topSetHeight = topWebviewHeight * scale;
                if("samsung".equalsIgnoreCase(Build.BRAND) && Build.VERSION.SDK_INT < 19){
                    topSetHeight *= 1.325f;
                }
                handler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Makes a list view tall enough to show every item without scrolling: it measures each item
     * with unspecified size and adds a divider between each pair. Example: 3 items of 100 px with
     * 2 px dividers give 300 + 2 * 2 = 304 px. A list with no adapter is left unchanged.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, size = listAdapter.getCount(); i < size; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Adds the countdown header only when saletype is 3. The initial label compares the device
     * clock with the open and close times: before opening it shows the start label, and until
     * closing the end label. The app-wide timer is started and this fragment's updater is
     * registered; onDestroy removes it again.
     */
    private void addFlashHeader() {
        if (spGoodsResponce.getSaletype() == 3) {
            vwShowActionActivity = LayoutInflater.from(mActivity)
                    .inflate(R.layout.special_selling_time, null);
            flashHintTimeTv = (TextView) vwShowActionActivity.findViewById(R.id.flash_time_hint_tv);
            long currentTime = System.currentTimeMillis();

            if (currentTime < spGoodsResponce.getOpenTime()) {
                flashHintTimeTv.setText(getResources().getString(R.string.flash_start_label));
            } else if (currentTime <= spGoodsResponce.getCloseTime()) {
                setFlashEndTextView();
            }
            gridView.addHeaderView(vwShowActionActivity);
            MainApp.getAppInstance().startTimer();
            refreshTime = new FlashTimeUpdater();
            MainApp.getAppInstance().setUpdateTimeInterface(refreshTime);
        }
    }

    /**
     * Writes the end label once and then sets isSale, so timer ticks during the sale do not
     * rewrite it.
     */
    private void setFlashEndTextView() {
        if (!isSale) {
            flashHintTimeTv.setText(getResources().getString(R.string.flash_end_label));
            isSale = true;
        }
    }

    /**
     * Remind state 1 means a reminder is already set: grey style, and enabl 0 so the next tap
     * cancels. State 2 means none is set: brown style, and enabl 1 so the next tap sets one. Any
     * other state hides the button. The first tap ever goes through showDialog; later taps send
     * the request directly.
     */
    private void setSaleRemind() {
        tvSaleRemind = (TextView) vwShowPointActivity.findViewById(R.id.tv_sale_remind);
        try {
            if (spGoodsResponce.getRemind() == 1) {
                tvSaleRemind.setVisibility(View.VISIBLE);
                tvSaleRemind.setText("已设提醒");
                tvSaleRemind.setBackgroundResource(R.drawable.sale_reminded_selector);
                tvSaleRemind.setTextColor(getResources().getColor(R.color.text_color_gray));
                enabl = 0;
            } else if (spGoodsResponce.getRemind() == 2) {
                tvSaleRemind.setVisibility(View.VISIBLE);
                tvSaleRemind.setText("开售提醒");
                tvSaleRemind.setBackgroundResource(R.drawable.sale_remind_selector);
                tvSaleRemind.setTextColor(getResources().getColor(R.color.text_brown));
                enabl = 1;
            } else tvSaleRemind.setVisibility(View.GONE);
            tvSaleRemind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!SharedSetting.isNoticeShow(mActivity, false)) {
                        showDialog();
                    } else sendToRemind();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The selling header is hidden only when everything it could show is missing: tagline, selling
     * point, a remind state of 1 or 2, brand icons and brand id.
     */
    public void upDateHeadViewShowStatus() {
        if (TextUtils.isEmpty(spGoodsResponce.getTagline()) && TextUtils.isEmpty(spGoodsResponce.getSalePoint()) && spGoodsResponce.getRemind() != 1 && spGoodsResponce.getRemind() != 2 && (spGoodsResponce.getBrandList() == null || spGoodsResponce.getBrandList().size() == 0) && StringUtils.isEmpty(spGoodsResponce.getBrandId())) {
            vwShowPointActivity.setVisibility(View.GONE);
        } else vwShowPointActivity.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the current enabl value, after a login if needed; the WAIT_SHOW code lets
     * onActivityResult resend it after logging in.
     */
    private void sendToRemind() {
        if (!Util.getLoginStatus(context)) {
            LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {
                @Override
                public void onLoginSuccess() {
                    loadSaleRemind(enabl);
                }
            }).startLoginActivity(WAIT_SHOW);
        }else loadSaleRemind(enabl);
    }

    /**
     * Shows the notice dialog, stores that it has been shown so later taps skip it, and sends the
     * reminder request right away without waiting for the dialog.
     */
    private void showDialog() {
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(2f);
        alertDialogFragment.setTitleName(getResources().getString(R.string.notice_title));
        alertDialogFragment.setHintContent(getResources().getString(R.string.special_notice_hint));
        alertDialogFragment.show(getFragmentManager(), "special_jpush_dialog");

        SharedSetting.setNoticeShow(mActivity, true);
        sendToRemind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the countdown updater so the app-wide timer no longer calls into this
        // fragment's views after it is destroyed.
        if (refreshTime != null) {
            MainApp.getAppInstance().removeUpdateTimeInterface(refreshTime);
        }
        System.gc();
    }

    /**
     * Lets a back press close the head tab view's open pane; returns false when that tab view was
     * never built.
     */
    boolean delExpandTabView() {
        return headExpandTabView != null ? headExpandTabView.onPressBack(false) : false;
    }

    String requestUrlTem;

    /**
     * Plain category mode: only catUrl is set, so the category pane and every other default stay
     * as declared.
     */
    @SuppressLint("ValidFragment")
    public SpecialGoodsFragment(String catId) {
        isStatistics = false;
        this.catUrl = "&cat_id=" + catId;
    }

    /**
     * With a category pane or in attention mode, the category tree is requested first (brandOrSpId
     * plus keyUrl, as a map), then filters with showing enabled; otherwise filters are requested
     * directly. Example: "&brand_id=12" with no keyword is sent as {brand_id=12}. Bad JSON is only
     * printed, so the tab views are not built on that path.
     */
    void initExpandView() {
        if (hasCatView || isAttention) {
            String url = brandOrSpId + keyUrl;
            RxHttpUtils.createApi(ApiService.class).classifyType(url2map(url))
                    .compose(CommonTransformer.switchSchedulers())
                    .subscribe(new CommonObserver<String>(context) {
                        @Override
                        protected void onSuccess(String t) {
                            handleClassify(t);
                        }

                        protected void handleClassify(String result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                classifys = ParseJsonData.parseDataClassify(jsonObject);
                                getTypeSeleType(true);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            getTypeSeleType(false);
        }
    }

    /**
     * Same request with no extra parameters, which lets the handler rebuild or refresh the tab
     * views.
     */
    void getTypeSeleType(boolean hasCatViewShow) {
        getTypeSeleType(hasCatViewShow, null);
    }

    /**
     * Requests filter groups for the current brand or special, category and keyword, plus the
     * extra string as-is when given (the filter dialog passes a category id), and a trend marker
     * for trend origins. A result of "1" caches the parsed groups under mCatId. With no extra
     * string the tab views are shown; with one, only the open filter dialog is refreshed and its
     * returned array replaces the cache entry.
     */
    void getTypeSeleType(boolean hasCatViewShow, String url) {
        String typeSelectionUrl = brandOrSpId + catUrl + keyUrl + (null != url ? url : "");
        if (mFromType == JumpPageData.FromType.TREND) {
            typeSelectionUrl = typeSelectionUrl + "&from_trend=1";
        }
        RxHttpUtils.createApi(ApiService.class).typeSelection(url2map(typeSelectionUrl))
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver<TypeSelectionResponce>(context) {
                    @Override
                    protected void onSuccess(TypeSelectionResponce t) {
                        handleTypeSelection(t);
                    }

                    protected void handleTypeSelection(TypeSelectionResponce response) {
                        if (null != response && response.getResult().equals("1")) {
                            DataFilter[] cat_attr_type = ParseJsonData.parseDataFilter(response);
                            catFilterMap.put(mCatId, cat_attr_type);
                            if (null == url) {
                                showExpandTabView(hasCatViewShow);
                            } else {
                                if (null != customFilterDialog) {
                                    cat_attr_type = customFilterDialog.notifyDataSetChanged(cat_attr_type);
                                    catFilterMap.put(mCatId, cat_attr_type);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Turns "&k=v&k2=v2" into a map without any decoding. Example: "&brand_id=12&keyword=" gives
     * {brand_id=12, keyword=""}. Items with no '=' or with more than one '=' are dropped, and a
     * repeated key keeps its last value. A string with no '&' at all, such as "a=1", gives an
     * empty map.
     */
    private Map<String, String> url2map(String url) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(url) && url.contains("&")) {
            String[] arrayKV = url.split("&");
            for (String item : arrayKV) {
                if (!TextUtils.isEmpty(item) && item.contains("=")) {
                    String[] kv = item.split("=");
                    if (kv.length == 2) {
                        map.put(kv[0], kv[1]);
                    } else if (kv.length == 1) {
                        map.put(kv[0], "");
                    }
                }
            }
        }
        return map;
    }

    /**
     * On later calls the existing tab views are refreshed: category titles and the left pane are
     * reset when requested, and the middle pane gets the cached filters for mCatId or is disabled
     * with a fixed title. The first call builds both tab views, the three panes, the filter dialog
     * and every listener.
     */
    void showExpandTabView(boolean hasCatViewShow) {
        if (headExpandTabView != null) {
            if (hasCatView && hasCatViewShow) {
                headExpandTabView.setTopTitle(0, "全部");
                if (classifys != null && classifys.length > 0) {
                    viewLeft.initGroupChildren(classifys, true);
                } else {
                    headExpandTabView.setNoClick(0);
                }
                headExpandTabView.setTopTitle(2, sortTitles[0]);
                viewRight.reset();
            }
            DataFilter[] df = catFilterMap.get(mCatId);
            if (df != null && df.length > 0) {
                viewMiddle.initGroupChildren(df, true, viewLeft != null ? headExpandTabView : null);
                viewMiddle.setSelected(0, 0, "middle", null);
                if (mainExpandTabView != null) {
                    viewMiddle.initGroupChildren(df, true, viewLeft != null ? mainExpandTabView : null);
                }
            } else {
                headExpandTabView.setTopTitle(hasCatView ? 1 : 0, "筛选");
                headExpandTabView.setNoClick(1);
                if (mainExpandTabView != null) {
                    mainExpandTabView.setTopTitle(hasCatView ? 1 : 0, "筛选");
                    mainExpandTabView.setNoClick(1);
                }
            }
            return;
        }
        View expandView = LayoutInflater.from(mActivity).inflate(R.layout.sp_top_expandtabview, null);
        headExpandTabView = expandView.findViewById(R.id.sp_top_expandtab_view);
        // Closing the filter result on either tab view resets the dialog and hides the other tab
        // view's filter layout, so both stay in step.
        headExpandTabView.setOnCloseClickListener(new ExpandTabView.OnCloseClickListener() {
            @Override
            public void onCloseClick() {
                customFilterDialog.resetData();
                imagerLoaderAdapter.notifyDataSetChanged();
                mainExpandTabView.hideFilterLayout();
            }
        });
        // When the pane closes after a change, an undetermined selection drops the filter (in
        // attention mode the category too), then page 1 is reloaded without the loading overlay.
        // The stock toggle state is copied to the other tab view either way.
        headExpandTabView.setOnTopClickListener(new ExpandTabView.OnTopClickListener() {
            @Override
            public void updateData(boolean showStock, boolean isChange, boolean isClose, boolean isUndetermined) {
                if (isClose) {
                    if (isChange || isChangeRightPosArr) {
                        if (isUndetermined) {
                            fliterUrl = "";
                            if (isAttention) {
                                mCatId = "";
                            }
                        }
                        nowpage = 1;
                        SpecialGoodsFragment.this.showStock = showStock;
                        loadBigPage(false);
                        isChangeRightPosArr = false;
                    }
                }
                mainExpandTabView.setShowStockStatus(headExpandTabView.getShowStockStatus());
            }
        });
        mainExpandTabView.setIsAttention(isAttention);
        headExpandTabView.setIsAttention(isAttention);
        mainExpandTabView.setOnCloseClickListener(new ExpandTabView.OnCloseClickListener() {
            @Override
            public void onCloseClick() {
                customFilterDialog.resetData();
                imagerLoaderAdapter.notifyDataSetChanged();
                headExpandTabView.hideFilterLayout();
            }
        });
        mainExpandTabView.setOnTopClickListener(new ExpandTabView.OnTopClickListener() {
            @Override
            public void updateData(boolean showStock, boolean isChange, boolean isClose, boolean isUndetermined) {
                if (isClose) {
                    if (isChange || isChangeRightPosArr) {
                        if (isUndetermined) {
                            fliterUrl = "";
                            if (isAttention) {
                                mCatId = "";
                            }
                        }
                        nowpage = 1;
                        SpecialGoodsFragment.this.showStock = showStock;
                        loadBigPage(false);
                        isChangeRightPosArr = false;
                    }
                }
                headExpandTabView.setShowStockStatus(mainExpandTabView
                        .getShowStockStatus());
            }
        });
        // Pane order fixes tab positions: left category (still null when there is no category
        // pane), middle filters, right sort.
        if (hasCatView) {
            viewLeft = new ViewMiddle(mActivity, 2);
            mViewArray.add(viewLeft);
        } else {
            mViewArray.add(viewLeft);
        }
        viewMiddle = new ViewMiddle(mActivity, 2);
        viewMiddle.setSelected(0, 0, "middle", null);
        String[] item = mContext.getResources().getStringArray(R.array.sort_items);
        ArrayList<String> itemList = new ArrayList<String>();
        for (int i = 0; i < item.length; i++) {
            itemList.add(item[i]);
        }
        viewRight = new CommonViewRight(mActivity, itemList);
        mViewArray.add(viewMiddle);
        mViewArray.add(viewRight);
        // Fallbacks for calls made from onCreateView, which runs before onStart has loaded these
        // arrays.
        if (catTypes == null) {
            catTypes = context.getResources().getStringArray(R.array.cat_types);
        }
        if (sortTypes == null) {
            sortTypes = context.getResources().getStringArray(R.array.sort_types);
        }
        DataFilter[] df = catFilterMap.get(mCatId);
        // A detached fragment has no activity for the dialog, so setup stops here.
        if (getActivity() == null) {
            return;
        }
        // The dialog is created once. Attention mode offers the category list as a single filter
        // group; other modes offer the cached attribute filters. Tapping a group item requests
        // type selection again with that id to refresh the dialog.
        if (customFilterDialog == null) {
            if (isAttention) {
                if (classifys.length == 0) {
                    mainExpandTabView.setNoClick(1);
                }
                if (attentionDf == null) {
                    attentionDf = classifysChangeDataFilter(classifys);
                }
                customFilterDialog = new CustomFilterDialog(
                        getActivity(), R.style.Dialog_Fliter, attentionDf, isAttention);
            } else {
                customFilterDialog = new CustomFilterDialog(
                        getActivity(), R.style.Dialog_Fliter, df, isAttention);
            }
            customFilterDialog.setOnAttriteTypeItemClickListener(new CustomFilterDialog.OnAttriteTypeItemClickListener() {
                @Override
                public void onItemClick(String catId) {
                    getTypeSeleType(false, catId);
                }
            });
        }
        // On finish, attention mode stores the chosen category id and other modes store the filter
        // query; then the result chips are added and the pane of whichever tab view is on screen
        // is closed.
        customFilterDialog.setonFinishClickListener(new CustomFilterDialog.OnFinishClickListener() {
            @Override
            public void onFinishClick(String keyName) {
                DataFilter[] df = catFilterMap.get(mCatId);
                imagerLoaderAdapter.notifyDataSetChanged();
                if (isAttention) {
                    mCatId = keyName; //分类ID
                } else {
                    fliterUrl = keyName;
                }
                headExpandTabView.isShowGoods(0, true);
                mainExpandTabView.isShowGoods(0, true);

                if (isAttention) {
                    mainExpandTabView.addFilterResultLayout(attentionDf);
                } else {
                    headExpandTabView.addFilterResultLayout(df);
                    mainExpandTabView.addFilterResultLayout(df);
                }
                if (mainExpandTabView.getVisibility() == View.GONE) {
                    headExpandTabView.onPressBack(true);
                } else {
                    mainExpandTabView.onPressBack(true);
                }
            }
        });
        headExpandTabView.setStyle(1);
        String[] cats = hasCatView ? catTypes : sortTypes;
        // Both tab views get the same panes, titles and dialog; titles come from catTypes when
        // there is a category pane, otherwise from sortTypes.
        headExpandTabView.setValue(mViewArray, cats, hasCatView, customFilterDialog, showStockVisi);
        cats = hasCatView ? catTypes : sortTypes;
        mainExpandTabView.setValue(mViewArray, cats, hasCatView, customFilterDialog, showStockVisi);

        // In delayed mode the head tab view becomes a grid header, followed by the flash countdown
        // header.
        if (isDelayInit) {
            gridView.addHeaderView(expandView);
            addFlashHeader();
        }
        if (df != null && df.length > 0) {
            viewMiddle.initGroupChildren(df, false, headExpandTabView);
            viewMiddle.initGroupChildren(df, false, mainExpandTabView);
        } else if (!isAttention) {
            headExpandTabView.setNoClick(1);
            mainExpandTabView.setNoClick(1);
        }
        if (hasCatView) {
            if (classifys != null && classifys.length > 0) {
                viewLeft.initGroupChildren(classifys, false);
            } else {
                if (!isAttention) {
                    headExpandTabView.setNoClick(0);
                    mainExpandTabView.setNoClick(0);
                }
            }
        }
        if (hasCatView) {
            // Choosing a top-level category passes -1 as the child index, so updateCatUrl uses the
            // parent category itself.
            viewLeft.setOnLeftSelectListener(new ViewMiddle.OnLeftSelectListener() {
                @Override
                public void updateLeftIndexValue(int index) {
                    viewLeft.setSelected(-1, -1, null, null);
                    viewMiddle.setSelected(-1, -1, null, null);
                    updateCatUrl(index, -1);
                    if (mainExpandTabView.getVisibility() == View.GONE) {
                        headExpandTabView.onPressBack(true);
                    } else {
                        mainExpandTabView.onPressBack(true);
                    }
                }
            });
            viewLeft.setOnSelectListener(new ViewMiddle.OnSelectListener() {

                @Override
                public void updateIndexValue(int parentIndex, int ChildIndex,
                                             List<Integer> arrList, boolean isPaD, boolean isMulti, boolean hasAll) {
                    isChangeRightPosArr = isPaD;
                    viewLeft.setSelected(parentIndex, ChildIndex, null, arrList);
                    updateCatUrl(parentIndex, ChildIndex);
                    if (mainExpandTabView.getVisibility() == View.GONE) {
                        headExpandTabView.onPressBack(true);
                    } else {
                        mainExpandTabView.onPressBack(true);
                    }
                }
            });
        }
        // Single select sets the tab title and the filter query from the chosen option, and hasAll
        // opens the full dialog instead. Multi select builds the title from the first pick, e.g.
        // picks ["A", "B"] become "A...", and joins the type ids with '|', e.g. "3|8".
        viewMiddle.setOnSelectListener(new ViewMiddle.OnSelectListener() {

            @Override
            public void updateIndexValue(int parentIndex, int childIndex, List<Integer> arrList, boolean isPaD, boolean isMulti, boolean hasAll) {
                viewMiddle.setSelected(parentIndex, childIndex, null, isMulti ? arrList : null);
                isChangeRightPosArr = isPaD;
                if (!isMulti) {
                    DataFilter[] attrType = catFilterMap.get(mCatId);
                    headExpandTabView.setTopTitle(1,
                            attrType[parentIndex].typePressName[childIndex]);
                    mainExpandTabView.setTopTitle(1,
                            attrType[parentIndex].typePressName[childIndex]);
                    updateUrl(attrType[parentIndex].type, attrType[parentIndex].typeId[childIndex],
                            attrType[parentIndex].typeId[childIndex]);
                    headExpandTabView.isShowGoods(0, true);
                    mainExpandTabView.isShowGoods(0, true);
                    if (hasAll) {
                        if (customFilterDialog == null) {
                            customFilterDialog = new CustomFilterDialog(
                                    context, R.style.Dialog_Fliter, attrType, isAttention);
                        }
                        customFilterDialog.show();
                        if (mainExpandTabView.getVisibility() == View.GONE) {
                            headExpandTabView.onPressBack(true);
                        } else {
                            mainExpandTabView.onPressBack(true);
                        }
                        customFilterDialog.setonFinishClickListener(new CustomFilterDialog.OnFinishClickListener() {
                            @Override
                            public void onFinishClick(String keyName) {
                                imagerLoaderAdapter.notifyDataSetChanged();
                                if (isAttention) {
                                    mCatId = keyName;
                                } else {
                                    fliterUrl = keyName;
                                }
                                headExpandTabView.isShowGoods(0, true);
                                mainExpandTabView.isShowGoods(0, true);
                                if (isAttention) {
                                    mainExpandTabView.addFilterResultLayout(attentionDf);
                                } else {
                                    headExpandTabView.addFilterResultLayout(attrType);
                                    mainExpandTabView.addFilterResultLayout(attrType);
                                }
                                if (mainExpandTabView.getVisibility() == View.GONE) {
                                    headExpandTabView.onPressBack(true);
                                } else {
                                    mainExpandTabView.onPressBack(true);
                                }
                            }
                        });
                    } else if (mainExpandTabView.getVisibility() == View
                            .GONE) {
                        headExpandTabView.onPressBack(true);
                    } else {
                        mainExpandTabView.onPressBack(true);
                    }
                } else {
                    // Any selected option turns show_stock on and an empty selection turns it off.
                    if (arrList.size() != 0) {
                        SpecialGoodsFragment.this.showStock = true;
                    } else {
                        SpecialGoodsFragment.this.showStock = false;
                    }
                    DataFilter[] attrType = catFilterMap.get(mCatId);

                    int size = arrList.size();
                    StringBuilder sb = new StringBuilder();
                    if (size == 0) {
                        sb.append("筛选");
                    }
                    if (size == 1) {
                        sb.append(attrType[parentIndex].typePressName[arrList
                                .get(0)].trim());
                    }
                    if (size > 1) {
                        sb.append(attrType[parentIndex].typePressName[arrList
                                .get(0)].trim() + "...");
                    }
                    headExpandTabView.setTopTitle(1,
                            sb.toString());
                    mainExpandTabView.setTopTitle(1,
                            sb.toString());
                    if (!hasCatView) {
                        headExpandTabView.isShowGoods(0, arrList.size() > 0);
                        mainExpandTabView.isShowGoods(0, arrList.size() > 0);
                    }
                    StringBuilder typeIdStr = new StringBuilder();
                    for (int i = 0; i < size; i++) {
                        if (i < (size - 1)) {
                            typeIdStr.append(attrType[parentIndex].typeId[arrList
                                    .get(i)].trim() + "|");
                        } else {
                            typeIdStr.append(attrType[parentIndex].typeId[arrList
                                    .get(i)].trim());
                        }
                    }
                    updateUrl(attrType[parentIndex].type,
                            attrType[parentIndex].typeId[childIndex],
                            typeIdStr.toString());
                }
            }
        });
        // The chosen position is both the index into sortTitles and the sort_type value sent;
        // updateSortUrl reloads straight away.
        viewRight.setOnSelectListener(new CommonViewRight.OnSelectListener() {

            @Override
            public void updateIndexValue(int position) {
                updateSortUrl(position);
                headExpandTabView.setTopTitle(2, sortTitles[position]);
                mainExpandTabView.setTopTitle(2, sortTitles[position]);
                if (mainExpandTabView.getVisibility() == View.GONE) {
                    headExpandTabView.onPressBack(true);
                } else {
                    mainExpandTabView.onPressBack(true);
                }
            }
        });
        // The helper tracks the top image: when it has scrolled away the fixed tab view is shown,
        // and while it is visible the fixed one is hidden because the tab view inside the list is
        // on screen.
        if (isDelayInit) {
            helper = new QuickReturnHeaderHelper(mActivity, gridView, headView.findViewById(R.id.sp_top_image));
            helper.createView();
            helper.setGridViewHeadViewChangeObserver(new QuickReturnHeaderHelper.GridViewHeadViewChangeObserver() {
                @Override
                public void headViewAlrHide(boolean isAlrHide) {
                    if (isAlrHide) {
                        mainExpandTabView.setVisibility(View.VISIBLE);
                    } else {
                        mainExpandTabView.setVisibility(View.GONE);
                    }
                }
            });
        }
        setEventOrigin();
    }

    /**
     * Outside cart-id mode, the tab views and dialog are marked as brand or special, but only once
     * all three exist.
     */
    private void setEventOrigin() {
        if (!isCartId) {
            if (isBrand) {
                if (mainExpandTabView != null && headExpandTabView != null
                        && customFilterDialog != null) {
                    mainExpandTabView.setBrand(true);
                    headExpandTabView.setBrand(true);
                    customFilterDialog.setBrand(true);
                }
            } else {
                if (mainExpandTabView != null && headExpandTabView != null
                        && customFilterDialog != null) {
                    mainExpandTabView.setSpec(true);
                    headExpandTabView.setSpec(true);
                    customFilterDialog.setSpec(true);
                }
            }
        }
    }

    /**
     * Builds one filter group from the category list, with a leading option that has an empty id
     * (no limit) followed by one option per category. Example: 2 categories give 3 options.
     */
    private DataFilter[] classifysChangeDataFilter(DataClassify[] classifys) {
        DataFilter[] dfs = new DataFilter[1];
        DataFilter df = new DataFilter();
        df.name = "分类";
        String[] typeNames = new String[classifys.length + 1];
        String[] typeIds = new String[classifys.length + 1];
        typeNames[0] = "不限";
        typeIds[0] = "";
        for (int i = 0; i < classifys.length; i++) {
            typeNames[i + 1] = classifys[i].catName;
            typeIds[i + 1] = classifys[i].catId;
        }
        df.typeName = typeNames;
        df.typeId = typeIds;
        dfs[0] = df;
        return dfs;
    }

    /**
     * rightIndex -1 selects a top-level category; any other value selects a child of leftIndex. It
     * sets mCatId, catUrl and the tab title, clears the filter, refreshes the filter pane from the
     * cache or requests it, and reloads page 1. Any exception, such as an index outside classifys,
     * is printed and the remaining steps are skipped.
     */
    void updateCatUrl(int leftIndex, int rightIndex) {
        try {
            fliterUrl = "";
            if (rightIndex == -1) {
                mCatId = classifys[leftIndex].catId;
                catUrl = "&cat_id=" + classifys[leftIndex].catId;
                headExpandTabView.setTopTitle(0, classifys[leftIndex].catName);
            } else {
                mCatId = classifys[leftIndex]
                        .childs[rightIndex].catId;//分类
                catUrl = "&cat_id="
                        + classifys[leftIndex].childs[rightIndex].catId;
                headExpandTabView
                        .setTopTitle(0,
                                classifys[leftIndex].childs[rightIndex].catPressName);
            }
            if (catFilterMap.get(mCatId) == null) {
                getTypeSeleType(false);
            } else {
                showExpandTabView(false);
            }
            nowpage = 1;
            loadBigPage(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds only the filter query, e.g. type 2 with ids "3|8" gives
     * "&attr_type=2&attr_type_id=3|8"; no reload happens here, that waits for the pane to close
     * with a change.
     */
    public void updateUrl(int attr_type, String typeIdStr, String attr_type_id) {
        fliterUrl = "&attr_type=" + attr_type + "&" + "attr_type_id="
                + attr_type_id;
    }

    /**
     * A negative position drops sorting; any other position becomes "&sort_type=<position>", e.g.
     * 2 gives "&sort_type=2". Page 1 is reloaded right away.
     */
    public void updateSortUrl(int position) {
        if (position < 0) {
            sortUrl = "";
        } else {
            sortUrl = "&sort_type=" + position;
        }
        nowpage = 1;
        loadBigPage(false);
    }

    /**
     * Takes the query after "php?" and turns it into a map through url2map; returns null when the
     * marker is absent. Here it only feeds a log line.
     */
    private Map<String, String> old2newUrl(String url) {
        String s = "php?";
        int index = url.indexOf(s);
        if (index >= 0) {
            int start = index + s.length();
            return url2map(url.substring(start));
        }
        return null;
    }

    /**
     * Loads a page for the current selection: attention mode appends mCatId straight after the
     * url, other modes append the category, filter, sort and keyword fragments. showLoading
     * decides whether the overlay appears. A retry after a failure forgets the last URL so the
     * repeat is not dropped. A result of "1" is stored, converted to milliseconds and rendered.
     */
    public void loadBigPage(final boolean showLoading) {
        String requestUrl;
        if(isAttention) {
             requestUrl = appendTemplate(url + mCatId + "&show_stock=" + (showStock ? "1" : "0") + sortUrl
                    + "&nowpage=" + nowpage);
        } else {
            requestUrl = appendTemplate(url + catUrl + fliterUrl + sortUrl + keyUrl
                    + "&show_stock=" + (showStock ? "1" : "0") + "&nowpage=" + nowpage);
        }

        // A URL identical to the last one built here is dropped without any request. requestUrlTem
        // keeps that last URL, so only a change of page, filter, sort, category, keyword or stock
        // flag, or a retry after a failure (which clears it), triggers a fetch.
        if (requestUrlTem != null && requestUrlTem.equals(requestUrl)) {
            return;
        }
        requestUrlTem = requestUrl;
        Log.e("----------", "loadMorePage:loadBigPage " + requestUrl);
            JsonRequest.get(getActivity(), requestUrl,
                    new FastJsonHttpResponseHandler<SpecialGoodsResponce>(
                            getActivity(), SpecialGoodsResponce.class,
                            showLoading ? layoutLoading : null) {
                        public void onSuccess(int statusCode, Header[] headers,
                                              SpecialGoodsResponce t) {
                            handleResponse(statusCode, headers, t);
                        }
                        public void onFailureClick() {
                            requestUrlTem = null;
                            loadBigPage(showLoading);
                        }
                        public void handleResponse(int statusCode,
                                                   Header[] headers, SpecialGoodsResponce response) {

                            if (null != response && response.getResult().equals("1")) {
                                spGoodsResponce = response;
                                phpFormatJavaDate(response);
                                handlerLoader(spGoodsResponce);
                            }
                        }
                    });
    }

    /**
     * Converts server seconds to milliseconds, e.g. 1,700,000,000 s becomes 1,700,000,000,000 ms.
     * It must run exactly once per response, because a second call would multiply again.
     */
    private void phpFormatJavaDate(SpecialGoodsResponce spGoodsResponce) {
        spGoodsResponce.setCurrentTime(spGoodsResponce.getCurrentTime() * 1000);
        spGoodsResponce.setOpenTime(spGoodsResponce.getOpenTime() * 1000);
        spGoodsResponce.setCloseTime(spGoodsResponce.getCloseTime() * 1000);
    }

    /**
     * Requests the next page with the same URL rules as loadBigPage, without the duplicate check
     * or an overlay. A network failure restores nowpage from lastnowpage and clears loading so
     * scrolling can try again; success also refreshes the remind button and the selling header's
     * visibility.
     */
    @Override
    public void loadMorePage() {
        String requestUrl;
        if(isAttention) {
            requestUrl = appendTemplate(url + mCatId + "&show_stock=" + (showStock ? "1" : "0") + sortUrl
                    + "&nowpage=" + nowpage);
        } else {
            requestUrl = appendTemplate(url + catUrl + fliterUrl + sortUrl + keyUrl
                    + "&show_stock=" + (showStock ? "1" : "0") + "&nowpage=" + nowpage);
        }

        Log.e("----------", "loadMorePage: " + requestUrl);
        Log.e("----------", "loadMorePage " + old2newUrl(requestUrl));
        JsonRequest.get(getActivity(), requestUrl, new FastJsonHttpResponseHandler<SpecialGoodsResponce>(getActivity(), SpecialGoodsResponce.class) {
            public void onSuccess(int statusCode, Header[] headers, SpecialGoodsResponce response) {
                handleResponse(statusCode, headers, response);
            }
            public void onFailureClick() {
                loadMorePage();
            }
            public void onFailure(int statusCode, Header[] headers, String string, Throwable t) {
                handlerNetError();
                nowpage = lastnowpage;
                loading = false;
                super.onFailure(statusCode, headers, string, t);
            }
            public void handleResponse(int statusCode, Header[] headers, SpecialGoodsResponce response) {
                if (null != response) {
                    if (response.success()) {
                        spGoodsResponce = response;
                        phpFormatJavaDate(spGoodsResponce);
                        handlerLoader(spGoodsResponce);
                        setSaleRemind();
                        upDateHeadViewShowStatus();
                    }
                    // Any non-null response, successful or not, ends the loading state.
                    loading = false;
                }
            }
        });
    }

    /**
     * Allows end-of-list loading only with a non-empty adapter holding more than 2 items when a
     * top bitmap exists, or more than 3 otherwise; e.g. 3 items without a top bitmap returns
     * false.
     */
    boolean canEndLoad() {
        if (null == imagerLoaderAdapter) {
            return false;
        } else if (imagerLoaderAdapter.dataProvider().isEmpty()) {
            return false;
        }
        int defaultViews = topBmp != null ? 2 : 3;
        return imagerLoaderAdapter.dataProvider().size() > defaultViews;
    }

    /**
     * Loads the top image; success stores it and failure skips it, and both continue to loadData,
     * so the page is built either way.
     */
    public void loadTopImg(String imgUrl) {
        APIManager.loadImage(getActivity(), imgUrl, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition transition) {
                applyTopBmp(bitmap, transition);
            }

            public void applyTopBmp(@NonNull Bitmap resource, @Nullable Transition transition) {
                topBmp = resource;
                loadData();
            }
            
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                loadData();
            }
        });
    }
    
    /**
     * Runs the inherited init, ends the loading animation, then fills the list or shows the empty
     * layout.
     */
    public void loadData() {
        init();
        ((CustomClipLoading) layoutLoading).loadingCompleted();
        initPageDate();
    }
    
    /**
     * Goods present: the empty layout is hidden and initListData is posted to the app's main
     * handler, so it runs after the current message. No goods: the empty layout replaces the
     * content and loading ends.
     */
    private void initPageDate() {
        final List<SpecialGoodsResponce.GoodData> goodsList = spGoodsResponce.getData();
        if (null != goodsList && !goodsList.isEmpty()) {
            view.findViewById(R.id.layout_no).setVisibility(View.GONE);
            MainApp.getAppInstance().mHandler.post(new Runnable() {
                @Override
                public void run() {
                    initListData();
                }
            });
        } else {
            view.findViewById(R.id.layout_no).setVisibility(View.VISIBLE);
            view.findViewById(R.id.layout_content).setVisibility(View.GONE);
            ((CustomClipLoading) layoutLoading).loadingCompleted();
        }
    }

    /**
     * Ends the pull-to-refresh header (1) or the scroll-end footer (2), then resets the flag.
     * Parsed goods update share data, the share and like buttons, and the one-shot share callback;
     * page 1 clears, rebinds a new adapter and scrolls to the top, later pages only notify. An
     * empty page 1 shows a message and shrinks the grid. nowpage is set back to lastnowpage at the
     * end of every call.
     */
    private void handlerLoader(final SpecialGoodsResponce spGoodsResponce) {
        if (headOrFoot == 1) {
            mPullToRefreshView.onHeaderRefreshComplete();
        } else if (headOrFoot == 2) {
            scrollEndLoad();
        }
        headOrFoot = 0;
        if (null != spGoodsResponce) {
            DataGoods[] goods = ParseJsonData.parseSpecialDataGoods(spGoodsResponce);
            if (goods != null && goods.length > 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gridView.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                gridView.setLayoutParams(layoutParams);
                totalNum = spGoodsResponce.getTotals();
                DataSpeciallist ds = new DataSpeciallist();
                if (!Util.isEmpty(spGoodsResponce.getTopImg())) {
                    ds.imgUrl = spGoodsResponce.getTopImg();
                }
                if (!Util.isEmpty(spGoodsResponce.getShareContent())) {
                    ds.share_content = spGoodsResponce.getShareContent();
                }
                if (!Util.isEmpty(spGoodsResponce.getShareTitle())) {
                    ds.share_title = spGoodsResponce.getShareTitle();
                }
                if (!Util.isEmpty(spGoodsResponce.getSpecialId())) {
                    ds.spId = spGoodsResponce.getSpecialId();
                }
                if (!Util.isEmpty(spGoodsResponce.getSalePoint())) {
                    ds.salePoint = spGoodsResponce.getSalePoint();
                }
                if (!Util.isEmpty(spGoodsResponce.getWxMiniPath())) {
                    ds.wxMiniPath = spGoodsResponce.getWxMiniPath();
                }
                ds.wxMini = spGoodsResponce.wxMini;
                MainApp.getAppInstance().setDsShare(ds);

                // The share button appears only on non-brand pages; the like button only when the
                // page is not a brand page and the response has a brand id.
                if(!isBrand) {
                    shareBt.setVisibility(View.VISIBLE);
                }

                if(isBrand || StringUtils.isEmpty(spGoodsResponce.getBrandId())) {
                    btnLike.setVisibility(View.INVISIBLE);
                } else {
                    btnLike.setVisibility(View.VISIBLE);
                }

                if (null != call) {
                    try {
                        DataShare dts = new DataShare();
                        dts.share_title = spGoodsResponce.getShareTitle();
                        dts.share_content = spGoodsResponce.getShareContent();
                        dts.shId = spGoodsResponce.getSpecialId();
                        dts.shImgUrl = spGoodsResponce.getTopImg();
                        dts.wxMini = spGoodsResponce.isWxMini();
                        dts.wxMiniPath = spGoodsResponce.getWxMiniPath();
                        call.shareCallBack(dts);
                        // Set to null after use, so share data reaches the host only on the first
                        // successful load.
                        call = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (nowpage == 1) {
                    imagerLoaderAdapter.clear();
                    gridView.requestFocusFromTouch();
                    gridView.setSelection(0);
                }

                for (DataGoods good : goods) {
                    if (!StringUtils.isEmpty(keyWord)) {
                        // Goods from a keyword search carry the keyword with them.
                        good.key = keyWord;
                    }
                    this.goods.add(good);
                }

                if (nowpage == 1) {
                    imagerLoaderAdapter = new SpecialGoodAdapter(mActivity, this.goods, mall);
                    gridView.setAdapter(imagerLoaderAdapter);
                    if(mainExpandTabView != null && mainExpandTabView.popupWindowIsShow()) {
                        mainExpandTabView.onPressBack(false);
                    }
                } else {
                    imagerLoaderAdapter.notifyDataSetChanged();
                }

                if(headExpandTabView != null) {
                    headExpandTabView.setVisibility(View.VISIBLE);
                }

                // Four or fewer goods sets noMoveBar.
                noMoveBar = this.goods.size() <= 4;
            } else {//没有数据
                if (nowpage == 1) {

                    if (null != imagerLoaderAdapter) {
                        imagerLoaderAdapter.clear();
                        imagerLoaderAdapter.notifyDataSetChanged();
                    }

                    noMoveBar = true;
                    totalNum = 0;
                    // A keyword search hides the content and names the keyword in the message;
                    // other modes keep the headers and show a fixed message.
                    if(!StringUtils.isEmpty(keyWord)) {
                        view.findViewById(R.id.layout_content).setVisibility(View.INVISIBLE);
                        view.findViewById(R.id.layout_no).setVisibility(View.VISIBLE);
                        ((TextView) view.findViewById(R.id.text_no)).setText("您所搜索的“" + keyWord + "”未找到相关内容，请重新搜索");
                    } else {
                        view.findViewById(R.id.layout_no).setVisibility(View.VISIBLE);
                        ((TextView) view.findViewById(R.id.text_no)).setText("暂无商品");

                        // The grid is shrunk to the total height of its headers, so the headers
                        // stay visible above the empty message.
                        int height = 0;
                        int headerViewCount = gridView.getHeaderViewCount();
                        for(int i = 0; i < headerViewCount; i++) {
                            height += gridView.getHeaderHeight(i);
                        }
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) gridView.getLayoutParams();
                        layoutParams.height = height;
                        gridView.setLayoutParams(layoutParams);
                    }
                }
            }
        }
        nowpage = lastnowpage;
    }

    //是否闪购
    private boolean isFlashDiscount() {
        // Saletype 3 is the same flash-sale test addFlashHeader uses; false before any response
        // exists.
        if (spGoodsResponce != null) {
            return (spGoodsResponce.getSaletype() == 3);
        } else {
            return false;
        }
    }

    /**
     * Total height of all grid headers, added the same way as when an empty page is sized.
     */
    private int getHeidght(){
        int height = 0;
        int headerViewCount = gridView.getHeaderViewCount();
        for(int i = 0; i < headerViewCount; i++) {
            height += gridView.getHeaderHeight(i);
        }

        return height;
    }

    /**
     * Tells the title bar to switch once the scroll passes the top image plus the coupon row.
     * Example: a 400 px image and a 150 px coupon row with a scroll of 600 px pass true.
     */
    private void changeTitleActionBar() {
        if(titleActionBarCall != null) {
            int topScrollY = getScrollY();
            int headViewHeidght = 0;
            if (headView != null) {
                headViewHeidght += headView.getHeight();
            }

            if(vwShowPointActivity != null) {
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) vwShowPointActivity.findViewById(R.id.follow_brand_layout).getLayoutParams();
            }

            View couponLayout = view.findViewById(R.id.coupons_layout);
            if(couponLayout != null) {
                headViewHeidght += couponLayout.getHeight();
            }

            if(topScrollY > headViewHeidght) {
                titleActionBarCall.execute(true, isBrand);
            } else {
                titleActionBarCall.execute(false, isBrand);
            }
        }
    }

    /**
     * Forwards to the quick-return helper first. A touch scroll closes any open head tab pane and
     * marks the grid moving; going idle shows the back-to-top button and hides the index button
     * unless isVif is set.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (helper != null) {
            helper.getListViewScrollObserver().onScrollStateChanged(view, scrollState);
        }
        if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            if (headExpandTabView != null && headExpandTabView.popupWindowIsShow()) {
                headExpandTabView.onPressBack(false);
            }
            isScrollStop = false;
        } else if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            isScrollStop = true;
            gvIndexTop.setVisibility(View.VISIBLE);
            if(!isVif) {
                gvIndexRelay.setVisibility(View.GONE);
            }
        }
        super.onScrollStateChanged(view, scrollState);
    }

    /**
     * Updates the position counter, capped at the total, e.g. position 49 (shown as 50) with 40
     * goods shows "40". Without a vis page the floating buttons slide in past item 12 and slide
     * out at or below it. With one, the trigger is a scroll deeper than four top-header heights.
     * Inside the headers (negative position) the top button shows instead of the index button.
     */
    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (helper != null) {
            helper.getListViewScrollObserver()
                    .onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        if (imagerLoaderAdapter != null) {
            int num = gridView.getGirdViewPosition() + 1;
            int count = this.totalNum;
            gvIndexTv.setText((num >= count ? count : num) + "");
            gvtotalTv.setText(count + "");
        }
        if(!isVis()) {
            if(gridView.getGirdViewPosition() > 12) {
                if(!itemLoad) {
                    itemLoad = true;
                    myLike(true, gsFootprint, gvIndexTop);
                    listNumber(true, gvIndexTop);
                    listNumber(true, gvIndexRelay, gvIndexTop);
                }
                gvIndexRelay.setVisibility(View.VISIBLE);
                gvIndexTop.setVisibility(View.INVISIBLE);
            } else {
                if(itemLoad) {
                    itemLoad = false;
                    myLike(false, gsFootprint, gvIndexTop);
                    listNumber(false, gvIndexTop);
                    listNumber(false, gvIndexRelay, gvIndexTop);
                    gvIndexRelay.setVisibility(View.GONE);
                }
            }
        } else {
            int topScrollY = getTopScrollY();
            if(topScrollY > (headView.getHeight() * 4)) {
                if(!itemLoad) {
                    itemLoad = true;
                    myLike(true, gsFootprint, gvIndexTop);
                    listNumber(true, gvIndexTop);
                    listNumber(true, gvIndexRelay, gvIndexTop);
                }

                if(gridView.getGirdViewPosition() < 0) {
                    gvIndexRelay.setVisibility(View.GONE);
                    gvIndexTop.setVisibility(View.VISIBLE);
                    isVif = true;
                } else {
                    gvIndexRelay.setVisibility(View.VISIBLE);
                    gvIndexTop.setVisibility(View.INVISIBLE);
                    isVif = false;
                }
            } else {
                if (gridView.getGirdViewPosition() > 0) {
                    gvIndexRelay.setVisibility(View.VISIBLE);
                    gvIndexTop.setVisibility(View.INVISIBLE);
                    // Returning here skips super.onScroll for this event.
                    return;
                }
                if (itemLoad) {
                    itemLoad = false;
                    myLike(false, gsFootprint, gvIndexTop);
                    listNumber(false, gvIndexTop);
                    listNumber(false, gvIndexRelay, gvIndexTop);
                    gvIndexRelay.setVisibility(View.GONE);
                }
            }
        }

        // Exceptions from the inherited scroll handling are only printed, so one bad event does
        // not stop later ones.
        try {
            super.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slides the floating buttons out of view, but only if they are currently shown.
     */
    private void topGone() {
        if(itemLoad) {
            itemLoad = false;
            myLike(false, gsFootprint, gvIndexTop);
            listNumber(false, gvIndexTop);
            listNumber(false, gvIndexRelay, gvIndexTop);
            gvIndexRelay.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the starting offsets: the footprint button at the index container's top, the other two
     * buttons two button slots lower. Example: top 0, button height 40 and margin 10 give 100.
     */
    private void startFobAction() {
        int top = view.findViewById(R.id.gs_gridview_index_all).getTop();
        int height = gvIndexTop.getHeight();
        int bottomMargin = getMarginBottom(gvIndexTop);
        ViewHelper.setTranslationY(gsFootprint, top);
        ViewHelper.setTranslationY(gvIndexRelay, top + (height + bottomMargin) * 2);
        ViewHelper.setTranslationY(gvIndexTop, top + (height + bottomMargin) * 2);
    }

    /**
     * Returns 0 for views whose layout params carry no margins.
     */
    private int getMarginBottom(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if(lp instanceof ViewGroup.MarginLayoutParams) {
            return ((ViewGroup.MarginLayoutParams)lp).bottomMargin;
        }
        return 0;
    }

    /**
     * Shown moves the view back to translation 0; hidden slides it down by its own height plus
     * bottom margin, over 200 ms with ease-in-out.
     */
    private void listNumber(boolean isShow, View v) {
        int tansY  = isShow ? 0 : v.getHeight() + getMarginBottom(v);
        ViewPropertyAnimator.animate(v).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200).translationY(tansY);
    }

    /**
     * Same animation, but the distance comes from another view, so buttons of different sizes move
     * the same amount.
     */
    private void listNumber(boolean isShow, View v, View pv) {
        int tansY  = isShow ? 0 : pv.getHeight() + getMarginBottom(pv);
        ViewPropertyAnimator.animate(v).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200).translationY(tansY);
    }

    private void myLike(boolean isShow, View v, View pv) {
        int tansY  = isShow ? 0 : pv.getHeight() + getMarginBottom(pv);
        ViewPropertyAnimator.animate(v).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(200).translationY(tansY);
    }

    /**
     * One day or more shows the day count followed by the hours, minutes and seconds of the
     * remainder; more than an hour shows hours, minutes and seconds; otherwise only minutes and
     * seconds. Example: 90,061,000 ms is 1 day plus 01 h 01 m 01 s. Text is written only while the
     * fragment is attached.
     */
    public void setHourMinStr(long timeDiff, boolean isStart, TextView tvActivity) {
        if (timeDiff >= TIME_DAY) {
            long day = timeDiff / TIME_DAY;
            tvActivity.setVisibility(View.VISIBLE);
            String str = getTimeStr(timeDiff, "HH时mm分ss秒");
	        if (isAdded()) {
	        	tvActivity.setText(day + "天" + str);
	        }
        } else if (timeDiff > TIME_HOUR) {
            tvActivity.setVisibility(View.VISIBLE);
            String str = getTimeStr(timeDiff, "HH时mm分ss秒");
	        if (isAdded()) {
	        	tvActivity.setText(str);
	        }
        } else {
            tvActivity.setVisibility(View.VISIBLE);
            String str = getTimeStr(timeDiff, "mm分ss秒");
	        if (isAdded()) {
	        	tvActivity.setText(str);
	        }
        }
    }

    /**
     * Formats a duration as a UTC time of day, so a millisecond count maps onto hour, minute and
     * second fields; e.g. 3,723,000 ms gives 01, 02 and 03. Whole days fall outside the pattern
     * and are dropped.
     */
    public String getTimeStr(long timedtamp, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return sdf.format(timedtamp);
    }

    /**
     * Shifts the instant by the difference between the two zones' raw offsets (daylight saving is
     * not included), e.g. UTC to UTC+8 adds 8 hours before formatting.
     */
    public String dateTransformBetweenTimeZone(Date time, SimpleDateFormat df, TimeZone oriTZ, TimeZone destTZ) {//时间戳转换
        Long ts = time.getTime() - oriTZ.getRawOffset() + destTZ.getRawOffset();
        return df.format(new Date(ts));
    }

    /**
     * On each tick of the app-wide timer it advances the server clock by one second. Before the
     * sale opens it counts down to the opening; during the sale it shows the end label and counts
     * down to the close; afterwards it removes the countdown header. A missing open or close time
     * shows the activity layout instead.
     */
    public class FlashTimeUpdater implements MainApp.UpdateTimeInterface {
        public FlashTimeUpdater() {
        }
        @Override
        public void updateLimitTime() {
            currentTime += 1000;
            if (spGoodsResponce.getOpenTime() > 0 && spGoodsResponce.getCloseTime() > 0) {//判断是否是闪购商品
                long end = spGoodsResponce.getCloseTime();//结束时间
                long start = spGoodsResponce.getOpenTime();//开始时间
                if (currentTime <= start) {
                    long diff = start - currentTime;
                    setHourMinStr(diff, true, (TextView) vwShowActionActivity.findViewById(R.id.flash_time_tv));
                } else if (currentTime <= end) {
                    setFlashEndTextView();
                    long diff = end - currentTime;
                    setHourMinStr(diff, false, (TextView) vwShowActionActivity.findViewById(R.id.flash_time_tv));
                } else {//活动已结束
                    gridView.removeHeaderView(vwShowActionActivity);
                }
            } else {
                vwShowActionActivity.findViewById(R.id.layout_activity).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Closes the head tab view's open pane, if any.
     */
    @Override
    public void clearAllUi() {
        delExpandTabView();
    }

    /**
     * A visible topview takes the back press by hiding itself; back goes through only when it is
     * already gone.
     */
    public boolean isCanBack() {
        if (view.findViewById(R.id.topview).getVisibility() == View.GONE) {
            return true;
        } else {
            view.findViewById(R.id.topview).setVisibility(View.GONE);
            return false;
        }
    }

    /**
     * Result "1" applies the state that was requested: enable 1 switches to the grey "set" look
     * with enabl 0, enable 0 switches back to the brown look with enabl 1. Result "2" is treated
     * as already set. The server message is shown for any non-null response.
     */
    private void loadSaleRemind(final int enable) {
        Map<String, String> params = new HashMap<>();
        params.put("specialId", gsId);
        params.put("enable", enable + "");
        RxHttpUtils.createApi(ApiService.class).salesRemind(params)
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseBean>(context) {
                    @Override
                    protected void onSuccess(BaseBean t) {
                        handleResult(t);
                    }
                    protected void handleResult(BaseBean o) {
                        if (null == o) return;
                        if (o.getResult().equals("1")) {
                            if (enable == 1) {
                                tvSaleRemind.setBackgroundResource(R.drawable.sale_reminded_selector);
                                tvSaleRemind.setText("已设提醒");
                                tvSaleRemind.setTextColor(getResources().getColor(R.color.text_color_gray));
                                enabl = 0;
                            } else if (enable == 0) {
                                tvSaleRemind.setBackgroundResource(R.drawable.sale_remind_selector);
                                tvSaleRemind.setText("开售提醒");
                                tvSaleRemind.setTextColor(getResources().getColor(R.color.text_brown));
                                enabl = 1;
                            }
                        } else if (o.getResult().equals("2")) {
                            tvSaleRemind.setBackgroundResource(R.drawable.sale_reminded_selector);
                            tvSaleRemind.setText("已设提醒");
                            tvSaleRemind.setTextColor(getResources().getColor(R.color.text_color_gray));
                            enabl = 0;
                        }
                        Toast.makeText(mActivity, o.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * After a successful login, the request code chooses the action to repeat; any other result is
     * ignored, and the inherited handler runs in every case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == WAIT_SHOW) {
                loadSaleRemind(enabl);
            } else if(requestCode == COUPON) {
                receiveCoupon(couponBean.getCouponId());
            } else if(requestCode == LIKE_BRAND) {
                likeBrand(false, true);
            } else if(requestCode == LIKE_SPECIAL_BRAND) {
                likeBrand(spGoodsResponce.isFollow(), false);
            } else if(requestCode == HISTORY) {
                startHistoryActivity();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Lets the activity's key-back handling go to the head tab view; false when that tab view was
     * never built.
     */
    public boolean activityOnkeyBack(boolean onKeyDown) {
        return headExpandTabView != null ? headExpandTabView.fragmentOnKeyBack(onKeyDown) : false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nothing to clean up when no vis web view was created.
        if(!EmptyUtil.isNotEmpty(visWebview)){return;}
        visWebview.getSettings().setBuiltInZoomControls(true);
        visWebview.setVisibility(View.GONE);
        // destroy the web view once the zoom controls have timed out
        long timeout = ViewConfiguration.getZoomControlsTimeout();
        Timer timer = new Timer();
        timer.schedule(new TimerTask(){
            private void destroyWebView(){
                visWebview.destroy();
            }
            public void run(){
                // The timer runs on its own thread, so the destroy call is posted back to the web
                // view's thread, and the timer cancels itself after its single run.
                try {visWebview.post(()->destroyWebView());}catch(Exception e){Logger.e(e.toString());}
                timer.cancel();
            }
        },timeout);
    }

    /**
     * Returns the page-tracking JSON: a fixed page code chosen by brand or special mode, plus gsId
     * as the content id. The parameters are cleared once serialized.
     */
    @Override
    public String getCurrentPageCode() {
        RequestParams params = new RequestParams();
        if(isBrand) {
            params.put("page", "02500000000");
        } else {
            params.put("page", "01800000000");
        }
        params.put("content_id", gsId);
        String pageInfoStr = params.formJsonString();
        params.clear();
        return pageInfoStr;
    }

    /**
     * The marquee asks through these hooks: notifyDataSetChanged pushes the stored notices if
     * there are any, and extractData requests them again (without showing them right away) only
     * while webEnable is set.
     */
    private class NoticeCallback implements NoticeView.Notify{
        @Override
        public void notifyDataSetChanged() {
            if (mNewNoticeData != null && !mNewNoticeData.isEmpty()) {
                mNoticeView.setUpdateList(mNewNoticeData);
            }
        }

        @Override
        public void extractData() {
            if(webEnable) {
                loadNewsStockInfo(false);
            }
        }
    }
    /**
     * Normal and pressed background bitmaps for one coupon type; either may be null until its
     * download completes.
     */
    private class CouponIconHolder {
        private Bitmap bgBitmap;
        private Bitmap pressBitmap;

        public Bitmap getBgBitmap() {
            return bgBitmap;
        }

        public void setBgBitmap(Bitmap bgBitmap) {
            this.bgBitmap = bgBitmap;
        }

        public Bitmap getPressBitmap() {
            return pressBitmap;
        }

        public void setPressBitmap(Bitmap pressBitmap) {
            this.pressBitmap = pressBitmap;
        }
    }
}
