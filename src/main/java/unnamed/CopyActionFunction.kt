/*
 * Supplies the per-entry copy action for kotlin.io.path.copyToRecursively, chosen by kind. Kind 0
 * delegates to the context's copyToIgnoringExistingDirectory and returns its result. Any other
 * kind overwrites the target and always returns CONTINUE. When source and target are both
 * directories, nothing is copied in that branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.nio.file.CopyOption
import java.nio.file.Files
import java.nio.file.LinkOption
import java.nio.file.Path
import java.nio.file.StandardCopyOption

import kotlin.io.path.CopyActionContext
import kotlin.io.path.CopyActionResult
import kotlin.io.path.ExperimentalPathApi
import kotlin.io.path.LinkFollowing
import kotlin.io.path.deleteRecursively

/**
 * Utility function from [kotlin.io.path.copyToRecursively].
 */
@OptIn(ExperimentalPathApi::class)
class CopyActionFunction(@JvmField val followLinks: Boolean, @JvmField val kind: Int) : Function3<CopyActionContext, Path, Path, CopyActionResult> {
    override fun invoke(context: CopyActionContext, source: Path, target: Path): CopyActionResult = when(kind) {
        0 -> with(context) { source.copyToIgnoringExistingDirectory(target, followLinks) }
        else -> {
            val linkOptions = LinkFollowing.toLinkOptions(followLinks)
            // The target is checked without following links, so a symlink to a directory counts as
            // a non-directory and is replaced.
            val targetIsDirectory = Files.isDirectory(target, LinkOption.NOFOLLOW_LINKS)
            if (!Files.isDirectory(source, *linkOptions) || !targetIsDirectory) {
                // Files.copy with REPLACE_EXISTING cannot replace a non-empty directory, so a
                // directory target is removed first.
                if (targetIsDirectory) {
                    target.deleteRecursively()
                }
                val options = arrayOf<CopyOption>(*linkOptions, StandardCopyOption.REPLACE_EXISTING)
                Files.copy(source, target, *options)
            }
            CopyActionResult.CONTINUE
        }
    }
}
