/*
 * Binds one favourite-brand row. A model supplies an image URL, a brand name, style and number
 * texts, and a flag that shows or hides a delete icon. A click on that icon is passed to a
 * listener together with the current model. Setters and observed model changes only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose bits are set. Bits: 0x1 model replaced or wholly changed,
 * 0x2 listener set, 0x4 model field 32 changed, 0x8 full refresh.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.generated.callback.OnClickListener;

public class ItemBrandFavBindingImpl extends ItemBrandFavBinding implements com.app.shanjiang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    // OnClick Listener
    private final android.view.View.OnClickListener mImgDeleteCallback;

    public ItemBrandFavBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout's six views into an array by index before the private constructor picks
        // them out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBrandFavBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local slots; only slot 0, the model, is ever registered.
        // Indices 1, 2 and 4 become the views exposed by the parent class.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            );
        this.brandImageIv.setTag(null);
        this.brandName.setTag(null);
        this.imgDelete.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mImgDeleteCallback = new OnClickListener(this, 1);
        // Starting with only the 0x8 bit makes the first executeBindings load all texts, the
        // image, the delete visibility and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the full-refresh
                // bit, which every mask in executeBindings includes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 8 or 21 leaves state untouched and returns false, telling the caller
        // this binding has no such variable.
        if (8 == variableId) {
            setListener((com.app.shanjiang.listener.OnViewItemClickListener) variable);
        }
        else if (21 == variableId) {
            setModel((com.app.shanjiang.fashionshop.model.FashionBrandItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.app.shanjiang.listener.OnViewItemClickListener Listener) {
        // Sets 0x2, which no mask in executeBindings tests; the click callback reads mListener at
        // click time, so a new listener works without rebinding any view.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setModel(@Nullable com.app.shanjiang.fashionshop.model.FashionBrandItemModel Model) {
        // Moves observation in slot 0 to the new model so its later changes arrive through
        // onFieldChange; passing null stops observing.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.app.shanjiang.fashionshop.model.FashionBrandItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.app.shanjiang.fashionshop.model.FashionBrandItemModel Model, int fieldId) {
        // Field id 0 counts as a whole-model change (0x1: texts, image and visibility). Field id
        // 32 sets only 0x4, which re-evaluates just the delete icon. Any other id returns false
        // and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means changes arriving while views are updated
            // set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelImgUrl = null;
        java.lang.String modelStyle = null;
        int modelShowDeleteBtViewVISIBLEViewGONE = 0;
        com.app.shanjiang.listener.OnViewItemClickListener listener = mListener;
        java.lang.String modelBrandName = null;
        com.app.shanjiang.fashionshop.model.FashionBrandItemModel model = mModel;
        boolean modelShowDeleteBt = false;
        java.lang.String modelNumber = null;

        // 0xd is 0x1|0x4|0x8. Example: after only field 32 changes, dirtyFlags is 0x4, so
        // visibility is recomputed while the 0x9 texts-and-image block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (model != null) {
                    // read model.imgUrl
                    modelImgUrl = model.getImgUrl();
                    // read model.style
                    modelStyle = model.getStyle();
                    // read model.number
                    modelNumber = model.getNumber();
                    // read model.brandName
                    modelBrandName = model.getBrandName();
                }
            }


                // With a null model showDeleteBt stays false and the icon becomes GONE.
                if (model != null) {
                    // read model.showDeleteBt
                    modelShowDeleteBt = model.isShowDeleteBt();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(modelShowDeleteBt) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read model.showDeleteBt ? View.VISIBLE : View.GONE
                modelShowDeleteBtViewVISIBLEViewGONE = modelShowDeleteBt ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished

        if ((dirtyFlags & 0x9L) != 0) {

            // With a null model all four values stay null and are passed on as null.
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.brandImageIv, modelImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.brandName, modelBrandName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelStyle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelNumber);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The callback object is final, so attaching it once per full refresh is enough.
            this.imgDelete.setOnClickListener(mImgDeleteCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.imgDelete.setVisibility(modelShowDeleteBtViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.app.shanjiang.listener.OnViewItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // model
        com.app.shanjiang.fashionshop.model.FashionBrandItemModel model = mModel;



        // Clicks with no listener set are dropped; the model handed on may be null if none was
        // set.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onItemViewClick(callbackArg_0, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
