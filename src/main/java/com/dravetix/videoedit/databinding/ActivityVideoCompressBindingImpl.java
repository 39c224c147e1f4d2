/*
 * Binds one activity layout to typed view fields. A static slot table gives each view with an id,
 * and the included title layout, an index. mapBindings fills an Object array with those slots from
 * the inflated root, and the private constructor casts each slot for the superclass. One long of
 * dirty bits, read and written only while synchronized on this, records pending work.
 * invalidateAll and title changes set bits, hasPendingBindings reads them along with the title
 * binding, and executeBindings clears them and forwards to the title binding.
 */
package com.dravetix.videoedit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravetix.videoedit.BR;

public class ActivityVideoCompressBindingImpl extends ActivityVideoCompressBinding  {

    /**
     * Records which layouts are included and which slot each included binding goes into; one
     * instance is shared by all bindings of this class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes, so mapBindings can put each view that has one of these ids
     * into its slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 10 is the total slot count and must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits inside slot 0, the root, and its title_layout binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"title_layout"},
            new int[] {1},
            new int[] {com.dravetix.videoedit.R.layout.title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 9 come from ids; for example the btnConfirm view lands in slot 8 and is later
        // cast to Button.
        sViewsWithIds.put(com.dravetix.videoedit.R.id.rl_player, 2);
        sViewsWithIds.put(com.dravetix.videoedit.R.id.playerView, 3);
        sViewsWithIds.put(com.dravetix.videoedit.R.id.radioGroupRate, 4);
        sViewsWithIds.put(com.dravetix.videoedit.R.id.rb_rate1, 5);
        sViewsWithIds.put(com.dravetix.videoedit.R.id.rb_rate2, 6);
        sViewsWithIds.put(com.dravetix.videoedit.R.id.rb_rate3, 7);
        sViewsWithIds.put(com.dravetix.videoedit.R.id.btnConfirm, 8);
        sViewsWithIds.put(com.dravetix.videoedit.R.id.adLayout, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Walks root once through mapBindings, gets a 10-element array indexed by the slot numbers
     * above, and hands it to the private constructor.
     */
    public ActivityVideoCompressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityVideoCompressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, only the title binding at local field id
        // 0. Each slot is cast to the type the superclass expects, so moving a view to another
        // slot or changing its type breaks these casts.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[8]
            , (com.dravetix.videoedit.view.CustomVideoPlayerView) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.dravetix.videoedit.databinding.TitleLayoutBinding) bindings[1]
            );
        // Slot 0 is the root LinearLayout, and only this subclass keeps a reference to it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag the layout gave the view for slot mapping.
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so it can be found again from the view.
        setRootTag(root);
        // Runs last because it uses titleLayout, which the superclass has set by this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, so the all-ones starting value becomes exactly 0x2, meaning
                // flag 1.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the included title binding is rebound too.
        titleLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any local flag is set, checked under the lock, or if the title binding still has
     * its own work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored and true is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the owner down so the title binding follows the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the title binding. Any other id returns false and sets no flag.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.dravetix.videoedit.databinding.TitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.dravetix.videoedit.databinding.TitleLayoutBinding TitleLayout, int fieldId) {
        // Only a change whose id equals BR._all marks bit 0. Other property
        // changes on the title binding are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the title runs keeps any flag set during the run. For example, 0x2
            // becomes 0, and a BR._all change arriving meanwhile leaves 0x1 for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
