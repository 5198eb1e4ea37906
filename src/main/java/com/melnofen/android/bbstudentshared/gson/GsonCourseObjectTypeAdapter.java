/*
 * Converts course outline beans to and from JSON, choosing the concrete bean class from an integer
 * type code. Reading parses the incoming object into a generic map and reads its
 * "mCourseOutLineType" entry. It then turns the map back into a JSON string and parses that string
 * as the matching bean class. Writing checks that the value's runtime class agrees with its type
 * code and hands the value to a default Gson adapter for that class. Kinds with no dedicated bean
 * are read as UnSupportedBean.
 */
package com.melnofen.android.bbstudentshared.gson;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bbstudentshared.util.StudentConstantEnum.CourseOutlineType;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionGroupBean;
import com.melnofen.mobile.models.student.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.models.student.discussion.bean.GradedDiscussionGroupBean;
import com.melnofen.mobile.models.student.discussion.bean.GradedDiscussionThreadBean;
import com.melnofen.mobile.models.student.outline.bean.AssignmentBean;
import com.melnofen.mobile.models.student.outline.bean.BlogBean;
import com.melnofen.mobile.models.student.outline.bean.CourseLinkBean;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.models.student.outline.bean.DocumentBean;
import com.melnofen.mobile.models.student.outline.bean.FolderBean;
import com.melnofen.mobile.models.student.outline.bean.JournalBean;
import com.melnofen.mobile.models.student.outline.bean.LTIConnectionBean;
import com.melnofen.mobile.models.student.outline.bean.LinkBean;
import com.melnofen.mobile.models.student.outline.bean.OtherBean;
import com.melnofen.mobile.models.student.outline.bean.SelfAndPeerBean;
import com.melnofen.mobile.models.student.outline.bean.SurveyBean;
import com.melnofen.mobile.models.student.outline.bean.TestBean;
import com.melnofen.mobile.models.student.outline.bean.UnSupportedBean;
import com.melnofen.mobile.models.student.outline.bean.WikiBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

public class GsonCourseObjectTypeAdapter extends TypeAdapter<CourseOutlineObjectBean> {
    /**
     * Has this adapter registered for CourseOutlineObjectBean, so while read parses a concrete
     * bean, any field declared with that base type comes back through this adapter and gets its
     * own type lookup.
     */
    private Gson builderGson;
    /**
     * A default Gson with no custom adapters, used by write so each concrete bean is serialized by
     * its own reflective adapter.
     */
    private Gson plainGson;

