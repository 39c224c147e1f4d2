/*
 * Maps the player layout into its binding. mapBindings fills a nineteen-slot array by the ids in
 * viewIdMap, the private constructor casts slots 1 to 18 into the superclass fields in that
 * class's parameter order, and slot 0 is kept as the RelativeLayout root. After construction the
 * only moving part is dirtyFlags, which invalidateAll sets to 1, hasPendingBindings tests and
 * executeBindings clears, each under synchronized(this).
 */
package com.weltefen.fileviewer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wendanchakan.hct.R;

/**
 * Binds the player layout layout. There are no variables or expressions, so a rebind only resets
 * the dirty state.
 */
public class AudioPlayerLayoutBindingImpl extends AudioPlayerLayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot indices must match the constructor casts. Slot 0 is the root and is not listed.
        viewIdMap.put(R.id.surface_container, 1);
        viewIdMap.put(R.id.thumb, 2);
        viewIdMap.put(R.id.audioView, 3);
        viewIdMap.put(R.id.tvAudioText, 4);
        viewIdMap.put(R.id.layout_bottom, 5);
        viewIdMap.put(R.id.current, 6);
        viewIdMap.put(R.id.progress, 7);
        viewIdMap.put(R.id.total, 8);
        viewIdMap.put(R.id.fullscreen, 9);
        viewIdMap.put(R.id.bottom_progressbar, 10);
        viewIdMap.put(R.id.back_tiny, 11);
        viewIdMap.put(R.id.layout_top, 12);
        viewIdMap.put(R.id.back, 13);
        viewIdMap.put(R.id.title, 14);
        viewIdMap.put(R.id.llEdit, 15);
        viewIdMap.put(R.id.loading, 16);
        viewIdMap.put(R.id.start, 17);
        viewIdMap.put(R.id.lock_screen, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    // state
    private long dirtyFlags = -1;
    public AudioPlayerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the highest index, 18, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIdMap));
    }
    private AudioPlayerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot whose id matches its parameter. For example, the second,
        // back, reads slot 13 (R.id.back), and the third, backTiny, reads slot 11
        // (R.id.back_tiny). Two ImageView slots swapped would pass the cast and put the wrong view
        // in the field.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // The root must be a RelativeLayout, or this cast throws.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // dirtyFlags goes from its initial -1 to 1 here; both are non-zero, so a rebind is pending
        // either way.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id; the value is neither stored nor applied to a view.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The switch has no cases, so every call returns false, matching the local field count of 0
     * given to the superclass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the same lock as invalidateAll, so the clear and a concurrent set of the flag
        // cannot interleave.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
