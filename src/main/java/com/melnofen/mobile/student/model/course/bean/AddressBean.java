/*
 * Holds a plain Java copy of an address, so it can be read and changed without touching native
 * memory. The converting constructor copies all six fields out of a native Address once.
 * toNativeObject goes the other way, building a fresh native object from the current fields.
 * Nothing keeps the two in step after either copy.
 */
package com.melnofen.mobile.student.model.course.bean;

import com.melnofen.mobile.student.model.course.Address;

public class AddressBean {
    private String id;
    private String city;
    private String state;
    private String country;
    private String firstline;
    private String zipCode;

    public AddressBean(){}

    /**
     * A null Address, or one whose address is null, leaves every field null instead of failing.
     * Getters on such a bean return null.
     */
    public AddressBean(Address nativeAddress){
        if(nativeAddress != null && !nativeAddress.isNull()){
            this.id = nativeAddress.GetId();
            this.city = nativeAddress.GetCity();
            this.state = nativeAddress.GetState();
            this.country = nativeAddress.GetCountry();
            this.firstline = nativeAddress.GetFirstline();
            this.zipCode = nativeAddress.GetZipCode();
        }
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getFirstline() {
        return firstline;
    }

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFirstline(String firstline) {
        this.firstline = firstline;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Each call allocates a new native Address, so two calls give two separate native objects.
     * Null fields are skipped rather than passed across, so those native fields keep whatever
     * value the native constructor gave them. For example, a bean with only city set yields a
     * native object where only SetCity was called.
     */
    public Address toNativeObject() {
        Address nativeAddress = new Address();
        if (this.getId() != null)
            nativeAddress.SetId(this.getId());
        if (this.getCity() != null)
            nativeAddress.SetCity(this.getCity());
        if (this.getState() != null)
            nativeAddress.SetState(this.getState());
        if (this.getCountry() != null)
            nativeAddress.SetCountry(this.getCountry());
        if (this.getFirstline() != null)
            nativeAddress.SetFirstline(this.getFirstline());
        if (this.getZipCode() != null)
            nativeAddress.SetZipCode(this.getZipCode());
        return nativeAddress;
    }
}
