/*
 * Rx subscribe action that runs one of four data loads, picked by kind, and sends one result to
 * the subscriber followed by completion, or sends an error instead. The type of target depends on
 * kind: a calendar host presenter, a file path string, a file-view presenter or a settings
 * presenter. A kind paired with the wrong target type fails with ClassCastException when call
 * runs. The load runs on whatever thread subscribes, since no scheduler is applied here.
 */
package unnamed;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbcoursecalendar.CourseCalendarDataProvider;
import com.melnofen.android.bbcoursecalendar.CourseCalendarHostPresenter;
import com.melnofen.android.bbfileview.FileViewWebPresenter;
import com.melnofen.android.bbfileview.data.FileViewDataProvider;
import com.melnofen.android.bbsettings.SettingsPresenter;
import com.melnofen.android.bbsettings.dataprovider.SettingDataProvider;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ImageUtil;

import rx.Observable;
import rx.Subscriber;

public final class DataLoadOnSubscribe implements Observable.OnSubscribe {

    /**
     * 0 loads the calendar instance flag, 1 a bitmap from a path, 2 the web callback JSON, and any
     * other value the settings entries.
     */
    public final int kind;
    public final Object target;

    public DataLoadOnSubscribe(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void call(Object o) {
        switch (kind) {
            case 0: {
                CourseCalendarHostPresenter courseCalendarHostPresenter = (CourseCalendarHostPresenter) target;
                Subscriber subscriber = (Subscriber) o;

                CourseCalendarDataProvider courseCalendarDataProvider = courseCalendarHostPresenter.getDataProvider();

                // Unlike the other cases, an exception from the provider here is not caught and
                // turned into onError by this method.
                subscriber.onNext(courseCalendarDataProvider.isUltraEnabledInstance());
                subscriber.onCompleted();
                break;
            }
            case 1: {
                String filePath = (String) target;
                Subscriber subscriber = (Subscriber) o;

                try {
                    // Loaded with the application-wide context; an exception raised while loading
                    // or emitting is reported through onError.
                    subscriber.onNext(ImageUtil.getBitmap(BbBaseApplication.getInstance(), filePath, true));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }

                break;
            }
            case 2: {
                FileViewWebPresenter fileViewWebPresenter = (FileViewWebPresenter) target;
                Subscriber subscriber = (Subscriber) o;

                try {
                    // getDataProvider is called twice; a null provider becomes an
                    // IllegalStateException error rather than a NullPointerException.
                    if (fileViewWebPresenter.getDataProvider() != null) {
                        FileViewDataProvider dataProvider = fileViewWebPresenter.getDataProvider();

                        subscriber.onNext(dataProvider.getRWDCallbackJson());
                        subscriber.onCompleted();
                    } else {
                        IllegalStateException e2 = new IllegalStateException("DataProvider is null");
                        subscriber.onError(e2);
                    }
                } catch (Exception e) {
                    Logr.error(FileViewWebPresenter.TAG, "Exception caught", e);
                    subscriber.onError(e);
                }

                break;
            }
            default: {
                SettingsPresenter settingsPresenter = (SettingsPresenter) target;
                Subscriber subscriber = (Subscriber) o;
                try {
                    SettingDataProvider dataProvider = settingsPresenter.getDataProvider();
                    // A null provider emits null as the value and still completes, unlike case 2,
                    // which reports an error.
                    subscriber.onNext(dataProvider != null ? dataProvider.getSettingsEntries() : null);
                    subscriber.onCompleted();
                } catch (Exception exp) {
                    subscriber.onError(exp);
                }
                break;
            }
        }
    }

}
