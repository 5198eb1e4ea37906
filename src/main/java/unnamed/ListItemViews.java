/*
 * Looks up the title, subtitle and two icon views of a list row by standard android ids, plus the
 * AppCompat edit-query view, once. Callers can then reuse the references instead of searching the
 * row again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.R;

public final class ListItemViews {
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    public final ImageView editQueryIcon;

    /**
     * findViewById returns null when the row has no view with that id, so any of these fields may
     * be null.
     */
    public ListItemViews(View viewItem) {
        TextView textView = (TextView) viewItem.findViewById(android.R.id.text1);
        this.titleText = textView;

        textView = (TextView) viewItem.findViewById(android.R.id.text2);
        this.subtitleText = textView;

        ImageView imageView = (ImageView) viewItem.findViewById(android.R.id.icon1);
        this.leadingIcon = imageView;

        imageView = (ImageView) viewItem.findViewById(android.R.id.icon2);
        this.trailingIcon = imageView;

        // This id comes from the AppCompat R class, not android.R, so the row layout must use that
        // library's id for the view to be found.
        imageView = (ImageView) viewItem.findViewById(R.id.edit_query);
        this.editQueryIcon = imageView;
    }
}
