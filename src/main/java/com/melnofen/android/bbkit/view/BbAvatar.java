/*
 * Concrete avatar view that uses the base BbAvatarData type and supplies AbstractBbAvatar with
 * copies of existing data and fresh default instances.
 */
package com.melnofen.android.bbkit.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

public class BbAvatar extends AbstractBbAvatar<AbstractBbAvatar.BbAvatarData> {
    //region CONSTRUCTORS
    public BbAvatar(final Context context) {
        super(context);
    }
    public BbAvatar(final Context context, final AttributeSet attributes) {
        super(context, attributes);
    }

    public BbAvatar(final Context context, final AttributeSet attributes, final int defaultStyle) {
        super(context, attributes, defaultStyle);
    }
    //endregion

    @NonNull
    @Override
    public AbstractBbAvatar.BbAvatarData getCopyOf(@NonNull final AbstractBbAvatar.BbAvatarData previousData) {
        // Builds a new object through the BbAvatarData copy constructor instead of returning
        // previousData.
        return new AbstractBbAvatar.BbAvatarData(previousData);
    }
    /**
     * Returns a new instance on every call.
     */
    @NonNull
    @Override
    public AbstractBbAvatar.BbAvatarData getNewDefaultData() {
        return new AbstractBbAvatar.BbAvatarData();
    }
}
