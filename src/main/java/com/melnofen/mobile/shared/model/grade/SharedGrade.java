/*
 * Binds a native grade record through JavaCPP. Scalar fields such as display strings, the numeric
 * grade and total, flags and the graded date map straight onto native getters and setters, with
 * strings converted through std::string. Five grade-column fields and the comments are native
 * vectors, and each crosses the boundary as one pointer whose capacity holds the element count.
 * The lowercase getters turn those pointers into ArrayLists of per-element wrappers, and the
 * lowercase setters pack an ArrayList into a freshly sized native array for the matching native
 * setter. Nothing is cached, so every getter call reads the native object again.
 */
package com.melnofen.mobile.shared.model.grade;

import com.melnofen.mobile.shared.model.discussion.Comment;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("SharedGrade") @Namespace("BBMobileSDK")
@Platform(include={"shared/model/grade/GradeColumn.h", "shared/model/discussion/Comment.h", "shared/model/grade/SharedGrade.h"}, link="BlackboardMobile")
public class SharedGrade extends Pointer {
	// Allocates a native grade object owned by this Java instance.
	public SharedGrade() { allocate(); }
	private native void allocate();
	// Allocates a contiguous native array of size grade objects.
	public SharedGrade(int size) { allocateArray(size); }
	private native void allocateArray(int size);
    // Wraps existing native memory without allocating.
    public SharedGrade(Pointer p) { super(p); }
	  
	// @StdString converts between the native std::string and a Java String on each call.
	@StdString public native String GetDisplayGrade();
	@StdString public native String GetDisplayScore();
	public native int GetGradeFormatType();
	@StdString public native String GetId();
	public native double GetGrade();
	                                     
	@StdString public native String GetGradingFormula();
	@StdString public native String GetGradeStatus();
	@StdString public native String GetRawGrade();
	@StdString public native String GetRawTotalGrade();
	public native boolean GetUseSymbolInCalculation();
	public native double GetTotalGrade();
	public native boolean GetIsFinalGrade();
	@StdString public native String GetDisplayColor();
	public native boolean GetIsOverride();
	public native boolean GetIsOfficial();
	public native boolean GetShowMore();
	public native long GetGradedDate();
	// Each vector getter returns one pointer to the first element with capacity set to the count;
	// the matching lowercase getter turns it into a list.
	@Adapter("VectorAdapter<BBMobileSDK::GradeColumn>") public native GradeColumn GetGradeColumn();
	@Adapter("VectorAdapter<BBMobileSDK::GradeColumn>") public native GradeColumn GetDueDateColumn();
	@Adapter("VectorAdapter<BBMobileSDK::GradeColumn>") public native GradeColumn GetConcatenatedColumnGroups();
	@Adapter("VectorAdapter<BBMobileSDK::GradeColumn>") public native GradeColumn GetLastRecentColumn();
	@Adapter("VectorAdapter<BBMobileSDK::Comment>") public native Comment GetComments();
	@Adapter("VectorAdapter<BBMobileSDK::GradeColumn>") public native GradeColumn GetLastSubmissionColumn();
	
	public native void SetDisplayGrade(@StdString String value);
	public native void SetDisplayScore(@StdString String value);
	public native void SetGradeFormatType(int value);
	public native void SetId(@StdString String value);
	public native void SetGrade(double value);
	
	public native void SetGradingFormula(@StdString String value);
	public native void SetGradeStatus(@StdString String value);
	public native void SetRawGrade(@StdString String value);
	public native void SetRawTotalGrade(@StdString String value);
	public native void SetUseSymbolInCalculation(boolean value);
	public native void SetTotalGrade(double value);
	public native void SetIsFinalGrade(boolean value);
	public native void SetDisplayColor(@StdString String value);
	public native void SetIsOverride(boolean value);
	public native void SetIsOfficial(boolean value);
	public native void SetShowMore(boolean value);
	public native void SetGradedDate(long value);
	// VectorAdapter builds the native std::vector from the array passed in; the lowercase setters
	// below build that array from a list.
	public native void SetGradeColumn(@Adapter("VectorAdapter<BBMobileSDK::GradeColumn>") GradeColumn gradeColumn);
	public native void SetDueDateColumn(@Adapter("VectorAdapter<BBMobileSDK::GradeColumn>") GradeColumn dueDateColumn);
	public native void SetConcatenatedColumnGroups(@Adapter("VectorAdapter<BBMobileSDK::GradeColumn>") GradeColumn concatenatedColumnGroups);
	public native void SetLastRecentColumn(@Adapter("VectorAdapter<BBMobileSDK::GradeColumn>") GradeColumn lastRecentColumn);
	public native void SetComments(@Adapter("VectorAdapter<BBMobileSDK::Comment>") Comment comments);
	public native void SetLastSubmissionColumn(@Adapter("VectorAdapter<BBMobileSDK::GradeColumn>") GradeColumn lastSubmissionColumn);
	
