/*
 * Home-page fragment that fetches a JSON home payload, keeps it in homeJson and rebuilds its list
 * header from it: banner gallery, member panel, category tab strip, template area, brand grid and
 * top hint. onCreateView reuses the cached root view unless a login or preference change cleared
 * it; otherwise it requests the payload (initHomeData) or redraws from the stored one
 * (initUpdateData), and both paths end in updateHomePage, which parses the JSON and calls the view
 * builders in a fixed order. Separate requests fill the search hint, the scrolling notice list,
 * the floating red-packet panel, the renewal sheet and the entry notice dialog. List scroll
 * callbacks drive the floating tab strip, the position counter and the jump-to-top button.
 * onResume, onPause and onDestroy restart or stop timers and release the EventBus registration
 * taken in onCreate.
 */
package com.app.shanjiang.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.allen.library.utils.SPUtils;
import com.galnovel.statistics.TracePathInfo;
import com.galnovel.statistics.dao.CbdAnalysis;
import com.galnovel.statistics.http.RequestParams;
import com.app.logreport.http.CustomObserver;
import com.app.shanjiang.R;
import com.app.shanjiang.data.DataHomeType;
import com.app.shanjiang.data.DataSpeciallist;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.data.ParseJsonData;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventBusUtils;
import com.app.shanjiang.event.MemberTypeEvent;
import com.app.shanjiang.goods.model.GroupListSuccessBean;
import com.app.shanjiang.goods.model.MarqueeGroupModel;
import com.app.shanjiang.goods.viewmodel.FavorViewModel;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.mall.activity.MallSearchActivity;
import com.app.shanjiang.mall.adapter.HomeBannerAdapter;
import com.app.shanjiang.model.HomeBannerBean;
import com.app.shanjiang.model.HomeBoostAmountResponse;
import com.app.shanjiang.model.HomeMemberBean;
import com.app.shanjiang.model.HomeResponce;
import com.app.shanjiang.model.HomeSearchKeyBean;
import com.app.shanjiang.model.MemberLabelListBean;
import com.app.shanjiang.model.NoticeResponce;
import com.app.shanjiang.model.RenewwalsBean;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.tool.ImageUtil;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.FlowIndicator;
import com.app.shanjiang.ui.MemberPayDialog;
import com.app.shanjiang.ui.MyAdGallery;
import com.app.shanjiang.ui.NoticeDialog;
import com.app.shanjiang.ui.RenewalsFragment;
import com.app.shanjiang.ui.UserDialogFragment;
import com.app.shanjiang.user.activity.MemberCenterActivity;
import com.app.shanjiang.user.activity.MessageCenterActivity;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.user.common.MemberTypeEnum;
import com.app.shanjiang.user.common.MessageUtils;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.user.model.RedPacketModel;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.util.SpannableTextViewUtils;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.TraceUtil;
import com.app.shanjiang.view.HomeTemplatesView;
import com.app.shanjiang.view.NoAlphaItemAnimator;
import com.app.shanjiang.view.NoticeView;
import com.app.shanjiang.view.PullToRefreshView;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.apache.http.Header;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Many fields used here (view, mActivity, gridView, mAdapter, style, memberBean, analysisView,
 * mPullToRefreshView and the gvIndex widgets) are inherited from SpecialListFragment and not
 * declared in this class, so their setup partly lives in the parent.
 */
public class GoodsFragment extends SpecialListFragment {

    private static final String TAG = "GoodsFragment";
    /**
     * Last successful floating-window response. The float panel's click handler reads its type,
     * and onScrollStateChanged reads its amount to decide whether the panel reappears when
     * scrolling stops; it stays null until getFloatWindowInfo succeeds.
     */
    private RedPacketModel mRedPacketModel;
    private FrameLayout mFloatLayout;
    /**
     * The floating panel's amount text and its caption, whose wording depends on the response
     * type.
     */
    private TextView mFloatMoney, mFloatWithdraw;
    /**
     * Items from the latest notice-list request; handed to mNoticeView on the first load and
     * pushed again whenever the notice view asks for an update.
     */
    private List<MarqueeGroupModel> mNewNoticeData;
    private NoticeView mNoticeView;
    /**
     * Login state re-read in every onResume. Being static, it is shared by all instances; it
     * decides whether the favourites and message buttons go through the login screen first and how
     * changeShowMove hides the jump-to-top button.
     */
    public static boolean islogin = false;
    private ImageView ivFav;
    private ImageView ivSex, ivMessage;
    private LinearLayout tabLayuout;
    private HorizontalScrollView tabScrollView;
    /**
     * Emptied in every onPause.
     */
    LinkedBlockingDeque<HomeBoostAmountResponse.HomeBoostAmount> mAmountQueue = new LinkedBlockingDeque<>();
    private TextView tvTopNotice;
    /**
     * Category entries parsed from the home JSON; each becomes one tab after the fixed first tab
     * in updateFootView, and the same array is handed to MainApp.
     */
    DataHomeType[] mTypes;
    /**
     * Template entries parsed from the home JSON and rendered by HomeTemplatesView into
     * typesLayout.
     */
    List<HomeResponce.Templates> templates;
    private MyAdGallery bannerGallery;//banner
    private FlowIndicator mallIndicator;
    private HomeBannerAdapter bannerAdapter;
    private List<HomeBannerBean> banners;
    /**
     * Header container for the brand grid; cleared and refilled on each updateHomePage.
     */
    private LinearLayout brandsLayout;
    private LinearLayout typesLayout;
    // the templates shown in typesLayout, whose countdowns run until stopped
    private HomeTemplatesView homeTemplatesView;
    /**
     * Height in pixels of one bargain_item row, measured once in initView; updateBargainView
     * multiplies it by the row count.
     */
    private int bargainItemHeight;
    private TextView tvSearchKey;
    private TextView btnGotoLoginReg;
    private View messageBtn;
    /**
     * Banner block inside the header, found in addHeadView; updateHomePage shows or hides it and
     * sets its background.
     */
    private View banner;
    /**
     * The last home payload. It is null until the first request succeeds, and onCreateView resets
     * it after a login or preference change, which is what makes the next build request fresh
     * data.
     */
    JSONObject homeJson;
    /**
     * Header view added to the list in addHeadView; most header lookups in this class go through
     * it, so they need addHeadView to have run.
     */
    View mHeader;
    /**
     * True after the last notice-list request succeeded and false after it failed; extractData
     * only refetches while it is true.
     */
    private boolean webEnable = false;

    /**
     * Plain factory; the constructor already sets the layout id and list URL.
     */
    public static GoodsFragment newInstance() {
        GoodsFragment fragment = new GoodsFragment();
        return fragment;
    }

    /**
     * The fragment is not attached yet, so getActivity() gives null here; onCreateView and
     * addHeadView fill mActivity later when it is still null. initImgData sets the inherited
     * layout id and URL before any view is built.
     */
    public GoodsFragment() {
        mActivity = getActivity();
        initImgData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so refreshHomeData and renewVIP receive
        // events for the whole fragment lifetime, including while its view is detached.
        EventBusUtils.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        //用户登录了，还有个人设置需要刷新
        if (MainApp.isLogin || MainApp.getAppInstance().isPreferenceSetting()) {
            // Dropping view, homeJson and mAdapter forces the full rebuild below plus a new home
            // request; MainApp.isLogin is reset so this happens once per login.
            view = null;
            homeJson = null;
            MainApp.isLogin = false;
            mAdapter = null;
        }
        // Otherwise the view built earlier is returned as is, keeping its scroll position and
        // loaded content when the fragment is shown again.
        if (view != null) {
            return view;
        }
        view = inflater.inflate(R.layout.goods_list, container, false);
        initGvIndex();
        // initListner sets handlers on views looked up in initView (ivFav, messageBtn, ivSex,
        // mFloatLayout), so the two must run in this order.
        initView();
        initListner();
        // getResources() inside setStatusTitleBarHeight throws when the fragment is not attached,
        // hence the isAdded guard.
        if (isAdded()) {
            setStatusTitleBarHeight();
        }
        if (mActivity == null) {
            mActivity = (Activity) inflater.getContext();
        }

        // The renewal check runs only while the cached lottery-complete flag is set;
        // handleRenewals clears it after showing the sheet, so the sheet appears once per flag.
        if (UserInfoCache.getInstance().getLoteryComplete(getActivity())) {
            loadRenewalsData();
        }

        // homeJson is null on a first build or after the reset above, so data is requested;
        // otherwise the stored payload is redrawn without a request.
        if (homeJson == null) {
            initHomeData(false);
        } else {
            initUpdateData();
        }

        return view;
    }


