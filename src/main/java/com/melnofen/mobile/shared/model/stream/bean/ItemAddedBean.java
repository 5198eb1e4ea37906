/*
 * Mirrors a native ItemAdded as a bean holding CourseOutlineObjectBean entries. Conversion in both
 * directions goes through CourseOutlineObjectBean's factories: newInstance wraps each native
 * outline object, and newNativeInstance builds a native one from each bean. toNativeObject also
 * writes the id when it is non-null, plus the stream event type and generate date.
 */
package com.melnofen.mobile.shared.model.stream.bean;

import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.stream.ItemAdded;

import java.util.ArrayList;

public class ItemAddedBean extends StreamObjectBean{

    @Override
    public ItemAdded toNativeObject(){
        ItemAdded itemAdded = new ItemAdded();

        if(this.getId() != null)
        {
            itemAdded.SetId(this.getId());
        }

        itemAdded.SetStreamEventType(this.getStreamEventType());
        itemAdded.SetGenerateDate(this.getGenerateDate());


        // A null or empty list leaves the native objects unset. Null beans are skipped, so 3 beans
        // with one null give 2 native objects, in their original order.
        if(this.getCourseOutlineObjects() != null && this.getCourseOutlineObjects().size() > 0){
            ArrayList<CourseOutlineObject> adapter = new ArrayList<>();
            for(int index=0; index<this.getCourseOutlineObjects().size(); index++){
                if(this.getCourseOutlineObjects().get(index) != null){
                    adapter.add(CourseOutlineObjectBean.newNativeInstance(this.getCourseOutlineObjects().get(index)));
                }
            }

            itemAdded.setCourseOutlineObjects(adapter);
        }

        return itemAdded;
    }

    public ItemAddedBean(){

    }

    public ItemAddedBean(ItemAdded itemAdded){
        super(itemAdded);

        // Returns early, keeping the field's empty list, when the item or its outline vector is
        // null or has a zero address.
        if(itemAdded == null || itemAdded.isNull() || itemAdded.GetCourseOutlineObjects() == null || itemAdded.GetCourseOutlineObjects().isNull()){
            return;
        }

        for(CourseOutlineObject item : itemAdded.getCourseOutlineObjects()){
            CourseOutlineObjectBean bean =  CourseOutlineObjectBean.newInstance(item);
            courseOutlineObjects.add(bean);
        }
    }

    /**
     * Empty, not null, by default. The setter may replace it, even with null, which toNativeObject
     * checks for.
     */
    private ArrayList<CourseOutlineObjectBean> courseOutlineObjects = new ArrayList<>();

    public ArrayList<CourseOutlineObjectBean> getCourseOutlineObjects() {
        return this.courseOutlineObjects;
    }

    public void setCourseOutlineObjects(ArrayList<CourseOutlineObjectBean> index) {
        this.courseOutlineObjects = index;
    }

}
