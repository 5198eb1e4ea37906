package com.melnofen.android.bbstudentshared.content.activity;

import android.os.Bundle;

import com.melnofen.android.bblearnshared.content.activity.ContentBrowserActivityBase;
import com.melnofen.android.bblearnshared.content.fragment.ContentLinkFragment;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.mobile.models.student.outline.bean.LinkBean;

/**
 * The student app's browser for a course link: the link sent as "extra_link_bean" gives the page's
 * URL and title ("EXTRA_TITLE", when sent, names the page instead).
 */
public class ContentBrowserActivityStudent extends ContentBrowserActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        LinkBean link = extras == null ? null : BundleUtil.getFromBundle(extras, "extra_link_bean", LinkBean.class);
        if (link != null) {
            String title = extras.getString("EXTRA_TITLE", link.getTitle());
            getIntent().putExtra(ContentLinkFragment.Arguments.URL.name(), link.getUrl());
            getIntent().putExtra(ContentLinkFragment.Arguments.TITLE.name(), title);
        }
        super.onCreate(savedInstanceState);
    }
}
