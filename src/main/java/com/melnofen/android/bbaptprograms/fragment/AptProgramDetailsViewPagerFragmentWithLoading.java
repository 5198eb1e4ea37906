/*
 * Shows one academic program as a swipeable pager layer with an overview page, a curriculum page
 * and, when a feature flag is on, a jobs-and-industries page. Creation reads the program id,
 * emphasis id and title from the arguments and registers one AptProgramBatchHandler with
 * AptProgramsService for both the get and refresh batch actions. fetchData asks the service for
 * the batch under that handler's id. When the pager is told the data changed, every page is
 * rebuilt from programBean. Curriculum elective clicks come back through the layer listener and
 * open modal dialogs, which the back key closes before the layer itself is dismissed.
 */
package com.melnofen.android.bbaptprograms.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.BbKit.view.BbViewPager;
import com.melnofen.android.bbaptprograms.R;
import com.melnofen.android.bbaptprograms.util.ProgramTypeHelper;
import com.melnofen.android.bbaptprograms.view.electivemodal.AptElectiveAnimatedController;
import com.melnofen.android.bbaptprograms.view.electivemodal.AptElectiveModalHelper;
import com.melnofen.android.bbaptprograms.view.electivemodal.AptElectiveModelHandler;
import com.melnofen.android.bblearnshared.data.FeatureType;
import com.melnofen.android.bblearnshared.event.IViewPagerEventListener;
import com.melnofen.android.bblearnshared.fragment.ViewPagerFragmentWithLoading;
import com.melnofen.android.bblearnshared.layer.Layer;
import com.melnofen.android.bblearnshared.layer.LayerConductor;
import com.melnofen.android.bblearnshared.service.ServiceManagerBase;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bbstudentshared.adapter.CarouselViewPagerAdapterBase;
import com.melnofen.android.bbstudentshared.data.apt.AptCurriculumData;
import com.melnofen.android.bbstudentshared.service.AptProgramsService;
import com.melnofen.android.bbstudentshared.service.AptProgramsServiceCallbackActions;
import com.melnofen.android.bbstudentshared.util.FeatureFactoryStudentBase;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptAnimatedDialogRoot;
import com.melnofen.android.bbstudentshared.view.apt.animated_dialog.AptBaseAnimatedDialog;
import com.melnofen.mobile.models.apt.program.bean.ProgramBaseBean;

import java.util.Iterator;
import java.util.List;

import unnamed.AptProgramBatchHandler;

public class AptProgramDetailsViewPagerFragmentWithLoading extends ViewPagerFragmentWithLoading implements AptProgramDetailsPagerLayerListener
{
    private String programId;
    private String emphasisId;
    String programTitle;

    private AptProgramsService programsService;
    public ProgramBaseBean programBean;

    /**
     * Public so other code can read or set it. It is saved with the instance state, and a fresh
     * creation with no saved state starts it as true.
     */
    public boolean allProgramStale;
    private AptProgramBatchHandler callbackHandler;

    private AptBaseAnimatedDialog aptAnimatedDialog;
    private AptElectiveAnimatedController electiveController;

