/*
 * Lists download states, each with a fixed integer value that fromValue and getValue convert to
 * and from.
 */
package com.melnofen.android.bbstudentshared.service;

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
  UPDATE_AVAILABLE(9);


  private int mValue;

  DownloadStatus(int value) {
    this.mValue = value;
  }

  public static DownloadStatus fromValue(int value) {
    for (DownloadStatus status : values()) {
      if (status.mValue == value) {
        return status;
      }
    }

    // A value with no match, such as 10, falls back to NONE.
    return DownloadStatus.NONE;
  }

  public int getValue() {
    return mValue;
  }
}
