/*
 * Shows recommended goods in recom_good_item rows with a horizontal divider, and showData replaces
 * the whole list. A click turns the tapped GoodData into a DataGoods, stores it on the app
 * instance and opens the goods detail screen. Before launching, it reports the startActivity call
 * to PageAspect through a join point built once in the static initializer. setIsBrand must be
 * called before a click for the flag to reach the detail screen.
 */
package com.app.shanjiang.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.galnovel.statistics.aop.aspect.PageAspect;
import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoods;
import com.app.shanjiang.data.ParseJsonData;
import com.app.shanjiang.databinding.SpecialRecommedGoodsBinding;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.SpecialGoodsResponce;
import com.app.shanjiang.util.UITool;
import com.app.shanjiang.view.RecycleViewDivider;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RecommendGoodsViewModel extends BaseRecyclerViewModel<SpecialGoodsResponce.GoodData, SpecialRecommedGoodsBinding> {
    private SpecialRecommedGoodsBinding mSpecialRecommedGoodsBinding;
    /**
     * The base class receives no binding, so this class keeps its own context taken from the
     * binding's root view.
     */
    private Context mContext;
    private boolean mIsBrand;

    static {
        initJoinPoints();
    }

    public RecommendGoodsViewModel(SpecialRecommedGoodsBinding binding) {
        super(R.layout.recom_good_item);
        mSpecialRecommedGoodsBinding = binding;
        mContext = mSpecialRecommedGoodsBinding.getRoot().getContext();
        initViews();
    }

    private void initViews() {

        setItemDecoration(new RecycleViewDivider(mContext,LinearLayoutManager.HORIZONTAL, UITool.dip2px(5f),
                mContext.getResources().getColor(R.color.special_grey)));
    }

    public void showData(List<SpecialGoodsResponce.GoodData> data){
        // Clearing first drops every earlier row, including any header or footer objects added to
        // items.
        items.clear();
        items.addAll(data);
    }

    @Override
    public void onItemClick(View parent, int position, View v, SpecialGoodsResponce.GoodData item) {
        DataGoods dataGoods =  ParseJsonData.parseSpecialDataGoodsItem(item);
        // The goods data is handed over through the app instance rather than the intent; only the
        // brand flag travels as an extra.
        MainApp.getAppInstance().setTmpDataGoods(dataGoods);
        Intent intent = new Intent();
        intent.setClass(mContext, GoodsDetailActivity.class);
        // SINGLE_TOP reuses a detail activity already at the top of the task instead of stacking
        // another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("SpecialGoodsActivity_isBrand", mIsBrand);
        // The join point carries this, the context as target and the intent as argument, matching
        // the call signature built in initJoinPoints.
        JoinPoint point = Factory.makeJP(startActivityJoinPoint, this, mContext, intent);
        PageAspect.aspectOf().onContextStartActivityJoinPoint(point);
        mContext.startActivity(intent);
    }
//=========================埋点相关代码=======================================================================
    private static JoinPoint.StaticPart startActivityJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("RecommendGoodsViewModel.java", RecommendGoodsViewModel.class);
        // Describes a call to Context.startActivity(Intent) returning void, created once and
        // reused by every click.
        startActivityJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent", "arg0", "", "void"), 58);
    }

    public void setIsBrand(boolean b) {
        mIsBrand = b;
    }
}
