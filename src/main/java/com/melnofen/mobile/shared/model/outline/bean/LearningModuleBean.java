/*
 * Bean form of a learning module: a container of outline items that can themselves be of any
 * outline type. The base fields are converted first, then the items and two module-level values.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.LearningModule;

import java.util.ArrayList;

public class LearningModuleBean extends CourseOutlineObjectBean {

    private ArrayList<CourseOutlineObjectBean> items = new ArrayList<CourseOutlineObjectBean>();

    private boolean needLoadDetail;

    /**
     * Copied separately and never checked against items.size(), so the two can differ, for example
     * when items are not loaded.
     */
    private int localItemsCount;

    public LearningModuleBean() {
    }

    @Override
    public LearningModule toNativeObject() {
        LearningModule learningModule = new LearningModule();
        convertToNativeObject(learningModule);
        return learningModule;
    }

    /**
     * Calls super first so the base fields are set before the module's own fields are written.
     */
    public void convertToNativeObject(LearningModule learningModule) {
        super.convertToNativeObject(learningModule);
        // Each item goes through the static newNativeInstance helper of the base bean instead of
        // its own toNativeObject, so the conversion can depend on the item's actual type. Null
        // items are skipped, and an empty list never calls setItems.
        if (getItems() != null && getItems().size() > 0) {
            ArrayList<CourseOutlineObject> list = new ArrayList<CourseOutlineObject>();
            for (int i=0; i<getItems().size(); ++i ) {
                if (getItems().get(i) != null) {
                    list.add(CourseOutlineObjectBean.newNativeInstance(getItems().get(i)));
                }
            }
            learningModule.setItems(list);
        }
        learningModule.SetNeedLoadDetail(isNeedLoadDetail());
        learningModule.SetLocalItemsCount(getLocalItemsCount());
    }

    public LearningModuleBean(LearningModule value) {
        super(value);
        if (value != null && !value.isNull()) {
            if (value.GetItems() != null && !value.GetItems().isNull()) {
                // newInstance is the matching factory for the other direction. The items are
                // appended in source order.
                for (CourseOutlineObject courseOutlineObject : value.getItems()) {
                    items.add(CourseOutlineObjectBean.newInstance(courseOutlineObject));
                }
            }
            needLoadDetail = value.GetNeedLoadDetail();
            localItemsCount = value.GetLocalItemsCount();
        }
    }

    public ArrayList<CourseOutlineObjectBean> getItems() {
        return items;
    }

    public boolean isNeedLoadDetail() {
        return needLoadDetail;
    }

    public int getLocalItemsCount() {
        return localItemsCount;
    }

    public void setItems(ArrayList<CourseOutlineObjectBean> items) {
        this.items = items;
    }

    public void setNeedLoadDetail(boolean needLoadDetail) {
        this.needLoadDetail = needLoadDetail;
    }

    public void setLocalItemsCount(int localItemsCount) {
        this.localItemsCount = localItemsCount;
    }
}
