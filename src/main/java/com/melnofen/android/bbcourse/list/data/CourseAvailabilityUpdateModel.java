/*
 * Mutable holder that bundles a course card with an integer availability value, the term id it
 * belongs to and an organisation flag, so the four can travel as one object. Every field is public
 * and also reachable through getters and setters, so a change made either way is seen by both.
 */
package com.melnofen.android.bbcourse.list.data;

public class CourseAvailabilityUpdateModel {

    public CourseCard courseCard;

    /**
     * Stored exactly as given, since no range check is made on it here.
     */
    public int courseAvailability;

    public boolean organisation;

    public String termId;

    public CourseAvailabilityUpdateModel(String termId, CourseCard courseCard, int courseAvailability, boolean organisation) {
        this.termId = termId;
        this.courseCard = courseCard;
        this.courseAvailability = courseAvailability;
        this.organisation = organisation;
    }

    public int getCourseAvailability() {
        return courseAvailability;
    }

    public CourseCard getCourseCard() {
        return courseCard;
    }

    public String getTermId() {
        return termId;
    }

    public boolean isIsOrganisation() {
        return organisation;
    }

    public void setCourseAvailability(int courseAvailability) {
        this.courseAvailability = courseAvailability;
    }

    public void setCourseCard(CourseCard courseCard) {
        this.courseCard = courseCard;
    }

    public void setIsOrganisation(boolean organisation) {
        this.organisation = organisation;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }
}
