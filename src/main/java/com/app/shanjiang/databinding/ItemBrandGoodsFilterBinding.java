/*
 * Declares the view fields and bindable variables for the brand goods filter layout: a choose bar
 * with a type dropdown, a stock toggle and a sort button, plus a scene RecyclerView. Concrete
 * subclasses implement the three setters. The static inflate and bind helpers create or attach an
 * instance through DataBindingUtil, using either the default component or a supplied one.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.shanjiang.R;
import com.app.shanjiang.fashionshop.viewmodel.BrandSceneViewModel;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.mall.viewmodel.ClassifyGoodsViewModel;
import com.app.shanjiang.view.DropdownButton;

public abstract class ItemBrandGoodsFilterBinding extends ViewDataBinding {
    /**
     * The five view references are assigned once in the constructor and never change.
     */
    @NonNull
    public final LinearLayout chooseBarLayout;
    @NonNull
    public final DropdownButton chooseType;
    @NonNull
    public final RecyclerView sceneRv;
    @NonNull
    public final RelativeLayout showStockTv;
    @NonNull
    public final RelativeLayout sortChooseBtn;
    /**
     * Receives clicks from the dropdown, stock toggle and sort views in the implementation.
     */
    @Bindable
    protected ViewOnClickListener mListener;
    /**
     * Observable bean whose showStock flag chooses the stock toggle's icon.
     */
    @Bindable
    protected ClassifyGoodsViewModel.ChooseBarBean mBean;
    /**
     * Supplies the scene list, item layouts, layout manager and item click listener for sceneRv.
     */
    @Bindable
    protected BrandSceneViewModel mSceneViewModel;

    protected ItemBrandGoodsFilterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                          LinearLayout chooseBarLayout, DropdownButton chooseType, RecyclerView sceneRv,
                                          RelativeLayout showStockTv, RelativeLayout sortChooseBtn) {
        // _localFieldCount sets how many observable slots the base class tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseBarLayout = chooseBarLayout;
        this.chooseType = chooseType;
        this.sceneRv = sceneRv;
        this.showStockTv = showStockTv;
        this.sortChooseBtn = sortChooseBtn;
    }

    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    @Nullable
    public ClassifyGoodsViewModel.ChooseBarBean getBean() {
        return mBean;
    }

    @Nullable
    public BrandSceneViewModel getSceneViewModel() {
        return mSceneViewModel;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind; the getters above only
     * return the stored field.
     */
    public abstract void setListener(@Nullable ViewOnClickListener Listener);

    public abstract void setBean(@Nullable ClassifyGoodsViewModel.ChooseBarBean Bean);

    public abstract void setSceneViewModel(@Nullable BrandSceneViewModel SceneViewModel);

    @NonNull
    public static ItemBrandGoodsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBrandGoodsFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // The result is cast to this type because the layout id is fixed to
        // item_brand_goods_filter.
        return (ItemBrandGoodsFilterBinding) DataBindingUtil.inflate(inflater, R.layout.item_brand_goods_filter,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBrandGoodsFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBrandGoodsFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return (ItemBrandGoodsFilterBinding) DataBindingUtil.inflate(inflater, R.layout.item_brand_goods_filter,
                null, false, bindingComponent);
    }

    public static ItemBrandGoodsFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBrandGoodsFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ItemBrandGoodsFilterBinding) bind(bindingComponent, view, R.layout.item_brand_goods_filter);
    }
}
