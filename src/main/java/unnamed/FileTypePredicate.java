/*
 * Guava predicate that tests a Path with Files.isDirectory when method is 0 and with
 * Files.isRegularFile for any other value. The stored link options are passed to the check and
 * appear in toString.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.Arrays;

/**
 * Predicate that returns the result of a {@link Files} method.
 */
public final class FileTypePredicate
implements Predicate {

  public FileTypePredicate(LinkOption[] linkOptions, int method) {
    this.method = method;
    this.linkOptions = linkOptions;
  }

  @Override
  public final boolean apply(final Object path) {
    switch(method) {
      case 0:
        // The argument must be a Path, or the cast throws ClassCastException. With NOFOLLOW_LINKS
        // in linkOptions, a symbolic link to a directory tests false.
        return Files.isDirectory((Path) path, linkOptions);
      default:
        return Files.isRegularFile((Path) path, linkOptions);
    }
  }

  @Override
  public final String toString() {
    int i = method;
    StringBuilder localStringBuilder;
    // The text follows the same method choice as apply. For example, method 0 with NOFOLLOW_LINKS
    // gives "MoreFiles.isDirectory([NOFOLLOW_LINKS])", and a null array prints as "null".
    switch (i) {
      case 0:
        localStringBuilder = new StringBuilder();
        localStringBuilder.append("MoreFiles.isDirectory(");
        localStringBuilder.append(Arrays.toString(linkOptions));
        localStringBuilder.append(")");
        return localStringBuilder.toString();
      default:
        localStringBuilder = new StringBuilder();
        localStringBuilder.append("MoreFiles.isRegularFile(");
        localStringBuilder.append(Arrays.toString(linkOptions));
        localStringBuilder.append(")");
        return localStringBuilder.toString();
    }
  }

  public final int method;
  public final LinkOption[] linkOptions;
}
