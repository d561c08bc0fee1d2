/*
 * Binds a collocation purchase screen from variables set on this binding: a main goods item, a
 * paired collocation item, a price summary, a choose toggle and an included title bar. Each setter
 * stores its value, ORs one bit into mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits, then refreshes only the view groups whose masks they hit. The
 * ChooseBean is the only observed variable, so changes to its properties arrive through
 * onFieldChange rather than through a setter. The included title bar binding is invalidated,
 * checked for pending work, given the lifecycle owner and executed together with this binding.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.data.DataGoodsNorms;
import com.app.shanjiang.goods.model.CollocationPriceBean;

public class ActivityCollocationGoodsBindingImpl extends ActivityCollocationGoodsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) includes the title_bar layout, and its binding is stored at slot 21
        // of the 28-slot array that mapBindings fills.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {21},
            new int[] {R.layout.title_bar});
        // These views carry an id but no expression; each id maps to a slot from 22 to 27 so the
        // constructor can hand them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_goods_layout, 22);
        sViewsWithIds.put(R.id.spec_layout, 23);
        sViewsWithIds.put(R.id.collo_price_layout, 24);
        sViewsWithIds.put(R.id.collo_spec_layout, 25);
        sViewsWithIds.put(R.id.price_layout, 26);
        sViewsWithIds.put(R.id.total_price_tv, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @Nullable
    private final com.app.shanjiang.databinding.TitleBarBinding mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView9;
    /**
     * Click adapter created for the first non-null listener and reused by later rebinds; only the
     * listener it wraps is replaced.
     */
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 28-entry array with the views and the included
     * binding, using sIncludes and sViewsWithIds to place the ones that have no binding tag.
     */
    public ActivityCollocationGoodsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityCollocationGoodsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0 is used, by setChooseBean. The
        // remaining arguments pass typed views from their slots to the superclass in its parameter
        // order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[27]
            );
        // Clearing each bound view's tag removes the layout tag that was used to locate it during
        // mapBindings.
        this.buyTv.setTag(null);
        this.chooseOption.setTag(null);
        this.chooseSpecTv.setTag(null);
        this.colloColorTv.setTag(null);
        this.colloGoodsNameTv.setTag(null);
        this.colloNumberTv.setTag(null);
        this.colloPriceTv.setTag(null);
        this.colloSizeTv.setTag(null);
        this.colorTv.setTag(null);
        this.editCollonSpecIv.setTag(null);
        this.editSpecIv.setTag(null);
        this.goodsNameTv.setTag(null);
        this.markupPriceTv.setTag(null);
        // Registering the include as a contained binding makes it part of this binding's rebind
        // cycle.
        this.mboundView0 = (com.app.shanjiang.databinding.TitleBarBinding) bindings[21];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.numberTv.setTag(null);
        this.priceTv.setTag(null);
        this.sizeTv.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask in executeBindings, so one pass rebinds all groups.
                // Assigning instead of OR-ing is harmless because every other bit is covered
                // anyway.
                mDirtyFlags = 0x100L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit is set here or if the included title bar has pending work
            // of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter. An unknown id returns false, so the caller
        // learns the variable does not belong to this layout. A value of the wrong type for a
        // known id fails on the cast.
        boolean variableSet = true;
        if (8 == variableId) {
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (33 == variableId) {
            setPriceModel((CollocationPriceBean) variable);
        }
        else if (21 == variableId) {
            setModel((DataGoodsNorms) variable);
        }
        else if (18 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (40 == variableId) {
            setChooseBean((com.app.shanjiang.goods.viewmodel.CollocationViewModel.ChooseBean) variable);
        }
        else if (41 == variableId) {
            setCollcation((DataGoodsNorms) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.goods.viewmodel.CollocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x102 mask, which rebuilds the click adapter and reattaches
            // it to the five clickable views.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told about the new value first. The view refresh is only
        // scheduled and runs later in executeBindings.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setPriceModel(@Nullable CollocationPriceBean PriceModel) {
        this.mPriceModel = PriceModel;
        synchronized(this) {
            // Bit 0x4 falls inside the 0x104 mask, which refreshes the total and coupon price
            // texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setModel(@Nullable DataGoodsNorms Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 falls inside the 0x108 mask, which refreshes the main goods name, image,
            // colour, size, count and price.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        this.mTitleBar = TitleBar;
        synchronized(this) {
            // Bit 0x10 falls inside the 0x110 mask, which passes the listener to the included
            // title bar.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setChooseBean(@Nullable com.app.shanjiang.goods.viewmodel.CollocationViewModel.ChooseBean ChooseBean) {
        // Moves observation slot 0 to the new bean so its property changes reach onFieldChange;
        // with null, nothing is observed.
        updateRegistration(0, ChooseBean);
        this.mChooseBean = ChooseBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setCollcation(@Nullable DataGoodsNorms Collcation) {
        this.mCollcation = Collcation;
        synchronized(this) {
            // Bit 0x20 falls inside the 0x120 mask, which refreshes every collocation item view,
            // including the markup price and image.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.app.shanjiang.goods.viewmodel.CollocationViewModel ViewModel) {
        // Only the reference is stored. No bit is set, no rebind is requested, and executeBindings
        // reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar observes the same lifecycle as this binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the ChooseBean, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeChooseBean((com.app.shanjiang.goods.viewmodel.CollocationViewModel.ChooseBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChooseBean(com.app.shanjiang.goods.viewmodel.CollocationViewModel.ChooseBean ChooseBean, int fieldId) {
        // Field id 0 means the whole bean changed and sets the same bit as setChooseBean; field id
        // 12 sets 0x80. Both bits lie inside the 0x181 mask, so either one redraws the choose
        // icon, and returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a setter that runs during the pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local so the whole pass works on one consistent set of
        // values.
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        CollocationPriceBean priceModel = mPriceModel;
        DataGoodsNorms model = mModel;
        com.app.shanjiang.listener.TitleBarListener titleBar = mTitleBar;
        com.app.shanjiang.goods.viewmodel.CollocationViewModel.ChooseBean chooseBean = mChooseBean;
        DataGoodsNorms collcation = mCollcation;

        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        java.lang.String priceModelTotalPrice = null;
        java.lang.String priceModelCouponPrice = null;
        java.lang.String totalPriceText = null;
        java.lang.String couponPriceText = null;
        int modelGoodsNum = 0;
        java.lang.String modelImg320url = null;
        java.lang.String modelColor = null;
        java.lang.String modelPrice = null;
        java.lang.String modelGoodsName = null;
        java.lang.String modelSkusize = null;
        java.lang.String numberText = null;
        java.lang.String colorText = null;
        java.lang.String priceText = null;
        java.lang.String sizeText = null;
        boolean chooseBeanIsChoose = false;
        android.graphics.drawable.Drawable chooseOptionDrawable = null;
        java.lang.String collcationSkusize = null;
        java.lang.String collcationColor = null;
        int collcationGoodsNum = 0;
        java.lang.String collcationMarkupPirce = null;
        java.lang.String collcationGoodsName = null;
        java.lang.String collcationPrice = null;
        java.lang.String collcationImg320url = null;
        java.lang.String colloSizeText = null;
        java.lang.String colloColorText = null;
        java.lang.String colloNumberText = null;
        java.lang.String colloPriceText = null;

        // Example: after setListener only 0x2 is set. 0x2 & 0x102 is nonzero, so the adapter is
        // rebuilt, while 0x2 & 0x104 is zero and the price block is skipped.
        if ((dirtyFlags & 0x102L) != 0) {

            // With a null listener the adapter stays null, and the click listeners of the five
            // views are cleared further down.
            if (listener != null) {
                // read listener::onClick
                listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
            }
        }
        if ((dirtyFlags & 0x104L) != 0) {


                // Without a price model both price strings stay null, but the display texts are
                // still built from them.
                if (priceModel != null) {
                    // read priceModel.totalPrice
                    priceModelTotalPrice = priceModel.getTotalPrice();
                    // read priceModel.couponPrice
                    priceModelCouponPrice = priceModel.getCouponPrice();
                }
                // read ("¥") + (priceModel.totalPrice)
                totalPriceText = ("¥") + (priceModelTotalPrice);
                // read mboundView19.getResources().getString(R.string.collocation_coupon_price, priceModel.couponPrice)
                couponPriceText = mboundView19.getResources().getString(R.string.collocation_coupon_price, priceModelCouponPrice);
        }
        if ((dirtyFlags & 0x108L) != 0) {


                // With a null model every read keeps its default (null strings, a count of zero),
                // and the formatted texts are built from those defaults.
                if (model != null) {
                    // read model.goodsNum
                    modelGoodsNum = model.goodsNum;
                    // read model.img320url
                    modelImg320url = model.img320url;
                    // read model.color
                    modelColor = model.color;
                    // read model.getPrice()
                    modelPrice = model.getPrice();
                    // read model.goods_name
                    modelGoodsName = model.goods_name;
                    // read model.skusize
                    modelSkusize = model.skusize;
                }
                // read numberTv.getResources().getString(R.string.num, model.goodsNum)
                numberText = numberTv.getResources().getString(R.string.num, modelGoodsNum);
                // read colorTv.getResources().getString(R.string.order_color2, model.color)
                colorText = colorTv.getResources().getString(R.string.order_color2, modelColor);
                // read ("¥") + (model.price)
                priceText = ("¥") + (modelPrice);
                // read sizeTv.getResources().getString(R.string.order_size2, model.skusize)
                sizeText = sizeTv.getResources().getString(R.string.order_size2, modelSkusize);
        }
        // Mask 0x181 covers a new ChooseBean (0x1), a change to its field 12 (0x80) and a full
        // rebind (0x100). A null bean counts as not chosen and gets the comment_noselecte
        // drawable.
        if ((dirtyFlags & 0x181L) != 0) {


                if (chooseBean != null) {
                    // read chooseBean.isChoose
                    chooseBeanIsChoose = chooseBean.isChoose();
                }
                // The 0x400 and 0x200 bits record which branch was taken in the local copy only;
                // mDirtyFlags is not touched.
                if((dirtyFlags & 0x181L) != 0) {
                    if(chooseBeanIsChoose) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            // read (chooseBean.isChoose()) ? (com.app.shanjiang.R.drawable.comment_selecte) : (com.app.shanjiang.R.drawable.comment_noselecte)
            chooseOptionDrawable = (chooseBeanIsChoose) ? getDrawableFromResource(chooseOption, R.drawable.comment_selecte) : getDrawableFromResource(chooseOption, R.drawable.comment_noselecte);
        }
        // Follows the same pattern as the main model block, but for the collocation item, and also
        // reads its markup price.
        if ((dirtyFlags & 0x120L) != 0) {


                if (collcation != null) {
                    // read collcation.skusize
                    collcationSkusize = collcation.skusize;
                    // read collcation.color
                    collcationColor = collcation.color;
                    // read collcation.goodsNum
                    collcationGoodsNum = collcation.goodsNum;
                    // read collcation.markupPirce
                    collcationMarkupPirce = collcation.markupPirce;
                    // read collcation.goods_name
                    collcationGoodsName = collcation.goods_name;
                    // read collcation.getPrice()
                    collcationPrice = collcation.getPrice();
                    // read collcation.img320url
                    collcationImg320url = collcation.img320url;
                }
                // read colloSizeTv.getResources().getString(R.string.order_size2, collcation.skusize)
                colloSizeText = colloSizeTv.getResources().getString(R.string.order_size2, collcationSkusize);
                // read colloColorTv.getResources().getString(R.string.order_color2, collcation.color)
                colloColorText = colloColorTv.getResources().getString(R.string.order_color2, collcationColor);
                // read colloNumberTv.getResources().getString(R.string.num, collcation.goodsNum)
                colloNumberText = colloNumberTv.getResources().getString(R.string.num, collcationGoodsNum);
                // read ("¥") + (collcation.price)
                colloPriceText = ("¥") + (collcationPrice);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // The same adapter goes to all five views, so every click reaches the one listener,
            // which gets the clicked view to tell them apart.
            this.buyTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.chooseOption.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.chooseSpecTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.editCollonSpecIv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.editSpecIv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.chooseOption, chooseOptionDrawable);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.colloColorTv, colloColorText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.colloGoodsNameTv, collcationGoodsName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.colloNumberTv, colloNumberText);
            // Price strings go through BindingConfig.textSizeSpan with a size argument (10 here, 8
            // for the main price) instead of plain setText.
            com.app.shanjiang.bindingconfig.BindingConfig.textSizeSpan(this.colloPriceTv, colloPriceText, 10);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.colloSizeTv, colloSizeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.markupPriceTv, collcationMarkupPirce);
            // The collocation image URL goes to BindingConfig.loadImage for the image view in slot
            // 9, just as the main model's URL goes to slot 1.
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.mboundView9, collcationImg320url);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.colorTv, colorText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameTv, modelGoodsName);
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.mboundView1, modelImg320url);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numberTv, numberText);
            com.app.shanjiang.bindingconfig.BindingConfig.textSizeSpan(this.priceTv, priceText, 8);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeTv, sizeText);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            // The title bar listener is handed to the include, which binds it itself.
            this.mboundView0.setTitleBar(titleBar);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            com.app.shanjiang.bindingconfig.BindingConfig.textSizeSpan(this.mboundView18, totalPriceText, 10);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, couponPriceText);
        }
        // The include's pending bindings run last, after this layout's own views are set.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.listener.ViewOnClickListener value;
        /**
         * Returning null for a null value lets the caller assign the result to views directly as
         * "no listener".
         */
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the listener stored by the most recent
            // setValue.
            this.value.onClick(arg0); 
        }
    }
}
