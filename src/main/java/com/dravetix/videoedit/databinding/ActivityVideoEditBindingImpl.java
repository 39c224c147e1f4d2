/*
 * Binds the video-edit layout by mapping five slots, with slot 0 as the root and slot 1 as the
 * included title binding, then casting them into the superclass fields. One dirty-bit long, read
 * and written under a lock on this, tracks pending work. invalidateAll and title changes set bits,
 * and executeBindings clears them and then runs the title binding.
 */
package com.dravetix.videoedit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravetix.videoedit.BR;

public class ActivityVideoEditBindingImpl extends ActivityVideoEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in total, indexes 0 to 4; the same count goes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0 is the parent of the include, and the title_layout binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {1},
            new int[] {com.dravetix.videoedit.R.layout.title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 are filled by view id; rl_player, for example, lands in slot 2.
        sViewsWithIds.put(com.dravetix.videoedit.R.id.rl_player, 2);
        sViewsWithIds.put(com.dravetix.videoedit.R.id.playerView, 3);
        sViewsWithIds.put(com.dravetix.videoedit.R.id.rlButton, 4);
    }

    public ActivityVideoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array indexed by the slot numbers in the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityVideoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the title binding. Unlike the other screens, slot 0 is passed
        // up as rootLayout, so the superclass holds it.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (com.dravetix.videoedit.view.CustomVideoPlayerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.dravetix.videoedit.databinding.TitleLayoutBinding) bindings[1]
            );
        // Removes the mapping marker tag from the root layout.
        this.rootLayout.setTag(null);
        // Tags the root view with this binding for later lookup from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the all-ones start value with 0x2, so a pending state is
                // reported until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true if a local flag is set or if the title binding still has pending work.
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
        // With no layout variables, every id is accepted and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title binding on the same lifecycle owner.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title binding, is observed.
        switch (localFieldId) {
            case 0 :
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
            // Clears the flags before running the title binding, so changes flagged during that
            // run are not lost.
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
