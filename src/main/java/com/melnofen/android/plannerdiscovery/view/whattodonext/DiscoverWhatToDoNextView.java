/*
 * Builds a "what to do next" panel. The constructor chain inflates a layout into this LinearLayout
 * and wires up three things: two tappable rows, a formatted credit line with two tappable names,
 * and a row of placeholders shown only for accessibility that repeat the name taps. Every tap goes
 * to one listener, which each handler reads at click time. The listener can therefore be set after
 * construction, and while it is null taps do nothing.
 */
package com.melnofen.android.plannerdiscovery.view.whattodonext;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnofen.android.bbplannerdiscovery.R;
import com.melnofen.android.plannerdiscovery.view.whattodonext.style.DiscoverClickableSpan;

public class DiscoverWhatToDoNextView extends LinearLayout implements View.OnClickListener {

    private DiscoverWhatToDoNextListener listener;
    private TextView poweredByText;
    private View contactContainer;
    private View interestContainer;
    private View axPlaceHolderContainer;
    private View axPlaceHolderForBurningGlass;
    private View axPlaceHolderForRoadtripNation;

    public void setWhatToDoNextListener(final DiscoverWhatToDoNextListener listener) {
        this.listener = listener;
    }

    public DiscoverWhatToDoNextView(Context context) {
        this(context, null);
    }

    public DiscoverWhatToDoNextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so initViews runs once per instance, after the
     * superclass is set up.
     */
    public DiscoverWhatToDoNextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this view as root attaches the layout's children directly, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.bbplanner_discover_what_to_do_next, this);
        contactContainer = findViewById(R.id.ll_contact_container);
        // Both rows share this view's onClick, which tells them apart by id.
        contactContainer.setOnClickListener(this);
        interestContainer = findViewById(R.id.ll_interest_container);
        interestContainer.setOnClickListener(this);
        poweredByText = (TextView) findViewById(R.id.powered_by);
        final String burningGlass = context.getString(R.string.bbplanner_discover_burning_glass);
        final String roadtripNation = context.getString(R.string.bbplanner_discover_roadtrip_nation);
        // Both names are inserted into the credit format first so their positions can be found in
        // the finished text. The format must contain each name verbatim: indexOf returns -1
        // otherwise, and setSpan then rejects the range.
        final String fullString = context.getString(R.string.bbplanner_discover_powered_by, burningGlass, roadtripNation);
        final int glassIndex = fullString.indexOf(burningGlass);
        final int nationIndex = fullString.indexOf(roadtripNation);
        SpannableString ss = new SpannableString(fullString);
        DiscoverClickableSpan glassSpan = new DiscoverClickableSpan(context);
        glassSpan.setStringClickListener(new DiscoverClickableSpan.StringClickListener() {
            @Override
            public void onStringClicked(String value) {
                if (listener != null) {
                    listener.onPoweredByBurningGlassClicked();
                }
            }
        });
        // The range covers exactly the first name; for example, a 12-character name found at index
        // 11 spans 11 to 23. EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted
        // at its edges.
        ss.setSpan(glassSpan, glassIndex, glassIndex + burningGlass.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        DiscoverClickableSpan nationSpan = new DiscoverClickableSpan(context);
        nationSpan.setStringClickListener(new DiscoverClickableSpan.StringClickListener() {
            @Override
            public void onStringClicked(String value) {
                if (listener != null) {
                    listener.onPoweredByRoadtripNationClicked();
                }
            }
        });
        ss.setSpan(nationSpan, nationIndex, nationIndex + roadtripNation.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        poweredByText.setText(ss);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, so
        // the names would not react.
        poweredByText.setMovementMethod(LinkMovementMethod.getInstance());

        axPlaceHolderContainer = findViewById(R.id.ax_place_holder_container);
        axPlaceHolderForBurningGlass = findViewById(R.id.ax_place_holder_for_burning_glass);
        axPlaceHolderForRoadtripNation = findViewById(R.id.ax_place_holder_for_roadtrip_nation);
        // These separate views call the same two callbacks as the spans, giving accessibility
        // tools ordinary clickable targets.
        axPlaceHolderForBurningGlass.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPoweredByBurningGlassClicked();
                }
            }
        });
        axPlaceHolderForRoadtripNation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPoweredByRoadtripNationClicked();
                }
            }
        });

        // The placeholders are shown only if accessibility is enabled when the view is built. The
        // check is not repeated, so a later change to that setting affects only views created
        // afterwards.
        AccessibilityManager manager = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager != null && manager.isEnabled()) {
            axPlaceHolderContainer.setVisibility(VISIBLE);
        } else {
            axPlaceHolderContainer.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view with this listener registered fall through both branches and
        // are ignored.
        if (listener != null) {
            if (v.getId() == R.id.ll_contact_container) {
                listener.onContactAdvisorClicked();
            } else if (v.getId() == R.id.ll_interest_container) {
                listener.onUpdateInterestClicked();
            }
        }
    }

    /**
     * Callbacks for the two rows and the two credit names; each name reaches its method both
     * through a span and through a placeholder.
     */
    public interface DiscoverWhatToDoNextListener {

        void onContactAdvisorClicked();

        void onUpdateInterestClicked();

        void onPoweredByBurningGlassClicked();

        void onPoweredByRoadtripNationClicked();
    }
}
