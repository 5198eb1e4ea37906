/*
 * Extends the gradable outline bean with a due date and a next-due-day count for a Blog.
 * toNativeObject does not call a superclass converter. It copies the inherited id, title, created
 * date, outline type, view URL, course, grade, grade scales and both flags by hand, then adds the
 * two blog fields.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;
import com.melnofen.mobile.shared.model.outline.Blog;

import java.util.ArrayList;

public class BlogBean extends GradableCourseOutlineObjectBean{


    private long dueDate;
    private int nextDueDay;

    public BlogBean() {
    }

    /**
     * The superclass reads the shared fields. This block adds the due date and next due day only
     * for a non-null, non-isNull() source.
     */
    public BlogBean(Blog nativeObject) {
        super(nativeObject);

        if(nativeObject != null && !nativeObject.isNull()) {
            setDueDate(nativeObject.GetDueDate());
            setNextDueDay(nativeObject.GetNextDueDay());
        }
    }

    @Override
    public Blog toNativeObject() {
        Blog nativeObject = new Blog();

        if( this.getId()!=null ){
            nativeObject.SetId( this.getId() );
        }

        if( this.getTitle()!=null ){
            nativeObject.SetTitle( this.getTitle() );
        }

        nativeObject.SetCreatedDate( this.getCreatedDate());
        nativeObject.SetCourseOutLineType( this.getCourseOutLineType());
        if( this.getViewUrl()!=null ){
            nativeObject.SetViewUrl( this.getViewUrl() );
        }

        if( this.getCourse()!=null ){
            nativeObject.SetCourse( this.getCourse().toNativeObject() );
        }

        if( this.getGrade()!=null ){
            nativeObject.SetGrade( this.getGrade().toNativeObject() );
        }

        // Grade scales are converted only when the list is non-empty, and null entries are
        // dropped. For example, [a, null, b] becomes a two-element native list. A null or empty
        // list leaves the native scales unset.
        if( this.getGradeScales() !=null && this.getGradeScales().size() > 0 ){
            ArrayList<GradeScale> nativeGradeScales = new ArrayList<GradeScale>();

            for( int i = 0; i<this.getGradeScales().size();++i ){
                if( this.getGradeScales().get(i)!=null ){
                    nativeGradeScales.add( this.getGradeScales().get(i).toNativeObject() );
                }
            }
            nativeObject.setGradeScales( nativeGradeScales );
        }

        nativeObject.SetIsExempt( this.isExempt() );
        nativeObject.SetIsGraded( this.isGraded() );
        nativeObject.SetDueDate(getDueDate());
        nativeObject.SetNextDueDay(getNextDueDay());
        return nativeObject;
    }

    /**
     * These accessors override the inherited ones, so the due date lives in this class's own
     * field, which the constructor and toNativeObject use.
     */
    @Override
    public long getDueDate() {
        return dueDate;
    }

    public int getNextDueDay() {
        return nextDueDay;
    }

    @Override
    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public void setNextDueDay(int nextDueDay) {
        this.nextDueDay = nextDueDay;
    }
}
