/*
 * Lookup table from SharedConst.QuestionType ordinals to fixed case numbers 1 through 8, in this
 * order: TRUE_FALSE, EITHER_OR, MULTIPLE_CHOICE, MULTIPLE_ANSWER, SHORT_ANSWER, ESSAY, TEXT,
 * ATTACHMENT. Any other constant stays 0. Because the table is filled from the ordinals present at
 * run time, a switch that reads it still picks the right case if the enum's order changes.
 */
package unnamed;

import com.melnofen.mobile.shared.consts.SharedConst;

public abstract class QuestionTypeSwitchMap {
    /**
     * Sized to the enum's constant count at class load, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$QuestionType = new int[SharedConst.QuestionType.values().length];

    static {
        // Each entry is guarded on its own. A constant missing at run time raises
        // NoSuchFieldError, which is caught so its slot stays 0 and the later entries are still
        // filled.
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$QuestionType[SharedConst.QuestionType.TRUE_FALSE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$QuestionType[SharedConst.QuestionType.EITHER_OR.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$QuestionType[SharedConst.QuestionType.MULTIPLE_CHOICE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$QuestionType[SharedConst.QuestionType.MULTIPLE_ANSWER.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$QuestionType[SharedConst.QuestionType.SHORT_ANSWER.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$QuestionType[SharedConst.QuestionType.ESSAY.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$QuestionType[SharedConst.QuestionType.TEXT.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            $SwitchMap$com$blackboard$mobile$shared$consts$SharedConst$QuestionType[SharedConst.QuestionType.ATTACHMENT.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
    }
}
