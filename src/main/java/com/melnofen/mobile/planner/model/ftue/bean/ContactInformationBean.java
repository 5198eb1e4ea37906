/*
 * A plain Java copy of a native ContactInformation, used to move contact details across the native
 * boundary. The ContactInformation constructor reads all five fields out, and toNativeObject
 * writes them into a newly allocated native object.
 */
package com.melnofen.mobile.planner.model.ftue.bean;

import com.melnofen.mobile.planner.model.ftue.ContactInformation;

public class ContactInformationBean {
    private String additionalDetails;
    private int contactMethod;
    private String email;
    private String name;
    private String phone;

    public ContactInformationBean() {
    }

    public String getAdditionalDetails() {
        return additionalDetails;
    }

    public int getContactMethod() {
        return contactMethod;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setAdditionalDetails(String additionalDetails) {
        this.additionalDetails = additionalDetails;
    }

    public void setContactMethod(int contactMethod) {
        this.contactMethod = contactMethod;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Copies all five fields in one pass into a new native object on each call, passing the
     * strings along even when they are null. There is no variant that fills an existing
     * ContactInformation.
     */
    public ContactInformation toNativeObject() {
        ContactInformation contactInformation = new ContactInformation();

        contactInformation.SetAdditionalDetails(getAdditionalDetails());
        contactInformation.SetContactMethod(getContactMethod());
        contactInformation.SetEmail(getEmail());
        contactInformation.SetName(getName());
        contactInformation.SetPhone(getPhone());

        return contactInformation;
    }

    /**
     * When ci is null or points at no native memory, the bean keeps its defaults: null strings and
     * a contact method of zero.
     */
    public ContactInformationBean(ContactInformation ci) {
        if (ci != null && !ci.isNull()) {
            additionalDetails = ci.GetAdditionalDetails();
            contactMethod = ci.GetContactMethod();
            email = ci.GetEmail();
            name = ci.GetName();
            phone = ci.GetPhone();
        }
    }
}
