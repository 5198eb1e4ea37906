package com.melnofen.android.bbstudentshared.ftue;

import android.content.Context;

import com.melnofen.android.bblearnshared.ftue.presentation.FtueProspectiveUserPresentation;
import com.melnofen.android.bblearnshared.ftue.presentation.FtueSlideshowPresentationBase;
import com.melnofen.android.bblearnshared.ftue.presentation.FtueVideoPresentationBase;
import com.melnofen.android.bblearnshared.ftue.util.FtueManager;

/**
 * The student app's FTUE manager, set by StudentApplication through FtueManager.init(): it builds the
 * student slideshow and video presentations.
 */
public class StudentFtueManager extends FtueManager {

    @Override
    public FtueSlideshowPresentationBase getFtueSlideshowPresentation(Context context) {
        return new StudentFtueSlideshowPresentation(context);
    }

    @Override
    public FtueVideoPresentationBase getFtueVideoPresentation(Context context) {
        return new StudentFtueVideoPresentation(context);
    }

    @Override
    public FtueProspectiveUserPresentation getFtueProspectiveUserPresentation(Context context) {
        return new FtueProspectiveUserPresentation(context);
    }
}
