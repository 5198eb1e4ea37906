/*
 * Exposes a native assessment overview response to Java through JavaCPP: status and error fields,
 * cache flags, three student counts, a coursework object held by a smart pointer, five lists of
 * user submissions and one list of grades. Each list is reached through three layers of methods.
 * The native GetX/SetX pair passes a contiguous native array through a vector adapter. The
 * lowercase getX/setX pair turns that array into an ArrayList of element wrappers and back, and
 * the getXBeans/setXBeans pair turns those wrappers into beans and back. Reads run from native
 * array to wrapper list to bean list. Writes run the other way, and null beans are dropped along
 * the way.
 */
package com.melnofen.mobile.inst.model.grade;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.grade.Grade;
import com.melnofen.mobile.shared.model.grade.InstUserSubmission;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.grade.bean.InstUserSubmissionBean;
import com.melnofen.mobile.shared.model.outline.CourseWork;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("InstAssessmentOverviewResponse")
@Namespace("BBMobileSDK")
@Platform(include = { "shared/model/grade/InstUserSubmission.h", "shared/model/outline/CourseWork.h", "shared/model/grade/Grade.h", "shared/model/SharedBaseResponse.h", "inst/model/grade/InstAssessmentOverviewResponse.h" }, link = "BlackboardMobile")
public class InstAssessmentOverviewResponse extends SharedBaseResponse {
  // These follow the same constructor pattern as the other responses: allocate a new native
  // object, adopt an existing pointer, or allocate a native array of the given size.
  public InstAssessmentOverviewResponse() { allocate(); }
  public InstAssessmentOverviewResponse(Pointer p) { super(p); }
  public InstAssessmentOverviewResponse(int size) {allocateArray(size);}
  private native void allocate();
  private native void allocateArray(int size);

  public native int GetCode();
  public native void SetCode(int inCode);
  public native int GetErrorCode();
  public native void SetErrorCode(int inErrorCode);
  @StdString public native String GetErrorMessage();
  public native void SetErrorMessage(@StdString String inErrorMessage);
  // Coursework sits behind a native smart pointer, so the returned wrapper can wrap an empty
  // pointer rather than being Java null.
  @SmartPtr(retType="BBMobileSDK::CourseWork") public native CourseWork GetCoursework();
  @SmartPtr(paramType="BBMobileSDK::CourseWork") public native void SetCoursework(CourseWork inCoursework);
  public native int GetTotalStudentCount();
  public native void SetTotalStudentCount(int inTotalStudentCount);
  public native int GetStudentHasGradeCount();
  public native void SetStudentHasGradeCount(int inStudentHasGradeCount);
  public native int GetStudentHasSubmissionCount();
  public native void SetStudentHasSubmissionCount(int inStudentHasSubmissionCount);
  // The vector adapter returns the list as one array pointer instead of a Java collection. The
  // lowercase getters below read the element count from its capacity() and step through it element
  // by element.
  @Adapter("VectorAdapter<BBMobileSDK::InstUserSubmission>") public native InstUserSubmission GetStudentsHasSubmission();
  // The lowercase setters below always pass an array allocated to exactly the size of the Java
  // list they were given.
  public native void SetStudentsHasSubmission(@Adapter("VectorAdapter<BBMobileSDK::InstUserSubmission>") InstUserSubmission inStudentsHasSubmission);
  @Adapter("VectorAdapter<BBMobileSDK::InstUserSubmission>") public native InstUserSubmission GetStudentsNotSubmitYet();
  public native void SetStudentsNotSubmitYet(@Adapter("VectorAdapter<BBMobileSDK::InstUserSubmission>") InstUserSubmission inStudentsNotSubmitYet);
  @Adapter("VectorAdapter<BBMobileSDK::InstUserSubmission>") public native InstUserSubmission GetUnpostedSubmissions();
  public native void SetUnpostedSubmissions(@Adapter("VectorAdapter<BBMobileSDK::InstUserSubmission>") InstUserSubmission inUnpostedSubmissions);
  @Adapter("VectorAdapter<BBMobileSDK::InstUserSubmission>") public native InstUserSubmission GetPostedSubmissions();
  public native void SetPostedSubmissions(@Adapter("VectorAdapter<BBMobileSDK::InstUserSubmission>") InstUserSubmission inPostedSubmissions);
  @Adapter("VectorAdapter<BBMobileSDK::InstUserSubmission>") public native InstUserSubmission GetUngradedSubmissions();
  public native void SetUngradedSubmissions(@Adapter("VectorAdapter<BBMobileSDK::InstUserSubmission>") InstUserSubmission inUngradedSubmissions);
  // Grades use the same vector-adapter pattern as the submission lists, with Grade elements.
  @Adapter("VectorAdapter<BBMobileSDK::Grade>") public native Grade GetStudentGrades();
  public native void SetStudentGrades(@Adapter("VectorAdapter<BBMobileSDK::Grade>") Grade inStudentGrades);
  public native boolean GetIsCacheValid();
  public native void SetIsCacheValid(boolean inIsCacheValid);
  public native boolean GetIsUseErrorMessageFromServer();
  public native void SetIsUseErrorMessageFromServer(boolean inIsUseErrorMessageFromServer);
  public native long GetCacheUpdateTime();
  public native void SetCacheUpdateTime(long inCacheUpdateTime);
  public native int GetOriginalHttpStatusCode();
  public native void SetOriginalHttpStatusCode(int inOriginalHttpStatusCode);

