@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.collections.ArrayDeque
import kotlin.sequences.Sequence
import kotlin.sequences.sequence
import kotlinx.coroutines.debug.internal.DebugCoroutineInfoImpl
import kotlinx.coroutines.debug.internal.StackTraceFrame
import okio.FileSystem
import okio.Path
import okio.internal.collectRecursively

/** Collects [path] and the paths below it into a sequence. */
fun CoroutineSequenceBuilder(fileSystem: FileSystem, path: Path): Sequence<Path> =
	sequence {
		// The sequence block runs once per iteration, so each iteration starts from a new empty
		// deque.
		collectRecursively(fileSystem, ArrayDeque(), path, false, true)
	}

/** Yields the stack frames starting at the caller of [genFrame]. */
fun CoroutineSequenceBuilder(info: DebugCoroutineInfoImpl, genFrame: StackTraceFrame): Sequence<StackTraceElement> =
	sequence {
		// Starts from the caller, so genFrame itself is not yielded.
		with(info) { yieldFrames(genFrame.callerFrame) }
	}

/** Yields [source], or the sequence returned by [defaultValue] if [source] is empty. */
fun <T> CoroutineSequenceBuilder(source: Sequence<T>, defaultValue: () -> Sequence<T>): Sequence<T> =
	sequence {
		val iterator = source.iterator()
		if (iterator.hasNext())
		{
			// This reuses the iterator already checked by hasNext, so the first element isn't lost
			// and source is iterated only once.
			yieldAll(iterator)
		}
		else
		{
			// defaultValue is invoked only when source is empty.
			yieldAll(defaultValue())
		}
	}
