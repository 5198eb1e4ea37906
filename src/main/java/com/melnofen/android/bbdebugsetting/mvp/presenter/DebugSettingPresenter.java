/*
 * Builds the groups of debug settings that the fragment viewer shows, and keeps edits from one run
 * to the next. loadDebugSettingItems takes the groups from the data provider, then fills blank
 * values and option checks from JSON stored in the app preferences. saveDataOnNecessary pulls the
 * edited groups back from the viewer and writes that JSON. settingGroups is the shared state, so
 * it must be set before showContent, dispatchItemClickEvent, saveSettingItems or
 * saveEditedSingleSelectorItem run. A click on a single selector records its group and item index,
 * and saveEditedSingleSelectorItem later replaces the item at that same position.
 */
package com.melnofen.android.bbdebugsetting.mvp.presenter;

import android.text.TextUtils;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.bbdebugsetting.mvp.model.DebugSettingDataProvider;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingGroup;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingServerItem;
import com.melnofen.android.bbdebugsetting.mvp.viewer.DebugSettingFragmentViewer;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.SubscriptionCallback;
import unnamed.SettingItemSubscription;

public class DebugSettingPresenter extends BbPresenter<DebugSettingFragmentViewer, DebugSettingDataProvider> {
    /**
     * Item types whose items saveSettingItems passes to the data provider; an item of any other
     * type, READ_ONLY among them, is left out of that save.
     */
    public final ArrayList<SettingItem.SettingItemType> supportedItemTypes = new ArrayList<>();
    /**
     * Position of the last clicked item, set by dispatchItemClickEvent and read by
     * saveEditedSingleSelectorItem.
     */
    public int selectedGroupIndex;
    public int selectedItemIndex;
    /**
     * Null until loadDebugSettingItems or saveDataOnNecessary assigns it.
     */
    public List<SettingGroup> settingGroups;

    public DebugSettingPresenter(DebugSettingFragmentViewer debugSettingFragmentViewer, DebugSettingDataProvider dataProvider) {
        super(debugSettingFragmentViewer, dataProvider);
        supportedItemTypes.add(SettingItem.SettingItemType.SINGLE_SELECTOR);
        supportedItemTypes.add(SettingItem.SettingItemType.NUMBER);
        supportedItemTypes.add(SettingItem.SettingItemType.TEXT);
        supportedItemTypes.add(SettingItem.SettingItemType.URL);
        supportedItemTypes.add(SettingItem.SettingItemType.SWITCH);
        supportedItemTypes.add(SettingItem.SettingItemType.EMAIL);
    }

    // Gives the subscription callbacks outside this package access to the viewer.
    public static Viewer getPresenterViewer(DebugSettingPresenter presenter) {
        return presenter.mViewer;
    }

    public static Viewer getPresenterViewerForCallback(DebugSettingPresenter presenter) {
        return presenter.mViewer;
    }

    public void initViewer() {
        mViewer.initViewer();
    }

