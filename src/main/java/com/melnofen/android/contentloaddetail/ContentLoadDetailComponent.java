/*
 * Registers the content-load-detail screen with the navigation layer. It names the component,
 * defines the intent extra keys that ContentLoadDetailActivity reads, and maps the component to
 * that activity. Before each key is assigned, the static block requires that the ContentLoadDetail
 * protocol exposes a parameters object, so class initialization fails with NullPointerException if
 * it does not. start launches through the base class and then applies a fade in/out transition
 * when the caller is an AppCompatActivity.
 */
package com.melnofen.android.contentloaddetail;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.appkit.util.ActivityTransitionUtil;
import com.melnofen.android.protocols.ContentLoadDetail;
import com.melnofen.android.protocols.Protocol;

import java.util.Objects;

public class ContentLoadDetailComponent extends BaseComponentImpl {

    public static final String COMPONENT_NAME = "content_load_detail";

    /**
     * The keys assigned in the static block are not compile-time constants, so reading any of them
     * triggers class initialization and the protocol checks.
     */
    public static final String REQUIRED_PARAM_COURSE_ID;
    public static final String REQUIRED_PARAM_CONTENT_ID;
    public static final String OPTIONAL_PARAM_COURSE_NAME = "course_name";
    public static final String OPTIONAL_PARAM_CONTENT_TYPE;
    public static final String OPTIONAL_PARAM_IS_ORGANIZATION;
    public static final String OPTIONAL_PARAM_IS_CLEAR_STACK;

    public static final String KEY_LOAD_IN_GLOBAL_WEB_VIEW = "load_in_global_web_view";

    // Parameter keys of the ContentLoadDetail protocol; its parameters object must exist
    static {
        Objects.requireNonNull(Protocol.obtain(ContentLoadDetail.class).parameter_2());
        // course_id and content_id match COURSE_ID_KEY and CONTENT_ID_KEY in
        // ContentLoadDetailModuleList.
        REQUIRED_PARAM_COURSE_ID = "course_id";
        Objects.requireNonNull(Protocol.obtain(ContentLoadDetail.class).parameter_2());
        REQUIRED_PARAM_CONTENT_ID = "content_id";
        Objects.requireNonNull(Protocol.obtain(ContentLoadDetail.class).parameter_2());
        OPTIONAL_PARAM_CONTENT_TYPE = "content_type";
        Objects.requireNonNull(Protocol.obtain(ContentLoadDetail.class).parameter_2());
        OPTIONAL_PARAM_IS_ORGANIZATION = "is_organization";
        Objects.requireNonNull(Protocol.obtain(ContentLoadDetail.class).parameter_2());
        OPTIONAL_PARAM_IS_CLEAR_STACK = "is_clear_stack";
    }

    @Override
    public Class<? extends BaseComponentActivity> getActivityClass() {
        return ContentLoadDetailActivity.class;
    }

    @Override
    public int getComponentTitleRes() {
        return 0;
    }

    @Override
    public void start(FragmentActivity currentActivity, int requestIntentCode) {
        super.start(currentActivity, requestIntentCode);
        // The transition helper needs an AppCompatActivity, so a plain FragmentActivity caller
        // opens this screen without the fade.
        if (currentActivity instanceof AppCompatActivity) {
            ActivityTransitionUtil.setOpenTransition((AppCompatActivity) currentActivity
                    , com.melnofen.mobile.android.bbkit.R.anim.bbkit_fade_in,
                    com.melnofen.mobile.android.bbkit.R.anim.bbkit_fade_out);
        }
    }
}
