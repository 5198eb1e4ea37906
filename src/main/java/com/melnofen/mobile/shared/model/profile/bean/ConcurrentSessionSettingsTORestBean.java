/*
 * Carries a concurrent session limit and a flag for whether concurrent sessions are terminated,
 * moving them between the native ConcurrentSessionSettingsTORest type and this plain object. The
 * constructor reads both values, convertToNativeObject writes both back, and toNativeObject runs
 * that write on a new native instance.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.ConcurrentSessionSettingsTORest;

/**
 * The Class ConcurrentSessionSettingsTORestBean.
 *
 */

/* Class specification */
public class ConcurrentSessionSettingsTORestBean
{
    private int concurrentSessionLimit;
    private boolean concurrentSessionsTerminated;

    /* Construction */
    public ConcurrentSessionSettingsTORestBean()
    {
    }

    public ConcurrentSessionSettingsTORestBean(ConcurrentSessionSettingsTORest nativeObj)
    {        
        // With a null source, or one whose isNull() is true, the limit stays 0 and the flag stays
        // false.
        if (nativeObj != null && !nativeObj.isNull())
        {
            this.concurrentSessionLimit = nativeObj.GetConcurrentSessionLimit();
            this.concurrentSessionsTerminated = nativeObj.GetConcurrentSessionsTerminated();
        }
    }

    /* Accessors and mutators */
    public int getConcurrentSessionLimit()
    {
        return this.concurrentSessionLimit;
    }

    public boolean isConcurrentSessionsTerminated()
    {
        return this.concurrentSessionsTerminated;
    }

    public void setConcurrentSessionLimit(int concurrentSessionLimit)
    {
        this.concurrentSessionLimit = concurrentSessionLimit;
    }

    public void setConcurrentSessionsTerminated(boolean concurrentSessionsTerminated)
    {
        this.concurrentSessionsTerminated = concurrentSessionsTerminated;
    }

    /* Operations */
    public void convertToNativeObject(ConcurrentSessionSettingsTORest nativeObj)
    {
        // Both fields are primitives and are always written with no check, so a bean left at its
        // defaults sends a limit of 0 and false, replacing whatever the target held.
        nativeObj.SetConcurrentSessionLimit(this.getConcurrentSessionLimit());
        nativeObj.SetConcurrentSessionsTerminated(this.isConcurrentSessionsTerminated());
    }

    public ConcurrentSessionSettingsTORest toNativeObject()
    {
        ConcurrentSessionSettingsTORest nativeObj = new ConcurrentSessionSettingsTORest();
        this.convertToNativeObject(nativeObj);
        return nativeObj;
    }
}
