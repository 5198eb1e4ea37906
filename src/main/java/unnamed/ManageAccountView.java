package unnamed;

import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.bblogin.data.ManageAccountUser;

import java.util.List;

/**
 * What ManageAccountPresenter shows: the saved accounts of a school, and the outcome of removing
 * one.
 */
public interface ManageAccountView extends Viewer {

    void showParticipantModelList(List<ManageAccountUser> participantModels);

    void showDeleteManageAccount(Boolean success);
}
