/*
 * Screen contract that SettingsLanguagePresenter reports to: it receives the loaded language list,
 * shows and dismisses a progress dialog, and gets each locale update's status together with that
 * locale.
 */
package com.melnofen.android.bbsettings.languageComponent

import com.melnofen.android.base.mvp.AbstractViewer
import com.melnofen.android.bbsettings.model.LanguageResponseModel
import com.melnofen.android.bbsettings.model.LanguagesItem

interface SettingsLanguageViewer : AbstractViewer {
    fun onLanguageListLoaded(languageModel: LanguageResponseModel?)

    fun onLanguageItemClick(languageItemModel: LanguagesItem?)

    fun showProgressDialog()

    fun dismissProgressDialog(success: Boolean)

    fun onLanguageUpdate(languageStatus: Boolean?, strLocale: String)
}
