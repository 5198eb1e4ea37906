/*
 * Converts between the shared outline beans for a course work submission and the submission-detail
 * view model, in both directions. getSubmissionFromBean builds a Submission from a SubmissionBean:
 * init parameters, summary, one section per question, extra submission blocks, timer, view
 * criteria and grade. It calls populateQuestion for each question it maps. takeSubmissionResult
 * later copies the learner's answers and extra content from that model back onto the same
 * SubmissionBean, matching questions by id and file blocks by URL. Role and draft checks,
 * attachment conversion and grade conversion come from SubmissionDetailBeanUtil.
 */
package com.melnofen.android.bbstudent.submissiondetail;

import android.text.TextUtils;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbstudent.util.CourseSDKUtil;
import com.melnofen.android.bbstudent.util.SdkUtil;
import com.melnofen.android.submissiondetail.data.Attachment;
import com.melnofen.android.submissiondetail.data.submissionDetail.AdditionalContent;
import com.melnofen.android.submissiondetail.data.submissionDetail.EssayQuestion;
import com.melnofen.android.submissiondetail.data.submissionDetail.EssayResponse;
import com.melnofen.android.submissiondetail.data.submissionDetail.FileBlock;
import com.melnofen.android.submissiondetail.data.submissionDetail.FileSection;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleAnswerQuestion;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleAnswerResponse;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleChoiceQuestion;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleChoiceResponse;
import com.melnofen.android.submissiondetail.data.submissionDetail.Question;
import com.melnofen.android.submissiondetail.data.submissionDetail.QuestionOption;
import com.melnofen.android.submissiondetail.data.submissionDetail.QuestionSection;
import com.melnofen.android.submissiondetail.data.submissionDetail.Response;
import com.melnofen.android.submissiondetail.data.submissionDetail.ResponseViewCriteria;
import com.melnofen.android.submissiondetail.data.submissionDetail.Section;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;
import com.melnofen.android.submissiondetail.data.submissionDetail.SubmissionDuration;
import com.melnofen.android.submissiondetail.data.submissionDetail.Summary;
import com.melnofen.android.submissiondetail.data.submissionDetail.TextBlock;
import com.melnofen.android.submissiondetail.data.submissionDetail.TextSection;
import com.melnofen.android.submissiondetail.fragment.AssessmentSubmissionPresenter;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.outline.bean.AnswerOptionBean;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;
import com.melnofen.mobile.shared.model.outline.bean.QuestionBean;
import com.melnofen.mobile.shared.model.outline.bean.QuestionBlockBean;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBlockBean;
import com.melnofen.mobile.shared.model.outline.bean.TestViewCriteriaBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Holds only static methods and no fields, so separate calls share no state.
 */
public class SubmissionDetailAdapter {

