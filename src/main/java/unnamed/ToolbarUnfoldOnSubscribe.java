package unnamed;

import android.util.Pair;

import com.melnofen.android.appkit.navigation.controls.ResizeToolbarAdapter;

import rx.Observable;
import rx.Subscriber;

/**
 * After the toolbar of a folding page unfolds, gives the position its content scrolls back to:
 * the top, at the current horizontal position.
 */
public final class ToolbarUnfoldOnSubscribe implements Observable.OnSubscribe<Pair<Integer, Integer>> {
    public final ResizeToolbarAdapter adapter;

    public ToolbarUnfoldOnSubscribe(ResizeToolbarAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void call(Subscriber<? super Pair<Integer, Integer>> subscriber) {
        subscriber.onNext(Pair.create(adapter.view.getScrollX(), 0));
        subscriber.onCompleted();
    }
}
