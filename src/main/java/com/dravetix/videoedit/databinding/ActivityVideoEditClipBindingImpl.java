/*
 * Binds the clip screen layout through ten slots. Slot 0 is the root, slot 1 is the constraint
 * layout that holds the include, and slot 2 is the title binding. The private constructor casts
 * each slot into the superclass. A lock-guarded long of dirty bits tracks pending work, which
 * hasPendingBindings reads and executeBindings clears before running the title binding.
 */
package com.dravetix.videoedit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravetix.videoedit.BR;

public class ActivityVideoEditClipBindingImpl extends ActivityVideoEditClipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots; this count must equal the one passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Here the include is inside slot 1, not the root, so its title_layout binding goes into
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"title_layout"},
            new int[] {2},
            new int[] {com.dravetix.videoedit.R.layout.title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-bound views use slots 3 to 9; for example, tv_min_value is slot 6 and tv_max_value is
        // slot 7.
        sViewsWithIds.put(com.dravetix.videoedit.R.id.rl_player, 3);
        sViewsWithIds.put(com.dravetix.videoedit.R.id.playerView, 4);
        sViewsWithIds.put(com.dravetix.videoedit.R.id.rangeSeekbar, 5);
        sViewsWithIds.put(com.dravetix.videoedit.R.id.tv_min_value, 6);
        sViewsWithIds.put(com.dravetix.videoedit.R.id.tv_max_value, 7);
        sViewsWithIds.put(com.dravetix.videoedit.R.id.btn_cut, 8);
        sViewsWithIds.put(com.dravetix.videoedit.R.id.adLayout, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityVideoEditClipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the slot array once from the inflated root using the two tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityVideoEditClipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass signature, not slot order. tvMaxValue receives
        // bindings[7] and tvMinValue receives bindings[6], so swapping them would cross the two
        // labels.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dravetix.videoedit.view.CustomVideoPlayerView) bindings[4]
            , (com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.dravetix.videoedit.databinding.TitleLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 1 has no id entry and got its slot only as the include parent; its marker tag is
        // cleared like the root's.
        this.constraintLayout.setTag(null);
        // The root LinearLayout in slot 0 is kept only by this subclass.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags root with this binding so the binding can be retrieved from the view.
        setRootTag(root);
        // Invalidation comes last because it uses titleLayout, which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly flag 1 (0x2), replacing the all-ones value the field starts with.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if a local flag is set or the title binding has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables belong to this layout; the id and value are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the lifecycle owner with the included title binding.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the title binding; other ids set nothing and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.dravetix.videoedit.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.dravetix.videoedit.databinding.TitleLayoutBinding TitleLayout, int fieldId) {
        // Only the BR._all field id marks bit 0. Other changes return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting before the title binding runs means a flag set during the run, such as
            // 0x1, survives for the next rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
