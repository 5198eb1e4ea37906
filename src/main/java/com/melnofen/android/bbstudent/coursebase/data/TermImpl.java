/*
 * Holds one timeline term: its ids, title, display flags, review prompt type, the course cards it
 * contains and three filter lists. Parcelling covers the ids, title, flags, cards, prompt type and
 * unique identifier in a fixed order. Cards are rebuilt as CourseCardImpl, and the prompt type
 * travels as an ordinal, or -1 for none. The filter lists are never written, so a term read back
 * from a parcel has them null. List setters store the given reference without copying it.
 */
package com.melnofen.android.bbstudent.coursebase.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.list.data.FilterModel;
import com.melnofen.android.bbcourse.list.data.ReviewPromptType;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.data.BbKitFilterModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ParcelableCreator;

public class TermImpl implements Term
{
    public String      termId;
    public String      title;
    public boolean     defaultTerm;
    public boolean     needDisplayAvatar;
    public List<BbKitFilterModel> filterModels;
    public List<CourseCard>       courseFilterModels;
    public List<FilterModel>      timelineFilterModels;
    public List<CourseCard>       cards;
    public boolean                showHideEditable;
    public ReviewPromptType       reviewPromptType;
    public boolean                past;
    public boolean                ultraEnabledInstance;
    public String                 termUniqueIdentifier;
    public TermImpl(){}

    /**
     * Reads in the order writeToParcel writes: on both sides showHideEditable comes before the
     * card list, so cards is created early but filled only after that flag.
     */
    public TermImpl(Parcel pc)
    {
        termId = pc.readString();
        title = pc.readString();
        defaultTerm = pc.readByte() == 1;
        needDisplayAvatar = pc.readByte() == 1;
        cards = new ArrayList<>();
        showHideEditable = pc.readByte() == 1;
        // Each card is rebuilt as CourseCardImpl and then copied into cards, because a
        // List<CourseCardImpl> cannot be assigned to a List<CourseCard>; a null list comes back
        // null, is skipped, and leaves cards empty.
        List<CourseCardImpl> parcelable = pc.createTypedArrayList(CourseCardImpl.CREATOR);
        if(CollectionUtil.isNotEmpty(parcelable))
        {
            for(CourseCardImpl card : parcelable)
            {
                cards.add(card);
            }
         }
        int typeValue = pc.readInt();
        // -1 means no prompt type; any other value indexes ReviewPromptType.values(), so ordinal 1
        // reads back as the second constant and the enum order must match on both sides.
        reviewPromptType = typeValue == -1? null : ReviewPromptType.values()[typeValue];
        ultraEnabledInstance = pc.readByte() != 0;
        // Flags are read with == 1 or != 0; both agree because writeToParcel writes only 1 or 0.
        past = pc.readByte() == 1;
        termUniqueIdentifier = pc.readString();
    }

    /**
     * Reads a new term from the parcel's current position, which must hold data written by
     * writeToParcel.
     */
    @Override
    public Term clone(Parcel parcel) {
        return new TermImpl(parcel);
    }

    @Override
    public List<CourseCard> getCards()
    {
        return cards;
    }

    @Override
    public List<CourseCard> getCourseFilterModels()
    {
        return courseFilterModels;
    }

    @Override
    public List<BbKitFilterModel> getFilterModels() {
        return filterModels;
    }

    @Override
    public ReviewPromptType getReviewPromptType()
    {
        return reviewPromptType;
    }

    @Override
    public String getTermId()
    {
        return termId;
    }

    @Override
    public String getTermUniqueIdentifier()
    {
        return termUniqueIdentifier;
    }

    @Override
    public List<FilterModel> getTimelineFilterModels() {
        return timelineFilterModels;
    }

    @Override
    public String getTitle()
    {
        return title;
    }

    @Override
    public boolean isDefault()
    {
        return defaultTerm;
    }

    @Override
    public boolean isNeedDisplayAvatar() {
        return needDisplayAvatar;
    }

    @Override
    public boolean isPast() {
        return past;
    }

    @Override
    public boolean isShowHideEditable() {
        return showHideEditable;
    }

    @Override
    public boolean isUltraEnabledInstance() {
        return ultraEnabledInstance;
    }

    /**
     * Always false; setIsUpcoming stores nothing, so no setter changes this result.
     */
    @Override
    public boolean isUpcoming() {
        return false;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up in this term.
     */
    @Override
    public void setCards(List<CourseCard> cards)
    {
         this.cards = cards;
    }

    @Override
    public void setCourseFilterModels(List<CourseCard> cards)
    {
        this.courseFilterModels = cards;
    }

    public void setDefault(boolean isDefaultTerm)
    {
        this.defaultTerm = isDefaultTerm;
    }

    @Override
    public void setFilterModel(List<BbKitFilterModel> filterModels) {
        this.filterModels = filterModels;
    }

    public void setIsUltraEnabledInstance(boolean isUltraEnabledInstance) {
        this.ultraEnabledInstance = isUltraEnabledInstance;
    }

    public void setIsUpcoming(boolean isUpcoming) {
        //NOOP
    }

    public void setNeedDisplayAvatar(boolean needDisplayAvatar) {
        this.needDisplayAvatar = needDisplayAvatar;
    }

    public void setPast(boolean past) {
        this.past = past;
    }

    @Override
    public void setReviewPromptType(ReviewPromptType reviewPromptType)
    {
        this.reviewPromptType = reviewPromptType;
    }

    public void setShowHideEditable(boolean showHideEditable) {
        this.showHideEditable = showHideEditable;
    }

    public void setTermId(String termId)
    {
        this.termId = termId;
    }

    @Override
    public void setTermUniqueIdentifier(String termUniqueIdentifier)
    {
        this.termUniqueIdentifier = termUniqueIdentifier;
    }

    @Override
    public void setTimelineFilterModel(List<FilterModel> cards) {
        this.timelineFilterModels = cards;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(termId);
        dest.writeString(title);
        dest.writeByte((byte)(defaultTerm ? 1 : 0));
        dest.writeByte((byte)(needDisplayAvatar ? 1 : 0));
        dest.writeByte((byte)(showHideEditable ? 1 : 0));
        // writeTypedList records a length of -1 when cards is null, which is why the reader can
        // get back a null list.
        dest.writeTypedList(cards);
        dest.writeInt(reviewPromptType == null? -1 : reviewPromptType.ordinal());
        dest.writeByte(ultraEnabledInstance ? (byte)1 : (byte)0);
        dest.writeByte((byte)(past ? 1 : 0));
        dest.writeString(termUniqueIdentifier);
    }

    public static final Parcelable.Creator<TermImpl> CREATOR = new ParcelableCreator(20);
}
