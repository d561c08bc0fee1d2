/*
 * Binds a MemberYearTypeBean to a membership-year list item. The year name, original price,
 * discount text and explain text go onto TextViews, the price and discount colours are picked from
 * the member type, and a tap on the item layout is passed to an OnViewItemClickListener along with
 * the current model. setModel, setListener and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object's lock and updates
 * only the views tied to the bits it found. The click path reads mListener and mModel at tap time,
 * so a listener change needs no view update.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.generated.callback.OnClickListener;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.user.model.MemberYearTypeBean;

/**
 * Implements OnClickListener.Listener so that the single callback mCallback9 routes clicks back
 * into _internalCallbackOnClick.
 */
public class ItemMemberTypeBindingImpl extends ItemMemberTypeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView6;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback9;

    public ItemMemberTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects the seven views of this layout into an array indexed
        // 0 to 6; both lookup tables are null, so no included layouts or id-only views are
        // registered.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMemberTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed and a change inside the model does
        // not rebind; only the setters do. Indices 1 to 5 fill the base class's public view
        // fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.discountExplainTv.setTag(null);
        this.itemYearLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.originalPriceTv.setTag(null);
        this.priceTv.setTag(null);
        this.yearNameTv.setTag(null);
        // Lets the static bind and lookup helpers of the data binding library find this instance
        // from the root view.
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        // Sets bit 0x4 so the first executeBindings fills every view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them; bit 0x4 alone is enough because
                // executeBindings tests it together with the model bit.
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
        if (8 == variableId) {
            setListener((OnViewItemClickListener) variable);
        }
        else if (21 == variableId) {
            setModel((MemberYearTypeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable OnViewItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so a new listener changes no view; the click
            // callback reads it on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable MemberYearTypeBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings rewrite every text, colour and visibility
            // from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one step, so a setter that runs during binding queues
        // a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelOriginalPrice = null;
        String modelDiscountExplain = null;
        String modelYearName = null;
        int modelMemberType = 0;
        String modelExplain = null;
        boolean isItemdex = false;
        boolean isItemVisibleModelExplainJavaLangStringIsEmpty = false;
        int isItemVisibleModelExplainEmptyViewINVISIBLEViewVISIBLE = 0;
        OnViewItemClickListener listener = mListener;
        int colorCompatAndroidColorRedAndroidColorBlack = 0;
        MemberYearTypeBean model = mModel;
        int modelColorRedAndroidColorRedAndroidColorMainTextColor = 0;

        // Runs when the model changed or after invalidateAll. With a null model the reads are
        // skipped, so memberType stays 0 and explain stays null: the texts are cleared, price and
        // discount turn red, and the explain view becomes INVISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {



                if (model != null) {
                    // read model.yearName
                    modelYearName = model.getYearName();
                    // read model.originalPrice
                    modelOriginalPrice = model.getOriginalPrice();
                    // read model.discountExplain
                    modelDiscountExplain = model.getDiscountExplain();
                    // read model.memberType
                    modelMemberType = model.getMemberType();
                    // read model.explain
                    modelExplain = model.getExplain();
                }


                // read model.memberType == 2
                isItemdex = (modelMemberType) == (2);
                // read TextUtils.isEmpty(model.explain)
                isItemVisibleModelExplainJavaLangStringIsEmpty = TextUtils.isEmpty(modelExplain);
            if((dirtyFlags & 0x6L) != 0) {
                if(isItemdex) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(isItemVisibleModelExplainJavaLangStringIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // Example: memberType 2 gives a black price and main_text_color discount text; any
                // other value, such as 1, gives red for both.
                if (isItemdex) {
                    // read @color/black
                    colorCompatAndroidColorRedAndroidColorBlack = getColorFromResource(priceTv, R.color.black);
                    // read @color/main_text_color
                    modelColorRedAndroidColorRedAndroidColorMainTextColor = getColorFromResource(discountExplainTv, R.color.main_text_color);
                }
                else {
                    // read @color/red
                    colorCompatAndroidColorRedAndroidColorBlack = getColorFromResource(priceTv, R.color.red);
                    // read @color/red
                    modelColorRedAndroidColorRedAndroidColorMainTextColor = getColorFromResource(discountExplainTv, R.color.red);
                }


                // INVISIBLE, not GONE, so the explain view keeps its space in the layout when the
                // text is empty.
                if (isItemVisibleModelExplainJavaLangStringIsEmpty) {
                    // read View.INVISIBLE
                    isItemVisibleModelExplainEmptyViewINVISIBLEViewVISIBLE = View.INVISIBLE;
                }
                else {
                    // read View.VISIBLE
                    isItemVisibleModelExplainEmptyViewINVISIBLEViewVISIBLE = View.VISIBLE;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.discountExplainTv, modelDiscountExplain);
            this.discountExplainTv.setTextColor(modelColorRedAndroidColorRedAndroidColorMainTextColor);
            TextViewBindingAdapter.setText(this.mboundView6, modelExplain);
            this.mboundView6.setVisibility(isItemVisibleModelExplainEmptyViewINVISIBLEViewVISIBLE);
            TextViewBindingAdapter.setText(this.originalPriceTv, modelOriginalPrice);
            this.priceTv.setTextColor(colorCompatAndroidColorRedAndroidColorBlack);
            TextViewBindingAdapter.setText(this.yearNameTv, modelYearName);
        }
        // The click listener is attached only on full invalidation, because mCallback9 never
        // changes and reads the model and listener itself.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemYearLayout.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // model
        MemberYearTypeBean model = mModel;
        // listener
        OnViewItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The local copies of mModel and mListener keep the null check and the call on the same
        // objects even if a setter runs meanwhile. sourceId is not checked because there is only
        // one callback. The model is passed even when it is null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.onItemViewClick(callbackArg_0, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
