package unnamed

import com.melnofen.android.bbsettings.streamnotification.StreamNotificationPresenter
import com.google.android.gms.tasks.CancellationTokenSource

import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.TripleSerializer

class SwitchFunction2(
    val kind: Int,
    val arg: Any?
) : (Any?) -> Any? {
    /**
     * The kind picks the branch and arg is cast per kind. Kinds 0 to 2 return Unit, and other
     * kinds return the projection text.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (arg as StreamNotificationPresenter).let {
                // A null value is ignored and the presenter is not notified.
                val isTrackingProcess = p1 as Boolean?
                if (isTrackingProcess != null) {
                    it.notifyStreamUpdated(isTrackingProcess)
                }
            }

            1 -> (arg as CancellationTokenSource).let {
                it.cancel()
            }

            2 -> (arg as TripleSerializer<*, *, *>).let {
                val builder = p1 as ClassSerialDescriptorBuilder
                // Elements are indexed in the order they are added, so first, second and third
                // become indices 0, 1 and 2.
                builder.element("first", it.aSerializer.descriptor)
                builder.element("second", it.bSerializer.descriptor)
                builder.element("third", it.cSerializer.descriptor)
            }

            else -> (arg as TypeReference).let {
                val projection = p1 as KTypeProjection
                // A null variance is a star projection, shown as "*".
                if (projection.variance == null) {
                    return "*"
                }
                val projectionPresentation = (projection.type as? TypeReference)?.asString(true) ?: projection.type.toString()
                when (projection.variance) {
                    // INVARIANT shows the type alone, while IN and OUT prefix it with "in " or
                    // "out ".
                    KVariance.INVARIANT -> projectionPresentation
                    KVariance.IN -> "in $projectionPresentation"
                    KVariance.OUT -> "out $projectionPresentation"
                    null -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
