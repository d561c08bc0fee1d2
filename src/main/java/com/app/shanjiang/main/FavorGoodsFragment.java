/*
 * Shows the user's favourited goods in a pull-to-refresh list, loading them from the favourites
 * API in pages whose offset is the number of items already held. onActivityCreated wires the views
 * and listeners and starts the first load. Header pulls reset the offset and replace the list,
 * footer pulls append to it, and both are parsed by handlerLoader into the shared favlist that
 * info and the adapter also read. A long press confirms and deletes a favourite, after which
 * getfavlist reloads from scratch and builds a new adapter. The change field holds a delete mode
 * shared by the title icon and the host activity's action button, and isFoot records which pull is
 * in flight so the matching refresh animation can be ended.
 */
package com.app.shanjiang.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.FavAdapter;
import com.app.shanjiang.data.FavData;
import com.app.shanjiang.data.FavInfo;
import com.app.shanjiang.data.ParseJsonData;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.frame.BaseFavorFragment;
import com.app.shanjiang.model.BaseResponce;
import com.app.shanjiang.ui.CustomDialog;
import com.app.shanjiang.view.IsCanRefresh;
import com.app.shanjiang.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavorGoodsFragment extends BaseFavorFragment implements IsCanRefresh, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    private ImageView btnAction;
    private TextView txtAction;
    ListView listView;
    PullToRefreshView mPullToRefreshView;
    FavAdapter favAdapter;
    ImageView img_back, img_delete;
    LinearLayout textNoLayout;
    ImageView text_manage;
    /**
     * Delete-mode flag: 0 is normal, 1 tells the adapter to show its delete state. It is flipped
     * by both the title icon and notifyDeleteStatusChange, so the two stay in step.
     */
    private int change;
    /**
     * Offset sent as the "index" request parameter. After each parsed page it becomes
     * favlist.size(), e.g. 10 after a first page of 10 items, so the next footer pull asks for
     * index "10"; a header pull sets it back to 0.
     */
    private int nowpage = 0;
    /**
     * After setData, info.getData() is the same list object as favlist, so the click handlers
     * index into the list the adapter displays.
     */
    private FavInfo info = new FavInfo();
    Context context;
    private ArrayList<FavData> favlist;
    /**
     * Server-reported total count, compared with favlist.size() in isCanRefresh to decide whether
     * a footer pull may load more.
     */
    private int totalNum;
    /**
     * Which pull is in flight: 0 none, 1 header (replace), 2 footer (append). handlerLoader and
     * completeRefresh read it to end the right animation and then reset it to 0.
     */
    private int isFoot;

    /**
     * Root view kept across onCreateView calls so the inflated layout and its state are reused
     * when the fragment's view is recreated.
     */
    private View view = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            // 缓存的rootView需要判断是否已经被加过parent，
            // 如果有parent需要从parent删除，要不然会发生这个view已经有parent的错误
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fav_list, container, false);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        mPullToRefreshView = (PullToRefreshView) view.findViewById(R.id.scrollView1);
        mPullToRefreshView.setOnFooterRefreshListener(FavorGoodsFragment.this);
        mPullToRefreshView.setOnHeaderRefreshListener(FavorGoodsFragment.this);
        mPullToRefreshView.setIsCanRefresh(this);
        mPullToRefreshView.setDefOnFoot();
        mPullToRefreshView.setBottomText("亲,到底了!");
        listView = (ListView) view.findViewById(R.id.listView1);
        text_manage = (ImageView) view.findViewById(R.id.title_view);
        textNoLayout = (LinearLayout) view.findViewById(R.id.text_no_layout);
        img_back = (ImageView) view.findViewById(R.id.btn_back);
        img_delete = (ImageView) view.findViewById(R.id.img_delete);
        // These two views come from the host activity's layout, not from the fragment's view; only
        // the notify methods use them.
        btnAction = (ImageView) getActivity().findViewById(R.id.btn_action);
        txtAction = (TextView) getActivity().findViewById(R.id.text_action);

        // A new list is created on each activity creation, so the offset and the adapter built on
        // the old list are reset with it.
        favlist = new ArrayList<FavData>();
        nowpage = 0;
        favAdapter = null;
        // Runs with nowpage 0 and isFoot 0, so the response neither clears the list nor ends a
        // pull animation, and because favAdapter is null a new adapter is created.
        loadBigPage();


        text_manage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap flips between normal and delete mode, swapping the icon and telling the
                // adapter; the adapter is null until the first non-empty page arrives.
                if (change == 0) {
                    text_manage.setImageResource(R.drawable.img_back);
                    if (favAdapter != null) {
                        favAdapter.setIsRecyleBack(true);
                    }
                    change = 1;
                } else {
                    text_manage.setImageResource(R.drawable.collection_del);
                    if (favAdapter != null) {
                        favAdapter.setIsRecyleBack(false);
                    }
                    change = 0;
                }

                if (favAdapter != null) {
                    favAdapter.notifyDataSetChanged();
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items whose status text equals the off-shelf label only show a toast; any other
                // item opens the detail page.
                if (!"已下架".equals(info.getData().get(position).getStatus_text())) {

                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    // The parsed goods item is handed over through the application instance before
                    // the activity starts; only the "fromPage" extra travels in the intent.
                    MainApp.getAppInstance().setTmpDataGoods(info.getData().get(position).dsg);
                    intent.putExtra("fromPage", "喜欢");
                    startActivity(intent);
                } else {
                    Toast.makeText(context, "该商品已下架", Toast.LENGTH_SHORT).show();
                }

            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("fromPage", "喜欢");
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);

            }
        });


        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {

                // Confirmation dialog; position is captured as final so the Sure button deletes
                // the item that was long-pressed.
                final Dialog dialog = new CustomDialog(context, R.style.Theme_dialog);
                dialog.setContentView(R.layout.custom_dialog);

                TextView txtContent = (TextView) dialog.findViewById(R.id.txt_content);
                txtContent.setText("是否删除此项喜欢的商品？");

                TextView txtCancel = (TextView) dialog.findViewById(R.id.btn_cancel);
                TextView txtSure = (TextView) dialog.findViewById(R.id.btn_sure);
                dialog.show();

                txtSure.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Deletion is by goods id only, and the list is changed only after the
                        // server answers, in CancelFavorites.
                        CancelFavorites(info.getData().get(position).getGoods_id(), info.getData().get(position).getUser_id());
                        dialog.dismiss();
                    }
                });
                txtCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Returning true consumes the long press, so the item click listener does not also
                // fire for it.
                return true;
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        initListener();
    }


    private void initListener() {
        // Routes the "browse" button to this fragment's onClick.
        this.view.findViewById(R.id.look_goods_tv).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The base class's handling runs first, so its own clicks still work alongside the check
        // below.
        super.onClick(v);
        if (v.getId() == R.id.look_goods_tv) {//随便逛逛
            MainApp.getAppInstance().goHome();
        }
    }

    /**
     * First load: hides the loading indicator once a response arrives and passes the parsed JSON
     * to handlerLoader; a body that is not valid JSON is only printed.
     */
    private void loadBigPage() {//加载第一页

        final View loadingView = view.findViewById(R.id.loading);
        Map<String, String> map = new HashMap<>();
        map.put("index", "" + nowpage);
        RxHttpUtils.createApi(ApiService.class).getFavoriteGoodsList2(map)
                .compose(CommonTransformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>(mContext) {
                    @Override
                    protected void onSuccess(String s) {
                        handleBigPageResponse(s);
                    }

                    protected void handleBigPageResponse(String s) {
                        loadingView.setVisibility(View.GONE);
                        try {
                            JSONObject obj = new JSONObject(s);
                            handlerLoader(obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shared by header and footer pulls; the isFoot value set by the caller decides in
     * handlerLoader whether the page replaces or extends the list.
     */
    private void loadMorePage() {
        Map<String, String> map = new HashMap<>();
        map.put("index", "" + nowpage);
        RxHttpUtils.createApi(ApiService.class).getFavoriteGoodsList2(map)
                .compose(CommonTransformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>(mContext) {
                    @Override
                    protected void onSuccess(String s) {
                        handleMorePageResponse(s);
                    }

                    protected void handleMorePageResponse(String s) {
                        try {
                            JSONObject obj = new JSONObject(s);
                            handlerLoader(obj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // handlerLoader never runs when the body fails to parse, so the pull
                            // animation has to be ended here instead.
                            completeRefresh();
                        }
                    }
                });
    }

    /**
     * Parses one page into FavData items appended to favlist, updates totals and the offset, ends
     * the pull animation and creates or refreshes the adapter.
     */
    private void handlerLoader(JSONObject obj) {
        if (obj == null) {
            return;
        }
        try {
            // An empty favourites set shows the empty layout, hides the manage icon and drops the
            // adapter; favlist itself is left as it was.
            if (obj.getInt("totals") == 0) {//还没有收藏，显示暂无收藏
                textNoLayout.setVisibility(View.VISIBLE);
                text_manage.setVisibility(View.GONE);
                listView.setAdapter(null);
                favAdapter = null;
                return;
            }
            // Any result other than 1 leaves the list untouched; the finally block still ends the
            // pull.
            if (!(obj.getInt("result") == 1)) {
                return;
            }
            // The header-refresh clear happens only after the response is accepted, so the old
            // items stay visible when the reload is empty or rejected.
            if (isFoot == 1) {
                favlist.clear();
            }
            info.setResult(obj.getString("result"));
            info.setTotals(obj.getString("totals"));
            info.setFlag(0);
            totalNum = obj.getInt("totals");
            JSONArray array = obj.getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                FavData data = new FavData();
                JSONObject obj1 = array.getJSONObject(i);
                data.setCollect_id(obj1.getString("collectId"));
                data.setGoods_id(obj1.getString("goodsId"));
                data.setUser_id(obj1.getString("userId"));
                data.setGood_name(obj1.getString("name"));
                data.setGood_thumb(obj1.getString("img120url"));

                data.setShopPrice(obj1.getString("shopPrice"));
                data.setPrice(obj1.getString("crazyPrice"));
                data.setStatus_text(obj1.getString("statusText"));

                // getString and getInt throw on a missing key, so a single item without one of
                // these required fields aborts the rest of the page through the outer catch.
                data.setSaleType(obj1.getInt("saleType"));
                if (!obj1.isNull("cutPrice")) {
                    data.setCutPrice(obj1.getString("cutPrice"));
                }

                if (!obj1.isNull("skuSize")) {
                    data.setSkuSize(obj1.getString("skuSize"));
                }

                if (!obj1.isNull("color")) {
                    data.setColor(obj1.getString("color"));
                }

                // When "attr" is missing, attrObj stays null and the two lookups below throw,
                // which is caught; either way the attr fields are simply left unset.
                JSONObject attrObj = null;
                try {
                    attrObj = obj1.getJSONObject("attr");
                } catch (JSONException e) {
                }
                try {
                    data.setAttr_color(attrObj.getString("color"));
                } catch (Exception e1) {
                }
                try {
                    data.setAttr_skuSize(attrObj.getString("skuSize"));
                } catch (Exception e1) {
                }

                // The full goods item is parsed from the same JSON object and later handed to the
                // detail page on tap.
                data.dsg = ParseJsonData.parseDataGoodsItem(obj1);

                favlist.add(data);

            }
            info.setData(favlist);
            if (isFoot == 1) {
                mPullToRefreshView.onHeaderRefreshComplete();
                mPullToRefreshView.setDefOnFoot();
            } else if (isFoot == 2) {
                mPullToRefreshView.onFooterRefreshComplete();
            }
            isFoot = 0;
            nowpage = nowpage < 1 ? 0 : nowpage;
            // Offset equals items held, e.g. 10 held plus a footer page of 10 gives nowpage 20.
            nowpage = favlist.size();
            // The adapter is created once and keeps a reference to favlist; later pages clear or
            // append that same object, so a notify is enough.
            if (favAdapter == null) {
                favAdapter = new FavAdapter(getActivity(), info.getData(), textNoLayout, text_manage);
                listView.setAdapter(favAdapter);
                text_manage.setVisibility(View.VISIBLE);

            } else {
                favAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Also ends the pull after the early returns and JSON errors above; on the normal path
            // isFoot is already 0 and this does nothing.
            completeRefresh();
        }

    }

    /**
     * Ends the animation of whichever pull is in flight; after a header refresh the footer is
     * reset to its default state, then isFoot goes back to 0.
     */
    private void completeRefresh() {
        if (isFoot == 1) {
            mPullToRefreshView.onHeaderRefreshComplete();
            mPullToRefreshView.setDefOnFoot();
        } else if (isFoot == 2) {
            mPullToRefreshView.onFooterRefreshComplete();
        }
        isFoot = 0;
    }


    /**
     * Full reload used after a deletion: sends no index, replaces favlist with a new list, resets
     * the offset to its size and always builds a new adapter; it does not read or change isFoot.
     */
    private void getfavlist() {
        final View loadingView = view.findViewById(R.id.loading);
        Map<String, String> map = new HashMap<>();
        RxHttpUtils.createApi(ApiService.class).getFavoriteGoodsList2(map)
                .compose(CommonTransformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>(mContext) {
                    @Override
                    protected void onSuccess(String s) {
                        handleFavlistResponse(s);
                    }

                    protected void handleFavlistResponse(String s) {
                        loadingView.setVisibility(View.GONE);
                        try {
                            JSONObject obj = new JSONObject(s);
                            if (obj.getInt("totals") == 0) {//还没有收藏，显示暂无收藏
                                textNoLayout.setVisibility(View.VISIBLE);
                                text_manage.setVisibility(View.GONE);
                                listView.setAdapter(null);
                                favAdapter = null;
                                return;
                            }
                            if (obj.getInt("result") == 1) {
                                info.setResult(obj.getString("result"));
                                info.setNowpage(obj.getString("nowpage"));
                                info.setTotals(obj.getString("totals"));
                                info.setFlag(0);
                                // A new list object means the existing adapter would still show
                                // the old one, which is why a fresh adapter is set at the end.
                                favlist = new ArrayList<FavData>();
                                JSONArray array = obj.getJSONArray("data");
                                for (int i = 0; i < array.length(); i++) {
                                    FavData data = new FavData();
                                    JSONObject obj1 = array.getJSONObject(i);
                                    data.setCollect_id(obj1.getString("collectId"));
                                    data.setGoods_id(obj1.getString("goodsId"));
                                    data.setUser_id(obj1.getString("userId"));
                                    data.setGood_name(obj1.getString("name"));
                                    data.setGood_thumb(obj1.getString("img120url"));

                                    data.setShopPrice(obj1.getString("shopPrice"));
                                    data.setPrice(obj1.getString("crazyPrice"));
                                    data.setStatus_text(obj1.getString("statusText"));

                                    data.setSaleType(obj1.getInt("saleType"));
                                    if (!obj1.isNull("cutPrice")) {
                                        data.setCutPrice(obj1.getString("cutPrice"));
                                    }

                                    if (!obj1.isNull("skuSize")) {
                                        data.setSkuSize(obj1.getString("skuSize"));
                                    }

                                    if (!obj1.isNull("color")) {
                                        data.setColor(obj1.getString("color"));
                                    }
                                    JSONObject attrObj = null;
                                    try {
                                        attrObj = obj1.getJSONObject("attr");
                                    } catch (JSONException e) {
                                    }
                                    try {
                                        data.setAttr_color(attrObj.getString("color"));
                                    } catch (Exception e1) {
                                    }
                                    try {
                                        data.setAttr_skuSize(attrObj.getString("skuSize"));
                                    } catch (Exception e1) {
                                    }

                                    data.dsg = ParseJsonData.parseDataGoodsItem(obj1);

                                    favlist.add(data);

                                }
                                totalNum = obj.getInt("totals");
                                // Offset and total are reset from this reload, so the next footer
                                // pull continues after the items just received.
                                nowpage = favlist.size();
                                info.setData(favlist);
                                favAdapter = new FavAdapter(getActivity(), info.getData(), textNoLayout, text_manage);
                                listView.setAdapter(favAdapter);
                                text_manage.setVisibility(View.VISIBLE);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * Sends the delete request by goods id; on success the list is reloaded so positions and
     * totals match the server.
     */
    private void CancelFavorites(String goods_id, String fuid) {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goods_id);
        RxHttpUtils.createApi(ApiService.class).favoritesDel(map)
                .compose(CommonTransformer.<BaseResponce>switchSchedulers())
                .subscribe(new CommonObserver<BaseResponce>(context) {
                    @Override
                    protected void onSuccess(BaseResponce responce) {
                        handleCancelResponce(responce);
                    }

                    protected void handleCancelResponce(BaseResponce responce) {
                        if (null != responce) {
                            String msg = responce.getMessage();
                            String result = responce.getResult();
                            if ("1".equals(result)) {
                                // On result "1" the local list is emptied and rebuilt by
                                // getfavlist, which also replaces the adapter.
                                favlist.clear();
                                getfavlist();
                            }

                            // The server's message is shown whether or not the deletion succeeded.
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }


    @Override
    public boolean isCanRefresh() {
        // Footer loading is allowed only while the server total exceeds the items held, e.g. 25
        // total and 20 held gives true, 20 and 20 gives false.
        return totalNum > favlist.size();
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Append mode: the current offset is kept, so the request continues after the items
        // already held.
        isFoot = 2;
        loadMorePage();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isFoot = 1;
        // Replace mode: offset 0 asks for the start of the list, and handlerLoader clears favlist
        // before adding the new page.
        nowpage = 0;
        loadMorePage();
    }

    @Override
    public void notifyDeleteStatusChange() {
        btnAction.setVisibility(View.VISIBLE);
        txtAction.setVisibility(View.GONE);
        if (change == 0) {
            btnAction.setImageResource(R.drawable.img_back);
            if (favAdapter != null) {
                favAdapter.setIsRecyleBack(true);
            }
            change = 1;
        } else {
            btnAction.setImageResource(R.drawable.collection_del);
            if (favAdapter != null) {
                favAdapter.setIsRecyleBack(false);
            }
            change = 0;
        }

        if (favAdapter != null) {
            favAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void notifyTabSelectChange() {
        btnAction.setVisibility(View.VISIBLE);
        txtAction.setVisibility(View.GONE);
        if (change == 0) {
            btnAction.setImageResource(R.drawable.collection_del);
        } else {
            btnAction.setImageResource(R.drawable.img_back);
        }
    }

}
