/*
 * Mirrors a native schedule: an identifier, a title, a list of calendar-item beans, a permissions
 * bean and a paging bean. The Schedule constructor wraps each native list element in a
 * CalendarItemsTORestListBean. It builds the nested permissions and paging beans only when the
 * source has them and they are not null-flagged. convertToNativeObject reverses this, handing
 * every nested value to its own toNativeObject, and toNativeObject applies it to a fresh Schedule,
 * so one call converts the whole tree.
 */
package com.melnofen.mobile.shared.model.calendar.bean;

import com.melnofen.mobile.shared.model.calendar.CalendarItemsTORestList;
import com.melnofen.mobile.shared.model.calendar.Schedule;
import com.melnofen.mobile.shared.model.utility.bean.PagingBean;

import java.util.ArrayList;

public class ScheduleBean {
	/**
	 * Starts empty so that a schedule built from null or a null-flagged source has a list to
	 * iterate rather than null.
	 */
	private ArrayList<CalendarItemsTORestListBean> calendarItemsTORestList = new ArrayList<CalendarItemsTORestListBean>();
	private String id;
	private String title;
	private PermissionsBean permissions;
	private PagingBean paging;

	public ScheduleBean() {

	}

    public ScheduleBean(Schedule val) {
        if (val == null || val.isNull()) {
            return;
        }
        id = val.GetId();
        title = val.GetTitle();
        if (val.GetCalendarItemsTORestList() != null && !val.GetCalendarItemsTORestList().isNull()) {
            for (CalendarItemsTORestList elem : val.getCalendarItemsTORestList()) {
                CalendarItemsTORestListBean bean = new CalendarItemsTORestListBean(elem);
                calendarItemsTORestList.add(bean);
            }
        }
        // Permissions and paging stay null when absent, and conversion then leaves them off the
        // target.
        if (val.GetPermissions() != null && !val.GetPermissions().isNull()) {
            permissions = new PermissionsBean(val.GetPermissions());
        }
        if (val.GetPaging() != null && !val.GetPaging().isNull()) {
            paging = new PagingBean(val.GetPaging());
        }
    }

	public void convertToNativeObject(Schedule val) {
		if (getId() != null) {
			val.SetId(getId());
		}
		if (getTitle() != null) {
			val.SetTitle(getTitle());
		}
		// An empty or null list writes nothing, so an existing target keeps its items. Null
		// entries are dropped, so a list of four beans with one null becomes three native items in
		// the same order.
		if (getCalendarItemsTORestList() != null && getCalendarItemsTORestList().size() > 0) {
			ArrayList<CalendarItemsTORestList> arrayList = new ArrayList<CalendarItemsTORestList>();
			for (int i = 0; i < getCalendarItemsTORestList().size(); i++) {
				if (getCalendarItemsTORestList().get(i) != null) {
					arrayList.add(getCalendarItemsTORestList().get(i).toNativeObject());
				}
			}
			val.setCalendarItemsTORestList(arrayList);
		}
		if (getPermissions() != null) {
			val.SetPermissions(getPermissions().toNativeObject());
		}
		if (getPaging() != null) {
			val.SetPaging(getPaging().toNativeObject());
		}
	}

	/**
	 * Get the list of calendar items.
	 * 
	 * @return the list of calendar items
	 */
	public ArrayList<CalendarItemsTORestListBean> getCalendarItemsTORestList() {
		return calendarItemsTORestList;
	}

	public String getId() {
		return id;
	}

	public PagingBean getPaging() {
		return paging;
	}

	public PermissionsBean getPermissions() {
		return permissions;
	}

	public String getTitle() {
		return title;
	}

	public void setCalendarItemsTORestList(ArrayList<CalendarItemsTORestListBean> calendarItemsTORestList) {
		// Stores the caller's list itself; a null list is accepted because conversion checks for
		// it.
		this.calendarItemsTORestList = calendarItemsTORestList;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPaging(PagingBean paging) {
		this.paging = paging;
	}

	public void setPermissions(PermissionsBean permissions) {
		this.permissions = permissions;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public Schedule toNativeObject() {
		Schedule tmp = new Schedule();
		convertToNativeObject(tmp);
		return tmp;
	}
}