    /**
     * Fills the fields every question type has: id, title, grade, content blocks and, for choice
     * questions, answer options. The caller must create the concrete Question subclass first,
     * because options are attached only when quest is a MultipleChoiceQuestion or
     * MultipleAnswerQuestion. An EssayQuestion gets no options even if the bean lists some.
     */
    public static void populateQuestion(Question quest, QuestionBean questionBean) {
        quest.setQuestionId(questionBean.getId());
        quest.setTitle(questionBean.getTitle());

        // grade
        Grade grade = SubmissionDetailBeanUtil.getGrade(questionBean.getGrade());
        // A total score of Double.MAX_VALUE is treated as unset and replaced by the question's own
        // total. For example, a converted total of MAX_VALUE with a question total of 5 becomes 5.
        // A null grade skips this and is stored as null.
        if (grade != null && grade.getTotalScore() == Double.MAX_VALUE) {
            grade.setTotalScore(questionBean.getTotalScore());
        }
        quest.setGrade(grade);

        // blocks
        if (CollectionUtil.isNotEmpty(questionBean.getBlocks())) {
            ArrayList<com.melnofen.android.submissiondetail.data.submissionDetail.Block> blockList =
                    new ArrayList<>();
            // Blocks keep the bean order. A block whose type is neither text nor attachment is
            // dropped with no placeholder, so the list can be shorter than the bean's.
            for (QuestionBlockBean blockBean : questionBean.getBlocks()) {
                if (blockBean.getType() == SharedConst.QuestionBlockType.TEXT.value()) {
                    TextBlock textBlock = new TextBlock();
                    textBlock.setText(blockBean.getText());
                    blockList.add(textBlock);
                } else if (blockBean.getType() == SharedConst.QuestionBlockType.ATTACHMENT.value()){
                    FileBlock fileBlock = new FileBlock();
                    fileBlock.setAttachment(SubmissionDetailBeanUtil.getAttachmentFromBean(blockBean.getAttachment()));
                    blockList.add(fileBlock);
                }
            }
            quest.setBlocks(blockList);
        } else if (!TextUtils.isEmpty(questionBean.getText())) {
            ArrayList<com.melnofen.android.submissiondetail.data.submissionDetail.Block> blockList =
                    new ArrayList<>();
            TextBlock textBlock = new TextBlock();
            textBlock.setText(questionBean.getText());
            blockList.add(textBlock);
            quest.setBlocks(blockList);
        }

        // answer options
        if (CollectionUtil.isNotEmpty(questionBean.getAnswerOptions())) {
            ArrayList<QuestionOption> options = new ArrayList<>();
            for (AnswerOptionBean optionBean : questionBean.getAnswerOptions()) {
                QuestionOption option = new QuestionOption();
                // The index comes from the display sequence and the key from the option id. The
                // responses built in getSubmissionFromBean store the same option ids, which is how
                // a selected or correct answer is matched to an option.
                option.setIndex(optionBean.getDisplaySeq());
                option.setKey(optionBean.getOptionId());
                option.setValue(optionBean.getText());
                options.add(option);
            }

            if (quest instanceof MultipleChoiceQuestion) {
                ((MultipleChoiceQuestion)quest).setOptions(options);
            } else if (quest instanceof MultipleAnswerQuestion) {
                ((MultipleAnswerQuestion)quest).setOptions(options);
            }
        }
    }

