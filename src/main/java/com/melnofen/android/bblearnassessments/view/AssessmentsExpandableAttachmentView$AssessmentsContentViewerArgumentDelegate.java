/*
 * Lets a caller edit the bundle before the content viewer fragment is shown.
 */
package com.melnofen.android.bblearnassessments.view;

import android.os.Bundle;

public abstract interface AssessmentsExpandableAttachmentView$AssessmentsContentViewerArgumentDelegate{
    public abstract void updateArguments(Bundle bundle);
}
