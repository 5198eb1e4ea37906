/*
 * Turns a planner curriculum response into the app's Curriculum model and collects the course
 * lists of elective members for later lookup. The entry method first checks the response for a
 * server error, then copies the curriculum fields and walks each group and each member of the
 * group. Each member's type picks its conversion. One ArrayMap is created per call and passed down
 * the whole chain; elective conversion fills it, and at the end it is appended to the caller's
 * list. Two Course types are in play: the imported one is an elective list entry, and the fully
 * qualified one is the curriculum model course.
 */
package com.melnofen.android.bbstudent.curriculum.util;

import android.support.v4.util.ArrayMap;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.curriculum.model.CourseGroup;
import com.melnofen.android.curriculum.model.CourseType;
import com.melnofen.android.curriculum.model.Curriculum;
import com.melnofen.android.electivelist.model.Course;
import com.melnofen.mobile.android.bbfoundation.exception.CommonError;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.planner.consts.PlannerConstantEnum;
import com.melnofen.mobile.planner.model.course.bean.PepCourseBean;
import com.melnofen.mobile.planner.model.program.CurriculumResponse;
import com.melnofen.mobile.planner.model.program.bean.CurriculumBean;
import com.melnofen.mobile.planner.model.program.bean.CurriculumGroupBean;
import com.melnofen.mobile.planner.model.program.bean.CurriculumMemberBean;

import java.util.ArrayList;
import java.util.List;

public class PlannerCurriculumSDKUtil {

    /**
     * @param response CurriculumResponse
     * @param courseGroupLevelCoursesMap receives a map of the curriculum's elective courses, keyed by
     *                                   the id given to each elective member; only the latest maps are kept
     * @return curriculum, or null if the response holds none
     * @throws CommonException
     */
    public static Curriculum convertCurriculumResponseToCurriculum(CurriculumResponse response,
                                                                   List<ArrayMap<String, List<Course>>> courseGroupLevelCoursesMap) throws CommonException {
        // A null response is an error, while a response that carries no curriculum makes the
        // method return null below.
        if (response == null) {
            throw new CommonException(CommonError.GENERAL);
        }
        // Throws any error the response carries before any field is read, even though this method
        // only declares CommonException.
        checkResponse(response);
        Curriculum curriculum = null;
        if (response.getCurriculumResultBean() != null && response.getCurriculumResultBean().getCurriculum() != null) {
            CurriculumBean curriculumBean = response.getCurriculumResultBean().getCurriculum();
            curriculum = new Curriculum();
            curriculum.setIdStr(curriculumBean.getId());
            curriculum.setName(curriculumBean.getName());
            curriculum.setDescriptionStr(curriculumBean.getDescription());
            curriculum.setTotalCredits(curriculumBean.getTotalCredits());
            curriculum.setEffectiveDate(curriculumBean.getEffectiveDate());

            List<CourseGroup> courseGroups = new ArrayList<>();

            //course group level courses map
            ArrayMap<String, List<Course>> courseGroupCoursesMap = new ArrayMap<>();
            // Null or empty groups still give the curriculum an empty list rather than null, and
            // null group entries are skipped.
            if(CollectionUtil.isNotEmpty(curriculumBean.getGroups())) {
                for (CurriculumGroupBean curriculumGroupBean : curriculumBean.getGroups()) {
                    if(curriculumGroupBean != null) {
                        CourseGroup courseGroup = convertCurriculumGroupBean(curriculumGroupBean, courseGroupCoursesMap);
                        if (courseGroup != null) {
                            courseGroups.add(courseGroup);
                        }
                    }
                }
            }
            curriculum.setCourseGroups(courseGroups);

            // The map has entries only when some elective member had a course list, so a
            // curriculum with only required and slot members leaves the caller's list untouched.
            if(CollectionUtil.isNotEmpty(courseGroupCoursesMap)) {
                // With two maps already held, removing index 0 and then adding keeps the size at
                // two, e.g. [A, B] becomes [B, C]. The list must not be null when a map is to be
                // added.
                if(CollectionUtil.size(courseGroupLevelCoursesMap) > 1) {
                    //drop the oldest courses map of course group level
                    courseGroupLevelCoursesMap.remove(0);
                }
                courseGroupLevelCoursesMap.add(courseGroupCoursesMap);
            }
        }
        return curriculum;
    }

    private static CourseGroup convertCurriculumGroupBean(CurriculumGroupBean curriculumGroupBean,
                                                          ArrayMap<String, List<Course>> courseGroupCoursesMap) {
        CourseGroup courseGroup = null;
        // Returns null only for a null bean, and the entry method already skips nulls, so from
        // there each non-null bean yields a group.
        if (curriculumGroupBean != null) {
            courseGroup = new CourseGroup();
            courseGroup.setName(curriculumGroupBean.getName());
            courseGroup.setTotalCredits(curriculumGroupBean.getTotalCredits());
            courseGroup.setDescriptionStr(curriculumGroupBean.getDescription());

            List<com.melnofen.android.curriculum.model.Course> courses = new ArrayList<>();
            if (CollectionUtil.isNotEmpty(curriculumGroupBean.getMembers())) {
                for (CurriculumMemberBean memberBean : curriculumGroupBean.getMembers()) {
                    com.melnofen.android.curriculum.model.Course memberResult = convertCurriculumMemberBean(memberBean, courseGroupCoursesMap);
                    // Members whose conversion gives null are left out: a null bean, an unknown
                    // type, or a required member with no course. A group's course count can
                    // therefore be lower than its member count.
                    if (memberResult != null) {
                        courses.add(memberResult);
                    }
                }
            }
            courseGroup.setCourses(courses);
        }
        return courseGroup;
    }

