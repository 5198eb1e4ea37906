package unnamed

import java.nio.file.Path
import java.nio.file.Paths

object PathUtils {
    /**
     * "." normalizes to this empty path, so a base of "." is treated as the current directory.
     */
    val currentDir: Path = Paths.get("")
    val parentDir: Path = Paths.get("..")

    /**
     * Converts [path] to be relative to [base].
     *
     * Examples:
     * ```
     * PathUtils.toRelative(Paths.get("/foo/bar"), Paths.get("/foo/test")) // returns "../bar"
     * ```
     */
    @JvmStatic
    fun toRelative(path: Path, base: Path): Path {
        // Both paths are normalized first, so "a/./b" and "a/b" compare equal. Leading ".."
        // elements survive normalization.
        val pathNorm = path.normalize()
        val baseNorm = base.normalize()
        val relative = baseNorm.relativize(pathNorm)

        // Cannot compute relative path that navigates outside of its current working directory
        for (i in 0 until baseNorm.nameCount.coerceAtMost(pathNorm.nameCount)) {
            val baseElm = baseNorm.getName(i)
            val pathElm = pathNorm.getName(i)

            // If the base part changes from .. to / then the path we are trying to relativize
            // is outside of the base path
            if (baseElm == parentDir && pathElm != parentDir) throw IllegalArgumentException("Unable to " +
                    "compute relative path")
            // Checking stops at the first base element that is not "..".
            if (baseElm != parentDir) break
        }
        // The equality case must come first. With base "" and path "", it returns the empty
        // relative path rather than pathNorm.
        return when {
            // If the paths are equal, return the empty relative path
            pathNorm == baseNorm -> relative
            // If base path is current directory then just return the path
            baseNorm == currentDir -> pathNorm
            // Drop a trailing separator from the relative path
            relative.toString().endsWith(relative.fileSystem.separator) ->
                relative.fileSystem.getPath(relative.toString().dropLast(relative.fileSystem.separator.length))
            // Else we can just return the path relative
            else -> relative
        }
    }
}
