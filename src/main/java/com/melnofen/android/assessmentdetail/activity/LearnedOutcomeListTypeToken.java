/*
 * Captures ArrayList<LearnedOutcome> as a Gson TypeToken, so LearnedOutcomeActivity can read the
 * outcome list back with its element type.
 */
package com.melnofen.android.assessmentdetail.activity;

import com.melnofen.android.assessmentdetail.data.assessmentDetail.LearnedOutcome;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class LearnedOutcomeListTypeToken extends TypeToken<ArrayList<LearnedOutcome>> {
}