    /**
     * Fetches the default search keyword on an io thread and applies it on the main thread. Called
     * again on every successful home load, and the text it sets is what the search click later
     * passes on.
     */
    private void initSearchKey() {
        RxHttpUtils.createApi(ApiService.class)
                .getHomeSearchKey()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver() {
                    @Override
                    public void onNext(Object o) {
                        setSearchKey((HomeSearchKeyBean) o);
                    }

                    /**
                     * 设置默认搜索词
                     */
                    public void setSearchKey(HomeSearchKeyBean bean) {
                        if (bean.success()) {
                            if (tvSearchKey != null) {
                                tvSearchKey.setText(bean.getDefaultKeyword());
                            }
                        }
                    }
                });
    }

    /**
     * 初始化banner
     */
    private void initBanner() {
        // Needs banner from addHeadView and a non-empty banners list; updateHomePage only calls it
        // in that case. The indicator count equals the number of banners and it is hidden when
        // there is at most one, while the gallery receives 5000 and the count through
        // setScrollProp.
        mallIndicator = banner.findViewById(R.id.mall_indicator);
        bannerGallery = banner.findViewById(R.id.mall_banner);
        int size = banners.size();
        mallIndicator.setCount(size);
        mallIndicator.setDrawHuan();
        mallIndicator.setVisibility(size <= 1 ? View.GONE : View.VISIBLE);
        bannerGallery.setScrollProp(5000, size);
        bindBannerViewData(banners, bannerGallery);
    }


    /**
     * banner数据
     *
     * @param banners
     * @param bannerGallery
     */
    private void bindBannerViewData(List<HomeBannerBean> banners, MyAdGallery bannerGallery) {
        // Nothing is bound for a null or empty list, so the gallery keeps any earlier adapter. The
        // selected gallery position goes through bannerAdapter.getPosition before it moves the
        // indicator.
        if (banners != null && !banners.isEmpty()) {
            bannerAdapter = new HomeBannerAdapter(getContext(), banners);
            bannerGallery.setAdapter(bannerAdapter);
            bannerGallery.startTimer();
            bannerGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    mallIndicator.setSeletion(bannerAdapter.getPosition(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            bannerGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    HomeBannerBean t = (HomeBannerBean) parent.getAdapter().getItem(position);
                    // The jump data is built from the tapped banner and the memberBean current at
                    // tap time, so a member-type change after the last refresh is reflected.
                    CommJumpPage.JumpTo(mActivity, pageMallBannerData(t, JumpPageData.FromType.HOME, memberBean), null);
                }
            });
        }
    }

    /**
     * 跳转页数据
     */
    public static JumpPageData pageMallBannerData(final HomeBannerBean banner, final JumpPageData.FromType fromType, final HomeMemberBean memberBean) {
        // Banner types 4 to 7 are remapped before the jump (4 to 5, 5 to 4, 6 to 8, 7 to 9); any
        // other type passes through unchanged. Example: a banner of type 6 yields jump data of
        // type 8 with the banner's link as linkId. A null memberBean leaves the member type unset.
        JumpPageData pageData = new JumpPageData();
        pageData.setLinkId(banner.getLink());
        pageData.setFromType(fromType);
        if (memberBean != null) {
            pageData.setMemberType(memberBean.getMemberType());
        }
        if (4 == banner.getType()) {
            pageData.setType(5);
        } else if (5 == banner.getType()) {
            pageData.setType(4);
        } else if (6 == banner.getType()) {
            pageData.setType(8);
        } else if (7 == banner.getType()) {
            pageData.setType(9);
        } else {
            pageData.setType(banner.getType());
        }
        return pageData;
    }


    /**
     * On KitKat and later a status-bar spacer is shown and the title bar grows by the status-bar
     * height; the content layout and the floating tab strip get that same total as their top
     * margin. Example: a 48 px title dimension plus a 24 px status bar gives a 72 px title bar and
     * 72 px margins.
     */
    private void setStatusTitleBarHeight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout title_layout = view.findViewById(R.id.rlt);
            View statusBar = view.findViewById(R.id.status_bar_view);
            statusBar.setVisibility(View.VISIBLE);

            float h = getResources().getDimension(R.dimen.top_title_height);
            int titleBarHeight = (int) (h + super.getStatusBarHeight());

            // The layout params are changed in place before the first layout pass, so no explicit
            // relayout request follows.
            title_layout.getLayoutParams().height = titleBarHeight;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
            layoutParams.height = getStatusBarHeight();

            LinearLayout listview_content_layout = view.findViewById(R.id.home_content_layout);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listview_content_layout.getLayoutParams();
            params.setMargins(0, titleBarHeight, 0, 0);

            RelativeLayout.LayoutParams tabScrollView_Params = (RelativeLayout.LayoutParams) tabScrollView.getLayoutParams();
            tabScrollView_Params.setMargins(0, titleBarHeight, 0, 0);
        }
    }

    private void initView() {
        //定义imagerLoaderAdapter
        imagerLoaderAdapter = new SpecialTopicImageAdapter();
        //调用父类的init()
        super.init();
        tvTopNotice = view.findViewById(R.id.tv_top_notice);
        tabLayuout = view.findViewById(R.id.tabLayout);
        tabScrollView = view.findViewById(R.id.tabScrollView);
        ivFav = view.findViewById(R.id.iv_fav);
        ivSex = view.findViewById(R.id.iv_sex);
        messageBtn = view.findViewById(R.id.message);
        ivMessage = view.findViewById(R.id.message_icon);
        mNoticeView = view.findViewById(R.id.homeNoticeView);
        mFloatLayout = view.findViewById(R.id.red_packet_layout);
        mFloatMoney = view.findViewById(R.id.tv_float_money);
        mFloatWithdraw = view.findViewById(R.id.tv_float_withdraw);

        // A bargain_item row is inflated off-screen and measured without constraints once, so
        // updateBargainView can size the bargain list without measuring real rows.
        View bargainHeight = View.inflate(mActivity, R.layout.bargain_item, null);
        bargainHeight.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        bargainItemHeight = bargainHeight.getMeasuredHeight();

        // The notice view calls back into NoticeViewCallback for refills; the first list load
        // below then sets its data directly because firstLoad is true.
        mNoticeView.setNotify(new NoticeViewCallback());
        loadNewsStockInfo(true);
        tvSearchKey = view.findViewById(R.id.tv_search);
        tvSearchKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current hint text, whether the layout default or the fetched keyword, goes
                // to the search screen together with the cached sex code.
                MallSearchActivity.start(getActivity(), UserInfoCache.getInstance().getSex(getActivity()), tvSearchKey.getText().toString());
            }
        });
    }

    /**
     * Resets the scroll container to its top; needs the view built in onCreateView.
     */
    public void scrollTo() {
        view.findViewById(R.id.scrollView1).scrollTo(0, 0);
    }

    private void initListner() {
        // When logged out, LoginHolder starts login with REL_LIKE and opens favourites on success;
        // onActivityResult also maps REL_LIKE to FavorActivity. When logged in, favourites open at
        // once.
        ivFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!islogin) {
                    LoginHolder.newInstance(GoodsFragment.this, new LoginHolder.LoginCallBackListener() {
                        @Override
                        public void onLoginSuccess() {
                            Intent intent = new Intent(getActivity(), FavorActivity.class);
                            intent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.FAVOR_GOODS);
                            getActivity().startActivity(intent);
                        }
                    }).startLoginActivity(REL_LIKE);
                } else {
                    Intent intent = new Intent(getActivity(), FavorActivity.class);
                    intent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.FAVOR_GOODS);
                    getActivity().startActivity(intent);
                }
            }
        });

        // Same login-then-open pattern as favourites, with REL_MESSAGE and the message centre.
        messageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!islogin) {
                    LoginHolder.newInstance(GoodsFragment.this, new LoginHolder.LoginCallBackListener() {
                        @Override
                        public void onLoginSuccess() {
                            Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
                            startActivity(intent);
                        }
                    }).startLoginActivity(REL_MESSAGE);
                } else {
                    startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                }
            }
        });

        ivSex.setOnClickListener(new SexClickListener(this));
        // Type 1 opens the panel's action URL in PromotionDetailActivity; type 2 opens the
        // wait-help order list, logging in first with LOGIN_FOR_WAIT_HELP when needed. Any other
        // type, or a null model before the first float response, does nothing.
        mFloatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRedPacketModel != null) {
                    if (mRedPacketModel.getType() == 1) {
                        PromotionDetailActivity.start(getActivity(), mRedPacketModel.getActionUrl(), "");
                    } else if (mRedPacketModel.getType() == 2) {
                        if (!Util.getLoginStatus(mContext)) {
                            LoginHolder.newInstance(GoodsFragment.this, new LoginHolder.LoginCallBackListener() {
                                @Override
                                public void onLoginSuccess() {
                                    UIHelper.toOrderActivity(getActivity(), OrderQueryType.WAIT_HELP, null);
                                }
                            }).startLoginActivity(LOGIN_FOR_WAIT_HELP);
                        } else {
                            UIHelper.toOrderActivity(getActivity(), OrderQueryType.WAIT_HELP, null);
                        }
                    }
                }
            }
        });
        gvIndexAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gvIndexRelay.setBackgroundResource(R.drawable.list_numb_press);
                // Posting runs the jump on a later pass of the view's message queue, after this
                // click handler returns. The first adapter item's viewType picks the target: "1"
                // selects row 0, anything else selects the adapter's view-type count minus 10,
                // e.g. a count of 12 selects row 2.
                gvIndexRelay.post(new Runnable() {
                    @Override
                    public void run() {
                        DataSpeciallist dataSpeciallist = (DataSpeciallist) imagerLoaderAdapter.getItem(0);
                        if ("1".equals(dataSpeciallist.viewType)) {
                            gridView.setSelection(0);
                        } else {
                            gridView.setSelection(gridView.getAdapter().getViewTypeCount() - 10);
                        }
                    }

                });

                // After a 300 ms delay, the index widgets switch back: the
                // line, counter and total are shown and the jump-to-top button is hidden.
                MainApp.getAppInstance().mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gvIndexRelay.setBackgroundResource(R.drawable.list_numb_press);
                        view.findViewById(R.id.gs_gridview_index_line).setVisibility(View.VISIBLE);
                        gvIndexTv.setVisibility(View.VISIBLE);
                        gvtotalTv.setVisibility(View.VISIBLE);
                        gvIndexTop.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });
    }

    /**
     * Created on the main thread, so handleMessage runs there. It receives WAIT_SHOW from the
     * delay thread in onScrollStateChanged, hides the index counter, and shows the jump-to-top
     * button only if more than 8 rows are passed and scrolling is still stopped.
     */
    @SuppressLint("HandlerLeak")
    Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (WAIT_SHOW == msg.what) {
                gvIndexRelay.setVisibility(View.INVISIBLE);
                // A touch scroll during the 800 ms delay sets isScrollStop false when past row 8,
                // which keeps the button hidden here.
                if (visibleItem > 8 && isScrollStop) {
                    gvIndexTop.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * WAIT_SHOW is the delayHandler message code; the others are request codes passed to the login
     * screen. The header login buttons use the literal 106, which onActivityResult also matches.
     */
    private static final int WAIT_SHOW = 100;
    private static final int LOGIN_FOR_WAIT_HELP = 6;
    public static final int REL_LIKE = 104;
    public static final int REL_MESSAGE = 105;
    public static final int BARGAIN_PAY = 200;

    /**
     * Delivered on an EventBus background thread. Only two event codes trigger a reload, and it is
     * a refresh (scrollTop true), which clears the list adapter and redraws from the new payload.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void refreshHomeData(Event event) {
        if (65544 == event.getEventCode() || 65552 == event.getEventCode()) {
            initHomeData(true);
            Log.e(TAG, "initHomeData: 512");
        }
    }

    @Override
    public String getEventCode(int viewId) {
        if (viewId == R.id.iv_sex) {
            RequestParams params = new RequestParams();
            params.put("page", "00400000000");
            params.put("action_code", "003");
            params.put("z_action_code", "000");
            String temp = params.formJsonString();
            params.clear();
            return temp;
        }
        return "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity mActivity = getActivity();
        if (resultCode == mActivity.RESULT_OK) {

            switch (requestCode) {
                case REL_LIKE:
                    Intent intent = new Intent(getActivity(), FavorActivity.class);
                    intent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.FAVOR_GOODS);
                    startActivity(intent);
                    break;
                case REL_MESSAGE:
                    startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                    break;

                case 106:
                    initHomeData(true);
                    break;
                default:
                    break;
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets the inherited layoutId and url from the constructor, before any view exists.
     */
    private void initImgData() {
        layoutId = R.layout.goods_list;
        this.url = "m=Goods&a=home";
    }

    /**
     * scrollTop true is a refresh: homeJson is replaced, the list adapter cleared and the page
     * redrawn. false is the first load: the loading placeholder is hidden, the pull frame shown,
     * initUpdateData draws the page, and the entry notice may then be requested. A failed request
     * shows the API error dialog.
     */
    private void initHomeData(final boolean scrollTop) {
        RxHttpUtils.createApi(ApiService.class)
                .getHomeData()
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(mActivity) {
                    @Override
                    protected void onSuccess(Object o) {
                        handleHomeData((String) o);
                    }

                    /**
                     * 获取首页数据(有刷新，有更新)
                     * @param result
                     */
                    protected void handleHomeData(String result) {
                        initSearchKey();
                        try {
                            JSONObject json = new JSONObject(result);
                            if (scrollTop) {//刷新
                                homeJson = json;
                                imagerLoaderAdapter.clear();
                                updateHomePage(false);
                            } else {
                                homeJson = json;
                                view.findViewById(R.id.loading).setVisibility(View.GONE);
                                view.findViewById(R.id.pullFrame).setVisibility(View.VISIBLE);
                                initUpdateData();

                                // When the start data wants its own popup and POPINFO is not yet
                                // set, the entry notice is not requested; loadNotice checks the
                                // same condition again.
                                if (MainApp.getAppInstance().getStartData() != null && MainApp.getAppInstance().getStartData().isShowPopup() && !SPUtils.get("POPINFO", false)) {
                                    return;
                                }
                                // loadNotice clears showNotice after a result of "1", so first
                                // loads keep requesting the notice until one such result arrives.
                                if (MainApp.getAppInstance().showNotice) {
                                    loadNotice();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected void onError(String errorMsg) {
                        super.onError(errorMsg);
                        APIManager.showErrorDialog(mActivity);
                    }
                });
    }

    /**
     * Resets the pull view's footer state, then redraws from homeJson without any request.
     */
    public void initUpdateData() {
        mPullToRefreshView.setNotOnFoot();
        updateHomePage(false);
    }

    /**
     * Rebuilds every header section from homeJson in a fixed order and returns at once when it is
     * null. A pending preference change forces isUpdateAll true, so the sex icon comes from the
     * locally saved code; that flag is cleared further down.
     */
    public void updateHomePage(boolean isUpdateAll) {
        if (homeJson == null) return;
        if (MainApp.getAppInstance().isPreferenceSetting())
            isUpdateAll = true;
        try {

            if (homeJson.has("bannerBg")) {
                // The banner background loads asynchronously and is applied whenever the image
                // arrives, independent of the rest of the redraw.
                APIManager.loadImage(getActivity(), homeJson.getString("bannerBg"), new SimpleTarget() {
                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                        applyBitmap((Bitmap) resource, transition);
                    }

                    public void applyBitmap(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        banner.setBackground(new BitmapDrawable(bitmap));
                    }
                });
            }
            // A missing bannerBg or banners key throws JSONException; the catch below only logs it
            // and the remaining sections are still built.
            banners = com.alibaba.fastjson.JSONObject.parseArray(homeJson.getString("banners"), HomeBannerBean.class);
            if (banners != null && !banners.isEmpty()) {
                banner.setVisibility(View.VISIBLE);
                initBanner();
            } else {
                banner.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 配置信息
        final IconBean iconBean = loadIconBean(homeJson);
        if (iconBean != null) {
            // isUpdateAll true draws the locally saved sex, false draws and stores the server one.
            if (isUpdateAll) {
                updateSexView(iconBean, true);
            } else {
                updateSexView(iconBean, false);
            }
            //我的收藏
            if (!Util.isEmpty(iconBean.getLikeIcon())) {
                APIManager.loadUrlImage(iconBean.getLikeIcon(), ivFav);
            }
            //消息图标
            if (!Util.isEmpty(iconBean.getMsgIcon())) {
                APIManager.loadUrlImage(iconBean.getMsgIcon(), ivMessage);
            }

            // Both income labels get the same amount with a currency prefix; a double of 10
            // renders as "¥10.0", 3.5 as "¥3.5".
            SpannableTextViewUtils.setTextViewSpannabel(memberIncome, "¥" + iconBean.getAmount(), 12);
            SpannableTextViewUtils.setTextViewSpannabel(noMemberIncome, "¥" + iconBean.getAmount(), 12);

            // The income texts open the boost page only for logged-in users; a tap while logged
            // out does nothing.
            mHeader.findViewById(R.id.tv_total_income_text).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Util.getLoginStatus(getActivity())) {
                        PromotionDetailActivity.start(getActivity(), iconBean.getBoostUrl(), "");
                    }
                }
            });

            mHeader.findViewById(R.id.tv_total_income_member).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Util.getLoginStatus(getActivity())) {
                        PromotionDetailActivity.start(getActivity(), iconBean.getBoostUrl(), "");
                    }
                }
            });
        }

        // These handlers are set even when iconBean is null; the null and empty-URL checks happen
        // at tap time, so the rule buttons simply do nothing then.
        ivRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iconBean != null && !TextUtils.isEmpty(iconBean.getBoostRuleUrl())) {
                    PromotionDetailActivity.start(getActivity(), iconBean.getBoostRuleUrl(), "");
                }
            }
        });

        ivRuleMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iconBean != null && !TextUtils.isEmpty(iconBean.getBoostRuleUrl())) {
                    PromotionDetailActivity.start(getActivity(), iconBean.getBoostRuleUrl(), "");
                }
            }
        });

        // 解析首页模板
        MainApp.getAppInstance().setPreferenceSetting(false);
        mTypes = ParseJsonData.parseDataHomeTypes(homeJson);
        templates = ParseJsonData.parseDataTemplates(homeJson);
        List<HomeResponce.BrandBean> brands = ParseJsonData.parseDataBrands(homeJson);
        style = ParseJsonData.parseDataHomeStyle(homeJson);
        // memberBean must be parsed before updateMemberView and setHomeBannerStatus, which read
        // it.
        memberBean = ParseJsonData.parseDataMemberBean(homeJson);
        updateMemberView();
        updateViewStyle();
        MainApp.getAppInstance().setDataClassify(mTypes);
        // 首页的商品数据
        handlerLoader(homeJson, null);
        // 分类, in place of the previous templates, whose countdowns stop
        if (homeTemplatesView != null) {
            homeTemplatesView.stopTime();
        }
        // The reset listener stores the page, content and position codes of a tapped template and
        // marks typesLayout as the analysed view, so getCurrentPageCode's top_types case reports
        // them once.
        homeTemplatesView = new HomeTemplatesView(mActivity, typesLayout, templates, new OnResetCodeListener() {
            @Override
            public void onResetCode(String pageCode, String contentCode, String position) {
                GoodsFragment.this.pageCode = pageCode;
                GoodsFragment.this.contentCode = contentCode;
                GoodsFragment.this.position = position;
                analysisView = typesLayout;
                resetPageCode();
            }
        });
        // iconBean may be null; addBrandsLayoutView still builds the brand grid and only skips the
        // recommend title.
        addBrandsLayoutView(brands, iconBean);
        updateFootView();
        // Runs last so the hint animation starts after the header has been rebuilt.
        loadTopNotice(homeJson);
    }

    /**
     * Shows the renewal sheet only when the response succeeds and reports a renewal due, then
     * clears the lottery flag so onCreateView won't ask again. mActivity must be a
     * FragmentActivity for the cast.
     */
    private void loadRenewalsData() {
        RxHttpUtils.createApi(ApiService.class)
                .tempMember()
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(mActivity) {
                    @Override
                    protected void onSuccess(Object o) {
                        handleRenewals((RenewwalsBean) o);
                    }

                    /***
                     * 续费
                     * @param bean
                     */
                    protected void handleRenewals(RenewwalsBean bean) {
                        if (bean != null && bean.success() && bean.isRenew()) {
                            RenewalsFragment.getInstance(bean, 2).show(((FragmentActivity) mActivity).getSupportFragmentManager(), "");
                            UserInfoCache.getInstance().setLotteryComplete(mActivity, false);
                        }
                    }
                });

    }


    /**
     * 续费窗口
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renewVIP(MemberTypeEvent event) {
        //续费
        if (event.type == 2) {
            // Only type 2 events open the payment dialog; it is pinned to the bottom of its window
            // when it has one and can be dismissed by back or an outside tap.
            MemberPayDialog memberPayDialog = new MemberPayDialog(mActivity, event.memberType, event.yearType, event.explain, event.price);
            if (memberPayDialog.getWindow() != null) {
                memberPayDialog.getWindow().setGravity(Gravity.BOTTOM);
            }
            memberPayDialog.setCanceledOnTouchOutside(true);
            memberPayDialog.setCancelable(true);
            memberPayDialog.show();
        }
    }

    /**
     * 更新会员（状态，头像）
     */
    private void updateMemberView() {
        // Without a server icon the bundled VIP or SVIP badge is shown; for other types the layout
        // image stays and a tap opens the member centre only while the type is NON at tap time.
        // With a server icon the image is loaded and any tap opens the member centre. A null
        // memberBean skips everything, including the panel refresh.
        if (null != this.memberBean) {
            if (TextUtils.isEmpty(this.memberBean.getMemberIcon())) {
                ImageView iconImg = (ImageView) memberLayout.findViewById(R.id.member_icon);
                if (MemberTypeEnum.VIP.getValue() == this.memberBean.getMemberType()) {
                    iconImg.setImageResource(R.drawable.new_home_vip);
                } else if (MemberTypeEnum.SVIP.getValue() == this.memberBean.getMemberType()) {
                    iconImg.setImageResource(R.drawable.new_home_svip);
                } else {
                    iconImg.setOnClickListener((view) -> {
                        if (MemberTypeEnum.NON.getValue() == this.memberBean.getMemberType()) {
                            MemberCenterActivity.start(this.mActivity);
                        }
                    });
                }
            } else {
                ImageView iconImg = (ImageView) memberLayout.findViewById(R.id.member_icon);
                if (iconImg != null) {
                    APIManager.loadUrlImage(this.memberBean.getMemberIcon(), iconImg);
                    iconImg.setOnClickListener((view) -> {
                        MemberCenterActivity.start(this.mActivity);
                    });
                }
            }
            this.setHomeBannerStatus();
        }

    }

    /**
     * Logged in: the wealth panel shows, plus the member strip for VIP or SVIP and the non-member
     * strip otherwise, a null memberBean counting as non-member. Logged out: both strips hide and
     * the login prompt shows. Called from onResume too, where memberBean may still be null.
     */
    public void setHomeBannerStatus() {
        if (Util.getLoginStatus(getActivity())) {
            mHeader.findViewById(R.id.top_stock).setVisibility(View.VISIBLE);
            mHeader.findViewById(R.id.no_login).setVisibility(View.GONE);
            if (memberBean != null && (MemberTypeEnum.VIP.getValue() == memberBean.getMemberType() || MemberTypeEnum.SVIP.getValue() == memberBean.getMemberType())) {
                nonMemberLayout.setVisibility(View.GONE);
                memberLayout.setVisibility(View.VISIBLE);
            } else {
                nonMemberLayout.setVisibility(View.VISIBLE);
                memberLayout.setVisibility(View.GONE);
            }
        } else {
            nonMemberLayout.setVisibility(View.GONE);
            memberLayout.setVisibility(View.GONE);

            mHeader.findViewById(R.id.top_stock).setVisibility(View.GONE);
            mHeader.findViewById(R.id.no_login).setVisibility(View.VISIBLE);

            btnGotoLoginReg = (TextView) mHeader.findViewById(R.id.btn_goto_login);
            // The button logs in with request code 106 and, on success, reloads the home data as a
            // refresh.
            btnGotoLoginReg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!UserInfoCache.getInstance().isLogin(getActivity())) {
                        LoginHolder.newInstance(GoodsFragment.this, new LoginHolder.LoginCallBackListener() {
                            @Override
                            public void onLoginSuccess() {
                                initHomeData(true);
                            }

                        }).startLoginActivity(106);
                    }
                }
            });
        }

    }

    /**
     * 获取悬浮窗信息
     */
    public void getFloatWindowInfo() {
        // Called on every resume. A successful response is stored even when its amount is zero;
        // the panel shows only for a positive amount, and type 2 picks the not_take_cash caption
        // while other types get discount_has.
        RxHttpUtils.createApi(ApiService.class)
                .getFloatWindowInfo()
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(mActivity) {
                    @Override
                    protected void onSuccess(Object o) {
                        handleFloatWindow((RedPacketModel) o);
                    }

                    protected void handleFloatWindow(RedPacketModel model) {
                        if (model.success()) {
                            mRedPacketModel = model;
                            if (model.getAmount() > 0) {
                                mFloatLayout.setVisibility(View.VISIBLE);
                                SpannableTextViewUtils.setTextViewSpannabel(mFloatMoney, "¥" + model.getAmount(), 10);
                                mFloatWithdraw.setText(model.getType() == 2 ? R.string.not_take_cash : R.string.discount_has);
                            } else {
                                mFloatLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * 设置会员标签
     */
    private void setMemberLablesView() {

        // One weighted label is built per member label; a label without an icon URL takes the
        // bundled icon at the same index in labelIcons. Any exception, including a null memberBean
        // or a bad colour string, stops the loop and is only logged, leaving labels already added.
        try {
            int[] labelIcons = {R.drawable.member_label_discount, R.drawable.member_label_cachet, R.drawable.member_label_chat};
            List<MemberLabelListBean> labelListBean = memberBean.getLabelList();
            if (labelListBean == null || labelListBean.isEmpty()) {
                return;
            }
            int index = 0;
            // Cleared first so a repeated call replaces the labels instead of appending.
            memberLabelsLayout.removeAllViews();
            for (MemberLabelListBean memberLabel : labelListBean) {
                View labelView = View.inflate(mActivity, R.layout.item_home_member_label, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                labelView.setLayoutParams(params);
                TextView labelText = (TextView) labelView.findViewById(R.id.label_tv);
                ImageView labelIcon = (ImageView) labelView.findViewById(R.id.label_icon_iv);


                if (!TextUtils.isEmpty(memberLabel.getIcon())) {
                    APIManager.loadUrlImage(memberLabel.getIcon(), labelIcon);
                } else {
                    if (isAdded()) {
                        labelIcon.setImageDrawable(getResources().getDrawable(labelIcons[index]));
                    }
                }

                // The label colour is applied only when the member data gives one; otherwise the
                // layout's colour stays.
                if (!TextUtils.isEmpty(memberBean.getTextFontColor())) {
                    labelText.setTextColor(Color.parseColor(memberBean.getTextFontColor()));
                }

                labelText.setText(memberLabel.getLabelName());
                memberLabelsLayout.addView(labelView);
                ++index;
            }
        } catch (Exception e) {
            Logger.e("setMemberLablesView error" + e.getMessage());
        }
    }

    /**
     * brandsLayout is cleared first, so each call replaces the grid. Brands go in rows of four:
     * each index divisible by four starts a new screen-wide row, and every cell is a quarter of
     * the screen wide and 0.7222222 of that tall. Example: 6 brands on a 1080 px screen give 2
     * rows of 270 by 194 px cells, the second row holding 2 cells.
     */
    private void addBrandsLayoutView(List<HomeResponce.BrandBean> brands, IconBean iconBean) {
        brandsLayout.removeAllViews();
        int screenWidth = MainApp.getAppInstance().getScreenWidth();
        if (brands != null && !brands.isEmpty()) {
            brandsLayout.addView(createBarndsTitleView(R.string.mall_brands_recommed));
            double rowCount = Math.ceil(((double) brands.size()) / 4.00);
            int width = Util.dip2px(getActivity(), 60);
            int height = Util.dip2px(getActivity(), 40);
            int itemWidth = screenWidth / 4;
            // The float product is truncated, so 270 px yields 194 rather than 195.
            int itemHeight = (int) (itemWidth * 0.7222222f);

            LinearLayout llayout = null;
            for (int i = 0; i < brands.size(); ++i) {
                HomeResponce.BrandBean brand = brands.get(i);
                if (i % 4 == 0 && rowCount >= 1) {
                    llayout = (LinearLayout) View.inflate(mActivity, R.layout.home_type_item, null);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(screenWidth, itemHeight);
                    llayout.setLayoutParams(param);
                    brandsLayout.addView(llayout);
                }
                //item布局
                LinearLayout itemLayout = new LinearLayout(mActivity);
                LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                itemLayout.setLayoutParams(itemParams);
                itemLayout.setBackgroundResource(R.drawable.mall_brand_item_bg);
                itemLayout.setOrientation(LinearLayout.VERTICAL);
                itemLayout.setGravity(Gravity.CENTER);
                ImageView iv = new ImageView(mActivity);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setId(R.id.brand_iv);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                params.gravity = Gravity.CENTER;
                iv.setLayoutParams(params);
                // The brand is kept in the image's tag, which BrandClickListener reads back, and
                // the fixed brand_iv id is what getCurrentPageCode matches.
                iv.setTag(brand);
                if (!TextUtils.isEmpty(brand.getImgUrl())) {
                    APIManager.loadUrlImage(brand.getImgUrl(), iv);
                }
                iv.setOnClickListener(new BrandClickListener());
                itemLayout.addView(iv);
                if (llayout != null) {
                    llayout.addView(itemLayout);
                }
            }

            //最下边一根线
            View lineView = new View(getActivity());
            // The separator is a quarter of the 40 dp logo height tall.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height / 4);
            lineView.setLayoutParams(params);
            lineView.setBackgroundColor(Color.parseColor("#efeff4"));
            brandsLayout.addView(lineView);
        }

        // The recommend title is added even when there are no brands, but only with a non-null
        // iconBean and a non-empty title.
        if (iconBean == null) return;

        if (!StringUtils.isEmpty(iconBean.getRecommendTitle())) {
            TextView descTextView = new TextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth, Util.dip2px(getContext(), 62));
            descTextView.setLayoutParams(params);
            descTextView.setText(iconBean.getRecommendTitle());
            descTextView.setTextSize(16);
            descTextView.setGravity(Gravity.CENTER);
            descTextView.setTextColor(ContextCompat.getColor(MainApp.getAppInstance(), R.color.main_text_color));
            brandsLayout.addView(descTextView);
        }

    }

    /**
     * 品牌标题
     *
     * @param titleRes
     * @return
     */
    private View createBarndsTitleView(int titleRes) {
        // Gives the inner title bar a 10 dp top margin and hides the title when the resource
        // resolves to empty text.
        View titleView = View.inflate(mActivity, R.layout.home_brand_type_title, null);
        LinearLayout titleLayout = (LinearLayout) titleView.findViewById(R.id.title_bar_layout);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
        params.setMargins(0, Util.dip2px(getContext(), 10), 0, 0);
        TextView titleTextView = (TextView) titleView.findViewById(R.id.tv_title);
        titleTextView.setText(titleRes);
        titleTextView.setVisibility(TextUtils.isEmpty(titleTextView.getText().toString())
                ? View.GONE : View.VISIBLE);
        return titleView;
    }

    /**
     * 接口获取到更新UI
     */
    private void updateViewStyle() {
        // With a server style, its background colour paints the tab strip, refresh header, scroll
        // area, title bar and status spacer, and remote images replace the refresh graphics, the
        // wealth and logged-out backgrounds and the member button icon. Without a style, #333333
        // and bundled resources are used instead.
        if (null != style) {

            int bgColor = Color.parseColor(this.style.getBgColor());
            tabScrollView.setBackgroundColor(bgColor);
            mPullToRefreshView.setRefreshHeadBackground(bgColor);
            view.findViewById(R.id.scrollView1).setBackgroundColor(bgColor);
            this.setTopLoading();
            view.findViewById(R.id.rlt).setBackgroundColor(bgColor);
            view.findViewById(R.id.status_bar_view).setBackgroundColor(bgColor);

            APIManager.loadImage(getActivity(), style.getWealthBg(), new SimpleTarget() {
                @Override
                public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                    applyBitmap((Bitmap) resource, transition);
                }

                public void applyBitmap(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    mHeader.findViewById(R.id.top_stock).setBackground(new BitmapDrawable(bitmap));
                }
            });

            APIManager.loadImage(getActivity(), style.getNoLoginBg(), new SimpleTarget() {
                @Override
                public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                    applyBitmap((Bitmap) resource, transition);
                }

                public void applyBitmap(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    mHeader.findViewById(R.id.no_login).setBackground(new BitmapDrawable(bitmap));
                }
            });


            // The member button opens the member centre either way; in the styled branch only when
            // the button exists.
            ImageView vipIcon = (ImageView) mHeader.findViewById(R.id.register_btn);
            if (null != vipIcon) {
                APIManager.loadImage(this.style.getGetStockIcon(), vipIcon);
                vipIcon.setOnClickListener((view) -> {
                    MemberCenterActivity.start(this.mActivity);
                });
            }

        } else {
            view.findViewById(R.id.rlt).setBackgroundColor(Color.parseColor("#333333"));
            view.findViewById(R.id.status_bar_view).setBackgroundColor(Color.parseColor("#333333"));
            tabScrollView.setBackgroundColor(Color.parseColor("#333333"));
            view.findViewById(R.id.scrollView1).setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.home_header_bg_color));
            mPullToRefreshView.setRefreshHeadBackground(ContextCompat.getColor(getActivity(), R.color.home_header_bg_color));
            mPullToRefreshView.getLoadingBg().setImageResource(R.drawable.head_loading_pic);
            mPullToRefreshView.getCircleLoading().setImageResource(R.drawable.head_loading_circle);
            mHeader.findViewById(R.id.top_stock).setBackgroundResource(R.drawable.new_login_bg);

            ImageView iconImg = (ImageView) mHeader.findViewById(R.id.register_btn);
            iconImg.setImageResource(R.drawable.home_member_open);

            mHeader.findViewById(R.id.register_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MemberCenterActivity.start(mActivity);
                }
            });
        }
    }

    /**
     * Both pull-to-refresh images load asynchronously; style must be non-null, which
     * updateViewStyle checks before calling this.
     */
    private void setTopLoading() {
        APIManager.loadImage(getActivity(), this.style.getLoadingBg(), new SimpleTarget() {
            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                applyBitmap((Bitmap) resource, transition);
            }

            public void applyBitmap(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                mPullToRefreshView.getLoadingBg().setImageBitmap(bitmap);
            }
        });

        APIManager.loadImage(getActivity(), this.style.getLoading(), new SimpleTarget() {
            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                applyBitmap((Bitmap) resource, transition);
            }

            public void applyBitmap(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                mPullToRefreshView.getCircleLoading().setImageBitmap(bitmap);
            }
        });
    }

    /**
     * Uses a cached copy of the loading GIF when ImageUtil returns bytes for its URL; otherwise
     * downloads it, saves it under the same URL and shows it. A failed download is ignored and the
     * previous drawable stays.
     */
    private void loadGifImage() {
        byte[] gifBytes = ImageUtil.getGifTemp(this.style.getLoadingGif());
        if (gifBytes != null && gifBytes.length > 0) {
            GifDrawable gifDrawable = null;
            try {
                gifDrawable = new GifDrawable(gifBytes);
                mPullToRefreshView.getGifImage().setImageDrawable(gifDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            JsonRequest.httpByteRequest(this.getActivity(), this.style.getLoadingGif(), new BinaryHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {
                    //保存到本地
                    try {
                        ImageUtil.saveGifTemp(getActivity(), binaryData, style.getLoadingGif());
                        GifDrawable gifFromBytes = new GifDrawable(binaryData);
                        mPullToRefreshView.getGifImage().setImageDrawable(gifFromBytes);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {

                }
            });
        }
    }

    /**
     * 性别图标显示
     *
     * @param iconBean
     * @param isUpdateAll 为true时使用本地保存的性别
     */
    public void updateSexView(IconBean iconBean, boolean isUpdateAll) {
        // With isUpdateAll the locally saved code wins and no iconBean is passed, so only bundled
        // images are used. Otherwise a non-empty server code is saved locally when it differs and
        // drawn with the server icons. An empty server code with isUpdateAll false leaves the icon
        // unchanged.
        String sex = iconBean.getSex2();
        if (isUpdateAll) {
            String localSex = SharedSetting.getSexCode(getActivity());
            if (!Util.isEmpty(localSex)) {
                setSexImageView(null, localSex);
            }
        } else if (!Util.isEmpty(sex)) {
            if (!sex.equals(SharedSetting.getSexCode(getActivity()))) {
                SharedSetting.setSexCode(getActivity(), sex);
            }
            setSexImageView(iconBean, sex);
        }
    }

    /**
     * MAN or an empty code shows the category icon, remote when iconBean gives one; any other code
     * shows the remote sex icon if given, else the WOMAN image for WOMAN and the 'all' image for
     * the rest. Without iconBean the same choice is made from bundled images only.
     */
    private void setSexImageView(IconBean iconBean, String sex) {
        if (iconBean != null) {
            if (UserDialogFragment.Sex.MAN.getId().equals(sex) || TextUtils.isEmpty(sex)) {//取配置信息文字（图片）
                if (!Util.isEmpty(iconBean.getCatTypeIcon())) {
                    APIManager.loadUrlImage(iconBean.getCatTypeIcon(), ivSex);
                } else {
                    ivSex.setImageResource(R.drawable.home_cat_icon);
                }
            } else {
                if (!Util.isEmpty(iconBean.getSexIcon())) {
                    APIManager.loadUrlImage(iconBean.getSexIcon(), ivSex);
                } else {// 默认显示全部图片
                    if (UserDialogFragment.Sex.WOMAN.getId().equals(sex)) {
                        ivSex.setImageResource(R.drawable.home_woman);
                    } else {
                        ivSex.setImageResource(R.drawable.home_all);
                    }
                }
            }
        } else {
            if (UserDialogFragment.Sex.MAN.getId().equals(sex) || TextUtils.isEmpty(sex)) {//取配置信息文字（图片）
                ivSex.setImageResource(R.drawable.home_cat_icon);
            } else {
                if (UserDialogFragment.Sex.WOMAN.getId().equals(sex)) {
                    ivSex.setImageResource(R.drawable.home_woman);
                } else {// 默认显示全部图片
                    ivSex.setImageResource(R.drawable.home_all);
                }
            }
        }
    }

    private final int DEFAULT_ANIMATION_DURATION = 5000;


    /**
     * Views without a brand tag do nothing. The view is marked as analysisView before
     * resetPageCode, so the brand page code is reported, then the brand goods list opens with the
     * brand's id and name.
     */
    private class BrandClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            HomeResponce.BrandBean brand = (HomeResponce.BrandBean) v.getTag();
            if (brand != null) {
                analysisView = v;
                resetPageCode();
                Intent intent = new Intent(getActivity(), SpecialGoodsActivity.class);
                intent.putExtra("fromType", "首页");
                intent.putExtra("SpecialGoodsActivity_isBrand", true);
                intent.putExtra("isDown", true);
                intent.putExtra("SpecialGoodsActivity_gsId", brand.getBrandId());
                intent.putExtra("SpecialGoodsActivity_title", brand.getBrandName());
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                aspectOnClick(v, brand);
                mActivity.startActivity(intent);
            }
        }
    }

    /**
     * type 1 treats catId as a page URL for the promotion screen, type 2 as a special-goods id,
     * and any other type as a category id with catName as title.
     */
    private void goClassifyAct(DataHomeType data) {
        Intent intent;
        if (data.type == 1) {//专场
            intent = new Intent(mActivity, PromotionDetailActivity.class);
            intent.putExtra("PromotionDetailActivity_activeUrl", data.catId);
        } else if (data.type == 2) {

            intent = new Intent(mActivity, SpecialGoodsActivity.class);
            intent.putExtra("SpecialGoodsActivity_gsId", data.catId);
            intent.putExtra("fromType", "首页");
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        } else {

            intent = new Intent(mActivity, ClassifyActivity.class);

            intent.putExtra("ClassifyActivity_cartId", data.catId);
            intent.putExtra("ClassifyActivity_title", data.catName);
        }
        mActivity.startActivity(intent);
    }

    void showTabLayout(boolean bShow) {
        // Clearing the old animation first keeps a half-played one from running over the new one;
        // the final visibility is set before the animation plays.
        tabScrollView.clearAnimation();
        tabScrollView.setVisibility(bShow ? View.VISIBLE : View.INVISIBLE);
        Animation anim = AnimationUtils.loadAnimation(mActivity, bShow ? R.anim.tip_good_start : R.anim.tip_good_close);
        tabScrollView.setAnimation(anim);
        anim.start();
    }

    /**
     * Opens and reports the tapped category, then updates the underlines: all other tabs lose
     * theirs and the tapped tab shows its own unless its type is 1. The fixed first tab has no
     * tag, so tapping it opens nothing and it keeps its current underline.
     */
    View.OnClickListener footClik = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            DataHomeType data = (DataHomeType) view.getTag();
            if (null != data) {
                goClassifyAct(data);
                aspectOnClick(view, data);
            }

            int firstindex = 0;
            int nCountFrxt = tabLayuout.getChildCount();
            for (int i = firstindex; i < nCountFrxt; i++) {
                View vLeftLine;

                View v = tabLayuout.getChildAt(i);
                vLeftLine = v.findViewById(R.id.foot_leftLine);
                TextView txt = v.findViewById(R.id.foot_txt);
                ImageView imageView = v.findViewById(R.id.foot_img);
                if (v == view) {// 头页在第一位  默认点击0
                    if (data != null && data.type != 1) {
                        vLeftLine.setVisibility(View.VISIBLE);
                    }
                } else {
                    vLeftLine.setVisibility(View.INVISIBLE);
                }
            }
        }
    };

    /**
     * 解析模板- 适合布局几个按钮
     */
    @SuppressLint("NewApi")
    void updateFootView() {
        // Builds one tab more than mTypes has: index 0 is the fixed home tab and index i carries
        // mTypes[i-1] as its tag. Up to four types share the width equally; more get a sixth of
        // the screen each. Example: 3 types on 1080 px give 4 tabs of 270 px; 7 types give 8 tabs
        // of 180 px, wider than the screen.
        tabLayuout.removeAllViews();// 清空

        int nHeight = Util.dip2px(mActivity, 28);
        // The strip is cleared before this check, so a payload without types leaves it empty.
        if (null == mTypes) {
            return;
        }
        LinearLayout.LayoutParams metrics;
        if (mTypes.length > 4) {
            metrics = new LinearLayout.LayoutParams((MainApp.getAppInstance().getScreenWidth() / 6), nHeight);
        } else {
            metrics = new LinearLayout.LayoutParams((MainApp.getAppInstance().getScreenWidth() / (mTypes.length + 1)), nHeight, 1);
        }
        metrics.gravity = Gravity.CENTER_VERTICAL;
        for (int i = 0; i <= mTypes.length; i++) {
            View view = View.inflate(mActivity, R.layout.foot_item, null);
            tabLayuout.addView(view, metrics);
            TextView tv = (TextView) view.findViewById(R.id.foot_txt);
            GifImageView img = (GifImageView) view.findViewById(R.id.foot_img);
            String text;
            if (i > 0) {

                DataHomeType tag = mTypes[i - 1];
                // With a pressed icon, an http GIF shows as an animated image and another http
                // image becomes a pressed or normal drawable beside the text; without a pressed
                // icon the image alone is shown. Icons not starting with http are not loaded and
                // the tab stays as inflated.
                if (!TextUtils.isEmpty(tag.icon)) {

                    if (!TextUtils.isEmpty(tag.pressIcon)) {

                        if (tag.icon.startsWith("http")) {

                            if (tag.icon.toLowerCase().endsWith("gif")) {
                                tv.setVisibility(View.GONE);
                                img.setVisibility(View.VISIBLE);
                                APIManager.loadGifImage(getContext(), tag.icon, img);
                            } else {
                                tv.setVisibility(View.VISIBLE);
                                img.setVisibility(View.GONE);
                                setTextDrawableStateList(tv, tag);
                            }
                        }
                    } else {
                        tv.setVisibility(View.GONE);
                        img.setVisibility(View.VISIBLE);

                        if (tag.icon.startsWith("http")) {
                            if (tag.icon.toLowerCase().endsWith("gif")) {
                                APIManager.loadGifImage(getContext(), tag.icon, img);
                            } else {
                                APIManager.loadUrlImage(tag.icon, img);
                            }
                        }
                    }
                } else {
                    // Text-only tab: the name is set only for type 0, other types keep the layout
                    // text. The colour follows the style's main font colour, else white.
                    text = tag.type == 0
                            ? tag.catName
                            : (tag.catName);

                    if (tag.type == 0) {
                        tv.setText(text);
                    }
                    if (null != style) {
                        tv.setTextColor(Color.parseColor(style.getMainFontColor()));
                    } else {
                        tv.setTextColor(ContextCompat.getColor(MainApp.getAppInstance(), R.color.white));
                    }
                }
                view.setTag(tag);
            } else {
                // 0 位置
                text = "首页";
                tv.setText(text);
                View vLeftLine = view.findViewById(R.id.foot_leftLine);
                vLeftLine.setVisibility(View.VISIBLE);
                if (null != style) {
                    vLeftLine.setBackgroundColor(Color.parseColor(style.getMainFontColor()));
                    tv.setTextColor(Color.parseColor(style.getMainFontColor()));
                } else {
                    vLeftLine.setBackgroundColor(ContextCompat.getColor(MainApp.getAppInstance(), R.color.white));
                    tv.setTextColor(ContextCompat.getColor(MainApp.getAppInstance(), R.color.white));
                }
            }

            view.setOnClickListener(footClik);
        }
    }

    /**
     * 分类选中，与未选状态的图标控制
     *
     * @param textView
     * @param term     分类
     */
    @SuppressLint("StaticFieldLeak")
    private void setTextDrawableStateList(final TextView textView, final DataHomeType term) {
        // Downloads both icons off the main thread and combines them. The pressed state is added
        // before the empty state because a StateListDrawable takes the first matching entry and
        // the empty set matches everything.
        AsyncTask task = new AsyncTask() {

            @Override
            protected Drawable doInBackground(Object[] objects) {
                StateListDrawable stateListDrawable = new StateListDrawable();
                Drawable pressIcon = loadImageFromNetwork(term.pressIcon);
                Drawable icon = loadImageFromNetwork(term.icon);
                stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressIcon);
                stateListDrawable.addState(new int[]{}, icon);
                return stateListDrawable;
            }

            @Override
            protected void onPostExecute(Object result) {
                super.onPostExecute(result);
                // onPostExecute runs on the main thread, so the drawable is applied to the view
                // there.
                textView.setCompoundDrawablesWithIntrinsicBounds((Drawable) result, null, null, null);
            }
        };

        task.execute();

    }

    /**
     * Blocking download, so it must run off the main thread; here it is only called from
     * doInBackground. Returns null on an I/O failure and closes the stream in every case.
     */
    private Drawable loadImageFromNetwork(String imageUrl) {
        Drawable drawable = null;
        InputStream in = null;
        try {
            in = new URL(imageUrl).openStream();
            drawable = Drawable.createFromStream(in, "image.jpg");
        } catch (IOException e) {
            Logger.d("loadImageFromNetwork on error", e.getMessage());
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return drawable;
    }

    //header------

    @SuppressLint("NewApi")
    @Override
    public void addHeadView() {
        // Header setup can run before onCreateView sets mActivity, so it is filled here when still
        // null.
        if (mActivity == null) {
            mActivity = getActivity();
        }
        mHeader = View.inflate(mActivity, R.layout.top_stock, null);
        typesLayout = mHeader.findViewById(R.id.top_types);
        barLayout = mHeader.findViewById(R.id.bar_layout);
        bargainListView = mHeader.findViewById(R.id.bargain_list);
        brandsLayout = mHeader.findViewById(R.id.brands_layout);

        // Vertical scrolling is disabled for the bargain list, leaving scrolling to the outer
        // list; its height is set in updateBargainView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        bargainListView.setHasFixedSize(true);
        bargainListView.setLayoutManager(layoutManager);
        bargainListView.setItemAnimator(new NoAlphaItemAnimator());
        initHeadView(mHeader);
        gridView.addHeaderView(mHeader);//添加组件
        // One second after the header is added, the host's start data is loaded, but only when the
        // host is HomeActivity.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(getActivity() instanceof HomeActivity){
                    ((HomeActivity)getActivity()).loadStartData();
                }
            }
        },1000);

        // banner has to be found here, before updateHomePage's initBanner and background calls use
        // it.
        banner = mHeader.findViewById(R.id.banner);//轮播器
        refreshHeadVIPInfo();
    }

    //头部会员信息
    private void refreshHeadVIPInfo() {
        // Sets the logged-in or logged-out header panels from the cached login state before any
        // home data has arrived; the logged-out button behaves as in setHomeBannerStatus.
        if (UserInfoCache.getInstance().isLogin(getActivity())) {
            mHeader.findViewById(R.id.no_login).setVisibility(View.GONE);
            mHeader.findViewById(R.id.top_stock).setVisibility(View.VISIBLE);
        } else {
            mHeader.findViewById(R.id.top_stock).setVisibility(View.GONE);
            mHeader.findViewById(R.id.no_login).setVisibility(View.VISIBLE);
            btnGotoLoginReg = (TextView) mHeader.findViewById(R.id.btn_goto_login);
            btnGotoLoginReg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!UserInfoCache.getInstance().isLogin(getActivity())) {
                        LoginHolder.newInstance(GoodsFragment.this, new LoginHolder.LoginCallBackListener() {
                            @Override
                            public void onLoginSuccess() {
                                initHomeData(true);
                            }

                        }).startLoginActivity(106);
                    }
                }
            });
        }
    }

    /**
     * firstLoad true hands the list to the notice view; later loads from extractData only store
     * it, and notifyDataSetChanged pushes it when the view asks. After a failure webEnable is
     * false, so extractData stops fetching until a new view build calls this again.
     */
    private void loadNewsStockInfo(final boolean firstLoad) {
        RxHttpUtils.createApi(ApiService.class)
                .getNoticeData()
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(getContext()) {
                    @Override
                    protected void onSuccess(Object o) {
                        handleNoticeList((GroupListSuccessBean) o);
                    }

                    /**
                     * 商品公告
                     * @param bean
                     */
                    protected void handleNoticeList(GroupListSuccessBean bean) {
                        if (bean.success()) {
                            webEnable = true;
                            mNewNoticeData = bean.getItems();
                            if (mNewNoticeData != null) {
                                if (firstLoad) {
                                    mNoticeView.setNoticeList(mNewNoticeData);
                                }
                            }
                        }
                    }

                    @Override
                    public void doOnError(String msgStr) {
                        super.doOnError(msgStr);
                        webEnable = false;
                    }
                });
    }

    /**
     * True unless a touch scroll started past row 8; delayHandler reads it after its delay.
     */
    private boolean isScrollStop = true;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mRedPacketModel != null && mRedPacketModel.getAmount() > 0
                && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
            mFloatLayout.setVisibility(View.VISIBLE);
        else mFloatLayout.setVisibility(View.GONE);
        gvIndexTop.setVisibility(View.INVISIBLE);
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            if (visibleItem > 8) {
                gvIndexRelay.setVisibility(View.VISIBLE);
                isScrollStop = false;
            }

            gvIndexTop.setVisibility(View.INVISIBLE);
        } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (visibleItem > 8) {
                isScrollStop = true;
            }
            // A plain thread sleeps 800 ms and then sends WAIT_SHOW through delayHandler, so the
            // view changes still run on the main thread.
            new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(800);
                        delayHandler.sendEmptyMessage(WAIT_SHOW);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }

        // The tab strip check also runs on state changes, since onScroll alone may not fire when
        // scrolling stops.
        changeShowTab(view);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        //刷新
        headOrFoot = 1;
        // Pull-down refresh reloads the home data as a refresh.
        initHomeData(true);
        Log.e(TAG, "initHomeData: 1582");
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        //底部footer
        changeShowTab(view);
        // The last visible position minus one becomes the counter value used by changeShowMove and
        // delayHandler.
        changeShowMove(gridView.getLastVisiblePosition() - 1, totalItemCount);
    }

    /**
     * Estimates how far the header has scrolled: the negated top of the first child, plus the
     * header height when that child is a LinearLayout. The strip shows once this exceeds the
     * header height minus 22 dp. Example: header 900 px, 22 dp is 66 px at 3x density, first child
     * top -850, and 850 > 834 shows the strip.
     */
    void changeShowTab(AbsListView view) {
        View topCell = view.getChildAt(0);
        if (null == topCell || null == mHeader) {
            return;
        }

        int y = -topCell.getTop();
        if (topCell instanceof LinearLayout) {
            y = y + mHeader.getHeight();
        }

        if (y > mHeader.getHeight() - Util.dip2px(null, 22)) {
            // The visibility checks keep the animation from replaying on every scroll callback.
            if (View.INVISIBLE == tabScrollView.getVisibility()) {
                showTabLayout(true);
            }
        } else {
            if (View.VISIBLE == tabScrollView.getVisibility()) {
                showTabLayout(false);
            }
        }
    }

    /**
     * Last visible position minus one, written on every scroll.
     */
    private int visibleItem;


    /**
     * The index counter shows only past row 8; while logged out the jump-to-top button is also
     * hidden below that. Example: last visible position 12 gives visibleItem 11 and a counter of
     * 10; a total of 40 shows 37.
     */
    void changeShowMove(int nVisibleItem, int nTotalItem) {
        visibleItem = nVisibleItem;
        if (!islogin) {
            if (visibleItem > 8) {
                gvIndexRelay.setVisibility(View.VISIBLE);
            } else {
                gvIndexRelay.setVisibility(View.GONE);
                gvIndexTop.setVisibility(View.GONE);
            }

        } else {

            if (visibleItem > 8) {
                gvIndexRelay.setVisibility(View.VISIBLE);
            } else {
                gvIndexRelay.setVisibility(View.GONE);
            }
        }

        gvIndexTv.setText(String.valueOf(visibleItem - 1));
        gvtotalTv.setText(String.valueOf(nTotalItem - 3));
    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        // Login state is read first because setHomeBannerStatus, the message button and the float
        // and tab handling below depend on it.
        islogin = Util.getLoginStatus(mActivity);
        setHomeBannerStatus();

        view.findViewById(R.id.message).setVisibility(islogin ? View.VISIBLE : View.INVISIBLE);
        if (islogin) {
            isNoReadMessage();
        } else {
            // Logged-out users get no unread count, and the inherited timer is stopped.
            stopTimer();
        }

        showNewUserGetStockInfo();
        getFloatWindowInfo();

        // Restores the underline to the first tab, as after a fresh build, coloured by the style
        // or white.
        if (tabLayuout != null) {
            int firstindex = 0;
            int nCountFrxt = tabLayuout.getChildCount();
            for (int i = firstindex; i < nCountFrxt; i++) {
                View vLeftLine;
                View v = tabLayuout.getChildAt(i);
                vLeftLine = v.findViewById(R.id.foot_leftLine);
                TextView txt = v.findViewById(R.id.foot_txt);
                ImageView imageView = v.findViewById(R.id.foot_img);
                if (i == 0) {// 头页在第一位  默认点击0
                    vLeftLine.setVisibility(View.VISIBLE);
                    if (null != style) {
                        vLeftLine.setBackgroundColor(Color.parseColor(style.getMainFontColor()));
                        txt.setTextColor(Color.parseColor(style.getMainFontColor()));
                    } else {
                        vLeftLine.setBackgroundColor(ContextCompat.getColor(MainApp.getAppInstance(), R.color.white));
                        txt.setTextColor(ContextCompat.getColor(MainApp.getAppInstance(), R.color.white));
                    }
                } else {
                    vLeftLine.setVisibility(View.INVISIBLE);
                }
            }
        }
        // The tab strip is scrolled back to its start, and a hint left visible is hidden at once.
        tabScrollView.scrollTo(0, 0);
        if (View.VISIBLE == tvTopNotice.getVisibility()) {
            tvTopNotice.setVisibility(View.GONE);
        }
        super.onResume();

        // Restarts the notice view paused in onPause.
        if (mNoticeView != null) {
            mNoticeView.start();
        }
    }

    /**
     * 是否有未读消息
     */
    private void isNoReadMessage() {
        // The count sets the badge text, hides the badge at zero and applies the same count to the
        // launcher icon through ShortcutBadger.
        final MessageUtils messageUtils = new MessageUtils();
        messageUtils.requestNoReadNumber(getActivity(), new MessageUtils.NoReadNumber() {
            @Override
            public void result(int number) {

                TextView numTxt = (TextView) view.findViewById(R.id.message_num_tv);
                numTxt.setText(messageUtils.getNumber(number));
                numTxt.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
                ShortcutBadger.applyCount(getActivity(), number);
            }
        });
    }

    /**
     * 提示新用户信息
     */
    private void showNewUserGetStockInfo() {
        // A saved message is shown once and then cleared, so later resumes show nothing.
        String newStock = SharedSetting.getNewStock(getActivity());
        if (newStock != null && !"".equals(newStock)) {
            Toast.makeText(mActivity, newStock, Toast.LENGTH_SHORT).show();
            SharedSetting.setNewStock(getActivity(), "");
        }
    }

    @Override
    public CbdAnalysis getCodeParams(Object data, View v) {
        CbdAnalysis baseCdbAnalysis = TraceUtil.getBaseCbdAnalysis(getActivity());

        if (data != null) {
            if (data instanceof HomeResponce.BrandBean) {//品牌
                baseCdbAnalysis.setFunName("首页$_$品牌");
                baseCdbAnalysis.setFunType("H01_4");
                return baseCdbAnalysis;
            } else if (data instanceof JumpPageData) {//分类- Banner
                JumpPageData pageData = (JumpPageData) data;
                if (pageData != null) {
                    if (pageData.isTemplates()) {
                        if (pageData.type == 6) {
                            // 四个分类
                            baseCdbAnalysis.setFunName("首页$_$分类");
                            baseCdbAnalysis.setFunType("H02");
                            baseCdbAnalysis.setParam1(pageData.name);
                            //参数为分类id
                            baseCdbAnalysis.setParam2(pageData.linkId);
                            baseCdbAnalysis.setParam3(String.valueOf(pageData.getPosition()));
                            return baseCdbAnalysis;
                        }
                        if (pageData.isNewUser()) {
                            baseCdbAnalysis.setFunName("首页$_$新客页面");
                            baseCdbAnalysis.setFunType("H01_2");
                        } else {
                            baseCdbAnalysis.setFunName("首页$_$频道");
                            baseCdbAnalysis.setFunType("H01_3");
                        }
                    } else {
                        //精选专区
                        baseCdbAnalysis.setFunName("首页$_$专区");
                        baseCdbAnalysis.setFunType("H01_5");
                    }
                }
                return baseCdbAnalysis;

            } else if (data instanceof DataHomeType) {//底部四分类
                DataHomeType dataHomeType = (DataHomeType) data;
                baseCdbAnalysis.setFunName("首页$_$分类");
                baseCdbAnalysis.setFunType("H02");
                baseCdbAnalysis.setParam1(dataHomeType.catName);
                baseCdbAnalysis.setParam2(dataHomeType.catId);
                baseCdbAnalysis.setParam3(String.valueOf(dataHomeType.position));
                return baseCdbAnalysis;
            } else {// view type
                // Without a matching view id this falls through to the parent's record.
                int id = v.getId();
                if (id == R.id.tv_top_notice) {
                    baseCdbAnalysis.setFunName("闪降");
                    baseCdbAnalysis.setFunType("SJ01");
                    baseCdbAnalysis.setParam1(String.valueOf(data));
                    return baseCdbAnalysis;
                }
            }
        }
        return super.getCodeParams(data, v);
    }

    @Override
    public TracePathInfo tracePathInfo() {
        // Tracking path info for this screen: the class name and the home page title.
        return new TracePathInfo(getClass().getName(), "首页");
    }


    @Override
    public void onPause() {
        // Pauses the notice view, empties the amount queue and stops the inherited timer; onResume
        // restarts the notice view.
        super.onPause();
        if (mNoticeView != null) {
            mNoticeView.pause();
        }
        mAmountQueue.clear();
        super.stopTimer();
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus to match onCreate and stops the countdowns of the current
        // templates.
        super.onDestroy();
        super.stopTimer();
        EventBusUtils.unregister(this);
        if (homeTemplatesView != null) {
            homeTemplatesView.stopTime();
        }
    }

    /**
     * Header configuration read from the home JSON by loadIconBean; keys missing or null in the
     * JSON keep their defaults, null for strings and 0 for amounts.
     */
    private class IconBean implements Serializable {

        private String likeIcon;// 收藏图标
        private String sexIcon;// 男女图标
        private String msgIcon;// 消息图标
        private String recommendTitle;// 品牌推荐等标题

        private String catTypeIcon;// 兴趣分类图标 同 sexIcon，当其它为空时使用
        private String sex;

        private double totalBoostAmount;
        private String boostRuleUrl;

        public String getBoostUrl() {
            return boostUrl;
        }

        public void setBoostUrl(String boostUrl) {
            this.boostUrl = boostUrl;
        }

        private String boostUrl;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        private double amount;

        public double getTotalBoostAmount() {
            return totalBoostAmount;
        }

        public void setTotalBoostAmount(double totalBoostAmount) {
            this.totalBoostAmount = totalBoostAmount;
        }

        public String getBoostRuleUrl() {
            return boostRuleUrl;
        }

        public void setBoostRuleUrl(String boostRuleUrl) {
            this.boostRuleUrl = boostRuleUrl;
        }


        public String getLikeIcon() {
            return likeIcon;
        }

        public void setLikeIcon(String likeIcon) {
            this.likeIcon = likeIcon;
        }

        public String getSexIcon() {
            return sexIcon;
        }

        public void setSexIcon(String sexIcon) {
            this.sexIcon = sexIcon;
        }

        public String getMsgIcon() {
            return msgIcon;
        }

        public void setMsgIcon(String msgIcon) {
            this.msgIcon = msgIcon;
        }

        public String getCatTypeIcon() {
            return catTypeIcon;
        }

        public void setCatTypeIcon(String catTypeIcon) {
            this.catTypeIcon = catTypeIcon;
        }

        public String getSex2() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getRecommendTitle() {
            return recommendTitle;
        }

        public void setRecommendTitle(String recommendTitle) {
            this.recommendTitle = recommendTitle;
        }

    }


    /**
     * Shows the message with an enter animation; when it ends, waits 800 ms, plays the exit
     * animation and hides the view when that ends. onResume also hides it at once if still
     * visible.
     */
    void showTopNoticeAnim(final String msg) {
        tvTopNotice.setText(msg);
        tvTopNotice.setVisibility(View.VISIBLE);

        final Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.home_notice_start);
        tvTopNotice.setAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                MainApp.getAppInstance().mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.home_notice_close);
                        tvTopNotice.clearAnimation();
                        tvTopNotice.setAnimation(anim);
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                tvTopNotice.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        anim.start();
                    }
                }, 800);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        anim.start();
    }


    /**
     * 加载配置信息
     */
    private IconBean loadIconBean(JSONObject obj) {
        IconBean bean = new IconBean();
        try {
            if (!obj.isNull("recommendTitle")) {
                bean.setRecommendTitle(obj.getString("recommendTitle"));
            }

            if (!obj.isNull("sex")) {
                bean.setSex(obj.getString("sex"));
            }

            if (!obj.isNull("likeIcon")) {
                bean.setLikeIcon(obj.getString("likeIcon"));
            }

            if (!obj.isNull("sexIcon")) {
                bean.setSexIcon(obj.getString("sexIcon"));
            }

            if (!obj.isNull("msgIcon")) {
                bean.setMsgIcon(obj.getString("msgIcon"));
            }

            if (!obj.isNull("catTypeIcon")) {
                bean.setCatTypeIcon(obj.getString("catTypeIcon"));
            }

            if (!obj.isNull("total_boost_amount")) {
                bean.setTotalBoostAmount(obj.getDouble("total_boost_amount"));
            }
            if (!obj.isNull("boost_rule_url")) {
                bean.setBoostRuleUrl(obj.getString("boost_rule_url"));
            }

            if (!obj.isNull("amount")) {
                bean.setAmount(obj.getDouble("amount"));
            }
            if (!obj.isNull("boostUrl")) {
                bean.setBoostUrl(obj.getString("boostUrl"));
            }

            return bean;
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * 加载头部公告
     *
     * @param obj
     */
    private void loadTopNotice(JSONObject obj) {
        try {
            String noticeMsg = null;
            if (!obj.isNull("hintMsg")) {
                noticeMsg = obj.getString("hintMsg");
            }

            if (!obj.isNull("hintCode")) {
                String code = obj.getString("hintCode");
                if (!TextUtils.isEmpty(code) && !code.equals(SharedSetting.getTopNoticeCode(getActivity()))) {
                    showTopNoticeAnim(noticeMsg);
                }
                SharedSetting.setTopNoticeCode(this.getActivity(), code);
            }
        } catch (Exception e) {
        }
    }

    //首页 进入弹出公告 start
    public void loadNotice() {

        RxHttpUtils.createApi(ApiService.class)
                .getNotice()
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(mContext) {
                    @Override
                    protected void onSuccess(Object o) {
                        handleNoticeResponse((NoticeResponce) o);
                    }

                    /**
                     * 公告数据
                     */
                    protected void handleNoticeResponse(NoticeResponce noticeResponce) {
                        if (null != noticeResponce) {
                            if (MainApp.getAppInstance().getStartData() != null && MainApp.getAppInstance().getStartData().isShowPopup() && !SPUtils.get("POPINFO", false)) {
                                return;
                            }
                            if (noticeResponce.getResult().equals("1") && isAdded()) {
                                MainApp.getAppInstance().showNotice = false;
                                if (noticeResponce.getWords() != null) {
                                    if (noticeResponce.getWords().getAgain().equals("0")) {
                                        String key = noticeResponce.getWords().getNoticeCode();
                                        if (!key.equals(SharedSetting.getNoticeCode(getActivity()))) {
                                            new NoticeDialog(getActivity(), R.style.Dialog_Notice, noticeResponce, null).show();
                                        }
                                        SharedSetting.setNoticeCode(getActivity(), noticeResponce.getWords().getNoticeCode());
                                    } else {
                                        new NoticeDialog(getActivity(), R.style.Dialog_Notice, noticeResponce, null).show();
                                    }
                                } else if (noticeResponce.getPicture() != null) {
                                    if (noticeResponce.getPicture().getAgain().equals("0")) {

                                        String key = noticeResponce.getPicture().getNoticeCode();
                                        if (!key.equals(SharedSetting.getNoticeCode(getActivity()))) {
                                            showPicNotice(noticeResponce);
                                        }
                                        SharedSetting.setNoticeCode(getActivity(), noticeResponce.getPicture().getNoticeCode());
                                    } else {
                                        showPicNotice(noticeResponce);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * The dialog opens only after the picture has loaded, and receives the bitmap.
     */
    private void showPicNotice(final NoticeResponce noticeResponce) {
        APIManager.loadImage(getActivity(), noticeResponce.getPicture().getImgUrl(), new SimpleTarget() {
            @Override
            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                applyBitmap((Bitmap) resource, transition);
            }

            public void applyBitmap(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                new NoticeDialog(getActivity(), R.style.Dialog_Notice, noticeResponce, bitmap).show();
            }
        });
    }
    //首页 进入弹出公告 end

    private class NoticeViewCallback implements NoticeView.Notify {

        /**
         * Ignores update requests until at least one notice list has arrived.
         */
        @Override
        public void notifyDataSetChanged() {
            if (mNewNoticeData != null && !mNewNoticeData.isEmpty()) {
                mNoticeView.setUpdateList(mNewNoticeData);
            }
        }

        @Override
        public void extractData() {
            if (webEnable) {
                loadNewsStockInfo(false);
            }
        }
    }

    @Override
    public boolean updateBargainView() {
        if (barLayout == null) {
            return false;
        }
        if (bargainList != null && !bargainList.isEmpty()) {
            int marginDp = Util.dip2px(mActivity, 11);
            int all = bargainItemHeight * bargainList.size() + marginDp;
            barLayout.getLayoutParams().height = all;
        } else {
            barLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return true;
    }

    @Override
    public String getCurrentPageCode() {
        RequestParams params = new RequestParams();
        if (analysisView != null) {
            switch (analysisView.getId()) {
                case R.id.spec_main_layout:
                    params.put("page", "00401400000");
                    break;
                case R.id.top_types:
                    //分类
                    params.put("page", pageCode);
                    params.put("content_id", contentCode);
                    params.put("position", position);
                    break;
                case R.id.brand_iv:
                    params.put("page", "00402700000");
                    break;
                default:
                    break;
            }
            analysisView = null;
        } else {
            params.put("page", "00400000000");
        }
        String temp = params.formJsonString();
        params.clear();
        return temp;
    }

    /**
     * Callback through which HomeTemplatesView passes the tracking codes of a tapped template back
     * to this fragment.
     */
    public interface OnResetCodeListener {
        void onResetCode(String pageCode, String contentCode, String position);
    }
}
