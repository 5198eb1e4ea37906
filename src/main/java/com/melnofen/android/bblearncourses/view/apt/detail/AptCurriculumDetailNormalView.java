/*
 * Shows one curriculum section's text in a single text view, choosing colour, font and styling
 * from the section type. The base class inflates the layout once and calls setViewImpl on each
 * data update, so a style set for one type stays in place on later updates unless the next type
 * sets it again.
 */
package com.melnofen.android.bblearncourses.view.apt.detail;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbKit.font.BbTypefaceSpan;
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.bbkit.util.BbFontTypeFaceUtil;
import com.melnofen.android.BbKit.util.BbSpannableStringUtil;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.data.apt.AptCourseDetail.DetailSectionDataBase;

public class AptCurriculumDetailNormalView extends AptCurriculumDetailBaseView {
    private static final String TAG = AptCurriculumDetailNormalView.class.getSimpleName();
    protected BbTextView mDescription;

    public AptCurriculumDetailNormalView(Context context) {
        super(context);
    }

    public AptCurriculumDetailNormalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setViewImpl() {
        // getData returns the bound type DetailSectionDataBase here because the superclass is
        // extended as a raw type.
        DetailSectionDataBase data = getData();
        // setView calls this only when data exists, but a direct call without data hides the view.
        if (data == null) {
            setVisibility(View.GONE);
            Logr.error(TAG, "Data is null!");
            return;
        }
        setVisibility(View.VISIBLE);
        SpannableString text = null;
        // An unknown type leaves text null, so setText below clears the description while the
        // colour stays from the previous update.
        switch (data.getType()) {
            case TRANSFER_CREDIT:
            case NON_REQUIRED:
                this.mDescription.setTextColor(getResources().getColor(R.color.middle_grey));
                text = BbSpannableStringUtil.getStringWithFontFamilyAndStyle(data.getContent(), this.mContext, FontFamily.OPEN_SANS, FontStyle.ITALIC);
                break;
            case COURSE_EQUIVALENT:
                // Italic is set on the whole view, then the <b> and </b> tags are paired with a
                // bold italic typeface span when the text is built.
                this.mDescription.setFontFamilyAndStyle(FontFamily.OPEN_SANS, FontStyle.ITALIC);
                this.mDescription.setTextColor(getResources().getColor(R.color.middle_grey));
                Typeface typeface = BbFontTypeFaceUtil.getTypeFace(this.mContext, FontFamily.OPEN_SANS, FontStyle.BOLD_ITALIC);
                text = BbSpannableStringUtil.getString(data.getContent(), this.mContext, new BbSpannableStringUtil.TagAndSpanObject(new BbSpannableStringUtil.TagPair("<b>", "</b>"), new BbTypefaceSpan("", typeface)));
                break;
            case NORMAL:
                this.mDescription.setTextColor(getResources().getColor(R.color.dark_grey));
                text = BbSpannableStringUtil.getStringWithFontFamilyAndStyle(data.getContent(), this.mContext, FontFamily.OPEN_SANS, FontStyle.REGULAR);
                break;
            default:
                Logr.warn(TAG, "Error Type!");
                break;
        }
        this.mDescription.setText(text);
    }

    @Override
    public void inflateView() {
        // With this as the root, inflate attaches the layout to this view and returns this view,
        // so mContentView is the view itself.
        this.mContentView = ((ViewGroup) inflate(this.mContext, R.layout.apt_curriculum_detail_normal_view, this));
        this.mDescription = ((BbTextView) this.mContentView.findViewById(R.id.description));
    }
}
