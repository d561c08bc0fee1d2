/*
 * Shows a refreshable product list with banners and template entries, whose adapter and data
 * loading come from CompeProductsViewModel through the data binding. Pull-to-refresh asks the view
 * model to reload, and load-more is declined. A goods click opens goods detail, a template click
 * jumps through CommJumpPage, and the like button opens goods favorites, sending signed-out users
 * to login first. Each activity start first hands a prebuilt AspectJ join point to PageAspect. The
 * statistics page code is read from the view model's analysis parameters, which are cleared after
 * each read.
 */
package com.app.shanjiang.fashionshop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.galnovel.statistics.activity.AnalysisActivity;
import com.galnovel.statistics.aop.aspect.PageAspect;
import com.app.shanjiang.R;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.FragmentCompeProductsBinding;
import com.app.shanjiang.fashionshop.adapter.CompeProductsAdapter;
import com.app.shanjiang.fashionshop.viewmodel.CompeProductsViewModel;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.goods.viewmodel.FavorViewModel;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.main.BindingBaseFragment;
import com.app.shanjiang.main.FavorActivity;
import com.app.shanjiang.mall.adapter.MallRecycleAdapter;
import com.app.shanjiang.mall.fragment.MallTemplateFragment;
import com.app.shanjiang.mall.model.MallTemplateBean;
import com.app.shanjiang.mall.model.MallTemplateItemBean;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.user.common.LoginHolder;
import com.app.shanjiang.viewmodel.BaseViewModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CompeProductsFragment extends BindingBaseFragment<FragmentCompeProductsBinding>
        implements BGARefreshLayout.BGARefreshLayoutDelegate, OnViewItemClickListener<MallTemplateBean.MallGoodsItemBean.MallGoodsBean>
        , MallRecycleAdapter.OnTemplateViewItemClickListener {

    /**
     * Request code for the login screen started from the like button; onActivityResult matches it
     * to open favorites after a successful login.
     */
    public static final int LIKE = 105;

    @Override
    public BaseViewModel getViewModel() {
        // Casts the host to AnalysisActivity, so this fragment must be attached to an activity of
        // that type.
        return new CompeProductsViewModel((AnalysisActivity) getActivity(), getBinding());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Makes this fragment the refresh delegate so pull gestures reach
        // onBGARefreshLayoutBeginRefreshing. The casts below need the list's adapter to already be
        // a CompeProductsAdapter, and they register this fragment for both template and goods
        // clicks. INVISIBLE hides the like button but keeps its layout space.
        getBinding().swipeRefreshLayout.setDelegate(this);
        getBinding().floatingActionIc.likeBtn.setVisibility(View.INVISIBLE);

        ((CompeProductsAdapter) getBinding().compeProductsRv.getAdapter()).setOnTemplateItemClickListener(this);
        ((CompeProductsAdapter) getBinding().compeProductsRv.getAdapter()).setOnGoodsItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.like_btn:
                // Signed-out users go to login first, and the return stops favorites from opening
                // now. Favorites then open from the login callback or from onActivityResult with
                // LIKE.
                if (!Util.getLoginStatus(getContext())) {
                    LoginHolder.newInstance(this, new LoginHolder.LoginCallBackListener() {
                        @Override
                        public void onLoginSuccess() {
                            startFavActivity();
                        }
                    }).startLoginActivity(CompeProductsFragment.LIKE);
                    return;
                }
                startFavActivity();
                break;
            case R.id.list_top_btn:
                getBinding().compeProductsRv.scrollToPosition(0);
                return;
            default:
                return;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_compe_products;
    }

    /**
     * Banner auto-play runs only while the fragment is started and is stopped again in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((CompeProductsAdapter) getBinding().compeProductsRv.getAdapter()).bannerStartAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        ((CompeProductsAdapter) getBinding().compeProductsRv.getAdapter()).bannerStopAutoPlay();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so the list is reloaded only as a whole by
        // pull-to-refresh.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getBinding().getViewModel().loadData(true);
    }

    @Override
    public void onTemplateItemClick(View view, MallTemplateItemBean templateItemBean) {
        // Null items are ignored. Otherwise the page data is built with the TREND source type and
        // handed to CommJumpPage with no extra data.
        if (templateItemBean != null) {
            CommJumpPage.JumpTo(getContext(),
                    MallTemplateFragment.pageData(templateItemBean, JumpPageData.FromType.TREND, null)
                    , null);
        }
    }

    @Override
    public boolean isPageAspect() {
        return false;
    }

    //跳商品详情
    private static JoinPoint.StaticPart startGoodsDetailJoinPoint = null;
    private static JoinPoint.StaticPart startFavorJoinPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * Runs once from the static initializer, so both static parts exist before any click uses
     * them. The first describes a startActivity(Intent) call on this fragment, the second one on
     * FragmentActivity.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("CompeProductsFragment.java", CompeProductsFragment.class);
        startGoodsDetailJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1",
                "startActivity", "com.app.shanjiang.fashionshop.fragment.CompeProductsFragment",
                "android.content.Intent", "intent", "", "void"), 125);
        startFavorJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1",
                "startActivity", "android.support.v4.app.FragmentActivity",
                "android.content.Intent", "intent", "", "void"), 142);
    }

    public void onItemViewClick(View view, MallTemplateBean.MallGoodsItemBean.MallGoodsBean o) {
        if (null != o) {
            Intent intent = new Intent(getContext(), GoodsDetailActivity.class);//跳商品详情
            // Extras tag the source page and pass the goods id as a string, so a goods id of 42
            // becomes "42". SINGLE_TOP reuses a goods detail screen already on top instead of
            // stacking another.
            intent.putExtra("fromPage", "潮堂");

            intent.putExtra("GoodsDetailActivity_gsId", String.valueOf(o.getGoodsId()));
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // The join point uses this fragment as both caller and target, plus the intent, and
            // PageAspect is notified before the activity starts.
            JoinPoint joinPoint1 = Factory.makeJP(startGoodsDetailJoinPoint, this, this, intent);
            PageAspect pageAspect1 = PageAspect.aspectOf();
            pageAspect1.onContextStartFragmentJoinPoint(joinPoint1);
            startActivity(intent);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        FragmentActivity activity;
        activity = getActivity();
        // Favorites open only for an OK result carrying the LIKE request code; every result is
        // still passed on to the superclass.
        if (resultCode == activity.RESULT_OK && requestCode == LIKE) {
            startFavActivity();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void startFavActivity() {
        // Opens favorites on the goods type. The start goes through the host activity, so the join
        // point names it as target, and both aspect methods receive the join point before the
        // start.
        Intent intent = new Intent(getActivity(), FavorActivity.class);
        intent.putExtra("favor_type", FavorViewModel.FavorTypeEnume.FAVOR_GOODS);

        FragmentActivity fragmentActivity = getActivity();
        JoinPoint joinPoint = Factory.makeJP(startFavorJoinPoint, this, fragmentActivity, intent);

        PageAspect pageAspect = PageAspect.aspectOf();
        pageAspect.onStartActivityJoinPoint(joinPoint);
        PageAspect.aspectOf().onContextStartActivityJoinPoint(joinPoint);

        fragmentActivity.startActivity(intent);
    }

    @Override
    public String getCurrentPageCode() {
        // Adds the default page code only when nothing has been put yet, serializes to JSON, then
        // clears, so each call consumes what was set; a second call with nothing new reports just
        // the default page.
        if (getBinding().getViewModel().getAnalysisParams().empty()) {
            getBinding().getViewModel().getAnalysisParams().put("page", "06400000000");
        }
        String result = getBinding().getViewModel().getAnalysisParams().formJsonString();
        getBinding().getViewModel().getAnalysisParams().clear();
        return result;
    }
}
