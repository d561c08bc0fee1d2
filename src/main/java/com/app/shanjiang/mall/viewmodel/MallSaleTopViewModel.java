/*
 * Drives the category screen bound to ActivityMallSaleTopBinding. The constructor reads the sex,
 * cat_id and from_type extras from the launching Intent, then requests the category list through
 * ApiService.saleTopCatType. A successful, non-empty reply fills two views from the same list: a
 * single-choice dropdown grid and a ViewPager with one MallSaleTopFragment per category, so a
 * dropdown index and a page index name the same category. Picking in the dropdown moves the pager
 * and toggles the dropdown panel. Showing and hiding that panel share the mask view and the
 * dropdownMaskOut animation, and hiding completes only when that animation ends and reset() runs.
 */
package com.app.shanjiang.mall.viewmodel;

import android.text.TextUtils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.TabAdapter;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.ActivityMallSaleTopBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.mall.adapter.HotCatAdapter;
import com.app.shanjiang.mall.fragment.MallSaleTopFragment;
import com.app.shanjiang.mall.model.MallCatTypeBean;
import com.app.shanjiang.mall.model.MallCatTypeListBean;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.viewmodel.BaseViewModel;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;

public class MallSaleTopViewModel extends BaseViewModel<ActivityMallSaleTopBinding> {
    private ActivityMallSaleTopBinding binding;
    private String sex;
    private String catId;
    private Context mContext;
    /**
     * Null when the Intent carries no from_type extra; loadCatType then sends no from_trend flag.
     */
    private JumpPageData.FromType mFromType;

