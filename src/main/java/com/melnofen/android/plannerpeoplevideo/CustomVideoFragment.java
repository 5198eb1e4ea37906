/*
 * Shows the video inside the people-video screen. It reads its title, URL and length from its
 * arguments and renders the inherited content's local and remote paths. It hides the footer once
 * rendering is done and passes prepare, resume and pause events to the shared TelemetryHelper,
 * where viewing time adds up. On destroy it reports the viewed event, but only if playback was
 * prepared in this instance.
 */
package com.melnofen.android.plannerpeoplevideo;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import com.melnofen.android.plannerpeoplevideo.bbfileview.content.ContentMediaFragment;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryKit;
import com.melnofen.mobile.android.bbfoundation.telemetry.logger.Logger;

public class CustomVideoFragment extends ContentMediaFragment {

    private String title = null;
    private String url = null;
    private String totalLength = null;
    private boolean prepared = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These keys match the ones PlannerPeopleVideoComponent.createUri puts into its
        // parameters, and the parent fragment passes them on in the bundle it hands over.
        Bundle bundle = getArguments();
        if (null != bundle) {
            title = bundle.getString("title");
            url = bundle.getString("url");
            totalLength = bundle.getString("total_length");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        renderDocument(mContentData.getLocalPath(), mContentData.getRemotePath(), null, false);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        super.onPrepared(mediaPlayer);
        // This per-instance flag is separate from the helper's own, so onDestroy sends no event
        // for a video that never loaded.
        prepared = true;
        TelemetryHelper.getInstance().onVideoPrepared();
    }

    @Override
    public void onResume() {
        super.onResume();
        TelemetryHelper.getInstance().onVideoResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        TelemetryHelper.getInstance().onVideoPaused();
    }

    @Override
    public void onRenderDocument() {
        super.onRenderDocument();
        if (mFooterView != null) {
            mFooterView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (prepared) {
            // The report goes to the logger keyed by this component's name.
            Logger mLogger = TelemetryKit.getInstance().getLogManager().getLogger(PlannerPeopleVideoComponent.COMPONENT_NAME);
            TelemetryHelper.getInstance().onVideoViewDestroy(mLogger, url, title, totalLength);
        }
    }
}
