/*
 * Shared activity base that defines two custom result codes above RESULT_FIRST_USER.
 */
package com.melnofen.android.bblearnshared.activity;

import androidx.appcompat.app.AppCompatActivity;

public class BbActivity extends AppCompatActivity {

    public static final int RESULT_USER_CHANGED = RESULT_FIRST_USER + 2;
    public static final int RESULT_SKIP_LOGIN   = RESULT_FIRST_USER + 3;
}
