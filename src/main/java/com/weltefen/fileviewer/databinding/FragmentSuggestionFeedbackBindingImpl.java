/*
 * Maps six view slots of the feedback form, the root plus five children, through mapBindings. The
 * children go to FragmentSuggestionFeedbackBinding, whose constructor stores two of them under new
 * names. A single dirtyFlags value, read and written only inside synchronized blocks, tracks
 * whether a rebind is owed. The binding pass writes to no view.
 */
package com.weltefen.fileviewer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wendanchakan.hct.R;

/**
 * Binds the feedback form layout. There are no variables or expressions, so a rebind only resets
 * the dirty state.
 */
public class FragmentSuggestionFeedbackBindingImpl extends FragmentSuggestionFeedbackBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot indices must match the constructor casts. Slot 0 is the root and is not listed.
        viewIdMap.put(R.id.img_suggetion_feedback_back, 1);
        viewIdMap.put(R.id.edt_phone_number, 2);
        viewIdMap.put(R.id.edt_suggestion_description, 3);
        viewIdMap.put(R.id.tv_current_word_number, 4);
        viewIdMap.put(R.id.suggestion_commit, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // state
    private long dirtyFlags = -1;
    public FragmentSuggestionFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the highest index, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private FragmentSuggestionFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: phone (slot 2), description (slot 3), back (slot 1),
        // commit (slot 5), then word count (slot 4). Slots 2 and 3 are both EditTexts, so
        // exchanging those indexes would swap the fields without any cast error.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // dirtyFlags holds -1, every bit set, from its initializer. This call narrows it to 1 and
        // requests the first pass.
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
        // The form declares no variables. Any id gets true, and the value is discarded.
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