  // Returns null both for a null wrapper and for an empty native pointer; otherwise it wraps the
  // current native coursework in a bean.
  public CourseWorkBean getCourseworkBean() {
	  if ((this.GetCoursework() == null)
			  || (this.GetCoursework().isNull())) return null;

	  return new CourseWorkBean(this.GetCoursework());
  }

  // A null bean throws NullPointerException here, because toNativeObject is called on it without a
  // check.
  public void setCourseworkBean(CourseWorkBean bean) {
	  this.SetCoursework(bean.toNativeObject());
  } 	

  // Always returns a list, which is empty when the native side has no submissions. Each native
  // element becomes a new bean, in the native order.
  public ArrayList<InstUserSubmissionBean> getStudentsHasSubmissionBeans() {
  	ArrayList<InstUserSubmissionBean> list = new ArrayList<InstUserSubmissionBean>();

    ArrayList<InstUserSubmission> tempResult = getStudentsHasSubmission();
    if (tempResult != null) {
    	for (int i = 0; i < tempResult.size(); i++) {
    		list.add(new InstUserSubmissionBean(tempResult.get(i)));
    	}
    }
    
  	return list;
  }

  // Converts each non-null bean to its native form and passes the result to
  // setStudentsHasSubmission. Example: beans [a, null, b] become two native objects and then a
  // native array of length 2. A null collection stores an empty array instead of throwing.
  public void setStudentsHasSubmissionBeans(ArrayList<InstUserSubmissionBean> collection) {
  	ArrayList<InstUserSubmission> list = new ArrayList<InstUserSubmission>();

  	if (collection != null) {
  		for (int i = 0; i < collection.size(); i++) {
  			InstUserSubmissionBean bean = collection.get(i);
  			if (bean != null) {
  				list.add(bean.toNativeObject());
  			}
  		}
  	}

  	setStudentsHasSubmission(list);
  } 

  // Same conversion as getStudentsHasSubmissionBeans, applied to the not-yet-submitted list.
  public ArrayList<InstUserSubmissionBean> getStudentsNotSubmitYetBeans() {
  	ArrayList<InstUserSubmissionBean> list = new ArrayList<InstUserSubmissionBean>();

    ArrayList<InstUserSubmission> tempResult = getStudentsNotSubmitYet();
    if (tempResult != null) {
    	for (int i = 0; i < tempResult.size(); i++) {
    		list.add(new InstUserSubmissionBean(tempResult.get(i)));
    	}
    }
    
  	return list;
  }

  // Skips null beans and null input, so the native list receives only the remaining submissions,
  // possibly none.
  public void setStudentsNotSubmitYetBeans(ArrayList<InstUserSubmissionBean> collection) {
  	ArrayList<InstUserSubmission> list = new ArrayList<InstUserSubmission>();

  	if (collection != null) {
  		for (int i = 0; i < collection.size(); i++) {
  			InstUserSubmissionBean bean = collection.get(i);
  			if (bean != null) {
  				list.add(bean.toNativeObject());
  			}
  		}
  	}

  	setStudentsNotSubmitYet(list);
  } 

  // Reads the unposted list through the lowercase getter, so an absent native list comes back as
  // an empty bean list.
  public ArrayList<InstUserSubmissionBean> getUnpostedSubmissionsBeans() {
  	ArrayList<InstUserSubmissionBean> list = new ArrayList<InstUserSubmissionBean>();

    ArrayList<InstUserSubmission> tempResult = getUnpostedSubmissions();
    if (tempResult != null) {
    	for (int i = 0; i < tempResult.size(); i++) {
    		list.add(new InstUserSubmissionBean(tempResult.get(i)));
    	}
    }
    
  	return list;
  }

  // Null beans are dropped before the array is sized, so the native length equals the count of
  // non-null beans.
  public void setUnpostedSubmissionsBeans(ArrayList<InstUserSubmissionBean> collection) {
  	ArrayList<InstUserSubmission> list = new ArrayList<InstUserSubmission>();

  	if (collection != null) {
  		for (int i = 0; i < collection.size(); i++) {
  			InstUserSubmissionBean bean = collection.get(i);
  			if (bean != null) {
  				list.add(bean.toNativeObject());
  			}
  		}
  	}

  	setUnpostedSubmissions(list);
  } 

