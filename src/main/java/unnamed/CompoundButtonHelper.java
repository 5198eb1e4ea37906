/*
 * Applies XML styling to a CompoundButton's button drawable. loadFromAttributes picks the
 * drawable, preferring buttonCompat over android:button, and pushes any buttonTint and
 * buttonTintMode straight to the view through CompoundButtonCompat. applyButtonTint separately
 * re-tints the view's current button drawable from the tint fields held here, acting only when at
 * least one of the two flags is set.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.CompoundButtonCompat;

public final class CompoundButtonHelper {
    public final CompoundButton mView;

    /**
     * Each value is used only when its matching mHas flag is true; with the flag set, a null list
     * or mode is still passed to the drawable.
     */
    public ColorStateList mButtonTintList = null;
    public PorterDuff.Mode mButtonTintMode = null;
    public boolean mHasButtonTint = false;
    public boolean mHasButtonTintMode = false;
    public boolean mSkipNextApply;

    public CompoundButtonHelper(CompoundButton view) {
        mView = view;
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        final TintTypedArray a = TintTypedArray.obtainStyledAttributes(mView.getContext(),
                attrs, R.styleable.CompoundButton, defStyleAttr, 0);
        ViewCompat.saveAttributeDataForStyleable(mView, mView.getContext(),
                R.styleable.CompoundButton, attrs, a.getWrappedTypeArray(), defStyleAttr, 0);
        try {
            // Set only when buttonCompat produced a drawable, so android:button is consulted when
            // buttonCompat is absent, resolves to 0, or names a resource that cannot be found.
            boolean buttonDrawableLoaded = false;
            if (a.hasValue(R.styleable.CompoundButton_buttonCompat)) {
                final int resourceId = a.getResourceId(R.styleable.CompoundButton_buttonCompat, 0);
                if (resourceId != 0) {
                    try {
                        mView.setButtonDrawable(AppCompatResources.getDrawable(mView.getContext(), resourceId));
                        buttonDrawableLoaded = true;
                    } catch (Resources.NotFoundException ignore) {
                        // Fall back to android:button below
                    }
                }
            }
            if (!buttonDrawableLoaded && a.hasValue(R.styleable.CompoundButton_android_button)) {
                final int resourceId = a.getResourceId(R.styleable.CompoundButton_android_button, 0);
                if (resourceId != 0) {
                    // Unlike the buttonCompat path, a NotFoundException here is not caught and
                    // propagates out, after finally has recycled the array.
                    mView.setButtonDrawable(AppCompatResources.getDrawable(mView.getContext(), resourceId));
                }
            }
            if (a.hasValue(R.styleable.CompoundButton_buttonTint)) {
                CompoundButtonCompat.setButtonTintList(mView,
                        a.getColorStateList(R.styleable.CompoundButton_buttonTint));
            }
            if (a.hasValue(R.styleable.CompoundButton_buttonTintMode)) {
                // A missing or unrecognised mode value, including the -1 default, parses to the
                // null fallback given as the second argument.
                CompoundButtonCompat.setButtonTintMode(mView,
                        DrawableUtils.parseTintMode(a.getInt(
                                R.styleable.CompoundButton_buttonTintMode, -1),
                                null));
            }
        } finally {
            // The typed array must be recycled after reading; finally does so even when a drawable
            // lookup throws.
            a.recycle();
        }
    }

    public final void applyButtonTint() {
        Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(mView);
        // With no drawable, or with neither flag set, the method returns without touching the
        // view.
        if (buttonDrawable != null && (mHasButtonTint || mHasButtonTintMode)) {
            // wrap lets the tint calls work through DrawableCompat, and mutate gives this button
            // its own drawable state so tinting does not spread to other views sharing the same
            // resource drawable.
            buttonDrawable = DrawableCompat.wrap(buttonDrawable).mutate();

            if (mHasButtonTint) {
                DrawableCompat.setTintList(buttonDrawable, mButtonTintList);
            }
            if (mHasButtonTintMode) {
                DrawableCompat.setTintMode(buttonDrawable, mButtonTintMode);
            }
            // The view's current drawable state is copied into a stateful drawable before it is
            // set, so it draws the right checked or pressed look at once.
            if (buttonDrawable.isStateful()) {
                buttonDrawable.setState(mView.getDrawableState());
            }
            mView.setButtonDrawable(buttonDrawable);
        }
    }
}
