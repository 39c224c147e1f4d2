/*
 * Binding for a layout rooted in a FrameLayout, with seven mapped ids and no bound values.
 * mapBindings fills eight slots from the inflated root, and the constructor casts them into the
 * parent's parameter order. The dirty flag goes from -1 to 0x1 during construction and to 0 after
 * executeBindings; it is the only state kept.
 */
package com.weltefen.fileviewer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wendanchakan.hct.R;

public class FragmentCustomerServiceHelpBindingImpl extends FragmentCustomerServiceHelpBinding {
    @Nullable

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slots 1 to 7; slot 0 is the FrameLayout root read back in the constructor.
        viewIdMap.put(R.id.actionbarContainer, 1);
        viewIdMap.put(R.id.img_system_customer_service_back, 2);
        viewIdMap.put(R.id.tv_system_customer_service_title, 3);
        viewIdMap.put(R.id.customer_service_help_group, 4);
        viewIdMap.put(R.id.tv_customer_service_help, 5);
        viewIdMap.put(R.id.tvCustomerService, 6);
        viewIdMap.put(R.id.tv_contact_info, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    // state
    private long dirtyFlags = -1;
    public FragmentCustomerServiceHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    private FragmentCustomerServiceHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent, not the slots: slot 7, tv_contact_info, goes to
        // textView4, and slot 6 goes to tvCustomerService, which becomes customerServiceText.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // True from construction until the first executeBindings, because invalidateAll sets
            // 0x1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is accepted and ignored.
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
