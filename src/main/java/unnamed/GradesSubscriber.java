/*
 * When its source completes, subscribes the repeat Observable with GradesStartSuppressor, working
 * on the io scheduler and delivering on the Android main thread. It hands the resulting
 * Subscription to presenter.subscribe; other callbacks come from GradesSubscriber2.
 */
package unnamed;

import com.melnofen.android.bbgrades.student.GradesFragmentPresenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class GradesSubscriber extends GradesSubscriber2 {
    public final GradesFragmentPresenter presenter;
    public final Observable repeat;
    public GradesSubscriber(GradesFragmentPresenter presenter, Observable repeat) {
        super(presenter);
        this.presenter = presenter;
        this.repeat = repeat;
    }

    @Override
    public final void onCompleted() {
        this.presenter.subscribe(this.repeat.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GradesStartSuppressor(this.presenter)));
    }

}
