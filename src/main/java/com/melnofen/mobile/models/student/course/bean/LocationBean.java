package com.melnofen.mobile.models.student.course.bean;

import com.melnofen.mobile.models.student.course.Location;

/**
 * This Bean wraps the native Location class.
 */
public class LocationBean
{
    /**
     * Empty constructor.
     */
    public LocationBean()
    {
        
    }
    
    /**
     * Bean constructor which basing on corresponding native object.
     * @param obj Native Location object.
     */
    public LocationBean(Location obj)
    {
        // A null or isNull() source leaves id, building and roomNo null.
        if (obj != null)
        {
            if (obj.isNull() == false)
            {
                this.id = obj.GetId();
                this.building = obj.GetBuilding();
                this.roomNo = obj.GetRoomNo();
            }
        }
    }
    
    /**
     * id setter of Location Bean class.
     * @param id ID
     */
    public void setId(String id)
    {
        this.id = id;
    }
    
    /**
     * id getter of Location Bean class.
     * @return ID
     */
    public String getId()
    {
        return id;
    }
    
    /**
     * building setter of Location Bean class.
     * @param building Building
     */
    public void setBuilding(String building)
    {
        this.building = building;
    }
    
    /**
     * building getter of Location Bean class.
     * @return building Building
     */
    public String getBuilding()
    {
        return building;
    }
    
    /**
     * room no setter of Location Bean class.
     * @param roomNo Room No.
     */
    public void setRoomNo(String roomNo)
    {
        this.roomNo = roomNo;
    }
    
    /**
     * room no getter of Location Bean class.
     * @return roomNo Room No.
     */
    public String getRoomNo()
    {
        return roomNo;
    }
    
    /**
     * Translate current Location Bean to Native Location Object
     * @return Native Location Object
     */
    public Location toNativeObject()
    {
        // Unlike AddressBean, every setter is called even when the field is null. A null here is
        // passed straight to the native Location.
        Location obj = new Location();

        obj.SetId(getId());
        obj.SetBuilding(getBuilding());
        obj.SetRoomNo(getRoomNo());

        return obj;
    }
    
    private String id;
    private String building;
    private String roomNo;
}