    @Override
    public boolean isBaseLayer()
    {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Without arguments the ids and title stay null; the error is only logged, so later
        // requests and page bundles carry nulls.
        Bundle args = getArguments();
        if(args != null)
        {
            programTitle = args.getString("extra_program_title");
            programId = args.getString("extra_program_id");
            emphasisId = args.getString("extra_emphasis_id");
        }
        else
        {
            Logr.error("args is null!");
        }

        programsService = ServiceManagerBase.getInstance().get(AptProgramsService.class);
        callbackHandler = new AptProgramBatchHandler(this);

        // The same handler is registered for both actions here and must be removed for both in
        // onDestroy. Otherwise the service keeps a reference to this fragment after it is
        // destroyed.
        programsService.addHandler(AptProgramsServiceCallbackActions.GET_APT_PROGRAM_BATCH_BY_ID, callbackHandler);
        programsService.addHandler(AptProgramsServiceCallbackActions.REFRESH_APT_PROGRAM_BATCH_BY_ID, callbackHandler);

        if(savedInstanceState != null)
        {
            allProgramStale = savedInstanceState.getBoolean(SAVE_BUNDLE_STATE_ALL_PROGRAM_IS_STALE);
        }
        else
        {
            allProgramStale = true;
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SAVE_BUNDLE_STATE_ALL_PROGRAM_IS_STALE, allProgramStale);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.apt_program_details_view_pager, container, false);
        mBbViewPager = (BbViewPager) rootView.findViewById(R.id.pager);
        mBaseAdapter = new AptProgramDetailsPagerAdapter(getFragmentManager(), this);
        mBbViewPager.setId(getViewPagerId(savedInstanceState));
        mBbViewPager.setAdapter(mBaseAdapter);
        // The start page comes from the carousel adapter's getDefaultStartIndex with 0 as its
        // argument, and it is set without animation so the layer opens on that page directly.
        mBbViewPager.setCurrentItem(((CarouselViewPagerAdapterBase) mBaseAdapter).getDefaultStartIndex(0), false);

