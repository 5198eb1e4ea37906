/*
 * Holds a list of language beans and one permissions bean, and converts them to and from the
 * native LanguageList. The constructor wraps each native Languages entry in a LanguagesBean and
 * the native permissions in a ProgressTrackerPermissionsBean. convertToNativeObject goes the other
 * way by calling toNativeObject on each child bean, and toNativeObject applies this to a new
 * LanguageList.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.LanguageList;
import com.melnofen.mobile.shared.model.profile.Languages;
import com.melnofen.mobile.shared.model.progressTracker.bean.ProgressTrackerPermissionsBean;

import java.util.ArrayList;

public class LanguageListBean {
    /**
     * Starts as an empty list so the constructor can append to it. setLanguages can replace it,
     * including with null.
     */
    private ArrayList<LanguagesBean> languages = new ArrayList<LanguagesBean>();

    private ProgressTrackerPermissionsBean permissions;

    public ArrayList<LanguagesBean> getLanguages() {
        return languages;
    }

    public ProgressTrackerPermissionsBean getPermissions() {
        return permissions;
    }

    public void setLanguages(ArrayList<LanguagesBean> languages) {
        this.languages = languages;
    }

    public void setPermissions(ProgressTrackerPermissionsBean permissions) {
        this.permissions = permissions;
    }

    public LanguageListBean() {

    }

    public LanguageListBean(LanguageList languageListObj) {
        if (languageListObj != null && !languageListObj.isNull()) {
            // The entries are walked only when GetLanguages() returns a non-null value whose
            // isNull() is false. Otherwise languages stays empty.
            if (languageListObj.GetLanguages() != null && !languageListObj.GetLanguages().isNull()) {
                for (Languages obj : languageListObj.getLanguages()) {
                    LanguagesBean languagesBean = new LanguagesBean(obj);
                    this.languages.add(languagesBean);
                }
            }
            if (languageListObj.GetPermissions() != null && !languageListObj.GetPermissions().isNull()) {
                this.permissions = (new ProgressTrackerPermissionsBean(languageListObj.GetPermissions()));
            }
        }
    }

    public void convertToNativeObject(LanguageList nativeObject) {
        // A null or empty list skips setLanguages, so the target keeps its own list. Null entries
        // are dropped; for example, a list [a, null, b] becomes two native entries.
        if (this.getLanguages() != null && this.getLanguages().size() > 0) {
            ArrayList<Languages> languagesList = new ArrayList<Languages>();
            for (int i = 0; i < this.getLanguages().size(); i++) {
                if (this.getLanguages().get(i) != null) {
                    languagesList.add(this.getLanguages().get(i).toNativeObject());
                }
            }
            nativeObject.setLanguages(languagesList);
        }
        // A null permissions bean leaves the target's permissions as they were.
        if (this.getPermissions() != null) {
            nativeObject.SetPermissions(this.getPermissions().toNativeObject());
        }
    }

    public LanguageList toNativeObject() {
        LanguageList nativeObject = new LanguageList();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
