/*
 * Variant of ChangeAvatarView whose changeAvatar goes straight to onHandleChangeAvatarSuccess.
 */
package com.melnofen.android.collaborate.view;

import android.content.Context;
import android.util.AttributeSet;

public class CollabChangeAvatarView extends ChangeAvatarView {
    public CollabChangeAvatarView(Context context) {
        super(context);
    }

    public CollabChangeAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollabChangeAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void changeAvatar(String avatarPath){
        onHandleChangeAvatarSuccess();
    }
}
