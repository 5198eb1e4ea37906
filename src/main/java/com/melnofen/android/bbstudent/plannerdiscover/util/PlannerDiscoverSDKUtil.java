/*
 * Static converters from the planner SDK's response beans and enums to the discovery feature's
 * model classes; the class holds no state. The module-list converter first throws any error
 * carried by the response. It then walks the beans in order, picks a model class by each bean's
 * runtime type, copies that bean's fields and attaches a location. The enum converters map values
 * one by one and fall back to a fixed default for null or unlisted inputs. The favorite converter
 * reduces a response to one of three results.
 */
package com.melnofen.android.bbstudent.plannerdiscover.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbstudent.util.CommonExceptionUtil;
import com.melnofen.android.plannerdiscovery.model.Career;
import com.melnofen.android.plannerdiscovery.model.Demand;
import com.melnofen.android.plannerdiscovery.model.FavoriteResult;
import com.melnofen.android.plannerdiscovery.model.Job;
import com.melnofen.android.plannerlocationpreference.model.LocationPreference;
import com.melnofen.android.plannerdiscovery.model.Major;
import com.melnofen.android.plannerdiscovery.model.People;
import com.melnofen.android.plannerdiscovery.model.Plan;
import com.melnofen.android.plannerdiscovery.model.Program;
import com.melnofen.android.plannerdiscovery.model.Salary;
import com.melnofen.android.plannerdiscovery.model.Skill;
import com.melnofen.android.plannerdiscovery.model.module.ModuleBase;
import com.melnofen.android.plannerdiscovery.model.module.ModuleCareer;
import com.melnofen.android.plannerdiscovery.model.module.ModuleCareerHighlight;
import com.melnofen.android.plannerdiscovery.model.module.ModuleDemand;
import com.melnofen.android.plannerdiscovery.model.module.ModuleJob;
import com.melnofen.android.plannerdiscovery.model.module.ModuleMajor;
import com.melnofen.android.plannerdiscovery.model.module.ModulePeople;
import com.melnofen.android.plannerdiscovery.model.module.ModuleProgram;
import com.melnofen.android.plannerdiscovery.model.module.ModuleProgramHighlight;
import com.melnofen.android.plannerdiscovery.model.module.ModuleSalary;
import com.melnofen.android.plannerdiscovery.model.module.ModuleSkill;
import com.melnofen.android.plannerdiscovery.model.module.ModuleType;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.planner.consts.PlannerConstantEnum;
import com.melnofen.mobile.planner.model.discover.DiscoverCareersResponse;
import com.melnofen.mobile.planner.model.discover.bean.CareerBean;
import com.melnofen.mobile.planner.model.discover.bean.DemandBean;
import com.melnofen.mobile.planner.model.discover.bean.DiscoverModuleBaseBean;
import com.melnofen.mobile.planner.model.discover.bean.JobBean;
import com.melnofen.mobile.planner.model.discover.bean.JobLocationBean;
import com.melnofen.mobile.planner.model.discover.bean.MajorBean;
import com.melnofen.mobile.planner.model.discover.bean.ModuleCareerBean;
import com.melnofen.mobile.planner.model.discover.bean.ModuleCareerHighlightBean;
import com.melnofen.mobile.planner.model.discover.bean.ModuleDemandBean;
import com.melnofen.mobile.planner.model.discover.bean.ModuleJobBean;
import com.melnofen.mobile.planner.model.discover.bean.ModuleMajorBean;
import com.melnofen.mobile.planner.model.discover.bean.ModulePeopleBean;
import com.melnofen.mobile.planner.model.discover.bean.ModuleProgramBean;
import com.melnofen.mobile.planner.model.discover.bean.ModuleProgramHighlightBean;
import com.melnofen.mobile.planner.model.discover.bean.ModuleSalaryBean;
import com.melnofen.mobile.planner.model.discover.bean.ModuleSkillBean;
import com.melnofen.mobile.planner.model.discover.bean.PeopleBean;
import com.melnofen.mobile.planner.model.discover.bean.SkillBean;
import com.melnofen.mobile.planner.model.favorite.FavoriteResponse;
import com.melnofen.mobile.planner.model.ftue.UserPreferenceResponse;
import com.melnofen.mobile.planner.model.ftue.bean.UserPreferenceBean;
import com.melnofen.mobile.planner.model.plan.bean.PlanBean;
import com.melnofen.mobile.planner.model.program.bean.InstitutionalProgramBean;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.models.shared.SharedBaseResponse;

import java.util.ArrayList;

