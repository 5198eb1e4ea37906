package com.melnofen.mobile.shared.model.progressTracker.bean;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.progressTracker.ProgressTracker;

/**
 * Java copy of a ProgressTracker. It extends SharedBaseResponse, so besides the seven tracker
 * fields it also has the inherited response fields.
 */
public class ProgressTrackerBean  extends SharedBaseResponse{
    private boolean hasProgressed;
    private   String title;
    private   String state;
    private boolean tracked;
    private String id;
    private boolean progressTrackingEnabled;
    private String courseId;

    /**
     * default constructor
     */
    public ProgressTrackerBean() {
        // Every tracker field starts at its Java default: false for the flags and null for the
        // strings.
        super();
    }

    /**
     @description init with ProgressTracker
     @param target ProgressTracker
     */
    public ProgressTrackerBean(ProgressTracker target) {
       // super(target) runs before the null check, so it receives the target even when it is null
       // or released. In that case the tracker fields below stay false or null.
       super(target);
        if (target!=null && ! target.isNull()){
            this.hasProgressed = target.GetHasProgressed();
            this.title = target.GetTitle();
            this.state = target.GetState();
            this.tracked = target.GetTracked();
            this.id = target.GetId();
            this.progressTrackingEnabled = target.GetProgressTrackingEnabled();
            this.courseId = target.GetCourseId();
        }
    }

    /**
     @description convert to ProgressTracker
     @param target ProgressTracker
     */
   public void convertToNativeObject(ProgressTracker target) {
         // Null strings are skipped and the target keeps its own value. The three flags are always
         // written. Only the seven tracker fields are set here; the inherited response fields are
         // not copied to the target.
         if(this.getCourseId() != null){ target.SetCourseId(this.getCourseId());}
         target.SetHasProgressed(this.isHasProgressed());
         if(this.getId() != null){ target.SetId(this.getId());}
         if(this.getState() != null){ target.SetState(this.getState());}
         if(this.getTitle() != null){ target.SetTitle(this.getTitle());}
         target.SetTracked(this.isTracked());
         target.SetProgressTrackingEnabled(this.isProgressTrackingEnabled());
    }

   /**
   @return Return the CourseId
*/
public String getCourseId() {  return courseId;  }

   /**
   @return Return the HasProgressed
*/
 public boolean isHasProgressed() {  return hasProgressed;  }

   /**
   @return Return the Id
*/
public String getId() {  return id;  }

   /**
   @return Return the ProgressTrackingEnabled
*/
 public boolean isProgressTrackingEnabled() {  return progressTrackingEnabled;  }

   /**
   @return Return the State
*/
public String getState() {  return state;  }

   /**
   @return Return the Title
*/
public String getTitle() {  return title;  }

   /**
   @return Return the Tracked
*/
 public boolean isTracked() {  return tracked;  }

   /**
   @param courseId Set the CourseId to courseId
*/
public void setCourseId(String courseId) {  this.courseId = courseId;  }

   /**
   @param hasProgressed Set the HasProgressed to hasProgressed
*/
 public void setHasProgressed(boolean hasProgressed) {  this.hasProgressed = hasProgressed;  }

   /**
   @param id Set the Id to id
*/
public void setId(String id) {  this.id = id;  }

   /**
   @param progressTrackingEnabled Set the ProgressTrackingEnabled to progressTrackingEnabled
*/
 public void setProgressTrackingEnabled(boolean progressTrackingEnabled) {  this.progressTrackingEnabled = progressTrackingEnabled;  }

   /**
   @param state Set the State to state
*/
public void setState(String state) {  this.state = state;  }

   /**
   @param title Set the Title to title
*/
public void setTitle(String title) {  this.title = title;  }

   /**
   @param tracked Set the Tracked to tracked
*/
 public void setTracked(boolean tracked) {  this.tracked = tracked;  }

   /**
   @brief convert to native object
   @return ProgressTracker
*/
public ProgressTracker  toNativeObject() {
   // A new native tracker that gets only the tracker fields; its response status and cache fields
   // are not set from this bean.
   ProgressTracker target = new ProgressTracker();
    convertToNativeObject(target);
   return target;
 }
}
