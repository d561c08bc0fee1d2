/*
 * Concrete binding for activity_bask_single. It wires one click listener to the back button, the
 * delete image and the layout, and shows the delete image only while the view model's showDeleteBt
 * flag is true. Setters and observable changes set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits and re-applies only the sections whose masks
 * they match. Clicks pass through a reused OnClickListenerImpl to the current ViewOnClickListener.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.listener.ViewOnClickListener;
import com.app.shanjiang.order.viewmodel.BaskSingleViewModel;
import com.app.shanjiang.ui.TabPageIndicator;

public class ActivityBaskSingleBindingImpl extends ActivityBaskSingleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids get fixed slots 4 and 5 in the bindings array; slots 0 to 3 hold the root
        // frame, back button, delete image and layout, as the constructor's casts show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_indicator, 4);
        sViewsWithIds.put(R.id.bask_single_vp, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    private OnClickListenerImpl mListenerImpl;

    public ActivityBaskSingleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array with the layout's views, which the private
        // constructor casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBaskSingleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (android.support.v4.view.ViewPager) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (TabPageIndicator) bindings[4]
            );
        this.baskSingleLayout.setTag(null);
        this.btnBack.setTag(null);
        // The delete image gets the tag "true", while the other bound views have their tags
        // cleared.
        this.imgDel.setTag("true");
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first binding pass that covers both the listener and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 falls in both the 0xa and 0xd masks, so a full rebind reruns every
                // section.
                mDirtyFlags = 0x8L;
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
        // 8: listener, 43: viewModel
        if (8 == variableId) {
            setListener((ViewOnClickListener) variable);
        }
        else if (43 == variableId) {
            setViewModel((BaskSingleViewModel) variable);
        }
        else {
            // Any other id is not a variable of this layout, so false is returned and nothing
            // changes.
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 matches only the 0xa mask, so a new listener reassigns click handlers without
            // touching visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setViewModel(@Nullable BaskSingleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 matches the 0xd mask, which rereads showDeleteBt from the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowDeleteBt((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowDeleteBt(android.databinding.ObservableBoolean ViewModelShowDeleteBt, int fieldId) {
        // ObservableBoolean.set reports field id 0; marking 0x1 reruns the visibility section on
        // the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets changes made during this pass
            // queue a fresh rebind instead of being lost.
            mDirtyFlags = 0;
        }
        ViewOnClickListener Listener = mListener;
        boolean ViewModelShowDeleteBtGet = false;
        com.app.shanjiang.order.viewmodel.BaskSingleViewModel ViewModel = mViewModel;
        android.databinding.ObservableBoolean ViewModelShowDeleteBt = null;
        int ViewModelShowDeleteBtViewVISIBLEViewGONE = 0;
        OnClickListenerImpl listenerListenerClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xaL) != 0) {



                // A null listener leaves the handler null, so the views' click handlers are
                // cleared; otherwise the one cached OnClickListenerImpl is pointed at the new
                // listener.
                if (Listener != null) {
                    // read listener::listenerClick
                    listenerListenerClickAndroidViewViewOnClickListener = (((mListenerImpl == null) ? (mListenerImpl = new OnClickListenerImpl()) : mListenerImpl).setValue(Listener));
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {



                if (ViewModel != null) {
                    // read viewModel.showDeleteBt
                    ViewModelShowDeleteBt = ViewModel.getShowDeleteBt();
                }
                // Registers an observer on the current showDeleteBt at local field 0 and replaces
                // any earlier one, so later set calls mark flag 0x1; a null value only drops the
                // old observer.
                updateRegistration(0, ViewModelShowDeleteBt);


                if (ViewModelShowDeleteBt != null) {
                    // read viewModel.showDeleteBt.get()
                    ViewModelShowDeleteBtGet = ViewModelShowDeleteBt.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(ViewModelShowDeleteBtGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.showDeleteBt.get() ? View.VISIBLE : View.GONE
                ViewModelShowDeleteBtViewVISIBLEViewGONE = ((ViewModelShowDeleteBtGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.baskSingleLayout.setOnClickListener(listenerListenerClickAndroidViewViewOnClickListener);
            this.btnBack.setOnClickListener(listenerListenerClickAndroidViewViewOnClickListener);
            this.imgDel.setOnClickListener(listenerListenerClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With dirty flags 0x4 and a view model whose showDeleteBt is false, visibility
            // becomes GONE; a null view model or a null flag also gives GONE.
            this.imgDel.setVisibility(ViewModelShowDeleteBtViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ViewOnClickListener value;
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null target lets executeBindings clear click handlers rather
            // than forward to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards every click on the bound views to the listener set most recently.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showDeleteBt
        flag 1 (0x2L): listener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.showDeleteBt.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.showDeleteBt.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
