package unnamed;

import com.melnofen.mobile.models.apt.job.bean.JobGrowthBean;

import java.util.Comparator;

/**
 * Orders job growth items by year, oldest first, so each line chart point follows the one before.
 */
public final class JobGrowthComparator implements Comparator<JobGrowthBean> {
    @Override
    public final int compare(JobGrowthBean a, JobGrowthBean b) {
        return Integer.compare(a.getYear(), b.getYear());
    }
}
