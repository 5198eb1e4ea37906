package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbgrades.student.GradesFragment;
import com.melnofen.android.bbgrades.student.data.GradesBeanModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the current term's grades into the list: when the last shown course scrolls into view, the
 * next pageSize courses of the term are appended and their individual grades requested.
 */
public final class GradesScrollListener extends RecyclerView.OnScrollListener {
    public final GradesFragment fragment;
    public final LinearLayoutManager layoutManager;

    public GradesScrollListener(GradesFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        GradesFragment fragment = this.fragment;
        if (dy <= 0 || fragment.currentTerm == null || fragment.currentTerm.getGrades() == null) {
            return;
        }
        List<GradesBeanModel> termGrades = fragment.currentTerm.getGrades();
        int shown = fragment.currentGrades.size();
        if (shown >= termGrades.size() || layoutManager.findLastVisibleItemPosition() < shown - 1) {
            return;
        }
        List<GradesBeanModel> nextPage = new ArrayList<>(termGrades.subList(shown,
                Math.min(shown + fragment.pageSize, termGrades.size())));
        // currentGrades may be the term's own list when it fitted one page; it is copied before it
        // grows.
        ArrayList<GradesBeanModel> grades = new ArrayList<>(fragment.currentGrades);
        grades.addAll(nextPage);
        fragment.currentGrades = grades;
        fragment.pageOffset = shown;
        fragment.fetchIndividualGrades(nextPage);
        fragment.adapter.setItems(fragment.currentGrades);
    }
}
