/*
 * Switches one item view of the change-password form between focus and error styles. On focus gain
 * it applies the focus background, and for the new and confirm fields it also hides the error icon
 * and required text once the field has text. On focus loss it applies the error style if that
 * field fails its check. The field number given at construction fixes which field and which check
 * apply.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.profile.R;
import com.melnofen.android.profile.password.edit.ChangePasswordComponentFragment;
import com.melnofen.android.profile.view.BbProfileSectionTextItemView;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public final class PasswordFieldFocusListener implements View.OnFocusChangeListener {
    /**
     * 0 is the old-password field, 1 the new-password field, and any other value the confirm
     * field.
     */
    public final int field;
    public final BbProfileSectionTextItemView itemView;
    public final ChangePasswordComponentFragment fragment;

    public PasswordFieldFocusListener(BbProfileSectionTextItemView bbProfileSectionTextItemView, ChangePasswordComponentFragment changePasswordComponentFragment, int field) {
        this.field = field;
        this.itemView = bbProfileSectionTextItemView;
        this.fragment = changePasswordComponentFragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        ChangePasswordComponentFragment changePasswordComponentFragment = this.fragment;
        BbProfileSectionTextItemView bbProfileSectionTextItemView = this.itemView;
        switch (this.field) {
            // Old password: leaving the field empty shows the error background, icon and required
            // text; leaving it filled changes nothing, so the focus background stays.
            case 0:
                if (hasFocus) {
                    bbProfileSectionTextItemView.getBinding().profileComponentEditTextItem.setBackground(bbProfileSectionTextItemView.getContext().getDrawable(R.drawable.profile_component_edit_text_focus_bg));
                    return;
                } else if (StringUtil.isEmpty(String.valueOf(changePasswordComponentFragment.getOldPasswordField().getText()))) {
                    bbProfileSectionTextItemView.getBinding().profileComponentEditTextItem.setBackground(bbProfileSectionTextItemView.getContext().getDrawable(R.drawable.profile_component_edit_text_error_bg));
                    bbProfileSectionTextItemView.getBinding().profileComponentIvError.setVisibility(View.VISIBLE);
                    bbProfileSectionTextItemView.getBinding().profileComponentTvRequiredText.setVisibility(View.VISIBLE);
                    return;
                } else {
                    return;
                }
            // New password: the error state is shown on focus loss whenever meetsAllRequirements
            // is false, whether or not the field is empty.
            case 1:
                if (hasFocus) {
                    bbProfileSectionTextItemView.getBinding().profileComponentEditTextItem.setBackground(bbProfileSectionTextItemView.getContext().getDrawable(R.drawable.profile_component_edit_text_focus_bg));
                    // With text present, the error hint is hidden on focus gain; an empty field
                    // keeps whatever error state it had.
                    if (!StringUtil.isEmpty(String.valueOf(changePasswordComponentFragment.getNewPasswordField().getText()))) {
                        bbProfileSectionTextItemView.getBinding().profileComponentIvError.setVisibility(View.GONE);
                        bbProfileSectionTextItemView.getBinding().profileComponentTvRequiredText.setVisibility(View.GONE);
                        return;
                    }
                    return;
                } else if (!changePasswordComponentFragment.meetsAllRequirements()) {
                    bbProfileSectionTextItemView.getBinding().profileComponentIvError.setVisibility(View.VISIBLE);
                    bbProfileSectionTextItemView.getBinding().profileComponentTvRequiredText.setVisibility(View.VISIBLE);
                    bbProfileSectionTextItemView.getBinding().profileComponentEditTextItem.setBackground(bbProfileSectionTextItemView.getContext().getDrawable(R.drawable.profile_component_edit_text_error_bg));
                    // The required-text message is replaced by the requirements message only when
                    // the field has text; an empty field keeps its current message.
                    if (!StringUtil.isEmpty(String.valueOf(changePasswordComponentFragment.getNewPasswordField().getText()))) {
                        bbProfileSectionTextItemView.getBinding().profileComponentTvRequiredText.setText(changePasswordComponentFragment.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_meet_the_requirements));
                        return;
                    }
                    return;
                } else {
                    return;
                }
            // Confirm password: follows the same pattern as the new-password case, but the
            // focus-loss check is isSameAsConfirmPassword and the message is the mismatch text.
            default:
                if (hasFocus) {
                    bbProfileSectionTextItemView.getBinding().profileComponentEditTextItem.setBackground(bbProfileSectionTextItemView.getContext().getDrawable(R.drawable.profile_component_edit_text_focus_bg));
                    if (!StringUtil.isEmpty(String.valueOf(changePasswordComponentFragment.getConfirmPasswordField().getText()))) {
                        bbProfileSectionTextItemView.getBinding().profileComponentIvError.setVisibility(View.GONE);
                        bbProfileSectionTextItemView.getBinding().profileComponentTvRequiredText.setVisibility(View.GONE);
                        return;
                    }
                    return;
                } else if (!changePasswordComponentFragment.isSameAsConfirmPassword()) {
                    bbProfileSectionTextItemView.getBinding().profileComponentIvError.setVisibility(View.VISIBLE);
                    bbProfileSectionTextItemView.getBinding().profileComponentTvRequiredText.setVisibility(View.VISIBLE);
                    bbProfileSectionTextItemView.getBinding().profileComponentEditTextItem.setBackground(bbProfileSectionTextItemView.getContext().getDrawable(R.drawable.profile_component_edit_text_error_bg));
                    if (!StringUtil.isEmpty(String.valueOf(changePasswordComponentFragment.getConfirmPasswordField().getText()))) {
                        bbProfileSectionTextItemView.getBinding().profileComponentTvRequiredText.setText(changePasswordComponentFragment.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_type_a_password_not_matched));
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
