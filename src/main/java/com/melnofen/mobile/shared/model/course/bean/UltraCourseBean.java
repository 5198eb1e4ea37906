/*
 * Mirrors an UltraCourse as a Java bean. The constructor reads the course's getters into fields
 * and wraps the nested term, banner thumbnail, permissions and each instructor membership in their
 * own bean types. convertToNativeObject walks the same fields in the other direction and asks each
 * nested bean for its toNativeObject result. toNativeObject creates an empty UltraCourse and fills
 * it that way. The instructor memberships are the only collection, and they are the one field that
 * begins non-null.
 */
package com.melnofen.mobile.shared.model.course.bean;

import com.melnofen.mobile.shared.model.course.InstructorsMembership;
import com.melnofen.mobile.shared.model.course.UltraCourse;

import java.util.ArrayList;

public class UltraCourseBean {

	private String id;
	private String name;
	private String courseId;
	private String displayName;
	private String displayId;
	private String description;
	private boolean isAvailable;
	private boolean isClosed;
	private boolean isHonorTermAvailability;
	private boolean effectiveAvailability;
	private BackendTermBean term;
	/**
	 * Starts as an empty list, so a bean from the no-arg constructor, or from a course without
	 * memberships, returns an empty list rather than null. Only setInstructorsMembership can make
	 * it null.
	 */
	private ArrayList<InstructorsMembershipBean> instructorsMembership = new ArrayList<InstructorsMembershipBean>();
	private String startDate;
	private String endDate;
	private String numDaysOfUse;
	private String durationType;
	private String ultraStatus;
	private String termId;
	private boolean isOrganization;
	private BackendBannerBean bannerImageThumbnail;
	private boolean effectiveAvailabilityUnprivileged;
	private String createdDate;
	private CoursePermissionsBean permissions;

	/**
	 * Leaves every reference field null except the membership list, and every boolean false, until
	 * the setters are used.
	 */
	public UltraCourseBean() {

	}

	public UltraCourseBean(UltraCourse ultraCourse) {
		// A null or isNull() course leaves the bean exactly as the no-arg constructor does.
		if (null != ultraCourse && !ultraCourse.isNull()) {
			this.id = ultraCourse.GetId();
			this.name = ultraCourse.GetName();
			this.courseId = ultraCourse.GetCourseId();
			this.displayName = ultraCourse.GetDisplayName();
			this.displayId = ultraCourse.GetDisplayId();
			this.description = ultraCourse.GetDescription();
			this.isAvailable = ultraCourse.GetIsAvailable();
			this.isClosed = ultraCourse.GetIsClosed();
			this.isHonorTermAvailability = ultraCourse.GetIsHonorTermAvailability();
			this.effectiveAvailability = ultraCourse.GetEffectiveAvailability();

			// A nested object is wrapped only when it is non-null and not isNull(); otherwise the
			// bean field stays null, and convertToNativeObject will skip it. The same guard
			// protects the banner thumbnail and the permissions below.
			if (null != ultraCourse.GetTerm() && !ultraCourse.GetTerm().isNull()) {
				this.term = new BackendTermBean(ultraCourse.GetTerm());
			}

			// One InstructorsMembershipBean is appended per element, in source order, onto the
			// list that started empty. A course with three memberships gives a three-entry list.
			if (null != ultraCourse.GetInstructorsMembership()
					&& !ultraCourse.GetInstructorsMembership().isNull()) {
				for (InstructorsMembership saMembership : ultraCourse
						.getInstructorsMembership()) {
					InstructorsMembershipBean membership = new InstructorsMembershipBean(
							saMembership);
					instructorsMembership.add(membership);
				}
			}

			this.startDate = ultraCourse.GetStartDate();
			this.endDate = ultraCourse.GetEndDate();
			this.numDaysOfUse = ultraCourse.GetNumDaysOfUse();
			this.durationType = ultraCourse.GetDurationType();
			this.ultraStatus = ultraCourse.GetUltraStatus();
			this.termId = ultraCourse.GetTermId();
			this.isOrganization = ultraCourse.GetIsOrganization();

			if (null != ultraCourse.GetBannerImageThumbnail()
					&& !ultraCourse.GetBannerImageThumbnail().isNull()) {
				this.bannerImageThumbnail = new BackendBannerBean(
						ultraCourse.GetBannerImageThumbnail());
			}

			this.effectiveAvailabilityUnprivileged = ultraCourse
					.GetEffectiveAvailabilityUnprivileged();
			this.createdDate = ultraCourse.GetCreatedDate();

			if (null != ultraCourse.GetPermissions()
					&& !ultraCourse.GetPermissions().isNull()) {
				this.permissions = new CoursePermissionsBean(
						ultraCourse.GetPermissions());
			}
		}
	}

