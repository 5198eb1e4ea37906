/*
 * Lists the direct children of a directory node so a Guava graph traversal can walk a file tree
 * from a root. The mode fixed at construction sets the node type. A node that is not a directory,
 * or a directory that cannot be listed, gets an empty child list.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.graph.SuccessorsFunction;
import com.google.common.io.MoreFiles;

import java.io.File;
import java.io.IOException;
import java.nio.file.DirectoryIteratorException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;

// mode 0 walks File nodes, any other mode walks Path nodes
public final class DirectoryChildrenFunction implements SuccessorsFunction {

    /**
     * Set once at construction; every node passed to successors must match it, or the cast throws
     * ClassCastException.
     */
    public final int mode;

    public DirectoryChildrenFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Iterable successors(Object input) {
        switch (this.mode) {
            case 0:
                File file = (File) input;
                File[] files = null;
                if (file.isDirectory()) {
                    // listFiles returns null on an I/O error, and the check below turns that into
                    // an empty list.
                    files = file.listFiles();
                }
                return (files != null)
                        ? Collections.unmodifiableList(Arrays.asList(files))
                        : ImmutableList.of();
            default:
                Path path = (Path) input;
                // NOFOLLOW_LINKS makes a symbolic link to a directory a leaf instead of a node
                // with children.
                if (!Files.isDirectory(path, LinkOption.NOFOLLOW_LINKS)) {
                    return ImmutableList.of();
                }
                try {
                    return MoreFiles.listFiles(path);
                } catch (IOException e) {
                    // successors cannot throw a checked exception, so the IOException is rethrown
                    // wrapped in this unchecked one.
                    throw new DirectoryIteratorException(e);
                }
        }
    }
}
