/*
 * Shows a paged list of posts about bought goods, each with user, photos, likes and impression
 * tags, in one of two modes. In user mode (isShowMe), the tab selects the user's own posts (tab 1)
 * or liked posts, inside MySingleActivity. In goods mode, posts for one goods id and type are
 * shown inside ShowOrderActivity, above a tappable filter tag row. loadList appends index and the
 * filter to url, parseJson appends results to mList and advances index, and updateView refreshes
 * empty states and the adapter. Pull-to-refresh header resets to page 0 through refreshData, while
 * footer loads the next page only while isCanRefresh allows it.
 */
package com.app.shanjiang.order.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.aop.aspect.PageAspect;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.ShImgAdapter;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.ImagesActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.MySingleActivity;
import com.app.shanjiang.main.ReleaseSingleActivity;
import com.app.shanjiang.main.frame.ContentFragment2;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.order.activity.ShowOrderActivity;
import com.app.shanjiang.order.model.BaskModel;
import com.app.shanjiang.order.model.CatTypeModel;
import com.app.shanjiang.order.model.ShowOrderModel;
import com.app.shanjiang.order.views.CatTagFlowLayout;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.CustomClipLoading;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.util.StringUtils;
import com.app.shanjiang.util.UITool;
import com.app.shanjiang.view.IsCanRefresh;
import com.app.shanjiang.view.PullToRefreshView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Shared state ties the paging together: mList holds every loaded row, index is the next page
 * value to request, and totalNum is the server total. Any method that restarts loading must reset
 * index and clear mList first, because parseJson only appends.
 */
