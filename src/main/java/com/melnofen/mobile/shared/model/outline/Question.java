/*
 * Wraps a native quiz question through JavaCPP. Scalar fields, the attachment and the grade go
 * through direct native getters and setters. Six vector fields come back as native arrays:
 * selected and correct answer ids, answer options, correct answers, filled answers and blocks.
 * Each has a Java helper pair: the getter wraps every element at its own position, and the setter
 * allocates a native array of the list's size, fills it with AddList and passes it to the native
 * setter. The two id setters take plain strings and wrap each one in a StringWrapper, while the id
 * getters return the wrappers. AddList and put let other wrappers build Question vectors the same
 * way.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.grade.Grade;
import com.melnofen.mobile.utils.shared.StringWrapper;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import com.melnofen.mobile.models.student.outline.Attachment;
import com.melnofen.mobile.models.student.outline.AnswerOption;
import com.melnofen.mobile.models.student.outline.StandardAnswer;
import com.melnofen.mobile.models.student.outline.BlankFilledAnswer;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * The headers cover the element and smart-pointer types named in the annotations below, along with
 * this class's own header.
 */
@Namespace("BBMobileSDK") @Name("Question")
@Platform(include={"shared/model/outline/AnswerOption.h",
                   "shared/model/outline/Attachment.h",
                   "shared/model/outline/StandardAnswer.h",
                   "shared/model/grade/Grade.h",
                   "shared/model/outline/BlankFilledAnswer.h",
                   "shared/model/outline/QuestionBlock.h",
                   "shared/model/outline/Question.h"},
          link="BlackboardMobile")