import lombok.SneakyThrows;

public class PlannerDiscoverSDKUtil {

    /**
     * Returns null when the response, its preference bean or the bean's location is null.
     * Otherwise it copies country, state and city exactly as given.
     */
    @Nullable
    public static LocationPreference convertSDKUserPreferenceResponseToLocationPreference(UserPreferenceResponse sdkResponse) {
        LocationPreference result = null;
        if (sdkResponse != null) {
            UserPreferenceBean bean = sdkResponse.getPrefBean();
            if (bean != null && bean.getLocation() != null) {
                result = new LocationPreference();
                result.setCountry(bean.getLocation().getCountry());
                result.setState(bean.getLocation().getState());
                result.setCity(bean.getLocation().getCity());
            }
        }
        return result;
    }

    @NonNull
    public static PlannerConstantEnum.DiscoverModuleType convertModuleTypeToSdkType(ModuleType moduleType) {
        // CAREER is both the starting value and the result for a null input or any ModuleType not
        // listed below. Each listed ModuleType maps to the SDK value of the same name.
        PlannerConstantEnum.DiscoverModuleType result = PlannerConstantEnum.DiscoverModuleType.CAREER;
        if (moduleType != null) {
            switch (moduleType) {
                case CAREER:
                    result = PlannerConstantEnum.DiscoverModuleType.CAREER;
                    break;
                case PEOPLE:
                    result = PlannerConstantEnum.DiscoverModuleType.PEOPLE;
                    break;
                case SKILL:
                    result = PlannerConstantEnum.DiscoverModuleType.SKILL;
                    break;
                case MAJOR:
                    result = PlannerConstantEnum.DiscoverModuleType.MAJOR;
                    break;
                case JOB:
                    result = PlannerConstantEnum.DiscoverModuleType.JOB;
                    break;
                case DEMAND:
                    result = PlannerConstantEnum.DiscoverModuleType.DEMAND;
                    break;
                case SALARY:
                    result = PlannerConstantEnum.DiscoverModuleType.SALARY;
                    break;
                case PROGRAM:
                    result = PlannerConstantEnum.DiscoverModuleType.PROGRAM;
                    break;
                case CAREER_HIGHLIGHT:
                    result = PlannerConstantEnum.DiscoverModuleType.CAREER_HIGHLIGHT;
                    break;
                case PROGRAM_HIGHLIGHT:
                    // PROGRAM_HIGHLIGHT has no break, so control runs into default, which only
                    // breaks. The result stays PROGRAM_HIGHLIGHT.
                    result = PlannerConstantEnum.DiscoverModuleType.PROGRAM_HIGHLIGHT;
                default:
                    break;
            }
        }
        return result;
    }

