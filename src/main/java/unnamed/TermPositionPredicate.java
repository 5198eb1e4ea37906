package unnamed;

import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.List;
import java.util.function.IntPredicate;

/**
 * Finds a position on the course timeline. Given a term and a filter id, it matches the position
 * of that filter among the term's filters; given the terms and a selected term, it matches the
 * position of the term with the selected term's id.
 */
public final class TermPositionPredicate implements IntPredicate {
    public final Term term;
    public final String filterId;
    public final List<? extends Term> terms;
    public final Term selectedTerm;

    public TermPositionPredicate(Term term, String filterId) {
        this.term = term;
        this.filterId = filterId;
        this.terms = null;
        this.selectedTerm = null;
    }

    public TermPositionPredicate(List<? extends Term> terms, Term selectedTerm) {
        this.term = null;
        this.filterId = null;
        this.terms = terms;
        this.selectedTerm = selectedTerm;
    }

    @Override
    public boolean test(int position) {
        if (terms == null) {
            return StringUtil.equals(term.getFilterModels().get(position).getFilterId(), filterId);
        }
        return selectedTerm != null && StringUtil.equals(terms.get(position).getTermId(), selectedTerm.getTermId());
    }
}
