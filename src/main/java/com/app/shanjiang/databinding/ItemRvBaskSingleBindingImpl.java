/*
 * Binds one review row to a BaskModel, a review type, a delete flag, a position and a click
 * listener. Each setter stores its value, ORs in its own dirty bit and requests a rebind.
 * executeBindings then copies and clears the bits under the lock, works out texts and visibilities
 * only for groups whose masks hit a set bit, and writes them into the views. The model is observed
 * at local slot 0, so its property changes set bits through onFieldChange. Clicks on the delete
 * button and the like layout both reach the listener, which is read at click time.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.order.enums.BaskSingleTypeEnum;
import com.app.shanjiang.order.model.BaskModel;
import com.app.shanjiang.util.StringUtils;

public class ItemRvBaskSingleBindingImpl extends ItemRvBaskSingleBinding implements com.app.shanjiang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that carry an id but no bound expression are found by id and placed at slots 15 to
        // 18 of the array mapBindings returns; the constructor reads them back from those slots.
        sViewsWithIds.put(R.id.layout_tag, 15);
        sViewsWithIds.put(R.id.iv_like, 16);
        sViewsWithIds.put(R.id.iv_left, 17);
        sViewsWithIds.put(R.id.gridView1, 18);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public ItemRvBaskSingleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array, slots 0 to 18, matching the highest index read in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemRvBaskSingleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable slots; only the model, registered at slot 0, uses it.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.GridView) bindings[18]
            , (com.app.shanjiang.view.CircleImageView) bindings[3]
            , (com.app.shanjiang.order.views.CatTagFlowLayout) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // mapBindings finds bound views by their tags, so the tags are reset once every view sits
        // in its field.
        this.btnDel.setTag(null);
        this.headPic.setTag(null);
        this.impressFlowlayout.setTag(null);
        this.layoutLike.setTag(null);
        this.layoutMain.setTag(null);
        this.layoutName.setTag(null);
        this.price.setTag(null);
        this.priceAndNameLayout.setTag(null);
        this.textTag.setTag(null);
        this.tvAttr.setTag(null);
        this.tvContent.setTag(null);
        this.tvLikeNum.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        this.tvUser.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.app.shanjiang.generated.callback.OnClickListener(this, 2);
        mCallback34 = new com.app.shanjiang.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is part of every mask that executeBindings tests, so this one bit
                // refreshes every view. It is also the only bit that attaches the click listeners.
                mDirtyFlags = 0x40L;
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

    /**
     * Ids map to 8 listener, 36 review type, 32 delete flag, 21 model and 44 position. Any other
     * id returns false so the caller knows nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setListener((com.app.shanjiang.listener.OnViewItemClickListener) variable);
        }
        else if (36 == variableId) {
            setBaskSingleType((com.app.shanjiang.order.enums.BaskSingleTypeEnum) variable);
        }
        else if (32 == variableId) {
            setShowDeleteBt((java.lang.Boolean) variable);
        }
        else if (21 == variableId) {
            setModel((com.app.shanjiang.order.model.BaskModel) variable);
        }
        else if (44 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.app.shanjiang.listener.OnViewItemClickListener Listener) {
        // Bit 0x2 is in no mask that executeBindings tests, so a new listener changes no view; the
        // click callback reads mListener when the tap happens.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setBaskSingleType(@Nullable com.app.shanjiang.order.enums.BaskSingleTypeEnum BaskSingleType) {
        this.mBaskSingleType = BaskSingleType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setShowDeleteBt(@Nullable java.lang.Boolean ShowDeleteBt) {
        this.mShowDeleteBt = ShowDeleteBt;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.app.shanjiang.order.model.BaskModel Model) {
        // Swaps the observed object at slot 0, so later property changes of the new model reach
        // onFieldChange and those of the old one stop.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.app.shanjiang.order.model.BaskModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.app.shanjiang.order.model.BaskModel Model, int fieldId) {
        // Field id 0 means the whole object changed and is treated like a new model (0x1). Field
        // 29 sets 0x20, which only the like-count mask 0x61 includes, so that change rewrites only
        // tvLikeNum.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during binding sets bits for
        // the next pass instead of having them erased afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaskSingleTypeEnum baskSingleType = mBaskSingleType;
        java.lang.Boolean showDeleteBt = mShowDeleteBt;
        BaskModel model = mModel;
        java.lang.Integer position = mPosition;
        int currentGoodsVisibility = 0;
        int btnDelVisibility = 0;
        boolean modelHasSkusize = false;
        java.lang.String modelHeadIcon = null;
        int layoutNameVisibility = 0;
        java.lang.String priceText = null;
        java.lang.String likeText = null;
        java.lang.String modelUserName = null;
        java.lang.String modelAttr = null;
        java.lang.String modelGoodsName = null;
        java.lang.String modelBaskTime = null;
        java.lang.String modelComment = null;
        int positionValue = 0;
        boolean positionIsFirst = false;
        boolean modelHasAttr = false;
        java.lang.String textTagText = null;
        int tvAttrVisibility = 0;

        if ((dirtyFlags & 0x45L) != 0) {
            // Goods visibility depends only on the type, so it is recomputed only for 0x44 (type
            // or all), not for a model change.
            if ((dirtyFlags & 0x44L) != 0) {
                // read BaskSingleTypeEnum.CURRENT_GOODS == baskSingleType
                boolean isCurrentGoods = (baskSingleType == BaskSingleTypeEnum.CURRENT_GOODS);
                if((dirtyFlags & 0x44L) != 0) {
                    if(isCurrentGoods) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                currentGoodsVisibility = isCurrentGoods ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // safeUnbox turns null into false, so an unset delete flag hides the delete button.
            boolean showDeleteBtValue = ViewDataBinding.safeUnbox(showDeleteBt);
            if((dirtyFlags & 0x48L) != 0) {
                if(showDeleteBtValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            btnDelVisibility = showDeleteBtValue ? View.VISIBLE : View.GONE;
        }
        // 0x65 covers model, type, like field and full refresh; each inner block narrows this to
        // the bits its values depend on.
        if ((dirtyFlags & 0x65L) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {
                java.lang.String modelSkusize = null;
                java.lang.String modelFlashPrice = null;
                if (model != null) {
                    modelHeadIcon = model.getHeadIcon();
                    modelUserName = model.getUserName();
                    modelAttr = model.getAttr();
                    modelGoodsName = model.getGoodsName();
                    modelBaskTime = model.getBaskTime();
                    modelComment = model.getComment();
                    modelSkusize = model.getSkusize();
                    modelFlashPrice = model.getFlashPrice();
                }
                modelHasSkusize = !StringUtils.isEmpty(modelSkusize);
                // Formats the flash price into the money string; with a null model the format
                // argument is null.
                priceText = price.getResources().getString(R.string.money, modelFlashPrice);
                if((dirtyFlags & 0x41L) != 0) {
                    if(modelHasSkusize) {
                            // Bit 0x80000 records that the size is empty, which gates the colour
                            // lookup further down.
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                boolean commentIsVisible = false;
                if (model != null) {
                    // read model.commontIsVisible(baskSingleType)
                    commentIsVisible = model.commontIsVisible(baskSingleType);
                }
                if((dirtyFlags & 0x45L) != 0) {
                    if(commentIsVisible) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                layoutNameVisibility = commentIsVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x61L) != 0) {
                // A null model gives a like count of 0, shown as "0".
                likeText = java.lang.String.valueOf(model != null ? model.getLike() : 0);
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // A null position unboxes to 0 and therefore counts as the first row.
            positionValue = ViewDataBinding.safeUnbox(position);
            positionIsFirst = (positionValue == 0);
            if((dirtyFlags & 0x50L) != 0) {
                if(positionIsFirst) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x80000L) != 0) {
            // without a size the attribute row is shown only when a color is set
            modelHasAttr = !StringUtils.isEmpty(model != null ? model.getColor() : null);
        }
        // Bit 0x80 is set only above, when the position is dirty and not 0.
        if ((dirtyFlags & 0x80L) != 0) {
            if((dirtyFlags & 0x80L) != 0) {
                if(positionValue == 3) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Any position other than 0 shows best_new; for example, position 2 gives best_new,
            // while 0 or null is overwritten with hotshow just below.
            textTagText = textTag.getResources().getString(R.string.best_new);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            if (positionIsFirst) {
                textTagText = textTag.getResources().getString(R.string.hotshow);
            }
        }
        else {
            // textTag is written only under mask 0x50, so this null never reaches the view.
            textTagText = null;
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Either a size or, failing that, a colour shows the attribute row: size "M" shows it,
            // and empty size with empty colour hides it.
            if (modelHasSkusize) {
                modelHasAttr = true;
            }
            if((dirtyFlags & 0x41L) != 0) {
                if(modelHasAttr) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            tvAttrVisibility = modelHasAttr ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The callbacks are fixed objects, so attaching them on a full refresh is enough; the
            // constructor triggers one through invalidateAll.
            this.btnDel.setOnClickListener(mCallback34);
            this.layoutLike.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.btnDel.setVisibility(btnDelVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            com.app.shanjiang.bindingconfig.BindingConfig.loadUrlImageNoIcon(this.headPic, modelHeadIcon, getDrawableFromResource(headPic, R.drawable.non_member_head));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.price, priceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttr, modelAttr);
            this.tvAttr.setVisibility(tvAttrVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, modelComment);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, modelBaskTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUser, modelUserName);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Both layouts share one visibility value driven by the review type.
            this.impressFlowlayout.setVisibility(currentGoodsVisibility);
            this.priceAndNameLayout.setVisibility(currentGoodsVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.layoutName.setVisibility(layoutNameVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTag, textTagText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeNum, likeText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.app.shanjiang.order.model.BaskModel model = mModel;
        com.app.shanjiang.listener.OnViewItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null
        boolean listenerJavaLangObjectNull1 = false;

        // Both sources call the same listener method with the clicked view and the current model;
        // a null listener drops the click.
        switch(sourceId) {
            case 2: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onItemViewClick(callbackArg_0, model);
                }
                break;
            }
            case 1: {
                listenerJavaLangObjectNull1 = (listener) != (null);
                if (listenerJavaLangObjectNull1) {

                    listener.onItemViewClick(callbackArg_0, model);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
