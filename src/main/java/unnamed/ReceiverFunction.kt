package unnamed

import com.melnofen.android.profile.jobinformation.edit.JobInformationDialog
import kotlinx.coroutines.JobNode

/**
 * Variant 0 expects a Boolean argument; any other variant expects a Throwable, or the cast fails.
 */
class ReceiverFunction/* synthetic */ (
	private val variant: Int,
	private val receiver: Any,
) : (Any?) -> Unit {
	override fun invoke(obj: Any?) {
		when (variant) {
			0->(receiver as JobInformationDialog).shouldEnableDisableSaveButton(obj as Boolean)
			else->(receiver as JobNode).invoke(obj as Throwable)
		}
	}
}
