/*
 * An empty marker object. One is pushed through a handler's subject for each reported disk-full
 * error.
 */
package com.melnofen.android.bbstudent.diskfullerror;

public final class DiskFullErrorEvent {
}
