/*
 * Implements the brand-icon binding: the constructor locates the views, and each rebind takes
 * entries 0 to 3 of the BrandIconBean list. It passes each entry's brand icon string to
 * BindingConfig.loadImage for one corner ImageView, and hides that corner with GONE when the
 * string tests empty. A dirty-flag word under the object lock links the calls: setModel sets 0x1,
 * invalidateAll sets 0x2, and executeBindings takes and clears the word, recomputing all four
 * corners when either bit is set.
 */
package com.app.shanjiang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.shanjiang.R;

public class ItemSpecBrandiconBindingImpl extends ItemSpecBrandiconBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // brand_rl has no binding expression, so it is looked up by id into slot 5.
        sViewsWithIds.put(R.id.brand_rl, 5);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemSpecBrandiconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root RelativeLayout, 1 top left, 2 top right, 3 bottom left, 4
        // bottom right and 5 brandRl.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSpecBrandiconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the mapping tags on the bound views now that they are held in fields; brandRl,
        // found by id, is not touched.
        this.bottomLeftBrandIcon.setTag(null);
        this.bottomRightBrandIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topLeftBrandIcon.setTag(null);
        this.topRightBrandIcon.setTag(null);
        setRootTag(root);
        // Runs a first full pass, so every corner gets a visibility even before a list is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 rather than adding to them.
                mDirtyFlags = 0x2L;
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
        // Uses the same variable id 21 that setModel reports. A value that is not a List fails the
        // cast here, while a List with other element types fails only when the entries are read
        // during a rebind.
        if (21 == variableId) {
            setModel((java.util.List<com.app.shanjiang.model.BrandIconBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable java.util.List<com.app.shanjiang.model.BrandIconBean> Model) {
        // Stores the list reference and marks it changed; a list changed in place without a new
        // setModel call is not noticed.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setModel during this pass raises a
            // new bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String listGet3BrandIcon = null;
        java.util.List<com.app.shanjiang.model.BrandIconBean> model = mModel;
        java.lang.String listGet1BrandIcon = null;
        java.lang.String ListGet2BrandIcon = null;
        java.lang.String listGet0BrandIcon = null;
        int modelIconEmptyTopRightIconGONETopRightIconVISIBLE = 0;
        int modelIconEmptyTopLeftIconGONETopLeftIconVISIBLE = 0;
        com.app.shanjiang.model.BrandIconBean listGet2 = null;
        com.app.shanjiang.model.BrandIconBean listGet1 = null;
        boolean modelIconEmpty3 = false;
        int bottomLeftIconEmptyBottomLeftIconGONEBottomLeftIconVISIBLE = 0;
        boolean modelIconEmpty1 = false;
        boolean modelIconEmpty2 = false;
        int bottomRightIconEmptyBottomRightIconGONEBottomRightIconVISIBLE = 0;
        com.app.shanjiang.model.BrandIconBean listGet0 = null;
        boolean modelIconEmpty0 = false;
        com.app.shanjiang.model.BrandIconBean ListGet3 = null;

        // Either bit is set: all four corners are recomputed, and a null list leaves every bean
        // and icon string null.
        if ((dirtyFlags & 0x3L) != 0) {



                    // getFromList returns null for a null list or an index past its end, so a
                    // short list needs no check. For example, with two entries, beans 2 and 3 are
                    // null and both bottom icon strings stay null.
                    if (model != null) {
                        // read model.get(0)
                        listGet0 = getFromList(model, 0);
                        // read model.get(3)
                        ListGet3 = getFromList(model, 3);
                        // read model.get(2)
                        listGet2 = getFromList(model, 2);
                        // read model.get(1)
                        listGet1 = getFromList(model, 1);
                    }


                    // Each bean is checked for null before its icon is read, since an entry inside
                    // the list can be null as well as one past its end.
                    if(listGet0 != null) {
                        // read model.get(0).brandIcon
                        listGet0BrandIcon = listGet0.getBrandIcon();
                    }
                    if(ListGet3 != null) {
                        // read model.get(3).brandIcon
                        listGet3BrandIcon = ListGet3.getBrandIcon();
                    }
                    if(listGet2 != null) {
                        // read model.get(2).brandIcon
                        ListGet2BrandIcon = listGet2.getBrandIcon();
                    }
                    if(listGet1 != null) {
                        // read model.get(1).brandIcon
                        listGet1BrandIcon = listGet1.getBrandIcon();
                    }


                    // read StringUtils.isEmpty(model.get(0).brandIcon)
                    modelIconEmpty2 = com.app.shanjiang.util.StringUtils.isEmpty(listGet0BrandIcon);
                    // read StringUtils.isEmpty(model.get(3).brandIcon)
                    modelIconEmpty1 = com.app.shanjiang.util.StringUtils.isEmpty(listGet3BrandIcon);
                    // read StringUtils.isEmpty(model.get(2).brandIcon)
                    modelIconEmpty3 = com.app.shanjiang.util.StringUtils.isEmpty(ListGet2BrandIcon);
                    // read StringUtils.isEmpty(model.get(1).brandIcon)
                    modelIconEmpty0 = com.app.shanjiang.util.StringUtils.isEmpty(listGet1BrandIcon);
                // The booleans pair with entries out of order: modelIconEmpty2 tests entry 0,
                // modelIconEmpty0 entry 1, modelIconEmpty3 entry 2 and modelIconEmpty1 entry 3.
                // Check these pairings before changing any corner.
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelIconEmpty2) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelIconEmpty1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelIconEmpty3) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelIconEmpty0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read StringUtils.isEmpty(model.get(0).brandIcon) ? View.GONE : View.VISIBLE
                    modelIconEmptyTopLeftIconGONETopLeftIconVISIBLE = ((modelIconEmpty2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read StringUtils.isEmpty(model.get(3).brandIcon) ? View.GONE : View.VISIBLE
                    bottomRightIconEmptyBottomRightIconGONEBottomRightIconVISIBLE = ((modelIconEmpty1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read StringUtils.isEmpty(model.get(2).brandIcon) ? View.GONE : View.VISIBLE
                    bottomLeftIconEmptyBottomLeftIconGONEBottomLeftIconVISIBLE = ((modelIconEmpty3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read StringUtils.isEmpty(model.get(1).brandIcon) ? View.GONE : View.VISIBLE
                    modelIconEmptyTopRightIconGONETopRightIconVISIBLE = ((modelIconEmpty0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are written only in a pass that recomputed them; each corner gets its visibility,
        // then its image. Entry 0 goes top left, 1 top right, 2 bottom left and 3 bottom right.
        if ((dirtyFlags & 0x3L) != 0) {

            this.bottomLeftBrandIcon.setVisibility(bottomLeftIconEmptyBottomLeftIconGONEBottomLeftIconVISIBLE);
            // The icon string goes to loadImage even when the view was just set to GONE.
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.bottomLeftBrandIcon, ListGet2BrandIcon);
            this.bottomRightBrandIcon.setVisibility(bottomRightIconEmptyBottomRightIconGONEBottomRightIconVISIBLE);
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.bottomRightBrandIcon, listGet3BrandIcon);
            this.topLeftBrandIcon.setVisibility(modelIconEmptyTopLeftIconGONETopLeftIconVISIBLE);
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.topLeftBrandIcon, listGet0BrandIcon);
            this.topRightBrandIcon.setVisibility(modelIconEmptyTopRightIconGONETopRightIconVISIBLE);
            com.app.shanjiang.bindingconfig.BindingConfig.loadImage(this.topRightBrandIcon, listGet1BrandIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
