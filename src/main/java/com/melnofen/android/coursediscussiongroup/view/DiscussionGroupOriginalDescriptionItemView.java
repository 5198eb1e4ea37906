/*
 * Shows an HTML description in a WebView under a title, inside a section that collapses by hiding
 * the WebView. fillData passes the content to renderWebview, which parses it with Jsoup, turns
 * embed elements into links via getNSString and picks a URL scheme from img sources via
 * fetchProtocol. renderWebview also adds a font stylesheet link and an RTL direction, then returns
 * the scheme, host and HTML joined by '&'. fillData splits that back apart, runs further HTML
 * clean-up and loads the result with the scheme and host as the base URL.
 */
package com.melnofen.android.coursediscussiongroup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.coursediscussiongroup.R;
import com.melnofen.android.coursediscussiongroup.adapter.ItemClickListener;
import com.melnofen.android.coursediscussiongroup.viewdata.ThreadListItemData;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.JsoupUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitFontUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

import java.net.MalformedURLException;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import unnamed.FragmentWebViewClient;
import unnamed.SwitchingClickListener;

public class DiscussionGroupOriginalDescriptionItemView extends LinearLayout {
  public BbKitTextView titleView;
  public WebView webView;
  public BbKitTintImageView interactiveButton;
  public ThreadListItemData threadItemData;
  public ItemClickListener expansionStateListener;
  /**
   * Starts true; fillData replaces it with the item's isContentExpanded value.
   */
  public boolean expanded = true;
  public int position;

  public DiscussionGroupOriginalDescriptionItemView(Context context) {
    super(context);
    initView(context);
  }

  public DiscussionGroupOriginalDescriptionItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public DiscussionGroupOriginalDescriptionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  @RequiresApi(api = 21)
  public DiscussionGroupOriginalDescriptionItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context);
  }

  public final void initView(Context context) {
    inflate(context, R.layout.bbcourse_discussion_group_original_description_item, this);
    titleView = (BbKitTextView) findViewById(R.id.id_course_overview_group_title);
    webView = (WebView) findViewById(R.id.original_desc_webview);
    interactiveButton = (BbKitTintImageView) findViewById(R.id.bbkit_interactive_button);
    final LinearLayout descriptionContainer = (LinearLayout) findViewById(R.id.description_container);
    webView.setWebChromeClient(new WebChromeClient());
    BbKitWebViewHelper.applyCommonWebSettings(webView);
    // With overview mode and wide viewport off, the page is laid out at the WebView's own width
    // instead of a zoomed-out wide layout.
    webView.getSettings().setLoadWithOverviewMode(false);
    webView.getSettings().setUseWideViewPort(false);
    descriptionContainer.setOnClickListener(new SwitchingClickListener(29, this));
  }

  public final void updateExpansionState() {
    if (this.expanded) {
      webView.setVisibility(VISIBLE);
      interactiveButton.setRotation(180);
    } else {
      webView.setVisibility(GONE);
      interactiveButton.setRotation(0);
    }
  }

  public String fetchProtocol(Elements embeds) {
    String protocol = "https";
    for (int count = 0; count < embeds.size(); count++) {
      if (embeds.get(count).attr("src").contains("http") || embeds.get(count).attr("src").contains("https")) {
        try {
          URL aURL = new URL(embeds.get(count).attr("src"));
          protocol = aURL.getProtocol();
        } catch (MalformedURLException e) {
          Logr.error("DiscussionGroupOriginalDescriptionItemView", "Exception caught", e);
        }
      }
      // Images whose src contains ".tif" get alt text with the not-supported message naming TIF,
      // and the change is made in the parsed document itself.
      if (embeds.get(count).attr("src").contains(".tiff") || embeds.get(count).attr("src").contains(".tif")) {
        String fileNotSupported = getResources().getString((com.melnofen.mobile.android.bbkit.R.string.bbkit_file_not_supported));
        fileNotSupported = String.format(fileNotSupported, "TIF");
        embeds.get(count).attr("alt", fileNotSupported);
      }
    }
    return protocol;
  }

  public void fillData(String host, @StringRes int titleResId, ThreadListItemData itemData, int position, ItemClickListener<ThreadListItemData> listener) {
    threadItemData = itemData;
    titleView.setText(getResources().getString(titleResId));

    // A new WebViewClient and WebChromeClient are set on each call, replacing those from earlier
    // data when the view is reused.
    webView.setWebViewClient(new FragmentWebViewClient(4, listener));
    webView.setWebChromeClient(new WebChromeClient());
    BbKitWebViewHelper.applyCommonWebSettings(webView);
    webView.getSettings().setLoadWithOverviewMode(false);
    webView.getSettings().setUseWideViewPort(false);

    String webviewDisplay = renderWebview(itemData.getAdditionalContentInfo().getDisplayString(), host);
    // webviewDisplay is protocol + "&" + html display string. Now extract them.
    String[] splitbase = webviewDisplay.split("&",2);
    // The limit of 2 splits only at the first '&', so any '&' inside the HTML survives. The host
    // must not contain '&', or the base URL and the HTML would be cut at that point.
    webviewDisplay = splitbase[1];
    webviewDisplay = BbKitWebViewHelper.getBeautifiedHtml(webviewDisplay);
    webviewDisplay = JsoupUtil.removeHiddenTags(webviewDisplay);
    webviewDisplay = BbKitFontUtil.updateFontFileCssLink(webviewDisplay);
    // The scheme plus host serves as the base URL, so relative links and images resolve against
    // that host; the history URL is empty.
    webView.loadDataWithBaseURL(splitbase[0], webviewDisplay, "text/html", "UTF-8", "");
    expanded = itemData.isContentExpanded();
    this.position = position;
    updateExpansionState();
  }

  /**
   * Turns every embed into a link to its src, with the not-supported message naming the
   * upper-cased extension. For src "clip.swf" the message gets "SWF" and href "clip.swf". When a
   * src has no dot, the extension is empty.
   */
  public String getNSString(Document doc, Elements embeds) {
    String temp = "";
    String extension = "";
    for (int count = 0; count < embeds.size(); count++) {
      int i = embeds.get(count).attr("src").lastIndexOf('.');
      if (i >= 0) {
        extension = embeds.get(count).attr("src").substring(i + 1);
      } else {
        extension = "";
      }
      Object[] fileExtension = new Object[1];
      fileExtension[0] = (extension.toUpperCase());
      // The element keeps its attributes and children through both renames. It ends as an a whose
      // text starts with the message and whose href equals its src.
      embeds.get(count).tagName("p");
      embeds.get(count).select("p");
      String fileNotSupported = getResources().getString((com.melnofen.mobile.android.bbkit.R.string.bbkit_file_not_supported));
      fileNotSupported = String.format(fileNotSupported, fileExtension);
      embeds.get(count).prepend(fileNotSupported);
      embeds.get(count).tagName("a");
      embeds.get(count).attr("href", embeds.get(count).attr("src"));
    }
    temp = doc.html();
    return temp;
  }

  public String renderWebview(String content, String host) {

    String displayString = "";
    String protocol = "https";

    if (content != null && !content.equals("")) {
      Document doc = Jsoup.parse(content);

      Elements embeds = doc.getElementsByTag("embed");
      if (embeds.size() > 0) {
        // The returned string is discarded; the embeds are edited inside doc, and that is what
        // later reaches displayString.
        getNSString(doc, embeds);
      }

      Logr.info("changed html ", doc.html());
      Elements imgs = doc.getElementsByTag("img");
      if (imgs.size() > 0) {
        protocol = fetchProtocol(imgs);
      }

      Elements elements = doc.select("body");

      for (Element element : elements) {
        // The stylesheet link to the fontface.css asset goes before each body element in the
        // parsed document.
        String fontFile = "<link rel=\"stylesheet\" href=\"file:///android_asset/fontface.css\" />";

        element.before(fontFile);
      }

      // When BbRtlUtil reports right-to-left, the body gets dir="rtl" so the WebView lays the text
      // out right to left.
      if (BbRtlUtil.isRtl(BbAppKitApplication.getInstance())) {
        doc.body().attr("dir", "rtl");
      }

      displayString = doc.html();
    }

    Logr.info("displayString ", displayString);
    String webviewDisplay = protocol +"://" + host + "&" + displayString;
    return webviewDisplay;
  }

  public void setExpansionStateChangeListener(ItemClickListener<ThreadListItemData> listener) {
    this.expansionStateListener = listener;
  }

}