	/**
	 * Fills an existing course rather than replacing it: null strings and null nested beans are
	 * skipped, so the target keeps its earlier values for them. All six booleans are always
	 * written. For example, a no-arg bean with only setId("c1") writes the id and six false flags,
	 * and leaves every other field of the target alone.
	 */
	public void convertToNativeObject(UltraCourse nativeObject) {
		if (null != getId()) {
			nativeObject.SetId(getId());
		}

		if (null != getName()) {
			nativeObject.SetName(getName());
		}

		if (null != getCourseId()) {
			nativeObject.SetCourseId(getCourseId());
		}

		if (null != getDisplayName()) {
			nativeObject.SetDisplayName(getDisplayName());
		}

		if (null != getDisplayId()) {
			nativeObject.SetDisplayId(getDisplayId());
		}

		if (null != getDescription()) {
			nativeObject.SetDescription(getDescription());
		}

		nativeObject.SetIsAvailable(isAvailable());
		nativeObject.SetIsClosed(isClosed());
		nativeObject.SetIsHonorTermAvailability(isHonorTermAvailability());
		nativeObject.SetEffectiveAvailability(isEffectiveAvailability());

		// The target receives whatever the term bean's toNativeObject returns; the bean itself is
		// never stored in the course.
		if (null != getTerm()) {
			nativeObject.SetTerm(getTerm().toNativeObject());
		}

		// Memberships are set only when the list has at least one entry, so a null or empty list
		// leaves the target's memberships unchanged. Null entries are dropped. Three entries with
		// one null yield a two-element list.
		if (null != getInstructorsMembership()
				&& getInstructorsMembership().size() > 0) {
			ArrayList<InstructorsMembership> mems = new ArrayList<InstructorsMembership>();
			for (int i = 0; i < getInstructorsMembership().size(); i++) {
				if (null != getInstructorsMembership().get(i)) {
					mems.add(getInstructorsMembership().get(i).toNativeObject());
				}
			}
			nativeObject.setInstructorsMembership(mems);
		}

		if (null != getStartDate()) {
			nativeObject.SetStartDate(getStartDate());
		}

		if (null != getEndDate()) {
			nativeObject.SetEndDate(getEndDate());
		}

		if (null != getNumDaysOfUse()) {
			nativeObject.SetNumDaysOfUse(getNumDaysOfUse());
		}

		if (null != getDurationType()) {
			nativeObject.SetDurationType(getDurationType());
		}

		if (null != getUltraStatus()) {
			nativeObject.SetUltraStatus(getUltraStatus());
		}

		if (null != getTermId()) {
			nativeObject.SetTermId(getTermId());
		}

		// Written unconditionally like the four flags above. A false here clears a true that the
		// target already held.
		nativeObject.SetIsOrganization(isOrganization());

		if (null != getBannerImageThumbnail()) {
			nativeObject.SetBannerImageThumbnail(getBannerImageThumbnail()
					.toNativeObject());
		}

		nativeObject
				.SetEffectiveAvailabilityUnprivileged(isEffectiveAvailabilityUnprivileged());

		if (null != getCreatedDate()) {
			nativeObject.SetCreatedDate(getCreatedDate());
		}

		if (null != getPermissions()) {
			nativeObject.SetPermissions(getPermissions().toNativeObject());
		}
	}

