/*
 * A trampoline activity that, on creation, forwards an incoming URI to LaunchActivity when the
 * URI's scheme is one the subclass lists in getSchemes, then finishes itself either way.
 */
package com.melnofen.android.bblaunch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.List;

public abstract class ExternalUriHandlerActivity extends AppCompatActivity {

  public boolean isDeepLinking(Uri uri) {
    List<String> schemes = getSchemes();
    // False for a null URI, an empty scheme list, or a scheme not in the list. List.contains
    // compares with equals, so the match is exact and case-sensitive.
    return uri != null && CollectionUtil.isNotEmpty(schemes) && schemes.contains(uri.getScheme());
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    toLaunch();
    finish();
  }
  
  public void toLaunch() {
    Intent intent = getIntent();
    if (intent == null) return;
    Uri uri = intent.getData();
    Intent launchIntent = toLaunchIntent(uri);
    // The launch intent is built for every URI but started only for a matching scheme, after it is
    // tagged and passed through handleDeepLinking.
    if (isDeepLinking(uri)) {
      launchIntent.putExtra("extra_from_platform", "from_deep_linking");
      launchIntent = handleDeepLinking(launchIntent);
      startActivity(launchIntent);
    }
  }

  @NonNull
  public Intent toLaunchIntent(Uri uri) {
    Intent intent = LaunchActivity.createIntent(this);
    intent.setData(uri);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return intent;
  }

  /**
   * Some platform may have own schemes, you can apply them here.
   */
  @NonNull public Intent handleDeepLinking(@NonNull Intent launchIntent) {
    return launchIntent;
  }

  @NonNull public abstract List<String> getSchemes();
}
