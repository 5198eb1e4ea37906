/*
 * Wraps a native response that carries programs and program groups, along with the cache and error
 * fields redeclared from BaseResponse. Programs and groups cross the native boundary as vectors
 * staged through arrays. The ProgramBean and ProgramGroupBean lists are plain Java fields that the
 * native object never sees.
 */
package com.melnofen.mobile.models.apt.program;

import com.melnofen.mobile.models.apt.program.bean.ProgramBean;
import com.melnofen.mobile.models.apt.program.bean.ProgramGroupBean;
import com.melnofen.mobile.models.student.BaseResponse;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("ProgramListResponse")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/program/ProgramListResponse.h", link = "BlackboardMobile")
public class ProgramListResponse extends BaseResponse {

    /**
     * These lists are kept only on the Java object. Every new wrapper, including one built from an
     * existing Pointer, starts with both lists null, and the getters return the same list instance
     * that was set, not a copy.
     */
    ArrayList<ProgramBean> programBeans;
    ArrayList<ProgramGroupBean> programGroupBeans;

    // Allocates a new native ProgramListResponse
    public ProgramListResponse() { allocate(); }
    // Used only by Java to turn C++ objects into Java objects
    public ProgramListResponse(Pointer p) { super(p); }
    // Used only by Java to turn C++ objects into array of Java objects
    public ProgramListResponse(int size) { allocateArray(size); }
    private native void allocate();
    private native void allocateArray(int size);

    /**
     * Stages the programs in a native Program array and hands it to the vector setter; the Java
     * bean lists are untouched.
     */
    public void setMyPrograms(ArrayList<Program> programs) {
        Program programArrayPointer = new Program(programs.size());
        programArrayPointer.AddList(programs);
        SetMyPrograms(programArrayPointer);
    }

    /**
     * A null native result gives an empty list; otherwise there is one Program per slot.
     */
    public ArrayList<Program> getMyPrograms() {
        Program programArrayPointer = GetMyPrograms();
        ArrayList<Program> programList = new ArrayList<>();
        if (programArrayPointer == null)
            return programList;
        for (int i = 0; i < programArrayPointer.capacity(); i++) {
            Program program = new Program(programArrayPointer.position(i));
            programList.add(program);
        }

        return programList;
    }

    @Adapter("VectorAdapter<BBMobileSDK::Program>")
    public native Program GetMyPrograms();
    public native void SetMyPrograms(@Adapter("VectorAdapter<BBMobileSDK::Program>") Program programs);

    public ArrayList<ProgramBean> getProgramBeans() {
        return programBeans;
    }

    public void setProgramBeans(ArrayList<ProgramBean> pBeans) {
        programBeans = pBeans;
    }

    public ArrayList<ProgramGroupBean> getProgramGroupBeans() {
        return programGroupBeans;
    }

    public void setProgramGroupBeans(ArrayList<ProgramGroupBean> pBeans) {
        programGroupBeans = pBeans;
    }

    /**
     * ProgramGroup.AddList copies each group into the matching slot by native assignment and
     * resets position to 0, so the adapter reads from the first slot. With three groups, slots 0
     * to 2 are assigned and the setter's vector is built from all three.
     */
    public void setProgramGroups(ArrayList<ProgramGroup> pGroups) {
        ProgramGroup tmpArray = new ProgramGroup(pGroups.size());
        tmpArray.AddList(pGroups);
        SetProgramGroups(tmpArray);
    }

    /**
     * Each wrapper shares programGroupsArray's address at its own position, so it reads the group
     * at that slot of the returned vector.
     */
    public ArrayList<ProgramGroup> getProgramGroups() {
        ProgramGroup programGroupsArray = GetProgramGroups();
        ArrayList<ProgramGroup> programGroupList = new ArrayList<>();
        if (programGroupsArray == null)
            return programGroupList;
        for (int i = 0; i < programGroupsArray.capacity(); i++) {
            ProgramGroup programGroup = new ProgramGroup(programGroupsArray.position(i));
            programGroupList.add(programGroup);
        }

        return programGroupList;
    }

    @Adapter("VectorAdapter<BBMobileSDK::ProgramGroup>")
    public native ProgramGroup GetProgramGroups();
    public native void SetProgramGroups(@Adapter("VectorAdapter<BBMobileSDK::ProgramGroup>") ProgramGroup programGroups);

    public native boolean GetIsCacheUpToDateForForcedRefresh();
    public native void SetIsCacheUpToDateForForcedRefresh(boolean pIsCacheUpToDateForForcedRefresh);

    /**
     * These BaseResponse accessors are declared native again here, so the generated JNI code calls
     * them on the native ProgramListResponse rather than through the base wrapper.
     */
    @Override
    public native long GetCacheUpdateTime();
    @Override
    public native void SetCacheUpdateTime(long pCacheUpdateTime);

    @Override
    public native int GetErrorCode();
    @Override
    public native void SetErrorCode(int pErrorCode);

    @Override
    @StdString
    public native String GetErrorMessage();
    @Override
    public native void SetErrorMessage(@StdString String pErrorMessage);

    @Override
    public native boolean GetIsCacheExpired();
    @Override
    public native void SetIsCacheExpired(boolean pIsCacheExpired);

    @Override
    public native int GetOriginalHttpStatusCode();
    @Override
    public native void SetOriginalHttpStatusCode(int pOriginalHttpStatusCode);
}
