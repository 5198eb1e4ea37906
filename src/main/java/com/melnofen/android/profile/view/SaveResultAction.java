/*
 * Receives the item that notifySaveResult emits on the main thread and turns the stored result
 * into a listener call. OK passes the saved path to onFileSaved, and both error kinds go to
 * onFileSaveFailed with a null message. The emitted item is ignored, and a null listener drops the
 * result.
 */
package com.melnofen.android.profile.view;

import rx.functions.Action1;

public final class SaveResultAction implements Action1<String>
{
    public final BbAvatarPickerView.OnFileSavedListener listener;

    public final BbAvatarPickerView.SaveBitmapResult result;

    public final String path;

    public SaveResultAction(BbAvatarPickerView.OnFileSavedListener listener, BbAvatarPickerView.SaveBitmapResult result, String path)
    {
        this.listener = listener;
        this.result = result;
        this.path = path;
    }

    @Override
    public final void call(String s)
    {
        if (listener != null)
        {
            switch (result)
            {
                case OK:
                    listener.onFileSaved(path);
                    break;
                case BITMAP_ERROR:
                    listener.onFileSaveFailed(result, null);
                    break;
                case FILE_PATH_ERROR:
                    listener.onFileSaveFailed(result, null);
                default:
                    break;
            }
        }
    }
}
