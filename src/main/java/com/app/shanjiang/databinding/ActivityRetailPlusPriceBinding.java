/*
 * Declares the binding type for the activity_retail_plus_price layout. It exposes the confirm
 * button, the input field, two radio groups with their buttons, the prompt and price labels, and
 * the included title bar. It holds three bindable values: a show string, a title-bar listener and
 * a PlusPriceViewModel. The constructor takes every view already looked up and stores it. The
 * setters are abstract, while the getters return the stored value, and the static inflate and bind
 * methods create the binding or attach it to an existing view.
 */
package com.app.shanjiang.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.shanjiang.listener.TitleBarListener;
import com.app.shanjiang.retail.viewmodel.PlusPriceViewModel;

public abstract class ActivityRetailPlusPriceBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final TextView btnOk;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final LinearLayout llInput;
    @NonNull
    public final RadioButton rbPercent;
    @NonNull
    public final RadioButton rbPlus10;
    @NonNull
    public final RadioButton rbPlus20;
    @NonNull
    public final RadioButton rbPlusOther;
    @NonNull
    public final RadioButton rbPrice;
    @NonNull
    public final RadioGroup rgType1;
    @NonNull
    public final RadioGroup rgType2;
    @NonNull
    public final TitleBarBinding titleBarInclude;
    @NonNull
    public final TextView tvPriceKey;
    @NonNull
    public final TextView tvPricePercent;
    @NonNull
    public final TextView tvPrompt;
    /**
     * Bindable fields are written by the concrete setters; the getters below only read them.
     */
    @Bindable
    protected String mShow;
    @Bindable
    protected TitleBarListener mTitleBar;
    /**
     * Named mViewMode, with getViewMode and setViewMode to match, so callers must use those names.
     */
    @Bindable
    protected PlusPriceViewModel mViewMode;

    protected ActivityRetailPlusPriceBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , TextView btnOk
        , EditText etInput
        , LinearLayout llInput
        , RadioButton rbPercent
        , RadioButton rbPlus10
        , RadioButton rbPlus20
        , RadioButton rbPlusOther
        , RadioButton rbPrice
        , RadioGroup rgType1
        , RadioGroup rgType2
        , TitleBarBinding titleBarInclude
        , TextView tvPriceKey
        , TextView tvPricePercent
        , TextView tvPrompt
        ) {
        // _localFieldCount tells the base class how many observed local fields the concrete
        // binding handles.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOk = btnOk;
        this.etInput = etInput;
        this.llInput = llInput;
        this.rbPercent = rbPercent;
        this.rbPlus10 = rbPlus10;
        this.rbPlus20 = rbPlus20;
        this.rbPlusOther = rbPlusOther;
        this.rbPrice = rbPrice;
        this.rgType1 = rgType1;
        this.rgType2 = rgType2;
        this.titleBarInclude = titleBarInclude;
        // Links the included title bar binding to this one as its container.
        setContainedBinding(this.titleBarInclude);
        this.tvPriceKey = tvPriceKey;
        this.tvPricePercent = tvPricePercent;
        this.tvPrompt = tvPrompt;
    }
    public abstract void setShow(@Nullable String show);
    @Nullable
    public String getShow() {
        return mShow;
    }
    public abstract void setTitleBar(@Nullable TitleBarListener titleBar);
    @Nullable
    public TitleBarListener getTitleBar() {
        return mTitleBar;
    }
    public abstract void setViewMode(@Nullable PlusPriceViewModel viewMode);
    @Nullable
    public PlusPriceViewModel getViewMode() {
        return mViewMode;
    }

    /**
     * Uses the default binding component; when attachToRoot is true, the inflated view is added to
     * root.
     */
    @NonNull
    public static ActivityRetailPlusPriceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRetailPlusPriceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityRetailPlusPriceBinding)android.databinding.DataBindingUtil.<ActivityRetailPlusPriceBinding>inflate(inflater, com.app.shanjiang.R.layout.activity_retail_plus_price, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRetailPlusPriceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false; the caller adds the binding's root view
     * itself.
     */
    @NonNull
    public static ActivityRetailPlusPriceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityRetailPlusPriceBinding)android.databinding.DataBindingUtil.<ActivityRetailPlusPriceBinding>inflate(inflater, com.app.shanjiang.R.layout.activity_retail_plus_price, null, false, bindingComponent);
    }
    public static ActivityRetailPlusPriceBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Attaches to an already inflated view of this layout, identified by its layout id.
     */
    public static ActivityRetailPlusPriceBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityRetailPlusPriceBinding)bind(bindingComponent, view, com.app.shanjiang.R.layout.activity_retail_plus_price);
    }
}
