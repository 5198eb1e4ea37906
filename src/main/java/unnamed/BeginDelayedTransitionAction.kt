/*
 * Defers one call: invoking it passes the container and transition object to
 * controller.f.beginDelayedTransition.
 */
package unnamed

import android.view.ViewGroup

import androidx.fragment.app.h

class BeginDelayedTransitionAction(@JvmField val containerView: ViewGroup, @JvmField val controller: h, @JvmField val transitionInstance: Any?) : () -> Unit {
    override fun invoke() { controller.f.beginDelayedTransition(containerView, transitionInstance) }
}
