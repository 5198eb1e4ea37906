package unnamed;

import com.melnofen.android.bbaptprograms.view.electivemodal.AptElectiveModalDataWrapper;
import com.melnofen.android.bbaptprograms.view.electivemodal.AptElectiveModelHandler;

/**
 * One general-elective request of the elective modal: what was asked for, when (header, the start
 * time the controller measures the wait against), and the rows its answer fills.
 */
public final class ElectiveModalRequest extends com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialogDataHandler.ModalDataBase {
    public final AptElectiveModelHandler handler;
    public final long header;
    public String daRequestGroupId;
    public String searchTerm;
    public int type;
    public long tag;
    public AptElectiveModalDataWrapper wrapper;

    public ElectiveModalRequest(AptElectiveModelHandler handler) {
        this.handler = handler;
        this.header = System.currentTimeMillis();
    }

    public final AptElectiveModalDataWrapper getModalData() {
        return wrapper;
    }
}
