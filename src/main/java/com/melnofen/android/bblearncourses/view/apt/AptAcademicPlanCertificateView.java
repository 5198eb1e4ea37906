/*
 * Certificate row of the academic plan list, built on AptAcademicPlanBaseView. inflateView
 * attaches the layout and finds the icon, label and both line views. setViewImpl shows the label,
 * picks the icon from the certificate type, sizes the inner line and shifts the connect line down.
 */
package com.melnofen.android.bblearncourses.view.apt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.data.apt.AptAcademicPlanDataCertificate;
import com.melnofen.android.bblearncourses.util.AptAcademicPlanUtil;
import com.melnofen.mobile.models.apt.utils.BbAptConstantEnum;

/**
 * APT academic plan list item class for certificate type for list view default implementation.
 */
public class AptAcademicPlanCertificateView extends AptAcademicPlanBaseView {
    private ImageView iconView;
    private TextView labelView;

    public AptAcademicPlanCertificateView(Context context) {
        super(context);
        // Set after the base constructor has already run setView, so it takes effect on the next
        // updateView, where setDefaultPadding zeroes the top and bottom padding.
        mAutoAlignLine = true;
    }

    @Override
    public void setViewImpl() {
        AptAcademicPlanDataCertificate data = getData();

        if(data == null) {
            this.setVisibility(View.GONE);
        } else {
            this.setVisibility(View.VISIBLE);

            labelView.setText(data.getLabel());

            // ASSOCIATE remains the fallback: an index outside the enum's range throws, the
            // exception is logged, and the default is kept.
            BbAptConstantEnum.BbProgramDegreeType degreeType = BbAptConstantEnum.BbProgramDegreeType.ASSOCIATE;
            try {
                degreeType = BbAptConstantEnum.BbProgramDegreeType.values()[data.getCertType()];
            } catch (Exception e) {
                Logr.error("AptAcademicPlanCertificateView", "invalid type");
            }
            iconView.setImageResource(AptAcademicPlanUtil.getIconResIdByDegree(degreeType));

            // The inner line gets a height only for the current first item; otherwise it collapses
            // to 0.
            int innerLineHeight = 0;
            if (data.isCurrentFirstItem()) {
                innerLineHeight = getResources().getDimensionPixelOffset(R.dimen.apt_academic_plan_inner_line_height);
            }
            dynamicChangeInnerLineHeight(innerLineHeight);

            int iconHeight = getResources().getDimensionPixelOffset(R.dimen.bb_plan_list_certificate_icon_width);
            int offSet = getResources().getDimensionPixelOffset(R.dimen.bb_plan_list_certificate_line_offset);
            // Shifts the connect line below the icon. For example, an inner line of 20, an icon of
            // 40 and an offset of 4 give 20 + 40 - 12 = 48 pixels.
            mConnectLineView.setTranslationY(innerLineHeight + iconHeight - offSet * 3);
        }
    }

    @Override
    public void inflateView() {
        // With this view as root, inflate attaches the layout and returns this view, so
        // mContentView is non-null and the base class does not inflate again.
        mContentView = (ViewGroup) inflate(mContext, R.layout.apt_academic_plan_list_item_certificate, this);
        iconView = (ImageView) findViewById(R.id.bb_plan_list_certificate_icon);
        labelView = (TextView) findViewById(R.id.bb_plan_list_certificate_text);
        mConnectLineView = findViewById(R.id.bb_plan_list_connect_line);
        mInnerLineView = findViewById(R.id.bb_plan_list_inner_connect_line);
    }
}
