/*
 * Shows one partner's attribution layer: a logo, description, learn-more and powered-by texts, and
 * a visit-site button, all chosen by a Type taken from the arguments. The static starters build
 * those arguments and push the fragment through LayerConductor. onCreate decodes the type and
 * builds the presenter around this view and that type. A button tap goes to the presenter, which
 * calls back doStartVisitSite to open the partner site. In a modal layer, the header's left icon
 * becomes a close button that finishes the layer.
 */
package com.melnofen.android.bbplanner.partner;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.mobile.android.bbfoundation.util.ColorUtil;
import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bbkit.view.BbTintImageView;
import com.melnofen.android.bbkit.view.button.BbAnimatedRectButton;
import com.melnofen.android.bblearnshared.layer.LayerConductor;
import com.melnofen.android.bblearnshared.layer.LayerFragment;
import com.melnofen.android.bbplanner.R;
import com.melnofen.android.bbplanner.partner.util.PartnerUtil;
import com.melnofen.android.bbstudentshared.util.ViewUtil;

public class PartnerAttributionFragment extends LayerFragment implements View.OnClickListener, PartnerAttributionContract.View {

    private PartnerAttributionContract.Presenter presenter;

    /**
     * Used when the fragment has no arguments.
     */
    private PartnerAttributionContract.Presenter.Type type = PartnerAttributionContract.Presenter.Type.BURNING_GLASS;

    private ImageView iconView;

    private BbTextView descriptionView;

    private BbTextView learnMoreView;

    private BbTextView poweredByView;

    private BbAnimatedRectButton visitSiteButton;

    public static void startPartnerAttributionFragment(PartnerAttributionContract.Presenter.Type type) {
        // Defaults to a modal layer.
        startPartnerAttributionFragment(type, true);
    }

    public static void startPartnerAttributionFragment(PartnerAttributionContract.Presenter.Type type, boolean shouldModal) {
        PartnerAttributionFragment fragment = new PartnerAttributionFragment();
        Bundle arguments = new Bundle();
        // Stores the ordinal while onCreate decodes by value() code; the two agree because each
        // code equals its ordinal, e.g. ROADTRIP_NATION has ordinal 1 and code 1.
        arguments.putInt("extra_type", type.ordinal());
        arguments.putBoolean("EXTRA_IS_MODAL", shouldModal);
        fragment.setArguments(arguments);
        LayerConductor.getInstance().addLayer(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            // A missing key yields getInt's default of 0, which maps to BURNING_GLASS.
            int typeValue = bundle.getInt("extra_type");
            type = PartnerAttributionContract.Presenter.Type.getTypeFromValue(typeValue);
        }
        // The presenter keeps the type it is given here, so it must be built after the type is
        // decoded.
        presenter = new PartnerAttributionPresenter(this, type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bb_planner_partner_attribution_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iconView = (ImageView) ViewUtil.findViewById(view, R.id.icon);
        descriptionView = (BbTextView) ViewUtil.findViewById(view, R.id.description);
        learnMoreView = (BbTextView) ViewUtil.findViewById(view, R.id.learn_more);
        poweredByView = (BbTextView) ViewUtil.findViewById(view, R.id.powered_by);
        visitSiteButton = (BbAnimatedRectButton) ViewUtil.findViewById(view, R.id.visit_site_button);
        visitSiteButton.setOnClickListener(this);
        // Each branch sets the logo, the three texts and the button title for its partner.
        switch (type) {
            case BURNING_GLASS:
                iconView.setImageResource(R.drawable.planner_burning_glass_logo);
                descriptionView.setText(R.string.student_planner_burning_glass_description);
                learnMoreView.setText(R.string.student_planner_burning_glass_learn_more);
                poweredByView.setText(R.string.student_planner_burning_glass_powered_by);
                visitSiteButton.setText(getString(R.string.student_planner_burning_glass_button_title));
                break;
            case ROADTRIP_NATION:
                iconView.setImageResource(R.drawable.planner_roadtrip_nation_logo);
                descriptionView.setText(R.string.student_planner_roadtrip_nation_informational_screen_description);
                learnMoreView.setText(R.string.student_planner_roadtrip_nation_informational_screen_learn_more);
                poweredByView.setText(R.string.student_planner_roadtrip_nation_informational_screen_powered_by);
                visitSiteButton.setText(getString(R.string.student_planner_roadtrip_nation_informational_screen_button_title));
                break;
        }
    }

    @Override
    public void populateHeaderView(View contentView) {
        super.populateHeaderView(contentView);
        String title;
        // type is never null here, because it starts as BURNING_GLASS and getTypeFromValue never
        // returns null; the default branch shows the Roadtrip Nation title.
        switch (type) {
            case BURNING_GLASS:
                title = getString(R.string.student_planner_burning_glass_title);
                break;
            case ROADTRIP_NATION:
                title = getString(R.string.student_planner_roadtrip_nation_informational_screen_title);
                break;
            default:
                title = getString(R.string.student_planner_roadtrip_nation_informational_screen_title);
                break;
        }

        TextView textView = (TextView) contentView.findViewById(R.id.layer_header_title);
        textView.setText(title);

        // Only modal layers get the close icon, and onClick repeats this check before finishing.
        if (isModalLayer()) {
            BbTintImageView leftIcon = (BbTintImageView) contentView.findViewById(R.id.layer_header_icon_left);
            leftIcon.setImageResource(R.drawable.shared_icon_close);
            ColorStateList colorList = ColorUtil.getSelector(getResources().getColor(R.color.white),
                    getResources().getColor(R.color.purple),
                    getResources().getColor(R.color.white));
            leftIcon.setColorFilter(colorList);
            leftIcon.setVisibility(View.VISIBLE);
            leftIcon.setOnClickListener(this);
            // The same padding is applied on all four sides, taken from a dimension resource.
            int paddingSize = getResources().getDimensionPixelSize(R.dimen.shared_common_close_icon_padding);
            leftIcon.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The visit action goes through the presenter, which passes its stored type back to
        // doStartVisitSite.
        if(id == R.id.visit_site_button) {
            presenter.startVisitSite();
        }else if (isModalLayer() && R.id.layer_header_icon_left == id) {
            finish();
        }
    }

    @Override
    public void doStartVisitSite(PartnerAttributionContract.Presenter.Type type) {
        // Opens the site using the hosting activity and the type supplied by the presenter.
        PartnerUtil.openPartnerWebSite(getActivity(), type);
    }
}
