/*
 * Builds the category tab screen. The constructor shows a search icon in the title bar and
 * requests the category list. When a successful response arrives, it creates one
 * MallClassifyFragment and one tab title per category in the same order. These feed a TabAdapter
 * on the ViewPager, and the tab layout is then linked to that pager. Tabs therefore appear only
 * after the response. The FragmentManager passed in is kept only by the callback until then.
 */
package com.app.shanjiang.mall.viewmodel;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.TabAdapter;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.ActivityMallClassifyBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.mall.fragment.MallClassifyFragment;
import com.app.shanjiang.mall.model.MallCatTypeBean;
import com.app.shanjiang.mall.model.MallCatTypeListBean;
import com.app.shanjiang.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallClassifyViewModel extends BaseViewModel {

    private ActivityMallClassifyBinding binding;
    private Context mContext;
    private JumpPageData.FromType mFromType;
    /**
     * The request starts here, so the binding, origin and context must be set before it.
     */
    public MallClassifyViewModel(ActivityMallClassifyBinding binding, FragmentManager manager, JumpPageData.FromType mFromType) {
        super(binding);
        this.binding = binding;
        this.mFromType = mFromType;
        mContext = binding.getRoot().getContext();
        initPageView(binding);
        loadMallClassifyData(manager);
    }

    private void initPageView(ActivityMallClassifyBinding binding){
        // Makes the action button visible with the search image. Its click handling is not set in
        // this class.
        binding.titleLayout.btnAction.setVisibility(View.VISIBLE);
        binding.titleLayout.btnAction.setImageResource(R.drawable.shop_search);
    }

    private void loadMallClassifyData(final FragmentManager manager){
        Map<String,String> map = new HashMap<>();
        // from_trend is sent only for the TREND origin. Otherwise the request body is empty.
        if(mFromType == JumpPageData.FromType.TREND){
            map.put("from_trend","1");
        }
        RxHttpUtils.createApi(ApiService.class).mallCatType(map).compose(CommonTransformer.switchSchedulers()).subscribe(new CommonObserver(mContext) {
            @Override
            protected void onSuccess(Object o) {
                MallCatTypeListBean bean = (MallCatTypeListBean) o;
                showCatTypes(bean);
            }

            protected void showCatTypes(MallCatTypeListBean bean){
                // A null or unsuccessful response leaves the pager without an adapter.
                if(bean != null && bean.success()){
                    initTabAdapter(bean,manager);
                }

            }
        });
    }

    private void initTabAdapter(MallCatTypeListBean bean, FragmentManager manager){

        List<MallCatTypeBean> catTypeBeans = bean.getCatTypes();
        List<Fragment> fragmentList = new ArrayList<>();

        // Titles and fragments are filled in the same loop, so tab i always names fragment i.
        List<String> titleList = new ArrayList<>(catTypeBeans.size());
        for(MallCatTypeBean obj:catTypeBeans){
            titleList.add(obj.getCatName());
            // Each fragment receives its category bean and the origin, which it uses to load its
            // own page.
            MallClassifyFragment fragment = MallClassifyFragment.newInstance(obj,mFromType);
            fragmentList.add(fragment);
        }
        TabAdapter tabAdapter = new TabAdapter(manager,fragmentList,titleList);
        binding.viewPager.setAdapter(tabAdapter);
        // This must follow setAdapter so that the tab layout reads the pages and titles from the
        // new adapter.
        binding.classifyTabLayout.setViewPager(binding.viewPager);

    }
}
