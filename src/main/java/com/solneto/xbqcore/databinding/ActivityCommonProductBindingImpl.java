/*
 * Finds the product layout's views in one pass and passes them to ActivityCommonProductBinding.
 * The layout has no bound variables, so the rebind cycle tracks only a single dirty bit:
 * construction sets it, executeBindings clears it, and hasPendingBindings reports whether that has
 * happened yet.
 */
package com.solneto.xbqcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solneto.xbqcore.R;

public class ActivityCommonProductBindingImpl extends ActivityCommonProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so a binding counts as pending even before the constructor's
     * invalidateAll narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root
        // view, so these 14 ids fill slots 1 to 14 of the 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.llBuyDesc, 2);
        sViewsWithIds.put(R.id.tvBuyDesc, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
        sViewsWithIds.put(R.id.lltex, 5);
        sViewsWithIds.put(R.id.etContactPhone, 6);
        sViewsWithIds.put(R.id.flAlipay, 7);
        sViewsWithIds.put(R.id.ivAlipayCheckbox, 8);
        sViewsWithIds.put(R.id.paySpliter, 9);
        sViewsWithIds.put(R.id.flWxPay, 10);
        sViewsWithIds.put(R.id.wxPayIcon, 11);
        sViewsWithIds.put(R.id.wxPayText, 12);
        sViewsWithIds.put(R.id.ivWxPayCheckbox, 13);
        sViewsWithIds.put(R.id.tvbtnPay, 14);
    }

    public ActivityCommonProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCommonProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its expected view type and matched to a base-constructor parameter;
        // for example, etContactPhone maps to 6, so bindings[6] becomes contactPhoneEdit. A view
        // of another type at that id would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // After mapping, clears the root view's tag and registers this binding as the root's
        // binding, before the first rebind is requested.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // The layout declares no variables, so any id is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
