/*
 * Finds the search screen's views and hands them to the abstract binding. The public constructor
 * asks the library to walk the root into eleven slots, using the id-to-slot table filled in the
 * static block. The private constructor casts each slot to its view type. With no variables or
 * observed fields, binding only clears the dirty flag, and invalidateAll just marks it and
 * requests a rebind.
 */
package com.weltefen.fileviewer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wendanchakan.hct.R;

public class FragmentFileSearchBindingImpl extends FragmentFileSearchBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Nonzero means a rebind is pending: 1 after invalidateAll and 0 after executeBindings. Access
     * holds this object's lock.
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

    public FragmentFileSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: slot 0 for the root and slots 1 to 10 for the ids put in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    private FragmentFileSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to arguments by index. For example, slot 5 (R.id.input_key_word) becomes
        // keyWordInput and slot 8 (R.id.tv_search_result) becomes searchResultText.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[6], (ImageButton) bindings[2], (EditText) bindings[5], (ConstraintLayout) bindings[4], (RecyclerView) bindings[9], (ImageButton) bindings[7], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[8]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        // After the root's tag is cleared, this records the binding on the root view so it can be
        // looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was told of zero observed fields, so no change event applies here.
        return false;
    }

    static {
        sViewsWithIds.put(R.id.actionbarContainer, 1);
        sViewsWithIds.put(R.id.img_home_search_back, 2);
        sViewsWithIds.put(R.id.tv_home_search_title, 3);
        sViewsWithIds.put(R.id.key_word_search, 4);
        sViewsWithIds.put(R.id.input_key_word, 5);
        sViewsWithIds.put(R.id.clean_key_word, 6);
        sViewsWithIds.put(R.id.search_file, 7);
        sViewsWithIds.put(R.id.tv_search_result, 8);
        sViewsWithIds.put(R.id.recyclerview, 9);
        sViewsWithIds.put(R.id.tv_notice_no_data, 10);
    }
}
