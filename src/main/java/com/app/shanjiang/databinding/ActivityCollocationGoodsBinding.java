/*
 * Declares the binding for the activity_collocation_goods layout. It holds final references to the
 * layout's views, along with bindable fields for a click listener, a title-bar listener, a
 * collocation view model, a choose bean, two goods-norms models and a price model. Setters are
 * abstract and left to a concrete binding, while the getters here return whatever was last stored,
 * or null before any set. The static inflate and bind methods delegate to DataBindingUtil with
 * R.layout.activity_collocation_goods, using the default binding component when none is given.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;

/**
 * View fields are final and assigned once in the constructor, so each keeps pointing at the same
 * view of the inflated hierarchy for the binding's whole life.
 */
public abstract class ActivityCollocationGoodsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView buyTv;
    @NonNull
    public final android.widget.ImageView chooseOption;
    @NonNull
    public final android.widget.TextView chooseSpecTv;
    @NonNull
    public final android.widget.TextView colloColorTv;
    @NonNull
    public final android.widget.TextView colloGoodsNameTv;
    @NonNull
    public final android.widget.TextView colloNumberTv;
    @NonNull
    public final android.widget.LinearLayout colloPriceLayout;
    @NonNull
    public final android.widget.TextView colloPriceTv;
    @NonNull
    public final android.widget.TextView colloSizeTv;
    @NonNull
    public final android.widget.RelativeLayout colloSpecLayout;
    @NonNull
    public final android.widget.TextView colorTv;
    @NonNull
    public final android.widget.ImageView editCollonSpecIv;
    @NonNull
    public final android.widget.ImageView editSpecIv;
    @NonNull
    public final android.widget.TextView goodsNameTv;
    @NonNull
    public final android.widget.LinearLayout mainGoodsLayout;
    @NonNull
    public final android.widget.TextView markupPriceTv;
    @NonNull
    public final android.widget.TextView numberTv;
    @NonNull
    public final android.widget.LinearLayout priceLayout;
    @NonNull
    public final android.widget.TextView priceTv;
    @NonNull
    public final android.widget.TextView sizeTv;
    @NonNull
    public final android.widget.RelativeLayout specLayout;
    @NonNull
    public final android.widget.TextView totalPriceTv;
    @Bindable
    protected com.app.shanjiang.listener.ViewOnClickListener mListener;
    @Bindable
    protected com.app.shanjiang.listener.TitleBarListener mTitleBar;
    @Bindable
    protected com.app.shanjiang.goods.viewmodel.CollocationViewModel mViewModel;
    @Bindable
    protected com.app.shanjiang.goods.viewmodel.CollocationViewModel.ChooseBean mChooseBean;
    /**
     * mModel and mCollcation share the DataGoodsNorms type. Only the setter called decides which
     * field a value goes to.
     */
    @Bindable
    protected com.app.shanjiang.data.DataGoodsNorms mModel;
    @Bindable
    protected com.app.shanjiang.data.DataGoodsNorms mCollcation;
    @Bindable
    protected com.app.shanjiang.goods.model.CollocationPriceBean mPriceModel;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding. The view arguments are assigned in
     * parameter order, and many share a type, so two swapped TextViews would still compile but
     * bind to the wrong views.
     */
    protected ActivityCollocationGoodsBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView buyTv
        , android.widget.ImageView chooseOption
        , android.widget.TextView chooseSpecTv
        , android.widget.TextView colloColorTv
        , android.widget.TextView colloGoodsNameTv
        , android.widget.TextView colloNumberTv
        , android.widget.LinearLayout colloPriceLayout
        , android.widget.TextView colloPriceTv
        , android.widget.TextView colloSizeTv
        , android.widget.RelativeLayout colloSpecLayout
        , android.widget.TextView colorTv
        , android.widget.ImageView editCollonSpecIv
        , android.widget.ImageView editSpecIv
        , android.widget.TextView goodsNameTv
        , android.widget.LinearLayout mainGoodsLayout
        , android.widget.TextView markupPriceTv
        , android.widget.TextView numberTv
        , android.widget.LinearLayout priceLayout
        , android.widget.TextView priceTv
        , android.widget.TextView sizeTv
        , android.widget.RelativeLayout specLayout
        , android.widget.TextView totalPriceTv
        ) {
        // The base class must be set up before the view fields are assigned, since Java requires
        // super first.
        super(_bindingComponent, _root, _localFieldCount);
        this.buyTv = buyTv;
        this.chooseOption = chooseOption;
        this.chooseSpecTv = chooseSpecTv;
        this.colloColorTv = colloColorTv;
        this.colloGoodsNameTv = colloGoodsNameTv;
        this.colloNumberTv = colloNumberTv;
        this.colloPriceLayout = colloPriceLayout;
        this.colloPriceTv = colloPriceTv;
        this.colloSizeTv = colloSizeTv;
        this.colloSpecLayout = colloSpecLayout;
        this.colorTv = colorTv;
        this.editCollonSpecIv = editCollonSpecIv;
        this.editSpecIv = editSpecIv;
        this.goodsNameTv = goodsNameTv;
        this.mainGoodsLayout = mainGoodsLayout;
        this.markupPriceTv = markupPriceTv;
        this.numberTv = numberTv;
        this.priceLayout = priceLayout;
        this.priceTv = priceTv;
        this.sizeTv = sizeTv;
        this.specLayout = specLayout;
        this.totalPriceTv = totalPriceTv;
    }
    /**
     * Each setter is abstract so the concrete binding decides which dirty bits and rebinds a value
     * triggers. The paired getter only returns the stored field, without waiting for a pending
     * rebind.
     */
    public abstract void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener);
    @Nullable
    public com.app.shanjiang.listener.ViewOnClickListener getListener() {
        return mListener;
    }
    public abstract void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar);
    @Nullable
    public com.app.shanjiang.listener.TitleBarListener getTitleBar() {
        return mTitleBar;
    }
    public abstract void setViewModel(@Nullable com.app.shanjiang.goods.viewmodel.CollocationViewModel ViewModel);
    @Nullable
    public com.app.shanjiang.goods.viewmodel.CollocationViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setChooseBean(@Nullable com.app.shanjiang.goods.viewmodel.CollocationViewModel.ChooseBean ChooseBean);
    @Nullable
    public com.app.shanjiang.goods.viewmodel.CollocationViewModel.ChooseBean getChooseBean() {
        return mChooseBean;
    }
    public abstract void setModel(@Nullable com.app.shanjiang.data.DataGoodsNorms Model);
    @Nullable
    public com.app.shanjiang.data.DataGoodsNorms getModel() {
        return mModel;
    }
    public abstract void setCollcation(@Nullable com.app.shanjiang.data.DataGoodsNorms Collcation);
    @Nullable
    public com.app.shanjiang.data.DataGoodsNorms getCollcation() {
        return mCollcation;
    }
    public abstract void setPriceModel(@Nullable com.app.shanjiang.goods.model.CollocationPriceBean PriceModel);
    @Nullable
    public com.app.shanjiang.goods.model.CollocationPriceBean getPriceModel() {
        return mPriceModel;
    }
    /**
     * Inflates without a parent and without attaching, using the default binding component.
     */
    @NonNull
    public static ActivityCollocationGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passing null as the parent means the root view gets no layout params from a container, and
     * attach is always false here.
     */
    @NonNull
    public static ActivityCollocationGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCollocationGoodsBinding>inflate(inflater, R.layout.activity_collocation_goods, null, false, bindingComponent);
    }
    /**
     * When a root is given, LayoutInflater uses it for layout params. attachToRoot decides whether
     * the new view is also added to it.
     */
    @NonNull
    public static ActivityCollocationGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCollocationGoodsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCollocationGoodsBinding>inflate(inflater, R.layout.activity_collocation_goods, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds an already inflated view hierarchy, expected to come from activity_collocation_goods,
     * using the default component.
     */
    public static ActivityCollocationGoodsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCollocationGoodsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes ViewDataBinding.bind returns a binding of this type for the given
        // layout id.
        return (ActivityCollocationGoodsBinding)bind(bindingComponent, view, R.layout.activity_collocation_goods);
    }
}
