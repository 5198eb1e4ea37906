/*
 * Lets a FlowEmitter of nullable values emit by calling emit with a null argument.
 */
package unnamed

internal suspend fun FlowEmitter<Any?>.emit(): Unit = emit(null)
