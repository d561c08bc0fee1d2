/*
 * Implements the favorite-goods row binding by tracking changed inputs in a bit mask and pushing
 * model data into the views on the next rebind. Each setter stores its variable, sets one dirty
 * bit and requests a rebind. executeBindings then takes and clears the mask under a lock and
 * updates only the views whose inputs are marked. The model fills the image, name, price, colour,
 * size and unsold overlay, and the delete flag shows or hides the delete icon. A click on that
 * icon is forwarded, with the current model, to the listener, and a full invalidation refreshes
 * everything, including attaching the click callback.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.bindingconfig.BindingConfig;
import com.app.shanjiang.generated.callback.OnClickListener;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.user.model.FavoriteGoodsTransBean;

public class ItemFavoriteGoodsBindingImpl extends ItemFavoriteGoodsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get slots 8 to 11 in the array built by
     * mapBindings. Slots 0 to 7 hold the root and the seven views bound by expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_image, 8);
        sViewsWithIds.put(R.id.view_bg, 9);
        sViewsWithIds.put(R.id.layout_content, 10);
        sViewsWithIds.put(R.id.spec_layout, 11);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The single click callback, with source id 1, is created once in the constructor and attached
     * to imgDelete. It calls back into _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    /**
     * Dirty bits: 0x1 is the listener, 0x2 the delete flag, 0x4 the model and 0x8 a full
     * invalidation. Starting at -1 marks every bit until the constructor's invalidateAll replaces
     * the value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemFavoriteGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 to 11, which the bound views and sViewsWithIds use.
        // mapBindings walks the inflated tree and fills them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemFavoriteGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[2]
        );
        // The tags on bound views mark them for mapBindings. Once the array is filled, the tags
        // are cleared.
        this.imageView1.setTag(null);
        this.imgDelete.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.price.setTag(null);
        this.txtColor.setTag(null);
        this.txtSize.setTag(null);
        this.viewUnsale.setTag(null);
        // Stores this binding on the root so DataBindingUtil can later retrieve it from that view.
        setRootTag(root);
        // The callback must exist before invalidateAll, because the rebind that follows attaches
        // it to imgDelete.
        mCallback29 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 alone passes all three view-update masks (0xa, 0xc and
            // 0x8), so every view is refreshed and the click callback is attached.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the variable ids this layout uses: 8 for the listener, 14 for delete and
        // 21 for the model. Any other id returns false and changes nothing. A value of the wrong
        // type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (8 == variableId) {
            setListener((OnViewItemClickListener) variable);
        } else if (14 == variableId) {
            setDelete((Boolean) variable);
        } else if (21 == variableId) {
            setModel((FavoriteGoodsTransBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable OnViewItemClickListener Listener) {
        // Bit 0x1 is in none of the masks in executeBindings, so changing the listener updates no
        // view. The click callback reads mListener at the moment of the click.
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setDelete(@Nullable Boolean Delete) {
        // A null Boolean unboxes to false in executeBindings, so null hides the delete icon just
        // as false does.
        this.mDelete = Delete;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable FavoriteGoodsTransBean Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the mask in one locked step means a setter that runs during the
            // rebind sets its bit again and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCrazyPrice = null;
        java.lang.String modelImgUrl = null;
        java.lang.Boolean delete = mDelete;
        int viewUnsaleVisibility = 0;
        int imgDeleteViewVISIBLEViewGONE = 0;
        com.app.shanjiang.listener.OnViewItemClickListener listener = mListener;
        boolean modelIsSale = false;
        java.lang.String priceText = null;
        java.lang.String modelSkuSize = null;
        com.app.shanjiang.user.model.FavoriteGoodsTransBean model = mModel;
        boolean safeUnboxDelete = false;
        java.lang.String modelName = null;
        java.lang.String modelColor = null;

        // 0xa is the delete bit (0x2) or a full invalidation (0x8). Example: setDelete(true) gives
        // safeUnboxDelete true and imgDelete VISIBLE, while setDelete(null) gives false and GONE.
        if ((dirtyFlags & 0xaL) != 0) {



                // read ViewDataBinding.safeUnbox(delete)
                safeUnboxDelete = ViewDataBinding.safeUnbox(delete);
            if((dirtyFlags & 0xaL) != 0) {
                if(safeUnboxDelete) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read ViewDataBinding.safeUnbox(delete) ? View.VISIBLE : View.GONE
                imgDeleteViewVISIBLEViewGONE = ((safeUnboxDelete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc is the model bit (0x4) or a full invalidation. With a null model every string stays
        // null and isSale stays false. The price text is the yuan sign followed by the crazy
        // price, so a price of "59" becomes "¥59".
        if ((dirtyFlags & 0xcL) != 0) {
                if (model != null) {
                    // read model.getSkuSize()
                    modelSkuSize = model.getSkuSize();
                    // read model.getImgUrl()
                    modelImgUrl = model.getImgUrl();
                    // read model.getColor()
                    modelColor = model.getColor();
                    // read model.getCrazyPrice()
                    modelCrazyPrice = model.getCrazyPrice();
                    // read model.getName()
                    modelName = model.getName();
                    // read model.isSale()
                    modelIsSale = model.isSale();
                }


                // read ("¥") + (model.getCrazyPrice())
                priceText = ("¥") + (modelCrazyPrice);
            if((dirtyFlags & 0xcL) != 0) {
                if(modelIsSale) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read model.isSale() ? View.GONE : View.VISIBLE
                viewUnsaleVisibility = ((modelIsSale) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Example: isSale true sets viewUnsale to GONE, and isSale false, including a null model,
        // sets it to VISIBLE. The price string goes to BindingConfig.textSizeSpan with 9 passed as
        // given.
        if ((dirtyFlags & 0xcL) != 0) {

            BindingConfig.loadImage(this.imageView1, modelImgUrl);
            TextViewBindingAdapter.setText(this.name, modelName);
            BindingConfig.textSizeSpan(this.price, priceText, 9);
            TextViewBindingAdapter.setText(this.txtColor, modelColor);
            TextViewBindingAdapter.setText(this.txtSize, modelSkuSize);
            this.viewUnsale.setVisibility(viewUnsaleVisibility);
        }
        // Only a full invalidation attaches the callback. It is the same object every time, so
        // later delete or model changes do not need to touch it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.imgDelete.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.imgDelete.setVisibility(imgDeleteViewVISIBLEViewGONE);
        }
    }

    /**
     * sourceId is not checked because this binding creates only one callback. The model and
     * listener are read at click time, so their latest values are used. A null listener makes the
     * click do nothing, and a null model is passed on as null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.app.shanjiang.user.model.FavoriteGoodsTransBean model = mModel;
        // listener != null
        boolean listenerNotNull = false;
        // listener
        com.app.shanjiang.listener.OnViewItemClickListener listener = mListener;


        // listener != null
        listenerNotNull = (listener) != (null);
        if (listenerNotNull) {



            listener.onItemViewClick(callbackArg_0, model);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observable fields to react to and every case
        // returns false.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }
}
