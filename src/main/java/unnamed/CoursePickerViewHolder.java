package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one row of the document picker's course list: the course's colour swatch, its name
 * and the separator under the row.
 */
public final class CoursePickerViewHolder {
    public TextView title;
    public ImageView icon;
    public View separator;
}
