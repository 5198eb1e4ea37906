package unnamed

import com.melnofen.android.profile.jobinformation.edit.JobInformationDialog

/**
 * Variant 0 expects a Boolean argument, or the cast fails. (The other variant reached only
 * kotlinx.coroutines' internals, and no project code created it: it was taken out.)
 */
class ReceiverFunction/* synthetic */ (
	private val variant: Int,
	private val receiver: Any,
) : (Any?) -> Unit {
	override fun invoke(obj: Any?) {
		when (variant) {
			0->(receiver as JobInformationDialog).shouldEnableDisableSaveButton(obj as Boolean)
		}
	}
}
