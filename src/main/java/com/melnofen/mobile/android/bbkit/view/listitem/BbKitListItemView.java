/*
 * Custom RelativeLayout list row that inflates one layout, caches its child views and binds a
 * BbKitListItemData into them: a leading icon or avatar, up to three text lines, a trailing grade
 * pill or switch, an extra info row with plain text or HTML in a WebView, edit and delete action
 * buttons, and a progress icon. fillData and fillDataWithUrl are the entry points and call the
 * fill methods in a fixed order. The graphic, extra info and action fills inflate a ViewStub on
 * first use and reuse the inflated view afterwards, so the first data type bound to a slot fixes
 * that slot's view type. onLayout then shifts and resizes the text column and extra info row
 * beside the graphics, posting a follow-up runnable whenever it changes a width. For HTML content,
 * renderWebview rewrites the markup with Jsoup and packs base URL and body into one string, which
 * the WebView fill splits apart again.
 */
package com.melnofen.mobile.android.bbkit.view.listitem;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.JsoupUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.data.ProgressTrackerState;
import com.melnofen.mobile.android.bbkit.util.BbKitTextSpanHelper;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ActionInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AdditionalInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AvatarGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoWithHighlightPart;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GradePillGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.SwitchGraphicalData;

import java.net.MalformedURLException;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import unnamed.AccessibilityActionDelegate;

/**
 * List item test with more info if necessary
 */
public class BbKitListItemView extends RelativeLayout {

    /**
     * Holds the extra info row. Its ViewStub is inflated by the first extra info fill, and
     * onLayout moves and sizes the row to line up with the text beside the leading graphic.
     */
    protected RelativeLayout mAdditionalInfoContainer;
    /**
     * Leading graphic slot. fillPrimaryGraphicalDataDelegate sizes it for icons, and onLayout
     * reads its edges and end margin to place the text column.
     */
    protected RelativeLayout mPrimaryGraphicalContainer;
    /**
     * Trailing graphic slot for a grade pill or switch. Its right edge, width and start margin
     * bound the text column width in onLayout.
     */
    protected LinearLayout mSecondaryGraphicalContainer;
    /**
     * Text column. initViews dereferences it directly, so any layout returned by getLayoutResId
     * must contain it.
     */
    protected LinearLayout mContentContainer;
    /**
     * This and the fields below stay null when a layout from getLayoutResId lacks their ids.
     * fillData checks the group, extra description, count and newness views before use, and
     * mGroupTextView is assumed present whenever its container is.
     */
    protected LinearLayout mGroupContainer ;
    protected BbKitTextView mGroupTextView;
    protected BbKitTextView mPrimaryTextView;
    protected BbKitTextView mSubPrimaryTextView;
    protected BbKitTextView mSecondaryTextView;
    protected BbKitTextView mExtraDescription;
    protected BbKitTextView mTotalCountLabel;
    /**
     * Holds the action ViewStub that fillDisplayActionDelegate inflates into the count, edit and
     * delete controls.
     */
    protected RelativeLayout mActionItemContainer;
    protected ImageView mNewnessIndicator;

    //card style may need this view and change the background to transprent
    protected ViewGroup mMainContentContainer;
    /**
     * Style applied to a newly inflated grade pill when its data reports appearance 0. It is read
     * only at inflation, so setGradePillAppearanceRes must run before the first grade pill fill to
     * have any effect.
     */
    public int gradePillAppearance = R.style.BbKit_ListItemGradePillViewStyle;

    /**
     * Callback for the two action buttons, set through setActionInfoClickEventListeners. The
     * button listeners are built with a reference to this view.
     */
    public ActionInfoClickEvents actionInfoClickEvents;
    /**
     * Progress row, which fillData shows, hides or makes invisible. progressTrackerView inside it
     * carries the state icon as its background.
     */
    protected LinearLayout mProgressTracker;
    public View progressTrackerView;


    /**
     * Receives clicks on the action buttons, with the enum naming which of the two was pressed.
     */
    public interface ActionInfoClickEvents
    {
        public  enum ActionInfoItem
        {
            ACTION_ONE_CLICKED,
            ACTION_TWO_CLICKED
        }
         void onActionButtonOneClicked(ActionInfoItem item);
    }

    /**
     * register the UI events on contentInfo field
     */
    public interface WebViewClickEvents
    {
        /**
         * Callback passed to the WebLinkViewClient that fillAdditionalInfoDelegateWithUrl installs
         * on the HTML extra info WebView.
         */
        public void onWebLinkClicked(String strUrl);
    }

    /**
     * Outer container whose padding mainContainerZeroPadding clears.
     */
    public ViewGroup mainContainer;

    /**
     * Each constructor runs initViews, so the child view fields are set as soon as construction
     * returns.
     */
    public BbKitListItemView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Binds with an end margin of 0 for the trailing graphic.
     */
    public void fillData(BbKitListItemData itemData) {
        fillData(itemData, 0);
    }

    /**
     * Binds every part of the row from itemData. secondaryData is passed on as the end margin,
     * which only a grade pill uses. The graphic column's top margin is set first, then graphics
     * and texts are filled. The enabled state is applied after the fills, so it recolours text
     * views that may only have joined the tree through stub inflation during them. Parts with null
     * or empty data are hidden, but the action views keep their earlier state when
     * getActionInfoData returns null.
     */
    public void fillData(BbKitListItemData itemData, int secondaryData) {

        // Null primary data returns early there, leaving the top margin from the previous bind in
        // place.
        updateGraphicalContainerMarginTop(itemData.getPrimaryGraphicalData());

        fillPrimaryGraphicalData(itemData.getPrimaryGraphicalData());
        fillInfo(itemData.getPrimaryInfo(), itemData.getSubPrimaryInfo(), itemData.getSecondaryInfo());
        fillSecondaryGraphicalData(itemData.getSecondaryGraphicalData(), secondaryData);
        fillAdditionalInfo(itemData.getAdditionalContentInfo());

        // Disable/enable main item, includes grey out text and disable click/touch events.
        applyEnabledState(itemData.isEnable());

        //update whether interactive button should be visible
        findViewById(R.id.bbkit_interactive_button).setVisibility(itemData.isInteractive() && itemData.isEnable() ? VISIBLE : GONE);

        //update AccessibilityNodeInfo if necessary
        String accessibilityClickString = itemData.getAxClickAction();
        // An empty label removes the delegate, so a reused row does not keep an earlier row's
        // label. Otherwise the standard click action is given this label and handed to a delegate
        // on the row.
        if (StringUtil.isEmpty(accessibilityClickString))
        {
            //clear the accessibilityClickString
            //not handle itemData.getAdditionalContentInfo() for now
           ViewCompat.setAccessibilityDelegate(this,null);
        }
        else
        {
            AccessibilityNodeInfoCompat.AccessibilityActionCompat clickActionInfoCompat = new AccessibilityNodeInfoCompat
                    .AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK,accessibilityClickString);
            ViewCompat.setAccessibilityDelegate(this,new AccessibilityActionDelegate(clickActionInfoCompat));

        }