public class ShowOrderFragment extends ContentFragment2 implements OnClickListener, IsCanRefresh, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    /**
     * Backs OrderItemAdapter directly. It is appended to by parseJson, cleared by refreshData, and
     * shrunk by a successful delete in showDelDialog.
     */
    public List<BaskModel> mList = new ArrayList<>();
    Activity mAc;
    OrderItemAdapter mAdapter;
    /**
     * Read by setRecyleView to show or hide the delete button of every row currently on screen. It
     * is separate from the adapter's own flag of the same name.
     */
    public boolean isRecyleBack;
    /**
     * In goods mode, 1 filters by impression (impressId) and 2 by category (catId). It also
     * decides which parts of each row are shown.
     */
    private int type;
    private String gsId;
    private CatTagFlowLayout mCartFlowlayout;
    private LinearLayout mCartMainLayout;
    private ImageView mShowMoreCatImag;
    //已显示的筛选分类行数
    public static final int CAT_ROW_LIMIT = 2;
    /**
     * The photo grid height is the cell width times this value, so each post shows one row of
     * three thumbnails.
     */
    public static final int PIC_ROW_LIMIT = 1;
    /**
     * True while the tag row is limited to CAT_ROW_LIMIT rows. onClick flips it and passes 0 or
     * CAT_ROW_LIMIT to setShowCount.
     */
    private boolean mShowMoreCat = true;

    private ListView mListView;
    /**
     * Query string that ends in "index=" (user mode) or "nowpage=" (goods mode). loadList appends
     * the current index, then the filter parameter.
     */
    private String url;
    /**
     * Root view cached across onCreateView calls, so the list, adapter and loaded data survive the
     * view being detached and reattached.
     */
    private View view;
    /**
     * Page value sent with the next request. It is 0 after refreshData, and otherwise the server's
     * nextPage from the last response.
     */
    private int index;
    /**
     * Total count reported by the server. isCanRefresh compares it with mList.size(), and in goods
     * mode it feeds the host's indicator.
     */
    private int totalNum;
    private int available_count;
    private View layoutLoading;
    private RelativeLayout layout_bottom;
    /**
     * Selects user mode. It is set by the tab constructor, or by onCreate when url could not be
     * rebuilt from a goods id.
     */
    private boolean isShowMe;
    private String userId;
    private int tab;

    private List<CatTypeModel> catTypeList = new ArrayList<>();
    /**
     * Id of the chosen tag, appended as impressId or catId in goods mode. It starts empty and is
     * changed only by updateChooseStatus.
     */
    private String filterId = "";
    /**
     * Guards two first-time actions: preselecting the first impression tag in showCatData, and
     * measuring the tag rows once in the global layout callback, which then clears it.
     */
    private boolean isFistLoad = true;

    /**
     * Needed so Android can re-create the fragment itself. In that case no field is set here, and
     * onCreate rebuilds url from the saved Bundle.
     */
    public ShowOrderFragment() {
    }

    @SuppressLint("ValidFragment")
    public ShowOrderFragment(Activity mAc, int tab) {
        userId = MainApp.getAppInstance().getUser_id();
        this.tab = tab;
        if (this.tab == 1) {
            url = "m=bask_order&a=userList&user_id=" + userId + "&index=";
        } else {
            url = "m=bask_order&a=userLikeList" + "&index=";
        }
        isShowMe = true;

        this.mAc = mAc;
    }

    @SuppressLint("ValidFragment")
    public ShowOrderFragment(ShowOrderActivity mAc, int type, String gsId) {
        userId = MainApp.getAppInstance().getUser_id();
        this.mAc = mAc;
        this.type = type;
        this.gsId = gsId;
        url = "m=bask_order&a=lists" + "&goods_id=" + this.gsId + "&type=" + this.type + "&user_id=" + userId + "&nowpage=";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the no-argument constructor was used, neither isShowMe nor gsId is set, so goods
        // state is read back from the Bundle. For example, show_id "g1" with show_type 2 rebuilds
        // the lists query with type=2. If show_id is null, url stays empty and the next block
        // treats the fragment as a tab fragment.
        userId = MainApp.getAppInstance().getUser_id();
        if (!isShowMe && gsId == null) {
            gsId = savedInstanceState.getString("show_id");
            type = savedInstanceState.getInt("show_type");
            mAc = getActivity();
            if (gsId != null) {
                url = "m=bask_order&a=lists" + "&goods_id=" + gsId + "&type=" + type + "&user_id=" + userId + "&nowpage=";
            }
        }

        // Runs only when no goods query was built: tab is read from the Bundle and the user-mode
        // query is rebuilt exactly as in the tab constructor.
        if (TextUtils.isEmpty(url)) {
            tab = savedInstanceState.getInt("tab");
            if (tab == 1) {
                url = "m=bask_order&a=userList&user_id=" + userId + "&index=";
            } else {
                url = "m=bask_order&a=userLikeList" + "&index=";
            }
            isShowMe = true;
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("show_type", type);
        outState.putInt("tab", tab);
        outState.putString("show_id", gsId);
    }

    /**
     * Builds the request from url, index and, in goods mode only, the filter. With url ending in
     * "nowpage=", index 2, type 2 and filterId "c5", it appends "2&catId=c5". view is null for the
     * first load, filter taps and activity results, so the pull indicator calls are skipped. The
     * response is handled on the handler's onSuccess.
     */
    void loadList(final PullToRefreshView view, final boolean isRefresh) {
        String impressId = "";
        if (!isShowMe) {
            if (type == 1) {
                impressId = "&impressId=" + filterId;
            } else {
                impressId = "&catId=" + filterId;
            }
        }

        Log.e("------------", "loadList: " + JsonRequest.HOST + url + index + impressId);
        Log.e("------------", "loadList: ---------" + url + index + impressId);
        JsonRequest.get(mAc, JsonRequest.HOST + url + index + impressId, new FastJsonHttpResponseHandler(getActivity(), ShowOrderModel.class) {
            @Override
            public void onSuccess(int i, Header[] headers, Object jsonObject) {
                handleSuccess(i, headers, (ShowOrderModel) jsonObject);
            }

            public void handleSuccess(int i, Header[] headers, ShowOrderModel resp) {
                // On a server-side failure nothing is appended; only the pull indicator matching
                // the direction (header for refresh, footer for paging) is stopped. Any exception
                // from parsing or view updates is caught and printed, so the loading view is still
                // completed afterwards.
                try {
                    if (resp.success()) {
                        parseJson(view, resp, isRefresh);
                    } else if (view != null) {
                        if (isRefresh) {
                            view.onHeaderRefreshComplete();
                        } else view.onFooterRefreshComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((CustomClipLoading) layoutLoading).loadingCompleted();
            }
        });
    }

    /**
     * Both branches read the same total. New rows are appended to mList, never replacing it, so
     * refreshes depend on refreshData clearing it first.
     */
    void parseJson(PullToRefreshView view, ShowOrderModel model, boolean isRefresh) throws Exception {
        if (isShowMe) {
            totalNum = model.getTotals();
        } else {
            totalNum = model.getTotals();
        }
        if (model.getBaskList() != null) {
            mList.addAll(model.getBaskList());
        }
        // An empty nextPage resets paging to 0; otherwise it is parsed, so "3" makes the next
        // footer load send 3. A non-numeric value throws here, which handleSuccess catches,
        // skipping updateView.
        index = StringUtils.isEmpty(model.getNextPage()) ? 0 : Integer.parseInt(model.getNextPage());
        if (view != null) {
            // After a header refresh the footer is reset with setDefOnFoot, because the list now
            // starts again from its first page.
            if (isRefresh) {
                view.onHeaderRefreshComplete();
                view.setDefOnFoot();
            } else view.onFooterRefreshComplete();
        }
        updateView(model);
    }

    /**
     * Refreshes host widgets, empty-state views and the list after each successful response. It
     * reaches into the host activity, casting it to ShowOrderActivity in goods mode and to
     * MySingleActivity in user tab 1, so it must run while attached to that host.
     */
    void updateView(ShowOrderModel model) {
        if (!isShowMe) {
            ((ShowOrderActivity) mAc).setIndicatorNum(type, totalNum);

            setVisiableView();
        }
        if (isShowMe) {
            // With no rows, tab 1 shows layout_no and tab 2 shows layout_no_good; any other state
            // hides both.
            view.findViewById(R.id.layout_no).setVisibility(mList.size() == 0 && tab == 1 ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.layout_no_good).setVisibility(mList.size() == 0 && tab == 2 ? View.VISIBLE : View.GONE);
            if (tab == 1) {
                // The host's delete icon and its hasList flag follow whether the own-posts list
                // has any rows.
                getActivity().findViewById(R.id.img_del).setVisibility(mList.size() > 0 && tab == 1 ? View.VISIBLE : View.GONE);
                if (mList.size() > 0) {
                    ((MySingleActivity) getActivity()).hasList = true;
                } else {
                    ((MySingleActivity) getActivity()).hasList = false;
                }
            }
        } else {
            // The tag row is built only on the first response that carries tags. The empty-state
            // rules below repeat those in setVisiableView, but hide btn_no when nothing is
            // available.
            showCatData(model);
            if (mList.size() == 0 && MainApp.getAppInstance().getAvailableCount() > 0) {
                view.findViewById(R.id.textView2).setVisibility(View.VISIBLE);
                view.findViewById(R.id.layout_no).setVisibility(View.GONE);
            } else if (mList.size() == 0 && MainApp.getAppInstance().getAvailableCount() == 0) {
                view.findViewById(R.id.layout_no).setVisibility(View.GONE);
                view.findViewById(R.id.btn_no).setVisibility(View.GONE);
            }
        }
        // The adapter is created on the first successful response, so the ListView has no adapter
        // until data arrives. Later calls just notify it.
        if (mAdapter == null) {
            mAdapter = new OrderItemAdapter();
            mListView.setAdapter(mAdapter);
        } else
            mAdapter.notifyDataSetChanged();

        // The like and unlike handlers below set the app-wide show flag to false. The next update
        // consumes it by hiding the host's delete icon and setting it back to true.
        if (!MainApp.getAppInstance().isShow()) {
            getActivity().findViewById(R.id.img_del).setVisibility(View.GONE);
            MainApp.getAppInstance().setShow(true);
        }
        view.findViewById(R.id.btn_no).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                MainApp.getAppInstance().goHome();
            }
        });
    }

    /**
     * Builds the filter tag row once per fragment: it returns at once while catTypeList already
     * holds tags. Type 1 uses the impression list and preselects its first entry on the first
     * load; type 2 uses categories with nothing chosen. A null or empty list leaves the row's
     * visibility unchanged and lets a later response try again.
     */
    private void showCatData(ShowOrderModel showOrderModel) {
        if (catTypeList.size() != 0) {
            return;//加载过就不再加载
        }
        if (type == 1) {
            catTypeList = showOrderModel.getImpressList();
            if (isFistLoad && catTypeList != null && catTypeList.size() > 0)
                catTypeList.get(0).setChoose(true);
        } else if (type == 2) {
            catTypeList = showOrderModel.getCatTypeList();
        }
        if (catTypeList == null) {
            catTypeList = new ArrayList<>();
        }

        if (catTypeList.size() > 0) {
            mCartMainLayout.setVisibility(View.VISIBLE);
        }
        // Each tag is styled from its model: chosen tags get the selected colors. In type 1,
        // unchosen tags whose flag is set use the discount color and good-impression background,
        // and the rest are gray.
        TagAdapter cartTypeAdapter = new TagAdapter<CatTypeModel>(catTypeList) {
            @Override
            public View getView(FlowLayout parent, int position, CatTypeModel catTypeModel) {
                TextView mImpressTv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_showorder_cattype, parent, false);
                if (type == 1) {
                    mImpressTv.setText(catTypeModel.getImpressName());
                    if (catTypeModel.isChoose()) {
                        mImpressTv.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.yellow_bg));
                        mImpressTv.setTextColor(ContextCompat.getColor(getContext(), R.color.cat_choose_color));
                    } else {
                        if (catTypeModel.getFlag()) {
                            mImpressTv.setTextColor(ContextCompat.getColor(getContext(), R.color.pick_discount_color));
                            mImpressTv.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_bg_good_impres));
                        } else {
                            mImpressTv.setTextColor(ContextCompat.getColor(getContext(), R.color.common_gray_text_color));
                            mImpressTv.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.order_detail_return_border));
                        }
                    }
                } else if (type == 2) {
                    mImpressTv.setText(catTypeModel.getCatName());
                    if (catTypeModel.isChoose()) {
                        mImpressTv.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_bg_scene_select));
                        mImpressTv.setTextColor(ContextCompat.getColor(getContext(), R.color.cat_choose_color));
                    } else {
                        mImpressTv.setTextColor(ContextCompat.getColor(getContext(), R.color.common_gray_text_color));
                        mImpressTv.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.order_detail_return_border));
                    }
                }
                return mImpressTv;
            }
        };
        mCartFlowlayout.setAdapter(cartTypeAdapter);
        // A tap only records the choice and reloads; returning false leaves the layout's own tap
        // handling in place.
        mCartFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                updateChooseStatus(position);
                return false;
            }
        });

        // Row counts are known only after layout, so they are read in a global layout callback.
        // The listener stays registered, but isFistLoad makes every call after the first do
        // nothing. Over CAT_ROW_LIMIT rows, for example 4, shows the expand icon and limits
        // display to 2 rows. Otherwise a 13dp bottom margin is added and the icon is hidden.
        mCartFlowlayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isFistLoad) {
                    isFistLoad = false;
                    if (mCartFlowlayout.getTotalRow() > CAT_ROW_LIMIT) {
                        mShowMoreCatImag.setVisibility(View.VISIBLE);
                        mCartFlowlayout.setShowCount(CAT_ROW_LIMIT);
                    } else {
                        ((LinearLayout.LayoutParams) mCartFlowlayout.getLayoutParams())
                                .setMargins(0, 0, 0, UITool.dip2px(13));
                        mShowMoreCatImag.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Keeps exactly one tag chosen. Tapping position 1 of three clears items 0 and 2, then takes
     * filterId from item 1's impression id (type 1) or category id (type 2). The list is then
     * reloaded from page 0 with the new filter, and the tag row is redrawn to show the new choice.
     */
    private void updateChooseStatus(int position) {
        for (int i = 0; i < catTypeList.size(); i++) {
            if (i == position) {
                catTypeList.get(i).setChoose(true);
                if (type == 1) {
                    filterId = catTypeList.get(i).getImpressId();
                } else if (type == 2) {
                    filterId = catTypeList.get(i).getCatId();
                }
            } else {
                catTypeList.get(i).setChoose(false);
            }
        }
        refreshData(null);//刷新数据
        mCartFlowlayout.getAdapter().notifyDataChanged();
    }

    /**
     * Goods-mode empty states: with no rows and an available count above 0, the "can post" hint
     * (textView2) is shown. With no rows and nothing available, layout_no is shown. Once rows
     * exist, both hint texts are hidden.
     */
    private void setVisiableView() {
        if (mList.size() == 0 && MainApp.getAppInstance().getAvailableCount() > 0) {
            view.findViewById(R.id.textView2).setVisibility(View.VISIBLE);//可晒单
            view.findViewById(R.id.layout_no).setVisibility(View.GONE);
        } else if (mList.size() == 0 && MainApp.getAppInstance().getAvailableCount() == 0) {
            view.findViewById(R.id.textView1).setVisibility(View.GONE);
            view.findViewById(R.id.layout_no).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.textView1).setVisibility(View.GONE);
            view.findViewById(R.id.textView2).setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.show_order_list, container, false);
            initViews();
            initListener();
            loadList(null, false);
        }
        return view;
    }

    /**
     * This fragment is registered as header listener, footer listener and the IsCanRefresh gate of
     * the pull view. The footer text is set before any data loads.
     */
    private void initViews() {
        layoutLoading = view.findViewById(R.id.loading);
        layout_bottom = view.findViewById(R.id.relativeLayout1);
        PullToRefreshView mainScrollView = (PullToRefreshView) view.findViewById(R.id.scrollView1);
        mainScrollView.setOnHeaderRefreshListener(this);
        mainScrollView.setOnFooterRefreshListener(this);
        mainScrollView.setIsCanRefresh(this);
        mainScrollView.setDefOnFoot();
        mainScrollView.setBottomText(getString(R.string.go_last));
        mListView = (ListView) view.findViewById(R.id.listView1);
        mCartMainLayout = view.findViewById(R.id.cart_main_layout);
        mCartFlowlayout = view.findViewById(R.id.cart_flowlayout);
        mShowMoreCatImag = view.findViewById(R.id.show_more_imag);
    }

    /**
     * The publish button is looked up in the host activity's layout, not in this fragment's view.
     * A logged-out user is sent to login (request 110), and the same "loginHasShowOrder"
     * preference check runs in the success callback. Only when that preference is true does
     * start() open the publishing screen; otherwise a toast explains there is nothing to post.
     */
    private void initListener() {
        mShowMoreCatImag.setOnClickListener(this);
        getActivity().findViewById(R.id.relativeLayout1).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                //发布晒单
                if (!Util.getLoginStatus(mAc)) {
                    LoginHolder.newInstance(mAc, new LoginHolder.LoginCallBackListener() {
                        @Override
                        public void onLoginSuccess() {

                            if (MainApp.mShard.getBoolean("loginHasShowOrder", false)) {
                                start();
                            } else {
                                Toast.makeText(mAc, getString(R.string.no_deliver_data), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).startLoginActivity(110);
                    return;
                } else {
                    if (MainApp.mShard.getBoolean("loginHasShowOrder", false)) {
                        start();
                    } else {
                        Toast.makeText(mAc, getString(R.string.no_deliver_data), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Builds a join point describing this startActivityForResult call and hands it to PageAspect
     * before the launch. Request code 130 is what onActivityResult matches on.
     */
    void start() {
        Intent intent = new Intent(mAc, ReleaseSingleActivity.class);
        JoinPoint point = Factory.makeJP(startActivityForResultJoinPoint, this, this, intent, Conversions.intObject(130));
        PageAspect.aspectOf().onStartActivityForResultJoinPoint(point);
        startActivityForResult(intent, 130);
    }

    /**
     * Created once in the static initializer below, so it is ready before start() can run.
     */
    private static JoinPoint.StaticPart startActivityForResultJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ShowOrderFragment.java", ShowOrderFragment.class);
        // Describes a public void startActivityForResult(Intent, int) call on this class, with
        // parameters intent and requestCode.
        startActivityForResultJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "startActivityForResult", "com.app.shanjiang.order.fragment.ShowOrderFragment", "android.content.Intent:int", "intent:requestCode", "", "void"), 565);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 130 && resultCode == 300) {
            refreshData(null);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Order matters: index is reset and mList cleared before loading, because parseJson appends
     * and sends index. Skipping the clear would show old rows followed by page 0 again.
     */
    private void refreshData(PullToRefreshView pullToRefreshView) {
        index = 0;
        mList.clear();
        loadList(pullToRefreshView, true);
    }

    /**
     * Copies the four fields the goods detail screen needs. The click handler stores the result in
     * MainApp before starting that screen.
     */
    private DataGoods getDatagoods(BaskModel baskModel) {
        DataGoods datagoods = new DataGoods();
        datagoods.gsId = baskModel.getGoodsId();
        datagoods.specId = baskModel.getSpecId();
        datagoods.cutPrice = baskModel.getCutPrice();
        datagoods.flashPrice = baskModel.getFlashPrice();
        return datagoods;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_more_imag:
                if (mShowMoreCat) {
                    mCartFlowlayout.setShowCount(0);
                    mShowMoreCat = false;
                    mShowMoreCatImag.setImageResource(R.drawable.me_iconopen);
                } else {
                    mShowMoreCat = true;
                    mCartFlowlayout.setShowCount(CAT_ROW_LIMIT);
                    mShowMoreCatImag.setImageResource(R.drawable.me_iconclose);
                }
                break;
        }
    }

    /**
     * More can be loaded while fewer rows are held than the server total: totalNum 25 with 20 rows
     * gives true, and with 25 rows gives false. The pull view receives this gate through
     * setIsCanRefresh.
     */
    public boolean isCanRefresh() {
        return totalNum > mList.size();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Loads the next page using the index left by the last response, appending to mList.
     */
    public void onFooterRefresh(PullToRefreshView view) {
        loadList(view, false);
    }

    /**
     * Reloads from page 0, passing the pull view so its header indicator is stopped when the
     * response arrives.
     */
    public void onHeaderRefresh(PullToRefreshView view) {
        refreshData(view);
    }

    /**
     * Rows come straight from the outer mList by position; getItem returns null for every
     * position, so callers must read mList rather than the adapter.
     */
    public class OrderItemAdapter extends BaseAdapter {
        /**
         * When true, each row bound through getView shows its delete button.
         */
        Boolean isRecyleBack = false;

        public OrderItemAdapter() {
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        /**
         * A recycled row is reused only when its tag equals this post's boId (set in initView). A
         * row tagged with another post's id is discarded and fully rebuilt, so reuse happens only
         * for the same post. The delete button visibility is applied on every call.
         */
        public View getView(int position, View view, ViewGroup parent) {
            BaskModel model = mList.get(position);
            if (view == null) {
                view = initView(model, position);
            } else if (!((String) view.getTag()).equals(model.getBoId()))
                view = initView(model, position);
            updateView(view);
            return view;
        }

        public Boolean getIsRecyleBack() {
            return isRecyleBack;
        }

        public void setIsRecyleBack(Boolean isRecyleBack) {
            this.isRecyleBack = isRecyleBack;
        }

        void updateView(View view) {
            view.findViewById(R.id.btn_del).setVisibility(isRecyleBack ? View.VISIBLE : View.GONE);
        }

        /**
         * Like state per post is kept in the shared preferences under "state" plus the post id. It
         * is 1 for liked and defaults to 0; commit writes synchronously.
         */
        int getLikeState(String id) {
            return MainApp.mShard.getInt("state" + id, 0);
        }

        void setLikeState(String id, int state) {
            MainApp.mShard.edit().putInt("state" + id, state).commit();
        }

        /**
         * Inflates and fills one row, capturing model, position and the row's views in listeners.
         * Which parts appear depends on type (goods mode) and tab (user mode).
         */
        View initView(BaskModel model, int position) {
            View infoView = View.inflate(mAc, R.layout.show_order_item,
                    null);
            infoView.setTag(model.getBoId());
            TextView tvUser = (TextView) infoView.findViewById(R.id.tv_user);
            TextView tvName = (TextView) infoView.findViewById(R.id.tv_name);
            TextView tvPrice = (TextView) infoView.findViewById(R.id.price);
            ImageView leftImg = infoView.findViewById(R.id.iv_left);// 左侧图标
            ImageView ivHeadPic = infoView.findViewById(R.id.head_pic);
            TextView tvtag = infoView.findViewById(R.id.text_tag);
            TextView discount = infoView.findViewById(R.id.discount);
            TagFlowLayout impressLayout = infoView.findViewById(R.id.impress_flowlayout);//产品印象
            LinearLayout priceAndNameLayout = infoView.findViewById(R.id.price_and_name_layout);//根据晒单类型过滤不需要显示的界面
            LinearLayout layoutTag = infoView.findViewById(R.id.layout_tag);
            tvUser.setText(model.getUserName());

            if (!TextUtils.isEmpty(model.getHeadIcon())) {
                APIManager.loadUrlImage(model.getHeadIcon(), ivHeadPic);
            } else {
                ivHeadPic.setImageResource(R.drawable.non_member_head);
            }

            // Label rows appear only for type above 1: position 0 gets the hot label, position 3
            // the newest label, and every other position hides the label.
            if (type > 1) {
                layoutTag.setVisibility(View.VISIBLE);

                if (position == 0) {
                    layoutTag.setVisibility(View.VISIBLE);
                    tvtag.setText(getString(R.string.hotshow));
                } else if (position == 3) {
                    layoutTag.setVisibility(View.VISIBLE);
                    tvtag.setText(getString(R.string.best_new));
                } else {
                    layoutTag.setVisibility(View.GONE);
                }
            } else {
                layoutTag.setVisibility(View.GONE);
            }

            Spanned stateSpanned;

            // State is compared with localized resource strings, and each known state picks a left
            // icon. The goods name gets the same color in every case, and an unknown state leaves
            // the left icon unchanged.
            if (getString(R.string.hot_sale).equals(model.getState())) {
                stateSpanned = Html.fromHtml("<font color=#179AEE>" + model.getGoodsName() + "</font>");
                leftImg.setImageResource(R.drawable.order_tag1);//正在热卖
            } else if (getString(R.string.alr_undercarriage).equals(model.getState())) {
                stateSpanned = Html.fromHtml("<font color=#179AEE>" + model.getGoodsName() + "</font>");
                leftImg.setImageResource(R.drawable.order_tag2);//已下架
            } else if (getString(R.string.sale_finish).equals(model.getState())) {
                stateSpanned = Html.fromHtml("<font color=#179AEE>" + model.getGoodsName() + "</font>");
                leftImg.setImageResource(R.drawable.order_tag3);//售完
            } else {
                stateSpanned = Html.fromHtml("<font color=#179AEE>" + model.getGoodsName() + "</font>");
            }

            // Type 1 hides name and price. Otherwise the price is formatted with the money string,
            // and the discount is shown only when cutPrice is non-empty.
            if (type == 1) {
                priceAndNameLayout.setVisibility(View.GONE);
            } else {
                priceAndNameLayout.setVisibility(View.VISIBLE);
                tvName.setText(stateSpanned);
                tvPrice.setText(String.format(getActivity().getResources().getString(R.string.money), model.getCrazyPrice()));
                //折扣

                if (!StringUtils.isEmpty(model.getCutPrice())) {
                    discount.setVisibility(View.VISIBLE);
                    discount.setText(model.getCutPrice());
                } else {
                    discount.setVisibility(View.GONE);
                }
            }
            // Impression tags show for goods type 2 and for user tabs 1 and 2. showItemImpressData
            // leaves the layout empty when the list is null.
            if (type == 2 || tab == 1 || tab == 2) {
                impressLayout.setVisibility(View.VISIBLE);
                showItemImpressData(impressLayout, model.getImpressList());
            } else {
                impressLayout.setVisibility(View.GONE);
            }

            TextView tvSize = (TextView) infoView.findViewById(R.id.tv_Attr);
            // Hidden only when both size and color are empty. With a color, the text reads color,
            // spaces, then size; without one, only the size label and value.
            tvSize.setVisibility((Util.isEmpty(model.getSkusize()) && Util.isEmpty(model.getColor())) ? View.GONE : View.VISIBLE);
            tvSize.setText(Util.isEmpty(model.getColor()) ? getString(R.string.order_size) + model.getSkusize() : getString(R.string.order_color) + model.getColor() + "   " + getString(R.string.order_size) + model.getSkusize());
            ((TextView) infoView.findViewById(R.id.tv_time)).setText(model.getBaskTime());
            TextView tvContent = (TextView) infoView.findViewById(R.id.tv_content);
            // The comment block is shown for type 1 or tab 1, and only when a comment exists.
            // Elsewhere it is always hidden.
            if (type == 1 || tab == 1) {
                if (TextUtils.isEmpty(model.getComment())) {
                    infoView.findViewById(R.id.layout_name).setVisibility(View.GONE);
                    tvContent.setText("");
                } else {
                    infoView.findViewById(R.id.layout_name).setVisibility(View.VISIBLE);
                    tvContent.setText(model.getComment());
                }
            } else {
                infoView.findViewById(R.id.layout_name).setVisibility(View.GONE);
            }

            // Opens goods detail unless the state equals the removed-from-shelf string, in which
            // case it only toasts. The join point part is built once per listener instance and
            // reported to PageAspect before each launch.
            infoView.findViewById(R.id.layout_main).setOnClickListener(new OnClickListener() {
                // join point reported to the page-tracking aspect
                private JoinPoint.StaticPart startActivityPart;

                {
                    Factory factory = new Factory("ShowOrderFragment.java", getClass());
                    startActivityPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "startActivity", "com.app.shanjiang.order.fragment.ShowOrderFragment", "android.content.Intent", "intent", "", "void"), 751);
                }

                @Override
                public void onClick(View v) {
                    if (!getString(R.string.alr_undercarriage).equals(model.getState())) {
                        Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
                        intent.putExtra("fromPage", "晒单");
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        MainApp.getAppInstance().setTmpDataGoods(getDatagoods(model));
                        JoinPoint point = Factory.makeJP(startActivityPart, this, ShowOrderFragment.this, intent);
                        PageAspect.aspectOf().onContextStartFragmentJoinPoint(point);
                        startActivity(intent);

                    } else {
                        Toast.makeText(getActivity(), getString(R.string.goods_alr_undercarriage), Toast.LENGTH_SHORT).show();
                    }
                }

            });
            infoView.findViewById(R.id.btn_del).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    showDelDialog(model);
                }
            });
            final TextView likeNum = (TextView) infoView.findViewById(R.id.tv_like_num);
            likeNum.setText(String.valueOf(model.getLike()));
            final ImageView likeIcon = (ImageView) infoView.findViewById(R.id.iv_like);
            // The initial icon and stored state come from login and the server's praise value.
            // Logged in with praise 1 shows liked and stores 1; logged out with praise 0 uses the
            // stored state. Any other case, such as logged in with praise 0, stores 0 and keeps
            // the layout's default icon.
            if (!Util.isEmpty(userId) && model.getPraise() == 1) {
                likeIcon.setImageResource(R.drawable.photograph_liked);
                setLikeState(model.getBoId(), 1);
            } else if (Util.isEmpty(userId) && model.getPraise() == 0) {
                likeIcon.setImageResource(getLikeState(model.getBoId()) == 0 ? R.drawable.photograph_like : R.drawable.photograph_liked);
            } else {
                setLikeState(model.getBoId(), 0);
            }
            // The count shown changes only when the result is "1", and unlike never lets it drop
            // below 0. A successful change marks the host activity changed (ShowOrderActivity,
            // otherwise cast to MySingleActivity) and clears the app-wide show flag.
            infoView.findViewById(R.id.layout_like).setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    int likeState = getLikeState(model.getBoId());

                    // The like is applied to the stored state and icon before the request. If the
                    // result is not "1", the stored state and the icon are reverted.
                    if (likeState == 0) {
                        setLikeState(model.getBoId(), 1);
                        likeIcon.setImageResource(R.drawable.photograph_liked);

                        Map<String, String> map = new HashMap<>();
                        map.put("bo_id", model.getBoId());
                        RxHttpUtils.createApi(ApiService.class)
                                .userLike(map)
                                .compose(CommonTransformer.switchSchedulers())
                                .subscribe(new CommonObserver<BaseResponce>(mAc) {
                                    @Override
                                    protected void onSuccess(BaseResponce baseResponce) {
                                        handleResponse(baseResponce);
                                    }

                                    protected void handleResponse(BaseResponce baseResponce) {
                                        if (baseResponce != null) {
                                            if (baseResponce.getResult().equals("1")) {
                                                model.setLike(model.getLike() + 1);
                                                likeNum.setText(String.valueOf(model.getLike()));

                                                if (getActivity() instanceof ShowOrderActivity) {
                                                    ((ShowOrderActivity) getActivity()).setIschange(true);
                                                } else {
                                                    ((MySingleActivity)getActivity()).setIschange(true);
                                                }
                                                MainApp.getAppInstance().setShow(false);
                                            } else {
                                                setLikeState(model.getBoId(), 0);
                                                likeIcon.setImageResource(R.drawable.photograph_like);
                                            }
                                        }
                                    }
                                });

                    } else if (likeState == 1) {
                        setLikeState(model.getBoId(), 0);
                        likeIcon.setImageResource(R.drawable.photograph_like);
                        Map<String, String> map = new HashMap<>();
                        map.put("bo_id", model.getBoId());
                        RxHttpUtils.createApi(ApiService.class)
                                .userUnLike(map)
                                .compose(CommonTransformer.switchSchedulers())
                                .subscribe(new CommonObserver<BaseResponce>(mAc) {
                                    @Override
                                    protected void onSuccess(BaseResponce baseResponce) {
                                        handleResponse(baseResponce);
                                    }

                                    protected void handleResponse(BaseResponce baseResponce) {
                                        if (baseResponce != null) {
                                            if (baseResponce.getResult().equals("1")) {
                                                model.setLike(model.getLike() - 1);
                                                if (model.getLike() < 0) {
                                                    model.setLike(0);
                                                }
                                                likeNum.setText(String.valueOf(model.getLike()));

                                                if (getActivity() instanceof ShowOrderActivity) {
                                                    ((ShowOrderActivity) getActivity()).setIschange(true);
                                                } else {
                                                    ((MySingleActivity)getActivity()).setIschange(true);
                                                }
                                                MainApp.getAppInstance().setShow(false);
                                                // In the liked-posts tab, a successful unlike
                                                // reloads from page 0, so the post no longer
                                                // appears.
                                                if (isShowMe && tab == 2 ) {
                                                    refreshData(null);
                                                }
                                            } else {
                                                setLikeState(model.getBoId(), 1);
                                                likeIcon.setImageResource(R.drawable.photograph_liked);
                                            }
                                        }
                                    }
                                });
                    }
                }
            });

            // Cell width is screen width minus 13dp padding on each side, divided into 3 columns,
            // less 2dp spacing. With a 1080px screen where dip2px gives 39 and 6, that is (1080 -
            // 78) / 3 - 6 = 328px. The grid is one cell high, and thumbnails come from getThumbs.
            if (model.getPhoto() != null && model.getPhoto().size() > 0) {
                int padding = Util.dip2px(null, 13.0F);
                int spac = Util.dip2px(null, 2.0F);
                int num = 3;
                int width = (MainApp.getAppInstance().getScreenWidth() - padding * 2) / num - spac;
                GridView gridview = (GridView) infoView.findViewById(R.id.gridView1);
                ShImgAdapter adapter = new ShImgAdapter(model.getThumbs(), mAc, width);
                gridview.setAdapter(adapter);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * PIC_ROW_LIMIT);
                params.setMargins(0, UITool.dip2px(15), 0, UITool.dip2px(18));
                gridview.setLayoutParams(params);

                gridview.setOnItemClickListener(new OnItemClickListener() {

                    // join point reported to the page-tracking aspect
                    private JoinPoint.StaticPart startActivityPart;

                    {
                        Factory factory = new Factory("ShowOrderFragment.java", getClass());
                        startActivityPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "startActivity", "com.app.shanjiang.order.fragment.ShowOrderFragment", "android.content.Intent", "intent", "", "void"), 979);
                    }

                    // Opens the image viewer at the tapped position, passing full images,
                    // thumbnails and the goods id so it can link back.
                    public void onItemClick(AdapterView<?> parent, View itemView, int pos, long id) {
                        Intent intent = new Intent(mAc, ImagesActivity.class);
                        intent.putExtra("ImagesActivity_index", pos);
                        intent.putExtra("ImagesActivity_show", true);
                        intent.putExtra("ImagesActivity_imgs", model.getPics());
                        intent.putExtra("ImagesActivity_thumbs", model.getThumbs());
                        intent.putExtra("ImagesActivity_gsId", model.getGoodsId());
                        JoinPoint point = Factory.makeJP(startActivityPart, this, ShowOrderFragment.this, intent);
                        PageAspect.aspectOf().onContextStartFragmentJoinPoint(point);
                        startActivity(intent);
                    }
                });
            }
            return infoView;
        }

        /**
         * Renders the row's impression tags with the same flag-based colors as the filter row. A
         * null list returns early and leaves the layout without an adapter.
         */
        private void showItemImpressData(TagFlowLayout impressLayout, final List<CatTypeModel> catTypeModels) {
            if (catTypeModels == null) {
                return;
            }
            impressLayout.setAdapter(new TagAdapter<CatTypeModel>(catTypeModels) {
                @Override
                public View getView(FlowLayout parent, int position, CatTypeModel catTypeModel) {
                    TextView mImpressTv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.item_showorder_impress, parent, false);
                    mImpressTv.setText(catTypeModel.getImpressName());
                    if (catTypeModel.getFlag()) {
                        mImpressTv.setTextColor(ContextCompat.getColor(getContext(), R.color.pick_discount_color));
                        mImpressTv.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_bg_good_impres));
                    } else {
                        mImpressTv.setTextColor(ContextCompat.getColor(getContext(), R.color.common_gray_text_color));
                        mImpressTv.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.order_detail_return_border));
                    }
                    return mImpressTv;
                }
            });
        }
    }

    /**
     * Asks for confirmation, then sends the delete request with the post's bo_id. The dialog is
     * dismissed as soon as the user confirms, so the request runs without it on screen.
     */
    void showDelDialog(final BaskModel model) {
        final Dialog dialog = new CustomDialog(mAc, R.style.dialog);
        dialog.setContentView(R.layout.custom_dialog);
        ((TextView) dialog.findViewById(R.id.txt_content)).setText(getString(R.string.confir_delete_bask_order));
        dialog.show();
        dialog.findViewById(R.id.btn_sure).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

                Map<String, String> map = new HashMap<>();
                map.put("bo_id", model.getBoId());
                RxHttpUtils.createApi(ApiService.class)
                        .deleteShaiDan(map)
                        .compose(CommonTransformer.switchSchedulers())
                        .subscribe(new CommonObserver<BaseResponce>(mAc) {
                            @Override
                            protected void onSuccess(BaseResponce baseResponce) {
                                handleResponse(baseResponce);
                            }

                            protected void handleResponse(BaseResponce baseResponce) {
                                dialog.dismiss();
                                if (baseResponce != null) {
                                    if (baseResponce.success()) {
                                        // The row is removed only if it is still in mList; a
                                        // reload in between may have replaced the instances, and
                                        // removing index -1 would throw.
                                        if (mList.indexOf(model) >= 0) {
                                            mList.remove(mList.indexOf(model));
                                        }
                                        mAdapter.notifyDataSetChanged();
                                        // These empty-state rules run only after a successful
                                        // delete. When the last own post is gone but posting is
                                        // available, the host's delete icon is dismissed and
                                        // hasList cleared.
                                        if (mList.size() == 0 && MainApp.getAppInstance().getAvailableCount() > 0) {
                                            view.findViewById(R.id.textView2).setVisibility(View.VISIBLE);//可晒单
                                            view.findViewById(R.id.layout_no).setVisibility(View.GONE);
                                            if (getActivity() instanceof MySingleActivity) {
                                                ((MySingleActivity) getActivity()).dismissDeleIcon();
                                                ((MySingleActivity) getActivity()).hasList = false;
                                            }

                                        } else if (mList.size() == 0 && MainApp.getAppInstance().getAvailableCount() == 0) {
                                            view.findViewById(R.id.layout_no).setVisibility(View.VISIBLE);
                                        } else {
                                            view.findViewById(R.id.textView2).setVisibility(View.GONE);
                                        }
                                    }
                                    // The server message is toasted and the host's count is
                                    // refreshed for any non-null response, success or not. The
                                    // host is cast to MySingleActivity here.
                                    Toast.makeText(mAc, baseResponce.getMessage(), Toast.LENGTH_SHORT).show();
                                    ((MySingleActivity)getActivity()).setSingleNum();
                                }
                            }
                        });
            }
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Only rows currently on screen are updated. Rows created later follow the adapter's own
     * isRecyleBack, which this method does not change.
     */
    public void setRecyleView() {
        for (int i = 0; i < mListView.getChildCount(); i++) {
            mListView.getChildAt(i).findViewById(R.id.btn_del).setVisibility(isRecyleBack ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResume() {
        // Requests the single list from MainApp with page 0 and null arguments each time the
        // fragment resumes, before the superclass call.
        MainApp.getAppInstance().getSingleList(0, null, null);
        super.onResume();
    }

    /**
     * Returns null until the first successful response has created the adapter.
     */
    public OrderItemAdapter getShowOrderAdapter() {
        return mAdapter;
    }
}
