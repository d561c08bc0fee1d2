/*
 * Declares the binding type for the item_brand_snece layout, which holds one bindable SceneModel
 * and exposes no views. Implementations supply setModel. The static inflate and bind helpers
 * create or attach instances through DataBindingUtil, using the default component when none is
 * given.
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

import com.app.shanjiang.R;
import com.app.shanjiang.fashionshop.model.SceneModel;

public abstract class ItemBrandSneceBinding extends ViewDataBinding {
	/**
	 * Changed only through an implementation's setModel; getModel just returns it.
	 */
	@Bindable
	protected SceneModel mModel;
	
	/**
	 * Passes the observed-slot count straight to the base class.
	 */
	protected ItemBrandSneceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
	super(_bindingComponent, _root, _localFieldCount);
}
	
	@Nullable
	public SceneModel getModel() {
		return mModel;
	}
	
	public abstract void setModel(@Nullable SceneModel Model);
	
	@NonNull
	public static ItemBrandSneceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static ItemBrandSneceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
			@Nullable DataBindingComponent bindingComponent) {
		// The cast holds because the layout id is fixed to item_brand_snece.
		return (ItemBrandSneceBinding) DataBindingUtil.inflate(inflater, R.layout.item_brand_snece, root, attachToRoot, bindingComponent);
	}
	
	@NonNull
	public static ItemBrandSneceBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static ItemBrandSneceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates detached with no parent, leaving the caller to add the root view.
		return (ItemBrandSneceBinding) DataBindingUtil.inflate(inflater, R.layout.item_brand_snece, null, false, bindingComponent);
	}
	
	public static ItemBrandSneceBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	public static ItemBrandSneceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Attaches to an existing view of this layout instead of inflating a new one.
		return (ItemBrandSneceBinding) bind(bindingComponent, view, R.layout.item_brand_snece);
	}
}