    public static PlannerConstantEnum.FacetType convertModuleTypeToSdkFacetType(ModuleType moduleType) {
        // Only CAREER, SKILL, MAJOR and PROGRAM have their own facet types here. Null and every
        // other module type map to CAREER; for example, PEOPLE and JOB both become the career
        // facet type.
        PlannerConstantEnum.FacetType result = PlannerConstantEnum.FacetType.CAREER;
        if (moduleType != null) {
            switch (moduleType) {
                case CAREER:
                    result = PlannerConstantEnum.FacetType.CAREER;
                    break;
                case SKILL:
                    result = PlannerConstantEnum.FacetType.SKILL;
                    break;
                case MAJOR:
                    result = PlannerConstantEnum.FacetType.MAJOR;
                    break;
                case PROGRAM:
                    result = PlannerConstantEnum.FacetType.PROGRAM;
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    @Nullable
    public static ArrayList<ModuleBase> convertSdkDiscoverCareerResponseToModuleBaseList(DiscoverCareersResponse sdkResponse) {
        // A null response gives null, while a non-null response with no modules gives an empty
        // list.
        ArrayList<ModuleBase> result = null;
        if (sdkResponse != null) {
            // Runs before any model is built, so an error response throws instead of producing a
            // partial list.
            throwIfError(sdkResponse);
            result = new ArrayList<>();
            ArrayList<DiscoverModuleBaseBean> sdkModules = sdkResponse.getModuleList();
            // The output keeps the input order and adds one model per bean. The bound comes from
            // CollectionUtil.size and is re-read on each pass.
            for (int index = 0; index < CollectionUtil.size(sdkModules); index++) {
                ModuleBase module = null;
                DiscoverModuleBaseBean sdkModule = sdkModules.get(index);
                // The instanceof tests run in this order, and the first match decides the model
                // class, so a bean class that extends another listed bean class would take the
                // earlier branch.
                if (sdkModule instanceof ModuleCareerBean) {
                    module = new ModuleCareer();
                    ((ModuleCareer) module).setCareers(new ArrayList<Career>());
                    ArrayList<CareerBean> sdkCareers = ((ModuleCareerBean) sdkModule).getCareers();
                    for (int i = 0; i < CollectionUtil.size(sdkCareers); i++) {
                        CareerBean bean = sdkCareers.get(i);
                        Career career = new Career();
                        career.setIdStr(bean.getId());
                        career.setName(bean.getName());
                        // Each career keeps the bean's id, name and description; no other bean
                        // fields are copied.
                        career.setDescriptionStr(bean.getDescription());
                        ((ModuleCareer) module).getCareers().add(career);
                    }
                } else if (sdkModule instanceof ModuleCareerHighlightBean) {
                    module = new ModuleCareerHighlight();
                    ((ModuleCareerHighlight) module).setCareer(new Career());
                    // The highlight holds one career built from the bean's data field, copying the
                    // same three fields as the list case.
                    CareerBean bean = ((ModuleCareerHighlightBean) sdkModule).getData();
                    ((ModuleCareerHighlight) module).getCareer().setIdStr(bean.getId());
                    ((ModuleCareerHighlight) module).getCareer().setName(bean.getName());
                    ((ModuleCareerHighlight) module).getCareer().setDescriptionStr(bean.getDescription());
                } else if (sdkModule instanceof ModuleDemandBean) {
                    module = new ModuleDemand();
                    ((ModuleDemand) module).setDemand(new Demand());
                    DemandBean bean = ((ModuleDemandBean) sdkModule).getDemand();
                    ((ModuleDemand) module).getDemand().setName(bean.getName());
                    ((ModuleDemand) module).getDemand().setTotalPostedJobs(bean.getTotalPostedJobs());
                    // The status value is looked up in the SDK demand enum. A null lookup or a
                    // level without a case leaves SLOWING_DOWN, the default, while STEADY and HIGH
                    // keep their names.
                    PlannerConstantEnum.DemandLevelType demandLevel = PlannerConstantEnum.DemandLevelType.getTypeFromValue(bean.getStatus());
                    Demand.DemandLevel level = Demand.DemandLevel.SLOWING_DOWN;
                    if (demandLevel != null) {
                        switch (demandLevel) {
                            case SLOWING_DOWN:
                                level = Demand.DemandLevel.SLOWING_DOWN;
                                break;
                            case STEADY:
                                level = Demand.DemandLevel.STEADY;
                                break;
                            case HIGH:
                                level = Demand.DemandLevel.HIGH;
                                break;
                            default:
                                break;
                        }
                    }
                    ((ModuleDemand) module).getDemand().setLevel(level);
                } else if (sdkModule instanceof ModuleJobBean) {
                    module = new ModuleJob();
                    ((ModuleJob) module).setJobs(new ArrayList<Job>());
                    ModuleJobBean jobModuleBean = (ModuleJobBean) sdkModule;
                    // Fields are renamed on copy: title becomes name, link becomes url, employer
                    // becomes company and address becomes location.
                    for (int i = 0; i < CollectionUtil.size(jobModuleBean.getJobs()); i++) {
                        JobBean bean = jobModuleBean.getJobs().get(i);
                        Job job = new Job();
                        job.setIdStr(bean.getId());
                        job.setName(bean.getTitle());
                        job.setUrl(bean.getLink());
                        job.setCompany(bean.getEmployer());
                        job.setLocation(bean.getAddress());
                        ((ModuleJob) module).getJobs().add(job);
                    }
                } else if (sdkModule instanceof ModuleMajorBean) {
                    module = new ModuleMajor();
                    ((ModuleMajor) module).setMajors(new ArrayList<Major>());
                    ModuleMajorBean majorModuleBean = (ModuleMajorBean) sdkModule;
                    // Majors copy only id and name into a list that starts empty, so a bean
                    // without majors still yields an empty list.
                    for (int i = 0; i < CollectionUtil.size(majorModuleBean.getMajors()); i++) {
                        MajorBean bean = majorModuleBean.getMajors().get(i);
                        Major major = new Major();
                        major.setIdStr(bean.getId());
                        major.setName(bean.getName());
                        ((ModuleMajor) module).getMajors().add(major);
                    }
                } else if (sdkModule instanceof ModulePeopleBean) {
                    module = new ModulePeople();
                    ((ModulePeople) module).setPeople(new ArrayList<People>());
                    ModulePeopleBean peopleModuleBean = (ModulePeopleBean) sdkModule;
                    for (int i = 0; i < CollectionUtil.size(peopleModuleBean.getPeoples()); i++) {
                        PeopleBean bean = peopleModuleBean.getPeoples().get(i);
                        People people = new People();
                        // Each person's name and job come from the interviewee object, and the
                        // video id, URL, thumbnail and duration come from the video object.
                        people.setName(bean.getInterviewee().getFullName());
                        people.setJob(bean.getInterviewee().getOccupation());
                        people.setVideoId(bean.getVideo().getId());
                        people.setVideoUrl(bean.getVideo().getVideoUrl());
                        people.setVideoThumbnailUrl(bean.getVideo().getThumbnail());
                        people.setVideoLength(bean.getVideo().getDuration());
                        ((ModulePeople) module).getPeople().add(people);
                    }
                } else if (sdkModule instanceof ModuleProgramBean) {
                    module = new ModuleProgram();
                    ((ModuleProgram) module).setPrograms(new ArrayList<Program>());
                    ModuleProgramBean programModuleBean = (ModuleProgramBean) sdkModule;
                    for (int i = 0; i < CollectionUtil.size(programModuleBean.getPrograms()); i++) {
                        // Programs go through convertSdkProgramToProgram, which the program
                        // highlight branch also uses, so both get the same fields and degree
                        // mapping.
                        InstitutionalProgramBean bean = programModuleBean.getPrograms().get(i);
                        ((ModuleProgram) module).getPrograms().add(convertSdkProgramToProgram(bean));
                    }
                } else if (sdkModule instanceof ModuleProgramHighlightBean) {
                    module = new ModuleProgramHighlight();
                    ModuleProgramHighlightBean highlightBean = (ModuleProgramHighlightBean) sdkModule;
                    ((ModuleProgramHighlight) module).setProgram(convertSdkProgramToProgram(highlightBean.getData()));
                    // The action value is looked up in the SDK plan action enum. NONE and
                    // VIEW_MY_PLAN both give NONE, VIEW_CURRICULUM and VIEW_PLANS keep their
                    // names, and an unresolved value also leaves NONE.
                    PlannerConstantEnum.PlanActionType actionType = PlannerConstantEnum.PlanActionType.getTypeFromValue(highlightBean.getPlanAction());
                    ModuleProgramHighlight.ProgramActionType actionTypeForMP = ModuleProgramHighlight.ProgramActionType.NONE;
                    if (actionType != null) {
                        switch (actionType) {
                            case NONE:
                                actionTypeForMP = ModuleProgramHighlight.ProgramActionType.NONE;
                                break;
                            case VIEW_CURRICULUM:
                                actionTypeForMP = ModuleProgramHighlight.ProgramActionType.VIEW_CURRICULUM;
                                break;
                            case VIEW_MY_PLAN:
                                actionTypeForMP = ModuleProgramHighlight.ProgramActionType.NONE;
                                break;
                            case VIEW_PLANS:
                                actionTypeForMP = ModuleProgramHighlight.ProgramActionType.VIEW_PLANS;
                                break;
                            default:
                                break;
                        }
                    }
                    ((ModuleProgramHighlight) module).setActionType(actionTypeForMP);
                    ((ModuleProgramHighlight) module).setPlans(new ArrayList<Plan>());
                    // Plans are read from the highlighted program's data, not from the module bean
                    // itself, and each plan copies only id and name.
                    for (int i = 0; i < CollectionUtil.size(highlightBean.getData().getPlans()); i++) {
                        PlanBean planBean = highlightBean.getData().getPlans().get(i);
                        Plan plan = new Plan();
                        plan.setIdStr(planBean.getId());
                        plan.setName(planBean.getName());
                        ((ModuleProgramHighlight) module).getPlans().add(plan);
                    }
                } else if (sdkModule instanceof ModuleSalaryBean) {
                    module = new ModuleSalary();
                    ModuleSalaryBean salaryModuleBean = (ModuleSalaryBean) sdkModule;
                    ((ModuleSalary) module).setSalary(new Salary());
                    ((ModuleSalary) module).getSalary().setName(salaryModuleBean.getSalaryModuleData().getName());
                    ((ModuleSalary) module).getSalary().setHourlyPay(salaryModuleBean.getSalaryModuleData().getSalary().getHourlyPay());
                    ((ModuleSalary) module).getSalary().setYearlyPay(salaryModuleBean.getSalaryModuleData().getSalary().getYearlyPay());
                    ((ModuleSalary) module).getSalary().setCurrency(salaryModuleBean.getSalaryModuleData().getSalary().getMonetaryUnit());
                } else if (sdkModule instanceof ModuleSkillBean) {
                    module = new ModuleSkill();
                    ((ModuleSkill) module).setSkills(new ArrayList<Skill>());
                    ModuleSkillBean skillModuleBean = (ModuleSkillBean) sdkModule;
                    // Skills copy id and name into a list that starts empty, matching the other
                    // list modules.
                    for (int i = 0; i < CollectionUtil.size(skillModuleBean.getSkills()); i++) {
                        SkillBean bean = skillModuleBean.getSkills().get(i);
                        Skill skill = new Skill();
                        skill.setIdStr(bean.getId());
                        skill.setName(bean.getName());
                        ((ModuleSkill) module).getSkills().add(skill);
                    }
                }
                // Every module bean carries an optional location on the base bean, which is read
                // here whatever the branch. Country, state and city are copied into a
                // LocationPreference, or the location is left null when the bean has none.
                JobLocationBean jobLocationBean = sdkModule.getLocation();
                LocationPreference locationPreference = null;
                if (jobLocationBean != null) {
                    locationPreference = new LocationPreference();
                    locationPreference.setCountry(jobLocationBean.getCountry());
                    locationPreference.setState(jobLocationBean.getState());
                    locationPreference.setCity(jobLocationBean.getCity());
                }
                module.setLocation(locationPreference);
                // The model is appended at the same position as its bean, so the order of the
                // result matches the response's module list.
                result.add(module);
            }
        }
        return result;
    }

    @NonNull
    public static FavoriteResult convertSdkFavoriteResponseToFavoriteResult(FavoriteResponse sdkFavoriteResponse) {
        // FAILURE is the starting value, so a null response gives FAILURE, as does any code other
        // than OK, or a request error without the limit flag.
        FavoriteResult result = FavoriteResult.FAILURE;
        if (sdkFavoriteResponse == null) {
            result = FavoriteResult.FAILURE;
        } else {
            // The error code is turned into the shared response code enum, and only two codes are
            // compared against it.
            SharedConst.ResponseCode code = SharedConst.ResponseCode.getTypeFromValue(sdkFavoriteResponse.GetErrorCode());
            if (code == SharedConst.ResponseCode.ResponseCodeOk) {
                result = FavoriteResult.SUCCESS;
            } else if (code == SharedConst.ResponseCode.ResponseCodeRequestError && sdkFavoriteResponse.getFavoriteResultBean().isMaxLimitReached()) {
                result = FavoriteResult.MAX_LIMIT_REACHED;
            }
        }
        return result;
    }

    /**
     * Lombok's SneakyThrows lets the CommonException be thrown without a throws clause here or in
     * the public converter that calls this method.
     */
    @SneakyThrows
    private static void throwIfError(SharedBaseResponse sdkResponse) {
        // A null from CommonExceptionUtil.convert means the response carries no error, and the
        // method returns normally.
        CommonException exception = CommonExceptionUtil.convert(sdkResponse);
        if (exception != null) {
            throw exception;
        }
    }

    /**
     * Copies id, name, description, department and CIP code, then maps the degree. ASSOCIATE is
     * the default, so an unresolved degree value or one without a case gives ASSOCIATE, while
     * TECHNICAL_DIPLOMA and CERTIFICATE keep their names.
     */
    private static Program convertSdkProgramToProgram(InstitutionalProgramBean programBean) {
        Program program = new Program();
        program.setIdStr(programBean.getId());
        program.setName(programBean.getName());
        program.setDescriptionStr(programBean.getDescription());
        program.setDepartment(programBean.getDepartment());
        program.setCipCode(programBean.getCip());
        Program.DegreeType type = Program.DegreeType.ASSOCIATE;
        PlannerConstantEnum.ProgramDegreeType degreeType = PlannerConstantEnum.ProgramDegreeType.getTypeFromValue(programBean.getDegree());
        if (degreeType != null) {
            switch (degreeType) {
                case TECHNICAL_DIPLOMA:
                    type = Program.DegreeType.TECHNICAL_DIPLOMA;
                    break;
                case ASSOCIATE:
                    type = Program.DegreeType.ASSOCIATE;
                    break;
                case CERTIFICATE:
                    type = Program.DegreeType.CERTIFICATE;
                    break;
                default:
                    break;
            }
        }
        program.setDegree(type);
        return program;
    }
}
