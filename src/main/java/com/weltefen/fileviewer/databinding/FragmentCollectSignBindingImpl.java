/*
 * Binding whose layout includes empty_view inside a frame. mapBindings fills eight slots: the root
 * at 0, the frame at 1, the included binding at 2, and the ids at 3 to 7. A second dirty bit
 * records changes reported by the included binding. Invalidation, pending checks, lifecycle owner
 * and execution are all forwarded to that binding.
 */
package com.weltefen.fileviewer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wendanchakan.hct.R;

public class FragmentCollectSignBindingImpl extends FragmentCollectSignBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        // 8 matches the slot count given to mapBindings; setIncludes(1, ...) places the include
        // inside the view at slot 1, with its binding in slot 2.
        includedLayouts =  new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(1, 
            new String[] {"empty_view"},
            new int[] {2},
            new int[] {R.layout.empty_view});
    }
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.actionbarContainer, 3);
        viewIdMap.put(R.id.img_collect_sign_back, 4);
        viewIdMap.put(R.id.tv_collect_sign, 5);
        viewIdMap.put(R.id.ivClear, 6);
        viewIdMap.put(R.id.recyclerview, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // state
    private long dirtyFlags = -1;
    public FragmentCollectSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    private FragmentCollectSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, with id 0 being the included binding, which is why onFieldChange
        // handles localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (com.weltefen.fileviewer.databinding.EmptyViewBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // The frame is in no id map, so it was found by its tag; that tag is cleared once it has
        // been collected.
        this.contentFrame.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidate, leaving 0x1 for changes from the included binding
                // so the two causes stay apart.
                dirtyFlags = 0x2L;
        }
        // Needs emptyView already set, which the super constructor has done before invalidateAll
        // runs here.
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here, even when this binding's
        // flags are 0.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEmptyViewChange((com.weltefen.fileviewer.databinding.EmptyViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 is handled: it sets bit 0x1 and returns true, and any other id returns
     * false.
     */
    private boolean onEmptyViewChange(EmptyViewBinding EmptyView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs after the flags are cleared; bits 0x1 and 0x2 cause no view writes here.
        executeBindingsOn(emptyView);
    }
}
