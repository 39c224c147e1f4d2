/*
 * Binds the speed screen's views to typed fields and keeps the included title binding in step with
 * this one. The public constructor has mapBindings fill a 9-slot array from the two static tables,
 * and the private one casts those slots into the superclass and marks everything dirty.
 * mDirtyFlags, guarded by the instance lock, is set by invalidateAll, added to by
 * onChangeTitleLayout and cleared by executeBindings. hasPendingBindings also asks the title, and
 * lifecycle owner and rebinding passes are passed on to it.
 */
package com.dravetix.videoedit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravetix.videoedit.BR;

/**
 * Speed screen implementation. It has no variables, and only the included title is observed.
 */
public class ActivityVideoChangeSpeedBindingImpl extends ActivityVideoChangeSpeedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 9 slots: slot 0 is the root, slot 1 is the title include, and slots 2 to 8 are id
        // views.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits inside the view at slot 0, and its binding object (not a View) fills
        // slot 1, which is why slot 1 is later cast to TitleLayoutBinding.
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {1},
            new int[] {com.dravetix.videoedit.R.layout.title_layout});
        // Each id names the slot its view fills; for example R.id.btn_generate fills slot 8, which
        // the constructor passes first, as the button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dravetix.videoedit.R.id.playerView, 2);
        sViewsWithIds.put(com.dravetix.videoedit.R.id.radioGroupRate, 3);
        sViewsWithIds.put(com.dravetix.videoedit.R.id.rb_rate1, 4);
        sViewsWithIds.put(com.dravetix.videoedit.R.id.rb_rate2, 5);
        sViewsWithIds.put(com.dravetix.videoedit.R.id.rb_rate3, 6);
        sViewsWithIds.put(com.dravetix.videoedit.R.id.rb_rate4, 7);
        sViewsWithIds.put(com.dravetix.videoedit.R.id.btn_generate, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityVideoChangeSpeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // This count must equal the IncludedLayouts size of 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityVideoChangeSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the title binding is local field 0, the id onFieldChange
        // switches on. Slots 4 to 7 go to rbRate1 to rbRate4 in that order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (com.dravetix.videoedit.view.CustomVideoPlayerView) bindings[2]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (com.dravetix.videoedit.databinding.TitleLayoutBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag ties the root view to this binding;
        // invalidateAll runs last so the first pass sees every field assigned.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning, not OR-ing, replaces the all-ones start value with the single
                // catch-all bit 0x2.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the title alone is enough to report true.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any variableId gives true and nothing is stored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title include; any other id falls through and returns
                // false, so no rebind follows.
                return onChangeTitleLayout((com.dravetix.videoedit.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.dravetix.videoedit.databinding.TitleLayoutBinding TitleLayout, int fieldId) {
        // Only the BR._all field id marks the title dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The title's own pass runs after the lock is released.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
