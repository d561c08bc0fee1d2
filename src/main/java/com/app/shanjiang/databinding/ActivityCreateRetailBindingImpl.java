/*
 * Binds the create-retail screen: three buttons send clicks to a CreateViewModel, and an Integer
 * member type decides which of the create controls or the buy-SVIP button is shown. Each setter
 * stores its variable, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * reads and clears those bits under the object lock and updates only the views whose inputs
 * changed. Click listeners are attached on the full-invalidation bit 0x4, and the handlers read
 * mViewModel only when a click arrives.
 */
package com.app.shanjiang.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.app.shanjiang.R;

public class ActivityCreateRetailBindingImpl extends ActivityCreateRetailBinding implements com.app.shanjiang.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for includes.
        sIncludes = null;
        // These views have ids but no bound expressions, so mapBindings finds them by id and puts
        // them in binding slots 6 to 8. Slots 0 to 5 come from tagged views in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_code, 6);
        sViewsWithIds.put(R.id.cb_btn, 7);
        sViewsWithIds.put(R.id.btn_look_xieyi, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityCreateRetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, matching the highest slot index read in the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCreateRetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are tracked, which is why onFieldChange never has anything
        // to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The tags used to find these views during mapping are no longer needed, so they are
        // cleared.
        this.btnBack.setTag(null);
        this.btnCreate.setTag(null);
        this.btnSvip.setTag(null);
        this.llXieyi.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvKey.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.app.shanjiang.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.app.shanjiang.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.app.shanjiang.generated.callback.OnClickListener(this, 1);
        // This runs after the callbacks exist, so the first binding pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than ORing them. Because 0x4 also passes the
                // 0x5 test in executeBindings, a full invalidation recomputes visibility as well
                // as attaching listeners.
                mDirtyFlags = 0x4L;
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
        // 45 and 43 are binding variable ids. Any other id returns false, telling the caller the
        // variable is not part of this layout, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (45 == variableId) {
            setMemberType((java.lang.Integer) variable);
        }
        else if (43 == variableId) {
            setViewModel((com.app.shanjiang.retail.viewmodel.CreateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemberType(@Nullable java.lang.Integer MemberType) {
        this.mMemberType = MemberType;
        synchronized(this) {
            // Bit 0x1 feeds the 0x5 test that recomputes the four visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.app.shanjiang.retail.viewmodel.CreateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No branch of executeBindings acts on 0x2 alone, because the click handlers read
            // mViewModel directly when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, no field change can become a dirty bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer memberType = mMemberType;
        com.app.shanjiang.retail.viewmodel.CreateViewModel viewModel = mViewModel;
        int memberTypeInt3VISIBLEGONE = 0;
        int memberTypeNotInt3VISIBLEGONE = 0;
        boolean memberTypeInt3 = false;
        boolean memberTypeNotInt3 = false;

        // Example: memberType 3 makes memberTypeInt3 true, so btnCreate, llXieyi and tvKey become
        // VISIBLE and btnSvip becomes GONE. memberType 1, or null (which safeUnbox turns into 0),
        // gives the reverse.
        if ((dirtyFlags & 0x5L) != 0) {

                // read memberType == 3
                memberTypeInt3 = (android.databinding.ViewDataBinding.safeUnbox(memberType)) == (3);
                // read !(memberType == 3)
                memberTypeNotInt3 = !memberTypeInt3;
            if((dirtyFlags & 0x5L) != 0) {
                if(memberTypeNotInt3) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(memberTypeInt3) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read !(memberType == 3) ? View.VISIBLE : View.GONE
                memberTypeNotInt3VISIBLEGONE = (memberTypeNotInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read memberType == 3 ? View.VISIBLE : View.GONE
                memberTypeInt3VISIBLEGONE = (memberTypeInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Listeners are set only on full invalidation and stay in place across later member type
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnBack.setOnClickListener(mCallback5);
            this.btnCreate.setOnClickListener(mCallback4);
            this.btnSvip.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnCreate.setVisibility(memberTypeInt3VISIBLEGONE);
            this.btnSvip.setVisibility(memberTypeNotInt3VISIBLEGONE);
            this.llXieyi.setVisibility(memberTypeInt3VISIBLEGONE);
            this.tvKey.setVisibility(memberTypeInt3VISIBLEGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId matches the ids given to the three callbacks in the constructor.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.app.shanjiang.retail.viewmodel.CreateViewModel viewModel = mViewModel;



                // When the view model is null, the click is ignored instead of throwing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toBuySvip();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.app.shanjiang.retail.viewmodel.CreateViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.checkSubmit();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.app.shanjiang.retail.viewmodel.CreateViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.back();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): memberType
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): !(memberType == 3) is false
        flag 4 (0x10L): !(memberType == 3) is true
        flag 5 (0x20L): memberType == 3 is false
        flag 6 (0x40L): memberType == 3 is true
    flag mapping end*/
}
