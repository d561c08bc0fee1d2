/*
 * Shows the goods of one category through data binding: ClassifyGoodsViewModel is built from the
 * binding and the launching intent, and this activity acts as title bar, click listener and
 * refresh delegate, passing each event on to that view model. The favorites button needs a
 * logged-in user: if none is logged in, LoginHolder starts login with request code LIKE, and
 * FavorActivity is opened from the login callback or from onActivityResult. getCurrentPageCode
 * reports a fixed page code together with the intent's cat_id.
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
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.ActivityClassifyGoodsBinding;
import com.app.shanjiang.goods.viewmodel.FavorViewModel;
import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.main.FavorActivity;
import com.app.shanjiang.main.SwipeBackBaseActivity;
import com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.common.LoginHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ClassifyGoodsItemsActivity extends SwipeBackBaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, TitleBarListener,ViewOnClickListener {
    /**
     * Request code for the login started from the like button, checked again in onActivityResult.
     */
    public static final int LIKE = 104;
    private ActivityClassifyGoodsBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_classify_goods);
        binding.setViewModel(new ClassifyGoodsViewModel(binding,intent));
        // Runs the pending bindings at once, so the views hold the view model's values before the
        // listeners are attached.
        binding.executePendingBindings();
        initListener();
    }

    private void initListener() {
        binding.setTitleBar(this);
        binding.setListener(this);
        // Makes this activity the delegate for pull-to-refresh and load-more on the goods list.
        binding.goodslistRefreshLayout.setDelegate(this);

    }
    
    private static JoinPoint.StaticPart startActivityJoinPoint = null;

	private static void initJoinPoints() {
		Factory factory = new Factory("ClassifyGoodsItemsActivity.java", ClassifyGoodsItemsActivity.class);
		// Built once, when the class loads; startFavActivity pairs it with each intent it sends to
		// PageAspect.
		startActivityJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "startActivity", "com.app.shanjiang.mall.activity.ClassifyGoodsItemsActivity", "android.content.Intent", "intent", "", "void"), 90);
	}

	static {
		initJoinPoints();
	}

    @Override
    public void onClick(View view) {
        // The id is read before super.onClick runs, so the base class's handling always happens
        // first and the branches below use the original id.
        int id = view.getId();
        super.onClick(view);
        // Both chooseType and mask call setDropDownVisibiliy, so tapping the mask acts like
        // tapping the type chooser again.
        if(id == R.id.chooseType){
            binding.getViewModel().setDropDownVisibiliy();
        }else if(id == R.id.show_stock_tv) {
            binding.getViewModel().setShowStock();
        }else if(id == R.id.sort_choose_btn){
            binding.getViewModel().showDialog();
        }else if(id == R.id.mask){
            binding.getViewModel().setDropDownVisibiliy();
        }else if(id == R.id.like_btn){
            // Without a login, the favorites page opens only after login succeeds; with a login,
            // it opens right away.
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
            // Search gets the sex and from_type extras from this activity's own launching intent,
            // so those extras have to be set by whoever starts this screen.
            JumpPageData.FromType from_type = (JumpPageData.FromType) getIntent().getSerializableExtra("from_type");
            MallSearchActivity.start(this, getIntent().getStringExtra("sex"), from_type);
        }
    }

    private void startFavActivity() {
        Intent intent = new Intent(ClassifyGoodsItemsActivity.this, FavorActivity.class);
        intent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.FAVOR_GOODS);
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
        // The view model's boolean is returned to the refresh layout as its answer to whether
        // loading more may start.
        return binding.getViewModel().loadMoreData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Opens favorites only for a successful result on LIKE; every result is still passed to
        // the base class afterwards.
        if(resultCode == RESULT_OK && requestCode == LIKE){
            //login success
            startFavActivity();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public String getCurrentPageCode() {
        // Serializes the page code and cat_id into a JSON string, then clears the params; the
        // returned string is kept.
        RequestParams params = new RequestParams();
        params.put("page","02200000000");
        params.put("content_id",getIntent().getStringExtra("cat_id"));
        String fromJson = params.formJsonString();
        params.clear();
        return fromJson;
    }
}
