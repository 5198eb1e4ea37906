/*
 * Filters files for a directory listing by the rule chosen through kind: 0 keeps regular files and
 * 1 keeps directories, both only when the name does not start with a dot; 2 keeps everything
 * except "MultiDex.lock"; any other value keeps regular files whose name starts with "rList-" and
 * does not end in ".db".
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FileFilter;

public final class AppFileFilter implements FileFilter
{
    public final int kind;

    public AppFileFilter(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final boolean accept(File pathname)
    {
        switch (kind)
        {
            case 0: {
                String name = pathname.getName();
                return pathname.isFile() && !name.startsWith(".");
            }

            case 1: {
                String name = pathname.getName();
                return pathname.isDirectory() && !name.startsWith(".");
            }

            // multidex files
            case 2: {
                return !pathname.getName().equals("MultiDex.lock");
            }

            default:
                break;
        }
        String name;
        // For example "rList-3.txt" passes and "rList-3.db" fails, and a null file or empty name
        // is rejected before isFile runs.
        return (pathname != null)
                && !TextUtils.isEmpty(name = pathname.getName())
                && name.startsWith("rList-")
                && !name.endsWith(".db")
                && pathname.isFile();
    }
}