public class Question extends Pointer  {
    // The no-argument constructor allocates one native question, the int constructor a native
    // array of that many, and the Pointer constructor wraps an existing address without
    // allocating.
    public Question() { allocate(); }
    public Question(int size) { allocateArray(size); }
    public Question(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    public native @StdString String GetId ();
    public native @StdString String GetTitle ();
    public native @StdString String GetText ();
    public native @StdString String GetFeedback ();
    // Type is an int code returned as is; its range is not checked on the Java side.
    public native int GetType ();
    public native @SmartPtr (retType = "BBMobileSDK::Attachment") Attachment GetAttachment ();
    public native @StdString String GetSelectedAnswerId ();
    // A separate native call from GetSelectedAnswerId; the Java code reads and writes the single
    // id and the id vector independently, and the same holds for the correct-answer pair.
    public native @Adapter ("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper GetSelectedAnswerIds ();
    public native @StdString String GetCorrectAnswerId ();
    public native @Adapter ("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper GetCorrectAnswerIds ();
    public native @Adapter ("VectorAdapter<BBMobileSDK::AnswerOption>") AnswerOption GetAnswerOptions ();
    public native @Adapter ("VectorAdapter<BBMobileSDK::StandardAnswer>") StandardAnswer GetCorrectAnswers ();
    public native @Adapter ("VectorAdapter<BBMobileSDK::BlankFilledAnswer>") BlankFilledAnswer GetFilledAnswers ();
    public native @StdString String GetFilledAnswer ();
    public native boolean GetIsCorrect ();
    public native @Adapter ("VectorAdapter<BBMobileSDK::QuestionBlock>") QuestionBlock GetBlocks ();
    // Scores are doubles read straight from native code; total and score are separate values with
    // no relation enforced here.
    public native double GetTotalScore ();
    public native double GetScore ();
    public native @SmartPtr (retType = "BBMobileSDK::Grade") Grade GetGrade ();

    public native  void SetId (@StdString String id);
    public native  void SetTitle (@StdString String title);
    public native  void SetText (@StdString String text);
    public native  void SetFeedback (@StdString String feedback);
    public native void SetType (int type);
    public native @SmartPtr(paramType = "BBMobileSDK::Attachment") void SetAttachment (Attachment attachment);
    public native void SetSelectedAnswerId (@StdString String selectedAnswerId);
    public native void SetSelectedAnswerIds (@Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper stringWrapperList);
    public native void SetCorrectAnswerId(@StdString String correctAnswerId);
    public native void SetCorrectAnswerIds (@Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper correctAnswerList);
    public native void SetAnswerOptions (@Adapter("VectorAdapter<BBMobileSDK::AnswerOption>") AnswerOption answerOptions);
    public native void SetCorrectAnswers (@Adapter("VectorAdapter<BBMobileSDK::StandardAnswer>") StandardAnswer correctAnswers);
    public native void SetFilledAnswers (@Adapter("VectorAdapter<BBMobileSDK::BlankFilledAnswer>") BlankFilledAnswer filledAnswersList);
    public native void SetFilledAnswer(@StdString String filledAnswer);
    public native void SetIsCorrect(boolean isCorrect);
    public native void SetBlocks(@Adapter("VectorAdapter<BBMobileSDK::QuestionBlock>") QuestionBlock blocks);
    public native void SetTotalScore(double totalScore);
    public native void SetScore(double score);
    public native @SmartPtr (paramType="BBMobileSDK::Grade") void SetGrade(Grade grade);
    // Loops from 0 to capacity()-1 of the adapter-returned array and wraps each element at its own
    // position; a null array gives an empty list. For example, a three-option vector yields
    // wrappers at positions 0, 1 and 2.
    public ArrayList<AnswerOption> getAnswerOptions() {
      AnswerOption baseAnswerOptions = GetAnswerOptions();
      ArrayList<AnswerOption> answers = new ArrayList<AnswerOption>();
      if(baseAnswerOptions != null) {
          for (int i=0; i< baseAnswerOptions.capacity(); i++) {
              AnswerOption baseAnswerOption = new AnswerOption(baseAnswerOptions.position(i));
              answers.add(baseAnswerOption);
            }
      }
      return answers;
    }
    public void setAnswerOptions(ArrayList<AnswerOption> attachmentList) {
        // Allocates one native slot per entry before AddList fills them; a null list throws
        // NullPointerException at size().
        AnswerOption answerOption = new AnswerOption(attachmentList.size());
        answerOption.AddList(attachmentList);
        SetAnswerOptions(answerOption);
    }

    // Uses the same element-by-element wrapping for question blocks, so each QuestionBlock wrapper
    // points into the array that GetBlocks returned.
    public ArrayList<QuestionBlock> getBlocks() {
      QuestionBlock questionBlocks = GetBlocks();
      ArrayList<QuestionBlock> questionBlocksList= new ArrayList<QuestionBlock>();
      if(questionBlocks != null) {
          for (int i=0; i< questionBlocks.capacity(); i++) {
              QuestionBlock baseQuestionBlock = new QuestionBlock(questionBlocks.position(i));
              questionBlocksList.add(baseQuestionBlock);
            }
        }
        return questionBlocksList;
    }
    public void setBlocks(ArrayList<QuestionBlock> questionBlocks) {
        QuestionBlock blocks = new QuestionBlock(questionBlocks.size());
        blocks.AddList(questionBlocks);
        SetBlocks(blocks);
    }

    // Returns the StringWrapper objects rather than plain strings, so callers read each id through
    // the wrapper, whereas setCorrectAnswerIds takes String values.
    public ArrayList<StringWrapper> getCorrectAnswerIds(){
      StringWrapper baseCorrectAnswerList = GetCorrectAnswerIds();
      ArrayList<StringWrapper> correctAnswerList = new ArrayList<StringWrapper>();
      if(baseCorrectAnswerList != null) {
          for (int i=0; i< baseCorrectAnswerList.capacity(); i++) {
              StringWrapper baseCorrectAnswer = new StringWrapper(baseCorrectAnswerList.position(i));
              correctAnswerList.add(baseCorrectAnswer);
            }
        }
        return correctAnswerList;
    }
    public void setCorrectAnswerIds(ArrayList<String> correctAnswers) {
        // Wrap each id in its own StringWrapper before copying them into the native vector
        ArrayList<StringWrapper> answerList = new ArrayList<StringWrapper>();
        // The native array is sized from the input first and later filled from answerList, which
        // ends up with the same number of entries.
        StringWrapper correctAnswers2 = new StringWrapper(correctAnswers.size());
        int size = correctAnswers.size();
        for (int i = 0 ; i < size; i++) {
            // Each id gets its own freshly allocated native StringWrapper, which serves only as a
            // source for the copy into correctAnswers2.
            StringWrapper answerString = new StringWrapper();
            // toString() on a String gives back the same text; a null entry throws
            // NullPointerException here.
            answerString.SetString(correctAnswers.get(i).toString());
            answerList.add(answerString);
        }
        correctAnswers2.AddList(answerList);
        SetCorrectAnswerIds(correctAnswers2);
    }

    // Wraps each StandardAnswer element of the native array at its position; a null array gives an
    // empty list.
    public ArrayList<StandardAnswer> getCorrectAnswers(){
      StandardAnswer baseStandardAnswerList = GetCorrectAnswers();
      ArrayList<StandardAnswer> standardAnswerList = new ArrayList<StandardAnswer>();
      if(baseStandardAnswerList != null) {
          for (int i=0; i< baseStandardAnswerList.capacity(); i++) {
              StandardAnswer baseStandardAnswer = new StandardAnswer(baseStandardAnswerList.position(i));
              standardAnswerList.add(baseStandardAnswer);
            }
        }
        return standardAnswerList;
    }
    public void setCorrectAnswers(ArrayList<StandardAnswer> correctAnswers){
        // Allocates one StandardAnswer slot per entry, then fills the slots and hands them to the
        // native setter.
        StandardAnswer correctAnswers2 = new StandardAnswer(correctAnswers.size());
        correctAnswers2.AddList(correctAnswers);
        SetCorrectAnswers(correctAnswers2);
    }

    // Has the same wrapper-returning shape as getCorrectAnswerIds, here for the selected ids.
    public ArrayList<StringWrapper> getSelectedAnswerIds(){
      StringWrapper baseSelectedAnswerList = GetSelectedAnswerIds();
      ArrayList<StringWrapper> selectedAnswerList = new ArrayList<StringWrapper>();
      if(baseSelectedAnswerList != null) {
          for (int i=0; i< baseSelectedAnswerList.capacity(); i++) {
              StringWrapper baseSelectedAnswer = new StringWrapper(baseSelectedAnswerList.position(i));
              selectedAnswerList.add(baseSelectedAnswer);
            }
        }
        return selectedAnswerList;
    }
    public void setSelectedAnswerIds(ArrayList<String> selectedAnswerIdList){
        // Wrap each id in its own StringWrapper before copying them into the native vector
        ArrayList<StringWrapper> selectedAnswerIds = new ArrayList<StringWrapper>();
        // Mirrors setCorrectAnswerIds: it sizes the native array, wraps each id, copies them all
        // in with AddList, then passes the array on. For example, a list of two ids allocates two
        // slots and two temporary wrappers.
        StringWrapper selectedAnswerIds2 = new StringWrapper(selectedAnswerIdList.size());
        int size = selectedAnswerIdList.size();
        for (int i = 0 ; i < size; i++) {
            StringWrapper selectedAnswerId = new StringWrapper();
            selectedAnswerId.SetString(selectedAnswerIdList.get(i).toString());
            selectedAnswerIds.add(selectedAnswerId);
        }
        selectedAnswerIds2.AddList(selectedAnswerIds);
        SetSelectedAnswerIds(selectedAnswerIds2);
    }

    // Wraps each BlankFilledAnswer element at its position in the returned array; a null array
    // gives an empty list.
    public ArrayList<BlankFilledAnswer> getFilledAnswers(){
      BlankFilledAnswer baseFilledAnswer = GetFilledAnswers();
      ArrayList<BlankFilledAnswer> filledAnswers = new ArrayList<BlankFilledAnswer>();
      if(baseFilledAnswer != null) {
          for (int i=0; i< baseFilledAnswer.capacity(); i++) {
              BlankFilledAnswer BaseFilledAnswerList = new BlankFilledAnswer(baseFilledAnswer.position(i));
              filledAnswers.add(BaseFilledAnswerList);
            }
        }
        return filledAnswers;
    }
    public void setFilledAnswers(ArrayList<BlankFilledAnswer> filledAnswers){
        // Allocates one BlankFilledAnswer slot per list entry before filling the slots and passing
        // them to the native setter.
        BlankFilledAnswer filledAnswers2 = new BlankFilledAnswer(filledAnswers.size());
        filledAnswers2.AddList(filledAnswers);
        SetFilledAnswers(filledAnswers2);
    }

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Question> list) {
        for (int i = 0; i < list.size(); i++) {
            // position(i) returns this wrapper moved to element i, so put writes into that slot of
            // the array rather than into a new object. The list must hold no more entries than the
            // array was allocated with.
            Question slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    // @ByRef passes and returns the native objects themselves rather than copies, so the
    // assignment lands in the element this wrapper currently points at.
    public native @Name("operator =") @ByRef Question put(@ByRef Question other);
}
