/*
 * An LRU cache where kind 0 sizes each entry as the byte length of its key plus its value under
 * the file.encoding charset, so maxSize acts as a byte budget. Other kinds keep LruCache's default
 * sizing.
 */
package unnamed;

import androidx.collection.LruCache;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

public final class StringByteSizeCache extends LruCache
{
    public final int kind;

    public StringByteSizeCache(int maxSize, int kind)
    {
        super(maxSize);
        this.kind = kind;
    }

    @Override
    public int sizeOf(Object key, Object value)
    {
        switch (kind)
        {
            case 0:
            {
                String keyText = (String) key;
                String valueText = (String) value;
                try
                {
                    String charset = System.getProperty("file.encoding");
                    // For key "ab" and value "xyz" under UTF-8 the size is 2 + 3 = 5.
                    int size = keyText.getBytes(charset).length + valueText.getBytes(charset).length;

                    Logr.debug("AvatarDownloadFailedCache", "sizeOf(" + keyText + "): " + size);
                    return size;
                }
                catch (Exception e)
                {
                    // If encoding throws, the entry counts as 0, so it adds nothing to the total.
                    return 0;
                }
            }
            default:
                return super.sizeOf(key, value);
        }
    }
}
