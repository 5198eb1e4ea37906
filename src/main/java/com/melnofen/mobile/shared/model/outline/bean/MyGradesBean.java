/*
 * Bean form of a grades item in a course outline with no fields of its own. Both conversions rely
 * entirely on the base class.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.MyGrades;

public class MyGradesBean extends CourseOutlineObjectBean {

    public MyGradesBean() {
    }

    @Override
    public MyGrades toNativeObject() {
        MyGrades myGrades = new MyGrades();
        convertToNativeObject(myGrades);
        return myGrades;
    }

    public void convertToNativeObject(MyGrades myGrades) {
        super.convertToNativeObject(myGrades);
    }

    public MyGradesBean(MyGrades value) {
        super(value);
        if (value != null && !value.isNull()) {
        }
    }
}
