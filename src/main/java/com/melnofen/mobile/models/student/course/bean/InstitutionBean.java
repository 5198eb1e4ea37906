package com.melnofen.mobile.models.student.course.bean;

import com.melnofen.mobile.models.student.credential.Institution;

/**
 * This Bean wraps the native Institution class.
*/
public class InstitutionBean
{
    /**
     * Empty constructor.
     */
    public InstitutionBean()
    {
        
    }
    
    /**
     * Bean constructor which basing on corresponding native object.
     * @param inst Native Institution object.
     */
    public InstitutionBean(Institution inst)
    {
        // A null or isNull() source leaves strings null, flags false and nativeInstitution null.
        if (inst != null)
        {
            if (inst.isNull() == false)
            {
                this.id = inst.GetId();
                this.name = inst.GetName();
                this.loginUrl = inst.GetLoginUrl();
                this.pollingLogin = inst.GetPollingLogin();
                this.isForceWebLogin = inst.GetIsForceWebLogin();
                this.errorMessage = inst.GetErrorMessage();
                this.isMobileSupported = inst.GetIsMobileSupported();
                this.domain = inst.GetDomain();
                this.needCheckUserLicense = inst.GetNeedCheckUserLicense();
                this.peopleSoftInstitutionId = inst.GetPeopleSoftInstitutionId();
                // The native object itself is stored, not a copy. getNativeInstitution() returns
                // this same reference.
                nativeInstitution = inst;
            }
        }
    }
    
    /**
     * setter of id attribute of Institution Bean.
     * @param id the Institution's id
     */
    public void setId(String id)
    {
        this.id = id;
    }
    
    /**
     * getter of id attribute of Institution Bean.
     * @return id the Institution's id
     */
    public String getId()
    {
        return this.id;
    }
    
    /**
     * setter of name attribute of Institution Bean.
     * @param name the Institution's name
     */
    public void setName(String name)
    {
        this.name = name;
    }
    
    /**
     * getter of name attribute of Institution Bean.
     * @return name the Institution's name
     */
    public String getName()
    {
        return this.name;
    }
    
    /**
     * setter of loginUrl attribute of Institution Bean.
     * @param loginUrl Login URL
     */
    public void setLoginUrl(String loginUrl)
    {
        this.loginUrl = loginUrl;
    }
    
    /**
     * getter of loginUrl attribute of Institution Bean.
     * @return loginUrl Login URL
     */
    public String getLoginUrl()
    {
        return this.loginUrl;
    }
    
    /**
     * setter of pollingLogin attribute of Institution Bean.
     * @param b boolean indicates if the institution is polling login or not.
     */
    public void setPollingLogin(boolean b)
    {
        this.pollingLogin = b;
    }
    
    /**
     * getter of pollingLogin attribute of Institution Bean.
     * @return if the institution is polling login or not.
     */
    public boolean isPollingLogin()
    {
        return this.pollingLogin;
    }
    
    /**
     * setter of IsForceWebLogin attribute of Institution Bean.
     * @param b whether web login is forced
     */
    public void setIsForceWebLogin(boolean b)
    {
        this.isForceWebLogin = b;
    }
    
    /**
     * getter of IsForceWebLogin attribute of Institution Bean
     * @return whether web login is forced
     */
    public boolean isForceWebLogin()
    {
        return this.isForceWebLogin;
    }
    
    /**
     * setter of ErrorMessage attribute of Institution Bean.
     * @param message error message
     */
    public void setErrorMessage(String message)
    {
        this.errorMessage = message;
    }
    
    /**
     * getter of ErrorMessage attribute of institution Bean.
     * @return error message
     */
    public String getErrorMessage()
    {
        return this.errorMessage;
    }
    
    /**
     * setter of IsMobileSupported attribute of Institution Bean.
     * @param b whether mobile is supported
     */
    public void setIsMobileSupported(boolean b)
    {
        this.isMobileSupported = b;
    }
    
    /**
     * getter of IsMobileSupported attribute of Institution Bean.
     * @return whether mobile is supported
     */
    public boolean isMobileSupported()
    {
        return this.isMobileSupported;
    }
    
    /**
     * setter of domain attribute of Institution Bean.
     * @param domain domain
     */
    public void setDomain(String domain)
    {
        this.domain = domain;
    }
    
    /**
     * getter of domain attribute of Institution Bean.
     * @return domain domain
     */
    public String getDomain()
    {
        return this.domain;
    }
    
    /**
     * setter of needCheckUserLicense attribute of Institution Bean.
     * @param b whether the user license needs to be checked
     */
    public void setNeedCheckUserLicense(boolean b)
    {
        this.needCheckUserLicense = b;
    }
    
    /**
     * getter of needCheckUserLicense attribute of Institution Bean.
     * @return whether the user license needs to be checked
     */
    public boolean isNeedCheckUserLicense()
    {
        return this.needCheckUserLicense;
    }
    
    /**
     * Returns the native object given at construction or through setNativeInstitution(). The field
     * setters never update it, so after any setter call its values can differ from this bean's
     * fields.
     */
    public Institution getNativeInstitution()
    {
        return nativeInstitution;
    }
    
    /**
     * Replaces only the stored native reference. The bean's own fields keep their current values
     * and are not reloaded from it.
     */
    public void setNativeInstitution(Institution institution)
    {
        nativeInstitution = institution;
    }
    
    public void setPeopleSoftInstitutionId (String id)
    {
        this.peopleSoftInstitutionId = id;
    }
    
    public String getPeopleSoftInstitutionId()
    {
        return this.peopleSoftInstitutionId;
    }
    
    /**
     * These fields hold copies of the native values taken at construction. Only nativeInstitution
     * links back to the source object.
     */
    private String id;
    private String name;
    private String loginUrl;
    private boolean pollingLogin;
    private boolean isForceWebLogin;
    private String errorMessage;
    private boolean isMobileSupported;
    private String domain;
    private boolean needCheckUserLicense;
    private String peopleSoftInstitutionId;
    private Institution nativeInstitution;
}
