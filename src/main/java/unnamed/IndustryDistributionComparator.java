package unnamed;

import com.melnofen.mobile.models.apt.job.bean.IndustryDistributionBean;

import java.util.Comparator;

/**
 * Orders industries by graduate hiring share, largest first, so the pie chart's slices go to the
 * industries that hire most.
 */
public final class IndustryDistributionComparator implements Comparator<IndustryDistributionBean> {
    @Override
    public final int compare(IndustryDistributionBean a, IndustryDistributionBean b) {
        return Double.compare(b.getGradHiringPct(), a.getGradHiringPct());
    }
}