  // Bean view of the posted list, built one element at a time from getPostedSubmissions.
  public ArrayList<InstUserSubmissionBean> getPostedSubmissionsBeans() {
  	ArrayList<InstUserSubmissionBean> list = new ArrayList<InstUserSubmissionBean>();

  	ArrayList<InstUserSubmission> tempResult = getPostedSubmissions();
  	if (tempResult != null) {
  		for (int i = 0; i < tempResult.size(); i++) {
  			list.add(new InstUserSubmissionBean(tempResult.get(i)));
  		}
  	}

  	return list;
  }

  // Always hands setPostedSubmissions a non-null list, which keeps that method's size() call from
  // failing.
  public void setPostedSubmissionsBeans(ArrayList<InstUserSubmissionBean> collection) {
  	ArrayList<InstUserSubmission> list = new ArrayList<InstUserSubmission>();

  	if (collection != null) {
  		for (int i = 0; i < collection.size(); i++) {
  			InstUserSubmissionBean bean = collection.get(i);
  			if (bean != null) {
  				list.add(bean.toNativeObject());
  			}
  		}
  	}

  	setPostedSubmissions(list);
  } 

  // Same pattern for the ungraded list: an empty result means the native getter returned null or
  // an array of capacity 0.
  public ArrayList<InstUserSubmissionBean> getUngradedSubmissionsBeans() {
  	ArrayList<InstUserSubmissionBean> list = new ArrayList<InstUserSubmissionBean>();

  	ArrayList<InstUserSubmission> tempResult = getUngradedSubmissions();
  	if (tempResult != null) {
  		for (int i = 0; i < tempResult.size(); i++) {
  			list.add(new InstUserSubmissionBean(tempResult.get(i)));
  		}
  	}

  	return list;
  }

  // Filters null beans and then replaces the ungraded list on the native side through
  // setUngradedSubmissions.
  public void setUngradedSubmissionsBeans(ArrayList<InstUserSubmissionBean> collection) {
  	ArrayList<InstUserSubmission> list = new ArrayList<InstUserSubmission>();

  	if (collection != null) {
  		for (int i = 0; i < collection.size(); i++) {
  			InstUserSubmissionBean bean = collection.get(i);
  			if (bean != null) {
  				list.add(bean.toNativeObject());
  			}
  		}
  	}

  	setUngradedSubmissions(list);
  } 

  // Wraps each native Grade in a GradeBean, keeping the native order.
  public ArrayList<GradeBean> getStudentGradesBeans() {
  	ArrayList<GradeBean> list = new ArrayList<GradeBean>();

  	ArrayList<Grade> tempResult = getStudentGrades();
  	if (tempResult != null) {
  		for (int i = 0; i < tempResult.size(); i++) {
  			list.add(new GradeBean(tempResult.get(i)));
  		}
  	}

  	return list;
  }

  // Builds Grade objects from the non-null beans. Example: [g1, null] stores a native array
  // holding one grade.
  public void setStudentGradesBeans(ArrayList<GradeBean> collection) {
  	ArrayList<Grade> list = new ArrayList<Grade>();

  	if (collection != null) {
  		for (int i = 0; i < collection.size(); i++) {
  			GradeBean bean = collection.get(i);
  			if (bean != null) {
  				list.add(bean.toNativeObject());
  			}
  		}
  	}

  	setStudentGrades(list);
  }

  // Splits the single array pointer from GetStudentGrades into one Grade wrapper per element, and
  // returns an empty list when the native getter returns null.
  public ArrayList<Grade> getStudentGrades() {
	  Grade ungradedArray = GetStudentGrades();
	  ArrayList<Grade> list = new ArrayList<Grade>();
	  if (ungradedArray != null) {
		  // position(i) moves the shared array pointer to element i, and the new Grade is built
		  // from it at that offset, so each wrapper addresses its own element. Example: capacity 3
		  // yields wrappers at positions 0, 1 and 2.
		  for (int i = 0; i < ungradedArray.capacity(); i++) {
			  list.add(new Grade(ungradedArray.position(i)));
		  }
	  }
	  return list;
  }  
  
  // Uses the same element-splitting loop as getStudentGrades, over the submitted-students array.
  public ArrayList<InstUserSubmission> getStudentsHasSubmission() {
	  InstUserSubmission ungradedArray = GetStudentsHasSubmission();
	  ArrayList<InstUserSubmission> list = new ArrayList<InstUserSubmission>();
	  if (ungradedArray != null) {
		  for (int i = 0; i < ungradedArray.capacity(); i++) {
			  list.add(new InstUserSubmission(ungradedArray.position(i)));
		  }
	  }
	  return list;
  }
  

