/*
 * Converts discover-page beans from the SDK model layer into the planner's UI data objects, and
 * maps between the SDK module-type enum and the UI DiscoverType enum. The entry point takes a
 * mixed list of module beans and reads each bean's module type. It casts the bean to the matching
 * subclass and hands it to a per-module converter, which wraps either a list converter (careers,
 * jobs, majors, people, skills) or the single demand converter. All methods are static and keep no
 * state. Null module beans give null results, and null or empty item lists give null rather than
 * empty lists.
 */
package com.melnofen.android.bbplanner.discover.util;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bbplanner.discover.data.DiscoverBaseData;
import com.melnofen.android.bbplanner.discover.data.DiscoverCareer;
import com.melnofen.android.bbplanner.discover.data.DiscoverDemand;
import com.melnofen.android.bbplanner.discover.data.DiscoverJob;
import com.melnofen.android.bbplanner.discover.data.DiscoverMajor;
import com.melnofen.android.bbplanner.discover.data.DiscoverPeople;
import com.melnofen.android.bbplanner.discover.data.DiscoverSkill;
import com.melnofen.android.bbplanner.discover.data.DiscoverType;
import com.melnofen.android.bbplanner.discover.data.module.ModuleBase;
import com.melnofen.android.bbplanner.discover.data.module.ModuleCareer;
import com.melnofen.android.bbplanner.discover.data.module.ModuleDemand;
import com.melnofen.android.bbplanner.discover.data.module.ModuleJob;
import com.melnofen.android.bbplanner.discover.data.module.ModuleMajor;
import com.melnofen.android.bbplanner.discover.data.module.ModulePeople;
import com.melnofen.android.bbplanner.discover.data.module.ModuleSkill;
import com.melnofen.mobile.consts.planner.PlannerConstantEnum;
import com.melnofen.mobile.models.apt.discover.bean.CareerBean;
import com.melnofen.mobile.models.apt.discover.bean.DemandBean;
import com.melnofen.mobile.models.apt.discover.bean.DiscoverModuleBaseBean;
import com.melnofen.mobile.models.apt.discover.bean.IntervieweeBean;
import com.melnofen.mobile.models.apt.discover.bean.JobBean;
import com.melnofen.mobile.models.apt.discover.bean.JobLocationBean;
import com.melnofen.mobile.models.apt.discover.bean.MajorBean;
import com.melnofen.mobile.models.apt.discover.bean.ModuleCareerBean;
import com.melnofen.mobile.models.apt.discover.bean.ModuleDemandBean;
import com.melnofen.mobile.models.apt.discover.bean.ModuleJobBean;
import com.melnofen.mobile.models.apt.discover.bean.ModuleMajorBean;
import com.melnofen.mobile.models.apt.discover.bean.ModulePeopleBean;
import com.melnofen.mobile.models.apt.discover.bean.ModuleSkillBean;
import com.melnofen.mobile.models.apt.discover.bean.PeopleBean;
import com.melnofen.mobile.models.apt.discover.bean.SkillBean;
import com.melnofen.mobile.models.apt.discover.bean.VideoBean;

import java.util.ArrayList;
import java.util.List;

public class DiscoverSdkDataUtil {

