/*
 * Keeps a multi-choice dialog list in step with its parameters. On each row click it copies the
 * row's new checked state from the list view into the params array, then reports the click to the
 * checkbox listener along with the controller's dialog, the position and that state.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController$AlertParams;
import androidx.appcompat.app.AlertController$RecycleListView;

public final class AlertItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertController$AlertParams params;
    public final AlertController$RecycleListView listView;
    public final DialogController controller;

    public AlertItemClickListener(AlertController$AlertParams params, AlertController$RecycleListView listView, DialogController controller) {
        this.params = params;
        this.listView = listView;
        this.controller = controller;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.params.mCheckedItems != null) {
            // Runs before the callback so the listener already sees the updated array; skipped
            // entirely when no checked-items array was supplied.
            this.params.mCheckedItems[position] = this.listView.isItemChecked(position);
        }
        this.params.mOnCheckboxClickListener.onClick(this.controller.dialog, position, this.listView.isItemChecked(position));
    }
}
