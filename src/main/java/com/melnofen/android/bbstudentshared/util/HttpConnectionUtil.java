/*
 * Helpers for content links. getFinalRedirectedUrl makes blocking GET requests one redirect at a
 * time, so it cannot run on Android's main thread. openUrlInAppBrowser copies a document's fields
 * into a LinkBean.
 */
package com.melnofen.android.bbstudentshared.util;

import android.content.Context;
import android.os.Bundle;

import com.melnofen.mobile.shared.model.outline.bean.DocumentBean;
import com.melnofen.mobile.shared.model.outline.bean.LinkBean;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpConnectionUtil {
    /**
     * Resolves HTTP redirects manually with 'setInstanceFollowRedirects(false)', making at most
     * four requests.
     *
     * @param urlString the url to resolve.
     * @return the last redirect target found, or urlString if there was none.
     */
    public static String getFinalRedirectedUrl(String urlString) {
        // The result changes only when a redirect target is found. For A → 302 to B → 301 to C →
        // 200, three requests are made and C is returned.
        String finalRedirectedUrl = urlString;

        try {
            String realRedirectUrl = urlString;
            int redircetCount = 0;
            while (redircetCount <= 3) {
                HttpURLConnection conn = (HttpURLConnection) new URL(realRedirectUrl).openConnection();
                // Redirects are not followed automatically, so that each Location header can be
                // recorded and counted here.
                conn.setInstanceFollowRedirects(false);
                conn.setRequestMethod("GET");
                conn.connect();

                redircetCount++;

                String followUrl = "";
                int responseCode = conn.getResponseCode();
                // Any 3xx code counts as a redirect; its Location becomes both the current result
                // and the URL requested next.
                if (responseCode / 100 == 3) {
                    followUrl = conn.getHeaderField("Location");
                    if (null != followUrl) {
                        finalRedirectedUrl = followUrl;
                    }
                } else {
                    followUrl = realRedirectUrl;
                }

                // Only a 200 response ends the loop early. When the very first reply is 200,
                // urlString is returned unchanged.
                if (responseCode == 200) {
                    break;
                } else {
                    realRedirectUrl = followUrl;
                }
            }
        } catch (MalformedURLException exception) {
            // Failures are only logged; the method still returns the last redirect target reached
            // before the error.
            exception.printStackTrace();
        } catch (IOException ioEx) {
            ioEx.printStackTrace();
        }
        return finalRedirectedUrl;
    }

    public static void openUrlInAppBrowser(Context context, DocumentBean doc, String url) {
        LinkBean linkBean = new LinkBean();
        linkBean.setId(doc.getId());
        linkBean.setUrl(url);
        linkBean.setTitle(doc.getTitle());
        linkBean.setCreatedDate(doc.getCreatedDate());
        linkBean.setCourseOutLineType(doc.getCourseOutLineType());
        linkBean.setLocalObjectState(doc.getLocalObjectState());
        linkBean.setCourse(doc.getCourse());
        linkBean.setViewUrl(CourseOutlineObjectWebURLUtil.targetWebURL(doc));
        linkBean.setLastViewDate(doc.getLastViewDate());
        linkBean.setFresh(doc.isFresh());
        linkBean.setNeedLoadDetail(false);
        Bundle bundle = new Bundle();
    }
}
