/*
 * Copies a Location's id, building and room number into a plain Java bean and back. toNativeObject
 * builds a fresh Location from whatever the three fields hold at call time.
 */
package com.melnofen.mobile.shared.model.course.bean;

import com.melnofen.mobile.models.student.course.Location;

public class LocationBean {

	private String id;
	private String building;
	private String roomNo;

	public LocationBean() {
		super();
	}

	/**
	 * A null location, or one whose isNull() is true, leaves all three fields null.
	 */
	public LocationBean(Location location) {
		if (null != location && !location.isNull()) {
			this.id = location.GetId();
			this.building = location.GetBuilding();
			this.roomNo = location.GetRoomNo();
		}
	}

	public String getBuilding() {
		return building;
	}

	public String getId() {
		return id;
	}

	public String getRoomNo() {
		return roomNo;
	}

	public void setBuilding(String building) {
		this.building = building;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
	}

	public Location toNativeObject() {
		Location loc = new Location();
		loc.SetId(getId());
		loc.SetBuilding(getBuilding());
		loc.SetRoomNo(getRoomNo());
		return loc;
	}
}
