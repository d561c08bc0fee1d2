/*
 * Backs the horizontal brand strip inside a type-6 mall template row. setData replaces the items
 * with the given template beans and keeps the row's binding and context. Tapping a bean turns it
 * into JumpPageData through MallTemplateFragment.pageData, using the source type and sex given at
 * construction, and CommJumpPage then navigates. A static binding adapter sizes each image with
 * TemplatesView's type-6 width and height.
 */
package com.app.shanjiang.fashionshop.viewmodel;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.databinding.HomeTypeItem6Binding;
import com.app.shanjiang.mall.fragment.MallTemplateFragment;
import com.app.shanjiang.mall.model.MallTemplateItemBean;
import com.app.shanjiang.tool.CommJumpPage;
import com.app.shanjiang.ui.UserDialogFragment;
import com.app.shanjiang.view.TemplatesView;
import com.app.shanjiang.viewmodel.BaseRecyclerViewModel;

import java.util.List;

import me.tatarka.bindingcollectionadapter.LayoutManagers;

public class BrandTemplatesViewModel extends BaseRecyclerViewModel<MallTemplateItemBean,HomeTypeItem6Binding> {
    private Context mContext;
    private HomeTypeItem6Binding mBrandTempBinding;
    private UserDialogFragment.Sex sex;
    private JumpPageData.FromType mFromType;
    private String mEventCode;

    /**
     * sex can be null; CompeProductsViewModel passes FromType.TREND and null.
     */
    public BrandTemplatesViewModel(JumpPageData.FromType fromType, UserDialogFragment.Sex sex){
        super(R.layout.item_templates_brand);
        this.mFromType = fromType;
        this.sex = sex;
        setLayoutManager(LayoutManagers.linear(LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Items are cleared first, so rebinding a recycled row replaces its content. The last bean is
     * flagged lastOne, and null data leaves the strip empty.
     */
    public void setData(HomeTypeItem6Binding binding, List<MallTemplateItemBean> data, String event_code) {
        mEventCode = event_code;
        items.clear();
        mContext = binding.getRoot().getContext();
        mBrandTempBinding = binding;
        if (data != null && data.size() > 0) {
            data.get(data.size() - 1).setLastOne(true);
        }
        if (data != null) {
            items.addAll(data);
        }
    }

    @Override
    public void onItemClick(View view, int position, View view1, MallTemplateItemBean mallTemplateItemBean) {
        // Null beans are ignored. mContext is the one captured by the latest setData.
        if (mallTemplateItemBean != null) {
            JumpPageData jumpPageData = MallTemplateFragment.pageData(mallTemplateItemBean,mFromType,sex);
            CommJumpPage.JumpTo(mContext, jumpPageData, null);
        }
    }

    /**
     * Bound through the brand_image_params layout attribute. The cast needs the view's layout
     * params to be LinearLayout.LayoutParams; any other kind throws ClassCastException.
     */
    @BindingAdapter("brand_image_params")
    public static void setBrandImageParams(View view, MallTemplateItemBean mallTemplateItemBean) {
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams)view.getLayoutParams();
        linearLayoutParams.width = TemplatesView.getIvWidth(6, null, mallTemplateItemBean);
        linearLayoutParams.height = TemplatesView.getIvHeight(6, null, mallTemplateItemBean);
        view.setLayoutParams(linearLayoutParams);
    }


}
