/*
 * Concrete binding for home_type_item2 that maps nine slots to the root, the countdown row, the
 * seckill text, a ViewStub, a FrameLayout and four GIF images. Each bind pass clears mDirtyFlags
 * under the lock and then forwards to the stub's own binding once the stub has been inflated.
 * setModel only stores the model, so no pass writes model data to a view.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class HomeTypeItem2BindingImpl extends HomeTypeItem2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow these ids: for example, type_img1_layout is slot 1, the stub time_layout is
        // slot 5, and type_img4 takes slot 7 while type_img3 takes slot 8.
        sViewsWithIds.put(R.id.type_img1_layout, 1);
        sViewsWithIds.put(R.id.type_img1, 2);
        sViewsWithIds.put(R.id.count_down_layout, 3);
        sViewsWithIds.put(R.id.seckill_tv, 4);
        sViewsWithIds.put(R.id.time_layout, 5);
        sViewsWithIds.put(R.id.type_img2, 6);
        sViewsWithIds.put(R.id.type_img4, 7);
        sViewsWithIds.put(R.id.type_img3, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeTypeItem2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeTypeItem2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , (pl.droidsonroids.gif.GifImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (pl.droidsonroids.gif.GifImageView) bindings[6]
            , (pl.droidsonroids.gif.GifImageView) bindings[8]
            , (pl.droidsonroids.gif.GifImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the stub's container. Once the stub is inflated, its binding
        // is then created with this binding's component.
        this.timeLayout.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit any method here sets, and it keeps hasPendingBindings true
                // until a pass clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 21 is the only accepted id and goes to setModel. Others return false.
        if (21 == variableId) {
            setModel((com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.fashionshop.model.BaseBinddingViewTypeModel Model) {
        // Only stores the model; it sets no dirty bit and requests no rebind.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed in one locked step, even though nothing below reads
            // them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the stub's binding exists only once the stub has been inflated
        if (timeLayout.getBinding() != null) {
            // Runs the nested binding's pending work as part of this pass.
            executeBindingsOn(timeLayout.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
