/*
 * Binds the fashion shop header, where a delete button's click handler, icon and visibility follow
 * a listener and two observable booleans on FashionShopViewModel. Setters and observable callbacks
 * record what changed as bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits, reads only the values behind them and applies those values to the button. The
 * bits are: 0x1 show flag changed, 0x2 selection flag changed, 0x4 listener set, 0x10 view model
 * set, 0x20 invalidateAll. The click listener is wrapped in one reusable OnClickListenerImpl that
 * is pointed at each new listener.
 */
package com.app.shanjiang.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class FragmentFashionShopBindingImpl extends FragmentFashionShopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no binding expression get slots 3 to 5. Slots 0 to 2 hold the two layouts and
        // the button, which are read from the array below.
        sViewsWithIds.put(R.id.title_bar_layout, 3);
        sViewsWithIds.put(R.id.fashion_shop_st, 4);
        sViewsWithIds.put(R.id.fashion_shop_vp, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    private OnClickListenerImpl mListenerOnClickListener;

    public FragmentFashionShopBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFashionShopBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: id 0 is the show flag and id 1 is the selection flag.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[4]
            , (com.app.shanjiang.view.NoScrollViewPager) bindings[5]
            , (android.view.View) bindings[3]
            );
        this.deleteBt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply the listener, icon and visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside every mask tested in executeBindings (0x24, 0x33, 0x31 and
                // 0x32), so this single bit redoes all of the work.
                mDirtyFlags = 0x20L;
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
            setListener((com.app.shanjiang.listener.ViewOnClickListener) variable);
        }
        else if (18 == variableId) {
            setTitleBar((com.app.shanjiang.listener.TitleBarListener) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.fashionshop.viewmodel.FashionShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.app.shanjiang.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x4 reaches only the 0x24 checks, so a new listener re-wraps the click handler
            // without re-reading the view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setTitleBar(@Nullable com.app.shanjiang.listener.TitleBarListener TitleBar) {
        // Stored without a dirty bit or a rebind, and executeBindings does not read it.
        this.mTitleBar = TitleBar;
    }
    public void setViewModel(@Nullable com.app.shanjiang.fashionshop.viewmodel.FashionShopViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in both 0x31 and 0x32, so a new view model refreshes the icon and the
            // visibility but not the click handler.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These field ids match the updateRegistration slots in executeBindings: 0 is the
                // show flag and 1 is the selection flag.
                return onChangeViewModelShowDeletaBt((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsSelect((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowDeletaBt(ObservableBoolean ViewModelShowDeletaBt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Marks only the visibility work, which is tested with mask 0x31.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSelect(ObservableBoolean ViewModelIsSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Marks only the icon work, which is tested with mask 0x32.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.app.shanjiang.listener.ViewOnClickListener listener = mListener;
        com.app.shanjiang.fashionshop.viewmodel.FashionShopViewModel viewModel = mViewModel;
        OnClickListenerImpl listenerOnClickListener = null;
        int viewModelShowDeletaBtVisibility = 0;
        Drawable viewModelIsSelectDrawable = null;

        if ((dirtyFlags & 0x24L) != 0) {

            if (listener != null) {
                // wrap listener::onClick
                if (mListenerOnClickListener == null) {
                    mListenerOnClickListener = new OnClickListenerImpl();
                }
                listenerOnClickListener = mListenerOnClickListener.setValue(listener);
            }
        }

        // This outer check is the union of the visibility mask 0x31 and the icon mask 0x32.
        if ((dirtyFlags & 0x33L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                    ObservableBoolean viewModelShowDeletaBt = null;
                    boolean viewModelShowDeletaBtGet = false;

                    if (viewModel != null) {
                        // read viewModel.showDeletaBt
                        viewModelShowDeletaBt = viewModel.getShowDeletaBt();
                    }
                    // Re-registering replaces the boolean watched under id 0, so the flag of an
                    // earlier view model stops triggering rebinds.
                    updateRegistration(0, viewModelShowDeletaBt);

                    // If the view model or the flag is missing, the value stays false, which hides
                    // the button.
                    if (viewModelShowDeletaBt != null) {
                        // read viewModel.showDeletaBt.get()
                        viewModelShowDeletaBtGet = viewModelShowDeletaBt.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelShowDeletaBtGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.showDeletaBt.get() ? View.VISIBLE : View.GONE
                    viewModelShowDeletaBtVisibility = ((viewModelShowDeletaBtGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    ObservableBoolean viewModelIsSelect = null;
                    boolean viewModelIsSelectGet = false;

                    if (viewModel != null) {
                        // read viewModel.isSelect
                        viewModelIsSelect = viewModel.getIsSelect();
                    }
                    // Does the same replacement for id 1, the selection flag.
                    updateRegistration(1, viewModelIsSelect);

                    if (viewModelIsSelect != null) {
                        // read viewModel.isSelect.get()
                        viewModelIsSelectGet = viewModelIsSelect.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsSelectGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.isSelect.get() ? @drawable/img_back : @drawable/collection_del
                    viewModelIsSelectDrawable = ((viewModelIsSelectGet) ? (getDrawableFromResource(deleteBt, R.drawable.img_back)) : (getDrawableFromResource(deleteBt, R.drawable.collection_del)));
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // When listener is null, listenerOnClickListener stays null and the button's click
            // handler is cleared.
            this.deleteBt.setOnClickListener(listenerOnClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.deleteBt, viewModelIsSelectDrawable);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.deleteBt.setVisibility(viewModelShowDeletaBtVisibility);
        }
    }
    /**
     * Adapts the app's ViewOnClickListener to the platform View.OnClickListener and holds one
     * target at a time.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.app.shanjiang.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.app.shanjiang.listener.ViewOnClickListener value) {
            this.value = value;
            // Returns null for a null target, so callers install no handler at all in that case.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on unchanged.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
