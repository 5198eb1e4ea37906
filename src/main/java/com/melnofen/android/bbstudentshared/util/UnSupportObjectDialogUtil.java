/*
 * Chooses text for dialogs about unsupported course items: a random title, or a body picked by
 * outline type, both taken from string-array resources.
 */
package com.melnofen.android.bbstudentshared.util;

import android.content.Context;

import com.melnofen.android.bbstudentshared.R;

import java.util.Random;

public class UnSupportObjectDialogUtil {
    public static String getRandomDialogTitle(Context context) {
        Random random =  new Random();
        int randomNumber = random.nextInt();
        // nextInt can be negative, so % 3 gives -2 to 2 and abs maps that to 0 to 2; e.g. -7 % 3
        // is -1, giving 1. The title array needs at least three entries.
        randomNumber = Math.abs(randomNumber % 3);
        return context.getResources().getStringArray(R.array.not_supported_object_dialog_titles)[randomNumber];
    }

    public static String getPromptingFromType(Context context, StudentConstantEnum.CourseOutlineType type) {

        int promtingDialogIndex;
        switch (type) {
            case DISCUSSION_THREAD:
            case GRADED_DISCUSSION_THREAD:
            case GRADED_DISCUSSION_GROUP:
            case DISCUSSION_GROUP:
                promtingDialogIndex = 0;
                break;

            case BLOG:
                promtingDialogIndex = 1;
                break;

            case WIKI:
                promtingDialogIndex = 2;
                break;

            case SURVEY:
                promtingDialogIndex = 3;
                break;
            case TEST:
                promtingDialogIndex = 4;
                break;
            default:
                promtingDialogIndex = 5;
                break;
        }

        String[] promptings = context.getResources().getStringArray(R.array.not_support_object_dialog_bodies);
        // Clamps the index to the last entry, so with four bodies both TEST (4) and default (5)
        // show the fourth body.
        promtingDialogIndex = promtingDialogIndex > (promptings.length - 1) ? (promptings.length -1) : promtingDialogIndex;

        return promptings[promtingDialogIndex];

    }

}