	public BackendBannerBean getBannerImageThumbnail() {
		return bannerImageThumbnail;
	}

	public String getCourseId() {
		return courseId;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public String getDescription() {
		return description;
	}

	public String getDisplayId() {
		return displayId;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getDurationType() {
		return durationType;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getId() {
		return id;
	}

	/**
	 * Returns the bean's own list, not a copy. Adding to it changes what convertToNativeObject
	 * writes.
	 */
	public ArrayList<InstructorsMembershipBean> getInstructorsMembership() {
		return instructorsMembership;
	}

	public String getName() {
		return name;
	}

	public String getNumDaysOfUse() {
		return numDaysOfUse;
	}

	public CoursePermissionsBean getPermissions() {
		return permissions;
	}

	public String getStartDate() {
		return startDate;
	}

	public BackendTermBean getTerm() {
		return term;
	}

	public String getTermId() {
		return termId;
	}

	public String getUltraStatus() {
		return ultraStatus;
	}

	public boolean isAvailable() {
		return isAvailable;
	}

	public boolean isClosed() {
		return isClosed;
	}

	public boolean isEffectiveAvailability() {
		return effectiveAvailability;
	}

	public boolean isEffectiveAvailabilityUnprivileged() {
		return effectiveAvailabilityUnprivileged;
	}

	public boolean isHonorTermAvailability() {
		return isHonorTermAvailability;
	}

	public boolean isOrganization() {
		return isOrganization;
	}

	public void setBannerImageThumbnail(BackendBannerBean bannerImageThumbnail) {
		this.bannerImageThumbnail = bannerImageThumbnail;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDisplayId(String displayId) {
		this.displayId = displayId;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setDurationType(String durationType) {
		this.durationType = durationType;
	}

	public void setEffectiveAvailability(boolean effectiveAvailability) {
		this.effectiveAvailability = effectiveAvailability;
	}

	public void setEffectiveAvailabilityUnprivileged(
			boolean effectiveAvailabilityUnprivileged) {
		this.effectiveAvailabilityUnprivileged = effectiveAvailabilityUnprivileged;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Stores the given reference as is. A null list is accepted: convertToNativeObject checks for
	 * it and skips the memberships.
	 */
	public void setInstructorsMembership(
			ArrayList<InstructorsMembershipBean> instructorsMembership) {
		this.instructorsMembership = instructorsMembership;
	}

	public void setIsAvailable(boolean isAvailable) {
		this.isAvailable = isAvailable;
	}

	public void setIsClosed(boolean isClosed) {
		this.isClosed = isClosed;
	}

	public void setIsHonorTermAvailability(boolean isHonorTermAvailability) {
		this.isHonorTermAvailability = isHonorTermAvailability;
	}

	public void setIsOrganization(boolean isOrganization) {
		this.isOrganization = isOrganization;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNumDaysOfUse(String numDaysOfUse) {
		this.numDaysOfUse = numDaysOfUse;
	}

	public void setPermissions(CoursePermissionsBean permissions) {
		this.permissions = permissions;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setTerm(BackendTermBean term) {
		this.term = term;
	}

	public void setTermId(String termId) {
		this.termId = termId;
	}

	public void setUltraStatus(String ultraStatus) {
		this.ultraStatus = ultraStatus;
	}

	/**
	 * Starts from a default-constructed UltraCourse. Any field that convertToNativeObject skips
	 * keeps the default that UltraCourse gives it.
	 */
	public UltraCourse toNativeObject() {
		UltraCourse nativeCourse = new UltraCourse();
		convertToNativeObject(nativeCourse);
		return nativeCourse;
	}

}
