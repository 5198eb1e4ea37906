package unnamed;

import com.melnofen.android.submissiondetail.util.AssessmentURLHTMLImageParser;
import com.nostra13.universalimageloader.core.ImageLoader;

import rx.Observable;
import rx.Subscriber;

/**
 * Loads the bitmap of an image a question's HTML names, off the main thread, and emits it once
 * (null when it cannot be loaded).
 */
public final class DrawableLoadOnSubscribe implements Observable.OnSubscribe {
    public final AssessmentURLHTMLImageParser parser;
    public final String source;

    public DrawableLoadOnSubscribe(AssessmentURLHTMLImageParser parser, String source) {
        this.parser = parser;
        this.source = source;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            subscriber.onNext(ImageLoader.getInstance().loadImageSync(source));
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
