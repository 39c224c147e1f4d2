/*
 * Builds the file-edit item binding from an inflated view tree. The public constructor has the
 * library walk the tree into four slots: root, frame container, included empty view and list. The
 * private constructor then casts those slots into the fields. The included view is observed as
 * local field 0, and its changes mark the dirty flags. executeBindings clears the flags and runs
 * only the child's bindings.
 */
package com.weltefen.fileviewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.wendanchakan.hct.R;

public class FragmentFileEditItemBindingImpl extends FragmentFileEditItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Value 1 is set by a change in the included empty view and value 2 by invalidateAll. Reads
     * and writes hold this object's lock.
     */
    private long mDirtyFlags;

    public FragmentFileEditItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private boolean onEmptyViewChange(EmptyViewBinding EmptyView, int fieldId) {
        // Only field id 0 marks this binding dirty; any other id is reported as not handled.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // There are no variables of its own to bind, so the only work is the included layout's
        // bindings.
        executeBindingsOn(this.emptyView);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked too, so pending work reported by the included layout counts here
        // even when this binding's own flags are zero.
        if (this.emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidates the child as well, so a full rebind also refreshes the included layout.
        this.emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The count of 1 passed to the superclass makes the included empty view the only observed
        // field, at id 0.
        if (localFieldId != 0) {
            return false;
        }
        return onEmptyViewChange((EmptyViewBinding) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes the same lifecycle owner.
        this.emptyView.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value, stores nothing and returns true.
        return true;
    }

    private FragmentFileEditItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (EmptyViewBinding) bindings[2], (FrameLayout) bindings[1], (RecyclerView) bindings[3]);
        // Sets all bits first; invalidateAll below then replaces the value with 2.
        this.mDirtyFlags = -1;
        this.frameContainer.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(4);
        // The include named empty_view sits inside the view in slot 1. Its binding goes into slot
        // 2 and is inflated from R.layout.empty_view.
        includedLayouts.setIncludes(1, new String[]{"empty_view"}, new int[]{2}, new int[]{R.layout.empty_view});
        sIncludes = includedLayouts;
        sViewsWithIds = new SparseIntArray();
        // The list is found by its id and placed in slot 3.
        sViewsWithIds.put(R.id.recyclerview, 3);
    }
}
