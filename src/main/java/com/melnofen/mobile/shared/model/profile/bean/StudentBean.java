/*
 * Extends the profile bean with an online flag, a last-online time and a major, which are copied
 * from and back to a native Student after the superclass has handled its part.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.Student;

public class StudentBean extends ProfileBean {
	private boolean isOnline;
	private long lastOnlineTime;
	private String major;
	
	public StudentBean(){
		super();
	}
	
	public StudentBean(Student student){
		// Java requires the superclass constructor to run first, so it receives the Student before
		// the null check; on null or isNull input the three fields here stay false, 0 and null.
		super(student);
		if (student == null || student.isNull()){
			return;
		}
		this.isOnline = student.GetIsOnline();
		this.lastOnlineTime = student.GetLastOnlineTime();
		this.major = student.GetMajor();
	}
	
	/**
	 * Overrides toNativeObject with the narrower Student return type, creating a new Student and
	 * filling it below.
	 */
	@Override
	public Student toNativeObject(){
		Student student = new Student();
		this.convertToNativeObject(student);
		return student;
	}
	
    public void convertToNativeObject(Student student)
    {
        // Superclass fields are written first; the online flag and last-online time are always
        // set, while major is set only when non-null.
        super.convertToNativeObject(student);
        student.SetIsOnline(isOnline());
        student.SetLastOnlineTime(getLastOnlineTime());
        if (getMajor() != null)
            student.SetMajor(getMajor());
    }

    public long getLastOnlineTime()
    {
        return lastOnlineTime;
    }

    public String getMajor()
    {
        return major;
    }

    public boolean isOnline()
    {
        return isOnline;
    }

    public void setIsOnline(boolean isOnline)
    {
        this.isOnline = isOnline;
    }

    public void setLastOnlineTime(long lastOnlineTime)
    {
        this.lastOnlineTime = lastOnlineTime;
    }

    public void setMajor(String major)
    {
        this.major = major;
    }
}
