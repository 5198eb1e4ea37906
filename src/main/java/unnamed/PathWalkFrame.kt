package unnamed

import java.nio.file.Path

class PathWalkFrame(
    /** Path this frame stands for. */
    @JvmField val path: Path,
    @JvmField val payload: Any?,
    /** Frame this one was created under, if any. */
    @JvmField val parent: PathWalkFrame?
) {
    /**
     * Starts as null; nothing in this class assigns it.
     */
    @JvmField
    var childIterator: Iterator<Path>? = null
}
