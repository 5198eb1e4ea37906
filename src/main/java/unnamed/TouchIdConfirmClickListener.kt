/*
 * Handles a touch ID confirmation click by posting a PasswordExpiredEvent on the default EventBus
 * and then dismissing the dialog. The event is marked "yes" for operationType 0 and "no"
 * otherwise.
 */
package unnamed

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.melnofen.android.profile.password.edit.ChangePasswordComponentFragment
import com.melnofen.mobile.android.bbfoundation.data.PasswordExpiredEvent
import org.greenrobot.eventbus.EventBus

class TouchIdConfirmClickListener(fragment: ChangePasswordComponentFragment, val operationType: Int) : DialogInterface.OnClickListener
{
	override fun onClick(dialog: DialogInterface?, which: Int)
	{
		when(operationType)
		{
			0 ->
			{
				(dialog as AlertDialog).let {
					val event = PasswordExpiredEvent()
					event.touchIdConfirmation = "yes"
					EventBus.getDefault().post(event)
					it.dismiss()
				}
			}

			else ->
			{
				(dialog as AlertDialog).let {
					val event = PasswordExpiredEvent()
					event.touchIdConfirmation = "no"
					EventBus.getDefault().post(event)
					it.dismiss()
				}
			}
		}
	}
}
