package unnamed;

import android.widget.FrameLayout;

import android.view.ViewTreeObserver;

import com.melnofen.android.bbkit.view.BbTextView;
import com.melnofen.android.bbstudent.ftue.StudentFtueSlideshowSlide;

/**
 * Once the last slide's screen container is laid out, parks the slide's text at the container's
 * bottom edge, where its slide-up animation starts. It removes itself first, so it runs once.
 */
public final class SlideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StudentFtueSlideshowSlide slide;
    public final FrameLayout screenContainer;
    public final BbTextView textView;

    public SlideLayoutListener(StudentFtueSlideshowSlide slide, FrameLayout screenContainer, BbTextView textView) {
        this.slide = slide;
        this.screenContainer = screenContainer;
        this.textView = textView;
    }

    @Override
    public void onGlobalLayout() {
        screenContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        textView.setY((float) screenContainer.getHeight());
    }
}
