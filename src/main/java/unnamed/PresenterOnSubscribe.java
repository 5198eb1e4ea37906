/*
 * Rx subscribe action that runs one presenter update, chosen by kind, against the target and
 * argument given at construction. Kinds 0, 2, 3 and 4 call a data provider directly, then emit its
 * result and complete, or pass the exception to onError. Kinds 1 and 5, and any other value, hand
 * the subscriber to a static helper on the presenter. The String constructor fixes kind 3 and
 * takes the interval as its argument.
 */
package unnamed;

import com.melnofen.android.bbfileview.FileViewWebPresenter;
import com.melnofen.android.bbsettings.dataprovider.SettingDataProvider;
import com.melnofen.android.bbsettings.languageComponent.SettingsLanguagePresenter;
import com.melnofen.android.bbsettings.profileprivacy.ProfilePrivacyPresenter;
import com.melnofen.android.bbsettings.streamnotification.StreamNotificationPresenter;
import com.melnofen.android.bbsettings.streamnotification.model.StreamNotificationModel;
import com.melnofen.android.profile.ProfileComponentPresenter;
import com.melnofen.android.profile.data.Profile;
import com.melnofen.android.pushnotificationsetting.uinew.PushSettingDataProvider;
import com.melnofen.android.pushnotificationsetting.uinew.PushSettingPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

public final class PresenterOnSubscribe implements Observable.OnSubscribe {
    public final Object argument;
    public final Object target;

    // selects which presenter operation this instance runs
    public final int kind;

    /**
     * Kind must match the target and argument types, since call casts them without checks. For
     * kind 4, target is the Boolean and argument is the presenter.
     */
    public PresenterOnSubscribe(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public PresenterOnSubscribe(String interval, PushSettingPresenter pushSettingPresenter) {
        this.kind = 3;
        this.argument = interval;
        this.target = pushSettingPresenter;
    }

    @Override
    public void call(Object obj) {
        int i = this.kind;
        if (i == 0) {
            FileViewWebPresenter fileViewWebPresenter = (FileViewWebPresenter) this.target;
            String cookie = (String) this.argument;
            Subscriber subscriber = (Subscriber) obj;
            fileViewWebPresenter.getClass();
            try {
                // With no data provider, nothing is emitted and the stream just completes.
                if (fileViewWebPresenter.getDataProvider() != null) {
                    subscriber.onNext(fileViewWebPresenter.getDataProvider().updateCookiesFromRWD(cookie));
                }
                subscriber.onCompleted();
                return;
            } catch (Exception e) {
                Logr.error(FileViewWebPresenter.TAG, "Exception caught", e);
                subscriber.onError(e);
                return;
            }
        }
        // This null is emitted for kinds 2 to 4 when the provider is missing, or for kinds 3 and 4
        // when the input is null. The subscriber then gets a null value followed by completion.
        Boolean bool = null;
        if (i == 1) {
            ProfileComponentPresenter profileComponentPresenter = (ProfileComponentPresenter) this.target;
            ProfileComponentPresenter.emitProfileUpdate(profileComponentPresenter, (Profile) this.argument, (Subscriber) obj);
        } else if (i == 2) {
            ProfilePrivacyPresenter profilePrivacyPresenter = (ProfilePrivacyPresenter) this.target;
            String privacy = (String) this.argument;
            Subscriber subscriber2 = (Subscriber) obj;
            try {
                SettingDataProvider settingDataProvider = profilePrivacyPresenter.getDataProvider();
                if (settingDataProvider != null) {
                    // Boxes the provider's boolean answer, so a false result is still a normal
                    // emission and not an error.
                    bool = Boolean.valueOf(settingDataProvider.updatePrivacy(privacy));
                }
                subscriber2.onNext(bool);
                subscriber2.onCompleted();
            } catch (Exception e2) {
                subscriber2.onError(e2);
            }
        } else if (i == 3) {
            String interval = (String) this.argument;
            PushSettingPresenter pushSettingPresenter = (PushSettingPresenter) this.target;
            Subscriber subscriber3 = (Subscriber) obj;
            try {
                if (interval != null) {
                    PushSettingDataProvider pushSettingDataProvider = pushSettingPresenter.getDataProvider();
                    if (pushSettingDataProvider != null) {
                        bool = pushSettingDataProvider.saveDueDateReminderInterval(interval);
                    }
                }
                subscriber3.onNext(bool);
                subscriber3.onCompleted();
            } catch (Exception e3) {
                subscriber3.onError(e3);
            }
        } else if (i == 4) {
            // The roles are swapped here: target is the option value and argument is the
            // presenter.
            Boolean responseOption = (Boolean) this.target;
            PushSettingPresenter pushSettingPresenter2 = (PushSettingPresenter) this.argument;
            Subscriber subscriber4 = (Subscriber) obj;
            try {
                if (responseOption != null) {
                    PushSettingDataProvider pushSettingDataProvider2 = pushSettingPresenter2.getDataProvider();
                    if (pushSettingDataProvider2 != null) {
                        bool = pushSettingDataProvider2.saveDiscussionResponseOption(responseOption.booleanValue());
                    }
                }
                subscriber4.onNext(bool);
                subscriber4.onCompleted();
            } catch (Exception e4) {
                subscriber4.onError(e4);
            }
        } else if (i == 5) {
            SettingsLanguagePresenter.performLanguageUpdate((SettingsLanguagePresenter) this.target, (String) this.argument, (Subscriber) obj);
        } else {
            // This is the default branch, so any kind outside 0 to 5 is treated as a stream
            // notification save.
            StreamNotificationPresenter.saveStreamSettings((StreamNotificationPresenter) this.target, (StreamNotificationModel) this.argument, (Subscriber) obj);
        }
    }
}
