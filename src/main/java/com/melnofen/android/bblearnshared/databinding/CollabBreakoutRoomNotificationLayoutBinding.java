/*
 * A data binding for a layout with an image root and two text views that show a breakout group's
 * title and subtitle. mDirtyFlags records pending work: bit 1 means the group changed and bit 2
 * means everything was invalidated. setGroup, setVariable and invalidateAll set bits and request a
 * rebind. executeBindings takes and clears the flags under a lock, then pushes the group's text
 * into both views.
 */
package com.melnofen.android.bblearnshared.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearnshared.collaborate.data.BreakoutGroup;

public class CollabBreakoutRoomNotificationLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludedLayouts = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final BbTextView collabBreakoutGroupsSubtitle;
    public final BbTextView collabBreakoutGroupsTitle;
    private BreakoutGroup mGroup;
    private final ImageView mboundView0;
    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll sets the value to 2.
     */
    private long mDirtyFlags = -1L;

    public CollabBreakoutRoomNotificationLayoutBinding(DataBindingComponent bindingComponent, View[] root) {
        super(bindingComponent, root[0], 0);
        // Collects the three views under the root into an array by index; indices 0 to 2 are
        // assigned below.
        Object[] rootBindings = mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds);
        this.collabBreakoutGroupsSubtitle = ((BbTextView) rootBindings[2]);
        // Clears the tags that were used to find the views during mapping.
        this.collabBreakoutGroupsSubtitle.setTag(null);
        this.collabBreakoutGroupsTitle = ((BbTextView) rootBindings[1]);
        this.collabBreakoutGroupsTitle.setTag(null);
        this.mboundView0 = ((ImageView) rootBindings[0]);
        this.mboundView0.setTag(null);

        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bits. Because 2 falls within mask 3, the next
            // executeBindings still rebinds both texts.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.mDirtyFlags != 0 ? true : false;
            return pending;
        }
    }

    public static CollabBreakoutRoomNotificationLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return CollabBreakoutRoomNotificationLayoutBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static CollabBreakoutRoomNotificationLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        // The numeric argument is the layout resource id handed to DataBindingUtil.inflate
        // together with the chosen binding component.
        return (CollabBreakoutRoomNotificationLayoutBinding)DataBindingUtil.inflate(inflater, 2130903270, parent, attachToParent, bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        switch (variableId) {
            // Variable id 1 is the group. Any other id returns false, telling the caller the
            // variable was not handled.
            case 1:
                this.setGroup((BreakoutGroup) value);
                break;
            default:
                handled = false;
        }
        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    public void setGroup(BreakoutGroup group) {
        this.mGroup = group;
        synchronized (this) {
            // OR keeps any invalidate bit that is already pending.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public BreakoutGroup getGroup() {
        return this.mGroup;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags under the lock means a setGroup call made during
            // binding sets fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String subtitle = null;
        String title = null;
        BreakoutGroup group = this.mGroup;
        // Mask 3 covers both bits. A value of 1 after setGroup or 2 after invalidateAll each lead
        // to a rebind.
        if ((dirtyFlags & 3) != 0) {
            // A null group leaves both strings null, and both views are then given null text.
            if (group != null) {
                subtitle = group.getSubtitle();
                title = group.getTitle();
            }

            if ((dirtyFlags & 3) != 0) {
                TextViewBindingAdapter.setText(this.collabBreakoutGroupsSubtitle, subtitle);
                TextViewBindingAdapter.setText(this.collabBreakoutGroupsTitle, title);
            }
        }
    }
}
