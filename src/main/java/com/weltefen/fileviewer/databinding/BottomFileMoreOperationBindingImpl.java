/*
 * Wires the bottom operation bar's inflated views into the fields of its abstract binding and runs
 * the dirty-flag cycle. mapBindings reads the static id table and the root, and returns an array
 * of views by slot. The private constructor casts each slot into the base constructor's parameter
 * order and then calls invalidateAll. That call sets the single dirty bit, and executeBindings
 * clears it later. hasPendingBindings reads the same flag under the instance lock.
 */
package com.weltefen.fileviewer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wendanchakan.hct.R;

/**
 * Binds the bottom operation bar layout. There are no variables or expressions, so a rebind only
 * resets the dirty state.
 */
public class BottomFileMoreOperationBindingImpl extends BottomFileMoreOperationBinding {
    /**
     * Null because the layout includes no other layouts, so mapBindings has none to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot indices must match the constructor casts. Slot 0 is the root and is not listed.
        viewIdMap.put(R.id.more_operation, 1);
        viewIdMap.put(R.id.btn_copy, 2);
        viewIdMap.put(R.id.btnRename, 3);
        viewIdMap.put(R.id.btnZip, 4);
        viewIdMap.put(R.id.btnSign, 5);
        viewIdMap.put(R.id.btn_delete, 6);
        viewIdMap.put(R.id.btn_share, 7);
        viewIdMap.put(R.id.btnEdits, 8);
        viewIdMap.put(R.id.selector_confirm, 9);
        viewIdMap.put(R.id.confirm_button, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    // state
    private long dirtyFlags = -1;
    public BottomFileMoreOperationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the highest index, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    private BottomFileMoreOperationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: slot 2 (btn_copy) goes
        // first and slot 6 (btn_delete) second. Each cast throws ClassCastException if the
        // layout's view at that id has another type. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's view tag before setRootTag records this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty, so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with executeBindings, which clears the same flag.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is ignored and reported as set, since the layout declares no variables to
        // store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
