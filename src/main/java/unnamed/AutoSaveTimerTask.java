package unnamed;

import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearnassessments.fragment.AssessmentsSubmissionResultsBaseFragment;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.mobile.models.student.outline.bean.SubmissionBean;

/**
 * The 30-second autosave of a submission being edited: when the answers differ from the last
 * autosaved copy and no save is running, the copy's JSON is kept for the success handler and the
 * draft is saved.
 */
public final class AutoSaveTimerTask extends java.util.TimerTask {
    public final AssessmentsSubmissionResultsBaseFragment fragment;

    public AutoSaveTimerTask(AssessmentsSubmissionResultsBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.mIsSaving || fragment.mMode != AssessmentsSubmissionResultsBaseFragment.MODE_EDIT
                || fragment.mLastAutoSavedSubmissionBean == null) {
            return;
        }
        SubmissionBean toSave = fragment.getSubmissionBeanToUpload();
        String json = BundleUtil.toJsonString(toSave);
        String lastJson;
        synchronized (fragment.mLastAutoSavedSubmissionBean) {
            lastJson = BundleUtil.toJsonString(fragment.mLastAutoSavedSubmissionBean);
        }
        if (toSave == null || StringUtil.equals(json, lastJson)) {
            return;
        }
        fragment.mIsSaving = true;
        fragment.mLastAutoSavedSubmissionJsonStr = json;
        fragment.mAssessmentsService.saveDraft(fragment.mSaveDraftCallback.getId(), fragment.mCourseId,
                fragment.mCourseWorkBean.getId(), fragment.mCourseOutlineType, toSave, false);
    }
}
