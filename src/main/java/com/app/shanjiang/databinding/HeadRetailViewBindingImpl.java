/*
 * Binds a retail shop header layout to a RetailShopInfoBean: the avatar URL goes to an image
 * loader, and the reward, description and name strings go to three text views. setInfo stores the
 * bean and sets dirty bit 0x1. invalidateAll sets bit 0x2. Both then ask for a rebind.
 * executeBindings takes and clears mDirtyFlags under the object lock, and if either bit was set it
 * reads info.data and pushes its four values to the views.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class HeadRetailViewBindingImpl extends HeadRetailViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no expression get fixed slots 5 to 8 in the array built by
        // mapBindings. Slot 0 is the root and slots 1 to 4 are the views that have expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_shop_name, 5);
        sViewsWithIds.put(R.id.btn_write_shop_name, 6);
        sViewsWithIds.put(R.id.ll_shop_desp, 7);
        sViewsWithIds.put(R.id.btn_write_shop_des, 8);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView4;

    public HeadRetailViewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8: the root, the four expression views and the four
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HeadRetailViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks its view by slot: for example, bindings[8] is the view registered under
        // btn_write_shop_des and bindings[0] is the root RelativeLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only views in slots 0 to 4 have their tags reset here, including mboundView4, which has
        // no public field. The id-only views in slots 5 to 8 keep their tags.
        this.ivShopHead.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.top.setTag(null);
        this.tvShopDesp.setTag(null);
        this.tvShopName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than ORing into them, so a pending 0x1
                // bit is dropped. Bit 0x2 alone still passes the 0x3 mask, so every view is
                // rebound anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted, and it is routed to setInfo. Any other id returns false
        // and changes nothing.
        if (24 == variableId) {
            setInfo((com.app.shanjiang.retail.model.RetailShopInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.app.shanjiang.retail.model.RetailShopInfoBean Info) {
        this.mInfo = Info;
        synchronized(this) {
            // The bit is set under the lock so a concurrent executeBindings either sees it or runs
            // after it. The views change only on the rebind requested below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a setInfo during the pass sets a fresh
            // bit and schedules another pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoDataAvatar = null;
        java.lang.String infoDataShopDescription = null;
        java.lang.String infoDataReward = null;
        java.lang.String infoDataShopName = null;
        com.app.shanjiang.retail.model.RetailShopInfoBean info = mInfo;
        com.app.shanjiang.retail.model.RetailShopInfoBean.DataBean infoData = null;

        // The mask 0x3 covers both bits. For example, flags of 0x2 right after construction, with
        // no info set, still enter this block.
        if ((dirtyFlags & 0x3L) != 0) {



                    // A null info, or a null data object, leaves all four strings null, and the
                    // views then receive null.
                    if (info != null) {
                        // read info.data
                        infoData = info.getData();
                    }


                    if (infoData != null) {
                        // read info.data.reward
                        infoDataReward = infoData.getReward();
                        // read info.data.shopName
                        infoDataShopName = infoData.getShopName();
                        // read info.data.avatar
                        infoDataAvatar = infoData.getAvatar();
                        // read info.data.shopDescription
                        infoDataShopDescription = infoData.getShopDescription();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.ivShopHead, infoDataAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, infoDataReward);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopDesp, infoDataShopDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, infoDataShopName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
      flag mapping end*/
}