        // The elective dialog lives inside this layout, so the controller can only be built here
        // once the view exists. onDestroy calls destroy on the controller that is created here.
        aptAnimatedDialog = ((AptAnimatedDialogRoot) rootView.findViewById(R.id.apt_academic_plan_preview_dialog))
                .getAptAnimatedDialog();
        aptAnimatedDialog.setCourseModalHelper(new AptElectiveModalHelper(getActivity()));
        electiveController = new AptElectiveAnimatedController();
        electiveController.initialize(aptAnimatedDialog, new AptElectiveModelHandler());

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        populateHeaderView(view);
    }

    @Override
    public void populateHeaderView(View view)
    {
        super.populateHeaderView(view);
        TextView headerTextView = (TextView) view.findViewById(R.id.layer_header_title);
        headerTextView.setText(programTitle);
    }

    @Override
    protected void notifyListPagerDataChangedImpl()
    {
        // A missing adapter gets a new one that reads the current programBean when each page is
        // built. An existing adapter is handed programBean through dataUpdated, which ignores a
        // null bean, so there is no refresh while no data has arrived.
        if(mBbViewPager.getAdapter() == null)
        {
            mBaseAdapter = new AptProgramDetailsPagerAdapter(getFragmentManager(), this);
            mBbViewPager.setAdapter(mBaseAdapter);
            mBbViewPager.setCurrentItem(((CarouselViewPagerAdapterBase) mBaseAdapter).getDefaultStartIndex(0), false);
        }
        else
        {
            mBaseAdapter.dataUpdated(programBean);
        }
    }

    @Override
    public View getContentView()
    {
        return mBbViewPager;
    }

    @Override
    public boolean isWithoutCacheData()
    {
        // Reports that no data is cached until programBean has been set, whether by the adapter's
        // dataUpdated or by other code, since the field is public.
        return programBean == null;
    }

    @Override
    public String getFailedPageMessage()
    {
        return null;
    }

    @Override
    public void fetchData()
    {
        super.fetchData();
        // The handler's id is passed along with the program and emphasis ids, and responses for
        // either action reach the handler registered in onCreate.
        programsService.getAptProgramBatchById(callbackHandler.getId(), programId, emphasisId);
    }

    @Override
    public boolean onBackKey()
    {
        // An open elective modal takes the back press: it is closed and the press counts as
        // handled, so the layer stays. Only with no modal showing does the base class decide.
        boolean handled = true;
        //check if elective model is showing.
        if (aptAnimatedDialog.isShow())
        {
            aptAnimatedDialog.closeModal();
        }
        else
        {
            handled = super.onBackKey();
        }
        return handled;
    }


    @Override
    public void onDestroy()
    {
        electiveController.destroy();

        programsService.removeHandler(AptProgramsServiceCallbackActions.GET_APT_PROGRAM_BATCH_BY_ID, callbackHandler);
        programsService.removeHandler(AptProgramsServiceCallbackActions.REFRESH_APT_PROGRAM_BATCH_BY_ID, callbackHandler);

        super.onDestroy();
    }

    @Override
    public void onCurriculumGeneralElectiveItemClick(AptCurriculumData aptCurriculumData)
    {
        // General electives need the program and emphasis ids to open their dialog, while the XY
        // requirement dialog below works from the curriculum data alone.
        electiveController.showGeneralElectiveDialog(aptCurriculumData, programId, emphasisId);
    }

    @Override
    public void onCurriculumRequirementXYElectiveItemClick(AptCurriculumData aptCurriculumData)
    {
        electiveController.showRequirementElectiveXYDialog(aptCurriculumData);
    }

    @Override
    public String getLayerTag()
    {
        // Adding hashCode gives each instance its own tag, so several program detail layers of
        // this class can be stacked without sharing a tag.
        return getClass().getCanonicalName() + hashCode();
    }

    @Override
    public void onLayerAdded()
    {
        super.onLayerAdded();
        //dismiss some layer that is too far from the top.
        dismissExcessLayers();
    }

    /**
     * Walks the conductor's layer list from its last entry backwards and counts layers whose class
     * name exactly matches this class, so subclasses are not counted. The layer that brings the
     * count to six is the target. With seven such layers, the sixth one met is dismissed quietly
     * and the seventh is left. At most one layer is removed on each call.
     */
    private void dismissExcessLayers()
    {
        Layer targetLayer = null;
        List<Layer> layerList = LayerConductor.getInstance().getLayers();
        int layerCurrentIndex = 0;
        for(int i = layerList.size() - 1; i >= 0; i--)
        {
            Layer currentLayer = layerList.get(i);
            if(StringUtil.equals(currentLayer.getClass().getName(), AptProgramDetailsViewPagerFragmentWithLoading.class.getName()))
            {
                layerCurrentIndex++;
            }

            if(layerCurrentIndex > 5)
            {
                targetLayer = currentLayer;
                break;
            }

        }

        if(targetLayer != null)
        {
            LayerConductor.getInstance().dismissLayerQuiet(targetLayer);
        }

    }

    private static final String SAVE_BUNDLE_STATE_ALL_PROGRAM_IS_STALE = "all_program_is_stale";

    /**
     * Builds the pages on demand from the enclosing fragment's programBean and ids, and rebuilds
     * them all whenever the data changes.
     */
    private class AptProgramDetailsPagerAdapter extends CarouselViewPagerAdapterBase
    {
        public AptProgramDetailsPagerAdapter(FragmentManager fm, IViewPagerEventListener viewPagerEventListener)
        {
            super(fm, viewPagerEventListener);
        }

        @Override
        public int getCountImpl()
        {
            // With the feature flag off there are only two pages, so the jobs-and-industries case
            // in getItemImpl is never reached.
            return (FeatureFactoryStudentBase.getFeatureAvailabilityFlag(FeatureType.APT_MILE_STONE_II)) ? 3 : 2;
        }

        @Override
        public Fragment getItemImpl(int position)
        {
            // An empty Fragment is returned when no bean has arrived yet or the position is out of
            // range, so the pager always gets a page to show.
            Fragment fragment = new Fragment();

            if(programBean != null)
            {
                switch(position)
                {
                    case 0:
                        AptProgramOverviewFragment aptProgramOverviewFragment = new AptProgramOverviewFragment();
                        Bundle overviewArgs = new Bundle();
                        // Each page gets the bean stored under the type that ProgramTypeHelper
                        // picks from the program and emphasis ids, together with the ids, its own
                        // page title as section name, and the program title.
                        BundleUtil.saveIntoBundle(overviewArgs, "extra_item_data", programBean, ProgramTypeHelper.getProgramBeanType(programId, emphasisId));
                        overviewArgs.putString("extra_program_id", programId);
                        overviewArgs.putString("extra_emphasis_id", emphasisId);
                        overviewArgs.putString("extra_section_name", (String) getPageTitle(position));
                        overviewArgs.putString("extra_program_title", programTitle);
                        aptProgramOverviewFragment.setArguments(overviewArgs);
                        fragment = aptProgramOverviewFragment;
                        break;
                    case 1:
                        AptCurriculumFragment aptCurriculumFragment = new AptCurriculumFragment();
                        Bundle bundle = new Bundle();
                        BundleUtil.saveIntoBundle(bundle, "extra_item_data", programBean, ProgramTypeHelper.getProgramBeanType(programId, emphasisId));
                        bundle.putString("extra_program_id", programId);
                        bundle.putString("extra_emphasis_id", emphasisId);
                        bundle.putString("extra_section_name", (String) getPageTitle(position));
                        bundle.putString("extra_program_title", programTitle);
                        aptCurriculumFragment.setArguments(bundle);
                        // Only the curriculum page reports elective clicks back to this layer, so
                        // it is the only page that gets the listener.
                        aptCurriculumFragment.setAptProgramDetailsPagerLayerListener(AptProgramDetailsViewPagerFragmentWithLoading.this);
                        fragment = aptCurriculumFragment;
                        break;
                    case 2:
                        AptJobsAndIndustriesFragment aptJobsAndIndustriesFragment = new AptJobsAndIndustriesFragment();
                        Bundle bundleForJobsAndIndustries = new Bundle();
                        BundleUtil.saveIntoBundle(bundleForJobsAndIndustries, "extra_item_data", programBean, ProgramTypeHelper.getProgramBeanType(programId, emphasisId));
                        bundleForJobsAndIndustries.putString("extra_program_id", programId);
                        bundleForJobsAndIndustries.putString("extra_emphasis_id", emphasisId);
                        bundleForJobsAndIndustries.putString("extra_section_name", (String) getPageTitle(position));
                        bundleForJobsAndIndustries.putString("extra_program_title", programTitle);
                        aptJobsAndIndustriesFragment.setArguments(bundleForJobsAndIndustries);
                        fragment = aptJobsAndIndustriesFragment;
                        break;
                    default:
                        Logr.debug("position error");
                        break;
                }
            }
            else
            {
                Logr.debug("ProgramBaseBean is null");
            }

            return fragment;
        }

        @Override
        public void dataUpdated(Object object)
        {
            if(object instanceof ProgramBaseBean)
            {
                // Setting the outer field first makes the pages rebuilt by notifyDataSetChanged
                // read the new bean. Objects that are not ProgramBaseBean, null included, change
                // nothing.
                programBean = (ProgramBaseBean) object;
                notifyDataSetChanged();
            }
        }

        @Override
        public int getItemPosition(Object object)
        {
            // Under the standard PagerAdapter contract, POSITION_NONE marks every existing page as
            // gone, so the pager recreates all pages after notifyDataSetChanged instead of keeping
            // ones built from the old bean.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            switch (position)
            {
                case 0:
                    return getString(R.string.student_apt_program_overview_title);
                case 1:
                    return getString(R.string.student_apt_curriculum_title);
                case 2:
                    return getString(R.string.student_apt_job_industry_title);
                default:
                    return super.getPageTitle(position);
            }
        }

        /**
         * A restored AptCurriculumFragment does not keep its layer listener,
         * so it is set again here.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader)
        {
            // The base class restores first, so the fragments are known to the fragment manager
            // before they are looked up.
            super.restoreState(state, loader);
            Bundle bundle = (Bundle)state;
            if (mFragmentManager != null && state != null) {
                Iterator<String> iterator = ((Bundle)state).keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Keys beginning with "f" are looked up as saved fragments, and any other
                    // entries in the state bundle are skipped.
                    if (key.startsWith("f")) {
                        Fragment fragment = mFragmentManager.getFragment(bundle, key);
                        if (fragment != null && fragment instanceof AptCurriculumFragment) {
                            ((AptCurriculumFragment) fragment).setAptProgramDetailsPagerLayerListener(AptProgramDetailsViewPagerFragmentWithLoading.this);
                        }

                    }
                }
            }
        }
    }

}
