package com.melnofen.android.bblearnstream.bean;

/**
 * Stream object that carries only the added course. course is null until set.
 */
public class BbStreamCourseAddedBean extends BbStreamObjectBean
{
  public BbStreamCourseBean course;

  public BbStreamCourseBean getCourse()
  {
    return this.course;
  }

  public void setCourse(BbStreamCourseBean course)
  {
    this.course = course;
  }
}
