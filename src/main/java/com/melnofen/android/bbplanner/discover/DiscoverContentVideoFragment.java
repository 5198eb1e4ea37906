/*
 * Full-screen video fragment built on ContentMediaFragment. It reads a video URI from its
 * arguments, paints its root and media container black, and renders the URI only on the first
 * resume.
 */
package com.melnofen.android.bbplanner.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.bbplanner.R;
import com.melnofen.android.plannerpeoplevideo.bbfileview.content.ContentMediaFragment;

public class DiscoverContentVideoFragment
extends ContentMediaFragment
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Without arguments, videoUri stays null and null is passed to renderDocument.
        Bundle args = getArguments();
        if (null != args)
        {
            videoUri = args.getString(ARG_VIDEO_URI);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        int color = getActivity().getResources().getColor(R.color.black);
        rootView.setBackgroundColor(color);
        rootView.findViewById(R.id.content_document_media_container).setBackgroundColor(color);

        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Later resumes skip rendering, so the video is not reloaded each time the fragment
        // returns; the flag is not saved in state, so a recreated fragment renders again.
        if (!rendered)
        {
            renderDocument(null, videoUri, null);
            rendered = true;
        }
    }

    /**
     * Key under which callers put the video URI string in the arguments.
     */
    public static final String ARG_VIDEO_URI = "arg_video_uri";

    private boolean rendered;
    private String videoUri;
}
