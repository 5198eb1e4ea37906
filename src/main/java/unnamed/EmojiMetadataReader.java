/*
 * Locates and loads emoji metadata from a font stream. findMetadataRecord walks the font's table
 * directory to the 'meta' table, then scans that table's entries for an emoji tag and returns the
 * entry's absolute start and length. readMetadataList skips forward to that start, reads exactly
 * that many bytes and parses them as a flatbuffer MetadataList. The reader only moves forward, so
 * every target offset must lie after the current position.
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.MetadataList;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public abstract class EmojiMetadataReader {
	public static EmojiMetadataSection findMetadataRecord(ExtractorByteReader reader) throws IOException {
		reader.skipFully(4);

		int tableCount = reader.readUnsignedShort();
		// The count is capped at 100 so a corrupt header cannot drive a long scan.
		if (tableCount > 100) throw new IOException("Cannot read metadata.");

		reader.skipFully(6);

		long metadataListId = -1L;
		// Each directory record is read as a tag, four skipped bytes, an offset and four more
		// skipped bytes; the loop stops at the first 'meta' tag.
		for (int tableIndex = 0; tableIndex < tableCount; tableIndex++) {
			int tag = reader.readInt();
			reader.skipFully(4);

			long offset = reader.readLong();
			reader.skipFully(4);

			// 'meta' table tag
			if (1835365473 == tag) {
				metadataListId = offset;
				break;
			}
		}

		if (metadataListId != -1L) {
			// Jumps from the current position to the table's offset; the int cast assumes the gap
			// fits in an int.
			reader.skipFully((int) (metadataListId - reader.getPosition()));
			reader.skipFully(12);

			long listCount = reader.readLong();
			// Each entry is read as a tag, an offset and a length, and the first emoji-tagged
			// entry wins.
			for (int i = 0; i < listCount; ++i) {
				int listTag = reader.readInt();
				long listOffset = reader.readLong();
				long length = reader.readLong();
				// 'Emji' or 'emji' data tag
				if (1164798569 == listTag || 1701669481 == listTag) {
					// The entry offset is relative to the meta table, so adding it gives the
					// absolute start: a table at 1000 with an entry offset of 40 yields 1040.
					metadataListId += listOffset;
					EmojiMetadataSection section = new EmojiMetadataSection();
					section.startOffset = metadataListId;
					section.length = length;
					return section;
				}
			}
		}

		// Reached both when no 'meta' table exists and when none of its entries carries an emoji
		// tag.
		throw new IOException("Cannot read metadata.");
	}

	public static MetadataList readMetadataList(InputStream inputStream) throws IOException {
		InputStreamDataReader inputStreamDataReader = new InputStreamDataReader(inputStream);
		EmojiMetadataSection section = findMetadataRecord(inputStreamDataReader);
		inputStreamDataReader.skipFully((int) (section.startOffset - inputStreamDataReader.position));
		long length = section.length;

		ByteBuffer buffer = ByteBuffer.allocate((int) length);
		// A single read may return fewer bytes than requested; in that case the count mismatch
		// raises the IOException below and there is no second read.
		int read = inputStream.read(buffer.array());
		if (read == length) {
			return MetadataList.getRootAsMetadataList(buffer);
		} else {
			throw new IOException("Needed " + length + " bytes, got " + read);
		}
	}
}
