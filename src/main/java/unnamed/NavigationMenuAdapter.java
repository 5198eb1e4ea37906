/*
 * RecyclerView adapter that flattens a NavigationMenuPresenter's visible menu into one list and
 * binds each entry to a view styled from the presenter's fields. The list holds one header entry,
 * then separators, submenu titles and menu items. prepareMenuItems rebuilds the list and, through
 * setCheckedItem, keeps at most one item checked. getItemViewType maps entries to four view types,
 * which onCreateViewHolder and onBindViewHolder switch on. A MenuItemWrapper's checked flag is
 * passed to setNeedsEmptyIcon, so rows in a group or submenu where any item has an icon reserve
 * icon space.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.internal.NavigationMenuPresenter;

import java.util.ArrayList;

public final class NavigationMenuAdapter extends RecyclerView.Adapter<NavigationViewHolder> {
    /**
     * The single item this adapter has checked, or null; setCheckedItem unchecks it before
     * checking another.
     */
    public MenuItemImpl checkedItem;
    /**
     * True while a rebuild runs, so any call to prepareMenuItems made during it returns at once
     * instead of clearing the list halfway.
     */
    public boolean updateSuspended;
    public final NavigationMenuPresenter presenter;
    /**
     * Flat list of NavigationItem entries indexed by adapter position.
     */
    public final ArrayList items;

    public NavigationMenuAdapter(NavigationMenuPresenter navigationMenuPresenter) {
        this.presenter = navigationMenuPresenter;
        ArrayList arrayList = new ArrayList();
        this.items = arrayList;
        // The list is built at construction, so the adapter reports the menu before any later
        // rebuild.
        prepareMenuItems();
    }

    // Flattens the visible menu into header, separator and item entries.
    public final void prepareMenuItems() {
        if (this.updateSuspended) {
            return;
        }
        this.updateSuspended = true;
        this.items.clear();
        // Position 0 is always this header entry, view type 3, which onBindViewHolder leaves
        // untouched.
        this.items.add(new HeaderItem());
        int currentGroupId = -1;
        int size = this.presenter.i.getVisibleItems().size();
        boolean groupHasIcon = false;
        int groupStart = 0;
        for (int index = 0; index < size; index++) {
            MenuItemImpl menuItemImpl = (MenuItemImpl) this.presenter.i.getVisibleItems().get(index);
            // Only checkable items are taken. With several checked, each later one unchecks the
            // one before it, so the last one wins.
            if (menuItemImpl.isChecked()) {
                setCheckedItem(menuItemImpl);
            }
            if (menuItemImpl.isCheckable()) {
                // Exclusive checking is turned off on the item; setCheckedItem alone keeps a
                // single checked item.
                menuItemImpl.setExclusiveCheckable(false);
            }
            if (menuItemImpl.hasSubMenu()) {
                Menu subMenu = menuItemImpl.getSubMenu();
                // A submenu with no visible items adds nothing, not even its title row.
                if (subMenu.hasVisibleItems()) {
                    // Each submenu after the first visible position is preceded by a separator
                    // built from the presenter's G and 0, whereas group breaks below use G twice.
                    if (index != 0) {
                        this.items.add(new SeparatorItem(this.presenter.G, 0));
                    }
                    this.items.add(new MenuItemWrapper(menuItemImpl));
                    // Index of the first child entry, so all children can be flagged together once
                    // an icon is found.
                    int subMenuStart = this.items.size();
                    int subMenuSize = subMenu.size();
                    boolean subMenuHasIcon = false;
                    for (int j = 0; j < subMenuSize; j++) {
                        MenuItemImpl subMenuItem = (MenuItemImpl) subMenu.getItem(j);
                        if (subMenuItem.isVisible()) {
                            if (!subMenuHasIcon && subMenuItem.getIcon() != null) {
                                subMenuHasIcon = true;
                            }
                            if (subMenuItem.isCheckable()) {
                                subMenuItem.setExclusiveCheckable(false);
                            }
                            if (menuItemImpl.isChecked()) {
                                setCheckedItem(menuItemImpl);
                            }
                            this.items.add(new MenuItemWrapper(subMenuItem));
                        }
                    }
                    // If any visible child has an icon, every child entry of this submenu is
                    // flagged. For example, children at positions 5 to 7 all reserve icon space
                    // when only position 6 has an icon.
                    if (subMenuHasIcon) {
                        int end = this.items.size();
                        for (int k = subMenuStart; k < end; k++) {
                            ((MenuItemWrapper) this.items.get(k)).checked = true;
                        }
                    }
                }
            } else {
                int groupId = menuItemImpl.getGroupId();
                // A change of group id starts a new group; the menu's first visible item gets no
                // separator.
                if (groupId != currentGroupId) {
                    groupStart = this.items.size();
                    groupHasIcon = menuItemImpl.getIcon() != null;
                    if (index != 0) {
                        // groupStart is moved past the separator about to be added, so it points
                        // at the group's first item.
                        groupStart++;
                        ArrayList arrayList = this.items;
                        NavigationMenuPresenter navigationMenuPresenter = this.presenter;
                        arrayList.add(new SeparatorItem(navigationMenuPresenter.G, navigationMenuPresenter.G));
                    }
                } else if (!groupHasIcon && menuItemImpl.getIcon() != null) {
                    int end = this.items.size();
                    for (int k = groupStart; k < end; k++) {
                        ((MenuItemWrapper) this.items.get(k)).checked = true;
                    }
                    groupHasIcon = true;
                }
                MenuItemWrapper menuItemWrapper = new MenuItemWrapper(menuItemImpl);
                // Once the group has an icon, each following item takes the flag as it is added.
                menuItemWrapper.checked = groupHasIcon;
                this.items.add(menuItemWrapper);
                currentGroupId = groupId;
            }
        }
        this.updateSuspended = false;
    }

    public final void setCheckedItem(@NonNull MenuItemImpl menuItemImpl) {
        // The same item or a non-checkable one changes nothing, so an item that is already checked
        // is not toggled off and back on.
        if (this.checkedItem == menuItemImpl || !menuItemImpl.isCheckable()) {
            return;
        }
        MenuItemImpl previousItem = this.checkedItem;
        if (previousItem != null) {
            previousItem.setChecked(false);
        }
        this.checkedItem = menuItemImpl;
        menuItemImpl.setChecked(true);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        // Positions double as ids, so an entry's id changes whenever entries before it shift.
        return i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // View types: 2 for a separator, 3 for the header, 1 for an item with a submenu shown as a
        // subheader, 0 for a plain item; any other entry type throws.
        NavigationItem navigationItem = (NavigationItem) this.items.get(i);
        if (navigationItem instanceof SeparatorItem) {
            return 2;
        }
        if (navigationItem instanceof HeaderItem) {
            return 3;
        }
        if (navigationItem instanceof MenuItemWrapper) {
            return ((MenuItemWrapper) navigationItem).item.hasSubMenu() ? 1 : 0;
        }
        throw new RuntimeException("Unknown item type.");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NonNull NavigationViewHolder holder, int i) {
        NavigationViewHolder viewHolder = holder;
        int itemViewType = getItemViewType(i);
        // Type 0 skips this block and gets the full NavigationMenuItemView setup at the end; type
        // 3 binds nothing.
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                if (itemViewType != 2) {
                    return;
                }
                SeparatorItem separatorItem = (SeparatorItem) this.items.get(i);
                NavigationMenuPresenter navigationMenuPresenter = this.presenter;
                // Separators take their horizontal padding from the presenter's y and z and their
                // vertical padding from their own entry.
                viewHolder.itemView.setPadding(navigationMenuPresenter.y, separatorItem.paddingTop, navigationMenuPresenter.z, separatorItem.paddingBottom);
                return;
            }
            TextView textView = (TextView) viewHolder.itemView;
            textView.setText(((MenuItemWrapper) this.items.get(i)).item.getTitle());
            TextViewCompat.setTextAppearance(textView, this.presenter.m);
            // Only the left and right padding change; the current top and bottom padding are kept.
            textView.setPadding(this.presenter.A, textView.getPaddingTop(), this.presenter.B, textView.getPaddingBottom());
            ColorStateList colorStateList = this.presenter.n;
            if (colorStateList != null) {
                textView.setTextColor(colorStateList);
            }
            ViewCompat.setAccessibilityDelegate(textView, new ItemAccessibilityDelegate(this, i, true));
            return;
        }
        NavigationMenuItemView navigationMenuItemView = (NavigationMenuItemView) viewHolder.itemView;
        navigationMenuItemView.setIconTintList(this.presenter.r);
        navigationMenuItemView.setTextAppearance(this.presenter.o);
        ColorStateList colorStateList2 = this.presenter.q;
        if (colorStateList2 != null) {
            navigationMenuItemView.setTextColor(colorStateList2);
        }
        Drawable drawable = this.presenter.s;
        // getConstantState().newDrawable() gives each row its own Drawable object instead of
        // attaching one instance to many views; a null background clears the row's background.
        ViewCompat.setBackground(navigationMenuItemView, drawable != null ? drawable.getConstantState().newDrawable() : null);
        RippleDrawable rippleDrawable = this.presenter.t;
        if (rippleDrawable != null) {
            navigationMenuItemView.setForeground(rippleDrawable.getConstantState().newDrawable());
        }
        MenuItemWrapper menuItemWrapper = (MenuItemWrapper) this.items.get(i);
        // The flag set in prepareMenuItems makes icon-less rows in icon-bearing groups reserve
        // icon space.
        navigationMenuItemView.setNeedsEmptyIcon(menuItemWrapper.checked);
        int horizontalPadding = this.presenter.u;
        int verticalPadding = this.presenter.v;
        navigationMenuItemView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        navigationMenuItemView.setIconPadding(this.presenter.w);
        // Icon size is applied only when the presenter's C flag is set; otherwise the view keeps
        // its own size.
        if (this.presenter.C) {
            navigationMenuItemView.setIconSize(this.presenter.x);
        }
        navigationMenuItemView.setMaxLines(this.presenter.E);
        navigationMenuItemView.initialize(menuItemWrapper.item, this.presenter.p);
        ViewCompat.setAccessibilityDelegate(navigationMenuItemView, new ItemAccessibilityDelegate(this, i, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final NavigationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The types match getItemViewType; any other value returns null.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return null;
                    }
                    // The header view is taken from the presenter, not inflated.
                    LinearLayout headerLayout = this.presenter.e;
                    return new HeaderViewHolder(headerLayout);
                }
                View separatorView = this.presenter.l.inflate(R.layout.design_navigation_item_separator, viewGroup, false);
                return new SeparatorViewHolder(separatorView);
            }
            View subheaderView = this.presenter.l.inflate(R.layout.design_navigation_item_subheader, viewGroup, false);
            return new PlainViewHolder(subheaderView);
        }
        NavigationMenuPresenter navigationMenuPresenter = this.presenter;
        LayoutInflater layoutInflater = navigationMenuPresenter.l;
        ClickDispatcher clickDispatcher = navigationMenuPresenter.I;
        View itemView = layoutInflater.inflate(R.layout.design_navigation_item, viewGroup, false);
        NavigationViewHolder normalViewHolder = new NormalViewHolder(itemView);
        // Only plain item rows get the presenter's click listener; subheaders, separators and the
        // header do not.
        normalViewHolder.itemView.setOnClickListener(clickDispatcher);
        return normalViewHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewRecycled(@NonNull NavigationViewHolder holder) {
        NavigationViewHolder viewHolder = holder;
        // Only plain item rows hold a NavigationMenuItemView, so only they are recycled through
        // it.
        if (viewHolder instanceof NormalViewHolder) {
            ((NavigationMenuItemView) viewHolder.itemView).recycle();
        }
    }
}