    /**
     * Always returns a new list. Null or empty input yields an empty list. A bean whose module
     * type matches none of the six cases is left out, so the output may be shorter than the input,
     * but it keeps the input order.
     */
    public static List<ModuleBase> convertFromSdkDiscoverModuleBaseBean(List<DiscoverModuleBaseBean> discoverModuleBaseBeans) {
        List<ModuleBase> results = new ArrayList<>();

        // The double negative reads as "is empty". The result here is an empty list, unlike the
        // item converters below, which return null for empty input.
        if (!CollectionUtil.isNotEmpty(discoverModuleBaseBeans)) {
            return results;
        }

        // Declared outside the loop, but every switch branch assigns it, including default, so no
        // value from an earlier bean carries into a later one.
        ModuleBase moduleBase = null;
        for (DiscoverModuleBaseBean moduleBaseBean : discoverModuleBaseBeans) {
            // The type comes from the bean's reported value, not its class. Each case then casts
            // to a specific subclass, so a bean whose runtime class disagrees with its reported
            // type throws ClassCastException.
            PlannerConstantEnum.DiscoverModuleType moduleType = PlannerConstantEnum.DiscoverModuleType.getTypeFromValue(moduleBaseBean.getModuleType());

            switch (moduleType) {
                case CAREER:
                    ModuleCareerBean moduleCareerBean = (ModuleCareerBean)moduleBaseBean;
                    moduleBase = convertFromSDKModuleCareerBean(moduleCareerBean);
                    break;

                case PEOPLE:
                    ModulePeopleBean modulePeopleBean = (ModulePeopleBean) moduleBaseBean;
                    moduleBase = convertFromSDKModulePeopleBean(modulePeopleBean);
                    break;

                case SKILL:
                    ModuleSkillBean moduleSkillBean = (ModuleSkillBean) moduleBaseBean;
                    moduleBase = convertFromSDKModuleSkillBean(moduleSkillBean);
                    break;

                case MAJOR:
                    ModuleMajorBean moduleMajorBean = (ModuleMajorBean) moduleBaseBean;
                    moduleBase = convertFromSDKModuleMajorBean(moduleMajorBean);
                    break;

                case JOB:
                    ModuleJobBean moduleJobBean = (ModuleJobBean) moduleBaseBean;
                    moduleBase = convertFromSDKModuleJobBean(moduleJobBean);
                    break;

                case DEMAND:
                    ModuleDemandBean moduleDemandBean = (ModuleDemandBean) moduleBaseBean;
                    moduleBase = convertFromSDKModuleDemandBean(moduleDemandBean);
                    break;

                // An unrecognised module type is dropped from the output instead of failing the
                // whole list.
                default:
                    moduleBase = null;
                    break;
            }

            if (moduleBase != null) {
                results.add(moduleBase);
            }
        }

        return results;
    }


    /**
     * A non-null module bean always yields a module; if its inner demand bean is null, the module
     * is returned holding a null demand.
     */
    public static ModuleDemand convertFromSDKModuleDemandBean(ModuleDemandBean moduleDemandBean) {
        if (moduleDemandBean == null) {
            return null;
        }

        ModuleDemand moduleDemand = new ModuleDemand();
        moduleDemand.setDemand(convertFromSDKDemandBean(moduleDemandBean.getDemand()));
        return moduleDemand;
    }

    /**
     * Copies the name, looks up the demand level from the bean's status value through the enum,
     * and formats the location with the shared city/state helper.
     */
    public static DiscoverDemand convertFromSDKDemandBean(DemandBean demandBean) {
        if (demandBean == null) {
            return null;
        }

        DiscoverDemand discoverDemand = new DiscoverDemand();
        discoverDemand.setName(demandBean.getName());
        PlannerConstantEnum.DemandLevelType levelType = PlannerConstantEnum.DemandLevelType.getTypeFromValue(demandBean.getStatus());
        discoverDemand.setDemandType(levelType);

        String location = getLocationFromSDKJobLocationBean(demandBean.getLocation());
        discoverDemand.setLocation(location);
        return discoverDemand;
    }

    /**
     * Like the other module wrappers, this returns a module even when the career list is null or
     * empty; the module then holds a null list.
     */
    public static ModuleCareer convertFromSDKModuleCareerBean(ModuleCareerBean moduleCareerBean) {
        if (moduleCareerBean == null) {
            return null;
        }

        ModuleCareer moduleCareer = new ModuleCareer();
        moduleCareer.setCareers(convertFromSDKCareerBeans(moduleCareerBean.getCareers()));
        return moduleCareer;
    }

