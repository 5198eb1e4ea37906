/*
 * A single shared object that adds up video viewing time across the screen's lifecycle callbacks.
 * Timing starts at the first prepare, restarts on each resume, and stops on pause, adding the
 * elapsed milliseconds to a running total; resumeTime holds Long.MAX_VALUE while no interval is
 * open. onVideoViewDestroy turns the total into whole seconds, resets all three fields for the
 * next video, and sends one event. It counts only closed intervals, so it depends on a pause
 * having closed the last one.
 */
package com.melnofen.android.plannerpeoplevideo;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class TelemetryHelper {

    private boolean prepared = false;
    private long resumeTime = Long.MAX_VALUE;
    private long viewedTime = 0;

    private static TelemetryHelper instance = null;

    public static TelemetryHelper getInstance() {
        if (null == instance) {
            instance = new TelemetryHelper();
        }
        return instance;
    }

    private TelemetryHelper() {
    }

    public void onVideoPrepared() {
        // Repeated prepare callbacks do not restart the open interval.
        if (!prepared) {
            prepared = true;
            resumeTime = System.currentTimeMillis();
        }
    }

    public void onVideoResume() {
        if (prepared) {
            resumeTime = System.currentTimeMillis();
        }
    }

    public void onVideoPaused() {
        if (prepared) {
            long now = System.currentTimeMillis();
            // The MAX_VALUE sentinel makes this false, so a pause with no open interval adds
            // nothing. For example, a resume at 10,000 ms and a pause at 25,500 ms add 15,500 ms.
            if (now > resumeTime) {
                viewedTime += now - resumeTime;
            }
            resumeTime = Long.MAX_VALUE;
        }
    }

    public void onVideoViewDestroy(Logger logger, String url, String title, String length) {
        // Integer division truncates, so 15,500 ms is reported as 15 seconds.
        int duration = (int) (viewedTime / 1000);
        if (duration < 0) {
            duration = 0;
        }
        prepared = false;
        resumeTime = Long.MAX_VALUE;
        viewedTime = 0;

        HashMap<String, String> data = new HashMap<>();
        data.put("video_url", url);
        data.put("video_title", title);
        data.put("video_length", length);
        data.put("viewed_time_length ", String.valueOf(duration));
        tagEvent(logger, "RTN_VIDEO_VIEWED", data);
    }

    private void tagEvent(Logger logger, String eventName, HashMap<String, String> data) {
        List<String> emptyPropertyKeys = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        sb.append(eventName).append(" :  ");
        // Every pair is written to the debug log, but keys whose values StringUtil reports as
        // empty are then left out of the JSON sent to the logger. They are removed after the loop
        // rather than during it, because changing a HashMap while iterating its key set throws.
        for (String key : data.keySet()) {
            sb.append(key).append("=").append(data.get(key)).append("; ");
            if (StringUtil.isEmpty(data.get(key))) {
                emptyPropertyKeys.add(key);
            }
        }
        Logr.debug("Planner-tagEvent", sb.toString());

        for (String key : emptyPropertyKeys) {
            data.remove(key);
        }

        JSONObject eventJsonObject = new JSONObject(data);
        logger.info(eventName, eventJsonObject.toString());
    }
}
