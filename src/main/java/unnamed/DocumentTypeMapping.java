/*
 * Supplies the lookup table that a switch on DocumentType uses, mapping each constant's ordinal to
 * a case number from 1 to 6 in the order TEXT, PHOTO, VIDEO, AUDIO, PDF, WEB.
 */
package unnamed;

import com.melnofen.android.bbfileview.data.DocumentType;

public abstract class DocumentTypeMapping {
    /**
     * The array is sized from values() when the class loads, so every ordinal has a slot.
     * Constants not listed below keep 0 and reach the switch's default branch.
     */
    public static final int[] $SwitchMap$com$blackboard$android$bbfileview$data$DocumentType = new int[DocumentType.values().length];

    static {
        // Each entry has its own try, so a constant missing at run time raises NoSuchFieldError
        // that leaves only its own slot at 0 while the later entries are still filled.
        try {
            $SwitchMap$com$blackboard$android$bbfileview$data$DocumentType[DocumentType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbfileview$data$DocumentType[DocumentType.PHOTO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbfileview$data$DocumentType[DocumentType.VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbfileview$data$DocumentType[DocumentType.AUDIO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbfileview$data$DocumentType[DocumentType.PDF.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbfileview$data$DocumentType[DocumentType.WEB.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
