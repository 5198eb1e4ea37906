package unnamed;

import android.animation.Animator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melnofen.android.bbstudent.R;
import com.melnofen.android.bbstudent.ftue.StudentFtueSlideshowSlide;

/**
 * The second slide's last cursor pulse: when it ends, the faded screen takes the next image (the
 * one the third slide starts from), shrunk to nothing at full opacity and brought to the front, so
 * the scale animations that follow grow it in. A cancelled pulse is ended, so this still runs.
 */
public final class SlideAnimatorListener implements Animator.AnimatorListener {
    public final StudentFtueSlideshowSlide slide;
    public final ImageView lastScreen;
    public final FrameLayout screenContainer;

    public SlideAnimatorListener(StudentFtueSlideshowSlide slide, ImageView lastScreen, FrameLayout screenContainer) {
        this.slide = slide;
        this.lastScreen = lastScreen;
        this.screenContainer = screenContainer;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        lastScreen.setImageResource(R.drawable.temp_student_ftue_slideshow_slide_4);
        lastScreen.setScaleX(0.0f);
        lastScreen.setScaleY(0.0f);
        lastScreen.setAlpha(1.0f);
        screenContainer.bringChildToFront(lastScreen);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        animator.end();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
