/*
 * Drives a horizontal list of scenes for one brand and style. loadData posts brand_id and
 * brand_style_id to the trendScene API. On a successful reply, showData flags the last scene,
 * preselects the first, appends the scenes to the bound items and reports the chosen scene id to
 * the listener. Clicking an unselected scene moves the single selection to it and reports its id,
 * so the listener hears once per change.
 */
package com.app.shanjiang.fashionshop.viewmodel;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.databinding.ActivityBrandGoodsBinding;
import com.app.shanjiang.fashionshop.model.BrandSceneModel;
import com.app.shanjiang.fashionshop.model.SceneModel;
import com.app.shanjiang.http.CommonObserver;
import com.app.shanjiang.http.CommonTransformer;
import com.app.shanjiang.http.api.ApiService;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

/**
 * @Description:品牌款式分类
 */

public class BrandSceneViewModel extends BaseRecyclerViewModel<SceneModel, ActivityBrandGoodsBinding> {
    private String mBrandId;
    private String mBrandStyleId;
    private Context mContext;
    private OnSceneSelectListener mOnSceneSelectListener;
    /**
     * The listener is kept for both the click path and the load path, and rows use
     * item_brand_snece in a horizontal layout.
     */
    public BrandSceneViewModel(String brandId, String brandStyleId, Context context, OnSceneSelectListener listener) {
        super(R.layout.item_brand_snece);
        mBrandId = brandId;
        mBrandStyleId = brandStyleId;
        mContext = context;
        mOnSceneSelectListener = listener;
        setLayoutManager(LayoutManagers.linear(LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void onItemClick(View view, int position, View view1, SceneModel sceneModel) {
        // Tapping the scene that is already selected does nothing, so the listener is not told the
        // same id twice.
        if (sceneModel.isSelect()) {
            return;
        }
        // Walks every item so that exactly one ends up selected. With three scenes and a click at
        // position 2, items 0 and 1 are cleared and item 2 is set.
        for (int i = 0; i < items.size(); i++) {
            if (position == i) {
                items.get(i).setSelect(true);
            } else {
                items.get(i).setSelect(false);
            }
        }
        if (mOnSceneSelectListener != null) {
            mOnSceneSelectListener.onSceneSelect(sceneModel.getSceneId());
        }
    }

    /**
     * The reply comes back through CommonTransformer's scheduler switch. Only a non-null reply
     * whose success() holds reaches showData; any other reply leaves the list as it was.
     */
    public void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("brand_id", mBrandId);
        map.put("brand_style_id", mBrandStyleId);
        RxHttpUtils
                .createApi(ApiService.class)
                .trendScene(map)
                .compose(CommonTransformer.<BrandSceneModel>switchSchedulers())
                .subscribe(new CommonObserver<BrandSceneModel>(mContext) {
            @Override
            protected void onSuccess(BrandSceneModel data) {
                showModel(data);
            }

            protected void showModel(BrandSceneModel brandSceneModel) {
                if (null == brandSceneModel) {
                    return;
                }
                if (brandSceneModel.success()) {
                    showData(brandSceneModel);
                }
            }
        });
    }

    /**
     * With four scenes, index 3 gets lastOne and index 0 is selected and reported before the list
     * is appended. A null or empty list reports an empty id, so the listener still gets one call.
     * Items are appended, not replaced, so a second load adds a second copy.
     */
    public void showData(BrandSceneModel brandSceneModel) {
        List<SceneModel> sceneModels = brandSceneModel.getSceneList();
        if (sceneModels != null && sceneModels.size() > 0) {
            sceneModels.get(sceneModels.size() - 1).setLastOne(true);
            sceneModels.get(0).setSelect(true);
            mOnSceneSelectListener.onSceneSelect(sceneModels.get(0).getSceneId());
        } else {
            mOnSceneSelectListener.onSceneSelect("");
        }
        if (sceneModels != null) {
            items.addAll(sceneModels);
        }
    }

    /**
     * Receives the selected scene id; an empty string means the reply held no scenes.
     */
    public interface OnSceneSelectListener {
        void onSceneSelect(String sceneId);
    }
}
