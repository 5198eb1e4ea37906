/*
 * Drives a discovery screen that lists modules of facets (careers, skills, programs, majors, jobs,
 * people and more) either for the user's interests, when there is no pivot type, or for one
 * pivoted facet. Modules come from the data provider and are flattened by buildViewItems into
 * mViewItems, which the viewer shows. Clicks come back through itemClickListener as positions into
 * that same list, so the list must match what is on screen. Loading runs in two passes:
 * loadDiscover fetches with cacheBeforeUpdate true on an io thread, and when it completes,
 * loadDiscoverInBackground fetches with false; both deliver on the main thread through
 * applyModules. Modules, location preference and the per-module visible and step counts are saved
 * and restored as state.
 */
package com.melnofen.android.plannerdiscovery;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbplannerdiscovery.R;
import com.melnofen.android.plannerdiscovery.model.Career;
import com.melnofen.android.plannerdiscovery.model.FavoriteResult;
import com.melnofen.android.plannerdiscovery.model.Job;
import com.melnofen.android.plannerlocationpreference.model.LocationPreference;
import com.melnofen.android.plannerdiscovery.model.Major;
import com.melnofen.android.plannerdiscovery.model.People;
import com.melnofen.android.plannerdiscovery.model.Plan;
import com.melnofen.android.plannerdiscovery.model.Program;
import com.melnofen.android.plannerdiscovery.model.Skill;
import com.melnofen.android.plannerdiscovery.model.module.ModuleBase;
import com.melnofen.android.plannerdiscovery.model.module.ModuleJob;
import com.melnofen.android.plannerdiscovery.model.module.ModuleProgramHighlight;
import com.melnofen.android.plannerdiscovery.model.module.ModuleType;
import com.melnofen.android.plannerdiscovery.utils.ModuleTypeUtil;
import com.melnofen.android.plannerdiscovery.viewdata.ItemViewData;
import com.melnofen.android.plannerdiscovery.viewdata.ItemViewType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlannerDiscoveryPresenter extends BbPresenter<PlannerDiscoverContract.Viewer, PlannerDiscoveryDataProvider> implements PlannerDiscoverContract.Presenter {

    private String mPivotId;
    private ModuleType mPivotType;
    private String mPivotName;
    private ArrayList<ModuleBase> mModules;
    private LocationPreference mLocationPreference;
    private ArrayList<ItemViewData> mViewItems;
    /**
     * Set just after a fresh load starts, so the next onViewResumed skips its rebuild instead of
     * redrawing an empty list over the loading view.
     */
    private boolean mPendingLoadDiscover;
    /**
     * Number of facets shown per nested module type; types missing from the map read as 3 through
     * getVisibleCount, and a fresh start seeds JOB with 2.
     */
    private HashMap<ModuleType, Integer> mVisibleCountMap = new HashMap<ModuleType, Integer>();
    /**
     * Step added to the visible count by each show-more click; missing types read as 3, and a
     * fresh start seeds JOB with 2.
     */
    private HashMap<ModuleType, Integer> mDeltaCountMap = new HashMap<ModuleType, Integer>();
    /**
     * Index of the first facet revealed by the last show-more, which buildViewItems uses to pick
     * the row that gets accessibility focus.
     */
    private int mFirstRevealedIndex;


    public PlannerDiscoveryPresenter(PlannerDiscoverContract.Viewer viewer, PlannerDiscoveryDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    @Override
    public HashMap<String, Object> onSaveState() {
        // Keys here must match the casts in onViewPrepared. Pivot id, type and name are not stored
        // because they arrive again as arguments to onViewPrepared. The maps and list are stored
        // as the live instances.
        HashMap<String, Object> state = new HashMap<String, Object>();

        state.put("saved_state_location_preference", mLocationPreference);
        state.put("saved_state_delta_count_of_modules", mDeltaCountMap);
        state.put("saved_state_discover_module", mModules);
        state.put("saved_state_visible_count_of_modules", mVisibleCountMap);
        return state;

    }

    @Override
    public void onViewPrepared(String pivotId, String pivotType, String pivotName,
        HashMap<String, Object> savedState) {
        // An empty or null pivot type means the page is based on interests; any other value must
        // be an exact ModuleType constant name, or valueOf throws IllegalArgumentException.
        this.mPivotId = pivotId;
        if (!StringUtil.isEmpty(pivotType)) {
            this.mPivotType = ModuleType.valueOf(pivotType);
        } else {
            this.mPivotType = null;
        }
        this.mPivotName = pivotName;
        // An invalid pivot only logs and returns, so no title is set and nothing is loaded.
        if (ModuleTypeUtil.isValidPivotType(mPivotType)) {
            mViewer.setDiscoverTitle(
                mPivotType == null ? mViewer.getContext().getString(R.string.bbplanner_discover_pivot_title_based_on_interests) : pivotName);
        } else {
            Logr.error("Invalid pivot type: " + mPivotType, ", pivot name is:" + mPivotName + ", pivot id is:" + pivotId);
            return;
        }
        // Restored maps replace the field defaults. On a fresh start, only JOB gets explicit
        // counts of 2 and 2, and every other type falls back to 3 and 3.
        if (savedState != null) {
            mModules = (ArrayList<ModuleBase>) savedState.get("saved_state_discover_module");
            mLocationPreference = (LocationPreference) savedState.get("saved_state_location_preference");
            mVisibleCountMap = (HashMap<ModuleType, Integer>) savedState.get("saved_state_visible_count_of_modules");
            mDeltaCountMap = (HashMap<ModuleType, Integer>) savedState.get("saved_state_delta_count_of_modules");
        } else {
            mVisibleCountMap.put(ModuleType.JOB, new Integer(2));
            mDeltaCountMap.put(ModuleType.JOB, new Integer(2));
        }
        // Restored state redraws from the saved modules without a fetch. A fresh start begins the
        // two-pass load and raises the pending flag.
        if (savedState != null) {
            refreshView();
        } else {
            loadDiscover(true);
            mPendingLoadDiscover = true;
        }
    }

    @Override
    public void onViewResumedAfterMyInterestsUpdated() {
        // After interests change, only pages based on interests are restarted (see
        // refreshAfterNavigation).
        refreshAfterNavigation(true);
    }

    @Override
    public void onViewResumedAfterLocationUpdated() {
        // After a location change, any discover page in the navigation path is restarted.
        refreshAfterNavigation(false);
    }

    @Override
    public void onViewResumed() {
        // Consumes the flag once, so only the first resume after a load start is skipped.
        if (mPendingLoadDiscover) {
            mPendingLoadDiscover = false;
            return;
        }
        // Rebuilds from the current modules so that favourite marks changed on other pages show
        // here. For a page based on interests, a changed favourite list also starts a background
        // check.
        buildViewItems(null);
        mViewer.showDiscoverItems(mViewItems, itemClickListener);
        if (getDataProvider().favoriteListHasChanges() && mPivotType == null) {
            fetchFavoritesUpdate();
        }
    }

    @Override
    public void onFavoritesUpdateInfoClicked() {
        try {
            // Runs getDiscoverModules synchronously on the calling thread and forces a redraw even
            // for an empty result. A CommonException only prints its trace and leaves the current
            // list as it is.
            applyModules(getDataProvider().getDiscoverModules(mPivotId, mPivotType, true), true);
        } catch (CommonException e) {
            e.printStackTrace();
        }
    }

    /**
     * One shared listener is passed with every showDiscoverItems call; positions it reports index
     * into mViewItems.
     */
    private PlannerDiscoverContract.DiscoverItemClickListener itemClickListener = new PlannerDiscoverContract.DiscoverItemClickListener() {
        @Override
        public void onItemClicked(int position, ItemViewData itemViewData) {
            handleItemClicked(position);
        }

        @Override
        public void onContactAdvisorClicked() {
            openContactAdvisor();
        }

        @Override
        public void onUpdateInterestClicked() {
            openUpdateInterests();
        }

        @Override
        public void onPoweredByBurningGlassClicked() {
            openBurningGlassAttribution();
        }

        @Override
        public void onPoweredByRoadtripNationClicked() {
            openRoadtripNationAttribution();
        }
    };

    private void openContactAdvisor() {
        // Telemetry is sent before the mail opens. The subject uses the login user name when it is
        // non-empty, otherwise the variant without a name.
        TelemetryHelper.getInstance().onStartContact(mViewer.getLogger("planner_discover"), "FromDiscoverPage");
        String subject = StringUtil.isEmpty(getDataProvider().getLoginUserName()) ?
                mViewer.getContext().getString(R.string.bbplanner_discover_contact_email_subject_no_user_name):
                mViewer.getContext().getString(R.string.bbplanner_discover_contact_email_subject, getDataProvider().getLoginUserName());
        mViewer.openContactAdvisor(subject, null);
    }

    private void openUpdateInterests() {
        mViewer.startUpdateMyInterests();
    }

    private void openBurningGlassAttribution() {
        mViewer.openContentAttributionPage("BURNING_GLASS");
    }

    private void openRoadtripNationAttribution() {
        mViewer.openContentAttributionPage("ROADTRIP_NATION");
    }


    /**
     * Rebuilds every row with no module asking for accessibility focus, then hands the whole list
     * to the viewer.
     */
    private void refreshView() {
        buildViewItems(null);
        mViewer.showDiscoverItems(mViewItems, itemClickListener);
    }

    private void applyModules(ArrayList<ModuleBase> discoverModuleList, boolean forceUpdate) {
        // The existing list is cleared and refilled rather than replaced, so the instance already
        // put in a saved-state map stays current.
        if (mModules == null) {
            mModules = new ArrayList<ModuleBase>();
        } else {
            mModules.clear();
        }
        if (CollectionUtil.isNotEmpty(discoverModuleList)) {
            for (ModuleBase module : discoverModuleList) {
                mModules.add(module);
            }
        }
        // The location preference is reread on every apply, so the location row follows any change
        // in the provider.
        mLocationPreference = getDataProvider().getLocationPreference();
        // An empty result without forceUpdate leaves the view untouched. The cached first pass
        // uses false; the fresh second pass and the banner click use true and always redraw.
        if (CollectionUtil.isNotEmpty(mModules) || forceUpdate) {
            refreshView();
        }
    }

    private void handleItemClicked(int position) {
        // Positions outside mViewItems are logged and ignored, for example a click delivered after
        // the list has been rebuilt shorter.
        if (position < 0 || position >= CollectionUtil.size(mViewItems)) {
            Logr.error("Error index when clicked: " + position + ", with size of view items: " + CollectionUtil.size(
                    mViewItems));
            return;
        }
        ItemViewData itemViewData = mViewItems.get(position);
        switch (itemViewData.getType()) {
            case VIEW_LOCATION:
                mViewer.openLocationPreference();
                break;
            case VIEW_HEADER_CAREER:
                mViewer.openContentAttributionPage("BURNING_GLASS");
                break;
            case VIEW_HEADER_PEOPLE:
                mViewer.openContentAttributionPage("ROADTRIP_NATION");
                break;
            case VIEW_CAREER:
                // Career, skill, program and major rows each open a new discover page pivoted on
                // the clicked facet, after telemetry that records the current pivot.
                Career d = (Career) itemViewData.getData();
                trackFacetOpened(d.getIdStr(), ModuleType.CAREER, d.getName());
                mViewer.startNewDiscoverPage(d.getIdStr(), ModuleType.CAREER.name(), d.getName(),
                        true);
                break;
            case VIEW_SKILL:
                Skill s = (Skill) itemViewData.getData();
                trackFacetOpened(s.getIdStr(), ModuleType.SKILL, s.getName());
                mViewer.startNewDiscoverPage(s.getIdStr(), ModuleType.SKILL.name(), s.getName(), true);
                break;
            case VIEW_PROGRAM:
                Program p = (Program) itemViewData.getData();
                trackFacetOpened(p.getIdStr(), ModuleType.PROGRAM, p.getName());
                mViewer.startNewDiscoverPage(p.getIdStr(), ModuleType.PROGRAM.name(),
                        p.getName(), true);
                break;
            case VIEW_MAJOR:
                Major m = (Major) itemViewData.getData();
                trackFacetOpened(m.getIdStr(), ModuleType.MAJOR, m.getName());
                mViewer.startNewDiscoverPage(m.getIdStr(), ModuleType.MAJOR.name(), m.getName(), true);
                break;
            case VIEW_JOB:
                Job job = (Job) itemViewData.getData();
                trackJobClicked(job);
                mViewer.openJobDetail(job.getUrl(), job.getName());
                break;
            case VIEW_PEOPLE:
                People people = (People) itemViewData.getData();
                mViewer.playVideoOfPeople(people.getName(), people.getVideoUrl(), people.getVideoLength());
                break;
            case VIEW_PROGRAM_HIGHLIGHT:
                ModuleProgramHighlight moduleProgramHighlight = (ModuleProgramHighlight) itemViewData.getData();
                Program program = moduleProgramHighlight.getProgram();
                ModuleProgramHighlight.ProgramActionType actionType = moduleProgramHighlight.getActionType();
                // Highlight rows carry the whole module, and its action type decides between the
                // plans list and a curriculum.
                switch (actionType) {
                    case VIEW_PLANS:
                        mViewer.viewPlans(program.getIdStr(), program.getName(), program.getCipCode());
                        break;
                    case VIEW_CURRICULUM:
                        // A curriculum opens only when the program has exactly one plan; with zero
                        // or several plans the click does nothing.
                        if (CollectionUtil.size(moduleProgramHighlight.getPlans()) == 1) {
                            trackCurriculumViewed(moduleProgramHighlight);
                            Plan plan = moduleProgramHighlight.getPlans().get(0);
                            mViewer.viewCurriculum(plan.getName(), plan.getIdStr(), program.getIdStr(),
                                    program.getName(), program.getCipCode());
                        }
                        break;
                    default:
                        Logr.error("Program overview clicked but action is invalid:" + actionType);
                }
                break;
            case VIEW_ADD_TO_FAVORITES:
                toggleFavorite();
                break;
            case VIEW_SHOW_MORE:
                // The module is found from the row just before show-more. buildViewItems appends
                // show-more directly after that module's last visible facet, and the favourites
                // row is only ever inserted after it, never between them.
                if (position < 1) {
                    Logr.error("View more mustn't be at the front of view items");
                    break;
                }
                ItemViewData preData = mViewItems.get(position - 1);
                ModuleType moduleType = ModuleTypeUtil.getModuleTypeFromViewType(preData.getType());
                showMoreOfModule(moduleType);
                break;
            default:
                Logr.error("Not clickable or Unknown discover item clicked: " + itemViewData.getType());
        }
    }

    private void toggleFavorite() {
        // The row flips at once with accessibility focus requested; the provider call then runs on
        // a worker thread.
        boolean isFavorite = getDataProvider().isFacetFavorited(mPivotId, mPivotType);
        updateFavoriteItem(!isFavorite, false, true);
        updateFavorite(!isFavorite);
    }

    private void updateFavorite(final boolean isFavorite) {
        // Provider calls run off the main thread, and the result is posted back to the main looper
        // before the UI is touched.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FavoriteResult result = null;
                try {
                    if (isFavorite) {
                        result = getDataProvider().addFavorite(mPivotId, mPivotName, mPivotType);
                    } else {
                        result = getDataProvider().removeFavorite(mPivotId, mPivotName, mPivotType);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final FavoriteResult finalResult = result;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // A null context means the view is gone, so the posted result is dropped.
                        if (mViewer.getContext() == null) {
                            return;
                        }
                        if (finalResult != FavoriteResult.SUCCESS) {
                            updateFavoriteItem(getDataProvider().isFacetFavorited(mPivotId, mPivotType), false, false);
                        }
                        // At MAX_LIMIT_REACHED, the row has already been reset above, and the
                        // dialog then explains the refusal.
                        if (finalResult == FavoriteResult.MAX_LIMIT_REACHED) {
                            mViewer.showFavoriteMaxLimitReachedDialog(false);
                        }
                    }
                });
            }
        }).start();
    }

    private void updateFavoriteItem(boolean isFavorite, boolean isUpdateView, boolean isRequestFocus) {
        // Only the first favourites row is updated. Its index is passed so the viewer can refresh
        // that single row.
        for (int i = 0; i < mViewItems.size(); i ++) {
            ItemViewData data = mViewItems.get(i);
            if (data.getType() == ItemViewType.VIEW_ADD_TO_FAVORITES) {
                data.setFavorite(isFavorite);
                data.setRequestAccessibilityFocus(isRequestFocus);
                mViewer.updateViewItem(i, isUpdateView);
                break;
            }
        }
    }

    private void fetchFavoritesUpdate() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The fetch runs with cacheBeforeUpdate false and its result is discarded
                    // here. The banner lets the user choose when onFavoritesUpdateInfoClicked
                    // applies new modules.
                    getDataProvider().getDiscoverModules(mPivotId, mPivotType, false);
                    if (mViewer.getContext() == null) {
                        return;
                    }
                    mViewer.showFavoritesUpdateInfo(true);
                } catch (CommonException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void showMoreOfModule(ModuleType moduleType) {
        // The size comes from the first module of the requested type. If none matches, it stays 0,
        // the capped count is 0, and the map is left unchanged.
        int moduleSize = 0;
        for (ModuleBase m : mModules) {
            if (m.getModuleType() == moduleType) {
                moduleSize = CollectionUtil.size(ModuleTypeUtil.getModuleFacets(m));
                break;
            }
        }
        int visibleCount = getVisibleCount(moduleType);
        int newVisibleCount = visibleCount + getDeltaCount(moduleType);
        // New count is the old count plus the step, capped at the facet count. Example: JOB shows
        // 2 of 5 with step 2, giving 4; the next click gives 6, capped to 5.
        newVisibleCount = newVisibleCount > moduleSize ? moduleSize : newVisibleCount;
        if (newVisibleCount > visibleCount) {
            mVisibleCountMap.put(moduleType, newVisibleCount);
        }
        // The old count is the index of the first newly shown facet; in the example 2 to 4, index
        // 2 gets focus.
        mFirstRevealedIndex = visibleCount;
        buildViewItems(moduleType);
        mViewer.showDiscoverItems(mViewItems, itemClickListener);
    }

    private void buildViewItems(ModuleType requestAccessibilityFocusModuleType) {
        if (mViewItems == null) {
            mViewItems = new ArrayList<ItemViewData>();
        } else {
            mViewItems.clear();
        }

        int moduleSize = CollectionUtil.size(mModules);
        for (int i = 0; i < moduleSize; i++) {
            ModuleBase module = mModules.get(i);

            //show headers
            ItemViewType headerType = ModuleTypeUtil.getHeaderTypeFromModuleType(module.getModuleType());
            // Modules whose type maps to UNKNOWN_TYPE get no header row. A JOB header takes its
            // title from the module itself, and all other headers from the module and pivot types.
            if (headerType != ItemViewType.UNKNOWN_TYPE) {
                ItemViewData header = new ItemViewData(headerType, null, false, false);
                if (module.getModuleType() == ModuleType.JOB) {
                    header.setHeaderTitle(ModuleTypeUtil.getHeaderTitle(mViewer.getContext(),
                        (ModuleJob) module));
                } else {
                    header.setHeaderTitle(ModuleTypeUtil.getHeaderTitle(mViewer.getContext(),
                        module.getModuleType(), mPivotType));
                }
                mViewItems.add(header);
            }

            //show items
            ModuleType moduleType = module.getModuleType();
            ItemViewType itemType = ModuleTypeUtil.getViewTypeFromModuleType(moduleType,
                mPivotType == null ? (i + 1) : (i));//rank starts one higher when based on interests
            // Nested modules list facets up to the visible count. isLast is true only for the last
            // facet of the whole list, so a partly shown module ends its section with the
            // show-more row instead.
            if (ModuleTypeUtil.isNestedModule(moduleType)) {
                ArrayList<Parcelable> facetList = ModuleTypeUtil.getModuleFacets(module);
                int size = CollectionUtil.size(facetList);

                int visibleCount = getVisibleCount(moduleType);
                for (int j = 0; j < visibleCount && j < size; j++) {
                    boolean isLast = j == size - 1;
                    ItemViewData facet = new ItemViewData(itemType, facetList.get(j),
                            ModuleTypeUtil.isFavorited(getDataProvider(), moduleType, facetList.get(j)), isLast);
                    if (requestAccessibilityFocusModuleType == moduleType &&
                            j == mFirstRevealedIndex) {
                        facet.setRequestAccessibilityFocus(true);
                        //expanding 5 items for example, visible 3->8(visibleCount),
                        //so the 4th new item which index is 3(j) should be focused
                    }
                    mViewItems.add(facet);
                }

                // Show-more appears only while facets remain hidden; once the count reaches the
                // size, the row is gone.
                if (size > visibleCount) {
                    ItemViewData viewMore = new ItemViewData(ItemViewType.VIEW_SHOW_MORE, null, false, true);
                    viewMore.setAxViewMore(ModuleTypeUtil.getViewMoreAxStrResId(moduleType));
                    mViewItems.add(viewMore);
                }
            } else {
                // A non-nested module becomes one row that holds the module itself and always ends
                // a section.
                ItemViewData item = new ItemViewData(itemType, module,
                    ModuleTypeUtil.isFavorited(getDataProvider(), moduleType, module), true);
                // Demand rows also record the pivot type they are based on.
                if (moduleType == ModuleType.DEMAND) {
                    item.setModuleTypeBasedOn(mPivotType);
                }
                mViewItems.add(item);
            }
        }

        //add location
        ItemViewData viewLocation = new ItemViewData(ItemViewType.VIEW_LOCATION, mLocationPreference, false, true);
        // Pages based on interests put the location row first; pivoted pages put it last.
        if (mPivotType == null) {//based on user's interests
            mViewItems.add(0, viewLocation);
        } else {
            mViewItems.add(viewLocation);
        }

        //add favorite
        if (ModuleTypeUtil.isFavoritable(mPivotType)) {
            for (int i = 0; i < CollectionUtil.size(mViewItems); i++) {
                if (mViewItems.get(i).isSectionEnd()) {
                    ItemViewData viewFavorite = new ItemViewData(ItemViewType.VIEW_ADD_TO_FAVORITES, null,
                            getDataProvider().isFacetFavorited(mPivotId, mPivotType), true);
                    mViewItems.add(i + 1, viewFavorite);
                    break;
                }
            }
        }

        //add what's next
        ItemViewData whatToDoNext = new ItemViewData(ItemViewType.VIEW_WHAT_TO_DO_NEXT, null, false, false);
        // The what-to-do-next row is always appended last, after location and favourites.
        mViewItems.add(whatToDoNext);
    }

    private int getVisibleCount(ModuleType moduleType) {
        Integer visibleCount = mVisibleCountMap.get(moduleType);
        // A missing map entry means 3 visible facets.
        return visibleCount == null ? 3 : visibleCount.intValue();
    }

    private int getDeltaCount(ModuleType moduleType) {
        Integer deltaCount = mDeltaCountMap.get(moduleType);
        // A missing map entry means a step of 3.
        return deltaCount == null ? 3 : deltaCount.intValue();
    }

    private void loadDiscover(final boolean fetchAfter) {
        // With fetchAfter true, this pass shows the loading view and starts the fresh pass from
        // onCompleted. onCompleted is not called after onError, so a failed first pass never
        // starts the second until a retry.
        Subscriber subscriber = new Subscriber<ArrayList<ModuleBase>>() {
            @Override
            public void onStart() {
                logLoadingStart();
                if (fetchAfter) {
                    mViewer.showLoading();
                }
            }

            @Override
            public void onCompleted() {
                logLoadingEnd();
                if (fetchAfter) {
                    loadDiscoverInBackground(fetchAfter);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                handleError(throwable, new OfflineMsgViewer.RetryAction() {
                    @Override
                    public void retry() {
                        loadDiscover(fetchAfter);
                    }
                });
            }

            @Override
            public void onNext(ArrayList<ModuleBase> moduleBases) {
                // Applied without force, so an empty first result does not redraw.
                applyModules(moduleBases, false);
            }
        };

        fetchDiscoverModules(true).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);

    }

    private void loadDiscoverInBackground(final boolean fetchAfter) {
        // A chained run (fetchAfter true) keeps the loading view the first pass showed. A retry
        // passes false, so it shows loading itself.
        Subscriber subscriber = new Subscriber<ArrayList<ModuleBase>>() {
            @Override
            public void onStart() {
                logLoadingStart();
                if (!fetchAfter) {
                    mViewer.showLoading();
                }
            }

            @Override
            public void onCompleted() {
                // loadingFinished is called only on success; errors end through handleError
                // instead.
                mViewer.loadingFinished();
                logLoadingEnd();
            }

            @Override
            public void onError(Throwable throwable) {
                handleError(throwable, new OfflineMsgViewer.RetryAction() {
                    @Override
                    public void retry() {
                        loadDiscoverInBackground(false);
                    }
                });
            }

            @Override
            public void onNext(ArrayList<ModuleBase> moduleBases) {
                // Forced, so even an empty fresh result redraws the list.
                applyModules(moduleBases, true);
            }
        };
        fetchDiscoverModules(false).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    private Observable fetchDiscoverModules(final boolean cacheBeforeUpdate) {
        // The provider call runs on the io scheduler when subscribed and emits one list, then
        // completes. A CommonException passes through as is, and any other exception becomes a
        // GENERAL_ERROR CommonException.
        return Observable.create(new Observable.OnSubscribe<ArrayList<ModuleBase>>() {
            @Override
            public void call(Subscriber<? super ArrayList<ModuleBase>> subscriber) {
                try {
                    ArrayList<ModuleBase> moduleBaseArrayList = getDataProvider().getDiscoverModules(mPivotId, mPivotType, cacheBeforeUpdate);
                    subscriber.onNext(moduleBaseArrayList);
                    subscriber.onCompleted();
                } catch (CommonException e) {
                    subscriber.onError(e);
                } catch (Exception e) {
                    subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    protected void handleError(Throwable t, OfflineMsgViewer.RetryAction byeRetryAction) {
        // Offline errors show the offline message with the given retry action. Other errors show
        // the CommonException message, or an empty string for any other throwable.
        if (mViewer.isOfflineModeError(t)) {
            mViewer.showOfflineMsg(byeRetryAction);
        } else {
            String errorMsg = "";
            if (t instanceof CommonException) {
                errorMsg = t.getMessage();
            }
            Logr.debug("bb_course_discussion", t.getMessage());
            mViewer.showError(errorMsg);
        }
        t.printStackTrace();
        // The loading-end perf mark is logged on every error path, because onCompleted does not
        // run after an error.
        logLoadingEnd();
    }

    private void logLoadingStart() {
        // Index 0 of the perf keys for this pivot type marks the start of loading.
        mViewer.getLogger("planner_discover").perf(
            ModuleTypeUtil.getPerformanceLogKeysForLoadingDiscover(mPivotType)[0], null);
    }

    private void logLoadingEnd() {
        // Index 1 of the same key array marks the end of loading.
        mViewer.getLogger("planner_discover").perf(
            ModuleTypeUtil.getPerformanceLogKeysForLoadingDiscover(mPivotType)[1], null);
    }

    ////////////////////////////////////telemetry//////////////////////////////////////////

    private void trackFacetOpened(String facetId, ModuleType facetType, String facetName) {
        // Pages based on interests report a discover-base source with no pivot id or name; pivoted
        // pages report their own pivot as the source.
        if (mPivotType == null) {//based on interests
            TelemetryHelper.getInstance().onFacetPageOpened(mViewer.getLogger("planner_discover"), null,
                    TelemetryHelper.SourceFacetTypeEnum.DISCOVER_BASE, null, facetId, facetType,
                    facetName);
        } else {
            TelemetryHelper.getInstance().onFacetPageOpened(mViewer.getLogger("planner_discover"), mPivotId, mPivotType, mPivotName, facetId, facetType, facetName);
        }
    }

    private void trackJobClicked(Job job) {
        // The current pivot is sent as the context of the job click.
        TelemetryHelper.getInstance().onJobClicked(mViewer.getLogger("planner_discover"), mPivotId, mPivotType, mPivotName, job);
    }

    private void trackCurriculumViewed(ModuleProgramHighlight moduleProgramHighlight) {
        // Takes the first plan if any. Telemetry is sent only when both a plan and a program
        // exist.
        Plan plan = CollectionUtil.size(moduleProgramHighlight.getPlans()) > 0 ?
                moduleProgramHighlight.getPlans().get(0) : null;
        if (plan != null && moduleProgramHighlight.getProgram() != null) {
            TelemetryHelper.getInstance().onCurriculumViewed(mViewer.getLogger("planner_discover"), moduleProgramHighlight.getProgram().getIdStr(),
                    moduleProgramHighlight.getProgram().getName(), plan.getIdStr(), plan.getName(),
                    moduleProgramHighlight.getProgram().getCipCode());
        }
    }

    private void refreshAfterNavigation(boolean onMyInterestsUpdated) {
        // A pivoted page finds a discover page in the navigator's serialized path and asks the
        // viewer to restart it. A page based on interests simply reloads itself.
        if (mPivotType != null) {
            String[] secondLevelUris = AppKit.getInstance().getNavigator().serialize().split("/");
            String newUri = null;
            // Index 0 is skipped. Each later segment is a name followed by ";key=value"
            // parameters. A segment counts as discover when any part equals planner_discover, and
            // as based on interests when no part starts with facet_type.
            for (int i = 1; i < secondLevelUris.length; i++) {
                String[] parameters = secondLevelUris[i].split(";");
                boolean isDiscoverUri = false;
                boolean isDiscoverBasedOnInterests = true;
                for (String param : parameters) {
                    if ("planner_discover".equals(param)) {
                        isDiscoverUri = true;
                    } else if (param.startsWith("facet_type")) {
                        isDiscoverBasedOnInterests = false;
                    }
                }
                // The first matching segment from the left wins and ends the scan. If none
                // matches, newUri stays null and nothing is restarted.
                if (isDiscoverUri &&
                    (onMyInterestsUpdated && isDiscoverBasedOnInterests || !onMyInterestsUpdated)) {
                    //which is matched:
                    // 1 restart page when onMyInterestsUpdated with discover based on interest
                    // 2 restart page when onLocationUpdated with any discover page
                    ComponentURI.Builder uriBuilder = ComponentURI.obtain(true);
                    // Segments 1 to i are rebuilt into a new URI. Parameters that are not exactly
                    // key=value, and every component_id, are dropped. Example: "x;component_id=1"
                    // then "planner_discover;component_id=2" becomes the paths x and
                    // planner_discover with no parameters.
                    for (int j = 1; j <= i; j++) {
                        String[] parts = secondLevelUris[j].split(String.valueOf(';'));
                        if (parts.length > 0) {
                            ComponentURI.PathSegment.Builder pathBuilder = ComponentURI.PathSegment.obtain(
                                    parts[0]);
                            for (int k = 1; k < parts.length; k++) {
                                String[] param = parts[k].split(
                                    String.valueOf('='));
                                if (param.length == 2 && !"component_id".equals(param[0])) {
                                    pathBuilder.parameter(param[0], param[1]);
                                }
                            }
                            uriBuilder.append(pathBuilder.build());
                        }
                    }
                    newUri = uriBuilder.build();
                    break;
                }
            }
            if (!StringUtil.isEmpty(newUri)) {
                Logr.debug("restart discover based on my interests by uri:" + newUri);
                mViewer.restartDiscoverPage(newUri);
            }
        } else {
            // Reloads in place and raises the pending flag, so the resume that follows does not
            // rebuild over the loading view.
            loadDiscover(true);
            mPendingLoadDiscover = true;
        }
    }

}
