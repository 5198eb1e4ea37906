package unnamed;

import com.melnofen.android.bbgrades.student.data.GradesResponseModel;

import java.util.function.Function;

/**
 * Merged class chosen by a case number: turns an item of the grades screen into the label a list
 * shows.
 * 0: a term of the grades screen, by its title.
 */
public final class GradesResponseMapper implements Function<Object, String> {
    public final int kind;

    public GradesResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(Object item) {
        switch (kind) {
            case 0:
                return ((GradesResponseModel) item).getLocalTitle();
            default:
                throw new IllegalStateException("No mapping for case " + kind);
        }
    }
}
