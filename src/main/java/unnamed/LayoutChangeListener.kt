/*
 * Acts on a view's layout pass only when its bounds changed. An operationType of 0 treats target
 * as a carousel layout manager, and any other value treats it as a channel producer scope.
 */
package unnamed

import android.view.View
import androidx.activity.positionInWindow
import com.google.android.material.carousel.CarouselLayoutManager
import kotlinx.coroutines.channels.ProducerScope

class LayoutChangeListener(
	val operationType: Int,
	val target: Any
) : View.OnLayoutChangeListener
{
	@Suppress("UNCHECKED_CAST")
	override fun onLayoutChange(
		view: View?,
		left: Int,
		top: Int,
		right: Int,
		bottom: Int,
		oldLeft: Int,
		oldTop: Int,
		oldRight: Int,
		oldBottom: Int
	)
	{
		when (operationType)
		{
			0  ->
			{
				(target as CarouselLayoutManager).let {
					if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom)
					{
						// Posting defers the work until after the current layout pass.
						view!!.post(TaskRunnable3(3, it))
					}
				}
			}

			else ->
			{
				(target as ProducerScope<Any?>).let {
					if(left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom)
					{
						// trySend never suspends, so a full or closed channel drops the position.
						it.trySend(view!!.positionInWindow())
					}
				}
			}
		}
	}
}
