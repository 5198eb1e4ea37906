/*
 * Callback a question item view uses to have a fragment started, such as a content viewer.
 */
package com.melnofen.android.bblearnassessments.view;

import androidx.fragment.app.Fragment;

public abstract interface AssessmentsQuestionBaseView$AssessmentsQuestionViewStartFragmentCallback {
    public abstract void startFragment(Fragment fragment);
}
