package com.melnofen.mobile.planner.model.discover.bean;

import com.melnofen.mobile.planner.model.discover.SalaryRange;

/**
 * Java-side copy of a native SalaryRange: a pay band from..to and the count of people in it.
 */
public class SalaryRangeBean {

	private int count;
	private int from;
	private int to;

	public SalaryRangeBean() {
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getFrom() {
		return from;
	}

	public void setFrom(int from) {
		this.from = from;
	}

	public int getTo() {
		return to;
	}

	public void setTo(int to) {
		this.to = to;
	}

	public SalaryRange toNativeObject() {
		SalaryRange nativeObject = new SalaryRange();
		nativeObject.SetCount(this.getCount());
		nativeObject.SetFrom(this.getFrom());
		nativeObject.SetTo(this.getTo());
		return nativeObject;
	}

	/**
	 * A null or null-pointer native object leaves every value 0.
	 */
	public SalaryRangeBean(SalaryRange nativeObject) {
		if(nativeObject == null || nativeObject.isNull())
			return;

		this.count = nativeObject.GetCount();
		this.from = nativeObject.GetFrom();
		this.to = nativeObject.GetTo();
	}
}
