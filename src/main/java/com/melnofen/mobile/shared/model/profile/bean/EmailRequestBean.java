/*
 * Represents an email request: a distributor name, an integer email delivery value, an enabled
 * flag and a list of SettingsBean entries, converted to and from the native EmailRequest type. The
 * constructor turns each native Settings into a SettingsBean. convertToNativeObject turns each
 * non-null SettingsBean back through its toNativeObject and hands the whole list to the native
 * object. toNativeObject runs that conversion on a new EmailRequest.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.EmailRequest;
import com.melnofen.mobile.shared.model.profile.Settings;

import java.util.ArrayList;

/**
 * The Class EmailRequestBean.
 *
 */

/* Class specification */
public class EmailRequestBean
{
    private String distributorName;
    private int emailDelivery;
    private boolean isEnabled;
    /**
     * Both constructors start this as an empty list; only setSettings can make it null.
     */
    private ArrayList<SettingsBean> settings;

    /* Construction */
    public EmailRequestBean()
    {
        this.settings = new ArrayList<SettingsBean>();
    }

    public EmailRequestBean(EmailRequest nativeObj)
    {        
        this.settings = new ArrayList<SettingsBean>();

        if (nativeObj != null && !nativeObj.isNull())
        {
            this.emailDelivery = nativeObj.GetEmailDelivery();
            this.distributorName = nativeObj.GetDistributorName();
            this.isEnabled = nativeObj.GetIsEnabled();

            // The list is filled only when the native settings object is non-null and its isNull()
            // is false; otherwise the bean keeps an empty list.
            if (nativeObj.GetSettings() != null)
            {
                if (!nativeObj.GetSettings().isNull())
                {
                    for (Settings settings : nativeObj.getSettings())
                    {
                        SettingsBean settingsBean = new SettingsBean(settings);
                        this.settings.add(settingsBean);
                    }
                }
            }
        }
    }

    /* Accessors and mutators */
    public String getDistributorName()
    {
        return this.distributorName;
    }

    public int getEmailDelivery()
    {
        return this.emailDelivery;
    }

    public ArrayList<SettingsBean> getSettings()
    {
        return this.settings;
    }

    public boolean isEnabled()
    {
        return this.isEnabled;
    }

    public void setDistributorName(String distributorName)
    {
        this.distributorName = distributorName;
    }

    public void setEmailDelivery(int emailDelivery)
    {
        this.emailDelivery = emailDelivery;
    }

    public void setIsEnabled(boolean isEnabled)
    {
        this.isEnabled = isEnabled;
    }

    public void setSettings(ArrayList<SettingsBean> settings)
    {
        // Stores the given list reference itself, so later changes made through that reference
        // show in this bean.
        this.settings = settings;
    }

    /* Operations */
    public void convertToNativeObject(EmailRequest nativeObj)
    {
        nativeObj.SetEmailDelivery(this.getEmailDelivery());

        if (this.getDistributorName() != null)
        {
            nativeObj.SetDistributorName(this.getDistributorName());
        }

        nativeObj.SetIsEnabled(this.isEnabled());

        // A null or empty list skips the whole block, so setSettings is never called and the
        // target keeps its own settings.
        if (this.getSettings() != null && this.getSettings().size() > 0)
        {
            ArrayList<Settings> nativeSettingsList = new ArrayList<Settings>();

            for (int i = 0; i < this.getSettings().size(); i++)
            {
                // Null entries are dropped, so a list of three beans with the middle one null
                // yields a native list of two.
                if (this.getSettings().get(i) != null)
                {
                    nativeSettingsList.add(this.getSettings().get(i).toNativeObject());
                }
            }

            nativeObj.setSettings(nativeSettingsList);
        }
    }

    public EmailRequest toNativeObject()
    {
        EmailRequest nativeObj = new EmailRequest();
        this.convertToNativeObject(nativeObj);
        return nativeObj;
    }
}
