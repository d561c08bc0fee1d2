/*
 * Binds the retail share screen's layout to a shop bean and a share view model. The constructor
 * takes the views found by `mapBindings`, creates six click listeners that route back here with
 * source ids 1 to 6, and marks everything dirty. The setters record a dirty bit and request a
 * rebind. `executeBindings` then copies and clears the flags under the lock, pushes the bean's
 * avatar, name and description into the views, and attaches the listeners only on a full
 * invalidation. A click reaches `_internalCallbackOnClick`, which calls the matching view model
 * action, or nothing if no view model is set.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class ActivityRetailShareBindingImpl extends ActivityRetailShareBinding implements com.app.shanjiang.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so `mapBindings` receives null for includes.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to their slots in the bindings array,
        // slots 10 to 14; slots 0 to 9 are the views tagged for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading, 10);
        sViewsWithIds.put(R.id.viewpager, 11);
        sViewsWithIds.put(R.id.cv_shop, 12);
        sViewsWithIds.put(R.id.iv_code, 13);
        sViewsWithIds.put(R.id.tv_key_1, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * A field's suffix is not the source id it carries; for example `mCallback16` sends id 5,
     * which `_internalCallbackOnClick` maps to `qq()`.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    public ActivityRetailShareBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, covering slots 0 to 14 across tagged and id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRetailShareBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the parent constructor's parameter order, or views
        // land in the wrong fields or the casts fail.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.support.v7.widget.CardView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (com.app.shanjiang.ui.CustomClipLoading) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.support.v4.view.ViewPager) bindings[11]
            );
        // Clears the tags that `mapBindings` used to locate these views, so they carry no binding
        // tag afterwards.
        this.btnClose.setTag(null);
        this.btnMoment.setTag(null);
        this.btnQq.setTag(null);
        this.btnSave.setTag(null);
        this.btnWechat.setTag(null);
        this.btnWeibo.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvShopDesp.setTag(null);
        this.tvShopName.setTag(null);
        // Links the root view to this binding so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.app.shanjiang.generated.callback.OnClickListener(this, 4);
        mCallback16 = new com.app.shanjiang.generated.callback.OnClickListener(this, 5);
        mCallback13 = new com.app.shanjiang.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.app.shanjiang.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.app.shanjiang.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.app.shanjiang.generated.callback.OnClickListener(this, 6);
        // Forces the first `executeBindings` to attach the listeners and to fill the bean-driven
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation flag; both masks in `executeBindings` include it
                // (0x5 and 0x4), so every binding block runs on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag means a rebind is still pending; this binding has no child bindings to
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 23 selects the bean and 43 the view model, the same ids passed to
        // `notifyPropertyChanged`; any other id returns false so the caller knows the variable was
        // not taken.
        boolean variableSet = true;
        if (23 == variableId) {
            setBean((com.app.shanjiang.retail.model.RetailShopInfoBean.DataBean) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.retail.viewmodel.RetailShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.app.shanjiang.retail.model.RetailShopInfoBean.DataBean Bean) {
        // Stores the bean, marks flag 0x1, tells property observers about id 23, and schedules a
        // rebind.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.app.shanjiang.retail.viewmodel.RetailShareViewModel ViewModel) {
        // Flag 0x2 is not tested alone in `executeBindings`; click handling reads `mViewModel` at
        // click time, so a new view model takes effect on the next click.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during binding sets fresh
            // flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanShopName = null;
        java.lang.String beanAvatar = null;
        java.lang.String beanShopDescription = null;
        com.app.shanjiang.retail.model.RetailShopInfoBean.DataBean bean = mBean;
        com.app.shanjiang.retail.viewmodel.RetailShareViewModel viewModel = mViewModel;

        // Mask 0x5 runs on a bean change or a full invalidation; after only `setBean`, the flags
        // are 0x1, so 0x1 & 0x5 is nonzero and this block runs while 0x1 & 0x4 is zero and the
        // listener block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean the three strings stay null and are still pushed to the views
                // below.
                if (bean != null) {
                    // read bean.shopName
                    beanShopName = bean.getShopName();
                    // read bean.avatar
                    beanAvatar = bean.getAvatar();
                    // read bean.shopDescription
                    beanShopDescription = bean.getShopDescription();
                }
        }
        // The listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnClose.setOnClickListener(mCallback12);
            this.btnMoment.setOnClickListener(mCallback15);
            this.btnQq.setOnClickListener(mCallback16);
            this.btnSave.setOnClickListener(mCallback13);
            this.btnWechat.setOnClickListener(mCallback14);
            this.btnWeibo.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The avatar string goes to `BindingConfig.loadImage` for the image view; the name and
            // description are set as text.
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.image, beanAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopDesp, beanShopDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, beanShopName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.app.shanjiang.retail.viewmodel.RetailShareViewModel viewModel = mViewModel;



        // Source ids follow the listener wiring: 1 close, 2 save, 3 wechat, 4 moment, 5 qq, 6
        // weibo. Each case does nothing when the view model is null.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.closeShare();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.save();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.wechat();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.moment();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.qq();
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.weibo();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
