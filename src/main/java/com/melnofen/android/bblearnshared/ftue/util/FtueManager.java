/*
 * Holds one app-wide instance, set by init, that decides which first-run presentation to add to an
 * anchor view. Subclasses build the presentations through factory methods. The instance keeps
 * references to the ones it built until clearStaticAttribute or a show call with nothing to show
 * drops them. Each shown view gets an attach listener that tells registered listeners when it
 * appears and disappears. getInstance returns null until init has been called.
 */
package com.melnofen.android.bblearnshared.ftue.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnshared.ftue.presentation.FtueProspectiveUserPresentation;
import com.melnofen.android.bblearnshared.ftue.presentation.FtueSlideshowPresentationBase;
import com.melnofen.android.bblearnshared.ftue.presentation.FtueVideoPresentationBase;

import java.util.ArrayList;
import java.util.List;

public abstract class FtueManager {

    private static FtueManager instance;

    private FtueSlideshowPresentationBase slideShowPresentation;
    private FtueVideoPresentationBase videoPresentation;
    private FtueProspectiveUserPresentation prospectiveUserPresentation;

    private List<OnFtueStateChangedListener> stateChangedListeners;


    public static FtueManager getInstance(){
        return instance;
    }

    public static void init(FtueManager ftueManager){
        instance = ftueManager;
    }

    public abstract FtueSlideshowPresentationBase getFtueSlideshowPresentation(Context context);
    public abstract FtueVideoPresentationBase getFtueVideoPresentation(Context context);
    public abstract FtueProspectiveUserPresentation getFtueProspectiveUserPresentation(Context context);

    public boolean isShowing(){
        // The prospective-user presentation does not count as showing.
        return slideShowPresentation != null || videoPresentation != null;
    }

    public FtueSlideshowPresentationBase getSlideShowPresentation(){
        return slideShowPresentation;
    }

    public FtueVideoPresentationBase getVideoPresentation(){
        return videoPresentation;
    }

    public void clearStaticAttribute(){
        slideShowPresentation = null;
        videoPresentation = null;
        prospectiveUserPresentation = null;
    }

    /**
     * Shows at most one presentation, in priority order: slideshow, then video, then prospective
     * user. When no flag is set, all references are dropped.
     */
    public void checkAndShow(ViewGroup anchorView, boolean showSlideShow, boolean showVideo, boolean showProspectiveUser){

        if(anchorView == null){
            Logr.error("The anchor view cannot be null.");
            return;
        }

        // The video and slideshow presentations are created on demand, so later calls reuse the
        // same instances until they are cleared.
        if(videoPresentation == null){
            videoPresentation = getFtueVideoPresentation(anchorView.getContext());
        }

        if(slideShowPresentation == null){
            slideShowPresentation = getFtueSlideshowPresentation(anchorView.getContext());
        }

        if(showSlideShow){
            if(slideShowPresentation != null){
                anchorView.addView(slideShowPresentation);
                addAttachStateListener(slideShowPresentation);
            }
        }
        else if(showVideo){
            if(videoPresentation != null){
                // Loads the first release not yet seen before adding the view. If every release
                // has been seen, whichToShow gives -1 and resetByPosition leaves the current page
                // as it is.
                videoPresentation.resetByPosition(videoPresentation.whichToShow());
                anchorView.addView(videoPresentation);
                addAttachStateListener(videoPresentation);
            }
        }
        else if(showProspectiveUser){
            // This method never creates the prospective presentation, so only the two-argument
            // overload, which creates it first, can get it on screen.
            if(prospectiveUserPresentation != null){
                anchorView.addView(prospectiveUserPresentation);
                addAttachStateListener(prospectiveUserPresentation);
            }
        }
        else{
            slideShowPresentation = null;
            videoPresentation = null;
            prospectiveUserPresentation = null;
        }
    }

    /**
     * Builds the needed presentations and asks each one whether it should show, then passes those
     * answers to the four-flag overload. For regular users nothing happens unless both the
     * slideshow and the video could be built.
     */
    public void checkAndShow(ViewGroup anchorView, boolean forProspectiveUser){

        if(forProspectiveUser){
            prospectiveUserPresentation = getFtueProspectiveUserPresentation(anchorView.getContext());
            if(prospectiveUserPresentation != null) {
                checkAndShow(anchorView, false, false,
                        prospectiveUserPresentation.shouldShow());
            }
        }
        else{
            if(videoPresentation == null){
                videoPresentation = getFtueVideoPresentation(anchorView.getContext());
            }

            if(slideShowPresentation == null){
                slideShowPresentation = getFtueSlideshowPresentation(anchorView.getContext());
            }

            if(slideShowPresentation != null && videoPresentation != null) {
                checkAndShow(anchorView, slideShowPresentation.shouldShow(),
                        videoPresentation.shouldShow(), false);
            }
        }
    }

    /**
     * The list is created lazily; null and duplicate listeners are ignored.
     */
    public void addOnFtueStateChangedListener(OnFtueStateChangedListener listener){
        if(stateChangedListeners == null){
            stateChangedListeners = new ArrayList<OnFtueStateChangedListener>(4);
        }

        if(listener != null && !stateChangedListeners.contains(listener)){
            stateChangedListeners.add(listener);
        }
    }

    private void addAttachStateListener(View view) {
        if(view != null){
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if(stateChangedListeners != null){
                        for(OnFtueStateChangedListener listener : stateChangedListeners){
                            listener.onFtueShow();
                        }
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Detaching unregisters this listener so it fires once per showing. Afterwards
                    // the listener list is emptied and set to null, so listeners must register
                    // again before the next showing to be told about it.
                    v.removeOnAttachStateChangeListener(this);
                    if(stateChangedListeners != null){
                        for(OnFtueStateChangedListener listener : stateChangedListeners){
                            listener.onFtueEnd();
                        }

                        stateChangedListeners.clear();
                        stateChangedListeners = null;
                    }
                }
            });
        }
    }

    public interface OnFtueStateChangedListener{
        public void onFtueShow();
        public void onFtueEnd();
    }
}
