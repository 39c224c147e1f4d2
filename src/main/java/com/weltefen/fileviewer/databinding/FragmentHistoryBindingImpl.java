/*
 * Finds the history screen's seventeen views and passes them to the abstract binding. The public
 * constructor has the library walk the root into eighteen slots, using the id-to-slot table in the
 * static block. The private constructor casts each slot in turn. The binding has no variables or
 * observed fields. invalidateAll sets the single dirty value and requests a rebind, and
 * executeBindings only clears it again.
 */
package com.weltefen.fileviewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wendanchakan.hct.R;

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * 1 after invalidateAll and 0 once bindings run; any nonzero value means a rebind is pending.
     * Access holds this object's lock.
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

    public FragmentHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root at 0 and the seventeen ids from the static block at 1 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    private FragmentHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.llWifiShare is put in slot 3 and becomes wifiShareLayout, and
        // R.id.llFileEdit in slot 4 becomes llFileEdit. Slot 6, R.id.visit_history_group, reaches
        // the last parameter, visitHistoryGroup.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[13], (ImageView) bindings[17], (ImageView) bindings[9], (ConstraintLayout) bindings[10], (ImageView) bindings[11], (ImageView) bindings[15], (ImageView) bindings[7], (LinearLayout) bindings[4], (LinearLayout) bindings[3], (ConstraintLayout) bindings[14], (TextView) bindings[12], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[16], (TextView) bindings[8], (ConstraintLayout) bindings[6]);
        // Sets all bits first; invalidateAll below then replaces the value with 1.
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        // After the root's tag is cleared, this records the binding on the root view so it can be
        // found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observed fields, so no change event is handled.
        return false;
    }

    static {
        // Slot numbers must agree with the casts in the private constructor. Giving an id another
        // slot hands a different view to that parameter, or fails the cast.
        sViewsWithIds.put(R.id.actionbarContainer, 1);
        sViewsWithIds.put(R.id.tv_history_title, 2);
        sViewsWithIds.put(R.id.llWifiShare, 3);
        sViewsWithIds.put(R.id.llFileEdit, 4);
        sViewsWithIds.put(R.id.tv_history_description, 5);
        sViewsWithIds.put(R.id.visit_history_group, 6);
        sViewsWithIds.put(R.id.img_visit_history, 7);
        sViewsWithIds.put(R.id.tv_visit_history, 8);
        sViewsWithIds.put(R.id.arraw_visit_history, 9);
        sViewsWithIds.put(R.id.collect_sign_group, 10);
        sViewsWithIds.put(R.id.img_collect_sign, 11);
        sViewsWithIds.put(R.id.tv_collect_sign, 12);
        sViewsWithIds.put(R.id.arraw_collect_sign, 13);
        sViewsWithIds.put(R.id.transport_history_group, 14);
        sViewsWithIds.put(R.id.img_transport_history, 15);
        sViewsWithIds.put(R.id.tv_transport_history, 16);
        sViewsWithIds.put(R.id.arraw_transport_history, 17);
    }
}
