/*
 * Builds two shared Gson instances and uses them to turn stored submission JSON into a Submission
 * whose polymorphic parts carry their concrete subtypes, and to turn such a Submission back into
 * JSON. On reading, each registered adapter parses one object into a map, takes its numeric
 * mBuildType, writes the map back to a string and parses that again as the matching subtype. On
 * writing, the subtype is chosen from getBuildType() and written through plainGson. getSubmission
 * parses a whole document, then runs the normalize methods, which find list entries that are not
 * of the expected element type, round-trip each one through configuredGson and install the
 * repaired list. Conversion failures are logged through Logr, and the entry is dropped or a
 * fallback value is returned instead of the exception being thrown.
 */
package com.melnofen.android.submissiondetail.helper;

import com.melnofen.android.submissiondetail.data.Attachment;
import com.melnofen.android.submissiondetail.data.submissionDetail.AdditionalContent;
import com.melnofen.android.submissiondetail.data.submissionDetail.Block;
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
import com.melnofen.android.submissiondetail.data.submissionDetail.Section;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;
import com.melnofen.android.submissiondetail.data.submissionDetail.Summary;
import com.melnofen.android.submissiondetail.data.submissionDetail.TextBlock;
import com.melnofen.android.submissiondetail.data.submissionDetail.TextSection;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Static helper whose only shared state is the two final Gson fields, built once when the class
 * loads. Every adapter and method reads through them, so no instance is ever needed.
 */
@Instrumented
public class AssessmentSubmissionGsonBuilderHelper {

    /**
     * Gson with the five subtype-picking adapters. All parsing in this class goes through it,
     * including the re-parse inside each adapter, so nested fields declared as Block, Question,
     * Response, Section or AdditionalItem are also resolved to their subtypes.
     */
    public static final Gson configuredGson;
    /**
     * Gson with no custom adapters. The write methods use it so that a concrete subtype is
     * serialized field by field without passing back through the adapter registered for its base
     * type.
     */
    public static final Gson plainGson;

    static {
        // registerTypeAdapter binds each adapter to exactly the listed type, not to its
        // subclasses. Only values declared as Block, Question, Response, Section or AdditionalItem
        // are routed through these adapters. A field declared with a concrete subtype is handled
        // by Gson's default reflection.
        GsonBuilder gson = new GsonBuilder();
        plainGson = new Gson();
        gson.registerTypeAdapter(Block.class, new BlockAdapter());
        gson.registerTypeAdapter(Question.class, new QuestionAdapter());
        gson.registerTypeAdapter(Response.class, new ResponseAdapter());
        gson.registerTypeAdapter(Section.class, new SectionAdapter());
        gson.registerTypeAdapter(AdditionalContent.AdditionalItem.class, new AdditionalItemAdapter());
        // The adapters look up configuredGson each time they are called, not when they are
        // constructed. Creating them before this assignment therefore works, because any parse
        // runs after class initialization has set the field.
        configuredGson = gson.create();
    }

    // Picks the concrete Block subtype from the "mBuildType" field
    public static class BlockAdapter extends TypeAdapter {

        /**
         * The whole JSON object is read into a map first so that its mBuildType can be inspected
         * before a target class is chosen. Gson stores JSON numbers in an untyped map as Double,
         * so a value of 2 arrives as 2.0. It is read with parseDouble and cast to int, which turns
         * 2.0 into 2 and selects FileBlock.
         */
        @Override
        public final Object read(JsonReader reader) {

            Map<?, ?> map = configuredGson == null ? configuredGson.fromJson(reader, Map.class)
                    : GsonInstrumentation.fromJson(configuredGson, reader, Map.class);
            // A JSON null reads as a null map, so the block itself becomes null.
            if (map == null) {
                return null;
            }
            int buildType = (int) Double.parseDouble(map.get("mBuildType").toString());
            // The map is written back to JSON so that the chosen subtype can be parsed from it
            // with configuredGson, which also resolves any nested fields declared with a base
            // type.
            String blockString = configuredGson == null ? configuredGson.toJson(map)
                    : GsonInstrumentation.toJson(configuredGson, map);

            if (buildType == 1) {
                return (configuredGson == null ? configuredGson.fromJson(blockString, TextBlock.class)
                        : GsonInstrumentation.fromJson(configuredGson, blockString, TextBlock.class));
            } else if (buildType == 2) {
                return (configuredGson == null ? configuredGson.fromJson(blockString, FileBlock.class)
                        : GsonInstrumentation.fromJson(configuredGson, blockString, FileBlock.class));
            }

            // Any build type other than 1 or 2 yields null. An unknown block kind therefore
            // disappears from the parsed model instead of failing the parse.
            return null;
        }

