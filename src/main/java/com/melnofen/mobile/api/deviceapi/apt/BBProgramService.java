/*
 * Wraps a native program service through JavaCPP and turns single-program and sub-program
 * responses into Java beans. Each public method first rejects a null id by returning null, without
 * touching native code. It then calls the matching private native method. For a non-null response,
 * it builds one bean from the response's program or sub-program object and stores it back on that
 * response.
 */
package com.melnofen.mobile.api.deviceapi.apt;

import com.melnofen.mobile.models.apt.program.ProgramResponse;
import com.melnofen.mobile.models.apt.program.SubProgramResponse;
import com.melnofen.mobile.models.apt.program.bean.ProgramBean;
import com.melnofen.mobile.models.apt.program.bean.SubProgramBean;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * These annotations bind the class to the native ProgramService in the BBMobileSDK namespace,
 * declared in the named header.
 */
@Platform(include = "deviceapis/services/apt/ProgramService.h", link="BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("ProgramService")
public class BBProgramService extends Pointer {
    public BBProgramService() { allocate(); }
    public BBProgramService(Pointer p) { super(p); }
    public native void allocate();

    /**
     * The smart-pointer return is exposed as a Java ProgramResponse, on which the public wrapper
     * sets the program bean.
     */
    @SmartPtr(retType = "BBMobileSDK::ProgramResponse")
    private native ProgramResponse GetProgramBatchById(String strProgramId);

    @SmartPtr(retType = "BBMobileSDK::ProgramResponse")
    private native ProgramResponse RefreshProgramBatchById(String strProgramId, boolean bForce);

    @SmartPtr(retType = "BBMobileSDK::SubProgramResponse")
    private native SubProgramResponse GetSubProgramBatchById(String strProgramId, String strSubProgramId);

    @SmartPtr(retType = "BBMobileSDK::SubProgramResponse")
    private native SubProgramResponse RefreshSubProgramBatchById(String strProgramId, String strSubProgramId, boolean bForce);

    /**
     * Null comes back both for a null id and for a null native response, so the two cases cannot
     * be told apart from the result.
     */
    public ProgramResponse getProgramBatchById(String strProgramId)
    {
        if (strProgramId == null){
            return null;
        }

        ProgramResponse response = GetProgramBatchById(strProgramId);
        if (response != null){
            ProgramBean pBean = new ProgramBean(response.GetProgram());
            response.setProgramBean(pBean);
        }
        return response;
    }

    /**
     * Has the same guard and bean step as getProgramBatchById, but forwards bForce to the native
     * refresh call.
     */
    public ProgramResponse refreshProgramBatchById(String strProgramId, boolean bForce)
    {
        if (strProgramId == null){
            return null;
        }

        ProgramResponse response = RefreshProgramBatchById(strProgramId, bForce);
        if (response != null){
            ProgramBean pBean = new ProgramBean(response.GetProgram());
            response.setProgramBean(pBean);
        }
        return response;
    }

    /**
     * Both ids must be non-null. For example, a valid program id with a null sub-program id
     * returns null and no native call is made.
     */
    public SubProgramResponse getSubProgramBatchById(String strProgramId, String strSubProgramId)
    {
        if (strProgramId == null || strSubProgramId == null){
            return null;
        }

        SubProgramResponse subProgramResponse = GetSubProgramBatchById(strProgramId, strSubProgramId);
        if (subProgramResponse != null){
            SubProgramBean spBean = new SubProgramBean(subProgramResponse.GetSubProgram());
            subProgramResponse.setSubProgramBean(spBean);
        }
        return subProgramResponse;
    }

    /**
     * Uses the same guard on both ids as getSubProgramBatchById, then passes bForce through to the
     * native refresh.
     */
    public SubProgramResponse refreshSubProgramBatchById(String strProgramId, String strSubProgramId, boolean bForce)
    {
        if (strProgramId == null || strSubProgramId == null){
            return null;
        }

        SubProgramResponse subProgramResponse = RefreshSubProgramBatchById(strProgramId, strSubProgramId, bForce);

        if (subProgramResponse != null){
            SubProgramBean spBean = new SubProgramBean(subProgramResponse.GetSubProgram());
            subProgramResponse.setSubProgramBean(spBean);
        }
        return subProgramResponse;
    }

}
