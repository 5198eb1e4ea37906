/*
 * Holds one branding record parsed by Gson, with banner image and text, help, home and banner
 * URLs, names, IDs and three flags. Each @SerializedName ties a field to its JSON key, and every
 * field has a plain getter and setter that only read or write it.
 */
package com.melnofen.android.appkit.model;

import com.google.gson.annotations.SerializedName;

public class BannerImageBean {

    @SerializedName("bannerImage")
    private String bannerImage;

    @SerializedName("bannerText")
    private String bannerText;

    @SerializedName("bannerUrl")
    private String bannerUrl;

    @SerializedName("helpUrl")
    private String helpUrl;

    @SerializedName("homeUrl")
    private String homeUrl;

    @SerializedName("iconSet")
    private String iconSet;

    /**
     * name is the only field whose getter and setter keep ordinary casing: getName and setName.
     */
    @SerializedName("name")
    private String name;

    @SerializedName("altBannerImage")
    private String altBannerImage;

    @SerializedName("brandAssociationId")
    private String brandAssociationId;

    @SerializedName("courseNameUsage")
    private String courseNameUsage;

    @SerializedName("pageTitle")
    private String pageTitle;

    @SerializedName("hostName")
    private String hostName;

    @SerializedName("gatewaySrc")
    private String gatewaySrc;

    /**
     * The JSON key pderoleId keeps a lowercase r, unlike the camel-case pattern of the other keys,
     * and must stay spelled exactly so.
     */
    @SerializedName("pderoleId")
    private String pderoleId;

    @SerializedName("portalBrandId")
    private String portalBrandId;

    /**
     * The three booleans start false, so a JSON object that lacks isStandardHelpUrl, isAvailable
     * or isDefault reads as false. Absent string keys leave their fields null.
     */
    @SerializedName("isStandardHelpUrl")
    private boolean isStandardHelpUrl;

    @SerializedName("isAvailable")
    private boolean isAvailable;

    @SerializedName("isDefault")
    private boolean isDefault;

    /**
     * Accessor names lowercase everything after get or set, so altBannerImage is read through
     * getAltbannerimage. Gson ignores these methods, so callers must use these exact spellings.
     */
    public String getAltbannerimage() {
        return altBannerImage;
    }

    public String getBannerimage() {
        return bannerImage;
    }

    public String getBannertext() {
        return bannerText;
    }

    public String getBannerurl() {
        return bannerUrl;
    }

    public String getBrandassociationid() {
        return brandAssociationId;
    }

    public String getCoursenameusage() {
        return courseNameUsage;
    }

    public String getGatewaysrc() {
        return gatewaySrc;
    }

    public String getHelpurl() {
        return helpUrl;
    }

    public String getHomeurl() {
        return homeUrl;
    }

    public String getHostname() {
        return hostName;
    }

    public String getIconset() {
        return iconSet;
    }

    /**
     * Boolean getters use the get prefix instead of is, so getIsavailable returns isAvailable.
     */
    public boolean getIsavailable() {
        return isAvailable;
    }
    public boolean getIsdefault() {
        return isDefault;
    }
    public boolean getIsstandardhelpurl() {
        return isStandardHelpUrl;
    }

    public String getName() {
        return name;
    }

    public String getPagetitle() {
        return pageTitle;
    }

    public String getPderoleid() {
        return pderoleId;
    }

    public String getPortalbrandid() {
        return portalBrandId;
    }

    /**
     * Setters only assign the field. Nothing is validated, and null strings are accepted as they
     * are.
     */
    public void setAltbannerimage(String altBannerImage) {
        this.altBannerImage = altBannerImage;
    }

    public void setBannerimage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public void setBannertext(String bannerText) {
        this.bannerText = bannerText;
    }

    public void setBannerurl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setBrandassociationid(String brandAssociationId) {
        this.brandAssociationId = brandAssociationId;
    }

    public void setCoursenameusage(String courseNameUsage) {
        this.courseNameUsage = courseNameUsage;
    }

    public void setGatewaysrc(String gatewaySrc) {
        this.gatewaySrc = gatewaySrc;
    }

    public void setHelpurl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public void setHomeurl(String homeUrl) {
        this.homeUrl = homeUrl;
    }

    public void setHostname(String hostName) {
        this.hostName = hostName;
    }

    public void setIconset(String iconSet) {
        this.iconSet = iconSet;
    }

    public void setIsavailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setIsdefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsstandardhelpurl(boolean isStandardHelpUrl) {
        this.isStandardHelpUrl = isStandardHelpUrl;
    }

    public void setName(String name) {this.name = name;}

    public void setPagetitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setPderoleid(String pderoleId) {
        this.pderoleId = pderoleId;
    }

    public void setPortalbrandid(String portalBrandId) {
        this.portalBrandId = portalBrandId;
    }
}
