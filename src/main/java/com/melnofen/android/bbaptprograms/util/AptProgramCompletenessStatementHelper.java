/*
 * Picks a string resource id for an encouragement statement matching how complete a program is.
 * getIndex places a completeness value from 0 to 1 into one of seven rows of statementIds, and
 * getStringId(double) takes a random statement from that row. getStringId(String, double)
 * remembers the first pick per program id in a static map shared by all callers, so later calls
 * for that id return the same statement whatever completeness they pass.
 */
package com.melnofen.android.bbaptprograms.util;

import android.support.annotation.VisibleForTesting;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bbaptprograms.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 *  Find statement for different completeness according to the completeness model
 */
public class AptProgramCompletenessStatementHelper {

    /**
     * Created on first use and never cleared, so it keeps one entry for each program id asked
     * about.
     */
    private static Map<String, Integer> statementCache;

    /**
     *   completeness model: it is used to find corresponding statement.
     */
    private static final double[] completenessBreakpoints = { 0.0, 0.2, 0.4, 0.6, 0.8, 0.99, 1.0 };

    /**
     * Row i holds the choices for getIndex result i; rows have two or three entries, which is why
     * the random pick is taken modulo the row length.
     */
    private static int[][] statementIds = { { R.string.student_apt_encouragement_completeness_statements_0_percent_case_0,
                                                R.string.student_apt_encouragement_completeness_statements_0_percent_case_1,
                                                R.string.student_apt_encouragement_completeness_statements_0_percent_case_2 },
                                                { R.string.student_apt_encouragement_completeness_statements_1_to_20_percent_case_0,
                                                R.string.student_apt_encouragement_completeness_statements_1_to_20_percent_case_1,
                                                R.string.student_apt_encouragement_completeness_statements_1_to_20_percent_case_2 },
                                                { R.string.student_apt_encouragement_completeness_statements_21_to_40_percent_case_0,
                                                R.string.student_apt_encouragement_completeness_statements_21_to_40_percent_case_1 },
                                                { R.string.student_apt_encouragement_completeness_statements_41_to_60_percent_case_0,
                                                R.string.student_apt_encouragement_completeness_statements_41_to_60_percent_case_1,
                                                R.string.student_apt_encouragement_completeness_statements_41_to_60_percent_case_2 },
                                                { R.string.student_apt_encouragement_completeness_statements_61_to_80_percent_case_0,
                                                R.string.student_apt_encouragement_completeness_statements_61_to_80_percent_case_1 },
                                                { R.string.student_apt_encouragement_completeness_statements_81_to_99_percent_case_0,
                                                R.string.student_apt_encouragement_completeness_statements_81_to_99_percent_case_1 },
                                                { R.string.student_apt_encouragement_completeness_statements_100_percent_case_0,
                                                R.string.student_apt_encouragement_completeness_statements_100_percent_case_1,
                                                R.string.student_apt_encouragement_completeness_statements_100_percent_case_2 } };

    public static int getStringId(final double completeness) {
        // Fallback for a completeness outside 0 to 1, where getIndex returns -1.
        final int statementId = statementIds[0][0];
        final int index = getIndex(completeness);

        if (index >= 0) {
            // E.g. a random value of 7 on a row of three statements picks 7 % 3 = 1.
            final int row = getRandomInt() % statementIds[index].length;
            return statementIds[index][row];
        }

        return statementId;
    }

    /**
     * Returns a statement for the program. The first statement picked for a program id
     * is cached, so the same program keeps the same statement.
     *
     * @param programId the program the statement is for
     * @param completeness the program completeness, from 0 to 1
     * @return the string resource id of the statement
     */
    public static int getStringId(final String programId, final double completeness) {
        int result;

        // The map is built once under the class lock; the second null check keeps a thread that
        // waited on the lock from replacing a map another thread has just made.
        if (statementCache == null) {
            synchronized (AptProgramCompletenessStatementHelper.class) {
                if (statementCache == null) {
                    statementCache = new HashMap<>();
                }
            }
        }

        // A cached id wins even if completeness has changed since, so a program's statement never
        // changes while this map holds it.
        if (statementCache.containsKey(programId)) {
            result = statementCache.get(programId);
        } else {
            result = getStringId(completeness);
            statementCache.put(programId, result);
        }

        return result;
    }

    @VisibleForTesting
    protected static int getRandomInt(){
        // A new Random on each call; getStringId takes the result modulo a row length.
        return Math.abs(new Random().nextInt());
    }

    @VisibleForTesting
    protected static int getIndex(final double completeness) {
        //negative
        if (completeness < completenessBreakpoints[0]) {
            Logr.error("completeness should not be negative!");
            return -1;
        }

        //more than 1
        if (completeness > completenessBreakpoints[completenessBreakpoints.length - 1]) {
            Logr.error("completeness should not be bigger than 1!");
            return -1;

        } else if (completeness == completenessBreakpoints[completenessBreakpoints.length - 1]) {
            // Exactly 1.0 gets the last row, kept apart from values just below it.
            return completenessBreakpoints.length - 1;
        }

        // Returns the first breakpoint not below the value, so 0 gives row 0, 0.1 and 0.2 give row
        // 1, and 0.5 gives row 3.
        for (int i = 0; i < completenessBreakpoints.length - 1; i++) {
            if (completeness <= completenessBreakpoints[i]) {
                return i;
            }
        }

        // Reached for values above 0.99 and below 1, e.g. 0.995, which share row 5 with values
        // above 0.8 up to 0.99.
        return completenessBreakpoints.length - 2;
    }

}
