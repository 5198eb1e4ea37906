/*
 * Converts a class group between the native ClassGroup and a bean holding a list of AptClassBean
 * entries, a group name, a group type and an int value. The list is converted element by element
 * in both directions, keeping order, while the name, type and value are copied directly.
 */
package com.melnofen.mobile.models.apt.course.bean;

import com.melnofen.mobile.models.apt.course.AptClass;
import com.melnofen.mobile.models.apt.course.ClassGroup;

import java.util.ArrayList;

public class ClassGroupBean {
    /**
     * Starts as an empty list, so a bean built from a missing source or one with no native classes
     * returns an empty list; setAptClasses can still replace it with null.
     */
    private ArrayList<AptClassBean> AptClasses = new ArrayList<>();
    private String groupName;
    private int groupType;
    /**
     * A plain int copied both ways; this class gives no meaning to it or to groupType.
     */
    private int value;

    /**
     * default constructor
     */
    public ClassGroupBean() {
    }
    
    /**
     * Initialize ClassGroup with nativeObject
     * @param nativeObject
     */
    public ClassGroupBean (ClassGroup nativeObject){
      // A null or isNull() source leaves the list empty, the name null and both ints 0.
      if (nativeObject == null || nativeObject.isNull()) {
      } else {
        // Each native class becomes one AptClassBean appended in order. The scalar fields below
        // are copied whether or not the class list was present.
        if(nativeObject.GetAptClasses() != null && !nativeObject.GetAptClasses().isNull()){
          ArrayList<AptClass> tableColArr = nativeObject.getAptClasses();
          for (AptClass tmpTableCol: tableColArr){
            AptClassBean tmpTableColBean = new AptClassBean(tmpTableCol);
            this.AptClasses.add(tmpTableColBean);
          }
        }
        this.groupName = nativeObject.GetGroupName(); 
        this.groupType = nativeObject.GetGroupType();
        this.value = nativeObject.GetValue();
      }
    }
    
    /**
     * @param AptClasses
     */
    public void setAptClasses(ArrayList<AptClassBean> AptClasses) {
        this.AptClasses = AptClasses;
    }
    
    /**
     * @return AptClasses
     */
    public ArrayList<AptClassBean> getAptClasses() {
        return AptClasses;
    }
    
    /**
     * @param groupName
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
    
    /**
     * @return groupName
     */
    public String getGroupName() {
        return groupName;
    }
    
    /**
     * @param groupType
     */
    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }
    
    /**
     * @return groupType
     */
    public int getGroupType() {
        return groupType;
    }

    /**
     * @param value
     */
    public void setValue(int value) {
        this.value = value;
    }
    
    /**
     * @return value
     */
    public int getValue() {
        return value;
    }
    
    /**
     * Convert Bean to java native object
     * @return converted native object
     */
    public ClassGroup toNativeObject() {
      ClassGroup nativeObject = new ClassGroup();
      // The native class list is set only for a non-empty bean list, and null entries are dropped,
      // so [x, null] yields a single native class. Name, type and value are written after it in
      // every case.
      if (this.getAptClasses() != null && this.getAptClasses().size() > 0) {
        ArrayList<com.melnofen.mobile.models.apt.course.AptClass> nativeArray = new ArrayList<>();
        for (int i = 0; i < this.getAptClasses().size(); i++) {
          if (this.getAptClasses().get(i) != null) {
            nativeArray.add(this.getAptClasses().get(i).toNativeObject());
          }
        }
        nativeObject.setAptClasses(nativeArray);
      }
      nativeObject.SetGroupName(this.getGroupName());
      nativeObject.SetGroupType(this.getGroupType());
      nativeObject.SetValue(this.getValue());
      return nativeObject;
    }
}
