/*
 * Shows a paged list of topic entries built from JSON responses, with an optional horizontal goods
 * strip under each entry, plus a bargain list that is refreshed on a timer. handlerLoader finishes
 * the inherited pull-to-refresh or load-more state, hands the response to hooks, and appends
 * parsed entries to the specials list. SpecialTopicImageAdapter reads that list to size, recycle
 * and bind rows. The bargain part runs from startTimer through loadBargainListData to
 * initBarginView, and shares bargainList and mBargainAdapter with the click and empty listeners.
 * The remaining helpers build sized and coloured money text for header views found by
 * initHeadView.
 */
package com.app.shanjiang.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.galnovel.statistics.AnalysisManager;
import com.galnovel.statistics.aop.annotation.ClickTrace;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.BargainAdapter;
import com.app.shanjiang.adapter.HomeGoodsAdapter;
import com.app.shanjiang.adapter.ImageLoaderAdapter;
import com.app.shanjiang.data.DataSpeciallist;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.data.ParseJsonData;
import com.app.shanjiang.data.ShareDialog;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.frame.ImageLoaderFragment2;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.model.BargainBean;
import com.app.shanjiang.model.BargainListBean;
import com.app.shanjiang.model.HomeGoodsBean;
import com.app.shanjiang.model.HomeMemberBean;
import com.app.shanjiang.model.HomeStyleBean;
import com.app.shanjiang.model.Wealth;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.SharedSetting;
import com.app.shanjiang.view.MyHorizontalScrollView;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract base for list fragments; subclasses supply updateBargainView, whose result decides
 * whether a bargain adapter gets built, and may override the empty hooks jsonCallBack,
 * updateWealth and aspectOnClick.
 */
public abstract class SpecialListFragment extends ImageLoaderFragment2 {
    public static final int MEMBER = 106;
    /**
     * With a value of 1, every entry whose goods list is non-empty gets a trailing "more" item,
     * because any non-empty size is at least 1.
     */
    public static final int MAX_GOODS = 1;
    /**
     * Period of the bargain polling timer in milliseconds, which is 30 seconds.
     */
    public static final int DATA_TIME = 30 * 1000;


    protected View topSeparate;
    /**
     * Backing list for SpecialTopicImageAdapter. handlerLoader only appends to it; on the first
     * page it calls imagerLoaderAdapter.clear() before appending.
     */
    private List<DataSpeciallist> specials = new ArrayList<DataSpeciallist>();
    protected LinearLayout barLayout;
    /**
     * 0代表没有， 1代表显示
     */
    static int hasStyle = 1;
    protected HomeStyleBean style;
    /**
     * Non-null only between startTimer and stopTimer, which keeps a second call to startTimer from
     * scheduling a second timer.
     */
    protected Timer mTimer;
    /**
     * Bound to the looper of the thread that constructs the fragment, so timer ticks posted
     * through it run the reload there instead of on the Timer's own thread.
     */
    Handler dataHandler = new Handler();

    // 组成部分 start
    protected View nonMemberLayout;
    protected View memberLayout;
    protected ImageView ivRule;
    protected ImageView ivRuleMember;

    // 非会员--我的收益
    protected TextView noMemberIncome;
    // 会员--我的收益
    protected TextView memberIncome;

    //分类标签
    protected LinearLayout memberLabelsLayout;
    //组成部分 end

    protected HomeMemberBean memberBean;

    private String uid;
    protected int layoutId;

    protected String url;
    protected View analysisView;

