package unnamed;

import android.view.View;

/**
 * Steps of the splash line animation of BbLoginSplashAnimationView.
 */
public interface SplashAnimationListener {

    void onSplashAnimationStart(View animationView);

    void onTranslationXEnd(View animationView);

    void onTranslationYStart(View animationView, int duration);

    void onSplashAnimationEnd(View animationView);
}