    /**
     * Jobs differ from the other lists only in that convertFromSDKJobBeans flags their first
     * element.
     */
    public static ModuleJob convertFromSDKModuleJobBean(ModuleJobBean moduleJobBean) {
        if (moduleJobBean == null) {
            return null;
        }

        ModuleJob moduleJob = new ModuleJob();
        moduleJob.setJobs(convertFromSDKJobBeans(moduleJobBean.getJobs()));
        return moduleJob;
    }

    public static ModuleMajor convertFromSDKModuleMajorBean(ModuleMajorBean moduleMajorBean) {
        if (moduleMajorBean == null) {
            return null;
        }

        ModuleMajor moduleMajor = new ModuleMajor();
        moduleMajor.setMajors(convertFromSDKMajorBeans(moduleMajorBean.getMajors()));
        return moduleMajor;
    }

    public static ModulePeople convertFromSDKModulePeopleBean(ModulePeopleBean modulePeopleBean) {
        if (modulePeopleBean == null) {
            return null;
        }

        ModulePeople modulePeople = new ModulePeople();
        modulePeople.setPeoples(convertFromSDKPeopleBeans(modulePeopleBean.getPeoples()));
        return modulePeople;
    }

    public static ModuleSkill convertFromSDKModuleSkillBean(ModuleSkillBean moduleSkillBean) {
        if (moduleSkillBean == null) {
            return null;
        }

        ModuleSkill moduleSkill = new ModuleSkill();
        moduleSkill.setSkills(convertFromSDKSkillBeans(moduleSkillBean.getSkills()));
        return moduleSkill;
    }

    /**
     * Returns null, not an empty list, for null or empty input, so callers must null-check. Each
     * bean's interviewee and video are dereferenced without checks, so both must be present.
     */
    public static List<DiscoverPeople> convertFromSDKPeopleBeans(List<PeopleBean> peopleBeans) {
        List<DiscoverPeople> result = null;

        if (CollectionUtil.isEmpty(peopleBeans)) {
            return result;
        }

        result = new ArrayList<>();
        for (PeopleBean peopleBean : peopleBeans) {
            DiscoverPeople people = new DiscoverPeople();
            IntervieweeBean intervieweeBean = peopleBean.getInterviewee();
            VideoBean videoBean = peopleBean.getVideo();

            // Id, display name and occupation come from the interviewee, and the video and
            // thumbnail URLs come from the video bean.
            people.setId(intervieweeBean.getId());
            people.setName(intervieweeBean.getFullName());
            people.setOccupation(intervieweeBean.getOccupation());
            people.setVideoUrl(videoBean.getVideoUrl());
            people.setThumbnailUrl(videoBean.getThumbnail());
            result.add(people);
        }

        return result;
    }

    /**
     * Builds one DiscoverJob per bean, in input order, mapping title to name, employer to company
     * and link to the apply URL.
     */
    public static List<DiscoverJob> convertFromSDKJobBeans(List<JobBean> jobBeans) {
        List<DiscoverJob> result = null;
        if (CollectionUtil.isEmpty(jobBeans)) {
            return result;
        }

        result = new ArrayList<>();
        for (JobBean jobBean : jobBeans) {
            DiscoverJob job = new DiscoverJob();

            job.setId(jobBean.getId());
            job.setName(jobBean.getTitle());
            job.setCompany(jobBean.getEmployer());

            String location = getLocationFromSDKJobLocationBean(jobBean.getLocation());
            job.setLocation(location);
            job.setJobApplyUrl(jobBean.getLink());
            result.add(job);
        }

        // Flags only the head of the job list, in place; for three jobs, the first gets
        // setFirst(true) and the other two are left untouched. The returned reference is the same
        // list, so it is ignored.
        markFirstItem(result);

        return result;
    }

    /**
     * Joins city and state with a comma and a space: city "Austin" with state "TX" gives "Austin,
     * TX". A null bean gives null. Shared by the job and demand converters.
     */
    public static String getLocationFromSDKJobLocationBean(JobLocationBean jobLocationBean) {
        return jobLocationBean == null ? null : jobLocationBean.getCity() + ", " + jobLocationBean.getState();
    }