    public void loadDebugSettingItems() {
        // Arrays.asList gives a fixed-size list backed by the provider's array, so set works, as
        // saveEditedSingleSelectorItem needs, but add or remove would throw.
        settingGroups = Arrays.asList(getDataProvider().getCurrentSettingGroups());
        // The key must match the one saveDataOnNecessary writes; with nothing stored, the
        // provider's values are used as they are.
        String savedDebugSettingsGroupDataJsonStr = BbBaseApplication.getInstance().getAndroidPrefs().getString("SAVED_DEBUG_SETTINGS_GROUP_DATA_KEY", null);
        if (savedDebugSettingsGroupDataJsonStr != null) {
            List<SettingGroup> savedDebugSettingsGroupData = BundleUtil.fromJsonString(savedDebugSettingsGroupDataJsonStr, new SettingGroupListTypeToken().getType());
            List<SettingGroup> originalSavedDebugSettingsGroupData = new ArrayList<>();
            if (savedDebugSettingsGroupData != null) {
                // An element not already typed as SettingGroup is turned into one by a JSON round
                // trip, and null elements are dropped, which moves later groups down one position.
                for (Object groupObj : savedDebugSettingsGroupData) {
                    SettingGroup tmpGroup;
                    if (groupObj instanceof SettingGroup) {
                        tmpGroup = (SettingGroup) groupObj;
                    } else if (groupObj != null) {
                        tmpGroup = BundleUtil.fromJsonString(BundleUtil.toJsonString(groupObj), SettingGroup.class);
                    } else {
                        tmpGroup = null;
                    }

                    if (tmpGroup != null) {
                        List items = tmpGroup.getItems();
                        List tmpItems = new ArrayList<>();
                        if (items != null) {
                            // Items get the same treatment: nulls are dropped, so saved items [A,
                            // null, C] become [A, C] and C then lines up with provider item 1.
                            for (Object itemObj : items) {
                                if (itemObj instanceof SettingItem) {
                                    tmpItems.add(itemObj);
                                } else if (itemObj != null) {
                                    tmpItems.add(BundleUtil.fromJsonString(BundleUtil.toJsonString(itemObj), SettingItem.class));
                                }
                            }
                        }

                        tmpGroup.setItems(tmpItems);
                        originalSavedDebugSettingsGroupData.add(tmpGroup);
                    }
                }
            }

            // Saved data is matched to the provider's groups and items by position only; extra
            // saved groups or items are ignored, and a saved group with no items leaves its
            // provider group as it is.
            for (int groupIdx = 0; groupIdx < settingGroups.size(); groupIdx++) {
                if (groupIdx < originalSavedDebugSettingsGroupData.size() && !CollectionUtil.isEmpty(originalSavedDebugSettingsGroupData.get(groupIdx).getItems())) {
                    for (int itemIdx = 0; itemIdx < settingGroups.get(groupIdx).getItems().size(); itemIdx++) {
                        SettingItem settingItemFromDP = settingGroups.get(groupIdx).getItems().get(itemIdx);
                        if (itemIdx < originalSavedDebugSettingsGroupData.get(groupIdx).getItems().size()) {
                            SettingItem settingItemFromLocal = originalSavedDebugSettingsGroupData.get(groupIdx).getItems().get(itemIdx);
                            if (settingItemFromLocal != null) {
                                //restore input value
                                if (settingItemFromDP.getType() != SettingItem.SettingItemType.READ_ONLY && TextUtils.isEmpty(settingItemFromDP.getValue())) {
                                    settingItemFromDP.setValue(settingItemFromLocal.getValue());
                                }

                                //restore single selector
                                if (CollectionUtil.isNotEmpty(settingItemFromDP.getOptions())) {
                                    if (settingItemFromDP.getOptions() != null && settingItemFromLocal.getOptions() != null) {
                                        SettingServerItem[] optionsFromDP = settingItemFromDP.getOptions();
                                        SettingServerItem[] optionsFromLocal = settingItemFromLocal.getOptions();
                                        // Checked flags are copied option by option up to the
                                        // shorter array: with 3 provider options and 2 saved ones,
                                        // options 0 and 1 take the saved flags and option 2 keeps
                                        // its own.
                                        int size = Math.min(optionsFromDP.length, optionsFromLocal.length);
                                        for (int optionIdx = 0; optionIdx < size; optionIdx++) {
                                            if (optionsFromDP[optionIdx] != null && optionsFromLocal[optionIdx] != null) {
                                                optionsFromDP[optionIdx].setChecked(optionsFromLocal[optionIdx].isChecked());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void showContent() {
        mViewer.showContent(settingGroups);
    }

    /**
     * Flattens all groups into one array, in group order and then item order, before handing it to
     * the provider.
     */
    public void saveSettingItems() {
        List<SettingItem> items = new ArrayList<>();

        //Only save supported items
        for (SettingGroup settingGroup : settingGroups) {
            for (SettingItem settingItem : settingGroup.getItems()) {
                if (supportedItemTypes.contains(settingItem.getType())) {
                    items.add(settingItem);
                }
            }
        }

        getDataProvider().saveSettingItems(items.toArray(new SettingItem[items.size()]));
    }

    public void saveDataOnNecessary() {
        // Copies the viewer's edited groups into a new resizable list, replacing the fixed-size
        // one from loadDebugSettingItems, and stores them as JSON for the next load.
        settingGroups = new ArrayList<>(mViewer.getEditedDataFromAdapter());
        BbBaseApplication.getInstance().getAndroidPrefs().saveString("SAVED_DEBUG_SETTINGS_GROUP_DATA_KEY", BundleUtil.toJsonString(settingGroups));
    }

    public void dispatchItemClickEvent(int groupIndex, int itemIndex) {
        // The indices are stored so saveEditedSingleSelectorItem writes back to this position;
        // only SINGLE_SELECTOR opens a dialog, and every other type does nothing here.
        selectedGroupIndex = groupIndex;
        selectedItemIndex = itemIndex;
        SettingItem selectedItem = settingGroups.get(groupIndex).getItems().get(itemIndex);

        switch (selectedItem.getType()) {
            case SINGLE_SELECTOR:
                mViewer.showSingleChoiceItem(selectedItem);
                break;
        }
    }

    public void saveEditedSingleSelectorItem(SettingItem item) {
        // Replaces the item rather than editing it, so the object passed here is the one later
        // saved and serialized.
        settingGroups.get(selectedGroupIndex).getItems().set(selectedItemIndex, item);
    }

    public void doBackgroundTask(final SettingItem item) {
        // The dialog shows before the work starts. The work runs on an io thread and its result
        // reaches the main thread; with RxJava's two-argument subscribe, the first callback gets
        // each emitted string and the second gets the error.
        mViewer.showProgressDialog(item);

        Observable<String> jsonStringObservable = Observable.create(new SettingItemSubscription(this, item));
        Subscription subscription = jsonStringObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscriptionCallback(this, 0), new SubscriptionCallback(this, 1));
        subscribe(subscription);
    }
}
