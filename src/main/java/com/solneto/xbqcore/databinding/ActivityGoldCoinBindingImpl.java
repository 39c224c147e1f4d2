/*
 * Finds the gold-coin layout's views and hands them to ActivityGoldCoinBinding. It uses the same
 * single-dirty-bit rebind cycle as the product binding: the bit is set at construction and by
 * invalidateAll, and cleared by executeBindings, which binds nothing since the layout has no
 * variables.
 */
package com.solneto.xbqcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solneto.xbqcore.R;

public class ActivityGoldCoinBindingImpl extends ActivityGoldCoinBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits stay set until the constructor's invalidateAll leaves only bit 0 pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot numbering differs from the product layout: titlebar is slot 1 and the description
        // block sits near the end at 12 and 13, so slot numbers cannot be copied between the two
        // bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(R.id.lltex, 3);
        sViewsWithIds.put(R.id.etContactPhone, 4);
        sViewsWithIds.put(R.id.flAlipay, 5);
        sViewsWithIds.put(R.id.ivAlipayCheckbox, 6);
        sViewsWithIds.put(R.id.paySpliter, 7);
        sViewsWithIds.put(R.id.flWxPay, 8);
        sViewsWithIds.put(R.id.wxPayIcon, 9);
        sViewsWithIds.put(R.id.wxPayText, 10);
        sViewsWithIds.put(R.id.ivWxPayCheckbox, 11);
        sViewsWithIds.put(R.id.llBuyDesc, 12);
        sViewsWithIds.put(R.id.tvBuyDesc, 13);
        sViewsWithIds.put(R.id.tvbtnPay, 14);
    }

    public ActivityGoldCoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityGoldCoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, llBuyDesc maps to 12, so bindings[12] is passed as buyDescLayout. Slot 1,
        // the title bar, is cast only to View.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // The root tag is cleared and the binding attached to the root before the first rebind
        // request.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Narrowing to bit 0 and calling requestRebind schedules executeBindings, which then
        // clears the bit.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