    /**
     * Copies only id and name, and follows the same null-for-empty rule as the other item
     * converters.
     */
    public static List<DiscoverCareer> convertFromSDKCareerBeans(List<CareerBean> careerBeans) {
        List<DiscoverCareer> result = null;
        if (CollectionUtil.isEmpty(careerBeans)) {
            return result;
        }

        result = new ArrayList<>();
        for (CareerBean careerBean : careerBeans) {
            DiscoverCareer discoverCareer = new DiscoverCareer();
            discoverCareer.setId(careerBean.getId());
            discoverCareer.setName(careerBean.getName());
            result.add(discoverCareer);
        }

        return result;
    }

    /**
     * Same shape as the career and major converters: id and name only, with null returned for null
     * or empty input.
     */
    public static List<DiscoverSkill> convertFromSDKSkillBeans(List<SkillBean> skillBeans) {
        List<DiscoverSkill> result = null;
        if (CollectionUtil.isEmpty(skillBeans)) {
            return result;
        }

        result = new ArrayList<>();
        for (SkillBean skillBean : skillBeans) {
            DiscoverSkill discoverSkill = new DiscoverSkill();
            discoverSkill.setId(skillBean.getId());
            discoverSkill.setName(skillBean.getName());
            result.add(discoverSkill);
        }

        return result;
    }

    public static List<DiscoverMajor> convertFromSDKMajorBeans(List<MajorBean> majorBeans) {
        List<DiscoverMajor> result = null;
        if (CollectionUtil.isEmpty(majorBeans)) {
            return result;
        }

        result = new ArrayList<>();
        for (MajorBean majorBean : majorBeans) {
            DiscoverMajor discoverMajor = new DiscoverMajor();
            discoverMajor.setId(majorBean.getId());
            discoverMajor.setName(majorBean.getName());
            result.add(discoverMajor);
        }
        return result;
    }

    /**
     * Mutates the first element itself, so the caller's list changes and the same list is
     * returned. A null or empty list is left alone.
     */
    private static List<? extends DiscoverBaseData> markFirstItem(List<? extends DiscoverBaseData> list) {
        if (CollectionUtil.isNotEmpty(list)) {
            list.get(0).setFirst(true);
        }

        return list;
    }

    /**
     * Maps each UI type to the SDK module type of the same name. This is the inverse of
     * convertFromModuleType, so the six values survive a round trip through both methods. Any
     * other constant throws IllegalArgumentException.
     */
    public static PlannerConstantEnum.DiscoverModuleType convertFromUIDiscoverType(DiscoverType discoverType) {
        switch (discoverType) {
            case CAREER:
                return PlannerConstantEnum.DiscoverModuleType.CAREER;

            case SKILL:
                return PlannerConstantEnum.DiscoverModuleType.SKILL;

            case MAJOR:
                return PlannerConstantEnum.DiscoverModuleType.MAJOR;

            case PEOPLE:
                return PlannerConstantEnum.DiscoverModuleType.PEOPLE;

            case JOB:
                return PlannerConstantEnum.DiscoverModuleType.JOB;

            case DEMAND:
                return PlannerConstantEnum.DiscoverModuleType.DEMAND;

            default:
                throw new IllegalArgumentException("Wrong DiscoverType: " + discoverType);
        }
    }

    /**
     * Inverse of convertFromUIDiscoverType. A module type other than the six listed throws instead
     * of falling back to a default.
     */
    public static DiscoverType convertFromModuleType(PlannerConstantEnum.DiscoverModuleType moduleType) {
        switch (moduleType) {
            case CAREER:
                return DiscoverType.CAREER;

            case PEOPLE:
                return DiscoverType.PEOPLE;

            case SKILL:
                return DiscoverType.SKILL;

            case MAJOR:
                return DiscoverType.MAJOR;

            case JOB:
                return DiscoverType.JOB;

            case DEMAND:
                return DiscoverType.DEMAND;

            default:
                throw new IllegalArgumentException("Wrong moduleType: " + moduleType);
        }
    }

}
