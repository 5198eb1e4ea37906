package com.melnofen.android.bbfileview.data

import com.melnofen.android.appkit.util.ResourceUtil
import com.melnofen.mobile.android.bbkit.R
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmOverloads

/**
 * With every parameter defaulted, a no-argument constructor exists, so Gson can use it and fields
 * absent from the JSON keep their defaults (isOrganisation stays false). An explicit JSON null
 * still sets them to null.
 */
data class RwdCallbackResponse
@JvmOverloads
constructor(
  @SerializedName("type") var type: String? = null,
  @SerializedName("status") var status: String? = null,
  @SerializedName("contentId") var contentId: String? = null,
  @SerializedName("pageTitle") var pageTitle: String? = null,
  @SerializedName("contentTitle") var contentTitle: String? = null,
  @SerializedName("prevState") var prevState: String? = null,
  @SerializedName("permission") var permission: Permission? = null,
  @SerializedName("correlationId") var correlationId: String? = null,
  @SerializedName("sessionUrl") var sessionUrl: String? = null,
  @SerializedName("courseId") var courseId: String? = null,
  @SerializedName("courseName") var courseName: String? = null,
  @SerializedName("isOrganization") var isOrganisation: Boolean? = false,
  @SerializedName("role") var role: String? = null,
  @SerializedName("ultraStatus") var ultraStatus: String? = null
) {

  // Known "X.name" keys become localized labels, with "Survey.name" shown as the form label. Any
  // other value, including null, is returned unchanged.
  val getFinalPageTitle: String?
    get() = when (pageTitle) {
      "Homework.name" -> ResourceUtil.getString(R.string.bbkit_content_icon_accessibility_homework)
      "Exam.name" -> ResourceUtil.getString(R.string.bbkit_content_icon_accessibility_exam)
      "Presentation.name" -> ResourceUtil.getString(R.string.bbkit_content_icon_accessibility_presentation)
      "Survey.name" -> ResourceUtil.getString(R.string.bbkit_form)
      "Quiz.name" -> ResourceUtil.getString(R.string.bbkit_content_icon_accessibility_quiz)
      "Assignment.name" -> ResourceUtil.getString(R.string.bbkit_content_icon_accessibility_assignment)
      "Test.name" -> ResourceUtil.getString(R.string.bbkit_content_icon_accessibility_test)
      else -> pageTitle
    }

  // A fresh default Permission when one is present, otherwise null
  val getPermission: Permission?
      get() = permission?.run {
        Permission()
      }
}
