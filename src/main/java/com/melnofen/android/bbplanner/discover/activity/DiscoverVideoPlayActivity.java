package com.melnofen.android.bbplanner.discover.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.android.bbplanner.discover.DiscoverContentVideoFragment;

/**
 * Full-screen player of a discover person's video. The intent's data is the video URL.
 */
public class DiscoverVideoPlayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity keeps the fragment the fragment manager restored.
        if (savedInstanceState == null) {
            Uri videoUri = getIntent().getData();
            DiscoverContentVideoFragment fragment = new DiscoverContentVideoFragment();
            Bundle args = new Bundle();
            args.putString(DiscoverContentVideoFragment.ARG_VIDEO_URI, videoUri == null ? null : videoUri.toString());
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