        boolean isNew = itemData.isNew();
        // The null check guards layouts without a newness icon. The group, extra description and
        // count blocks below follow the same pattern and hide their view when the string is empty.
        if (mNewnessIndicator != null) {
            if (isNew) {
                mNewnessIndicator.setVisibility(VISIBLE);
            } else {
                mNewnessIndicator.setVisibility(GONE);
            }
        }

        String groupTitle = itemData.getGroupTitle();
        if (mGroupContainer != null) {
            if (!StringUtil.isEmpty(groupTitle)) {
                mGroupContainer.setVisibility(VISIBLE);
                mGroupTextView.setText(groupTitle);
            } else {
                mGroupContainer.setVisibility(GONE);
            }
        }

        String extraDescription = itemData.getExtraDescription();
        if (mExtraDescription != null) {
            if (!StringUtil.isEmpty(extraDescription)) {
                mExtraDescription.setText(extraDescription);
                mExtraDescription.setVisibility(VISIBLE);
            } else {
                mExtraDescription.setVisibility(GONE);
            }
        }

        String countDescription = itemData.getCountDescription();
        if (mTotalCountLabel != null) {
            if (!StringUtil.isEmpty(countDescription)) {
                mTotalCountLabel.setText(countDescription);
                mTotalCountLabel.setVisibility(VISIBLE);
            } else {
                mTotalCountLabel.setVisibility(GONE);
            }
        }

