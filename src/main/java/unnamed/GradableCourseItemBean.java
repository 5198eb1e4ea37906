package unnamed;

import com.melnofen.android.bblearnstream.bean.BbStreamCourseOutlineObjectBean;

/**
 * Gradable stream outline object: the grading and display fields shared by course work, journal,
 * blog, wiki and LTI items. Subclasses declare the accessors and read and write these fields.
 */
public class GradableCourseItemBean extends BbStreamCourseOutlineObjectBean
{
  public String columnId;
  public String courseColor;
  public int gradeSectionType;
  public String imageUrl;
  public boolean favorite;
  public int mobileGradingType;
  public long recentPostDate;
  public String thumbImageUrl;
  public boolean exempt;
  public boolean graded;
}
