/*
 * Mirrors a Roster as five lists of role beans: instructors, teaching assistants, students,
 * graders and course builders. The constructor wraps each native entry in the matching bean, and
 * convertToNativeObject converts each non-empty bean list back into a new native list set on the
 * target. The five lists are handled independently and in the same fixed order both ways, so one
 * empty role does not affect the others. Both constructors allocate all five lists first, so
 * getters return non-null lists unless a setter is given null.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.CourseBuilder;
import com.melnofen.mobile.shared.model.profile.Grader;
import com.melnofen.mobile.shared.model.profile.Instructor;
import com.melnofen.mobile.shared.model.profile.Roster;
import com.melnofen.mobile.shared.model.profile.Student;
import com.melnofen.mobile.shared.model.profile.TeachingAssistant;

import java.util.ArrayList;

public class RosterBean {

	//Constructors

	public RosterBean() {
		super();
		instructors=new ArrayList<InstructorBean>();
		teachingAssistants=new ArrayList<TeachingAssistantBean>();
		students=new ArrayList<StudentBean>();
		graders=new ArrayList<GraderBean>();
		courseBuilders=new ArrayList<CourseBuilderBean>();
	}

	/**
	 * Allocation comes first so that even a null or isNull() roster, which returns early below,
	 * leaves five empty lists rather than null fields.
	 */
	public RosterBean(Roster obj) {
		super();
		instructors=new ArrayList<InstructorBean>();
		teachingAssistants=new ArrayList<TeachingAssistantBean>();
		students=new ArrayList<StudentBean>();
		graders=new ArrayList<GraderBean>();
		courseBuilders=new ArrayList<CourseBuilderBean>();
		if((obj == null) || obj.isNull())
			return;
		// Each role list is checked for null and isNull() through its Get method before its
		// entries are read through the lower-case get method; a missing list leaves that role
		// empty.
		if(obj.GetInstructors() != null && !obj.GetInstructors().isNull())
		{
			// Entries are wrapped in input order with none dropped, so bean index i matches native
			// index i.
			for(Instructor entity:obj.getInstructors())
			{
				InstructorBean bean= new InstructorBean(entity);
				instructors.add(bean);
			}
		}
		if(obj.GetTeachingAssistants() != null && !obj.GetTeachingAssistants().isNull())
		{
			for(TeachingAssistant entity:obj.getTeachingAssistants())
			{
				TeachingAssistantBean bean= new TeachingAssistantBean(entity);
				teachingAssistants.add(bean);
			}
		}
		if(obj.GetStudents() != null && !obj.GetStudents().isNull())
		{
			for(Student entity:obj.getStudents())
			{
				StudentBean bean= new StudentBean(entity);
				students.add(bean);
			}
		}
		if(obj.GetGraders() != null && !obj.GetGraders().isNull())
		{
			for(Grader entity:obj.getGraders())
			{
				GraderBean bean= new GraderBean(entity);
				graders.add(bean);
			}
		}
		if(obj.GetCourseBuilders() != null && !obj.GetCourseBuilders().isNull())
		{
			for(CourseBuilder entity:obj.getCourseBuilders())
			{
				CourseBuilderBean bean= new CourseBuilderBean(entity);
				courseBuilders.add(bean);
			}
		}
	}

	/**
	 * Writes only roles with at least one bean; a role whose list is empty or null leaves whatever
	 * the target already holds for it.
	 */
	public void convertToNativeObject(Roster roster) {
		if(getInstructors() != null && getInstructors().size() >0)
		{
			ArrayList<Instructor> temp = new ArrayList<Instructor>();
			for (int i=0;i<getInstructors().size();i++) 
			{	
				// Null slots are dropped, so indexes can shift: beans [a, null, b] yield a native
				// list of two instructors.
				if(getInstructors().get(i) != null)
					temp.add(getInstructors().get(i).toNativeObject());
			}
			// A fresh list is built and set, so later edits to the bean list do not change this
			// native list.
			roster.setInstructors(temp);
		}
		if(getTeachingAssistants() != null && getTeachingAssistants().size() >0)
		{
			ArrayList<TeachingAssistant> temp = new ArrayList<TeachingAssistant>();
			for (int i=0;i<getTeachingAssistants().size();i++) 
			{	
				if(getTeachingAssistants().get(i) != null)
					temp.add(getTeachingAssistants().get(i).toNativeObject());
			}
			roster.setTeachingAssistants(temp);
		}
		if(getStudents() != null && getStudents().size() >0)
		{
			ArrayList<Student> temp = new ArrayList<Student>();
			for (int i=0;i<getStudents().size();i++) 
			{	
				if(getStudents().get(i) != null)
					temp.add(getStudents().get(i).toNativeObject());
			}
			roster.setStudents(temp);
		}
		if(getGraders() != null && getGraders().size() >0)
		{
			ArrayList<Grader> temp = new ArrayList<Grader>();
			for (int i=0;i<getGraders().size();i++) 
			{	
				if(getGraders().get(i) != null)
					temp.add(getGraders().get(i).toNativeObject());
			}
			roster.setGraders(temp);
		}
		if(getCourseBuilders() != null && getCourseBuilders().size() >0)
		{
			ArrayList<CourseBuilder> temp = new ArrayList<CourseBuilder>();
			for (int i=0;i<getCourseBuilders().size();i++) 
			{	
				if(getCourseBuilders().get(i) != null)
					temp.add(getCourseBuilders().get(i).toNativeObject());
			}
			roster.setCourseBuilders(temp);
		}
	}
	//Members
	private ArrayList<InstructorBean> instructors;
	private ArrayList<TeachingAssistantBean> teachingAssistants;
	private ArrayList<StudentBean> students;
	private ArrayList<GraderBean> graders;
	private ArrayList<CourseBuilderBean> courseBuilders;

	//Get functions
	public ArrayList<InstructorBean> getInstructors() {
		return instructors;
	}
	public ArrayList<TeachingAssistantBean> getTeachingAssistants() {
		return teachingAssistants;
	}
	public ArrayList<StudentBean> getStudents() {
		return students;
	}
	public ArrayList<GraderBean> getGraders() {
		return graders;
	}
	public ArrayList<CourseBuilderBean> getCourseBuilders() {
		return courseBuilders;
	}

	//Set functions
	public void setInstructors(ArrayList<InstructorBean> instructors) {
		// Stores the caller's list itself, not a copy, so later changes the caller makes show up
		// in this bean.
		this.instructors = instructors;
	}
	public void setTeachingAssistants(ArrayList<TeachingAssistantBean> teachingAssistants) {
		this.teachingAssistants = teachingAssistants;
	}
	public void setStudents(ArrayList<StudentBean> students) {
		this.students = students;
	}
	public void setGraders(ArrayList<GraderBean> graders) {
		this.graders = graders;
	}
	public void setCourseBuilders(ArrayList<CourseBuilderBean> courseBuilders) {
		this.courseBuilders = courseBuilders;
	}
	public Roster toNativeObject() {
		Roster roster = new Roster();
		convertToNativeObject(roster);
		return roster;
	}
}
