/*
 * Looks up the dialog's EditText by id in one mapBindings pass and passes it to the superclass,
 * which exposes it as editText. With no variables, each bind pass that invalidateAll requests only
 * clears mDirtyFlags, and hasPendingBindings reads that value.
 */
package com.solneto.xbqcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solneto.xbqcore.R;

/**
 * Text input binding with no variables. It only resolves views by id.
 */
public class DlgEditTextBindingImpl extends DlgEditTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit is set until invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 0 is the root, which has no id, and slot 1 the EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etContent, 1);
    }

    public DlgEditTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Must be at least 2 so that index 1, the highest cast below, exists in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DlgEditTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag comes before setRootTag stores this binding there; invalidateAll
        // then schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards mDirtyFlags in hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variable is kept; every id yields true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no rebind follows a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
