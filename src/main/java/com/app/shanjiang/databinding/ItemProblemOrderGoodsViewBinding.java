/*
 * Declares the typed view fields and the two bindable variables for one goods row of a problem
 * order, plus static entry points that inflate or bind its layout. The overloads without a
 * DataBindingComponent pass the default component and delegate to the ones that take it. Those
 * hand the layout id item_problem_order_goods_view to DataBindingUtil and cast the result. A
 * subclass fills the final view fields through the constructor and implements both setters,
 * storing mGoodsListener and mModel for its bindings and click handling.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.OnViewItemClickListener;
import com.app.shanjiang.order.model.OrderGoodsModel;

public abstract class ItemProblemOrderGoodsViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView colorTv;
    @NonNull
    public final ImageView goodsItemIv;
    @NonNull
    public final LinearLayout goodsLayout;
    @NonNull
    public final View gsLine;
    @NonNull
    public final ImageView ivItemSelect;
    @NonNull
    public final LinearLayout layoutCor;
    @NonNull
    public final RelativeLayout llTextview;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView numberTv;
    @NonNull
    public final TextView priceTv;
    @NonNull
    public final TextView sizeTv;
    /**
     * Read when the goods row is clicked; in the implementation a null listener makes the click do
     * nothing.
     */
    @Bindable
    protected OnViewItemClickListener mGoodsListener;
    /**
     * Source of the texts, image and price shown in the row, and the object handed to the listener
     * on a click.
     */
    @Bindable
    protected OrderGoodsModel mModel;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; views are stored
     * exactly as given, and the subclass decides which mapped slot each one comes from.
     */
    protected ItemProblemOrderGoodsViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView colorTv, ImageView goodsItemIv, LinearLayout goodsLayout, View gsLine
        , ImageView ivItemSelect, LinearLayout layoutCor, RelativeLayout llTextview, TextView nameTv
        , TextView numberTv, TextView priceTv, TextView sizeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorTv = colorTv;
        this.goodsItemIv = goodsItemIv;
        this.goodsLayout = goodsLayout;
        this.gsLine = gsLine;
        this.ivItemSelect = ivItemSelect;
        this.layoutCor = layoutCor;
        this.llTextview = llTextview;
        this.nameTv = nameTv;
        this.numberTv = numberTv;
        this.priceTv = priceTv;
        this.sizeTv = sizeTv;
    }
    /**
     * Returns the last model passed to setModel, possibly null.
     */
    @Nullable
    public OrderGoodsModel getModel() {
        return mModel;
    }
    /**
     * Returns the last listener passed to setGoodsListener, possibly null.
     */
    @Nullable
    public OnViewItemClickListener getGoodsListener() {
        return mGoodsListener;
    }
    /**
     * Implementations store the listener and schedule a rebind.
     */
    public abstract void setGoodsListener(@Nullable OnViewItemClickListener goodsListener);
    /**
     * Implementations store the model and schedule a rebind, so the row's views change on the next
     * pass, not on return.
     */
    public abstract void setModel(@Nullable OrderGoodsModel Model);
    @NonNull
    public static ItemProblemOrderGoodsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemProblemOrderGoodsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root and attachToRoot keep their LayoutInflater meaning: root supplies layout params and
        // attachToRoot decides whether the row is added to it.
        return (ItemProblemOrderGoodsViewBinding)DataBindingUtil.inflate(inflater, R.layout.item_problem_order_goods_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemProblemOrderGoodsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemProblemOrderGoodsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the row is neither attached nor given parent layout params.
        return (ItemProblemOrderGoodsViewBinding)DataBindingUtil.inflate(inflater, R.layout.item_problem_order_goods_view, null, false, bindingComponent);
    }
    public static ItemProblemOrderGoodsViewBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemProblemOrderGoodsViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects a view inflated from item_problem_order_goods_view, since the lookup uses that
        // layout id.
        return (ItemProblemOrderGoodsViewBinding)bind(bindingComponent, view, R.layout.item_problem_order_goods_view);
    }
}