        /**
         * The subtype is chosen from getBuildType(), not from the runtime class, so the cast below
         * requires the object's class to agree with its build type. For a build type other than 1
         * or 2, nothing is written for this value.
         */
        @Override
        public final void write(JsonWriter writer, Object value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            Block block = (Block) value;

            if (block.getBuildType() == 2) {
                plainGson.getAdapter(FileBlock.class).write(writer, (FileBlock) block);
            } else if (block.getBuildType() == 1) {
                plainGson.getAdapter(TextBlock.class).write(writer, (TextBlock) block);
            }
        }
    }

    /**
     * Uses the same parse-to-map-then-reparse scheme as BlockAdapter. Build types 11, 12 and 13
     * select EssayQuestion, MultipleChoiceQuestion and MultipleAnswerQuestion.
     */
    public static class QuestionAdapter extends TypeAdapter {

        @Override
        public final Object read(JsonReader reader) {

            Map<?, ?> map = configuredGson == null ? configuredGson.fromJson(reader, Map.class)
                    : GsonInstrumentation.fromJson(configuredGson, reader, Map.class);
            // This reader expects a JSON object that carries mBuildType. For example, mBuildType
            // 13 is read from the map as 13.0, becomes 13, and the object is rebuilt as
            // MultipleAnswerQuestion.
            int buildType = (int) Double.parseDouble(map.get("mBuildType").toString());
            String questionString = configuredGson == null ? configuredGson.toJson(map)
                    : GsonInstrumentation.toJson(configuredGson, map);

            if (buildType == 11) {
                return (configuredGson == null ? configuredGson.fromJson(questionString, EssayQuestion.class)
                        : GsonInstrumentation.fromJson(configuredGson, questionString, EssayQuestion.class));
            } else if (buildType == 12) {
                return (configuredGson == null ? configuredGson.fromJson(questionString, MultipleChoiceQuestion.class)
                        : GsonInstrumentation.fromJson(configuredGson, questionString, MultipleChoiceQuestion.class));
            } else if (buildType == 13) {
                return (configuredGson == null ? configuredGson.fromJson(questionString, MultipleAnswerQuestion.class)
                        : GsonInstrumentation.fromJson(configuredGson, questionString, MultipleAnswerQuestion.class));
            }

            // Build types outside 11 to 13 produce a null question.
            return null;
        }

        /**
         * The writer branches on the same three codes. The cast for each branch must match the
         * object's actual class, and any other code writes nothing.
         */
        @Override
        public final void write(JsonWriter writer, Object value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            Question question = (Question) value;

            if (question.getBuildType() == 11) {
                plainGson.getAdapter(EssayQuestion.class).write(writer, (EssayQuestion) question);
            } else if (question.getBuildType() == 12) {
                plainGson.getAdapter(MultipleChoiceQuestion.class).write(writer, (MultipleChoiceQuestion) question);
            } else if (question.getBuildType() == 13) {
                plainGson.getAdapter(MultipleAnswerQuestion.class).write(writer, (MultipleAnswerQuestion) question);
            }
        }
    }

    /**
     * Uses the same three codes as QuestionAdapter. Here 11, 12 and 13 pick EssayResponse,
     * MultipleChoiceResponse and MultipleAnswerResponse through the same map round trip.
     */
    public static class ResponseAdapter extends TypeAdapter {

        @Override
        public final Object read(JsonReader reader) {

            Map<?, ?> map = configuredGson == null ? configuredGson.fromJson(reader, Map.class)
                    : GsonInstrumentation.fromJson(configuredGson, reader, Map.class);
            int buildType = (int) Double.parseDouble(map.get("mBuildType").toString());
            String responseString = configuredGson == null ? configuredGson.toJson(map)
                    : GsonInstrumentation.toJson(configuredGson, map);

            if (buildType == 11) {
                return (configuredGson == null ? configuredGson.fromJson(responseString, EssayResponse.class)
                        : GsonInstrumentation.fromJson(configuredGson, responseString, EssayResponse.class));
            } else if (buildType == 12) {
                return (configuredGson == null ? configuredGson.fromJson(responseString, MultipleChoiceResponse.class)
                        : GsonInstrumentation.fromJson(configuredGson, responseString, MultipleChoiceResponse.class));
            } else if (buildType == 13) {
                return (configuredGson == null ? configuredGson.fromJson(responseString, MultipleAnswerResponse.class)
                        : GsonInstrumentation.fromJson(configuredGson, responseString, MultipleAnswerResponse.class));
            }

            // An unrecognized build type reads as a null response.
            return null;
        }

