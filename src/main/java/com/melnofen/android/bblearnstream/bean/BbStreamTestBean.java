/*
 * Extends course work with a questions list that starts empty and holds untyped Object elements;
 * setQuestions replaces the list reference without copying.
 */
package com.melnofen.android.bblearnstream.bean;

import java.util.ArrayList;

public class BbStreamTestBean extends BbStreamCourseWorkBean
{
    public ArrayList questions;

    public BbStreamTestBean()
    {
        questions = new ArrayList();
    }

    public ArrayList<Object> getQuestions()
    {
        return questions;
    }

    public void setQuestions(ArrayList<Object> arraylist)
    {
        questions = arraylist;
    }
}
