/*
 * Cancelable callback that receives a loaded avatar URI, which may be null.
 */
package com.melnofen.android.bbstudentshared.util;

import com.melnofen.android.bblearnshared.service.CallbackCancelable;

public interface LaunchTargetUtilStudent$AvatarUrlCallback extends CallbackCancelable {

    void onAvatarUriLoaded(String avatarUri);
}