    public GsonCourseObjectTypeAdapter() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Registering this instance inside its own constructor works because the builder only
        // keeps the reference; builderGson is assigned right after, before any read can use it.
        gsonBuilder.registerTypeAdapter(CourseOutlineObjectBean.class, this);
        builderGson = gsonBuilder.create();
        plainGson = new Gson();
    }

    @Override
    public void write(JsonWriter out, CourseOutlineObjectBean value) throws IOException {
        // The value must be non-null. Each branch writes only when the runtime class matches the
        // type code. On a mismatch a JSON null is written instead.
        CourseOutlineType type = CourseOutlineType.getTypeFromValue(value.getCourseOutLineType());
        switch (type) {
            case DISCUSSION_THREAD:
                if (value instanceof DiscussionThreadBean) {
                    // Getting the adapter for the concrete class writes all of that class's
                    // fields. read later needs the written object to carry an mCourseOutLineType
                    // entry to pick the class back.
                    plainGson.getAdapter(DiscussionThreadBean.class).write(out, (DiscussionThreadBean) value);
                } else {
                    out.nullValue();
                }
                break;
            case GRADED_DISCUSSION_THREAD:
                if (value instanceof GradedDiscussionThreadBean) {
                    plainGson.getAdapter(GradedDiscussionThreadBean.class).write(out, (GradedDiscussionThreadBean) value);
                } else {
                    out.nullValue();
                }
                break;
            case DISCUSSION_GROUP:
                if (value instanceof DiscussionGroupBean) {
                    plainGson.getAdapter(DiscussionGroupBean.class).write(out, (DiscussionGroupBean) value);
                } else {
                    out.nullValue();
                }
                break;
            case GRADED_DISCUSSION_GROUP:
                if (value instanceof GradedDiscussionGroupBean) {
                    plainGson.getAdapter(GradedDiscussionGroupBean.class).write(out, (GradedDiscussionGroupBean) value);
                } else {
                    out.nullValue();
                }
                break;
            case WIKI:
                if (value instanceof WikiBean) {
                    plainGson.getAdapter(WikiBean.class).write(out, (WikiBean) value);
                } else {
                    out.nullValue();
                }
                break;
            case BLOG:
                if (value instanceof BlogBean) {
                    plainGson.getAdapter(BlogBean.class).write(out, (BlogBean) value);
                } else {
                    out.nullValue();
                }
                break;
            case JOURNAL:
                if (value instanceof JournalBean) {
                    plainGson.getAdapter(JournalBean.class).write(out, (JournalBean) value);
                } else {
                    out.nullValue();
                }
                break;
            case SELF_AND_PEER:
                if (value instanceof SelfAndPeerBean) {
                    plainGson.getAdapter(SelfAndPeerBean.class).write(out, (SelfAndPeerBean) value);
                } else {
                    out.nullValue();
                }
                break;
            case SURVEY:
                if (value instanceof SurveyBean) {
                    plainGson.getAdapter(SurveyBean.class).write(out, (SurveyBean) value);
                } else {
                    out.nullValue();
                }
                break;
            case TEST:
                if (value instanceof TestBean) {
                    plainGson.getAdapter(TestBean.class).write(out, (TestBean) value);
                } else {
                    out.nullValue();
                }
                break;
            case ASSIGNMENT:
                if (value instanceof AssignmentBean) {
                    plainGson.getAdapter(AssignmentBean.class).write(out, (AssignmentBean) value);
                } else {
                    out.nullValue();
                }
                break;
            case DOCUMENT:
                if (value instanceof DocumentBean) {
                    plainGson.getAdapter(DocumentBean.class).write(out, (DocumentBean) value);
                } else {
                    out.nullValue();
                }
                break;
            case FOLDER:
                if (value instanceof FolderBean) {
                    plainGson.getAdapter(FolderBean.class).write(out, (FolderBean) value);
                } else {
                    out.nullValue();
                }
                break;
            case LINK:
                if (value instanceof LinkBean) {
                    plainGson.getAdapter(LinkBean.class).write(out, (LinkBean) value);
                } else {
                    out.nullValue();
                }
                break;
            case OTHER:
                if (value instanceof OtherBean) {
                    plainGson.getAdapter(OtherBean.class).write(out, (OtherBean) value);
                } else {
                    out.nullValue();
                }
                break;
            case COURSE_LINK:
                if (value instanceof CourseLinkBean) {
                    plainGson.getAdapter(CourseLinkBean.class).write(out, (CourseLinkBean) value);
                } else {
                    out.nullValue();
                }
                break;
            case LTI_CONNECTION:
                if (value instanceof LTIConnectionBean) {
                    plainGson.getAdapter(LTIConnectionBean.class).write(out, (LTIConnectionBean) value);
                } else {
                    out.nullValue();
                }
                break;
            // These kinds have no dedicated bean, and read turns them into UnSupportedBean.
            // Writing such a bean back through the UnSupportedBean adapter keeps a read-then-write
            // round trip symmetric.
            case COLLAB_SESSION:
            case TEXTBOOK:
            case TEXTBOOK_MANUAL:
            case SYLLABUS:
            case CONTENT_ITEM:
            case WEB_LINK:
            case WIKIS:
            case BLOGS:
            case JOURNALS:
            case UNSUPPORTED:
                Logr.debug("GsonCourseObjectTypeAdapter", "not supported CourseOutlineType " + type + " in write ");
                if (value instanceof UnSupportedBean) {
                    plainGson.getAdapter(UnSupportedBean.class).write(out, (UnSupportedBean) value);
                    break;
                }
                // not an UnSupportedBean: falls through to the error log
            default:
                Logr.error("Unsupported or unknown type (" + type + ") is not an UnSupportedBean, but a " + value.getClass().getSimpleName());
                out.nullValue();
                break;
        }
    }

    @Override
    public CourseOutlineObjectBean read(JsonReader in) {
        // Gson reads an untyped Map with every JSON number as a Double, which is why the type code
        // below is converted through Double instead of being cast straight to an int.
        Map<String, Object> map = builderGson.fromJson(in, Map.class);
        // A JSON null in the input gives a null map. It is returned as a null bean without looking
        // up a type.
        if (map == null) {
            return null;
        }
        // serialize the map back to a string so it can be parsed into the concrete bean type
        String inString = builderGson.toJson(map);
        CourseOutlineObjectBean ret = null;
        // The key must match the serialized field name exactly. An object without it falls back to
        // UNSUPPORTED on the next line.
        Object typeCode = map.get("mCourseOutLineType");
        CourseOutlineType type = typeCode == null ? CourseOutlineType.UNSUPPORTED
                : CourseOutlineType.getTypeFromValue((int) (Double.valueOf(String.valueOf(typeCode)) / 1.0));

        // Only JsonSyntaxException is caught. On that failure ret keeps its initial null, so the
        // caller receives null, not a partly built bean.
        try {
            switch (type) {
                case DISCUSSION_THREAD:
                    // Parsing the re-serialized string with builderGson, not plainGson, keeps
                    // nested base-typed fields inside the concrete bean routed through this
                    // adapter.
                    ret = builderGson.fromJson(inString, DiscussionThreadBean.class);
                    break;
                case GRADED_DISCUSSION_THREAD:
                    ret = builderGson.fromJson(inString, GradedDiscussionThreadBean.class);
                    break;
                case DISCUSSION_GROUP:
                    ret = builderGson.fromJson(inString, DiscussionGroupBean.class);
                    break;
                case GRADED_DISCUSSION_GROUP:
                    ret = builderGson.fromJson(inString, GradedDiscussionGroupBean.class);
                    break;
                case WIKI:
                    ret = builderGson.fromJson(inString, WikiBean.class);
                    break;
                case BLOG:
                    ret = builderGson.fromJson(inString, BlogBean.class);
                    break;
                case JOURNAL:
                    ret = builderGson.fromJson(inString, JournalBean.class);
                    break;
                case SELF_AND_PEER:
                    ret = builderGson.fromJson(inString, SelfAndPeerBean.class);
                    break;
                case SURVEY:
                    ret = builderGson.fromJson(inString, SurveyBean.class);
                    break;
                case TEST:
                    ret = builderGson.fromJson(inString, TestBean.class);
                    break;
                case ASSIGNMENT:
                    ret = builderGson.fromJson(inString, AssignmentBean.class);
                    break;
                case DOCUMENT:
                    ret = builderGson.fromJson(inString, DocumentBean.class);
                    break;
                case FOLDER:
                    ret = builderGson.fromJson(inString, FolderBean.class);
                    break;
                case LINK:
                    ret = builderGson.fromJson(inString, LinkBean.class);
                    break;
                case OTHER:
                    ret = builderGson.fromJson(inString, OtherBean.class);
                    break;
                case COURSE_LINK:
                    ret = builderGson.fromJson(inString, CourseLinkBean.class);
                    break;
                case LTI_CONNECTION:
                    ret = builderGson.fromJson(inString, LTIConnectionBean.class);
                    break;
                // These kinds share UnSupportedBean. Unlike the default branch, the stored type
                // code is left as parsed, so a later write still sees the original kind and takes
                // its UnSupportedBean path.
                case SYLLABUS:
                case WEB_LINK:
                case WIKIS:
                case BLOGS:
                case JOURNALS:
                case COLLAB_SESSION:
                case TEXTBOOK:
                case TEXTBOOK_MANUAL:
                case CONTENT_ITEM:
                case UNSUPPORTED:
                    ret = builderGson.fromJson(inString, UnSupportedBean.class);
                    break;
                // Covers enum constants with no case of their own. After parsing as
                // UnSupportedBean, the stored code is replaced with UNSUPPORTED's value so the
                // bean no longer names a kind this adapter cannot handle. The cast is sound
                // because the bean was just parsed as that class.
                default:
                    Logr.debug("GsonCourseObjectTypeAdapter", "not supported CourseOutlineType " + type + " in read ");
                    ret = builderGson.fromJson(inString, UnSupportedBean.class);
                    ((UnSupportedBean) ret).setCourseOutLineType(CourseOutlineType.UNSUPPORTED.value());
                    break;
            }
        } catch (JsonSyntaxException e) {
            // Logged when the JSON content does not fit the class chosen from its type code, for
            // example when a field holds an object where the bean expects a string.
            Logr.error("course object bean type is " + type.name() + ", while it's not a " + type.name());
        }

        // Null in three cases: a JSON null input, a syntax failure in the concrete parse, or the
        // concrete parse itself yielding null.
        return ret;
    }
}