        /**
         * Like the other writers, this picks the plainGson adapter for the subtype named by
         * getBuildType(). Values with any other code produce no output.
         */
        @Override
        public final void write(JsonWriter writer, Object value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            Response response = (Response) value;

            if (response.getBuildType() == 11) {
                plainGson.getAdapter(EssayResponse.class).write(writer, (EssayResponse) response);
            } else if (response.getBuildType() == 12) {
                plainGson.getAdapter(MultipleChoiceResponse.class).write(writer, (MultipleChoiceResponse) response);
            } else if (response.getBuildType() == 13) {
                plainGson.getAdapter(MultipleAnswerResponse.class).write(writer, (MultipleAnswerResponse) response);
            }
        }
    }

    /**
     * Handles three section kinds: 1 is TextSection, 2 is FileSection and 3 is QuestionSection.
     * The codes 1 and 2 also mean text and file for blocks and additional items, so a code only
     * has meaning together with the declared type being read.
     */
    public static class SectionAdapter extends TypeAdapter {
        @Override
        public final Object read(JsonReader reader) {
            Map<?, ?> map = configuredGson == null ? configuredGson.fromJson(reader, Map.class)
                    : GsonInstrumentation.fromJson(configuredGson, reader, Map.class);
            if (map == null) {
                return null;
            }
            // A missing mBuildType is tolerated here, unlike in the other readers. The section
            // reads as null instead of the parse failing.
            Object o = map.get("mBuildType");
            if (o != null) {
                int buildType = (int) Double.parseDouble(o.toString());
                String sectionString = configuredGson == null ? configuredGson.toJson(map)
                        : GsonInstrumentation.toJson(configuredGson, map);

                if (buildType == 1) {
                    return (configuredGson == null ? configuredGson.fromJson(sectionString, TextSection.class)
                            : GsonInstrumentation.fromJson(configuredGson, sectionString, TextSection.class));

                } else if (buildType == 2) {
                    return (configuredGson == null ? configuredGson.fromJson(sectionString, FileSection.class)
                            : GsonInstrumentation.fromJson(configuredGson, sectionString, FileSection.class));

                } else if (buildType == 3) {
                    // QuestionSection is parsed with configuredGson. Its nested fields declared
                    // with these base types therefore go back through the matching adapters.
                    return (configuredGson == null ? configuredGson.fromJson(sectionString, QuestionSection.class)
                            : GsonInstrumentation.fromJson(configuredGson, sectionString, QuestionSection.class));

                }
            }

            // A missing build type, or one other than 1 to 3, returns null. normalizeSections then
            // drops that entry.
            return null;
        }

        /**
         * Writes the section through plainGson as the subtype named by its build type. A build
         * type outside 1 to 3 writes nothing for this value.
         */
        @Override
        public final void write(JsonWriter writer, Object value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            Section section = (Section) value;

            if (section.getBuildType() == 1) {
                plainGson.getAdapter(TextSection.class).write(writer, (TextSection) section);
            } else if (section.getBuildType() == 2) {
                plainGson.getAdapter(FileSection.class).write(writer, (FileSection) section);
            } else if (section.getBuildType() == 3) {
                plainGson.getAdapter(QuestionSection.class).write(writer, (QuestionSection) section);
            }
        }
    }

    /**
     * Resolves AdditionalContent.AdditionalItem into TextAdditionalItem for build type 1 and
     * FileAdditionalItem for build type 2. Any other code reads as null, and a JSON null also
     * gives null.
     */
    public static class AdditionalItemAdapter extends TypeAdapter {

