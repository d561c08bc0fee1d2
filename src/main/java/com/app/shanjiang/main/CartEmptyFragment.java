/*
 * Empty-cart screen: a grid of recommended goods under a header with shortcuts to home and two
 * main tabs. When unpaid orders exist, the header also shows a banner with their count and a
 * payment countdown. newInstance stores the count and time as arguments, and onCreateView reads
 * them and inflates the view once. It builds the header and adapter through initView and starts
 * the goods request, whose successful result replaces the adapter's empty list. Item clicks open
 * goods detail, and header clicks are routed by view id in onClick.
 */
package com.app.shanjiang.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.CartPickGoodsAdapter;
import com.app.shanjiang.event.Event;
import com.app.shanjiang.event.EventPublish;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.goods.model.GoodsModel;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.model.PickGoodsListModel;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.List;

public class CartEmptyFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private View view;
    private GridViewWithHeaderAndFooter pickGoodsListView;
    private CartPickGoodsAdapter adapter;
    private View header;
    /**
     * Both stay 0 when the arguments lack them, and a noPayNum of 0 keeps the unpaid banner from
     * being set up.
     */
    private int time, noPayNum;

    public CartEmptyFragment() {
    }

    public static CartEmptyFragment newInstance(int noPayNum, int payTime) {
        // The unpaid count comes first and the pay time second, stored under the keys that
        // onCreateView reads back.
        CartEmptyFragment fragment = new CartEmptyFragment();
        Bundle args = new Bundle();
        args.putInt("time", payTime);
        args.putInt("noPayNum", noPayNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Arguments are re-read on every call, but the header only ever uses the first values,
        // since initView runs only when the view is inflated.
        if (getArguments() != null) {
            if (getArguments().containsKey("time")) {
                time = getArguments().getInt("time");
            }
            if (getArguments().containsKey("noPayNum")) {
                noPayNum = getArguments().getInt("noPayNum");
            }
        }
        // The cached view is reused, so it must be detached from its previous parent first.
        // Only this view is removed; other children of that parent stay.
        if (view != null) {
            if (view.getParent() != null) {
                ViewGroup parent = (ViewGroup) view.getParent();
                parent.removeView(view);
            }
        } else {
            // Inflation, header setup and the goods request happen once per fragment instance;
            // later calls return this same view.
            view = inflater.inflate(R.layout.fragment_cart_empty, container, false);
            initView();
            loadPickGoodsData();
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void loadPickGoodsData() {
        RxHttpUtils.createApi(ApiService.class)
                .pickGoodsList()
                .compose(CommonTransformer.switchSchedulers())
                .subscribe(new CommonObserver(getActivity()) {
                    @Override
                    protected void onSuccess(Object result) {
                        // The result is cast to PickGoodsListModel, which assumes that is what
                        // pickGoodsList delivers to the observer.
                        showPickGoodsList((PickGoodsListModel)result);
                    }
                    protected void showPickGoodsList(PickGoodsListModel model){
                        // A null model or an unsuccessful response leaves the adapter's current
                        // list untouched.
                        if(model==null) return;
                        if(model.success()){
                            List<GoodsModel> list = model.getPickGoodsList();
                            if(CartEmptyFragment.this.adapter!=null){
                                CartEmptyFragment.this.adapter.setListData(list);
                                CartEmptyFragment.this.adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    private void initView() {
        pickGoodsListView = (GridViewWithHeaderAndFooter) view.findViewById(R.id.pick_goods_list);
        header = LayoutInflater.from(getActivity()).inflate(R.layout.cart_empty_header, null);
        pickGoodsListView.addHeaderView(header);
        initListener(header);
        // The adapter starts with an empty list and is filled only when the goods request
        // succeeds.
        adapter = new CartPickGoodsAdapter(getActivity(), new ArrayList<GoodsModel>());
        pickGoodsListView.setAdapter(adapter);
        pickGoodsListView.setOnItemClickListener(this);
        // For example, noPayNum 2 shows the banner titled with 2, while 0 or less leaves the
        // header as inflated.
        if (noPayNum > 0) {
            viewNoPayLayout(noPayNum);
        }
    }

    private void viewNoPayLayout(int noPayNum) {
        header.findViewById(R.id.nopay_layout).setVisibility(View.VISIBLE);
        header.findViewById(R.id.nopay_layout).setOnClickListener(this);
        TextView title = (TextView) header.findViewById(R.id.txt_title);
        title.setText(String.format(getString(R.string.nopay_data), noPayNum));
        TextView time_tv = (TextView) header.findViewById(R.id.time_tv);
        // The callback given to the countdown hides the banner through noPayLayoutGone.
        MainApp.getAppInstance().refreshLimitedPayTime(time, time_tv, new MainApp.RefreshViewTimeCallBack() {
            @Override
            public void callback() {
                noPayLayoutGone();
            }
        });

    }

    public void noPayLayoutGone() {
        // header is null until the view has been built, so a call before then does nothing.
        if(header!=null){
            header.findViewById(R.id.nopay_layout).setVisibility(View.GONE);
        }
    }

    private void initListener(View view) {
        view.findViewById(R.id.home_layout).setOnClickListener(this);
        view.findViewById(R.id.mall_layout).setOnClickListener(this);
        view.findViewById(R.id.fashion_layout).setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is fetched from the wrapped goods adapter, and a null item opens nothing.
        GoodsModel goodsModel = (GoodsModel) pickGoodsListView.getOriginalAdapter().getItem(position);
        if (goodsModel != null) {
            Intent goodsIntent = new Intent(getContext(), GoodsDetailActivity.class);
            goodsIntent.putExtra("fromPage", "购物车");
            goodsIntent.putExtra("GoodsDetailActivity_gsId",goodsModel.getGoodsId());
            // SINGLE_TOP reuses a goods detail activity already at the top of the stack instead of
            // starting another.
            goodsIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(goodsIntent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_layout:
                MainApp.getAppInstance().goHome();
                break;
            case R.id.mall_layout:
                // 65542: switch main tab event
                EventPublish.sendEvent(new Event<>(65542, MainActivity.TabType.BRAND));
                // After posting the tab switch, the hosting activity is closed; the fashion case
                // below does the same with its own tab.
                getActivity().finish();
                break;
            case R.id.fashion_layout:
                EventPublish.sendEvent(new Event<>(65542, MainActivity.TabType.FASHION_SHOP));
                getActivity().finish();
                break;
            case R.id.nopay_layout:
                // Opens the order screen with the WAITPAY query type and no extra argument.
                UIHelper.toOrderActivity(getActivity(), OrderQueryType.WAITPAY, null);
                break;
        }
    }

}
