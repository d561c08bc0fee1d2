/*
 * Binds a LogisticsBean to one logistics list row. It fills the delivery name, delivery number,
 * goods name, order state and time texts, loads the goods image, colors the order state text, and
 * shows or hides the unread marker. setModel stores the bean, registers it for property-change
 * callbacks, marks it dirty and asks for a rebind. Property callbacks arrive through onFieldChange
 * and only set dirty bits. executeBindings later reads and clears those bits and pushes to the
 * views only the values whose bits are set.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class ItemLogisticsBindingImpl extends ItemLogisticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The card view has an id but no binding expression, so it is mapped by id to slot 8 of
        // the bindings array.
        sViewsWithIds.put(R.id.cardview, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLogisticsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of view slots, indices 0 to 8, that mapBindings fills before the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemLogisticsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the model, registered in
        // setModel.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that marked these views for lookup by mapBindings.
        this.deliveryNameTv.setTag(null);
        this.deliveryNoTv.setTag(null);
        this.goodsIv.setTag(null);
        this.goodsNameTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noReadIv.setTag(null);
        this.orderStatusTv.setTag(null);
        this.timeTv.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Schedules the first full bind; nothing reaches the views until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because every mask tested in
                // executeBindings (0x7, 0x5) includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the variable id of model; any other id returns false and leaves the binding
        // unchanged.
        if (21 == variableId) {
            setModel((com.app.shanjiang.user.model.LogisticsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.user.model.LogisticsBean Model) {
        // Moves the change listener from the old bean to this one, so later changes of the new
        // bean arrive at onFieldChange as local field 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its model property changed, then schedules the
        // rebind.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.app.shanjiang.user.model.LogisticsBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.app.shanjiang.user.model.LogisticsBean Model, int fieldId) {
        // Field id 0 means the bean reported all properties changed and is treated like a new
        // model. Id 26 sets only bit 0x2, which refreshes just the unread marker. Other ids return
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ModelOrderStateName = null;
        com.app.shanjiang.user.model.LogisticsBean Model = mModel;
        java.lang.String ModelImgUrl = null;
        java.lang.String ModelDeliveryNo = null;
        boolean ModelColorJavaLangObjectNull = false;
        boolean ModelIsRead = false;
        int ModelIsReadViewINVISIBLEViewVISIBLE = 0;
        int ModelColorNullOrEmptyRedModelTextColor = 0;
        boolean ModelColorNullOrEmpty = false;
        java.lang.String ModelColor = null;
        java.lang.String ModelGoodsName = null;
        java.lang.String ModelDeliveryName = null;
        boolean ModelColorEqualsJavaLangStringEmpty = false;
        int ModelTextColor = 0;
        java.lang.String ModelTime = null;

        // 0x7 covers any change and drives isRead and the marker. 0x5 (model replaced or
        // invalidate all) drives every text, the image and the color.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    // With a null model every value stays null or false: the texts are set to
                    // null, the color test sees null and picks red, and the marker is visible.
                    if (Model != null) {
                        // read model.orderStateName
                        ModelOrderStateName = Model.getOrderStateName();
                        // read model.imgUrl
                        ModelImgUrl = Model.getImgUrl();
                        // read model.deliveryNo
                        ModelDeliveryNo = Model.getDeliveryNo();
                        // read model.time
                        ModelTime = Model.getTime();
                        // read model.color
                        ModelColor = Model.getColor();
                        // read model.goodsName
                        ModelGoodsName = Model.getGoodsName();
                        // read model.deliveryName
                        ModelDeliveryName = Model.getDeliveryName();
                    }


                    // read model.color == null
                    ModelColorJavaLangObjectNull = (ModelColor) == (null);
                // Bits 0x40 and 0x20 record which branch of the null test holds, so the
                // empty-string check below runs only for a non-null color.
                if((dirtyFlags & 0x5L) != 0) {
                    if(ModelColorJavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            if (Model != null) {
                // read model.isRead
                ModelIsRead = Model.isRead();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(ModelIsRead) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read model.isRead ? View.INVISIBLE : View.VISIBLE
                modelIsReadVisibility:
                ModelIsReadViewINVISIBLEViewVISIBLE = ((ModelIsRead) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // For color "" bit 0x20 is set, equals returns true, ColorNullOrEmpty becomes true, bit
        // 0x100 is set and the text turns red.
        if ((dirtyFlags & 0x20L) != 0) {

                // read "".equals(model.color)
                ModelColorEqualsJavaLangStringEmpty = "".equals(ModelColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // read model.color == null ? true : "".equals(model.color)
                ModelColorNullOrEmpty = ((ModelColorJavaLangObjectNull) ? (true) : (ModelColorEqualsJavaLangStringEmpty));
            if((dirtyFlags & 0x5L) != 0) {
                if(ModelColorNullOrEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // textColor is read from the model only when color is non-null and non-empty (bit 0x80).
        // Otherwise ModelTextColor stays 0 and is not used.
        if ((dirtyFlags & 0x80L) != 0) {

                if (Model != null) {
                    // read model.textColor
                    ModelTextColor = Model.getTextColor();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // read ModelColorNullOrEmpty ? @color/red : model.textColor
                ModelColorNullOrEmptyRedModelTextColor = ((ModelColorNullOrEmpty) ? (getColorFromResource(orderStatusTv, R.color.red)) : (ModelTextColor));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryNameTv, ModelDeliveryName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryNoTv, ModelDeliveryNo);
            // The image URL, possibly null, is passed to BindingConfig.loadImage.
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.goodsIv, ModelImgUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameTv, ModelGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderStatusTv, ModelOrderStateName);
            this.orderStatusTv.setTextColor(ModelColorNullOrEmptyRedModelTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, ModelTime);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any change, including the 0x2-only case from property 26. An unread bean
            // shows the marker; a read one hides it while keeping its space, since INVISIBLE is
            // used rather than GONE.
            this.noReadIv.setVisibility(ModelIsReadViewINVISIBLEViewVISIBLE);
        }
    }
}
