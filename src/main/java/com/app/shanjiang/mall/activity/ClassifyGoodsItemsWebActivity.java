/*
 * Web-backed version of the category goods list: ClassifyGoodsWebViewModel is bound from the
 * launching intent, and title, click, refresh and load-more events are passed on to it. The
 * favorites button uses the same login path as the native list: it opens FavorActivity straight
 * away when logged in, or after login through LoginHolder or through onActivityResult with request
 * code LIKE. Search is opened with the sex code from SharedSetting rather than from intent extras.
 */
package com.app.shanjiang.mall.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galnovel.statistics.aop.aspect.PageAspect;
import com.galnovel.statistics.http.RequestParams;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityClassifyGoodsWebBinding;
import com.app.shanjiang.goods.viewmodel.FavorViewModel;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.FavorActivity;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.mall.viewmodel.ClassifyGoodsWebViewModel;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.util.SharedSetting;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ClassifyGoodsItemsWebActivity extends SwipeBackBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, TitleBarListener,ViewOnClickListener {
    /**
     * Request code for the login started from the like button; onActivityResult opens favorites
     * only for this code.
     */
    public static final int LIKE = 104;
    private ActivityClassifyGoodsWebBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_classify_goods_web);
        binding.setViewModel(new ClassifyGoodsWebViewModel(binding,intent));
        // The bindings are applied at once so the layout shows the view model's state before any
        // listener is set.
        binding.executePendingBindings();
        initListener();
    }

    private void initListener() {
        binding.setTitleBar(this);
        binding.setListener(this);
        // This activity handles pull-to-refresh and load-more on the goods list.
        binding.goodslistRefreshLayout.setDelegate(this);

    }

    @Override
    public void onClick(View view) {
        // The id is read before super.onClick, so the base class always handles the click first.
        int id = view.getId();
        super.onClick(view);
        // chooseType and mask both call setDropDownVisibiliy on the view model.
        if(id == R.id.chooseType){
            binding.getViewModel().setDropDownVisibiliy();
        }else if(id == R.id.show_stock_tv) {
            binding.getViewModel().setShowStock();
        }else if(id == R.id.sort_choose_btn){
            binding.getViewModel().showDialog();
        }else if(id == R.id.mask){
            binding.getViewModel().setDropDownVisibiliy();
        }else if(id == R.id.like_btn){
            if(!Util.getLoginStatus(this)){
                LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {
                    @Override
                    public void onLoginSuccess() {
                        startFavActivity();
                    }
                }).startLoginActivity(LIKE);

            }else{
                startFavActivity();
                
            }
        }else if(id == R.id.list_top_btn){
            binding.goodsRecycler.scrollToPosition(0);
        }else if(id == R.id.btn_action){
            // Unlike the native list, no from_type is passed and the sex comes from SharedSetting.
            MallSearchActivity.start(this, SharedSetting.getSexCode(this));
        }
    }

    private static JoinPoint.StaticPart startActivityJoinPoint = null;

	private static void initJoinPoints() {
		Factory factory = new Factory("ClassifyGoodsItemsWebActivity.java", ClassifyGoodsItemsWebActivity.class);
		// Built once, when the class loads, and used in startFavActivity when reporting the start
		// to PageAspect.
		startActivityJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "startActivity", "com.app.shanjiang.mall.activity.ClassifyGoodsItemsWebActivity", "android.content.Intent", "intent", "", "void"), 86);
	}

	static {
		initJoinPoints();
	}

    private void startFavActivity() {
        Intent intent = new Intent(ClassifyGoodsItemsWebActivity.this, FavorActivity.class);
        intent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.FAVOR_GOODS);
		// PageAspect gets both start-activity notifications before FavorActivity is actually
		// started.
		JoinPoint joinPoint = Factory.makeJP(startActivityJoinPoint, this, this, intent);
		PageAspect.aspectOf().onStartActivityJoinPoint(joinPoint);
		PageAspect.aspectOf().onContextStartActivityJoinPoint(joinPoint);
		startActivity(intent);
    }

    @Override
    public String getTitleName() {
        return binding.getViewModel().getTitleName();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        binding.getViewModel().refreshingGoodsData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns the view model's answer to the refresh layout as whether loading more may go
        // ahead.
        return binding.getViewModel().loadMoreData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if(resultCode == RESULT_OK && requestCode == LIKE){
            startFavActivity();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public String getCurrentPageCode() {
        // Gives the same page code as ClassifyGoodsItemsActivity, together with the intent's
        // cat_id.
        RequestParams params = new RequestParams();
        params.put("page","02200000000");
        params.put("content_id",getIntent().getStringExtra("cat_id"));
        String fromJson = params.formJsonString();
        params.clear();
        return fromJson;
    }
}
