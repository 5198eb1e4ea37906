/*
 * Process-wide static registry of navigation menu items, plus the feature type chosen as the
 * default. Reads and writes of the list synchronize on one lock, and the adapter, activity and
 * layer lookups share this single ordered list. Lookups assume at least one item has been added,
 * since the list exists only after the first add.
 */
package com.melnofen.android.bblearnshared.navigation.data;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bblearnshared.data.FeatureType;
import com.melnofen.android.bblearnshared.layer.Layer;

import java.util.ArrayList;
import java.util.Iterator;

public class NavigationMenuItemsManager {
    private static ArrayList<NavigationMenuItemsBase> items;
    private static FeatureType defaultType;
    /**
     * One monitor guards the list. Java monitors are reentrant, so a locked method can call
     * another locked one.
     */
    private static Object lock = new Object();

    public static void setDefaultItem(FeatureType type){
        defaultType = type;
    }

    public static void addItem(NavigationMenuItemsBase item){
        synchronized (lock) {
            // Appends the item by inserting at the current size, or at 0 when the list is empty or
            // not yet created.
            addItem(CollectionUtil.isEmpty(items) ? 0 : items.size(), item);
        }
    }


    public static void addItem(int position, NavigationMenuItemsBase item) {
        synchronized (lock) {
            // The list is created lazily. Until the first add, reads such as getByIndex
            // have no list to use.
            if (items == null)
                items = new ArrayList<NavigationMenuItemsBase>();

            items.add(position, item);
        }
    }

    public static NavigationMenuItemsBase getByIndex(int index) {
        synchronized (lock) {
            // Throws IndexOutOfBoundsException for an index outside the current size.
            return items.get(index);
        }
    }

    public static NavigationMenuItemsBase getByType(FeatureType type) {
        synchronized (lock) {
            for (NavigationMenuItemsBase item : items) {
                // Returns the first item of the given type, or null when none matches.
                if (item.getType() == type) {
                    return item;
                }
            }

            return null;
        }
    }

    public static void removeByType(FeatureType type) {
        synchronized (lock) {
            // Removes every item of the type. Going through the iterator avoids a
            // ConcurrentModificationException.
            Iterator<NavigationMenuItemsBase> iter = items.iterator();
            while (iter.hasNext()) {
                final NavigationMenuItemsBase item = iter.next();
                if (item.getType() == type) {
                    iter.remove();
                }
            }
        }
    }

    public static NavigationMenuItemsBase getByLayer(Layer layer) {
        synchronized (lock) {
            for (NavigationMenuItemsBase item : items) {
                // Matches on the exact fragment class, so a subclass fragment does not match its
                // parent's item.
                if (item.getLayer().getFragment().getClass() == layer.getFragment().getClass()) {
                    return item;
                }
            }

            return null;
        }
    }

    /**
     * Returns the default item index from the navigation menu
     */
    public static int getDefaultItemIndex(){
        synchronized (lock) {
            // Gives -1 when no item has the default type and no null item was added, because
            // indexOf(null) then finds nothing.
            return items.indexOf(getByType(defaultType));
        }
    }

    /**
     * Returns the index of the item for the given layer from the navigation menu
     */
    public static int getItemIndexByLayer(Layer layer) {
        synchronized (lock) {
            return items.indexOf(getByLayer(layer));
        }
    }



    /**
     * Returns the default FeatureType item
     */
    public static FeatureType getDefaultItem(){
        return defaultType;
    }

    public static int size() {
        synchronized (lock) {
            return items == null ? 0 : items.size();
        }
    }


    public static Layer getDefaultLayer(){
        // Not under the lock itself, though getByType locks. The default type must be present in
        // the list, or the lookup returns null before getLayer is called.
        return getByType(defaultType).getLayer();
    }

}
