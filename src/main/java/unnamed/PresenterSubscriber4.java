/*
 * Subscribes to one Rx stream on behalf of one of three presenters, chosen by type, and turns the
 * stream's events into viewer updates. Type 0 serves the calendar edit-schedule sheet: items
 * update the sheet, completion ends loading, and errors are shown as text. Type 1 receives the
 * drawer's more-menu list, stores it on the presenter and releases its latch before the viewer is
 * told. Type 2 shows loading on start and ends it on completion for the push notification settings
 * screen. Errors for every type other than 0 are only logged.
 */
package unnamed;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.controls.DrawerMoreMenuLayoutPresenter;
import com.melnofen.android.appkit.navigation.controls.editProfile.DrawerMoreMenuViewer;
import com.melnofen.android.bbcoursecalendar.editschedule.CalendarEditScheduleBottomSheetPresenter;
import com.melnofen.android.bbcoursecalendar.editschedule.CalendarEditScheduleBottomSheetViewer;
import com.melnofen.android.bbcoursecalendar.model.schedule.EditScheduleItems;
import com.melnofen.android.bbcoursecalendar.model.util.PerformanceLogUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;

import java.util.List;

import rx.Subscriber;

public abstract class PresenterSubscriber4 extends Subscriber
{
    /**
     * Chooses the presenter class each callback casts to; a presenter of another class fails with
     * ClassCastException at its first event.
     */
    public final int type;
    public final BbPresenter presenter;
    
    public PresenterSubscriber4(final BbPresenter presenter, final int n) {
        this.type = n;
        this.presenter = presenter;
    }
    
    public void onCompleted() {
        switch (this.type) {
            default: {
                ((PushNotificationSettingView)((PushNotificationSettingsPresenter)this.presenter).getViewer()).loadingFinished();
                return;
            }
            case 1: {
                return;
            }
            case 0: {
                ((CalendarEditScheduleBottomSheetViewer)((CalendarEditScheduleBottomSheetPresenter)this.presenter).mViewer).loadingFinished();
                // Loading is marked ended on completion as well as on each non-null item, so this
                // perf mark can be logged more than once per load.
                PerformanceLogUtil.perf("loading_end");
                return;
            }
        }
    }
    
    public void onError(final Throwable t) {
        switch (this.type) {
            default: {
                Logr.error(t.getMessage(), t);
                return;
            }
            case 0: {
                ((CalendarEditScheduleBottomSheetViewer)((CalendarEditScheduleBottomSheetPresenter)this.presenter).mViewer).onErrorReceived((t instanceof CommonException) ? ((CommonException)t).getMessage() : BbAppKitApplication.getInstance().getString(BbKitErrorInfo.GENERAL_ERROR.msgResId()));
                return;
            }
        }
    }
    
    public void onNext(final Object o) {
        switch (this.type) {
            case 0: {
                final EditScheduleItems editScheduleItems = (EditScheduleItems)o;
                // A null item is skipped: the sheet keeps its current items and no end mark is
                // logged.
                if (editScheduleItems != null) {
                    ((CalendarEditScheduleBottomSheetViewer)((CalendarEditScheduleBottomSheetPresenter)this.presenter).mViewer).updateScheduleItems(editScheduleItems);
                    PerformanceLogUtil.perf("loading_end");
                }
                return;
            }
            default: {
                final List list = (List)o;
                final DrawerMoreMenuLayoutPresenter drawerPresenter = (DrawerMoreMenuLayoutPresenter)this.presenter;
                // The list is stored before the latch opens, so a thread released from await on
                // that latch sees the new items.
                drawerPresenter.menuItems = list;
                drawerPresenter.menuLatch.countDown();
                ((DrawerMoreMenuViewer)drawerPresenter.getViewer()).onDrawerMenuLoaded(list);
                return;
            }
        }
    }
    
    public void onStart() {
        switch (this.type) {
            default: {
                // Types 0 and 1 keep the subscriber's default start behaviour.
                super.onStart();
                return;
            }
            case 2: {
                ((PushNotificationSettingView)((PushNotificationSettingsPresenter)this.presenter).getViewer()).showLoading();
                return;
            }
        }
    }
}
