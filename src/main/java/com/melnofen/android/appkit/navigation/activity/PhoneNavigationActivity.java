package com.melnofen.android.appkit.navigation.activity;

/**
 * The navigation activity of root components on phones.
 */
public class PhoneNavigationActivity extends NavigationActivity {
}
