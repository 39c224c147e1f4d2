/*
 * Binding for a layout rooted in a ScrollView. mapBindings walks the inflated root and fills a
 * 41-slot array, with the root in slot 0 and the views whose ids the static table lists in slots 1
 * to 40. The private constructor casts each slot and passes it to the parent in the parent's
 * parameter order, which differs from slot order, so the two lists must be changed together. No
 * variables or observed fields exist, so the dirty flag is the only state and executeBindings only
 * clears it.
 */
package com.weltefen.fileviewer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wendanchakan.hct.R;

public class FragmentCategoryBindingImpl extends FragmentCategoryBinding {
    @Nullable

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Each id gets a distinct slot from 1 to 40; slot 0 holds the root.
        viewIdMap.put(R.id.actionbarContainer, 1);
        viewIdMap.put(R.id.tv_category_title, 2);
        viewIdMap.put(R.id.img_search, 3);
        viewIdMap.put(R.id.tv_category_description, 4);
        viewIdMap.put(R.id.grid_category, 5);
        viewIdMap.put(R.id.horizontal_separator2, 6);
        viewIdMap.put(R.id.office_document_group, 7);
        viewIdMap.put(R.id.bg_office_document, 8);
        viewIdMap.put(R.id.img_office_document, 9);
        // The id textView lands in slot 10, which the constructor passes as the textView3
        // parameter; id, slot and parameter names need not match.
        viewIdMap.put(R.id.textView, 10);
        viewIdMap.put(R.id.picture_group, 11);
        viewIdMap.put(R.id.bg_picture, 12);
        viewIdMap.put(R.id.img_picture, 13);
        viewIdMap.put(R.id.video_group, 14);
        viewIdMap.put(R.id.bg_video, 15);
        viewIdMap.put(R.id.img_video, 16);
        viewIdMap.put(R.id.audio_group, 17);
        viewIdMap.put(R.id.bg_audio, 18);
        viewIdMap.put(R.id.img_audio, 19);
        viewIdMap.put(R.id.installer_group, 20);
        viewIdMap.put(R.id.bg_installer, 21);
        viewIdMap.put(R.id.img_installer, 22);
        viewIdMap.put(R.id.zip_group, 23);
        viewIdMap.put(R.id.bg_zip, 24);
        viewIdMap.put(R.id.img_zip, 25);
        viewIdMap.put(R.id.eBooks_group, 26);
        viewIdMap.put(R.id.bg_eBooks, 27);
        viewIdMap.put(R.id.img_eBooks, 28);
        viewIdMap.put(R.id.other_type_group, 29);
        viewIdMap.put(R.id.bg_other_type, 30);
        viewIdMap.put(R.id.img_other_type, 31);
        viewIdMap.put(R.id.weixin_group, 32);
        viewIdMap.put(R.id.img_weixin, 33);
        viewIdMap.put(R.id.tv_weixin, 34);
        viewIdMap.put(R.id.qq_group, 35);
        viewIdMap.put(R.id.img_qq, 36);
        viewIdMap.put(R.id.tv_qq, 37);
        viewIdMap.put(R.id.phoneStore, 38);
        viewIdMap.put(R.id.img_phone, 39);
        viewIdMap.put(R.id.tv_phone, 40);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    // state
    private long dirtyFlags = -1;
    public FragmentCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the array length: the root plus forty ids, so the highest index used, 40, stays in
        // range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, includedLayouts, viewIdMap));
    }
    private FragmentCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, as nothing is observed. Trace: R.id.img_search maps to slot 3, and
        // bindings[3] is cast to ImageButton. As the 22nd view argument it fills imgSearch and
        // then the searchButton field. A slot cast to the wrong view type would throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            );
        // Clearing the tag drops whatever marker the root carried; setRootTag then stores this
        // binding on the root so it can be looked up from the view.
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Last step, after every field exists; it sets the single dirty bit and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, because no variables are bound.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both the initial -1 and 0x1 are non-zero, so this reports true until executeBindings
            // has run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and nothing is stored, as the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields, no observed object can report a change, so every call returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no values to write to views, so binding consists only of clearing the
            // flags under the lock.
            this.dirtyFlags = 0;
        }
    }
}
