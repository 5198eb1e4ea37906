/*
 * Holds a plain Java copy of the three alumni statistic values. They are filled once from a native
 * AlumniStatistic and turned back into a fresh native object on demand. Because the fields are
 * primitives, changes made on either side after copying do not reach the other.
 */
package com.melnofen.mobile.models.apt.alumni.bean;

import com.melnofen.mobile.models.apt.alumni.AlumniStatistic;

public class AlumniStatisticBean {
    private double gradutaionRate;
    public void setGradutaionRate(double gradutaionRate) {
        this.gradutaionRate = gradutaionRate;
    }
    public double getGradutaionRate() {
        return gradutaionRate;
    }

    private int graduatesPerYear;
    public void setGraduatesPerYear(int graduatesPerYear) {
        this.graduatesPerYear = graduatesPerYear;
    }
    public int getGraduatesPerYear() {
        return graduatesPerYear;
    }

    private double postGradEmployment;
    public void setPostGradEmployment(double postGradEmployment) {
        this.postGradEmployment = postGradEmployment;
    }
    public double getPostGradEmployment() {
        return postGradEmployment;
    }

    public AlumniStatisticBean() {}

    /**
     * A null wrapper, or one whose address is null, leaves all three fields at zero instead of
     * calling into native code.
     */
    public AlumniStatisticBean(AlumniStatistic alumniStatistic) {
        if (alumniStatistic != null && !alumniStatistic.isNull()) {
            gradutaionRate = alumniStatistic.GetGradutaionRate();
            graduatesPerYear = alumniStatistic.GetGraduatesPerYear();
            postGradEmployment = alumniStatistic.GetPostGradEmployment();
        }
    }

    /**
     * Allocates a new native object on every call and copies the current field values into it; the
     * bean keeps no reference to what it returns.
     */
    public AlumniStatistic toNativeObject() {
        AlumniStatistic alumniStatistic = new AlumniStatistic();
        alumniStatistic.SetGradutaionRate(getGradutaionRate());
        alumniStatistic.SetGraduatesPerYear(getGraduatesPerYear());
        alumniStatistic.SetPostGradEmployment(getPostGradEmployment());
        return alumniStatistic;
    }
}