        @Override
        public final Object read(JsonReader reader) {
            Map<?, ?> map = configuredGson == null ? configuredGson.fromJson(reader, Map.class)
                    : GsonInstrumentation.fromJson(configuredGson, reader, Map.class);
            if (map == null) {
                return null;
            }
            int buildType = (int) Double.parseDouble(map.get("mBuildType").toString());
            String additionalItemString = configuredGson == null ? configuredGson.toJson(map)
                    : GsonInstrumentation.toJson(configuredGson, map);

            if (buildType == 1) {
                return (configuredGson == null ? configuredGson.fromJson(additionalItemString, AdditionalContent.TextAdditionalItem.class)
                        : GsonInstrumentation.fromJson(configuredGson, additionalItemString, AdditionalContent.TextAdditionalItem.class));
            } else if (buildType == 2) {
                return (configuredGson == null ? configuredGson.fromJson(additionalItemString, AdditionalContent.FileAdditionalItem.class)
                        : GsonInstrumentation.fromJson(configuredGson, additionalItemString, AdditionalContent.FileAdditionalItem.class));
            }

            return null;
        }

        /**
         * Writes the item as the subtype named by getBuildType() through plainGson. Codes other
         * than 1 and 2 produce no output.
         */
        @Override
        public final void write(JsonWriter writer, Object value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            AdditionalContent.AdditionalItem additionalItem = (AdditionalContent.AdditionalItem) value;

            if (additionalItem.getBuildType() == 1) {
                plainGson.getAdapter(AdditionalContent.TextAdditionalItem.class).write(writer, (AdditionalContent.TextAdditionalItem) additionalItem);
            } else if (additionalItem.getBuildType() == 2) {
                plainGson.getAdapter(AdditionalContent.FileAdditionalItem.class).write(writer, (AdditionalContent.FileAdditionalItem) additionalItem);
            }
        }
    }

    /**
     * Parses a stored submission and then repairs lists whose elements Gson could not type. If the
     * document parses to null, every normalize step returns early and null is returned. Any
     * exception is instead logged and an empty new Submission is returned, so a caller gets a
     * value rather than an exception.
     */
    public static Submission getSubmission(String jsonString) {
        try {
            Submission submission = configuredGson == null ? configuredGson.fromJson(jsonString, Submission.class)
                    : GsonInstrumentation.fromJson(configuredGson, jsonString, Submission.class);
            // Sections are normalized first because the block and option passes only look at
            // entries that are already QuestionSection instances. A section still held as a map
            // would be skipped by those passes.
            normalizeSections(submission);
            normalizeQuestionBlocks(submission);
            // Both the items and the annotated items of the additional content are repaired in
            // place. normalizeAdditionalItems rewrites the list it is given rather than returning
            // a new one.
            if (submission != null && submission.getAdditionalContent() != null) {
                AdditionalContent additionalContent = submission.getAdditionalContent();
                normalizeAdditionalItems(additionalContent.getItems());
                normalizeAdditionalItems(additionalContent.getAnnotatedItems());
            }
            // Options are repaired after sections for the same reason as blocks: the pass only
            // looks inside typed question sections.
            normalizeQuestionOptions(submission);
            normalizeSummaryAttachments(submission);
            return submission;
        } catch (Exception ex) {
            Logr.error("AssessmentSubmissionGsonBuilderHelper", "Exception caught while restoring submission", ex);
            return new Submission();
        }
    }

