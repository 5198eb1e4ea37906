package com.melnofen.android.bbfileview;

/**
 * The file view on phones: the same screen as on tablets, under its own activity so that the
 * manifest can give phones their own settings.
 */
public class FileViewPhoneComponentActivity extends FileViewComponentActivity {
}
