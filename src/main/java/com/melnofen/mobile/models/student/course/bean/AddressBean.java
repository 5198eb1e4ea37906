package com.melnofen.mobile.models.student.course.bean;

import com.melnofen.mobile.models.student.course.Address;

/**
 * This Bean wraps the native Address class.
*/
public class AddressBean
{
    /**
     * Empty constructor.
     */
    public AddressBean()
    {
        
    }
    
    /**
     * Bean constructor which basing on corresponding native object.
     * @param address Native Address object.
     */
    public AddressBean(Address address)
    {
        // A null Address, or one whose isNull() is true, leaves every field null. That is the same
        // state the empty constructor gives.
        if (address != null)
        {
            if (address.isNull() == false)
            {
                // Fields are copied one by one and the native Address is not kept. Later changes
                // to the native object are not seen by this bean.
                this.id = address.GetId();
                this.city = address.GetCity();
                this.state = address.GetState();
                this.country = address.GetCountry();
                this.firstline = address.GetFirstline();
                this.zipCode = address.GetZipCode();
            }
        }
    }
    
    /**
     * id setter of Address Bean.
     * @param id id address
     */
    public void setId(String id)
    {
        this.id = id;
    }
    
    /**
     * id getter of Address Bean.
     * @return id
     */
    public String getId()
    {
        return id;
    }
    
    /**
     * city setter of Address Bean.
     * @param city City name
     */
    public void setCity(String city)
    {
        this.city = city;
    }
    
    /**
     * city getter of Address Bean.
     * @return city name
     */
    public String getCity()
    {
        return city;
    }
    
    /**
     * state setter of Address Bean.
     * @param state state string
     */
    public void setState(String state)
    {
        this.state = state;
    }
    
    /**
     * state getter of Address Bean.
     * @return state
     */
    public String getState()
    {
        return state;
    }
    
    /**
     * country setter of Address Bean.
     * @param country country name
     */
    public void setCountry(String country)
    {
        this.country = country;
    }
    
    /**
     * country getter of Address Bean.
     * @return country
     */
    public String getCountry()
    {
        return country;
    }
    
    /**
     * firstline setter of Address Bean.
     * @param firstline first line
     */
    public void setFirstline(String firstline)
    {
        this.firstline = firstline;
    }
    
    /**
     * firstline getter of Address bean
     * @return firstline
     */
    public String getFirstline()
    {
        return firstline;
    }
    
    /**
     * zipcode setter of Address bean
     * @param zipCode postal code
     */
    public void setZipCode(String zipCode)
    {
        this.zipCode = zipCode;
    }
    
    /**
     * zipcode getter of Address bean
     * @return zipcode
     */
    public String getZipCode()
    {
        return zipCode;
    }
    
    /**
     * Translate current Address Bean to Native Address Object
     * @return Native Address Object
     */
    public Address toNativeObject()
    {
        // Only non-null fields are passed to the native setters. A field left null here never
        // reaches its setter, so the new Address keeps its starting value for that field.
        Address address = new Address();
        if (getId() != null)
        {
            address.SetId(getId());
        }
        if (getCity() != null)
        {
            address.SetCity(getCity());
        }
        if (getState() != null)
        {
            address.SetState(getState());
        }
        if (getCountry() != null)
        {
            address.SetCountry(getCountry());
        }
        if (getFirstline() != null)
        {
            address.SetFirstline(getFirstline());
        }
        if (getZipCode() != null)
        {
            address.SetZipCode(getZipCode());
        }
        
        return address;
    }
    
    /**
     * All fields start null and stay null until a setter or a non-null native Address fills them.
     */
    private String id;
    private String city;
    private String state;
    private String country;
    private String firstline;
    private String zipCode;
}
