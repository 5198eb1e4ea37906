package unnamed

import com.melnofen.android.bbsettings.streamnotification.StreamNotificationPresenter
import com.google.android.gms.tasks.CancellationTokenSource

import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance


class SwitchFunction2(
    val kind: Int,
    val arg: Any?
) : (Any?) -> Any? {
    /**
     * The kind picks the branch and arg is cast per kind. Kinds 0 and 1 return Unit, and other
     * kinds return the projection text. (Kind 2, a serializer descriptor, reached only
     * kotlinx.serialization's internals, and no project code created it: it was taken out.)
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

            else -> (arg as TypeReference).let {
                val projection = p1 as KTypeProjection
                // A null variance is a star projection, shown as "*".
                if (projection.variance == null) {
                    return "*"
                }
                // (TypeReference.asString is Kotlin's internal; the type's own text is used.)
                val projectionPresentation = projection.type.toString()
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
