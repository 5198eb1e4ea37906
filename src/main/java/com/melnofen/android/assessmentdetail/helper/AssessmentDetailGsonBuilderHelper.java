/*
 * Builds two shared Gson instances and uses them to turn an AssessmentDetail to and from JSON. The
 * instance with the custom adapter restores each DetailItemAttribute as the concrete subclass
 * picked by its mBuildType number, and the plain instance writes those subclasses field by field.
 * After parsing, getAssessmentDetail cleans the items and attempts lists by re-parsing any entry
 * that did not come back as the list's element type. Parse failures are logged and return null,
 * and write failures return an empty string.
 */
package com.melnofen.android.assessmentdetail.helper;

import com.melnofen.android.assessmentdetail.data.assessmentDetail.AssessmentDetail;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.Attempt;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.AttemptsAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.DetailItem;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.DetailItemAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.DueAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.GradeAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.GradingCriteriaAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.LearnedOutcomesAttribute;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.TimedAttribute;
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
import java.util.List;
import java.util.Map;

@Instrumented
public class AssessmentDetailGsonBuilderHelper {
    /**
     * Has DetailItemAttributeAdapter registered, so every DetailItemAttribute it reads or writes
     * goes through that adapter; every parse and write in this class uses it.
     */
    public static final Gson adapterGson;
    /**
     * Has no custom adapter, so the adapter's write can serialize each concrete subclass with
     * Gson's default field-by-field handling.
     */
    public static final Gson defaultGson;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        defaultGson = new Gson();
        gsonBuilder.registerTypeAdapter(DetailItemAttribute.class, new DetailItemAttributeAdapter());
        // registerTypeAdapter matches the exact type DetailItemAttribute only, so the subclasses
        // that read re-parses into still use Gson's default adapters and do not call this adapter
        // again.
        adapterGson = gsonBuilder.create();
    }

    /**
     * Raw TypeAdapter for the abstract DetailItemAttribute type, which picks the concrete subclass
     * from the numeric mBuildType field in both directions.
     */
    public static class DetailItemAttributeAdapter extends TypeAdapter {

        @Override
        public final Object read(JsonReader reader) {
            DetailItemAttribute detailItemAttribute = null;
            Gson gson = AssessmentDetailGsonBuilderHelper.adapterGson;
            // Reads the whole JSON object as a generic Map first, so the type tag can be inspected
            // before the concrete class is known.
            Map<?, ?> map = (Map) (gson == null ? gson.fromJson(reader, Map.class) : GsonInstrumentation.fromJson(gson, reader, Map.class));
            // A missing key, a JSON null, or a null map leaves the result null.
            Object mBuildType = map == null ? null : map.get("mBuildType");
            if (mBuildType != null) {
                // Numbers in a generic Map come back as Double. For example, "mBuildType": 2 is
                // stored as 2.0, its text "2.0" parses to 2.0, and the cast gives 2.
                int buildType = (int) Double.parseDouble(mBuildType.toString());
                // Turns the map back into JSON text so it can be parsed a second time as the
                // chosen subclass.
                String json = gson == null ? gson.toJson((Object) map) : GsonInstrumentation.toJson(gson, (Object) map);
                // Only these six constants are recognised. Any other number falls through every
                // branch and the method returns null.
                if (buildType == DetailItemAttribute.DETAIL_ATTRIBUTE_DUE) {
                    detailItemAttribute = gson == null ? gson.fromJson(json, DueAttribute.class) : GsonInstrumentation.fromJson(gson, json, DueAttribute.class);
                } else if (buildType == DetailItemAttribute.DETAIL_ATTRIBUTE_ATTEMPT) {
                    detailItemAttribute = gson == null ? gson.fromJson(json, AttemptsAttribute.class) : GsonInstrumentation.fromJson(gson, json, AttemptsAttribute.class);
                } else if (buildType == DetailItemAttribute.DETAIL_ATTRIBUTE_CRITERIA) {
                    detailItemAttribute = gson == null ? gson.fromJson(json, GradingCriteriaAttribute.class) : GsonInstrumentation.fromJson(gson, json, GradingCriteriaAttribute.class);
                } else if (buildType == DetailItemAttribute.DETAIL_ATTRIBUTE_OUTCOME) {
                    detailItemAttribute = gson == null ? gson.fromJson(json, LearnedOutcomesAttribute.class) : GsonInstrumentation.fromJson(gson, json, LearnedOutcomesAttribute.class);
                } else if (buildType == DetailItemAttribute.DETAIL_ATTRIBUTE_TIMED) {
                    detailItemAttribute = gson == null ? gson.fromJson(json, TimedAttribute.class) : GsonInstrumentation.fromJson(gson, json, TimedAttribute.class);
                } else if (buildType == DetailItemAttribute.DETAIL_ATTRIBUTE_GRADE) {
                    detailItemAttribute = gson == null ? gson.fromJson(json, GradeAttribute.class) : GsonInstrumentation.fromJson(gson, json, GradeAttribute.class);
                }
            }
            return detailItemAttribute;
        }

        @Override
        public final void write(JsonWriter jsonWriter, Object value) throws IOException {
            // For this object to be read back, its serialized form must carry the mBuildType key
            // that read looks for.
            DetailItemAttribute detailItemAttribute = (DetailItemAttribute) value;
            if (detailItemAttribute == null) {
                // With a null value, the adapter's write for the base type emits a JSON null.
                AssessmentDetailGsonBuilderHelper.defaultGson.getAdapter(DetailItemAttribute.class).write(jsonWriter, null);
            } else if (detailItemAttribute.getBuildType() == DetailItemAttribute.DETAIL_ATTRIBUTE_DUE) {
                // Casts to the subclass that matches the build type, then uses defaultGson's
                // adapter for that subclass so its own fields are written.
                AssessmentDetailGsonBuilderHelper.defaultGson.getAdapter(DueAttribute.class).write(jsonWriter, (DueAttribute) detailItemAttribute);
            } else if (detailItemAttribute.getBuildType() == DetailItemAttribute.DETAIL_ATTRIBUTE_ATTEMPT) {
                AssessmentDetailGsonBuilderHelper.defaultGson.getAdapter(AttemptsAttribute.class).write(jsonWriter, (AttemptsAttribute) detailItemAttribute);
            } else if (detailItemAttribute.getBuildType() == DetailItemAttribute.DETAIL_ATTRIBUTE_CRITERIA) {
                AssessmentDetailGsonBuilderHelper.defaultGson.getAdapter(GradingCriteriaAttribute.class).write(jsonWriter, (GradingCriteriaAttribute) detailItemAttribute);
            } else if (detailItemAttribute.getBuildType() == DetailItemAttribute.DETAIL_ATTRIBUTE_OUTCOME) {
                AssessmentDetailGsonBuilderHelper.defaultGson.getAdapter(LearnedOutcomesAttribute.class).write(jsonWriter, (LearnedOutcomesAttribute) detailItemAttribute);
            } else if (detailItemAttribute.getBuildType() == DetailItemAttribute.DETAIL_ATTRIBUTE_TIMED) {
                AssessmentDetailGsonBuilderHelper.defaultGson.getAdapter(TimedAttribute.class).write(jsonWriter, (TimedAttribute) detailItemAttribute);
            } else if (detailItemAttribute.getBuildType() == DetailItemAttribute.DETAIL_ATTRIBUTE_GRADE) {
                AssessmentDetailGsonBuilderHelper.defaultGson.getAdapter(GradeAttribute.class).write(jsonWriter, (GradeAttribute) detailItemAttribute);
            }
        }
    }

    /**
     * Any exception from parsing or from the two normalizers is logged and turns into a null
     * return. A null input reaching normalization is simply ignored.
     */
    public static AssessmentDetail getAssessmentDetail(String jsonString) {
        try {
            Gson gson = adapterGson;
            AssessmentDetail assessmentDetail = gson == null ? gson.fromJson(jsonString, AssessmentDetail.class) : GsonInstrumentation.fromJson(gson, jsonString, AssessmentDetail.class);
            // Items are normalized before attempts. The two steps touch separate lists and do not
            // depend on each other.
            normalizeDetailItems(assessmentDetail);
            normalizeAttempts(assessmentDetail);
            return assessmentDetail;
        } catch (Exception e) {
            Logr.error("AssessmentDetailGsonBuilderHelper", "Exception caught while restoring AssessmentDetail", e);
            return null;
        }
    }

    public static String getAssessmentDetailString(AssessmentDetail type) {
        Gson gson;
        try {
            gson = adapterGson;
            // Because adapterGson is used, nested DetailItemAttribute values go through the custom
            // adapter when they are written.
            return gson == null ? gson.toJson(type, AssessmentDetail.class) : GsonInstrumentation.toJson(gson, type, AssessmentDetail.class);
        } catch (Exception e) {
            Logr.error("AssessmentDetailGsonBuilderHelper", "Exception caught", e);
            return "";
        }
    }

    // Re-parses list entries that were not deserialized as DetailItem; null entries are dropped.
    public static void normalizeDetailItems(AssessmentDetail assessmentDetail) {
        if (assessmentDetail != null && assessmentDetail.getItems() != null && !assessmentDetail.getItems().isEmpty()) {
            List<DetailItem> items = assessmentDetail.getItems();
            int i = 0;
            // Finds the first entry that is neither null nor a DetailItem. If there is none, the
            // list, nulls included, is left exactly as it is.
            while (i < items.size() && (items.get(i) == null || items.get(i) instanceof DetailItem)) {
                i++;
            }
            // The list is rebuilt only when at least one entry needs re-parsing. Only in that case
            // are null entries dropped.
            if (i != items.size()) {
                List<DetailItem> arrayList = new ArrayList(items.size());
                // Rebuild the whole list from the start
                i = 0;
                while (i < items.size()) {
                    // For example, [a, null, m], where a is a DetailItem and m is a map, becomes
                    // [a, item parsed from m].
                    if (items.get(i) != null) {
                        if (items.get(i) instanceof DetailItem) {
                            arrayList.add(items.get(i));
                        } else {
                            try {
                                Gson gson = adapterGson;
                                // The entry is serialized back to JSON and then read as
                                // DetailItem, so its data turns into a proper DetailItem.
                                String json = gson == null ? gson.toJson(items.get(i)) : GsonInstrumentation.toJson(gson, items.get(i));
                                DetailItem detailItem = gson == null ? gson.fromJson(json, DetailItem.class) : GsonInstrumentation.fromJson(gson, json, DetailItem.class);
                                if (detailItem != null) {
                                    arrayList.add(detailItem);
                                }
                            } catch (Exception e) {
                                // The failing entry is skipped and the loop continues, so the
                                // rebuilt list can be shorter than the original.
                                Logr.error("AssessmentDetailGsonBuilderHelper", "Failed to normalize assessment detail item", e);
                            }
                        }
                    }
                    i++;
                }
                // The whole list is replaced through setItems, not changed in place.
                assessmentDetail.setItems(arrayList);
            }
        }
    }

    // Re-parses list entries that were not deserialized as Attempt; null entries are dropped.
    public static void normalizeAttempts(AssessmentDetail assessmentDetail) {
        if (assessmentDetail != null && assessmentDetail.getAttempts() != null && !assessmentDetail.getAttempts().isEmpty()) {
            List<Attempt> attempts = assessmentDetail.getAttempts();
            int i = 0;
            // Finds the first entry that is neither null nor an Attempt. If there is none, the
            // list, nulls included, is left unchanged.
            while (i < attempts.size() && (attempts.get(i) == null || attempts.get(i) instanceof Attempt)) {
                i++;
            }
            if (i != attempts.size()) {
                List<Attempt> arrayList = new ArrayList(attempts.size());
                // Rebuild the whole list from the start
                i = 0;
                while (i < attempts.size()) {
                    if (attempts.get(i) != null) {
                        if (attempts.get(i) instanceof Attempt) {
                            arrayList.add(attempts.get(i));
                        } else {
                            // The entry is serialized back to JSON and then read as Attempt. A
                            // failure drops only that entry.
                            try {
                                Gson gson = adapterGson;
                                String json = gson == null ? gson.toJson(attempts.get(i)) : GsonInstrumentation.toJson(gson, attempts.get(i));
                                Attempt attempt = gson == null ? gson.fromJson(json, Attempt.class) : GsonInstrumentation.fromJson(gson, json, Attempt.class);
                                if (attempt != null) {
                                    arrayList.add(attempt);
                                }
                            } catch (Exception e) {
                                Logr.error("AssessmentDetailGsonBuilderHelper", "Failed to normalize attempt", e);
                            }
                        }
                    }
                    i++;
                }
                // Only in this rebuilding case does the stored list lose its null entries and its
                // entries that could not be converted.
                assessmentDetail.setAttempts(arrayList);
            }
        }
    }
}
