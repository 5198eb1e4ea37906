package unnamed;

import android.view.View;

import com.melnofen.android.bblearncourses.view.apt.BbStudentSearchView;

/**
 * The clear icon of the course search view: empties the search text (the text watcher then hides
 * the icon).
 */
public final class ClearClickListener implements View.OnClickListener {
    public final BbStudentSearchView view;

    public ClearClickListener(BbStudentSearchView view, Object unused) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.setText("");
    }
}
