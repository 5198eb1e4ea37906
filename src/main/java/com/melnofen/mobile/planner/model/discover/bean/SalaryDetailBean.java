/*
 * Holds a salary record as plain Java fields and converts it to and from the native SalaryDetail.
 * Its pay ranges travel as SalaryRangeBean objects, and each of those does its own conversion. The
 * copying constructor reads a native object into the fields. toNativeObject builds a new native
 * object from the current fields.
 */
package com.melnofen.mobile.planner.model.discover.bean;

import com.melnofen.mobile.planner.model.discover.SalaryDetail;
import com.melnofen.mobile.planner.model.discover.SalaryRange;

import java.util.ArrayList;

public class SalaryDetailBean {

	private double yearlyPay;

	private double hourlyPay;

	private String monetaryUnit;

	/**
	 * Starts as an empty list so the copying constructor can append to it. setRanges may replace
	 * it with null, and toNativeObject tolerates that. getRanges returns this live list, not a
	 * copy.
	 */
	private ArrayList<SalaryRangeBean> ranges = new ArrayList<SalaryRangeBean>();

	public SalaryDetailBean() {
	}

	public double getHourlyPay() {
		return hourlyPay;
	}

	public String getMonetaryUnit() {
		return monetaryUnit;
	}

	public ArrayList<SalaryRangeBean> getRanges() {
		return ranges;
	}

	public double getYearlyPay() {
		return yearlyPay;
	}

	public void setHourlyPay(double hourlyPay) {
		this.hourlyPay = hourlyPay;
	}

	public void setMonetaryUnit(String monetaryUnit) {
		this.monetaryUnit = monetaryUnit;
	}

	public void setRanges(ArrayList<SalaryRangeBean> ranges) {
		this.ranges = ranges;
	}

	public void setYearlyPay(double yearlyPay) {
		this.yearlyPay = yearlyPay;
	}

	public SalaryDetail toNativeObject() {
		SalaryDetail nativeObject = new SalaryDetail();
		nativeObject.SetYearlyPay(this.getYearlyPay());
		nativeObject.SetHourlyPay(this.getHourlyPay());
		nativeObject.SetMonetaryUnit(this.getMonetaryUnit());

		// A null or empty list leaves the native ranges unset. Null entries are skipped, so [r1,
		// null, r2] gives a native list of two ranges.
		if(this.getRanges() != null && this.getRanges().size() > 0) {
			ArrayList<SalaryRange> newRanges = new ArrayList<SalaryRange>();
			for(int i = 0; i < this.getRanges().size(); i++) {
				if(this.getRanges().get(i) != null)
					newRanges.add(this.getRanges().get(i).toNativeObject());
			}

			nativeObject.setRanges(newRanges);
		}

		return nativeObject;
	}

	public SalaryDetailBean(SalaryDetail nativeObject) {
		// On null input the bean keeps its defaults: zero pays, a null unit and an empty range
		// list.
		if(nativeObject == null || nativeObject.isNull())
			return;

		this.yearlyPay = nativeObject.GetYearlyPay();
		this.hourlyPay = nativeObject.GetHourlyPay();
		this.monetaryUnit = nativeObject.GetMonetaryUnit();

		if(nativeObject.GetRanges() != null && !nativeObject.GetRanges().isNull()) {
			for(SalaryRange range : nativeObject.getRanges()) {
				SalaryRangeBean bean = new SalaryRangeBean(range);
				this.ranges.add(bean);
			}
		}
	}
}
