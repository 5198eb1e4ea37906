/*
 * Converts one academic plan section between the native AcademicPlanSection model and a bean
 * holding its courses, total credits, term and certificates. The constructor wraps each native
 * course and certificate in its bean and the term in a ProgramEnrolmentBean. toNativeObject
 * reverses this by calling toNativeObject on every held bean. Null or isNull() parts are skipped
 * on the way in, and null parts on the way out.
 */
package com.melnofen.mobile.models.apt.academicplan.bean;

import com.melnofen.mobile.models.apt.academicplan.AcademicPlanSection;
import com.melnofen.mobile.models.apt.certificate.Certificate;
import com.melnofen.mobile.models.apt.certificate.bean.CertificateBean;
import com.melnofen.mobile.models.apt.course.AptCourse;
import com.melnofen.mobile.models.apt.course.bean.AptCourseBean;

import java.util.ArrayList;

public class AcademicPlanSectionBean {
    /**
     * Both lists start empty so the constructor can append to them; a setter that passes null
     * replaces them, and toNativeObject then skips that list.
     */
    private ArrayList<AptCourseBean> courses = new ArrayList<AptCourseBean>();

    private double totalCredits;

    private ProgramEnrolmentBean term;

    private ArrayList<CertificateBean> certificates = new ArrayList<CertificateBean>();


    public void setCourses(ArrayList<AptCourseBean> courses) {
        this.courses = courses;
    }

    public ArrayList<AptCourseBean> getCourses() {
        return this.courses;
    }


    public void setTotalCredits(double totalCredits) {
        this.totalCredits = totalCredits;
    }

    public double getTotalCredits() {
        return this.totalCredits;
    }


    public void setTerm(ProgramEnrolmentBean term) {
        this.term = term;
    }

    public ProgramEnrolmentBean getTerm() {
        return this.term;
    }


    public void setCertificates(ArrayList<CertificateBean> certificates) {
        this.certificates = certificates;
    }

    public ArrayList<CertificateBean> getCertificates() {
        return this.certificates;
    }



    public AcademicPlanSectionBean(){}

    /**
     * With a null or isNull() source every field stays at its default: empty course and
     * certificate lists, zero credits and no term.
     */
    public AcademicPlanSectionBean(AcademicPlanSection source) {
        if(source != null && !source.isNull()) {
            // set member: courses
            if(source.GetCourses() != null && !source.GetCourses().isNull()) {
                // Courses, and below them certificates, keep the source's order; each element
                // becomes a new bean through its own constructor.
                for(AptCourse course : source.getCourses()) {
                    AptCourseBean item = new AptCourseBean(course);
                    this.courses.add(item);
                }
            }

            // set member: totalCredits
            this.totalCredits = source.GetTotalCredits();

            // set member: term
            if(source.GetTerm() != null && !source.GetTerm().isNull()) {
                this.term = new ProgramEnrolmentBean(source.GetTerm());
            }

            // set member: certificates
            if(source.GetCertificates() != null && !source.GetCertificates().isNull()) {
                for(Certificate certificate : source.getCertificates()) {
                    CertificateBean item = new CertificateBean(certificate);
                    this.certificates.add(item);
                }
            }
        }
    }

    /**
     * Returns a new native section on each call; total credits is always written, while courses,
     * term and certificates are set only when present.
     */
    public AcademicPlanSection toNativeObject() {
        AcademicPlanSection target = new AcademicPlanSection();

        // get member: courses
        if(this.getCourses() != null && this.getCourses().size() > 0) {
            // Reached only for a non-empty course list; null entries are dropped, so [c1, null]
            // yields a one-course native list.
            ArrayList<AptCourse> list = new ArrayList<AptCourse>();
            for(int i = 0; i < this.getCourses().size(); i++) {
                if(this.getCourses().get(i) != null) {
                    list.add(this.getCourses().get(i).toNativeObject());
                }
            }
            target.setCourses(list);
        }

        // get member: totalCredits
        target.SetTotalCredits(this.getTotalCredits());

        // get member: term
        if(this.getTerm() != null) {
            target.SetTerm(this.getTerm().toNativeObject());
        }

        // get member: certificates
        if(this.getCertificates() != null && this.getCertificates().size() > 0) {
            // Certificates follow the same rule: an empty or null list leaves the native
            // certificates unset, and null entries are left out.
            ArrayList<Certificate> list = new ArrayList<Certificate>();
            for(int i = 0; i < this.getCertificates().size(); i++) {
                if(this.getCertificates().get(i) != null) {
                    list.add(this.getCertificates().get(i).toNativeObject());
                }
            }
            target.setCertificates(list);
        }

        return target;
    }
}