	 // For a vector of 4 columns, capacity is 4 and wrappers are made at positions 0 to 3, each
	 // keeping its own index. A null return gives an empty list.
	 public ArrayList<GradeColumn> getGradeColumn() {
	        Pointer columns = this.GetGradeColumn();
	        ArrayList<GradeColumn> javaColumns = new ArrayList<GradeColumn>();
	        if (columns == null) return javaColumns;
	        for (int i = 0; i < columns.capacity(); ++i) {
	        	javaColumns.add(new GradeColumn(columns.position(i)));
	        }
	        return javaColumns;
	    }
	 // Same index walk as getGradeColumn, over the due-date column vector.
	 public ArrayList<GradeColumn> getDueDateColumn() {
	        Pointer columns = this.GetDueDateColumn();
	        ArrayList<GradeColumn> javaColumns = new ArrayList<GradeColumn>();
	        if (columns == null) return javaColumns;
	        for (int i = 0; i < columns.capacity(); ++i) {
	        	javaColumns.add(new GradeColumn(columns.position(i)));
	        }
	        return javaColumns;
	    }
	 // Same index walk, over the concatenated column groups. An empty vector has capacity 0 and
	 // gives an empty list.
	 public ArrayList<GradeColumn> getConcatenatedColumnGroups() {
	        Pointer columns = this.GetConcatenatedColumnGroups();
	        ArrayList<GradeColumn> javaColumns = new ArrayList<GradeColumn>();
	        if (columns == null) return javaColumns;
	        for (int i = 0; i < columns.capacity(); ++i) {
	        	javaColumns.add(new GradeColumn(columns.position(i)));
	        }
	        return javaColumns;
	    }
	 
	 // Same index walk, over the last-recent column vector.
	 public ArrayList<GradeColumn> getLastRecentColumn() {
	        Pointer columns = this.GetLastRecentColumn();
	        ArrayList<GradeColumn> javaColumns = new ArrayList<GradeColumn>();
	        if (columns == null) return javaColumns;
	        for (int i = 0; i < columns.capacity(); ++i) {
	        	javaColumns.add(new GradeColumn(columns.position(i)));
	        }
	        return javaColumns;
	    }
	 
	 // Same index walk, over the last-submission column vector.
	 public ArrayList<GradeColumn> getLastSubmissionColumn() {
	        Pointer columns = this.GetLastSubmissionColumn();
	        ArrayList<GradeColumn> javaColumns = new ArrayList<GradeColumn>();
	        if (columns == null) return javaColumns;
	        for (int i = 0; i < columns.capacity(); ++i) {
	        	javaColumns.add(new GradeColumn(columns.position(i)));
	        }
	        return javaColumns;
	    }
	 
	   
	    // Same index walk, but wraps Comment elements. The list order matches the native vector.
	    public ArrayList<Comment> getComments() {
	        Pointer comments = this.GetComments();
	        ArrayList<Comment> javaComments = new ArrayList<Comment>();
	        if (comments == null) return javaComments;
	        for (int i = 0; i < comments.capacity(); ++i) {
	            javaComments.add(new Comment(comments.position(i)));
	        }
	        return javaComments;
	    }
	    
	    // comments must be non-null. A native array of comments.size() elements is allocated and
	    // passed with the list to AddList before the native setter receives it.
	    public void setComments(ArrayList<Comment> comments)
	    {
	    	Comment nativeComments = new Comment(comments.size());
	    	nativeComments.AddList(comments);
	        this.SetComments(nativeComments);
	    }
	
	    // Same packing for the grade column vector: an array sized to the list, AddList, then the
	    // native setter. A null list throws.
	    public void setGradeColumn(ArrayList<GradeColumn> columns)
	    {
	    	GradeColumn nativeColumns = new GradeColumn(columns.size());
	    	nativeColumns.AddList(columns);
	        this.SetGradeColumn(nativeColumns);
	    }
	    
	    // Same packing, stored into the due-date column vector.
	    public void setDueDateColumn(ArrayList<GradeColumn> columns)
	    {
	    	GradeColumn nativeColumns = new GradeColumn(columns.size());
	    	nativeColumns.AddList(columns);
	        this.SetDueDateColumn(nativeColumns);
	    }
	    
	    // Same packing, stored into the concatenated column groups.
	    public void setConcatenatedColumnGroups(ArrayList<GradeColumn> columns)
	    {
	    	GradeColumn nativeColumns = new GradeColumn(columns.size());
	    	nativeColumns.AddList(columns);
	        this.SetConcatenatedColumnGroups(nativeColumns);
	    }
	    // Same packing, stored into the last-recent column vector.
	    public void setLastRecentColumn(ArrayList<GradeColumn> columns)
	    {
	    	GradeColumn nativeColumns = new GradeColumn(columns.size());
	    	nativeColumns.AddList(columns);
	        this.SetLastRecentColumn(nativeColumns);
	    }
	    // Same packing, stored into the last-submission column vector.
	    public void setLastSubmissionColumn(ArrayList<GradeColumn> columns)
	    {
	    	GradeColumn nativeColumns = new GradeColumn(columns.size());
	    	nativeColumns.AddList(columns);
	        this.SetLastSubmissionColumn(nativeColumns);
	    }
}
