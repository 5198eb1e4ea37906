/*
 * Carries out a tap selection on the picker after the tap timeout. It scrolls the row to the
 * center, tells listeners the old and new adapter-converted positions, then checks the new row.
 * The check waits for the color fade when both rows are on screen, and happens at once otherwise.
 */
package com.melnofen.android.BbKit.view;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

public class ItemSelectRunnable implements Runnable {

    public final BbDataPickerView picker;
    public final int position;
    public final View targetView;

    public ItemSelectRunnable(BbDataPickerView picker, int position, View targetView) {
        this.picker = picker;
        this.position = position;
        this.targetView = targetView;
    }

    @Override
    public void run() {
        // The offset centers the row; a 600-px picker and a 100-px row give 250.
        picker.smoothScrollToPositionFromTop(position, picker.getHeight() / 2 - targetView.getHeight() / 2);

        // Read before the new row is checked so listeners receive the previous position. That
        // value is converted for listeners just like toIndex.
        int lastCheckedPosition = picker.getCheckedItemPosition();

        for (BbDataPickerView.OnItemSelectedListener listener : (List<BbDataPickerView.OnItemSelectedListener>) BbDataPickerView.getItemSelectedListeners(picker)) {
            listener.onItemSelectChange(lastCheckedPosition == AdapterView.INVALID_POSITION ? lastCheckedPosition
                    : picker.getPickerAdapter().convertItemPosition(lastCheckedPosition),
                    picker.getPickerAdapter().convertItemPosition(position), true);
        }

        // The check is delayed by animationDuration so it lands after the fade; if either row is
        // off screen, nothing animates and the row is checked immediately.
        if (BbDataPickerView.swapSelectionColorsFor(picker, lastCheckedPosition, position)) {
            picker.postDelayed(new ItemCheckRunnable(this), picker.animationDuration);
        } else {
            picker.setItemChecked(position, true);
        }
    }

}