    // Entries that Gson left untyped (e.g. maps) are re-serialized and parsed into their proper types
    public static void normalizeAdditionalItems(List items) {
        // A null or empty list is left untouched.
        if (items == null || items.isEmpty()) return;

        // A first scan checks whether any non-null entry is not yet an AdditionalItem. If every
        // entry is typed, only the attachments of file items are repaired. The list, including any
        // null entries, then stays as it is.
        boolean needsMigration = false;
        for (Object item : items) {
            if (item != null && !(item instanceof AdditionalContent.AdditionalItem)) {
                needsMigration = true;
                break;
            }
        }
        if (!needsMigration) {
            for (Object item : items) {
                if (item instanceof AdditionalContent.FileAdditionalItem) {
                    normalizeFileAdditionalItem((AdditionalContent.FileAdditionalItem) item);
                }
            }
            return;
        }

        // On the migration path, nulls are dropped and typed items are kept in order. Each other
        // entry is turned back into JSON and parsed as AdditionalItem so that the adapter picks
        // the subtype. An entry that fails, or whose build type is unknown, is left out. For
        // example, [text item, a map with mBuildType 2.0, null] becomes [text item,
        // FileAdditionalItem].
        List<Object> normalized = new ArrayList<>(items.size());
        for (Object item : items) {
            if (item == null) continue;
            if (item instanceof AdditionalContent.AdditionalItem) {
                AdditionalContent.AdditionalItem castItem = (AdditionalContent.AdditionalItem) item;
                if (castItem instanceof AdditionalContent.FileAdditionalItem) {
                    normalizeFileAdditionalItem((AdditionalContent.FileAdditionalItem) castItem);
                }
                normalized.add(castItem);
                continue;
            }
            try {
                String smos = configuredGson == null ? configuredGson.toJson(item) : GsonInstrumentation.toJson(configuredGson, item);
                AdditionalContent.AdditionalItem castItem = configuredGson == null ? configuredGson.fromJson(smos, AdditionalContent.AdditionalItem.class)
                        : GsonInstrumentation.fromJson(configuredGson, smos, AdditionalContent.AdditionalItem.class);
                if (castItem != null) {
                    if (castItem instanceof AdditionalContent.FileAdditionalItem) {
                        normalizeFileAdditionalItem((AdditionalContent.FileAdditionalItem) castItem);
                    }
                    normalized.add(castItem);
                }
            } catch (Exception ex) {
                Logr.error("AssessmentSubmissionGsonBuilderHelper", "Failed to normalize additional item", ex);
            }
        }
        // The list is cleared and refilled rather than replaced, so the object that handed out the
        // list sees the result. This requires a list that supports clear and addAll.
        items.clear();
        items.addAll(normalized);
    }

    /**
     * Repairs the block list of the question in each question section. Unlike
     * normalizeAdditionalItems, a list that needs no migration is skipped entirely. Its file
     * blocks are then not passed to normalizeFileBlock; only the migration path does that.
     */
    public static void normalizeQuestionBlocks(Submission submission) {
        if (submission == null || submission.getSections() == null || submission.getSections().isEmpty()) return;

        for (Object section : submission.getSections()) {
            if (section instanceof QuestionSection) {
                QuestionSection questionSection = (QuestionSection) section;
                Question question = questionSection.getQuestion();
                if (question != null && question.getBlocks() != null && !question.getBlocks().isEmpty()) {
                    List blocks = question.getBlocks();
                    boolean needsMigration = false;
                    for (Object block : blocks) {
                        if (block != null && !(block instanceof Block)) {
                            needsMigration = true;
                            break;
                        }
                    }
                    if (!needsMigration) continue;

                    // Uses the same pass as for additional items: typed blocks are kept in order,
                    // and the rest are re-parsed as Block so that BlockAdapter picks the subtype.
                    // Nulls and entries that fail or have an unknown build type are dropped.
                    List<Block> normalized = new ArrayList<>(blocks.size());
                    for (Object block : blocks) {
                        if (block == null) continue;
                        if (block instanceof Block) {
                            Block castBlock = (Block) block;
                            if (castBlock instanceof FileBlock) {
                                normalizeFileBlock((FileBlock) castBlock);
                            }
                            normalized.add(castBlock);
                            continue;
                        }
                        try {
                            String blockStr = configuredGson == null ? configuredGson.toJson(block) : GsonInstrumentation.toJson(configuredGson, block);
                            Block castBlock = configuredGson == null ? configuredGson.fromJson(blockStr, Block.class)
                                    : GsonInstrumentation.fromJson(configuredGson, blockStr, Block.class);
                            if (castBlock != null) {
                                if (castBlock instanceof FileBlock) {
                                    normalizeFileBlock((FileBlock) castBlock);
                                }
                                normalized.add(castBlock);
                            }
                        } catch (Exception ex) {
                            Logr.error("AssessmentSubmissionGsonBuilderHelper", "Failed to normalize block in question section", ex);
                        }
                    }
                    // The rebuilt list is installed with setBlocks instead of being refilled in
                    // place.
                    question.setBlocks(normalized);
                }
            }
        }
    }

