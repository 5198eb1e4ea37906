/*
 * Adapts a blocking InputStream to okio's Source. Each read copies bytes straight from the stream
 * into the sink buffer's tail segment, and never more than that segment's free space. Closing the
 * source closes the stream.
 */
package unnamed

import java.io.IOException
import java.io.InputStream

import okio.Buffer
import okio.Segment
import okio.SegmentPool
import okio.Source
import okio.Timeout
import okio.isAndroidGetsocknameError

/**
 * A [Source] that reads from an [InputStream].
 *
 * @param sourceTimeout The timeout for the `InputStream`.
 */
class InputStreamSource(@JvmField val stream: InputStream, @JvmField val sourceTimeout: Timeout) : Source {

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        return when {
            byteCount == 0L -> 0
            byteCount < 0 -> throw IllegalArgumentException(
                "byteCount < 0: $byteCount"
            )
            else -> try {
                // The timeout is checked only here, before the read; a read that then blocks is
                // not bounded by it.
                sourceTimeout.throwIfReached()
                val tail: Segment = sink.writableSegment(minimumCapacity = 1)
                // Caps the copy at the room left in the 8192-byte segment: a limit of 8000 and a
                // byteCount of 1000 copy at most 192 bytes.
                val maxToCopy: Int = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
                val bytesRead = stream.read(tail.data, tail.limit, maxToCopy)
                when (bytesRead) {
                    -1 -> {
                        // At end of stream, an empty tail claimed for this read is unlinked and
                        // recycled, so the sink keeps no empty segment.
                        if (tail.pos == tail.limit) {
                            sink.head = tail.pop()
                            SegmentPool.recycle(tail)
                        }
                        -1
                    }
                    else -> {
                        // The segment limit and the buffer size must grow together, or the
                        // buffer's byte count goes out of step with its segments.
                        tail.limit += bytesRead
                        sink.size = sink.size + bytesRead
                        bytesRead.toLong()
                    }
                }
            } catch (e: AssertionError) {
                // Only the Android getsockname assertion error becomes an IOException; any other
                // assertion error is rethrown unchanged.
                if (e.isAndroidGetsocknameError) throw IOException(e)
                throw e
            }
        }
    }

    override fun timeout(): Timeout = sourceTimeout

    override fun close() = stream.close()

    override fun toString(): String = "source($stream)"

}
