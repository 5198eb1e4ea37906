/*
 * Wraps a native program-list service through JavaCPP and converts each native list response into
 * two Java bean lists. All four public methods follow the same path. Each calls its private native
 * method with the order value, plus bForce for the refresh variants. If the response is not null,
 * it walks the native program array and then the native program-group array by index, storing one
 * bean per element on that response. A null native array still leads to an empty list being
 * attached, while a null response is returned untouched with no lists set.
 */
package com.melnofen.mobile.api.deviceapi.apt;

import com.melnofen.mobile.models.apt.program.Program;
import com.melnofen.mobile.models.apt.program.ProgramGroup;
import com.melnofen.mobile.models.apt.program.ProgramListResponse;
import com.melnofen.mobile.models.apt.program.bean.ProgramBean;
import com.melnofen.mobile.models.apt.program.bean.ProgramGroupBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * These annotations bind the class to the native ProgramListService in the BBMobileSDK namespace,
 * declared in the named header.
 */
@Platform(include = "deviceapis/services/apt/ProgramListService.h", link="BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("ProgramListService")
public class BBProgramListService extends Pointer {
    /**
     * Allocates a new native service object for the native methods to run against.
     */
    public BBProgramListService() { allocate(); }
    public BBProgramListService(Pointer p) { super(p); }
    public native void allocate();

    /**
     * The order value goes to native code unchanged; this class does no range check on it.
     */
    @SmartPtr(retType = "BBMobileSDK::ProgramListResponse")
    private native ProgramListResponse GetProgramListByOrder(int iOrder);

    @SmartPtr(retType = "BBMobileSDK::ProgramListResponse")
    private native ProgramListResponse RefreshProgramListByOrder(int iOrder, boolean bForce);

    @SmartPtr(retType = "BBMobileSDK::ProgramListResponse")
    private native ProgramListResponse GetBatchProgramList(int iOrder);

    @SmartPtr(retType = "BBMobileSDK::ProgramListResponse")
    private native ProgramListResponse RefreshBatchProgramList(int iOrder, boolean bForce);

    /**
     * Both setters run for every non-null response, so callers get two lists that may be empty but
     * are never null.
     */
    public ProgramListResponse getProgramListByOrder(int iOrder)
    {
        ProgramListResponse response = this.GetProgramListByOrder(iOrder);
        if (response != null){
            ArrayList<ProgramBean> proBeanList = new ArrayList<ProgramBean>();
            Program programs = response.GetMyPrograms();
            if (programs != null){
                // The two arrays have separate capacities, so a capacity of 2 here gives program
                // beans for elements 0 and 1, whatever the group count.
                for (int i = 0; i < programs.capacity(); ++i) {
                    // position(i) moves the shared array pointer to element i and returns it, so
                    // each wrapper reads one element before the pointer moves on.
                    Program p = new Program(programs.position(i));
                    proBeanList.add(new ProgramBean(p));
                }
            }
            response.setProgramBeans(proBeanList);

            // The group list is built after the program list and is stored under its own setter on
            // the same response.
            ArrayList<ProgramGroupBean> gpBeanList = new ArrayList<ProgramGroupBean>();
            ProgramGroup groups = response.GetProgramGroups();
            if (groups !=null){
                for (int i = 0; i < groups.capacity(); ++i) {
                    // Uses the same position-and-wrap step as the program loop, so each group bean
                    // reads one element.
                    ProgramGroup g = new ProgramGroup(groups.position(i));
                    gpBeanList.add(new ProgramGroupBean(g));
                }
            }
            response.setProgramGroupBeans(gpBeanList);


        }
        return response;
    }

    /**
     * Matches getProgramListByOrder except that the refresh call also receives bForce unchanged.
     */
    public ProgramListResponse refreshProgramListByOrder(int iOrder, boolean bForce)
    {
        ProgramListResponse response = this.RefreshProgramListByOrder(iOrder, bForce);
        if (response != null){
            ArrayList<ProgramBean> proBeanList = new ArrayList<ProgramBean>();
            Program programs = response.GetMyPrograms();
            if (programs != null){
                for (int i = 0; i < programs.capacity(); ++i) {
                    Program p = new Program(programs.position(i));
                    proBeanList.add(new ProgramBean(p));
                }
            }
            response.setProgramBeans(proBeanList);

            ArrayList<ProgramGroupBean> gpBeanList = new ArrayList<ProgramGroupBean>();
            ProgramGroup groups = response.GetProgramGroups();
            if (groups !=null){
                for (int i = 0; i < groups.capacity(); ++i) {
                    ProgramGroup g = new ProgramGroup(groups.position(i));
                    gpBeanList.add(new ProgramGroupBean(g));
                }
            }
            response.setProgramGroupBeans(gpBeanList);
        }
        return response;
    }

    /**
     * Fetches the batch list through its own native call; the bean conversion is the same as in
     * getProgramListByOrder.
     */
    public ProgramListResponse getBatchProgramList(int iOrder)
    {
        ProgramListResponse response = this.GetBatchProgramList(iOrder);
        if (response != null){
            ArrayList<ProgramBean> proBeanList = new ArrayList<ProgramBean>();
            Program programs = response.GetMyPrograms();
            if (programs != null){
                for (int i = 0; i < programs.capacity(); ++i) {
                    Program p = new Program(programs.position(i));
                    proBeanList.add(new ProgramBean(p));
                }
            }
            response.setProgramBeans(proBeanList);

            ArrayList<ProgramGroupBean> gpBeanList = new ArrayList<ProgramGroupBean>();
            ProgramGroup groups = response.GetProgramGroups();
            if (groups !=null){
                for (int i = 0; i < groups.capacity(); ++i) {
                    ProgramGroup g = new ProgramGroup(groups.position(i));
                    gpBeanList.add(new ProgramGroupBean(g));
                }
            }
            response.setProgramGroupBeans(gpBeanList);
        }
        return response;
    }

    /**
     * Refreshes the batch list, passes both iOrder and bForce to native code, then converts the
     * result the same way.
     */
    public ProgramListResponse refreshBatchProgramList(int iOrder, boolean bForce)
    {
        ProgramListResponse response = this.RefreshBatchProgramList(iOrder, bForce);
        if (response != null){
            ArrayList<ProgramBean> proBeanList = new ArrayList<ProgramBean>();
            Program programs = response.GetMyPrograms();
            if (programs != null){
                for (int i = 0; i < programs.capacity(); ++i) {
                    Program p = new Program(programs.position(i));
                    proBeanList.add(new ProgramBean(p));
                }
            }
            response.setProgramBeans(proBeanList);

            ArrayList<ProgramGroupBean> gpBeanList = new ArrayList<ProgramGroupBean>();
            ProgramGroup groups = response.GetProgramGroups();
            if (groups !=null){
                for (int i = 0; i < groups.capacity(); ++i) {
                    ProgramGroup g = new ProgramGroup(groups.position(i));
                    gpBeanList.add(new ProgramGroupBean(g));
                }
            }
            response.setProgramGroupBeans(gpBeanList);
        }
        return response;
    }

}