    /**
     * Expects a non-null item; callers reach this only after an instanceof check on the item. An
     * item with no attachment is left as is.
     */
    public static void normalizeFileAdditionalItem(AdditionalContent.FileAdditionalItem item) {
        if (item.getAttachment() == null) return;
        Attachment attachment = item.getAttachment();
        if (!(attachment instanceof Attachment)) {
            // The attachment is written out with configuredGson and parsed back as Attachment. If
            // the result is null or an exception is thrown, the existing attachment is kept and
            // the failure is only logged.
            try {
                String attachmentStr = configuredGson == null ? configuredGson.toJson(attachment) : GsonInstrumentation.toJson(configuredGson, attachment);
                Attachment castAttachment = configuredGson == null ? configuredGson.fromJson(attachmentStr, Attachment.class)
                        : GsonInstrumentation.fromJson(configuredGson, attachmentStr, Attachment.class);
                if (castAttachment != null) {
                    item.setAttachment(castAttachment);
                }
            } catch (Exception ex) {
                Logr.error("AssessmentSubmissionGsonBuilderHelper", "Failed to normalize FileAdditionalItem attachment", ex);
            }
        }
    }

    /**
     * Performs the same attachment round trip as normalizeFileAdditionalItem, applied to a
     * FileBlock. The block must be non-null; callers pass only blocks that passed an instanceof
     * check.
     */
    public static void normalizeFileBlock(FileBlock block) {
        if (block.getAttachment() == null) return;
        Attachment attachment = block.getAttachment();
        if (!(attachment instanceof Attachment)) {
            try {
                String attachmentStr = configuredGson == null ? configuredGson.toJson(attachment) : GsonInstrumentation.toJson(configuredGson, attachment);
                Attachment castAttachment = configuredGson == null ? configuredGson.fromJson(attachmentStr, Attachment.class)
                        : GsonInstrumentation.fromJson(configuredGson, attachmentStr, Attachment.class);
                if (castAttachment != null) {
                    block.setAttachment(castAttachment);
                }
            } catch (Exception ex) {
                Logr.error("AssessmentSubmissionGsonBuilderHelper", "Failed to normalize FileBlock attachment", ex);
            }
        }
    }

    /**
     * Only multiple-choice and multiple-answer questions carry options here, so other sections and
     * essay questions are skipped. Sections must already be typed, which is why getSubmission runs
     * normalizeSections first.
     */
    public static void normalizeQuestionOptions(Submission submission) {
        if (submission == null || submission.getSections() == null || submission.getSections().isEmpty()) return;

        for (Object section : submission.getSections()) {
            if (!(section instanceof QuestionSection)) continue;
            QuestionSection questionSection = (QuestionSection) section;
            Question question = questionSection.getQuestion();
            if (question instanceof MultipleChoiceQuestion) {
                MultipleChoiceQuestion mcq = (MultipleChoiceQuestion) question;
                normalizeOptions(mcq.getOptions(), mcq);
            } else if (question instanceof MultipleAnswerQuestion) {
                MultipleAnswerQuestion maq = (MultipleAnswerQuestion) question;
                normalizeOptions(maq.getOptions(), maq);
            }
        }
    }

    /**
     * Options are rebuilt like the other lists: typed options are kept in order, nulls are
     * dropped, and the rest are re-parsed as QuestionOption and dropped if that fails. If every
     * non-null option is already typed, the list is left unchanged, nulls included. The question
     * argument only chooses which setter installs the new list.
     */
    public static void normalizeOptions(List options, Question question) {
        if (options == null || options.isEmpty()) return;

        boolean needsMigration = false;
        for (Object option : options) {
            if (option != null && !(option instanceof QuestionOption)) {
                needsMigration = true;
                break;
            }
        }
        if (!needsMigration) return;

        List<QuestionOption> normalized = new ArrayList<>(options.size());
        for (Object option : options) {
            if (option == null) continue;
            if (option instanceof QuestionOption) {
                normalized.add((QuestionOption) option);
                continue;
            }
            try {
                String optionStr = configuredGson == null ? configuredGson.toJson(option) : GsonInstrumentation.toJson(configuredGson, option);
                QuestionOption castOption = configuredGson == null ? configuredGson.fromJson(optionStr, QuestionOption.class)
                        : GsonInstrumentation.fromJson(configuredGson, optionStr, QuestionOption.class);
                if (castOption != null) {
                    normalized.add(castOption);
                }
            } catch (Exception ex) {
                Logr.error("AssessmentSubmissionGsonBuilderHelper", "Failed to normalize QuestionOption", ex);
            }
        }

        // For any question other than these two types, the rebuilt list is not stored anywhere.
        if (question instanceof MultipleChoiceQuestion) {
            ((MultipleChoiceQuestion) question).setOptions(normalized);
        } else if (question instanceof MultipleAnswerQuestion) {
            ((MultipleAnswerQuestion) question).setOptions(normalized);
        }
    }

