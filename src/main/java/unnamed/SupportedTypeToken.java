package unnamed;

import com.google.gson.reflect.TypeToken;
import com.melnofen.android.bblearncourses.fragment.documentpicker.CourseOutlinePickerFragment;

import java.util.List;

/**
 * The type of the document picker's supported document types, as its arguments hold them.
 */
public final class SupportedTypeToken extends TypeToken<List<String>> {
    public final CourseOutlinePickerFragment fragment;

    public SupportedTypeToken(CourseOutlinePickerFragment fragment) {
        this.fragment = fragment;
    }
}
