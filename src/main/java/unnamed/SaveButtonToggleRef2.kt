package unnamed

import com.melnofen.android.profile.additionalinformation.edit.AdditionalInformationDialog
import com.melnofen.android.profile.additionalname.edit.AdditionalNameComponentFragment
import com.melnofen.android.profile.basicinformation.edit.BasicInformationDialog
import com.melnofen.android.profile.contactinformation.edit.ContactInformationDialog
import com.melnofen.android.profile.jobinformation.edit.JobInformationDialog
import com.melnofen.android.profile.password.edit.ChangePasswordComponentFragment

/**
 * The type picks both the owner's class and the method, so an owner of any other class throws
 * ClassCastException on invoke. (Type 27 reached only Room's internals, and no project code created
 * it: it was taken out.)
 */
class SaveButtonToggleRef2(private val type: Int, private val owner: Any) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (type) {
            // Every type needs a Boolean value.
            0, 1, 2, 3, 4, 5, 6, 7, 8 -> (owner as AdditionalInformationDialog).`shouldEnableDisableSaveButton`(value as Boolean)
            9 -> (owner as AdditionalNameComponentFragment).`saveButtonEnable`(value as Boolean)
            10, 11, 12, 13 -> (owner as BasicInformationDialog).`saveButtonEnable`(value as Boolean)
            14, 15, 16 -> (owner as ChangePasswordComponentFragment).`enableDisableSaveButton`(value as Boolean)
            17, 18, 19, 20, 21, 22, 23, 24, 25, 26 -> (owner as ContactInformationDialog).`shouldEnableDisableSaveButton`(value as Boolean)
            // Types above 28, and negative types, fall back to the same call as 28.
            28 -> (owner as JobInformationDialog).`shouldEnableDisableSaveButton`(value as Boolean)
            else -> (owner as JobInformationDialog).`shouldEnableDisableSaveButton`(value as Boolean)
        }
    }
}
