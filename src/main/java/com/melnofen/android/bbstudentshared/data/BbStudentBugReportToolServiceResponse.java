/*
 * Mutable pair of an integer response code and a message string, both required by the only
 * constructor and replaceable through setters.
 */
package com.melnofen.android.bbstudentshared.data;

public class BbStudentBugReportToolServiceResponse {

	/**
	 * Stored as given; no range is checked.
	 */
	private int responseCode;
	private String responseMessage;

	public BbStudentBugReportToolServiceResponse(int responseCode,
                                                 String responseMessage) {
		this.responseCode = responseCode;
		this.responseMessage = responseMessage;
	}

	public int getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}

}