    /**
     * Untyped section entries are re-parsed as Section so that SectionAdapter picks TextSection,
     * FileSection or QuestionSection from mBuildType. An entry with a missing or unknown build
     * type comes back null and is dropped. When migration happens, the new list replaces the old
     * one through setSections.
     */
    public static void normalizeSections(Submission submission) {
        if (submission == null || submission.getSections() == null || submission.getSections().isEmpty()) return;

        List<Section> sections = submission.getSections();
        boolean needsMigration = false;
        for (Object item : sections) {
            if (item != null && !(item instanceof Section)) {
                needsMigration = true;
                break;
            }
        }
        if (!needsMigration) return;

        List<Section> normalized = new ArrayList<>(sections.size());
        for (Object item : sections) {
            if (item == null) continue;
            if (item instanceof Section) {
                normalized.add((Section) item);
                continue;
            }
            try {
                String sectionStr = configuredGson == null ? configuredGson.toJson(item) : GsonInstrumentation.toJson(configuredGson, item);
                Section castSection = configuredGson == null ? configuredGson.fromJson(sectionStr, Section.class)
                        : GsonInstrumentation.fromJson(configuredGson, sectionStr, Section.class);
                if (castSection != null) {
                    normalized.add(castSection);
                }
            } catch (Exception ex) {
                Logr.error("AssessmentSubmissionGsonBuilderHelper", "Failed to normalize submission section", ex);
            }
        }
        submission.setSections(normalized);
    }

    /**
     * Serializes with Submission as the declared type, so fields declared with a base type go
     * through the registered adapters' write methods. A failure is logged and yields an empty
     * string.
     */
    public static String getSubmissionString(Submission submission) {
        try {
            return configuredGson == null ? configuredGson.toJson(submission, Submission.class) : GsonInstrumentation.toJson(configuredGson, submission, Submission.class);
        } catch (Exception ex) {
            Logr.error("AssessmentSubmissionGsonBuilderHelper", "Exception caught", ex);
            return "";
        }
    }

    /**
     * Repairs the summary's attachment list the same way as the other lists. It returns early when
     * there is no summary, no attachment list, or no untyped entry. Otherwise it installs a new
     * list through setAttachments, with nulls and failed entries removed and typed attachments
     * kept in their original order.
     */
    public static void normalizeSummaryAttachments(Submission submission) {
        if (submission == null || submission.getSummary() == null) return;
        Summary summary = submission.getSummary();
        List attachments = summary.getAttachments();
        if (attachments == null || attachments.isEmpty()) return;

        boolean needsMigration = false;
        for (Object item : attachments) {
            if (item != null && !(item instanceof com.melnofen.android.submissiondetail.data.Attachment)) {
                needsMigration = true;
                break;
            }
        }
        if (!needsMigration) return;

        List<Attachment> normalized = new ArrayList<>(attachments.size());
        for (Object item : attachments) {
            if (item == null) continue;
            if (item instanceof com.melnofen.android.submissiondetail.data.Attachment) {
                normalized.add((com.melnofen.android.submissiondetail.data.Attachment) item);
                continue;
            }
            // Each untyped entry, typically a map, is written out with configuredGson and parsed
            // back as Attachment. A null result or an exception drops that entry, and the
            // exception is logged.
            try {
                String smos = configuredGson == null ? configuredGson.toJson(item) : GsonInstrumentation.toJson(configuredGson, item);
                com.melnofen.android.submissiondetail.data.Attachment castItem = configuredGson == null ? configuredGson.fromJson(smos, com.melnofen.android.submissiondetail.data.Attachment.class)
                        : GsonInstrumentation.fromJson(configuredGson, smos, com.melnofen.android.submissiondetail.data.Attachment.class);
                if (castItem != null) {
                    normalized.add(castItem);
                }
            } catch (Exception ex) {
                Logr.error("AssessmentSubmissionGsonBuilderHelper", "Failed to normalize Summary Attachment", ex);
            }
        }
        summary.setAttachments(normalized);
    }
}
