/*
 * Parcelable model of one timeline term as the list screens use it. A term holds its course cards,
 * a separate list of cards used for filtering, and two kinds of filter models. It also carries
 * flags that control display (past, upcoming, default, show/hide editing, avatars) and a review
 * prompt type. Cards, filter models, unique identifier and prompt type can be replaced through the
 * setters after the term is built.
 */
package com.melnofen.android.bbcourse.timeline.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.list.data.FilterModel;
import com.melnofen.android.bbcourse.list.data.ReviewPromptType;
import com.melnofen.mobile.android.bbkit.data.BbKitFilterModel;

import java.util.List;

public interface Term extends Parcelable {

    List<CourseCard> getCourseFilterModels();

    List<CourseCard> getCards();

    String getTitle();

    boolean isShowHideEditable();

    boolean isPast();

    boolean isUpcoming();

    boolean isDefault();

    boolean isUltraEnabledInstance();

    boolean isNeedDisplayAvatar();

    List<FilterModel> getTimelineFilterModels();

    List<BbKitFilterModel> getFilterModels();

    String getTermId();

    void setCards(List<CourseCard> cards);

    void setCourseFilterModels(List<CourseCard> courseFilterModels);

    void setFilterModel(List<BbKitFilterModel> filterModels);

    /**
     * Kept separate from getTermId and settable after construction.
     */
    String getTermUniqueIdentifier();

    void setTermUniqueIdentifier(String termUniqueIdentifier);

    ReviewPromptType getReviewPromptType();

    void setReviewPromptType(ReviewPromptType reviewPromptType);

    void setTimelineFilterModel(List<FilterModel> filterModels);

    /**
     * Builds a new Term from the given Parcel rather than copying this instance.
     */
    Term clone(Parcel parcel);
}
