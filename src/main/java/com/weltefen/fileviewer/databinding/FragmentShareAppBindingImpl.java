/*
 * Looks up the share-app layout's root and four children by id, and hands the children to
 * FragmentShareAppBinding in that class's parameter order. It keeps one dirty flag. The
 * constructor ends with invalidateAll, which sets the flag and requests a pass. executeBindings
 * later clears the flag, and hasPendingBindings reports which of the two ran last, each of them
 * under this object's monitor.
 */
package com.weltefen.fileviewer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wendanchakan.hct.R;

/**
 * Binds the share-app screen layout. There are no variables or expressions, so a rebind only resets
 * the dirty state.
 */
public class FragmentShareAppBindingImpl extends FragmentShareAppBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot indices must match the constructor casts. Slot 0 is the root and is not listed.
        viewIdMap.put(R.id.img_share_app_back, 1);
        viewIdMap.put(R.id.tv_share_app_title, 2);
        viewIdMap.put(R.id.img_QR_code, 3);
        viewIdMap.put(R.id.QR_info, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // state
    private long dirtyFlags = -1;
    public FragmentShareAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the highest index, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private FragmentShareAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: QR_info (slot 4), img_QR_code (slot 3),
        // img_share_app_back (slot 1), then tv_share_app_title (slot 2). Slots 2 and 4 both hold
        // TextViews, so exchanging those indexes would swap the two fields with no cast error.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Turns the initial -1 in dirtyFlags, every bit set, into 1 and requests the first binding
        // pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable is ever registered, which matches the local field count of 0 given to
        // super.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