    /**
     * Builds the view model for one submission and returns null for a null bean. The coursework
     * argument is read only on the instructor path, for the responsive URL and settings flag. All
     * other course work data comes from submissionBean.getCourseWork().
     */
    public static Submission getSubmissionFromBean(SubmissionBean submissionBean, CourseWorkBean coursework) {
        if (submissionBean == null) {
            return null;
        }

        Submission submission = new Submission();

        // init param
        AssessmentSubmissionPresenter.InitParameter initParam = new AssessmentSubmissionPresenter.InitParameter();
        initParam.setSubmissionNumber(submissionBean.getSubmissionNumber());
        // Without course work, the three flags are set to false and the course work name is left
        // unset.
        if (submissionBean.getCourseWork() != null) {
            initParam.setForceComplete(submissionBean.getCourseWork().isForceComplete());
            initParam.setAutoSubmit(submissionBean.getCourseWork().isAutoSubmitOn());
            initParam.setRequirePassword(submissionBean.getCourseWork().isHasPassword());
            initParam.setCourseworkName(submissionBean.getCourseWork().getTitle());
        } else {
            initParam.setForceComplete(false);
            initParam.setAutoSubmit(false);
            initParam.setRequirePassword(false);
        }
        initParam.setSubmissionId(submissionBean.getId());
        // Instructors always get preview mode. For other users, a NEW or DRAFT status gives edit
        // mode and any other status gives review mode.
        if (SubmissionDetailBeanUtil.isPreview()) {
            initParam.setMode("preview");
        } else {
            initParam.setMode(SubmissionDetailBeanUtil.isDraft(submissionBean) ? "edit" : "review");
        }
        submission.setInitParameter(initParam);

        // summary
        Summary summary = new Summary();
        // The summary is always set, even without course work; in that case it is an empty Summary
        // with no instruction or attachments.
        if (submissionBean.getCourseWork() != null) {
            summary.setSummary(submissionBean.getCourseWork().getInstruction());
            List<AttachmentBean> attachmentBeanList = submissionBean.getCourseWork().getAttachments();
            if (CollectionUtil.isNotEmpty(attachmentBeanList)) {
                ArrayList<Attachment> attachmentList = new ArrayList<>(attachmentBeanList.size());
                for (AttachmentBean attachmentBean : attachmentBeanList) {
                    attachmentList.add(SubmissionDetailBeanUtil.getAttachmentFromBean(attachmentBean));
                }
                summary.setAttachments(attachmentList);
            }
        }
        submission.setSummary(summary);

        // questions
        List<QuestionBean> questionBeanList = submissionBean.getQuestions();
        ArrayList<Section> sectionList = null;
        // sectionList stays null when there are no questions, so readers of getSections must
        // handle null as well as empty. Sections follow the order of the questions in the bean.
        if (CollectionUtil.isNotEmpty(questionBeanList)) {
            sectionList = new ArrayList<>(questionBeanList.size());
            for (QuestionBean questionBean : questionBeanList) {
                // A question type with no case below adds no section, so the list can be shorter
                // than the question list.
                switch (SharedConst.QuestionType.getTypeFromValue(questionBean.getType())) {
                    // True/false and either/or reuse the multiple-choice model. The learner's
                    // selected option id is the response and the correct option id is the standard
                    // response.
                    case TRUE_FALSE:
                    case EITHER_OR:
                    case MULTIPLE_CHOICE:
                        MultipleChoiceQuestion multipleChoiceQuestion = new MultipleChoiceQuestion();
                        populateQuestion(multipleChoiceQuestion, questionBean);

                        MultipleChoiceResponse multipleChoiceResponse = new MultipleChoiceResponse();
                        multipleChoiceResponse.setOptionKey(questionBean.getSelectedAnswerId());

                        MultipleChoiceResponse multipleChoiceStandardResponse = new MultipleChoiceResponse();
                        multipleChoiceStandardResponse.setOptionKey(questionBean.getCorrectAnswerId());

                        QuestionSection questionSection = new QuestionSection();
                        questionSection.setQuestion(multipleChoiceQuestion);
                        questionSection.setResponse(multipleChoiceResponse);
                        questionSection.setStandardResponse(multipleChoiceStandardResponse);

                        sectionList.add(questionSection);

                        break;
                    case MULTIPLE_ANSWER:
                        MultipleAnswerQuestion multipleAnswerQuestion = new MultipleAnswerQuestion();
                        populateQuestion(multipleAnswerQuestion, questionBean);

                        MultipleAnswerResponse multipleAnswerResponse = new MultipleAnswerResponse();
                        // Multiple-answer questions hold lists of option ids: the learner's
                        // selected ids as the response and the correct ids as the standard
                        // response.
                        multipleAnswerResponse.setOptionKeys(questionBean.getSelectedAnswerIds());

                        MultipleAnswerResponse multipleAnswerStandardResponse = new MultipleAnswerResponse();
                        multipleAnswerStandardResponse.setOptionKeys(questionBean.getCorrectAnswerIds());


                        QuestionSection answerQuestionSection = new QuestionSection();
                        answerQuestionSection.setQuestion(multipleAnswerQuestion);
                        answerQuestionSection.setResponse(multipleAnswerResponse);
                        answerQuestionSection.setStandardResponse(multipleAnswerStandardResponse);

                        sectionList.add(answerQuestionSection);
                        break;
                    // Essay and short answer share EssayQuestion. The response holds the typed
                    // answer, while the standard response is created empty, so there is no
                    // reference text to compare against.
                    case ESSAY:
                    case SHORT_ANSWER:
                        EssayQuestion essayQuestion = new EssayQuestion();
                        populateQuestion(essayQuestion, questionBean);

                        EssayResponse essayResponse = new EssayResponse();
                        essayResponse.setContent(questionBean.getFilledAnswer());

                        EssayResponse essayStandardResponse = new EssayResponse();

                        QuestionSection essayQuestionSection = new QuestionSection();
                        essayQuestionSection.setQuestion(essayQuestion);
                        essayQuestionSection.setResponse(essayResponse);
                        essayQuestionSection.setStandardResponse(essayStandardResponse);

                        sectionList.add(essayQuestionSection);

                        break;
                    // TEXT and ATTACHMENT entries are content rather than questions. They become
                    // TextSection and FileSection, which takeSubmissionResult passes over because
                    // they are not QuestionSections.
                    case TEXT:
                        sectionList.add(new TextSection(questionBean.getText()));
                        break;
                    case ATTACHMENT:
                        sectionList.add(new FileSection(SubmissionDetailBeanUtil.getAttachmentFromBean(questionBean.getAttachment())));
                        break;
                }
            }
        }
        submission.setSections(sectionList);

        // additional submission blocks
        AdditionalContent additionalContent = null;
        // AdditionalContent stays null when the bean reports no extra blocks. When it reports them
        // but the block list is empty, an AdditionalContent without items is returned. Blocks of
        // unknown type are dropped.
        if (submissionBean.isHasAdditionalSubmissionBlocks()) {
            additionalContent = new AdditionalContent();
            if (CollectionUtil.isNotEmpty(submissionBean.getSubmissionBlocks())) {
                ArrayList<AdditionalContent.AdditionalItem> additionalItems = new ArrayList<>();
                for (SubmissionBlockBean submissionBlockBean : submissionBean.getSubmissionBlocks()) {
                    if (submissionBlockBean.getType() == SharedConst.SubmissionBlockType.TEXT.value()) {
                        AdditionalContent.TextAdditionalItem textAdditionalItem = new AdditionalContent.TextAdditionalItem();
                        textAdditionalItem.setText(submissionBlockBean.getText());
                        additionalItems.add(textAdditionalItem);
                    } else if (submissionBlockBean.getType() == SharedConst.SubmissionBlockType.ATTACHMENT.value()) {
                        AdditionalContent.FileAdditionalItem fileAdditionalItem = new AdditionalContent.FileAdditionalItem();
                        fileAdditionalItem.setAttachment(SubmissionDetailBeanUtil.getAttachmentFromBean(submissionBlockBean.getAttachment()));
                        additionalItems.add(fileAdditionalItem);
                    }
                }
                additionalContent.setItems(additionalItems);
            }
        }
        submission.setAdditionalContent(additionalContent);

        // duration
        SubmissionDuration duration = null;
        // The duration exists only when the course work has its timer on. timeOffset is the time
        // elapsed since the attempt started, measured when this runs. For example, now 1,000,000
        // and start 400,000 give 600,000 ms.
        if (submissionBean.getCourseWork() != null && submissionBean.getCourseWork().isTimerOn()) {
            duration = new SubmissionDuration();
            duration.setTimeOffset(System.currentTimeMillis() - submissionBean.getStartDate());
            // In preview the full time limit is used, converted from minutes; for example, 30
            // gives 1,800,000 ms. Otherwise the submission's own remaining time is used as given.
            duration.setTimeLeft(SubmissionDetailBeanUtil.isPreview() ?
                    TimeUnit.MINUTES.toMillis(submissionBean.getCourseWork().getTimeLimit()) :
                    submissionBean.getTimeLeft());
        }
        submission.setDuration(duration);

        // response view criteria
        ResponseViewCriteria responseViewCriteria = null;
        TestViewCriteriaBean testViewCriteriaBean = submissionBean.getTestViewCriteria();
        // Criteria stay null without a view criteria bean. Otherwise the six display flags are
        // copied one to one.
        if (testViewCriteriaBean != null) {
            responseViewCriteria = new ResponseViewCriteria();
            responseViewCriteria.setShowAllAnswers(testViewCriteriaBean.isShowAllAnswers());
            responseViewCriteria.setShowSubmittedAnswers(testViewCriteriaBean.isShowSubmittedAnswers());
            responseViewCriteria.setShowCorrectAnswers(testViewCriteriaBean.isShowCorrectAnswers());
            responseViewCriteria.setShowIncorrectAnswers(testViewCriteriaBean.isShowIncorrectAnswers());
            responseViewCriteria.setShowScorePerQuestion(testViewCriteriaBean.isShowScorePerQuestion());
            responseViewCriteria.setShowFeedback(testViewCriteriaBean.isShowFeedback());
        }
        submission.setCriteria(responseViewCriteria);

        // grade
        submission.setSubmissionGrade(SubmissionDetailBeanUtil.getGrade(submissionBean.getGrade()));
        submission.setReviewComments(SubmissionDetailBeanUtil.getReviewComment(submissionBean.getGrade()));
        // The grade criteria id, content type and assessment attributes are set only when course
        // work is present.
        if(submissionBean.getCourseWork() != null){
            submission.setGradeCriteriaId(submissionBean.getCourseWork().getGradeCriteriasId());
            submission.setContentType(ContentType.fromValue(submissionBean.getCourseWork().getCourseOutLineType()));
            submission.setAssessmentAttribute(CourseSDKUtil.convertAssessment(submissionBean.getCourseWork()));
        }

        // responsive url
        if(CommonUtil.isInstructorRole(SdkUtil.getCurrentUserRoleConfig())){
            submission.setResponsiveUrl(coursework.getRwdUrl());
            submission.setIsSettingsSupported(coursework.getIsSettingsSupportedForContent());
        }else {
            submission.setResponsiveUrl(submissionBean.getRwdUrl());
            submission.setSubmitDate(submissionBean.getSubmitDate());
            // The rubric details URL is read by using the MoreOptionAndContent value as both the
            // ui section index and the ui property index. It is attempted only when course work
            // exists and has at least one ui section.
            if(submissionBean.getCourseWork()!=null && submissionBean.getCourseWork().getUiSection().size()>0) {
                int id = SharedConst.UiSectionNameType.MoreOptionAndContent.value();
                String gradeDetailUrl = submissionBean.getCourseWork()
                        .getUiSection().get(id).getUiProperty().get(id).getValue();
                submission.setRubricMoreDetailsUrl(gradeDetailUrl);
            }
        }

        return submission;
    }

