/*
 * Fills FragmentSettingBinding from an inflated setting tab whose root is a ScrollView. The id
 * table assigns slots 1 to 10, and mapBindings collects the views into an eleven-slot array. The
 * private constructor passes them on in the base class's alphabetical parameter order. No
 * variables or observed fields exist, so the dirty flag is all the state that changes:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.weltefen.fileviewer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wendanchakan.hct.R;

/**
 * Binds the setting tab layout. There are no variables or expressions, so a rebind only resets the
 * dirty state.
 */
public class FragmentSettingBindingImpl extends FragmentSettingBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot indices must match the constructor casts. Slot 0 is the root and is not listed.
        viewIdMap.put(R.id.tv_user_id, 1);
        viewIdMap.put(R.id.vip_info, 2);
        viewIdMap.put(R.id.setting_manager_group, 3);
        viewIdMap.put(R.id.suggestion_feedback_group, 4);
        viewIdMap.put(R.id.share_APP_group, 5);
        viewIdMap.put(R.id.customer_service_help_group, 6);
        viewIdMap.put(R.id.about_us_group, 7);
        viewIdMap.put(R.id.user_agreement_group, 8);
        viewIdMap.put(R.id.privacy_policy_group, 9);
        viewIdMap.put(R.id.exit_APP_group, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootLayout;

    // state
    private long dirtyFlags = -1;
    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the highest index, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 (about_us_group) goes first and slot 10 (exit_APP_group) third. Slot 1
        // (tv_user_id) is the only TextView cast and lands eighth, and slot 2 (vip_info) is last.
        // Editing the table means editing this list too.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            );
        // This root is a ScrollView, not a LinearLayout as in the setting manager screen; any
        // other root type would fail this cast.
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests the first rebind.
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
        // Nonzero from construction until executeBindings runs, and again after each
        // invalidateAll.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts and discards every variable, since the layout declares none.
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
