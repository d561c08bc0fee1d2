/*
 * Binds a list-item TextView to a SceneModel: the scene name becomes its text, isLastOne picks its
 * right margin and isSelect picks its background drawable. The model is observed as local field 0,
 * so its property changes come back through onFieldChange as bits in mDirtyFlags. setModel,
 * invalidateAll and those change callbacks only set bits and call requestRebind. executeBindings
 * later snapshots the bits and updates only the view properties whose bits are set.
 */
package com.app.shanjiang.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class ItemBrandSneceBindingImpl extends ItemBrandSneceBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views that are kept
     * only by id, so mapBindings fills just the one tagged view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    // state
    private long mDirtyFlags = -1L;

    /**
     * mapBindings is given an array size of 1, so bindings[0] holds the root TextView that the
     * private constructor captures.
     */
    public ItemBrandSneceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemBrandSneceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observed object, the model, registered
        // under local id 0.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clearing the tag once the view is captured leaves no binding tag on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes default values even if no
        // model is ever set.
        invalidateAll();
    }

    /**
     * Bit meanings in this class are 0x1 for a model set or changed as a whole, 0x2 for a model
     * change reported with field id 3, and 0x4 for everything. Assigning 0x4 instead of OR-ing is
     * enough because 0x4 is part of every mask that executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, including the initial -1 before the constructor's
     * invalidateAll narrows it to 0x4.
     */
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
        // Only variable id 21 belongs to this layout; any other id returns false and leaves the
        // binding unchanged.
        if (21 == variableId) {
            setModel((com.app.shanjiang.fashionshop.model.SceneModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.app.shanjiang.fashionshop.model.SceneModel Model) {
        // Registration happens before the field is stored, moving the listener from the old model
        // to the new one under local id 0 so the new model's property changes reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding with the same id that setVariable matches, then
        // schedules a rebind.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.app.shanjiang.fashionshop.model.SceneModel) object, fieldId);
        }
        return false;
    }
    /**
     * A change with field id 0 is treated as a whole-model change (0x1); field id 3 sets only 0x2,
     * which later refreshes the background alone. Any other id returns false and sets no bit.
     */
    private boolean onChangeModel(com.app.shanjiang.fashionshop.model.SceneModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets new bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsLastOne = false;
        android.graphics.drawable.Drawable androidXAppCompatTextViewMboundView0DrawableLeftModelIsSelectBooleanTrueMboundView0AndroidDrawableOrderDetailReturnSelectorMboundView0AndroidDrawableShapeBgSceneSelect = null;
        java.lang.String modelSceneName = null;
        boolean modelIsSelect = false;
        com.app.shanjiang.fashionshop.model.SceneModel model = mModel;
        int mboundView0ModelIsLastOneSpaceMboundView0AndroidDimenSpace13MboundView0AndroidDimenSpace10 = 0;

        // Runs for 0x1 or 0x4. For example, a field id 3 change leaves dirtyFlags at 0x2, and 0x2
        // & 0x5 is 0, so the text and margin are not touched.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the defaults stay: the text becomes null, isLastOne is false
                // and the margin uses space_10.
                if (model != null) {
                    // read model.isLastOne
                    modelIsLastOne = model.isLastOne();
                    // read model.sceneName
                    modelSceneName = model.getSceneName();
                }


                // read model.isLastOne ? @dimen/space_13 : @dimen/space_10
                mboundView0ModelIsLastOneSpaceMboundView0AndroidDimenSpace13MboundView0AndroidDimenSpace10 = (int) ((modelIsLastOne) ? (mboundView0.getResources().getDimension(R.dimen.space_13)) : (mboundView0.getResources().getDimension(R.dimen.space_10)));
            if((dirtyFlags & 0x5L) != 0) {
                if(modelIsLastOne) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


        }

        // 0x7 covers all three bits, so the background is recomputed on any change; a null model
        // leaves isSelect false and selects order_detail_return_selector.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.isSelect
                    modelIsSelect = model.isSelect();
                }


            if((dirtyFlags & 0x7L) != 0) {
                if(modelIsSelect) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read model.isSelect ? @drawable/shape_bg_scene_select : @drawable/order_detail_return_selector
                androidXAppCompatTextViewMboundView0DrawableLeftModelIsSelectBooleanTrueMboundView0AndroidDrawableOrderDetailReturnSelectorMboundView0AndroidDrawableShapeBgSceneSelect = getDrawableFromResource(mboundView0, modelIsSelect ? R.drawable.shape_bg_scene_select : R.drawable.order_detail_return_selector);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Updates the background whenever the drawable was recomputed in the block above.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidXAppCompatTextViewMboundView0DrawableLeftModelIsSelectBooleanTrueMboundView0AndroidDrawableOrderDetailReturnSelectorMboundView0AndroidDrawableShapeBgSceneSelect);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, modelSceneName);
            // The dimension is converted to pixels as a float and the int cast truncates it, so
            // 13.5 px becomes a 13 px right margin.
            com.app.shanjiang.bindingconfig.BindingConfig.setRightMargin(this.mboundView0, mboundView0ModelIsLastOneSpaceMboundView0AndroidDimenSpace13MboundView0AndroidDimenSpace10);
        }
    }
}