    private static com.melnofen.android.curriculum.model.Course convertCurriculumMemberBean(CurriculumMemberBean memberBean,
                                                                                              ArrayMap<String, List<Course>> courseGroupCoursesMap) {
        com.melnofen.android.curriculum.model.Course result = null;
        // An unrecognised type value maps to null; checking it here keeps the switch below from
        // receiving null, which would throw a NullPointerException.
        if (memberBean == null ||
                PlannerConstantEnum.CurriculumMemberType.getTypeFromValue(memberBean.getType()) == null) {
            return result;
        }

        switch (PlannerConstantEnum.CurriculumMemberType.getTypeFromValue(memberBean.getType())) {
            case REQUIRED:
                if (CollectionUtil.isNotEmpty(memberBean.getCourses())) {
                    // Only the first course of a required member is used; any further courses are
                    // ignored.
                    result = convertRequiredCourse(memberBean.getCourses().get(0));
                }
                break;
            case ELECTIVE:
                result = convertMemberWithType(memberBean, CourseType.ELECTIVE, courseGroupCoursesMap);
                break;
            // Slot members become placeholders the same way as electives but never get an id or a
            // map entry, because the branch below runs for electives only.
            case SLOT:
                result = convertMemberWithType(memberBean, CourseType.SLOT, courseGroupCoursesMap);
                break;
            default:
                break;
        }

        return result;
    }

    private static com.melnofen.android.curriculum.model.Course convertMemberWithType(CurriculumMemberBean memberBean, CourseType type,
                                                                                         ArrayMap<String, List<Course>> courseGroupCoursesMap) {
        com.melnofen.android.curriculum.model.Course result = null;
        if(memberBean != null) {
            result = new com.melnofen.android.curriculum.model.Course();
            // The placeholder takes the member's own description and credits rather than those of
            // any single course.
            result.setDescriptionStr(memberBean.getDescription());
            result.setCredits(memberBean.getTotalCredits());
            result.setType(type);
            if(type == CourseType.ELECTIVE && CollectionUtil.isNotEmpty(memberBean.getCourses())){
                // The key is the description's hash as a decimal string, e.g. a hash of -123 gives
                // "-123", with a numeric suffix when that key is already taken in the map. The same
                // key is set as the course id, which links the model course to its map entry.
                String baseKey = String.valueOf(String.valueOf(memberBean.getDescription()).hashCode());
                String key = baseKey;
                // A null description becomes the text "null" through String.valueOf, so it still
                // yields a key. Suffixes are probed from 1 upward: if "-123" and "-123_1" exist,
                // the key becomes "-123_2". Keys are unique only within this call's map, since
                // each conversion starts with an empty one.
                for (int i = 1; courseGroupCoursesMap.containsKey(key); i++) {
                    key = baseKey + "_" + i;
                }
                List<PepCourseBean> pepCourseBeanList = memberBean.getCourses();
                List<Course> courseList = new ArrayList<>();
                for(PepCourseBean pepCourseBean : pepCourseBeanList) {
                    Course course = convertPepCourseToCourse(pepCourseBean);
                    if(course != null) {
                        courseList.add(course);
                    }
                }
                // The list is stored even when every course converted to null, so an entry can be
                // empty.
                courseGroupCoursesMap.put(key, courseList);
                result.setIdStr(key);
            }
        }
        return result;
    }

    /**
     * Produces an elective list entry holding only id, name and department; a null bean gives
     * null, which the caller drops.
     */
    private static Course convertPepCourseToCourse(PepCourseBean pepCourseBean) {
        Course course = null;
        if(pepCourseBean != null) {
            course = new Course();
            course.setIdStr(pepCourseBean.getId());
            course.setName(pepCourseBean.getName());
            course.setDepartment(pepCourseBean.getDepartment());
        }
        return course;
    }

    /**
     * Unlike the placeholders, a required course takes its id, name and credits from the course
     * bean itself, not from the member.
     */
    private static com.melnofen.android.curriculum.model.Course convertRequiredCourse(PepCourseBean memberBean) {
        com.melnofen.android.curriculum.model.Course result = null;

        if (memberBean != null) {
            result = new com.melnofen.android.curriculum.model.Course();
            result.setName(memberBean.getName());
            result.setType(CourseType.REQUIRED);
            result.setDepartment(memberBean.getDepartment());
            result.setDescriptionStr(memberBean.getDescription());
            result.setIdStr(memberBean.getId());
            result.setCredits(memberBean.getCredits());
        }

        return result;
    }

    /**
     * CommonExceptionUtil.convert returns an exception for an error response, or null otherwise.
     * Both that exception and anything convert itself throws are rethrown unchanged through
     * sneakyThrow, so this method needs no throws clause.
     */
    private static void checkResponse(CurriculumResponse response) {
        try {
            CommonException commonException = CommonExceptionUtil.convert(response);
            if (commonException != null) {
                throw commonException;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler asks for no
        // declaration, and the erased cast lets the original throwable through unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
