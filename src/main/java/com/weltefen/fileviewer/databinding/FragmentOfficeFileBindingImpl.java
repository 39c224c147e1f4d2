/*
 * Finds the office document screen's views and passes them to the abstract binding. The library
 * walks the root into six slots using the id table from the static block, and the private
 * constructor casts each slot. There are no variables or observed fields, so invalidateAll only
 * marks the flag and requests a rebind, and executeBindings clears it.
 */
package com.weltefen.fileviewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wendanchakan.hct.R;

public class FragmentOfficeFileBindingImpl extends FragmentOfficeFileBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Nonzero means a rebind is pending: 1 after invalidateAll and 0 after executeBindings.
     */
    private long mDirtyFlags;

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value, stores nothing and returns true.
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public FragmentOfficeFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, then action bar, back button, title, tabs and pager at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    private FragmentOfficeFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 4 (R.id.tabFileTypes) becomes tabFileTypesLayout and slot 5
        // (R.id.viewpager) becomes viewPager.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageButton) bindings[2], (TabLayout) bindings[4], (TextView) bindings[3], (ViewPager) bindings[5]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        // Records this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were declared, so no change is handled.
        return false;
    }

    static {
        sViewsWithIds.put(R.id.actionbarContainer, 1);
        sViewsWithIds.put(R.id.img_office_document_back, 2);
        sViewsWithIds.put(R.id.tv_office_document_title, 3);
        sViewsWithIds.put(R.id.tabFileTypes, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }
}
