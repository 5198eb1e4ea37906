/*
 * Saves a submission's feedback when the observable is subscribed. call runs the data provider's
 * save synchronously with the id, the flag and the three texts, then signals onCompleted, or
 * onError if the save throws CommonException. It never emits an onNext value.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.assessmentfeedback.AssessmentFeedbackPresenter;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public final class SaveFeedbackOnSubscribe implements Observable.OnSubscribe
{
    public final String id;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final boolean flag;
    public final AssessmentFeedbackPresenter presenter;
    
    public SaveFeedbackOnSubscribe(final AssessmentFeedbackPresenter presenter, final String id, final String firstText, final String secondText, final String thirdText, final boolean flag) {
        this.presenter = presenter;
        this.id = id;
        this.flag = flag;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
    
    @Override
    public final void call(final Object o) {
        final Observer observer = (Subscriber)o;
        try {
            // The flag goes second here, ahead of the three texts, even though the constructor
            // takes it last.
            this.presenter.getDataProvider().saveSubmissionFeedback(this.id, this.flag, this.firstText, this.secondText, this.thirdText);
        }
        catch (CommonException ex) {
            observer.onError(ex);
            // Returning after onError stops onCompleted from also being sent. Exceptions other
            // than CommonException propagate out of call.
            return;
        }
        observer.onCompleted();
    }
}
