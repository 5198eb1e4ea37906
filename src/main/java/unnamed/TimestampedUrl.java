/*
 * Holds a URL with an int index and a long timestamp in final fields.
 */
package unnamed;

import java.net.URL;

public final class TimestampedUrl {
	public TimestampedUrl(int index, URL url, long timestamp) {
		this.index = index;
		this.url = url;
		this.timestamp = timestamp;
	}

	public final int index;
	public final URL url;
	public final long timestamp;
}