    private FragmentManager fragmentManager;
    private Animation dropdownMaskOut;
    /**
     * Index of the checked dropdown item. It starts at 0, so the first category is checked when
     * the grid is first filled, and it keeps its value if the list is loaded again.
     */
    private int selectedPosition = 0;
    private int totals;
    public MallSaleTopViewModel(ActivityMallSaleTopBinding binding, Intent intent, FragmentManager fragmentManager) {
        super(binding);
        this.binding = binding;
        this.mContext = binding.getRoot().getContext();
        this.fragmentManager = fragmentManager;

        sex = intent.getStringExtra("sex");
        catId = intent.getStringExtra("cat_id");
        mFromType = (JumpPageData.FromType) intent.getSerializableExtra("from_type");

        // The mask fades out through this animation, and its end listener calls reset(), so hide()
        // leaves the mask visible until the fade completes.
        dropdownMaskOut = AnimationUtils.loadAnimation(mContext, R.anim.dropdown_mask_out);
        dropdownMaskOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationRepeat(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                reset();
            }
        });

        initPageView(binding);
        // The request is asynchronous; the pager and dropdown stay empty until onSuccess delivers
        // a usable list.
        loadCatType();
    }

    private void initPageView(ActivityMallSaleTopBinding binding) {
        binding.titleLayout.btnAction.setVisibility(View.VISIBLE);
        binding.titleLayout.btnAction.setImageResource(R.drawable.shop_search);
    }

    private void loadCatType() {
        Map<String, String> map = new HashMap<>();
        // sex is sent only when non-empty, while cat_id is always put, as null when the extra was
        // missing, since HashMap accepts null values.
        if (!TextUtils.isEmpty(sex)) {
            map.put("sex", sex);
        }
        map.put("cat_id", catId);
        // from_trend=1 marks requests opened from a TREND jump; any other from type, or none,
        // omits the key.
        if (mFromType == JumpPageData.FromType.TREND) {
            map.put("from_trend", "1");
        }

        RxHttpUtils.createApi(ApiService.class).saleTopCatType(map)
                .compose(CommonTransformer.<MallCatTypeListBean>switchSchedulers())
                .subscribe(new CommonObserver<MallCatTypeListBean>(mContext) {

                    @Override
                    protected void onSuccess(MallCatTypeListBean data) {
                        handleCatTypes(data);
                    }
                    protected void handleCatTypes(MallCatTypeListBean catTypeListBean) {
                        // A null body, a reply whose success() is false, or an empty category list
                        // leaves the screen as it was, with no tabs and no dropdown.
                        if (catTypeListBean == null || !catTypeListBean.success()) {
                            return;
                        }
                        List<MallCatTypeBean> list = catTypeListBean.getCatTypes();
                        if (list == null || list.isEmpty()) {
                            return;
                        }

                        // The dropdown is built from the same list, in the same order, as the
                        // fragments below, which is what lets onCatTypeItemClick pass its grid
                        // position straight to setCurrentItem.
                        initDropdownTab(list);

                        final List<Fragment> fragments = new ArrayList<>();
                        final List<String> titles = new ArrayList<>(list.size());
                        for (MallCatTypeBean type: list) {
                            titles.add(type.getCatName());
                            fragments.add(new MallSaleTopFragment(type));
                        }

                        final TabAdapter adapter = new TabAdapter(fragmentManager, fragments, titles);
                        binding.viewPager.setAdapter(adapter);
                        binding.catTabLayout.setViewPager(binding.viewPager);
                    }
                    @Override
                    public void onFailureClick() {
                        super.onFailureClick();
                        // Retry: the super call runs first, then the whole request, parameters
                        // included, is rebuilt and sent again with a new observer.
                        loadCatType();
                    }
                });
    }
    private void initDropdownTab(List<MallCatTypeBean> datas) {
        binding.cartFlowlayout.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        binding.cartFlowlayout.setAdapter(new HotCatAdapter(mContext, datas) {
            @Override
            public GridView getGridView() {
                return binding.cartFlowlayout;
            }
        });
        // Restores the recorded selection, 0 on first load, so the checked grid item matches
        // selectedPosition.
        binding.cartFlowlayout.setItemChecked(selectedPosition, true);
    }

    /**
     * Records the position and redraws the grid so the check marks follow it. It toggles the panel
     * only for a checked click, then pages to the same index; e.g. position 2 opens page 2, the
     * third category.
     */
    public void onCatTypeItemClick(HotCatAdapter adapter, int position, boolean isChecked) {
        selectedPosition = position;
        adapter.notifyDataSetChanged();

        if (isChecked) {
            setCartPupwindowVisibiliy();
        }

        binding.viewPager.setCurrentItem(position);
    }
    private MallCatTypeBean getSelectedCartEntity(Set<Integer> selectPos, TagFlowLayout tagflowlayout) {
        MallCatTypeBean target = null;
        if (selectPos != null && !selectPos.isEmpty()) {
            TagAdapter adapter = tagflowlayout.getAdapter();
            for (int pos : selectPos) {
                target = (MallCatTypeBean) adapter.getItem(pos); break;
            }
        }
        return target;
    }

    /**
     * Toggles by the panel's current visibility: VISIBLE leads to hide(), and GONE or INVISIBLE
     * lead to show().
     */
    public void setCartPupwindowVisibiliy() {
        if (binding.pupCartLayout.getVisibility() == View.VISIBLE) {
            hide();
        } else {
            show();
        }
    }

    /**
     * Runs at the end of dropdownMaskOut, setting both views back to GONE and dropping the
     * finished animation.
     */
    void reset() {
        binding.pupCartLayout.setVisibility(View.GONE);
        binding.mask.setVisibility(View.GONE);
        binding.mask.clearAnimation();
    }

    public void show() {
        // Clearing first and then setting VISIBLE means a fade-out still running from hide()
        // cannot end later and run reset() over the panel just shown.
        binding.mask.clearAnimation();
        binding.mask.setVisibility(View.VISIBLE);

        binding.pupCartLayout.setVisibility(View.VISIBLE);
    }

    public void hide() {
        binding.mask.clearAnimation();
        // The panel disappears at once, but the mask stays until the animation ends and reset()
        // sets it GONE.
        binding.mask.startAnimation(dropdownMaskOut);

        binding.pupCartLayout.setVisibility(View.GONE);
    }




    private class CatTypeHandler extends FastJsonHttpResponseHandler {

        public CatTypeHandler(Context context, Class<MallCatTypeListBean> cls) {
            super(context, cls);
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, Object jb) {
            handleCatTypes(statusCode, headers, (MallCatTypeListBean) jb);
        }
        public void handleCatTypes(int statusCode, Header[] headers, MallCatTypeListBean catTypeListBean) {
            if (catTypeListBean == null || !catTypeListBean.success()) {
                return;
            }

            List<MallCatTypeBean> list = catTypeListBean.getCatTypes();
            if (list == null || list.isEmpty()) {
                return;
            }

            initDropdownTab(list);

            final List<Fragment> fragments = new ArrayList<>();
            final List<String> titles = new ArrayList<>(list.size());
            for (MallCatTypeBean type: list) {
                titles.add(type.getCatName());
                fragments.add(new MallSaleTopFragment(type));
            }

            final TabAdapter adapter = new TabAdapter(fragmentManager, fragments, titles);
            binding.viewPager.setAdapter(adapter);
            binding.catTabLayout.setViewPager(binding.viewPager);
        }

        @Override
        public void onFailureClick() {
            loadCatType();
        }
    }
}