    /**
     * Banner height in pixels, set once in onCreate from the screen width.
     */
    protected int banerHeight;
    protected String contentCode;
    protected String pageCode;
    protected String position;
    protected BaseAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixed ratio of the screen width, truncated by the int cast; for example a 1080 px wide
        // screen gives 1080 × 0.37361112 ≈ 403.5, stored as 403.
        banerHeight = (int) (MainApp.getAppInstance().getScreenWidth() * 0.37361112f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Empty hook. handlerLoader passes it the whole response on refresh and first loads but not on
     * load-more, and only when the sale-num fields before it parsed without a JSONException.
     */
    public void jsonCallBack(JSONObject response) {

    }

    /**
     * Handles one list response. With no external callback, the inherited headOrFoot flag (1
     * header refresh, 2 load more) picks which loading indicator to finish, and is then reset to
     * 0. With an external callback, that state is left alone and callBack(0) is called instead. A
     * null response still finishes the indicators and resets nowpage.
     */
    protected void handlerLoader(JSONObject response, CallBackExternal external) {
        // Local copy taken before the field is reset to 0, so the checks further down still know
        // whether this was a load-more response.
        int headOrFoot = this.headOrFoot;
        if (external == null) {
            if (this.headOrFoot == 1) {
                mPullToRefreshView.onHeaderRefreshComplete();
            } else if (this.headOrFoot == 2) {
                scrollEndLoad();
            }
            this.headOrFoot = 0;
        } else {
            external.callBack(0);
        }

        if (response != null) {
            DataSpeciallist[] objects;
            objects = ParseJsonData.parseDataSpeciallist(response);
            // Fields are read in order: totals, sale num, the jsonCallBack hook, then style. A
            // JSONException at any step skips the later steps in this block, but the parsed
            // entries below are still appended.
            try {
                if (!response.isNull("totals")) {
                    totalNum = response.getInt("totals");
                }
                if (updateImpl != null && headOrFoot != 2) {
                    // saleNumTime arrives in minutes and is converted to milliseconds; for example
                    // 5 becomes 5 × 1000 × 60 = 300000.
                    updateImpl.updateSaleNum("1".equals(response.getString("saleNumAndroidStatus")), response.getString("saleNum"),
                            response.getString("saleNumText"), response.getInt("saleNumTime") * 1000 * 60);
                }
                if (headOrFoot != 2) {
                    jsonCallBack(response);
                }

                // The display style is only taken from the first page. Because hasStyle is static,
                // it then applies to every instance.
                if (nowpage == 1) {
                    if (!response.isNull("style")) {
                        hasStyle = response.getInt("style");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A null or empty item array leaves the list and adapter untouched, so an empty first
            // page does not clear previously shown entries.
            if (objects != null && objects.length > 0) {
                if (nowpage == 1) {
                    imagerLoaderAdapter.clear();
                    // The goods-adapter cache is keyed by row position. It must be dropped when a
                    // fresh first page reuses positions, or a row could get the cached goods
                    // adapter of the entry that used to sit there.
                    if (imagerLoaderAdapter instanceof SpecialTopicImageAdapter) {
                        ((SpecialTopicImageAdapter) imagerLoaderAdapter).goodsAdapters.clear();
                    }
                }
                for (DataSpeciallist obj : objects) {
                    // emptyGoods drives getItemViewType, turning view type "1" into 2 and "3" into
                    // 4 for entries with no goods.
                    if (null == obj.goods || obj.goods.isEmpty()) {
                        obj.emptyGoods = true;
                    } else {
                        obj.emptyGoods = false;
                        // Appends a sentinel item carrying the entry's link id, image and type,
                        // marked with setMore(true). For example 3 goods become 4 items, and
                        // GoodsOnItemClickListener sends the last one through CommJumpPage instead
                        // of to goods detail.
                        if (obj.goods.size() >= MAX_GOODS) {
                            HomeGoodsBean more = new HomeGoodsBean();
                            more.setGoodsId(obj.linkId);
                            more.setImg640url(obj.imgUrl);
                            more.setType(obj.type);
                            more.setMore(true);
                            obj.goods.add(more);
                        }
                    }
                    specials.add(obj);
                }
                imagerLoaderAdapter.notifyDataSetChanged();
            }
        }
        // Runs whatever the response held, restoring the inherited page counter from lastnowpage.
        nowpage = lastnowpage;
    }

    /**
     * Prefixes the value with "¥"; a value Util.isEmpty reports as empty shows as "¥0".
     */
    protected String getMyWealthTextSequence(String wealth) {
        if (Util.isEmpty(wealth))
            return "¥0";
        return "¥" + wealth;
    }

    /**
     * Sizes everything from the start up to and including the first "¥" at dp density-independent
     * units. For example "¥12.5" has index 0, so only the "¥" is resized. Without a "¥", indexOf
     * gives -1 and the span covers nothing. text must be non-null.
     */
    protected void setTextViewSpannabel(TextView tv, String text, int dp) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        int index = text.indexOf("¥");
        ssb.setSpan(new AbsoluteSizeSpan(dp, true), 0, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ssb);
    }

    /**
     * Formats str_my_wealth with the amount. The part before the first "元" becomes 30dp in
     * #f9444b, and everything from "元" to the end becomes 11dp in #3b0303. The formatted text is
     * expected to contain "元".
     */
    protected CharSequence v1getMyWealthTextSequence(String wealth) {
        String str = String.format(getResources().getString(R.string.str_my_wealth), wealth);
        if (str == null || "".equals(str)) return new SpannableStringBuilder();
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        int index = str.indexOf("元");
        ssb.setSpan(new AbsoluteSizeSpan(30, true), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#f9444b")), 0, index,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(11, true), index, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#3b0303")), index, str.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return ssb;
    }

    /**
     * Expects "元", "*" and "(" in that order. For "99元*88(x)" the indexes are 2, 3 and 6, giving
     * 22dp for "99", 12dp for "元*", 22dp for "88" and 12dp for "(x)". Other layouts give spans
     * whose ends come before their starts.
     */
    protected CharSequence getTextSequence(String pre) {
        if (pre == null || "".equals(pre)) return new SpannableStringBuilder();
        SpannableStringBuilder ssb = new SpannableStringBuilder(pre);
        int index = pre.indexOf("元");
        int indexVip = pre.indexOf("*");
        int indexNo = pre.indexOf("(");
        ssb.setSpan(new AbsoluteSizeSpan(22, true), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(12, true), index, indexVip + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(22, true), indexVip + 1, indexNo, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new AbsoluteSizeSpan(12, true), indexNo, pre.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Ignores entries without a link id. The page code is recorded through resetPageCode before
     * jumping, and the click-trace hook runs after the jump with the same jump data.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DataSpeciallist special = (DataSpeciallist) imagerLoaderAdapter.getItem(position);
        if (special == null) return;
        if (special.linkId == null || special.linkId.equals("")) return;

        this.analysisView = view;
        resetPageCode();

        JumpPageData jumpPageData = new JumpPageData();
        jumpPageData.setLinkId(special.linkId);
        jumpPageData.setType(special.type);
        jumpPageData.setImgUrl(special.imgUrl);
        jumpPageData.setName(special.title);
        CommJumpPage.JumpTo(getActivity(), jumpPageData, special);
        aspectOnClick(view, jumpPageData);
    }

    /**
     * Sends the pending page-action request, then records this fragment's page code as the last
     * page code.
     */
    protected void resetPageCode() {
        AnalysisManager.requestPageActionHttp();
        AnalysisManager.setLastPageCode(getCurrentPageCode());
    }

    /**
     * Row adapter over specials. initView inflates and sizes a fresh row and attaches its holder,
     * rebuildView resizes a recycled row, and updateView binds data, each using the view type from
     * getItemViewType.
     */
    class SpecialTopicImageAdapter extends ImageLoaderAdapter {
        /**
         * View types run from 0 to 4, as produced by getItemViewType.
         */
        final int viewTypeCount = 5;
        /**
         * Gap in pixels taken from the screen width before halving it for the two-column type 0
         * rows.
         */
        int spacing = Util.dip2px(null, 6);

        SpecialTopicImageAdapter() {
        }

        /**
         * Weak references let goods adapters be collected when unused; updateView recreates one
         * whenever its reference is missing or cleared.
         */
        private SparseArray<WeakReference<HomeGoodsAdapter>> goodsAdapters = new SparseArray<WeakReference<HomeGoodsAdapter>>();


        public Object getItem(int position) {
            return getSpecial(position);
        }

        public int getCount() {
            return specials.size();
        }

        /**
         * position must be within specials, otherwise List.get throws IndexOutOfBoundsException.
         */
        public DataSpeciallist getSpecial(int position) {
            return specials.get(position);
        }


        @Override
        public int getViewTypeCount() {
            return viewTypeCount;
        }

        /**
         * Maps null or "0" to 0, "1" without goods to 2, and "3" without goods to 4. Every other
         * value goes through Integer.parseInt, so "1" with goods gives 1 and "2" gives 2. viewType
         * must be numeric and within 0..4 to fit viewTypeCount.
         */
        @Override
        public int getItemViewType(int position) {
            DataSpeciallist special = getSpecial(position);
            String viewType = special.viewType;
            if (viewType == null || viewType.equals("0")) {
                return 0;
            } else if (viewType.equals("1")) {
                if (special.emptyGoods)
                    return 2;
            } else if (viewType.equals("3")) {
                if (special.emptyGoods)
                    return 4;
            }
            return Integer.parseInt(viewType);
        }

        @Override
        public View initView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated each call; convertView is not reused here.
            View view = View.inflate(getActivity(), R.layout.gs_item_img, null);
            int height = 0;
            DataSpeciallist special = specials.get(position);
            int width = MainApp.getAppInstance().getScreenWidth();
            // Type 0 is a half-width cell, (screen width − spacing) / 2, with its height from
            // getGoodsHeight. The row params use half of that width, and the height plus 5dp.
            if (getItemViewType(position) == 0) {
                view.setVisibility(View.VISIBLE);
                view.setPadding(0, 0, 0, Util.dip2px(getActivity(), 5));
                width = (MainApp.getAppInstance().getScreenWidth() - spacing) / 2;
                height = MainApp.getAppInstance().getGoodsHeight(width);
                view.setLayoutParams(new AbsListView.LayoutParams(width / 2, height + Util.dip2px(null, 5)));

            } else if (getItemViewType(position) == 2) {
                view.setPadding(0, 0, 0, Util.dip2px(getActivity(), 5));
                height = MainApp.getAppInstance().getSpecialHeight(width, special.wh);
                view.setLayoutParams(new AbsListView.LayoutParams(width, height + Util.dip2px(null, 5)));
                view.setVisibility(View.VISIBLE);
            } else if (getItemViewType(position) == 4) {
                view.setPadding(0, 0, 0, Util.dip2px(getActivity(), 5));
                height = MainApp.getAppInstance().getSpecialHeight(width, special.wh);
                view.setLayoutParams(new AbsListView.LayoutParams(width, height + Util.dip2px(null, 5)));
                view.setVisibility(View.GONE);
            } else if (getItemViewType(position) == 3) {
                height = MainApp.getAppInstance().getSpecialHeight(width, special.wh);
                view.setLayoutParams(new AbsListView.LayoutParams(width, height + Util.dip2px(null, 102)));
                view.setVisibility(View.GONE);
            } else if (getItemViewType(position) == 1) {
                view.setVisibility(View.VISIBLE);
                height = MainApp.getAppInstance().getSpecialHeight(width, special.wh);
                view.setLayoutParams(new AbsListView.LayoutParams(width, height + Util.dip2px(null, 102)));
            }

            SpecialViewHolder holder = (SpecialViewHolder) createViewHolder(view);
            // hasStyle 0 gives rows the selector background; any other value makes them
            // transparent.
            if (hasStyle == 0) {
                view.setBackgroundResource(R.drawable.gv_list_selector);
            } else {
                view.setBackgroundColor(Color.parseColor("#00000000"));
            }

            // The image takes the computed size, and the corner icon gets the same width and 40dp
            // less height. An unmatched type leaves height at 0.
            RelativeLayout.LayoutParams imgLp = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();

            RelativeLayout.LayoutParams cornerIconlp = (RelativeLayout.LayoutParams) holder.cornerIcon.getLayoutParams();
            cornerIconlp.width = width;
            cornerIconlp.height = height - Util.dip2px(null, 40);

            imgLp.width = width;
            imgLp.height = height;
            return view;
        }

        /**
         * Stores the holder under tag_view_holder, which rebuildView and updateView read back.
         * Each holder gets its own goods click listener.
         */
        public Object createViewHolder(View parent) {
            SpecialViewHolder holder = new SpecialViewHolder();
            holder.goodsLabel = (ImageView) parent.findViewById(R.id.t_goods_label);
            holder.image = (ImageView) parent.findViewById(R.id.imageView1);
            holder.cornerIcon = (ImageView) parent.findViewById(R.id.corner_icon);

            holder.saleTimeTv = (TextView) parent.findViewById(R.id.sale_time_tv);
            holder.nameTv = (TextView) parent.findViewById(R.id.special_name_tv);
            holder.goodsListView = (MyHorizontalScrollView) parent.findViewById(R.id.goods_listView);
            holder.barLayout = parent.findViewById(R.id.special_bar_layout);
            holder.goodsListView.setOnItemClickListener(new GoodsOnItemClickListener());
            parent.setTag(R.id.tag_view_holder, holder);
            return holder;
        }

        @Override
        public View rebuildView(int position, View convertView, ViewGroup parent) {
            DataSpeciallist special = specials.get(position);
            int height = 0;
            int width = MainApp.getAppInstance().getScreenWidth();

            if (getItemViewType(position) == 0) {
                width = (MainApp.getAppInstance().getScreenWidth() - spacing) / 2;
                height = MainApp.getAppInstance().getGoodsHeight(width);
            } else if (getItemViewType(position) == 2) {
                height = MainApp.getAppInstance().getSpecialHeight(width, special.wh);
                convertView.setLayoutParams(new AbsListView.LayoutParams(width, height + Util.dip2px(null, 5)));
            } else if (getItemViewType(position) == 4) {
                height = MainApp.getAppInstance().getSpecialHeight(width, special.wh);
                convertView.setLayoutParams(new AbsListView.LayoutParams(width, height + Util.dip2px(null, 5)));
            } else if (getItemViewType(position) == 3) {
                height = MainApp.getAppInstance().getSpecialHeight(width, special.wh);
                convertView.setLayoutParams(new AbsListView.LayoutParams(width, height + Util.dip2px(null, 102)));
            } else if (getItemViewType(position) == 1) {
                height = MainApp.getAppInstance().getSpecialHeight(width, special.wh);
                convertView.setLayoutParams(new AbsListView.LayoutParams(width, height + Util.dip2px(null, 102)));
            }

            SpecialViewHolder holder = (SpecialViewHolder) convertView.getTag(R.id.tag_view_holder);
            RelativeLayout.LayoutParams imgLp = (RelativeLayout.LayoutParams) holder.image.getLayoutParams();

            RelativeLayout.LayoutParams cornerIconlp = (RelativeLayout.LayoutParams) holder.cornerIcon.getLayoutParams();
            cornerIconlp.width = width;
            cornerIconlp.height = height - Util.dip2px(null, 40);

            imgLp.width = width;
            imgLp.height = height;
            return convertView;
        }

        private class SpecialViewHolder {
            public ImageView goodsLabel;

            ImageView image;
            ImageView cornerIcon;

            TextView saleTimeTv;
            TextView nameTv;
            MyHorizontalScrollView goodsListView;
            View barLayout;

        }

        /**
         * Returns the live list, not a copy, so appends in handlerLoader show up here directly.
         */
        @Override
        public List dataProvider() {
            return specials;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Binding is skipped when the row already holds this exact entry instance, which avoids
         * reloading images for a row that is simply shown again.
         */
        public void updateView(int position, View convertView) {
            SpecialViewHolder holder = (SpecialViewHolder) convertView.getTag(R.id.tag_view_holder);
            DataSpeciallist special = specials.get(position);
            Object tagObject = convertView.getTag(R.id.tag_item_data);
            if (tagObject instanceof DataSpeciallist &&
                    (special == ((DataSpeciallist) tagObject)))
                return;

            convertView.setTag(R.id.tag_item_data, special);

            APIManager.loadUrlImage(special.imgUrl, holder.image);
            // An empty corner icon clears the bitmap, so a recycled row does not keep the previous
            // entry's icon.
            if (TextUtils.isEmpty(special.cornerIcon)) {
                holder.cornerIcon.setImageBitmap(null);
            } else {
                APIManager.loadImage(special.cornerIcon, holder.cornerIcon);
            }

            holder.barLayout.setVisibility(View.VISIBLE);
            holder.nameTv.setText(special.title);
            holder.saleTimeTv.setText(special.saleTime);
            if (special.goods != null && !special.goods.isEmpty()) {
                holder.goodsLabel.setVisibility(View.VISIBLE);
                holder.goodsListView.setVisibility(View.VISIBLE);
                HomeGoodsAdapter adapter;
                // Reuses the cached goods adapter for this position if it is still reachable,
                // otherwise creates one over the entry's goods and caches a new weak reference.
                WeakReference<HomeGoodsAdapter> refe = goodsAdapters.get(position);
                if (refe == null) {
                    adapter = new HomeGoodsAdapter(mActivity, special.goods);
                    goodsAdapters.put(position, new WeakReference<HomeGoodsAdapter>(adapter));
                } else {
                    adapter = refe.get();
                    if (adapter == null) {
                        adapter = new HomeGoodsAdapter(mActivity, special.goods);
                        goodsAdapters.put(position, new WeakReference<HomeGoodsAdapter>(adapter));
                    }
                }
                holder.goodsListView.setAdapter(adapter);
            } else {
                holder.goodsLabel.setVisibility(View.GONE);
                holder.goodsListView.setVisibility(View.GONE);
            }
        }

        /**
         * The "more" sentinel added in handlerLoader opens the entry's own link through
         * CommJumpPage. Real goods open GoodsDetailActivity with FLAG_ACTIVITY_SINGLE_TOP.
         */
        public class GoodsOnItemClickListener implements MyHorizontalScrollView.OnItemClickListener {

            @Override
            public void onItemClick(HomeGoodsBean item, int position) {
                if (item.isMore()) {
                    JumpPageData jumpPageData = new JumpPageData();
                    jumpPageData.setLinkId(item.getGoodsId());
                    jumpPageData.setType(item.getType());
                    jumpPageData.setImgUrl(item.getImg640url());
                    CommJumpPage.JumpTo(mActivity, jumpPageData, null);
                } else {
                    Intent i = new Intent(mActivity, GoodsDetailActivity.class);
                    i.putExtra("GoodsDetailActivity_gsId", item.getGoodsId());
                    i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    SpecialListFragment.this.startActivity(i);
                }
            }

        }
    }

    /**
     * A null item is ignored; otherwise its bargain URL opens in PromotionDetailActivity.
     */
    public class BargainOnItemListener implements BargainAdapter.OnRecyclerViewItemClickListener {
        @Override
        public void onItemClick(View view, BargainBean data) {
            if (data != null) {
                startWebViewActivity(data.getBargainUrl());
            }
        }
    }

    /**
     * Does nothing when logged out or when a timer already exists. The first tick fires
     * immediately, then every DATA_TIME. Each tick posts to dataHandler and reloads bargains only
     * while MainActivity's current fragment is a GoodsFragment. The tick assumes the fragment is
     * attached to a MainActivity.
     */
    public void startTimer() {
        if (!Util.getLoginStatus(mActivity)) return;
        if (mTimer == null) {
            mTimer = new Timer();
            mTimer.scheduleAtFixedRate(new TimerTask() {

                @Override
                public void run() {
                    dataHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            if (((MainActivity) getActivity()).getCurrentFragment() instanceof GoodsFragment) {
                                loadBargainListData();
                            }
                        }
                    });
                }

            }, 0, DATA_TIME);
        }
    }

    /**
     * The field is nulled after cancel because a cancelled java.util.Timer cannot take new tasks;
     * this lets startTimer build a fresh one.
     */
    public void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Looks up the header views that setMyWealthLayout and setBargainListVisibility change. Those
     * methods null-check the views, so calling them before this just skips the updates.
     */
    public void initHeadView(View rootView) {
        uid = SharedSetting.getUser_id(getActivity(), "");
        nonMemberLayout = rootView.findViewById(R.id.non_member_layout);
        memberLayout = rootView.findViewById(R.id.member_layout);

        memberIncome = (TextView) rootView.findViewById(R.id.my_income_member);
        noMemberIncome = (TextView) rootView.findViewById(R.id.my_income);

        ivRule = (ImageView) rootView.findViewById(R.id.iv_rule);
        ivRuleMember = (ImageView) rootView.findViewById(R.id.iv_rule_member);

        topSeparate = rootView.findViewById(R.id.top_separate);
    }

    /**
     * Each digit or '.' is sized 26dp and every other character 11dp; for example in "12.5元" the
     * first four characters are 26dp and "元" is 11dp.
     */
    private SpannableStringBuilder setFlashDownTV(String value) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(value);
        char[] array = value.toCharArray();
        for (int i = 0; i < value.length(); i++) {
            if ((Character.isDigit(array[i]) || ".".contains(Character.toString(array[i])))) {
                ssb.setSpan(new AbsoluteSizeSpan(26, true), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ssb.setSpan(new AbsoluteSizeSpan(11, true), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return ssb;
    }

    /**
     * Shows the non-member layout and hides the member one. When isMember is true nothing changes
     * here.
     */
    protected void setMyWealthLayout(boolean isMember) {
        if (!isMember) {
            if (nonMemberLayout != null) {
                nonMemberLayout.setVisibility(View.VISIBLE);
            }
            if (memberLayout != null) {
                memberLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returning false stops initBarginView before it builds an adapter. It is also called when a
     * reload returns no bargains and when the adapter reports a home data change.
     */
    public abstract boolean updateBargainView();

    /**
     * The bar and the top separator are shown only when the user is logged in and bargainList is
     * non-empty, and hidden otherwise. The same result is returned.
     */
    private boolean setBargainListVisibility(boolean isLogin) {
        boolean visibility = false;
        if (isLogin && bargainList != null && !bargainList.isEmpty()) {
            visibility = true;
        }
        if (barLayout != null) {
            barLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        if (topSeparate != null) {
            topSeparate.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        return visibility;
    }

    private void startWebViewActivity(String url) {
        Intent intent = new Intent(mActivity, PromotionDetailActivity.class);
        intent.putExtra("PromotionDetailActivity_activeUrl", url);
        intent.putExtra("share_source", ShareDialog.ShareSource.REQUEST_FRIEND);
        startActivity(intent);
    }

    /**
     * Replaced on each successful fetch and set to null by the adapter's empty listener.
     */
    protected List<BargainBean> bargainList;
    protected RecyclerView bargainListView;

    /**
     * Fetches the bargain list through RxHttpUtils with the shared scheduler transformer.
     * Responses that are null or not successful leave the current list and adapter unchanged.
     */
    protected void loadBargainListData() {
        ApiService service = RxHttpUtils.createApi(ApiService.class);
        service.bargainList().compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(mContext) {
                    @Override
                    protected void onSuccess(Object response) {
                        handleBargainList((BargainListBean) response);
                    }

                    protected void handleBargainList(BargainListBean response) {
                        if (response != null && response.success()) {
                            bargainList = response.getGoods();
                            // For an empty result, the subclass view is updated and any existing
                            // adapter gets the empty or null list before being dropped. Visibility
                            // is not recomputed in this branch.
                            if (bargainList == null || bargainList.isEmpty()) {
                                updateBargainView();
                                if (mBargainAdapter != null) {
                                    mBargainAdapter.setListData(bargainList);
                                    mBargainAdapter.notifyDataSetChanged();
                                }
                                mBargainAdapter = null;
                            } else {
                                // For a non-empty result, visibility is recomputed from login
                                // status, then initBarginView builds a new adapter on every
                                // reload.
                                setBargainListVisibility(Util.getLoginStatus(mActivity));
                                initBarginView();
                            }
                        }
                    }
                });
    }

    protected BargainAdapter mBargainAdapter;

    /**
     * Builds and wires a fresh BargainAdapter over bargainList when the subclass allows it. Any
     * exception during setup is logged through Logger and not rethrown.
     */
    private void initBarginView() {
        try {
            if (!this.updateBargainView()) return;
            mBargainAdapter = new BargainAdapter(getActivity(), bargainList);
            bargainListView.setAdapter(mBargainAdapter);
            mBargainAdapter.setOnBargainEmptyListener(new BargainAdapter.BargainEmptyListener() {
                @Override
                public void execute() {
                    // When the adapter reports it has run out of items, shared state is cleared
                    // and the bar hidden, then the main list is redrawn.
                    bargainList = null;
                    mBargainAdapter = null;
                    setBargainListVisibility(Util.getLoginStatus(mActivity));
                    imagerLoaderAdapter.notifyDataSetChanged();
                }
            });
            mBargainAdapter.setOnBargainHomeDataChangedListener(new BargainAdapter.BargainHomeDataChangedListener() {
                @Override
                public void execute() {
                    updateBargainView();
                }
            });
            //添加监听
            mBargainAdapter.setOnItemClickListener(new BargainOnItemListener());
            mBargainAdapter.setNotifyDataSetChangedItem(new BargainAdapter.NotifyDataSetChangedItem() {
                @Override
                public void notifyDataItem() {
                    // Visible rows are updated in place instead of rebound. Each child is matched
                    // to its adapter item by its adapter position.
                    int count = bargainListView.getChildCount();
                    for (int i = 0; i < count; i++) {
                        // Checked on every pass so the loop stops once the adapter field has been
                        // dropped, for example by the empty listener or an empty reload.
                        if (mBargainAdapter == null) {
                            return;
                        } else {
                            View child = bargainListView.getChildAt(i);
                            // Children with no adapter position, such as rows being removed, give
                            // a null bean and are skipped.
                            int adapterPos = bargainListView.getChildAdapterPosition(child);
                            BargainBean bean = adapterPos == RecyclerView.NO_POSITION ? null
                                    : (BargainBean) mBargainAdapter.getItem(adapterPos);
                            if (bean != null) {
                                LinearLayout view = (LinearLayout) child;
                                // Wraps the existing row view in a new holder so its text can be
                                // changed in place; each child must be a LinearLayout.
                                BargainAdapter.BargainViewHolder holder = mBargainAdapter.new BargainViewHolder(view);

                                // Status "0" counts down the bargain time. "1" and "2" count down
                                // the pay time, set the complete or ended label, show the buy
                                // button and hide share. Other statuses are left as they are.
                                if ("0".equals(bean.getStatus())) {
                                    mBargainAdapter.setTimeText(holder, bean.getBargainTime());
                                } else if ("1".equals(bean.getStatus())) {
                                    mBargainAdapter.setTimeText(holder, bean.getBargainPayTime());
                                    holder.bargainStatusTv.setText(R.string.bargain_complete);
                                    holder.bargainBuyTv.setVisibility(View.VISIBLE);
                                    holder.bargainShareTv.setVisibility(View.GONE);

                                } else if ("2".equals(bean.getStatus())) {
                                    mBargainAdapter.setTimeText(holder, bean.getBargainPayTime());
                                    holder.bargainStatusTv.setText(R.string.bargaining_end);
                                    holder.bargainBuyTv.setVisibility(View.VISIBLE);
                                    holder.bargainShareTv.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            });
            // Redraws the main list once the new bargain adapter is attached.
            imagerLoaderAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Logger.e(e.getMessage(), e.getCause());
        }
    }

    /**
     * Empty hook for subclasses to show wealth data.
     */
    protected void updateWealth(Wealth member) {
    }

    /**
     * When set, handlerLoader passes it the sale-num fields on refresh and first loads, but not on
     * load-more.
     */
    IUpdateSaleNum updateImpl;


    /**
     * refreshPeriod is in milliseconds, converted from minutes by handlerLoader.
     */
    public interface IUpdateSaleNum {
        public void updateSaleNum(boolean visible, String saleCount, String center, long refreshPeriod);
    }

    @ClickTrace
    protected void aspectOnClick(View view, Object objData) {
    }
}
