/*
 * Wraps a discussion board outline item, which has no fields beyond the shared outline ones, so
 * every conversion is handled by the base bean.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.DiscussionBoard;

public class DiscussionBoardBean extends CourseOutlineObjectBean
{
    public DiscussionBoardBean(){}

    public DiscussionBoardBean(DiscussionBoard object){
        super(object);
        if (object != null && !object.isNull()){}
    }

    @Override
    public DiscussionBoard toNativeObject() {
        DiscussionBoard object = new DiscussionBoard();
        convertToNativeObject(object);
        return object;
    }

    /**
     * The DiscussionBoard parameter type makes this an overload, not an override, of the base
     * helper; the call just passes the work up.
     */
    public void convertToNativeObject(DiscussionBoard object) {
        super.convertToNativeObject(object);
    }
}
