/*
 * Lookup table from a DocumentType ordinal to a fixed case number, 1 to 12 in the order assigned
 * below, so a switch over DocumentType indexes an int array instead of depending on the enum's
 * ordinals directly. The table is filled once, in the static initializer; a slot left unassigned
 * stays 0, which matches no case label.
 */
package unnamed;

import com.melnofen.android.bbfileview.data.DocumentType;

public abstract class DocumentTypeSwitchMap {
    /**
     * Sized from DocumentType.values() at class initialization, so it has one slot per constant
     * present at runtime.
     */
    public static final int[] $SwitchMap$com$blackboard$android$bbfileview$data$DocumentType = new int[DocumentType.values().length];

    static {
        // Each assignment has its own try so that a constant missing from the DocumentType loaded
        // at runtime raises NoSuchFieldError only for its own slot. That slot stays 0, and the
        // remaining mappings still load instead of class initialization failing.
        try {
            $SwitchMap$com$blackboard$android$bbfileview$data$DocumentType[DocumentType.PHOTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbfileview$data$DocumentType[DocumentType.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbfileview$data$DocumentType[DocumentType.AUDIO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbfileview$data$DocumentType[DocumentType.TEXT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbfileview$data$DocumentType[DocumentType.WEB.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbfileview$data$DocumentType[DocumentType.PDF.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbfileview$data$DocumentType[DocumentType.ZIP.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbfileview$data$DocumentType[DocumentType.EXCEL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbfileview$data$DocumentType[DocumentType.POWER_POINT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbfileview$data$DocumentType[DocumentType.WORD.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbfileview$data$DocumentType[DocumentType.UNSUPPORTED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbfileview$data$DocumentType[DocumentType.OTHER.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
    }
}
