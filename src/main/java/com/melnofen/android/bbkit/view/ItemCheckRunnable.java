/*
 * Final step of an animated selection: when run, it checks the selectRunnable's position on its
 * picker.
 */
package com.melnofen.android.BbKit.view;

public class ItemCheckRunnable implements Runnable {

    public final ItemSelectRunnable selectRunnable;

    public ItemCheckRunnable(ItemSelectRunnable selectRunnable) {
        this.selectRunnable = selectRunnable;
    }

    @Override
    public void run() {
        selectRunnable.picker.setItemChecked(selectRunnable.position, true);
    }

}
