/*
 * Binds a DropdownItemBean to a sort-option row with three views. The root LinearLayout turns gray
 * or white by the bean's choose flag, the ImageView is visible or invisible by the same flag, and
 * the TextView shows the bean's name. setModel watches the bean through local field slot 0, so
 * bean change events reach onFieldChange and onChangeModel as dirty bits. executeBindings reads
 * and clears those bits under the lock. It redraws the background and image for any of 0x7, and
 * the text only for 0x1 or 0x4.
 */
package com.app.shanjiang.databinding;

import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class ItemGoodsSortBindingImpl extends ItemGoodsSortBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemGoodsSortBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array from the tagged views under root. Slot 2 goes to the
        // base class as sortItemTv, and slots 0 and 1 are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGoodsSortBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved; setModel uses it through updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once each view is captured, its binding tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.sortItemTv.setTag(null);
        setRootTag(root);
        // Schedules a first bind, so the row has values before any model is set. With a null
        // model, choose reads false: a white background, an invisible image and null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It lies inside both the 0x7 and 0x5 masks, so every
                // view is rewritten.
                mDirtyFlags = 0x4L;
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
        // Only id 21, the id setModel passes to notifyPropertyChanged, is accepted. Any other id
        // returns false and changes nothing.
        if (21 == variableId) {
            setModel((com.app.shanjiang.mall.model.DropdownItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.mall.model.DropdownItemBean Model) {
        // Moves the slot-0 listener from the old bean to the new one, so the new bean's property
        // changes arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is inside both masks, so a new model refreshes the background, the image
            // visibility and the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.app.shanjiang.mall.model.DropdownItemBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.app.shanjiang.mall.model.DropdownItemBean Model, int fieldId) {
        // Field id 0 is treated as a change to every property and sets 0x1, which refreshes all
        // views. Any id other than 0 or 12 returns false and no rebind is marked.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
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
            // Copying and clearing under the lock keeps bits set by another thread during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.shanjiang.mall.model.DropdownItemBean Model = mModel;
        java.lang.String modelName = null;
        boolean modelChoose = false;
        int colorMboundView0ChooseBgPupGrayColorWhite = 0;
        int modelChooseViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {


                if (Model != null) {
                    // read model.choose
                    modelChoose = Model.isChoose();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelChoose) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read model.choose ? @color/pup_gray_color : @color/white
                colorMboundView0ChooseBgPupGrayColorWhite = ((modelChoose) ? (getColorFromResource(mboundView0, R.color.pup_gray_color)) : (getColorFromResource(mboundView0, R.color.white)));
                // read model.choose ? View.VISIBLE : View.INVISIBLE
                modelChooseViewVISIBLEViewINVISIBLE = ((modelChoose) ? (View.VISIBLE) : (View.INVISIBLE));
            // The name is read only when a new model (0x1) or a full refresh (0x4) is pending. A
            // field-12 change alone skips this read and the setText below together.
            if ((dirtyFlags & 0x5L) != 0) {
                if (Model != null) {
                    // read model.name
                    modelName = Model.getName();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The resolved color int is wrapped as a drawable before it is set as the background.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(colorMboundView0ChooseBgPupGrayColorWhite));
            this.mboundView1.setVisibility(modelChooseViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.sortItemTv, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
