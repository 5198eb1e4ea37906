/*
 * Adapts one of three destinations to Guava's ByteSink, and which constructor ran fixes the kind:
 * a CharSink seen through a BaseEncoding (kind 0), a File with write modes (kind 1), or a Path
 * with NIO open options (kind 2). openStream and toString both branch on kind and cast target and
 * options back to the types that constructor stored, so the three fields only make sense as the
 * set one constructor wrote.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import com.google.common.io.BaseEncoding;
import com.google.common.io.ByteSink;
import com.google.common.io.CharSink;
import com.google.common.io.FileWriteMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.util.Arrays;

public final class ByteSinkAdapter extends ByteSink {
    public final int kind;
    public final Object target;
    public final Object options;

    public ByteSinkAdapter(BaseEncoding baseEncoding, CharSink charSink) {
        this.kind = 0;
        this.target = charSink;
        this.options = baseEncoding;
    }

    public ByteSinkAdapter(File file, FileWriteMode[] fileWriteModeArr) {
        this.kind = 1;
        this.target = Preconditions.checkNotNull(file);
        // Copying into an ImmutableSet drops duplicate modes; openStream only asks whether APPEND
        // is among them.
        this.options = ImmutableSet.copyOf(fileWriteModeArr);
    }

    public ByteSinkAdapter(Path path, OpenOption[] openOptionArr) {
        this.kind = 2;
        this.target = Preconditions.checkNotNull(path);
        // The array is cloned so later changes to the caller's array do not alter the options used
        // when opening.
        this.options = openOptionArr.clone();
    }

    @Override // com.google.common.io.ByteSink
    public final OutputStream openStream() throws IOException {
        int i = this.kind;
        if (i == 0) {
            return ((BaseEncoding) this.options).encodingStream(((CharSink) this.target).openStream());
        }
        if (i == 1) {
            // Without APPEND the FileOutputStream truncates an existing file; with it, bytes are
            // added at the end.
            return new FileOutputStream((File) this.target, ((ImmutableSet) this.options).contains(FileWriteMode.APPEND));
        }
        return Files.newOutputStream((Path) this.target, (OpenOption[]) this.options);
    }

    @Override
    public String toString() {
        int i = this.kind;
        if (i == 1) {
            return "Files.asByteSink(" + this.target + ", " + this.options + ")";
        } else if (i != 2) {
            // Kind 0 has no custom description and falls back to the default one.
            return super.toString();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("MoreFiles.asByteSink(");
            sb.append(this.target);
            sb.append(", ");
            sb.append(Arrays.toString((OpenOption[]) this.options));
            sb.append(")");
            return sb.toString();
        }
    }
}
