/*
 * Inflates a guidance layout into this LinearLayout and builds a line crediting two providers,
 * each of whose names becomes a link. Taps on the two containers are reported through a listener.
 * Each link target is a scheme read from resources plus a fixed token per provider, and the link
 * underlines are removed afterwards. Taps made while no listener is set are dropped.
 */
package com.melnofen.android.plannerbase.view.whattodonext;

import android.content.Context;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnofen.android.plannerbase.R;
import com.melnofen.android.plannerbase.view.whattodonext.style.URLSpanUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What to do next view, define guidance of this module
 */
public class DiscoverWhatToDoNextView extends LinearLayout implements View.OnClickListener {
    private DiscoverWhatToDoNextListener listener;
    private View contactContainer;
    private View interestContainer;
    private TextView poweredByText;

    public void setWhatToDoNextListener(DiscoverWhatToDoNextListener listener){
        this.listener=listener;
    }

    public DiscoverWhatToDoNextView(Context context){
        this(context, null);
    }

    public DiscoverWhatToDoNextView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain to this one, so initView runs exactly once whichever
     * constructor the layout inflater uses.
     */
    public DiscoverWhatToDoNextView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        // Passing this as root attaches the inflated children to this view, which the findViewById
        // lookups below depend on.
        LayoutInflater.from(context).inflate(R.layout.bbplanner_what_to_do_next, this);
        contactContainer=findViewById(R.id.ll_contact_container);
        contactContainer.setOnClickListener(this);
        interestContainer=findViewById(R.id.ll_interest_container);
        interestContainer.setOnClickListener(this);

        poweredByText=(TextView) findViewById(R.id.bbplanner_base_powered_by);

        String burningGlassText=context.getString(R.string.bbplanner_base_burning_glass);
        String roadTripNationText=context.getString(R.string.bbplanner_base_roadtrip_nation);

        // The same two name strings are later compiled as link patterns, so a name becomes a link
        // only if the formatted text contains it verbatim.
        String poweredByString=context.getString(R.string.bbplanner_base_powered_by,burningGlassText,roadTripNationText);
        poweredByText.setText(poweredByString);

        // Linkify builds each URL as this prefix followed by the transformed match, so a tap on
        // the first name yields the scheme, a colon and BURNING_GLASS.
        String schemePrefix = context.getString(R.string.bbplanner_base_powered_by_scheme) + ":";
        Linkify.addLinks(poweredByText, Pattern.compile(burningGlassText), schemePrefix, null, new Linkify.TransformFilter() {
            @Override
            public String transformUrl(Matcher matcher, String url) {
                // The matched text is ignored and a fixed token is returned, so the link target
                // stays the same whatever the localized wording of the name.
                return "BURNING_GLASS";
            }
        });
        Linkify.addLinks(poweredByText, Pattern.compile(roadTripNationText), schemePrefix, null, new Linkify.TransformFilter() {
            @Override
            public String transformUrl(Matcher matcher, String url) {
                return "ROADTRIP_NATION";
            }
        });
        // Runs after both addLinks calls, so the link spans exist by the time it is called.
        URLSpanUtil.stripUnderlines(poweredByText);
    }

    @Override
    public void onClick(View v) {
        // The ids checked here are the two containers that initView registered this view as the
        // click listener for.
        if(null!=listener) {
            if(v.getId()== R.id.ll_contact_container){
                listener.onContactAdvisorClicked();
            }
            else if(v.getId()==R.id.ll_interest_container){
                listener.onUpdateInterestClicked();
            }
        }
    }

    public interface DiscoverWhatToDoNextListener{
        void onContactAdvisorClicked();
        void onUpdateInterestClicked();
    }
}
