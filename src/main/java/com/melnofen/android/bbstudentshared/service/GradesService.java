/*
 * Declares grade retrieval as two calls that each return a BBGradesData directly rather than a
 * request status.
 */
package com.melnofen.android.bbstudentshared.service;

import com.melnofen.android.bblearnshared.service.Service;
import com.melnofen.android.bbstudentshared.data.BBGradesData;

public interface GradesService extends Service<GradesServiceCallbackActions> {

    BBGradesData getAllGrades();

    BBGradesData refreshAllGrades();
}
