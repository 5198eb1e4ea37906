/*
 * Lists the download states of a content item, each paired with an int code; fromValue maps a code
 * back to its state.
 */
package com.melnofen.android.coursecontent.data;

/**
 * Enum class of download status
 */

public enum DownloadStatus {
	NONE(0),
	PENDING_DOWNLOAD(1),
	DOWNLOADING(2),
	DOWNLOAD_FINISHED(3),
	UPDATE_ERROR(4),
	ERROR(5),
	PENDING_UPDATE(6),
	UPDATING(7),
	DISK_FULL_ERROR(8),
   UPDATE_AVAILABLE(9)
	;

	int mValue;

	DownloadStatus(int value) {
		mValue = value;
	}

	/**
	 * This is a linear scan, and an unknown code such as 42 yields NONE rather than null.
	 */
	public static DownloadStatus fromValue(int value) {
		for (DownloadStatus downloadStatus: DownloadStatus.values()) {
			if (downloadStatus.getValue() == value) {
				return downloadStatus;
			}
		}

		return NONE;
	}	

	public int getValue() {
		return mValue;
	}
}