  // Each wrapper is created while the array pointer sits at index i, so it keeps that element's
  // offset after the loop moves on.
  public ArrayList<InstUserSubmission> getStudentsNotSubmitYet() {
	  InstUserSubmission ungradedArray = GetStudentsNotSubmitYet();
	  ArrayList<InstUserSubmission> list = new ArrayList<InstUserSubmission>();
	  if (ungradedArray != null) {
		  for (int i = 0; i < ungradedArray.capacity(); i++) {
			  list.add(new InstUserSubmission(ungradedArray.position(i)));
		  }
	  }
	  return list;
  }

  // Returns an empty list rather than null when the native getter yields nothing.
  public ArrayList<InstUserSubmission> getUnpostedSubmissions() {
	  InstUserSubmission ungradedArray = GetUnpostedSubmissions();
	  ArrayList<InstUserSubmission> list = new ArrayList<InstUserSubmission>();
	  if (ungradedArray != null) {
		  for (int i = 0; i < ungradedArray.capacity(); i++) {
			  list.add(new InstUserSubmission(ungradedArray.position(i)));
		  }
	  }
	  return list;
  }

  // Element count comes from capacity(), as in the other list getters.
  public ArrayList<InstUserSubmission> getPostedSubmissions() {
	  InstUserSubmission ungradedArray = GetPostedSubmissions();
	  ArrayList<InstUserSubmission> list = new ArrayList<InstUserSubmission>();
	  if (ungradedArray != null) {
		  for (int i = 0; i < ungradedArray.capacity(); i++) {
			  list.add(new InstUserSubmission(ungradedArray.position(i)));
		  }
	  }
	  return list;
  }

  // Produces the wrapper list that getUngradedSubmissionsBeans converts into beans.
  public ArrayList<InstUserSubmission> getUngradedSubmissions() {
	  InstUserSubmission ungradedArray = GetUngradedSubmissions();
	  ArrayList<InstUserSubmission> list = new ArrayList<InstUserSubmission>();
	  if (ungradedArray != null) {
		  for (int i = 0; i < ungradedArray.capacity(); i++) {
			  list.add(new InstUserSubmission(ungradedArray.position(i)));
		  }
	  }
	  return list;
  }  
  
  // Allocates a native array sized to the list, fills it through AddList and hands it to the
  // native setter. An empty list gives a zero-length array. A null list throws
  // NullPointerException at size(), but the bean setters never pass null.
  public void setStudentGrades(ArrayList<Grade> gradeList) {
	  Grade gradeArry = new Grade(gradeList.size());
	  gradeArry.AddList(gradeList);
	  SetStudentGrades(gradeArry);
  }

  // Same allocate, fill and set sequence as setStudentGrades, for the submitted-students list.
  public void setStudentsHasSubmission(ArrayList<InstUserSubmission> instUserSubmissionList) {
	  InstUserSubmission instUserSubmissionArry = new InstUserSubmission(instUserSubmissionList.size());
	  instUserSubmissionArry.AddList(instUserSubmissionList);
	  SetStudentsHasSubmission(instUserSubmissionArry);
  }
  

  // The array is sized before AddList runs, so its length matches the list passed in.
  public void setStudentsNotSubmitYet(ArrayList<InstUserSubmission> instUserSubmissionList) {
	  InstUserSubmission instUserSubmissionArry = new InstUserSubmission(instUserSubmissionList.size());
	  instUserSubmissionArry.AddList(instUserSubmissionList);
	  SetStudentsNotSubmitYet(instUserSubmissionArry);
  }

  // Replaces the unposted list on the native side with a new array built from the given wrappers.
  public void setUnpostedSubmissions(ArrayList<InstUserSubmission> instUserSubmissionList) {
	  InstUserSubmission instUserSubmissionArry = new InstUserSubmission(instUserSubmissionList.size());
	  instUserSubmissionArry.AddList(instUserSubmissionList);
	  SetUnpostedSubmissions(instUserSubmissionArry);
  }
  
  // Requires a non-null list, because size() is read first.
  public void setPostedSubmissions(ArrayList<InstUserSubmission> instUserSubmissionList) {
	  InstUserSubmission instUserSubmissionArry = new InstUserSubmission(instUserSubmissionList.size());
	  instUserSubmissionArry.AddList(instUserSubmissionList);
	  SetPostedSubmissions(instUserSubmissionArry);
  }

  // Stores the ungraded wrappers the same way: allocate to the list size, add, then set.
  public void setUngradedSubmissions(ArrayList<InstUserSubmission> instUserSubmissionList) {
	  InstUserSubmission instUserSubmissionArry = new InstUserSubmission(instUserSubmissionList.size());
	  instUserSubmissionArry.AddList(instUserSubmissionList);
	  SetUngradedSubmissions(instUserSubmissionArry);
  }  
}
