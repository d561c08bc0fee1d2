/*
 * Loads one category page and flattens the server response into a single list shown on a
 * four-column grid. The list holds, in order, a title row followed by rows of up to four
 * categories for each hot category group, then a brand title followed by one entry per brand. Each
 * entry's type picks its item layout. After the list is filled, the adapter receives the brand
 * index range and a listener that opens a category's goods list. onItemClick handles brand and
 * title entries. The request starts in the constructor, so the loading view runs from creation
 * until the response or an error arrives.
 */
package com.app.shanjiang.mall.viewmodel;

import android.text.TextUtils;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.util.SparseArray;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.FragmentMallClassifyBinding;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.main.SpecialGoodsActivity;
import com.app.shanjiang.mall.activity.ClassifyGoodsItemsActivity;
import com.app.shanjiang.mall.activity.MallSaleTopActivity;
import com.app.shanjiang.mall.adapter.ClassifyAdapter;
import com.app.shanjiang.mall.model.MallBrandItemBean;
import com.app.shanjiang.mall.model.MallCatTypeBean;
import com.app.shanjiang.mall.model.MallClassifyBean;
import com.app.shanjiang.mall.model.MallClassifyTransBean;
import com.app.shanjiang.mall.model.MallHotBrandListBean;
import com.app.shanjiang.mall.model.MallHotCatTypeListBean;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.ui.ThreadUtil;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class MallClassifyListViewModel extends BaseRecyclerViewModel<MallClassifyTransBean, FragmentMallClassifyBinding> {

    private FragmentMallClassifyBinding binding;
    private Context mContext;
    private MallCatTypeBean catTypeBean;
    protected JumpPageData.FromType mFromType;
    private String sex;
    /**
     * Holds the index of the brand title and the index of the last brand entry. Both stay 0 when
     * the response has no brand block.
     */
    private int[] startEnd = new int[2];

    public MallClassifyListViewModel(Intent intent, FragmentMallClassifyBinding binding, MallCatTypeBean catTypeBean,
                                     JumpPageData.FromType mFromType) {
        super(R.layout.item_cat_type);
        sex = intent.getStringExtra("sex");
        // Four columns per row. This matches the four-item category rows built in
        // createCatTypeItems.
        super.setLayoutManager(LayoutManagers.grid(4, GridLayoutManager.VERTICAL, false));
        this.binding = binding;
        this.catTypeBean = catTypeBean;
        this.mFromType = mFromType;
        mContext = binding.getRoot().getContext();
        loadMallClassifyDatas(catTypeBean);
    }

    private void loadMallClassifyDatas(MallCatTypeBean catTypeBean) {
        beginLoading();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(sex)) {
            map.put("sex", sex);
        }
        // The page is keyed by the category passed in. The same bean is reused later when a title
        // row is clicked.
        map.put("catId", catTypeBean.getCatId() + "");
        // from_trend is sent only for the TREND origin. The same origin is forwarded to every
        // screen this page opens.
        if (mFromType == JumpPageData.FromType.TREND) {
            map.put("from_trend", "1");
        }
        RxHttpUtils.createApi(ApiService.class)
                .mallClassify(map)
                .compose(CommonTransformer.switchSchedulers()).subscribe(new CommonObserver(mContext) {
            @Override
            protected void onSuccess(Object o) {
                showClassifyData((MallClassifyBean) o);
            }

            protected void showClassifyData(MallClassifyBean bean) {
                // Loading ends before the success check, so the indicator also stops when the
                // response is null or unsuccessful.
                endLoading();
                if (bean != null && bean.success()) {
                    List<MallClassifyTransBean> datas = transformationData(bean);
                    // Maps each index of the new list to the layout for its type. Entries of any
                    // other type get no special layout.
                    for (int i = 0, len = datas.size(); i < len; i++) {
                        MallClassifyTransBean obj = datas.get(i);
                        if (obj.getType() == MallClassifyType.TITLE.getId()) {
                            setSpecialView(i, R.layout.item_type_title);
                        } else if (obj.getType() == MallClassifyType.CAT_TYPE.getId()) {
                            setSpecialView(i, R.layout.item_cat_type);
                        } else if (obj.getType() == MallClassifyType.BRAND.getId()) {
                            setSpecialView(i, R.layout.item_hot_brand);
                        }
                    }
                    items.addAll(datas);
                    // Runs after the items are added and reads the adapter from the RecyclerView,
                    // which is cast to ClassifyAdapter.
                    ThreadUtil.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            ClassifyAdapter adapter
                                    = (ClassifyAdapter) binding.classifyRecyler.getAdapter();
                            adapter.startTime(startEnd);
                            // Category rows are excluded in onItemClick, so a click on a single
                            // category inside a row is handled here instead. It opens the goods
                            // list with the category's id and name.
                            adapter.setCatTypeOnClickListener(new ClassifyAdapter.CatTypeOnClickListener() {
                                @Override
                                public void onClick(View view, MallCatTypeBean item) {
                                    if (item != null) {
                                        Intent intent = new Intent(mContext, ClassifyGoodsItemsActivity.class);
                                        if (!Util.isEmpty(sex)) {
                                            intent.putExtra("sex", sex);
                                        }
                                        intent.putExtra("cat_id", String.valueOf(item.getCatId()));
                                        intent.putExtra("title", item.getCatName());
                                        intent.putExtra("from_type", mFromType);
                                        mContext.startActivity(intent);
                                    }
                                }
                            });
                        }
                    });
                }
            }

            @Override
            protected void onError(String errorMsg) {
                // A failed request only stops the loading view. The list is left unchanged.
                endLoading();
            }
        });
    }

    private void endLoading() {
        binding.loading.loadingCompleted();
    }

    private void beginLoading() {
        binding.loading.beginLoading();
    }

    private List<MallClassifyTransBean> transformationData(MallClassifyBean bean) {
        // Groups are appended in server order. An empty or null group list yields only the brand
        // block, or an empty list if there are no brands either.
        List<MallClassifyTransBean> contents = new ArrayList<>(0);
        List<MallHotCatTypeListBean> hotCatTypes = bean.getHotCatTypes();
        if (hotCatTypes != null && !hotCatTypes.isEmpty()) {
            for (MallHotCatTypeListBean mItem : hotCatTypes) {
                MallClassifyTransBean transBean = new MallClassifyTransBean();
                transBean.setTitle(mItem.getTitle());
                transBean.setIcon(mItem.getIcon());
                transBean.setTop(mItem.isTop());
                transBean.setType(MallClassifyType.TITLE.getId());
                contents.add(transBean);
                createCatTypeItems(contents, mItem);

            }
        }
        MallHotBrandListBean brands = bean.getHotBrands();
        if (brands != null) {
            MallClassifyTransBean transBean = new MallClassifyTransBean();
            transBean.setTitle(brands.getTitle());
            transBean.setIcon(brands.getIcon());
            transBean.setType(MallClassifyType.TITLE.getId());
            contents.add(transBean);
            // This is the index of the brand title just added. If five entries precede it,
            // startEnd[0] is 5.
            startEnd[0] = contents.size()-1;
            createBrandItems(contents, brands);
            // This is the index of the last brand. With three brands after a title at index 5, it
            // is 8. With no brands it equals the title's index.
            startEnd[1] = contents.size()-1;
        }

        return contents;
    }

    private void createBrandItems(List<MallClassifyTransBean> contents, MallHotBrandListBean brands) {
        // Each brand becomes one BRAND entry carrying its id, name, image, max, like count, sale
        // time and cut price.
        for (MallBrandItemBean brand : brands.getItems()) {
            MallClassifyTransBean brandBean = new MallClassifyTransBean();
            brandBean.setBrandId(brand.getBrandId());
            brandBean.setBrandName(brand.getBrandName());
            brandBean.setImgUrl(brand.getImgUrl());
            brandBean.setMax(brand.getMax());
            brandBean.setLikeNum(brand.getLikeNum());
            brandBean.setSaleTime(brand.getSaleTime());
            brandBean.setCutPrice(brand.getCutPrice());
            brandBean.setType(MallClassifyType.BRAND.getId());
            contents.add(brandBean);
        }
    }

    // Groups the category items into rows of four
    private void createCatTypeItems(List<MallClassifyTransBean> contents, MallHotCatTypeListBean hot) {
        // Captured once before any row is added, so every row of this group records the same
        // index: the list index where the group's first row lands.
        int position = contents.size();
        List<MallCatTypeBean> catTypeBeans = hot.getItems();
        SparseArray<List<MallCatTypeBean>> towItems = new SparseArray<>();
        // index counts rows. A missing list in towItems at the current index starts a new row and
        // appends one CAT_TYPE entry that shares that list. Later items then fill the row in
        // place.
        for (int i = 0, len = catTypeBeans.size(), index = 0; i < len; i++) {
            List<MallCatTypeBean> items = towItems.get(index);
            if (items == null) {
                items = new ArrayList<>();
                towItems.put(index, items);
                MallClassifyTransBean transBean = new MallClassifyTransBean();
                transBean.setPosition(position);
                transBean.setType(MallClassifyType.CAT_TYPE.getId());
                transBean.setItems(items);
                contents.add(transBean);
            }
            items.add(catTypeBeans.get(i));
            // A full row moves index on, so the next item starts a new row. Nine categories give
            // three rows of 4, 4 and 1.
            if (items.size() == 4) {
                ++index;
            }
        }
    }

    @Override
    public void onItemClick(View view, int position, View itemView, MallClassifyTransBean item) {
        // Category rows are skipped here because their clicks come through the adapter listener.
        if (item != null && item.getType() != MallClassifyType.CAT_TYPE.getId()) {
            if (item.getType() == MallClassifyType.BRAND.getId()) {
                Intent intent = new Intent(mContext, SpecialGoodsActivity.class);
                intent.putExtra("fromType", "");
                intent.putExtra("SpecialGoodsActivity_isBrand", true);
                intent.putExtra("SpecialGoodsActivity_gsId", item.getBrandId());
                intent.putExtra("SpecialGoodsActivity_title", item.getBrandName());
                intent.putExtra("from_type", mFromType);
                // SINGLE_TOP reuses the brand screen when it is already on top instead of stacking
                // another one.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mContext.startActivity(intent);
            } else if (item.getType() == MallClassifyType.TITLE.getId()) {
                // A title row opens the sales-top screen for the whole page's category, not for
                // the clicked group.
                Intent intent = new Intent(mContext, MallSaleTopActivity.class);
                intent.putExtra("sex", sex);
                intent.putExtra("cat_id", String.valueOf(catTypeBean.getCatId()));
                intent.putExtra("from_type", mFromType);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * The ids are the values stored in MallClassifyTransBean.type and compared in the layout
     * selection and in click handling.
     */
    public enum MallClassifyType {
        TITLE(1), BRAND(2), CAT_TYPE(3);
        private int type;

        MallClassifyType(int type) {
            this.type = type;
        }

        public int getId() {
            return type;
        }
    }
}
