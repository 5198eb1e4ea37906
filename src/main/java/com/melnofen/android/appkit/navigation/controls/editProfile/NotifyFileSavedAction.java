/*
 * Rx action that hands a save outcome to an OnFileSavedListener; notifySaveResult runs it on the
 * main thread and the emitted value is ignored. OK calls onFileSaved with the stored path.
 * BITMAP_ERROR and FILE_PATH_ERROR both call onFileSaveFailed with a null path, whatever path was
 * stored. A null listener makes it do nothing.
 */
package com.melnofen.android.appkit.navigation.controls.editProfile;

import rx.functions.Action1;

public final class NotifyFileSavedAction implements Action1 {
    public final AvatarPickerViewSquareFrame.OnFileSavedListener listener;
    public final AvatarPickerViewSquareFrame.SaveBitmapResult result;
    public final String path;

    public NotifyFileSavedAction(AvatarPickerViewSquareFrame.OnFileSavedListener listener, AvatarPickerViewSquareFrame.SaveBitmapResult result, String path) {
        this.listener = listener;
        this.result = result;
        this.path = path;
    }

    @Override
    public final void call(Object o) {
        if (listener != null) {
            switch (result) {
                case OK:
                    listener.onFileSaved(path);
                    break;
                case BITMAP_ERROR:
                case FILE_PATH_ERROR:
                    listener.onFileSaveFailed(result, null);
                    break;
                default:
                    break;
            }
        }
    }
}
