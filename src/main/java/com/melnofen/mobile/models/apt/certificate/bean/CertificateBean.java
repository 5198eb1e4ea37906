/*
 * Keeps a Java-side snapshot of a native Certificate's id, label, certificate type and credits.
 * The constructor reads them once, and toNativeObject writes them into a newly allocated native
 * Certificate.
 */
package com.melnofen.mobile.models.apt.certificate.bean;

import com.melnofen.mobile.models.apt.certificate.Certificate;

public class CertificateBean {
    private String id;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    private String label;

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    private int certType;

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public int getCertType() {
        return certType;
    }

    private double credits;

    public void setCredits(double credits) {
        this.credits = credits;
    }

    public double getCredits() {
        return credits;
    }

    public CertificateBean() {}

    /**
     * For a null or null-address Certificate nothing is copied, so id and label stay null and the
     * two numbers stay zero.
     */
    public CertificateBean(Certificate certificate) {
        if (certificate != null && !certificate.isNull()) {
            id = certificate.GetId();
            label = certificate.GetLabel();
            certType = certificate.GetCertType();
            credits = certificate.GetCredits();
        }
    }

    /**
     * Each call builds a separate native Certificate from the current field values; setting a
     * field afterwards does not change objects already returned.
     */
    public Certificate toNativeObject() {
        Certificate certificate = new Certificate();
        certificate.SetId(getId());
        certificate.SetLabel(getLabel());
        certificate.SetCertType(getCertType());
        certificate.SetCredits(getCredits());
        return certificate;
    }
}
