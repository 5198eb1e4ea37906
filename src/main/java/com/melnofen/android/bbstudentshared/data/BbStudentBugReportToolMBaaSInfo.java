package com.melnofen.android.bbstudentshared.data;

/**
 * The MBaaS part of a bug report: the school host and the MBaaS name it was reached through.
 */
public class BbStudentBugReportToolMBaaSInfo {

	private String baas;

	public void setBaas(String baas) {
		this.baas = baas;
	}
}
