/*
 * Holds one stream section: its type code and its entries. StreamObjectBean.newInstance turns each
 * entry into the matching StreamObjectBean subclass.
 */
package com.melnofen.mobile.student.model.stream.bean;

import com.melnofen.mobile.student.model.stream.StreamObject;
import com.melnofen.mobile.student.model.stream.StreamSection;

import java.util.ArrayList;

public class StreamSectionBean {
	/**
	 * Without a source, or with one flagged by isNull(), sectionType stays 0 and the list stays
	 * empty.
	 */
	public StreamSectionBean(StreamSection streamSection) {
		if (streamSection != null && !streamSection.isNull()) {
			sectionType = streamSection.GetSectionType();

			if (streamSection.GetStreamObjects() != null && !streamSection.GetStreamObjects().isNull()) {
				// Entries keep their source order and each native entry yields exactly one bean.
				// An unrecognised type falls back to a plain StreamObjectBean, and a null entry
				// still adds a bean with default fields.
				for (StreamObject streamObject : streamSection.getStreamObjects()) {
					StreamObjectBean streamObjectBean = StreamObjectBean.newInstance(streamObject);
					streamObjects.add(streamObjectBean);
				}
			}
		}
	}

	private int sectionType;

	private ArrayList<StreamObjectBean> streamObjects = new ArrayList<StreamObjectBean>();

	public StreamSectionBean() {

	}

	public int getSectionType() {
		return sectionType;
	}

	public ArrayList<com.melnofen.mobile.student.model.stream.bean.StreamObjectBean> getStreamObjects() {
		return streamObjects;
	}

	public void setSectionType(int sectionType) {
		this.sectionType = sectionType;
	}

	public void setStreamObjects(ArrayList<com.melnofen.mobile.student.model.stream.bean.StreamObjectBean> streamObjects) {
		this.streamObjects = streamObjects;
	}

}