        ActionInfoData actionInfoData = itemData.getActionInfoData();
        // Only non-null action data is bound, so a row bound earlier with actions keeps those
        // views as they were.
        if(actionInfoData!=null)
        {

            fillDisplayActionDelegate(actionInfoData);
        }
        // Three outcomes. Tracking off gives GONE, so the row takes no space for it. Tracking on
        // without a review state gives INVISIBLE, which still reserves its space. Otherwise the
        // row is shown and its icon is chosen from the state and whether it can be updated.
        if (mProgressTracker != null) {
            if (!itemData.isProgressTrackingEnabled()) // is progress tracker enabled
            {
                mProgressTracker.setVisibility(GONE);
            } else if (!itemData.isCanHaveProgressTrackerReviewState()) {//has progress tracker review state
                mProgressTracker.setVisibility(INVISIBLE);
            } else {
                mProgressTracker.setVisibility(VISIBLE);
                updateProgressIcon(itemData.getProgressTrackerState(),itemData.isCanUpdateProgressTrackerReviewState());
            }
        }
    }

    public BbKitListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BbKitListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The four-argument superclass constructor exists from API 21, which the annotation declares.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BbKitListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Inflates getLayoutResId into this view and caches child views by id. It runs from the
     * constructors, before any subclass fields are set, so an override of getLayoutResId must
     * return a value that needs no instance state. Missing ids leave their fields null. Only
     * mContentContainer is dereferenced here, so it must exist.
     */
    public final void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(getLayoutResId(), this, true);

        setBackgroundResource(R.drawable.bbkit_list_item_background_selector);

        mPrimaryGraphicalContainer = (RelativeLayout) findViewById(R.id.bbkit_primary_graphical_container);
        mSecondaryGraphicalContainer = (LinearLayout) findViewById(R.id.bbkit_secondary_graphical_container);
        mContentContainer = (LinearLayout) findViewById(R.id.bbkit_list_item_content_container);
        mGroupContainer = (LinearLayout) findViewById(R.id.bbkit_list_item_group_container);
        mGroupTextView = (BbKitTextView) findViewById(R.id.bbkit_list_item_group_title);
        mExtraDescription = (BbKitTextView) findViewById(R.id.bbkit_list_item_extra_description);
        mTotalCountLabel = (BbKitTextView) findViewById(R.id.bbkit_list_item_count_description);
        mAdditionalInfoContainer = (RelativeLayout) findViewById(R.id.bbkit_list_item_additional_container);
        mActionItemContainer = (RelativeLayout) findViewById(R.id.bbkit_list_item_actions_container);

        mPrimaryTextView = (BbKitTextView) mContentContainer.findViewById(R.id.bbkit_list_item_primary_text);
        mSubPrimaryTextView = (BbKitTextView) mContentContainer.findViewById(R.id.bbkit_list_item_sub_primary_text);
        mSecondaryTextView = (BbKitTextView) mContentContainer.findViewById(R.id.bbkit_list_item_secondary_text);
        mMainContentContainer = (ViewGroup) findViewById(R.id.bbkit_list_item_main_content_container);
        mNewnessIndicator = (ImageView) findViewById(R.id.bbkit_list_item_view_newness_icon);
        mainContainer = (ViewGroup) findViewById(R.id.bbkit_list_item_main_container);
        mProgressTracker = (LinearLayout) findViewById(R.id.ll_progress_tracker);
        progressTrackerView= findViewById(R.id.progress_tracker_view);

    }

    /**
     * Enabled text gets a colour state list, while disabled text gets one fixed grey, and both
     * graphic slots drop to 60% opacity. Clickable is cleared as well as enabled, so a disabled
     * row takes no clicks.
     */
    public final void applyEnabledState(boolean enabled) {
        TextView primaryText = (TextView) mContentContainer.findViewById(R.id.bbkit_list_item_primary_text);
        TextView secondaryText = (TextView) mContentContainer.findViewById(R.id.bbkit_list_item_secondary_text);
        TextView additionalContext = (TextView) findViewById(R.id.bbkit_list_item_additional_context_text);

        if (primaryText != null) {
            if (enabled) {
                primaryText.setTextColor(getContext().getResources().getColorStateList(R.color.bbkit_list_item_foreground_color_selector));
            } else {
                primaryText.setTextColor(getContext().getResources().getColor(R.color.bbkit_ghost_grey));
            }
        }

        if (secondaryText != null) {
            if (enabled) {
                secondaryText.setTextColor(getContext().getResources().getColorStateList(R.color.bbkit_list_item_foreground_color_selector));
            } else {
                secondaryText.setTextColor(getContext().getResources().getColor(R.color.bbkit_ghost_grey));
            }
        }

        if (additionalContext != null) {
            if (enabled) {
                additionalContext.setTextColor(getContext().getResources().getColorStateList(R.color.bbkit_list_item_foreground_color_selector));
            } else {
                additionalContext.setTextColor(getContext().getResources().getColor(R.color.bbkit_ghost_grey));
            }
        }

        mPrimaryGraphicalContainer.setAlpha(enabled ? 1f : .6f);
        mSecondaryGraphicalContainer.setAlpha(enabled ? 1f : .6f);

        this.setEnabled(enabled);
        this.setClickable(enabled);
    }

    /**
     * Resets all four paddings of the main content container to zero. This undoes
     * expandHorizontally and also any padding the layout itself set.
     */
    public void collapseHorizontally(){
        mMainContentContainer.setPadding(0, 0, 0, 0);
    }

    /**
     * Gives all four text views one fixed dark grey, so they no longer change colour with pressed
     * state. applyEnabledState sets text colours again, so a later fillData call undoes this.
     */
    public void disableTextSelectorState() {
        TextView primaryText = (TextView) mContentContainer.findViewById(R.id.bbkit_list_item_primary_text);
        TextView subPrimaryText = (TextView) mContentContainer.findViewById(R.id.bbkit_list_item_sub_primary_text);
        TextView secondaryText = (TextView) mContentContainer.findViewById(R.id.bbkit_list_item_secondary_text);
        TextView additionalContext = (TextView) findViewById(R.id.bbkit_list_item_additional_context_text);

        if (primaryText != null) {
            primaryText.setTextColor(getContext().getResources().getColorStateList(R.color.bbkit_dark_grey));
        }

        if (subPrimaryText != null) {
            subPrimaryText.setTextColor(getContext().getResources().getColorStateList(R.color.bbkit_dark_grey));
        }

        if (secondaryText != null) {
            secondaryText.setTextColor(getContext().getResources().getColor(R.color.bbkit_dark_grey));
        }

        if (additionalContext != null) {
            additionalContext.setTextColor(getContext().getResources().getColor(R.color.bbkit_dark_grey));
        }
    }

    /**
     * A negative padding on the start side pulls the content past its container's edge. With
     * expandWidth 120 in a left-to-right layout the left padding becomes -120, so content is drawn
     * 120 px further left. In right-to-left the right padding is used, so the shift goes the other
     * way.
     */
    public void expandHorizontally(int expandWidth){

        if (BbRtlUtil.isRtl(getContext())) {
            mMainContentContainer.setPadding(0, 0, -expandWidth, 0);
        }
        else {
            mMainContentContainer.setPadding(-expandWidth, 0, 0, 0);
        }

    }

    public String fetchProtocol(Elements imgTags)
    {
        String protocol = "https";

        for(int i = 0; i < imgTags.size(); i++)
        {

            if((imgTags.get(i).attr("src").contains("http")) ||
                    (imgTags.get(i).attr("src").contains("https")))
            {
                try
                {
                    protocol = new URL (imgTags.get(i).attr("src")).getProtocol();
                }
                catch (MalformedURLException exception){
                    Logr.error("BbKitListItemView", "Exception caught", exception);

                }
            }

            if((imgTags.get(i).attr("src").contains(".tiff")) ||
                    (imgTags.get(i).attr("src").contains(".tif")))
            {
                // The alt attribute gives the WebView text to show in place of an image it cannot
                // draw.
                final String imgNotSupported = String.format(getResources().getString(R.string.bbkit_file_not_supported), "TIF");
                imgTags.get(i).attr("alt", imgNotSupported);
            }

        }
        return protocol;
    }


    /**
     * Null data hides the whole extra info container and returns. Otherwise the container is shown
     * and the overridable delegate fills it.
     */
    public final void fillAdditionalInfo(final AdditionalInfoData additionalInfo) {
        if (additionalInfo == null) {
            mAdditionalInfoContainer.setVisibility(GONE);
            return;
        }

        mAdditionalInfoContainer.setVisibility(VISIBLE);

        fillAdditionalInfoDelegate(additionalInfo);
    }

    /**
     * Fills the extra info row with plain text and an optional icon. On the first call the
     * ViewStub is still present and is inflated with the data's layout, or the default when the
     * data reports -1. Inflation removes the stub, so later calls find the views by id and the
     * first layout stays for the life of this view. Without a stub the graphic view must be an
     * ImageView, or an IllegalArgumentException is thrown.
     */
    public void fillAdditionalInfoDelegate(final AdditionalInfoData additionalInfo) {
        ImageView additionalInfoGraphicView;
        View additionalInfoGraphicContainer;
        BbKitTextView additionalInfoText;
        ViewStub additionalInfoViewStub = (ViewStub) mAdditionalInfoContainer.findViewById(R.id.bbkit_additional_info_view_stub);

        if (additionalInfoViewStub != null) {
            additionalInfoViewStub.setLayoutResource(additionalInfo.getAdditionalInfoLayoutResId() == -1 ? R.layout.bbkit_list_item_additional_info_layout : additionalInfo.getAdditionalInfoLayoutResId());
            View inflatedGraphicView = additionalInfoViewStub.inflate();

            additionalInfoGraphicView = (ImageView) inflatedGraphicView.findViewById(R.id.bbkit_list_item_additional_info_graphic_view);
            additionalInfoGraphicContainer = inflatedGraphicView.findViewById(R.id.bbkit_list_item_additional_info_graphic_container);
            additionalInfoText = (BbKitTextView) inflatedGraphicView.findViewById(R.id.bbkit_additional_info_text_view);
        } else {
            View additionalInfoView = mAdditionalInfoContainer.findViewById(R.id.bbkit_list_item_additional_info_graphic_view);
            additionalInfoGraphicContainer = mAdditionalInfoContainer.findViewById(R.id.bbkit_list_item_additional_info_graphic_container);
            additionalInfoText = (BbKitTextView) mAdditionalInfoContainer.findViewById(R.id.bbkit_additional_info_text_view);

            if (additionalInfoView instanceof ImageView) {
                additionalInfoGraphicView = (ImageView) additionalInfoView;
            } else {
                throw new IllegalArgumentException("You can not fill additional icon on non-image view");
            }
        }

        String additionalInfoString = additionalInfo.getDisplayString();
        // Empty text hides the text view so it takes no space.
        if (!StringUtil.isEmpty(additionalInfoString)) {
            additionalInfoText.setVisibility(VISIBLE);
            additionalInfoText.setText(additionalInfoString);
        } else {
            additionalInfoText.setVisibility(GONE);
        }

        // -1 means no icon: the icon container is hidden and the method returns before touching
        // the image.
        if (additionalInfo.getGraphicalIconResId() == -1) {
            additionalInfoGraphicContainer.setVisibility(GONE);
            return;
        }
        additionalInfoGraphicContainer.setVisibility(VISIBLE);
        additionalInfoGraphicView.setImageResource(additionalInfo.getGraphicalIconResId());
    }

    /**
     * Same stub handling as fillAdditionalInfoDelegate, but the text goes into a WebView as HTML.
     * The icon follows the same -1 rule without returning early. The WebView is then configured
     * and loaded with the string that renderWebview builds.
     */
    public void fillAdditionalInfoDelegateWithUrl(final AdditionalInfoData additionalInfo, final String identifier, final WebViewClickEvents webViewClickEvents) {
        ImageView additionalInfoGraphicView;
        View additionalInfoGraphicContainer;
        WebView additionalInfoWebView;
        ViewStub additionalInfoViewStub = (ViewStub) mAdditionalInfoContainer.findViewById(R.id.bbkit_additional_info_view_stub);

        if (additionalInfoViewStub != null) {
            additionalInfoViewStub.setLayoutResource(additionalInfo.getAdditionalInfoLayoutResId() == -1 ? R.layout.bbkit_list_item_additional_info_layout : additionalInfo.getAdditionalInfoLayoutResId());
            View inflatedGraphicView = additionalInfoViewStub.inflate();

            additionalInfoGraphicView = (ImageView) inflatedGraphicView.findViewById(R.id.bbkit_list_item_additional_info_graphic_view);
            additionalInfoGraphicContainer = inflatedGraphicView.findViewById(R.id.bbkit_list_item_additional_info_graphic_container);
            additionalInfoWebView = (WebView) inflatedGraphicView.findViewById(R.id.webview);
        } else {
            View additionalInfoView = mAdditionalInfoContainer.findViewById(R.id.bbkit_list_item_additional_info_graphic_view);
            additionalInfoGraphicContainer = mAdditionalInfoContainer.findViewById(R.id.bbkit_list_item_additional_info_graphic_container);
            View additionalInfoText = mAdditionalInfoContainer.findViewById(R.id.webview);

            if (additionalInfoView instanceof ImageView) {
                additionalInfoGraphicView = (ImageView) additionalInfoView;
                additionalInfoWebView = (WebView)additionalInfoText;
            } else {
                throw new IllegalArgumentException("You can not fill additional icon on non-image view");
            }
        }

        if (additionalInfo.getGraphicalIconResId() == -1) {
            additionalInfoGraphicContainer.setVisibility(GONE);
        } else {
            additionalInfoGraphicContainer.setVisibility(VISIBLE);
            additionalInfoGraphicView.setImageResource(additionalInfo.getGraphicalIconResId());

        }

        //render html content
        additionalInfoWebView.setWebChromeClient(new WebChromeClient());
        // Overview mode and wide viewport are turned off after the shared settings. The page is
        // then laid out at the WebView's own width rather than zoomed out from a wider one.
        BbKitWebViewHelper.applyCommonWebSettings(additionalInfoWebView);
        additionalInfoWebView.getSettings().setLoadWithOverviewMode(false);
        additionalInfoWebView.getSettings().setUseWideViewPort(false);
        additionalInfoWebView.setWebViewClient(new WebLinkViewClient(webViewClickEvents));

        //pass along the identifier and html string
        String mIdentifierAndHtmlString = renderWebview(additionalInfo, identifier);
        String[] contentList = mIdentifierAndHtmlString.split("&", 2);
        String mHostname = contentList[0];
        String mWebContent = contentList[1];
            // The HTML is reformatted by the helper, and hidden tags are removed before it is
            // loaded.
            String temp = BbKitWebViewHelper.getBeautifiedHtml(mWebContent);
            mWebContent = JsoupUtil.removeHiddenTags(temp);
            // Loading with a base URL makes relative links and image paths in the HTML resolve
            // against the identifier, using the protocol found among the img tags.
            additionalInfoWebView.loadDataWithBaseURL(mHostname,
                    mWebContent,
                    "text/html",
                    "UTF-8",
                    "");


    }

    /**
     * Null data hides the extra info container and returns. Otherwise the container is shown and
     * filled as HTML.
     */
    public final void fillAdditionalInfoWithUrl(final AdditionalInfoData additionalInfo, final String identifier, final WebViewClickEvents webViewClickEvents) {
        if (additionalInfo == null) {
            mAdditionalInfoContainer.setVisibility(GONE);
            return;
        }

        mAdditionalInfoContainer.setVisibility(VISIBLE);

        fillAdditionalInfoDelegateWithUrl(additionalInfo,identifier,webViewClickEvents);
    }


    /**
     * Inflates the avatar layout on first use and sizes it to the avatar dimension. Later calls
     * reuse the view found by id, which must be a BbKitAvatarView or an IllegalArgumentException
     * is thrown. Null data clears the avatar by passing null.
     */
    public void fillAvatar(AvatarGraphicalData avatarGraphicalData) {
        BbKitAvatarView avatarView;
        ViewStub primaryGraphicViewStub = (ViewStub) mPrimaryGraphicalContainer.findViewById(R.id.bbkit_primary_graphical_view_stub);
        if (primaryGraphicViewStub != null) {

            primaryGraphicViewStub.setLayoutResource(R.layout.bbkit_list_item_avatar_graphical_layout);
            avatarView = (BbKitAvatarView) primaryGraphicViewStub.inflate();
            avatarView.getLayoutParams().width = getContext().getResources().getDimensionPixelSize(R.dimen.bbkit_list_item_primary_avatar_graphical_size);
            avatarView.getLayoutParams().height = getContext().getResources().getDimensionPixelSize(R.dimen.bbkit_list_item_primary_avatar_graphical_size);
            avatarView.requestLayout();
        } else {
            View avatarViewView = mPrimaryGraphicalContainer.findViewById(R.id.bbkit_primary_graphical_view);
            if (avatarViewView instanceof BbKitAvatarView) {
                avatarView = (BbKitAvatarView) avatarViewView;
            } else {
                throw new IllegalArgumentException("You can not fill avatar data on non-avatar view");
            }
        }
        // Null data still reaches the avatar view, as a null avatar.
        avatarView.setAvatar(avatarGraphicalData != null ? avatarGraphicalData.getAvatar() : null);
    }

    /**
     * HTML variant of fillData. The extra info goes through fillAdditionalInfoWithUrl, and the
     * trailing graphic gets end margin 0. Newness, group, extra description, count, action and
     * progress views are not touched here, so they keep their earlier state.
     */
    public void fillDataWithUrl(BbKitListItemData itemData, String identifier, WebViewClickEvents webViewClickEvents)
    {

        updateGraphicalContainerMarginTop(itemData.getPrimaryGraphicalData());

        fillPrimaryGraphicalData(itemData.getPrimaryGraphicalData());
        fillInfo(itemData.getPrimaryInfo(), itemData.getSubPrimaryInfo(), itemData.getSecondaryInfo());
        fillSecondaryGraphicalData(itemData.getSecondaryGraphicalData(), 0);

        fillAdditionalInfoWithUrl(itemData.getAdditionalContentInfo(), identifier, webViewClickEvents);

        // Disable/enable main item, includes grey out text and disable click/touch events.
        applyEnabledState(itemData.isEnable());

        //update whether interactive button should be visible
        findViewById(R.id.bbkit_interactive_button).setVisibility(itemData.isInteractive() && itemData.isEnable() ? VISIBLE : GONE);

        //update AccessibilityNodeInfo if necessary
        String accessibilityClickString = itemData.getAxClickAction();
        if (StringUtil.isEmpty(accessibilityClickString))
        {
            //clear the accessibilityClickString
            //not handle itemData.getAdditionalContentInfo() for now
            ViewCompat.setAccessibilityDelegate(this,null);
        }
        else
        {
            AccessibilityNodeInfoCompat.AccessibilityActionCompat clickActionInfoCompat = new AccessibilityNodeInfoCompat
                    .AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK,accessibilityClickString);
            ViewCompat.setAccessibilityDelegate(this,new AccessibilityActionDelegate(clickActionInfoCompat));

        }
    }

    /**
     * Inflates the count, edit and delete layout on first use and finds the same ids on later
     * calls. A disabled button becomes INVISIBLE, keeping its space so the other stays in place,
     * and is also disabled. New listeners are created on each call and given this view.
     */
    public void fillDisplayActionDelegate(ActionInfoData actionInfoStringData)
    {
        FrameLayout mActionEditImageFrame;
        FrameLayout mActionDeleteImageFrame;
        BbKitTextView mCountLabel;
        View mRelativeLayout;
        ViewStub actionViewStub = (ViewStub) mActionItemContainer.findViewById(R.id.bbkit_item_action_view_stub);
        if (actionViewStub != null)
        {
            actionViewStub.setLayoutResource(R.layout.bbbkit_count_edit_delete_container);
            View inflatedViewContainer = actionViewStub.inflate();

            mActionEditImageFrame = (FrameLayout) inflatedViewContainer.findViewById(R.id.bbkit_iv_edit_frame);
            mActionDeleteImageFrame = (FrameLayout) inflatedViewContainer.findViewById(R.id.bbkit_iv_trash_frame);
            mRelativeLayout = inflatedViewContainer.findViewById(R.id.bbkit_edit_delete_container);
            mCountLabel = (BbKitTextView) inflatedViewContainer.findViewById(R.id.bbkit_list_item_count);
        }
        else
        {
            mActionEditImageFrame = (FrameLayout) mActionItemContainer.findViewById(R.id.bbkit_iv_edit_frame);
            mActionDeleteImageFrame = (FrameLayout) mActionItemContainer.findViewById(R.id.bbkit_iv_trash_frame);
            mRelativeLayout = mActionItemContainer.findViewById(R.id.bbkit_edit_delete_container);
            mCountLabel = (BbKitTextView) mActionItemContainer.findViewById(R.id.bbkit_list_item_count);
        }

        mRelativeLayout.setVisibility(VISIBLE);

        mActionEditImageFrame.setVisibility(actionInfoStringData.isFirstButtonEnabled()?VISIBLE:INVISIBLE);
        mActionEditImageFrame.setEnabled(actionInfoStringData.isFirstButtonEnabled());

        mActionDeleteImageFrame.setVisibility(actionInfoStringData.isSecondButtonEnabled()?VISIBLE:INVISIBLE);
        mActionDeleteImageFrame.setEnabled(actionInfoStringData.isSecondButtonEnabled());

        mActionEditImageFrame.setOnClickListener(new ActionOneClickListener(this));
        mActionDeleteImageFrame.setOnClickListener(new ActionTwoClickListener(this));

        // These branches set the visibility of the whole row, not just the action views. With a
        // display string the row is shown; without one it is shown only if a button is enabled. An
        // empty string with both buttons off hides the row entirely.
        if(!StringUtil.isEmpty(actionInfoStringData.getDisplayString()))
        {
            mCountLabel.setVisibility(VISIBLE);
            mCountLabel.setText(actionInfoStringData.getDisplayString());
            setVisibility(VISIBLE);
        }
        else
        {

            mCountLabel.setVisibility(GONE);
            setVisibility((actionInfoStringData.isFirstButtonEnabled()|| actionInfoStringData.isSecondButtonEnabled())?VISIBLE:GONE);
        }
    }

    /**
     * Inflates the grade pill on first use. A nonzero appearance from the data is applied and adds
     * end padding of the bbkit_4dp dimension to the trailing slot, while 0 falls back to
     * gradePillAppearance. Later calls reuse the view by id and need a BbKitGradePillView, or an
     * IllegalArgumentException is thrown. Both paths end by passing data, marginEnd and this view
     * to the pill.
     */
    public void fillGradePill(final GradePillGraphicalData gradePillGraphicalData, int marginEnd){
        BbKitGradePillView mGradePillView;
        ViewStub secondaryGraphicViewStub = (ViewStub) mSecondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view_stub);
        if (secondaryGraphicViewStub != null){
            secondaryGraphicViewStub.setLayoutResource(R.layout.bbkit_list_item_grade_pill_graphical_layout);
            mGradePillView =   (BbKitGradePillView) secondaryGraphicViewStub.inflate();

            if (gradePillGraphicalData.getAppearance() != 0) {
                mGradePillView.setAppearance(gradePillGraphicalData.getAppearance() );
                int pxl = getResources().getDimensionPixelOffset(R.dimen.bbkit_4dp);
                mSecondaryGraphicalContainer.setPaddingRelative(0, 0, pxl, 0);
            } else{
                mGradePillView.setAppearance(gradePillAppearance);
            }

        }else{
            View switchView = mSecondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view);
            if (switchView instanceof BbKitGradePillView){
                mGradePillView = (BbKitGradePillView) switchView;
            } else{
                throw new IllegalArgumentException("You can not fill non-grade pill data on grade pill view");
            }
        }

        mGradePillView.fillGradePill(gradePillGraphicalData, marginEnd, this);
    }

    /**
     * Fills the three text lines. Primary and secondary views must both exist, or nothing changes
     * and an error is logged. Null data hides a line; otherwise its text and content description
     * are set.
     */
    public void fillInfo(ContentInfoData primaryString, ContentInfoData subPrimaryString, ContentInfoData secondaryString) {

        TextView primaryTextView = (TextView) mContentContainer.findViewById(R.id.bbkit_list_item_primary_text);
        TextView subPrimaryTextView = (TextView) mContentContainer.findViewById(R.id.bbkit_list_item_sub_primary_text);
        TextView secondaryTextView = (TextView) mContentContainer.findViewById(R.id.bbkit_list_item_secondary_text);

        if (primaryTextView != null && secondaryTextView != null) {
            if (primaryString == null) {
                primaryTextView.setVisibility(View.GONE);
            } else {
                primaryTextView.setVisibility(View.VISIBLE);
                primaryTextView.setText(primaryString.getDisplayString());
                primaryTextView.setContentDescription(primaryString.getAxString());
            }

            //for secondary text, we need to show text with highlight color, there may be chance enlarge to support
            //different spansHelper
            do{
                // This block runs once inside do-while(false), so the break below jumps past the
                // rest of the secondary handling.
                if(secondaryString==null)
                {
                    secondaryTextView.setVisibility(View.GONE);
                }
                else
                {
                    secondaryTextView.setVisibility(View.VISIBLE);
                    // Highlighting applies only to a ContentInfoWithHighlightPart with non-empty
                    // text that reports itself valid. Every other case sets the plain display
                    // string.
                    if(secondaryString instanceof ContentInfoWithHighlightPart && !StringUtil.isEmpty(secondaryString.getDisplayString()))
                    {
                        ContentInfoWithHighlightPart highlightPart = (ContentInfoWithHighlightPart)secondaryString;

                        if(highlightPart.isValid())
                        {
                            ColorStateList colorStateList;
                            try
                            {
                                // If the colour resource cannot be loaded, the break skips all
                                // that follows. The view stays visible from the step above but
                                // keeps its old text and content description.
                                colorStateList = getResources().getColorStateList(highlightPart.getHighlightColorState());
                            }
                            catch (Exception e)
                            {
                                break;
                            }
                            BbKitTextSpanHelper spanHelper = new BbKitTextSpanHelper(getContext(), secondaryString.getDisplayString());
                            // The colour is resolved once, for the row's current drawable state
                            // with default 0, so the span does not follow later state changes.
                            int colorStateListEnum = colorStateList.getColorForState(getDrawableState(), 0);
                            spanHelper.set(highlightPart.getFontStyle(), colorStateListEnum, highlightPart.getHighlightPart().toString());
                            mSecondaryTextView.setText(spanHelper.getSpannableString());

                        }
                        else
                        {
                            mSecondaryTextView.setText(secondaryString.getDisplayString());
                        }
                    }
                    else
                    {
                        mSecondaryTextView.setText(secondaryString.getDisplayString());
                    }
                    // A content description equal to "null" in any case hides the secondary line,
                    // even though its text was just set.
                    if("null".equalsIgnoreCase(secondaryString.getAxString()))
                    {
                        secondaryTextView.setVisibility(View.GONE);
                    }
                    else
                    {
                        secondaryTextView.setVisibility(View.VISIBLE);
                        secondaryTextView.setContentDescription(secondaryString.getAxString());
                    }
                }
            }while(false);

            if(subPrimaryTextView!=null)
            {
                if (subPrimaryString == null) {
                    subPrimaryTextView.setVisibility(View.GONE);
                } else {
                    subPrimaryTextView.setVisibility(View.VISIBLE);
                    subPrimaryTextView.setText(subPrimaryString.getDisplayString());
                    subPrimaryTextView.setContentDescription(subPrimaryString.getAxString());
                }
            }



        } else {
            Logr.error("primary text view or secondary text view is null !!!");
        }
    }

    /**
     * Null data hides the leading slot and returns. Otherwise the slot is shown before the
     * delegate runs, and the delegate may hide it again for an unsupported type.
     */
    public final void fillPrimaryGraphicalData(final GraphicalData graphicalData) {
        if (graphicalData == null) {
            mPrimaryGraphicalContainer.setVisibility(GONE);
            return;
        }

        mPrimaryGraphicalContainer.setVisibility(VISIBLE);
        fillPrimaryGraphicalDataDelegate(graphicalData);
    }

    /**
     * An icon inflates into the stub with the data's layout, or the default for -1. Later calls
     * reuse the view by id and need an ImageView. A supplied drawable takes precedence over the
     * icon resource id. Avatars go to fillAvatar, and any other type hides the slot.
     */
    public void fillPrimaryGraphicalDataDelegate(final GraphicalData graphicalData) {
        if (graphicalData instanceof IconGraphicalData) {
            IconGraphicalData iconGraphicalData = (IconGraphicalData) graphicalData;
            ImageView iconView;
            ViewStub primaryGraphicViewStub = (ViewStub) mPrimaryGraphicalContainer.findViewById(R.id.bbkit_primary_graphical_view_stub);
            if (primaryGraphicViewStub != null) {
                primaryGraphicViewStub.setLayoutResource(iconGraphicalData.getImageViewResId() == -1 ? R.layout.bbkit_list_item_icon_graphical_layout : iconGraphicalData.getImageViewResId());
                iconView = (ImageView) primaryGraphicViewStub.inflate();
            } else {
                View iconViewView = mPrimaryGraphicalContainer.findViewById(R.id.bbkit_primary_graphical_view);
                if (iconViewView instanceof ImageView) {
                    iconView = (ImageView) iconViewView;
                } else {
                    throw new IllegalArgumentException("You can not fill icon data on non-image view");
                }
            }

            Drawable drawable = iconGraphicalData.getDrawable();
            if (drawable != null) {
                iconView.setImageDrawable(drawable);
            } else {
                iconView.setImageDrawable(getResources().getDrawable(iconGraphicalData.getIconResId()));
            }

            // Size defaults to the small font-size dimension. SMALL, MEDIUM and LARGE replace it
            // with their own icon dimension, and the result becomes both width and height of the
            // slot, making it square.
            int imageSize = getContext().getResources().getDimensionPixelSize(R.dimen.bbkit_font_size_small);
            int marginTop = 0;


            switch (iconGraphicalData.getSizeType()) {
                case SMALL: {
                    imageSize = getContext().getResources().getDimensionPixelSize(R.dimen.bbkit_list_item_primary_icon_graphical_size_small);
                    marginTop = getContext().getResources().getDimensionPixelSize(R.dimen.bbkit_list_item_graphic_small_margin_top);
                    break;
                }
                case MEDIUM: {
                    imageSize = getContext().getResources().getDimensionPixelSize(R.dimen.bbkit_list_item_primary_icon_graphical_size_medium);
                    marginTop = getContext().getResources().getDimensionPixelSize(R.dimen.bbkit_list_item_graphic_medium_margin_top);
                    break;
                }
                case LARGE: {
                    imageSize = getContext().getResources().getDimensionPixelSize(R.dimen.bbkit_list_item_primary_icon_graphical_size_large);
                    marginTop = getContext().getResources().getDimensionPixelSize(R.dimen.bbkit_list_item_graphic_large_margin_top);
                    break;
                }
            }

            mPrimaryGraphicalContainer.getLayoutParams().width = imageSize;
            mPrimaryGraphicalContainer.getLayoutParams().height = imageSize;
            mPrimaryGraphicalContainer.requestLayout();

        } else if (graphicalData instanceof AvatarGraphicalData) {
            fillAvatar((AvatarGraphicalData) graphicalData);
        } else {
            mPrimaryGraphicalContainer.setVisibility(GONE);
        }
    }

    /**
     * Note: This just makes both sides fill the space when everything is hidden, its just to get the
     * right alignment
     */
    public void fillSecondaryGraphicalData(GraphicalData graphicalData, int marginEnd) {

        // Null data hides the trailing view if it was ever inflated and returns, while the slot
        // itself stays as laid out.
        View secondaryGraphicalView = findViewById(R.id.bbkit_secondary_graphical_view);
        if (graphicalData == null) {
            if(secondaryGraphicalView != null) {
                secondaryGraphicalView.setVisibility(View.GONE);
            }
            return;
        }

        fillSecondaryGraphicalDataDelegate(graphicalData, marginEnd);

        // The view is looked up again because the delegate may have just inflated it. This relies
        // on the inflated grade pill or switch carrying this id, as the delegates' reuse branches
        // expect.
        findViewById(R.id.bbkit_secondary_graphical_view).setVisibility(View.VISIBLE);
    }

    /**
     * Dispatches on the data's type. Types other than grade pill or switch are ignored.
     */
    public void fillSecondaryGraphicalDataDelegate(GraphicalData graphicalData, int marginEnd) {
        if (graphicalData instanceof GradePillGraphicalData){
            fillGradePill((GradePillGraphicalData) graphicalData, marginEnd);
        }
        else
        if (graphicalData instanceof SwitchGraphicalData) {
            fillSwitch((SwitchGraphicalData)graphicalData);
        }
    }

    /**
     * Inflates a BbKitSwitch on first use and reuses it by id afterwards, throwing
     * IllegalArgumentException for any other view type. Its checked state comes from isEnable.
     */
    public void fillSwitch(SwitchGraphicalData switchGraphicalData) {
        SwitchCompat mSwitchCompat;

        ViewStub secondaryGraphicViewStub = (ViewStub) mSecondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view_stub);

        if (secondaryGraphicViewStub != null) {
            secondaryGraphicViewStub.setLayoutResource(R.layout.bbkit_switch);

            mSwitchCompat = (BbKitSwitch) secondaryGraphicViewStub.inflate();
        } else {
            View switchView = mSecondaryGraphicalContainer.findViewById(R.id.bbkit_secondary_graphical_view);
            if (switchView instanceof BbKitSwitch) {
                mSwitchCompat = (BbKitSwitch) switchView;
            } else {
                throw new IllegalArgumentException("You can not fill switch data on non-switch view");
            }
        }

        mSwitchCompat.setChecked(switchGraphicalData.isEnable());
    }

    /**
     * Layout inflated by initViews. Subclasses may override it, under the construction-time limit
     * noted there.
     */
    public int getLayoutResId() {
        return R.layout.bbkit_list_item;
    }

    /**
     * For each embed element, the text after the last "." of its src is upper-cased and formatted
     * into the not-supported string. That text is prepended, and the element becomes a link whose
     * href is the src. A src of "media/clip.mp4" gives "MP4", and one with no dot gives an empty
     * extension. The document is changed in place and its HTML returned.
     */
    public String getNSString(Document document, Elements embed)
    {

        String ext = "";

        for(int i =0; i < embed.size(); i++)
        {
            int slashIndex = embed.get(i).attr("src").lastIndexOf(".");


            if(slashIndex >= 0)
            {
                ext = embed.get(i).attr("src").substring(slashIndex + 1);
            }
            else
            {
                ext = "";
            }

            Object[] args = new Object[] {ext.toUpperCase()};

            // Renaming the tag keeps the element's attributes, so src is still there to copy into
            // href after the final rename.
            embed.get(i).tagName("p");
            embed.get(i).select("p");
            String embedNotAvailable = getResources().getString(R.string.bbkit_file_not_supported);
            String embedStatus = String.format(embedNotAvailable, args);

            embed.get(i).prepend(embedStatus);
            embed.get(i).tagName("a");
            embed.get(i).attr("href", embed.get(i).attr("src"));
        }
        return document.html();
    }

    public BbKitTextView getPrimaryTextView() {
        return mPrimaryTextView;
    }

    /**
     * Maps the state and whether it can be updated to a drawable. NONE and STARTED have manual and
     * auto variants, chosen by canUpdateProgressTrackerState, while COMPLETED has one. Any other
     * state falls back to the auto empty icon. For example, STARTED with true gives the manual
     * in-progress icon.
     */
    public int getProgressTrackerStateIconRes(int progressTrackerState, boolean canUpdateProgressTrackerState)
    {
        ProgressTrackerState state = ProgressTrackerState.fromValue(progressTrackerState);

        switch (state)
        {
            case PROGRESS_NONE:
                if(canUpdateProgressTrackerState)
                    return R.drawable.bbkit_progress_manual_null;
                else
                    return R.drawable.bbkit_progress_auto_null;

            case PROGRESS_STARTED:
                if(canUpdateProgressTrackerState)
                    return R.drawable.bbkit_manual_inprogress;
                else
                    return R.drawable.bbkit_auto_inprogress;
            case PROGRESS_COMPLETED:
                return R.drawable.bbkit_progress_completed;
            default:
                return R.drawable.bbkit_progress_auto_null;

        }

    }

    /**
     * findViewById checks the view itself first, and mProgressTracker carries this id, so this
     * returns mProgressTracker.
     */
    public View getProgressTrackerView()
    {
        return  mProgressTracker.findViewById(R.id.ll_progress_tracker);
    }

    public BbKitTextView getSecondaryTextView(){
        return mSecondaryTextView;
    }

    public BbKitTextView getSubPrimaryTextView() {
        return mSubPrimaryTextView;
    }

    /**
     * Clears the main container's padding and gives the leading slot new wrap-content layout
     * params, centred vertically, with margins given in raw pixels. Any width and height set
     * earlier are replaced by wrap content until the next icon fill sets them again.
     */
    public void mainContainerZeroPadding(){
        mainContainer.setPadding(0,0,0,0);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageParams.setMargins(16, 12, 16, 12);
        imageParams.setMarginEnd(8);
        imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mPrimaryGraphicalContainer.setLayoutParams(imageParams);
    }

    /**
     * Get the left width for draw left. (This height is both text fields are aligned left)
     *
     * @param desire The desired width to draw left
     * @return The actual width could be draw.
     */
    public int movingWidth(int desire){
        // Free space is the content container width minus the wider of the primary and secondary
        // text, and the result is how far desire exceeds it. Content 300, primary 200 and
        // secondary 150 give free space 100, so desire 80 returns 0 and desire 130 returns 30. All
        // widths are 0 before the first layout.
        int secTextWidth = mSecondaryTextView.getWidth();
        int priTextWidth = mPrimaryTextView.getWidth();
        int textWidth = priTextWidth > secTextWidth ? priTextWidth : secTextWidth;
        int enableDraw = mContentContainer.getWidth() - textWidth;
        if(desire < enableDraw){
            return 0;
        }
        return desire - enableDraw;
    }

    /**
     * After the normal layout, places the text column and extra info row on the end side of the
     * leading graphic and fits the text column between the two graphic slots. Widths are written
     * only when they differ, and each change posts a runnable to the view's handler so it runs
     * after this pass. Once the widths match, no further post is made, which ends the cycle.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        View iconContainer = mAdditionalInfoContainer.findViewById(R.id.bbkit_list_item_additional_info_graphic_container);

        // margins count as zero when the layout params carry none
        ViewGroup.LayoutParams primaryParams = mPrimaryGraphicalContainer.getLayoutParams();
        int primaryMarginEnd = primaryParams instanceof MarginLayoutParams ? ((MarginLayoutParams) primaryParams).getMarginEnd() : 0;
        ViewGroup.LayoutParams secondaryParams = mSecondaryGraphicalContainer.getLayoutParams();
        int secondaryMarginStart = secondaryParams instanceof MarginLayoutParams ? ((MarginLayoutParams) secondaryParams).getMarginStart() : 0;

        // Start offset of the text column. Left-to-right, it is the primary right edge plus its
        // end margin: right 72 and margin 16 give 88. Right-to-left, it is the root graphic width
        // minus the primary right edge, primary width and end margin.
        float primaryTranslateX = (BbRtlUtil.isRtl(this.getContext()))
                ? findViewById(R.id.bbkit_root_graphical_container).getWidth()
                  - (float) mPrimaryGraphicalContainer.getRight()
                  - mPrimaryGraphicalContainer.getWidth() - primaryMarginEnd
                : (float) mPrimaryGraphicalContainer.getRight() + primaryMarginEnd;

        // With the leading slot hidden, the text column is not shifted.
        mContentContainer.setTranslationX((mPrimaryGraphicalContainer.getVisibility() == VISIBLE) ?  primaryTranslateX : 0);

        // Left-to-right, the width runs from the offset to the secondary slot's left edge, less
        // its start margin: right 360, width 48, margin 8 and offset 88 give 216. Right-to-left,
        // it spans from the secondary right edge to the primary left edge, less both margins: 300
        // − 60 − 24 = 216.
        int targetContentContainerWidth = (BbRtlUtil.isRtl(this.getContext()))
                ? (int) ((float) mPrimaryGraphicalContainer.getLeft()
                 - (float) mSecondaryGraphicalContainer.getRight()
                 - (secondaryMarginStart + primaryMarginEnd))
                : (int) (mSecondaryGraphicalContainer.getRight()
                 - primaryTranslateX - mSecondaryGraphicalContainer.getWidth()
                 - secondaryMarginStart);

        if ( mContentContainer.getLayoutParams().width != targetContentContainerWidth) {
            mContentContainer.getLayoutParams().width =  targetContentContainerWidth;
            this.getHandler().post(new ListItemLayoutRunnable(this, 0));
        }

        // A visible extra info icon lines the row up under the text column, using the width left
        // after the offset. Otherwise the row goes back to no shift and full width.
        if (iconContainer != null && iconContainer.getVisibility() != GONE) {
            mAdditionalInfoContainer.setTranslationX(primaryTranslateX);
            int targetAdditionalInfoContainerWidth = (int) (mMainContentContainer.getWidth() - primaryTranslateX);

            if (mAdditionalInfoContainer.getLayoutParams().width != targetAdditionalInfoContainerWidth) {
                mAdditionalInfoContainer.getLayoutParams().width = targetAdditionalInfoContainerWidth;
                this.getHandler().post(new ListItemLayoutRunnable(this, 2));
            }

        } else {
            mAdditionalInfoContainer.setTranslationX(0);
            if (mAdditionalInfoContainer.getLayoutParams().width != ViewGroup.LayoutParams.MATCH_PARENT) {
                mAdditionalInfoContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                this.getHandler().post(new ListItemLayoutRunnable(this, 1));
            }
        }

    }

    //get the identifier as well as html String
    public String renderWebview(AdditionalInfoData info, String identifier)
    {
        info.getDisplayString();
        String displayString ="";
        String hostname = "https";
        if (null != info.getDisplayString()  && !info.getDisplayString().equals(""))
        {
            Document doc = Jsoup.parse(info.getDisplayString());
            Elements audioOrVideoTags = doc.getElementsByTag("embed");
            if (audioOrVideoTags.size() > 0)
            {
                // The return value is not needed, because getNSString edits doc in place.
                getNSString(doc, audioOrVideoTags);
            }
            Logr.info("changed html ", doc.html());

            Elements imgTags = doc.getElementsByTag("img");


            if(imgTags.size() > 0)			{
                hostname = fetchProtocol(imgTags);

            }

            Elements bodies = doc.select("body");

            for(Element body : bodies)
            {
                body.before("<link rel=\"stylesheet\" href=\"file:///android_asset/fontface.css\" />");
            }
            displayString = doc.html();
        }

        Logr.info("displayString ", displayString);
        String html = hostname + "://" + identifier + "&" + displayString;
        return html;
    }

    /**
     * @param actionInfoClickEvents pass the click listener implementation to deal with the event
     */
    public void setActionInfoClickEventListeners(ActionInfoClickEvents actionInfoClickEvents) {
        this.actionInfoClickEvents = actionInfoClickEvents;
    }

    /**
     * Affects only grade pills inflated after this call whose data has appearance 0.
     */
    public void setGradePillAppearanceRes(int gradePillViewStyleRes){
        gradePillAppearance = gradePillViewStyleRes;
    }

    /**
     * Sets the root graphic container's top margin from the data type: the avatar dimension for
     * avatars, the size-specific dimension for icons, and 0 for other types. Null data returns
     * early and leaves the previous margin.
     */
    public void updateGraphicalContainerMarginTop(final GraphicalData graphicalData)
    {
        int marginTop = 0;

        if (graphicalData == null) {
            return;
        }

        if (graphicalData instanceof AvatarGraphicalData){
            marginTop = getResources().getDimensionPixelSize(R.dimen.bbkit_list_item_graphic_avatar_margin_top);
        }
        else
        if (graphicalData instanceof IconGraphicalData) {
            IconGraphicalData iconGraphicalData = (IconGraphicalData) graphicalData;

            switch (iconGraphicalData.getSizeType()) {

                case SMALL: {
                    marginTop = getResources().getDimensionPixelSize(R.dimen.bbkit_list_item_graphic_small_margin_top);
                    break;
                }
                case MEDIUM: {
                    marginTop = getResources().getDimensionPixelSize(R.dimen.bbkit_list_item_graphic_medium_margin_top);
                    break;
                }
                case LARGE: {
                    marginTop = getResources().getDimensionPixelSize(R.dimen.bbkit_list_item_graphic_large_margin_top);
                    break;
                }
            }
        }

        // This id must exist in the layout, since the result is used without a null check. The
        // margin is written only when the params support margins.
        View graphicalContainer = findViewById(R.id.bbkit_root_graphical_container);
        if (graphicalContainer.getLayoutParams() instanceof MarginLayoutParams) {
            ((MarginLayoutParams) graphicalContainer.getLayoutParams()).topMargin = marginTop;
            graphicalContainer.requestLayout();
        }
    }


/**
 * Looks up the icon for the state and sets it as the tracker view's background.
 * progressTrackerView must be present in the layout.
 */
public void updateProgressIcon(int progressTrackerState, boolean canUpdateProgressTrackerState)
{
    int iconResource = getProgressTrackerStateIconRes(progressTrackerState, canUpdateProgressTrackerState);
    progressTrackerView.setBackground(ContextCompat.getDrawable(getContext(),iconResource) );
}

}