    /**
     * Writes what the learner changed in submission back onto submissionBean in place. Nothing
     * happens if either argument is null. Answers are copied first, then the bean's submission
     * blocks are rebuilt from the model's additional items.
     */
    public static void takeSubmissionResult(SubmissionBean submissionBean, Submission submission) {
        if (submissionBean == null || submission == null) {
            return;
        }

        // get questions
        List<QuestionBean> questionBeanList = submissionBean.getQuestions();
        if (CollectionUtil.isNotEmpty(questionBeanList)) {
            // Questions are indexed by id; if two questions share an id, the later one is kept.
            HashMap<String, QuestionBean> questionHashMap = new HashMap<>();
            for (QuestionBean questionBean : questionBeanList) {
                questionHashMap.put(questionBean.getId(), questionBean);
            }

            List<Section> sections = submission.getSections();
            if (CollectionUtil.isNotEmpty(sections)) {
                for (Section section : sections) {
                    // Only QuestionSections are read. A section whose question id has no bean is
                    // skipped.
                    if (section instanceof QuestionSection) {
                        QuestionSection questionSection = (QuestionSection) section;
                        QuestionBean bean = questionHashMap.get(questionSection.getQuestion().getQuestionId());
                        if (bean != null) {
                            Response response = questionSection.getResponse();
                            // Each response type writes one field: essay content to filledAnswer,
                            // a multiple-answer key list to selectedAnswerIds, a single choice key
                            // to selectedAnswerId.
                            if (response instanceof EssayResponse) {
                                bean.setFilledAnswer(((EssayResponse) response).getContent());
                            } else if (response instanceof MultipleAnswerResponse) {
                                bean.setSelectedAnswerIds((ArrayList<String>) ((MultipleAnswerResponse) response).getOptionKeys());
                            } else if (response instanceof MultipleChoiceResponse) {
                                bean.setSelectedAnswerId(((MultipleChoiceResponse) response).getOptionKey());
                            }
                        }
                    }
                }
            }
        }

        // get additional content
        AdditionalContent additionalContent = submission.getAdditionalContent();
        List<AdditionalContent.AdditionalItem> additionalItems = additionalContent == null ?
                null : additionalContent.getItems();
        // needRemoveItems is a copy of the model's additional items with nulls left out. It is the
        // list written back as blocks below.
        ArrayList<AdditionalContent.AdditionalItem> needRemoveItems = new ArrayList<>();
        if (additionalItems != null) {
            for (Object additionalItem : additionalItems) {
                if (additionalItem instanceof AdditionalContent.AdditionalItem) {
                    needRemoveItems.add((AdditionalContent.AdditionalItem)additionalItem);
                }
            }
        }

        // build submission blocks
        HashMap<String, SubmissionBlockBean> blockBeanHashMap = null;
        // Existing attachment blocks with a non-empty doc URL are indexed by that URL before the
        // list is emptied. A file that is still present then keeps its original bean, including
        // fields that getAttachmentBean does not set. If two blocks share a URL, the later one
        // wins.
        ArrayList<SubmissionBlockBean> blockBeanList = submissionBean.getSubmissionBlocks();
        if (CollectionUtil.isNotEmpty(blockBeanList)) {
            blockBeanHashMap = new HashMap<>();
            for (SubmissionBlockBean submissionBlockBean : blockBeanList) {
                if (submissionBlockBean.getType() == SharedConst.SubmissionBlockType.ATTACHMENT.value() &&
                        submissionBlockBean.getAttachment() != null && !StringUtil.isEmpty(submissionBlockBean.getAttachment().getDocUrl())) {
                    blockBeanHashMap.put(submissionBlockBean.getAttachment().getDocUrl(), submissionBlockBean);
                }
            }
            // The list is cleared in place, so the bean keeps the same list object. If the model
            // has no items, the bean ends with an empty block list.
            blockBeanList.clear();
        }
        if (CollectionUtil.isNotEmpty(needRemoveItems)) {
            // A bean without any block list gets a new one only when there is something to add.
            if (blockBeanList == null) {
                blockBeanList = new ArrayList<>();
                submissionBean.setSubmissionBlocks(blockBeanList);
            }
            for (Object additionalItem : needRemoveItems) {
                if (additionalItem == null || !(additionalItem instanceof AdditionalContent.AdditionalItem)) {
                    continue;
                }

                SubmissionBlockBean submissionBlockBean = null;

                AdditionalContent.AdditionalItem item = (AdditionalContent.AdditionalItem) additionalItem;
                if (item instanceof AdditionalContent.FileAdditionalItem) {
                    Attachment attachment = ((AdditionalContent.FileAdditionalItem)item).getAttachment();
                    if (attachment != null) {
                        if (blockBeanHashMap != null) {
                            // The model's fileUrl is looked up against the bean's doc URL, which
                            // getAttachmentFromBean copied into it. A file loaded from a block
                            // therefore finds that block again, while a newly added file finds no
                            // match and gets a fresh bean.
                            submissionBlockBean = blockBeanHashMap.get(attachment.getFileUrl());
                        }
                        if (submissionBlockBean == null) {
                            submissionBlockBean = new SubmissionBlockBean();
                            submissionBlockBean.setType(SharedConst.SubmissionBlockType.ATTACHMENT.value());
                            submissionBlockBean.setAttachment(SubmissionDetailBeanUtil.getAttachmentBean(attachment));
                        }
                    }
                } else if (item instanceof AdditionalContent.TextAdditionalItem) {
                    // Text items always become new blocks, since the text index above holds
                    // attachment blocks only.
                    submissionBlockBean = new SubmissionBlockBean();
                    submissionBlockBean.setType(SharedConst.SubmissionBlockType.TEXT.value());
                    submissionBlockBean.setText(((AdditionalContent.TextAdditionalItem) item).getText());

                }

                // A file item without an attachment adds nothing. Blocks are added in the order of
                // the model's items.
                if (submissionBlockBean != null) {
                    blockBeanList.add(submissionBlockBean);
                }
            }
        }
    }
}
