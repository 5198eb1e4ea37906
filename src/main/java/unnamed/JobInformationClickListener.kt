/*
 * Handles clicks in the job information dialog. Action 0 saves the entered values, and any other
 * action dismisses the dialog.
 */
package unnamed

import android.view.View

import com.melnofen.android.googleanalytics.AnalyticsConstants
import com.melnofen.android.googleanalytics.AnalyticsUtil
import com.melnofen.android.profile.jobinformation.edit.JobInformationDialog

class JobInformationClickListener(
    @JvmField val dialog: JobInformationDialog,
    @JvmField val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val textCompany: String = dialog.companyField.getText().toString()
                val textTitle: String = dialog.titleField.getText().toString()
                val textDepartment: String = dialog.departmentField.getText().toString()
                // The copy keeps every other profile field and replaces company, title and
                // department with the current field texts. An analytics event for the job
                // information section is logged before the presenter gets the updated profile.
                // This branch does not dismiss the dialog.
                val updatedProfile = dialog.profile.copy(
                    company = textCompany,
                    jobTitle = textTitle,
                    department = textDepartment
                )
                AnalyticsUtil.logAnalyticsEventForProfileItem(
                    AnalyticsConstants.ProfileSectionType.JOB_INFORMATION
                )
                val presenter = dialog.presenter
                presenter.updateProfile(updatedProfile)
            }
            else -> dialog.dismiss()
        }
    }
}
