/*
 * Shows the navigation menu as a list with a feedback button, and opens the layer of a tapped menu
 * item once that row's animation ends. onViewCreated installs the adapter and checks the default
 * item. A tap stores the item's layer in pendingLayer, and an animation-end callback hands it to
 * the shared LayerConductor. Row positions and menu item indexes differ by the list's header view
 * count, so each conversion adds or subtracts it.
 */
package com.melnofen.android.bblearnshared.navigation.fragment;

import android.app.ListFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bbkit.drawable.BbCustomAnimationDrawableBase;
import com.melnofen.android.bbkit.font.FontFamily;
import com.melnofen.android.bbkit.font.FontStyle;
import com.melnofen.android.bbkit.util.BbFontTypeFaceUtil;
import com.melnofen.android.bbkit.view.BbCustomAnimation.BbCustomAnimationHelper;
import com.melnofen.android.BbKit.view.BbCustomAnimation.SimpleCustomAnimatedViewListener;
import com.melnofen.android.bbkit.view.BbCustomAnimation.view.BbCustomAnimationView;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.feedback.activity.FeedbackActivity;
import com.melnofen.android.bblearnshared.layer.Layer;
import com.melnofen.android.bblearnshared.layer.LayerConductor;
import com.melnofen.android.bblearnshared.navigation.activity.BaseNavigationActivity;
import com.melnofen.android.bblearnshared.navigation.adapter.NavigationMenuAdapter;
import com.melnofen.android.bblearnshared.navigation.data.NavigationMenuItemsBase;
import com.melnofen.android.bblearnshared.navigation.data.NavigationMenuItemsManager;

public class NavigationMenuFragmentBase extends ListFragment implements BbCustomAnimationHelper.IBbCustomAnimatedViewListener {

	/**
	 * Set on each tap that finds a menu item and not cleared here, so the animation-end callbacks
	 * add whatever it holds when they fire.
	 */
	private Layer pendingLayer = null;
	
	protected NavigationMenuAdapter mMenuAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.shared_navigation_menu_layout, container, false);
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Button feedback = (Button)view.findViewById(R.id.feedback_button);
		feedback.setTypeface(BbFontTypeFaceUtil.getTypeFace(getActivity(), FontFamily.OPEN_SANS, FontStyle.REGULAR));
		// Opening feedback passes the application name in the intent under the extra key
		// extra_app_name.
		feedback.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), FeedbackActivity.class);
				intent.putExtra("extra_app_name", BbLearnApplication.getInstance().getAppName());
				getActivity().startActivity(intent);
			}
			
		});
		
		// The adapter must exist before setItemChecked runs, because that method reads its count
		// to check the index.
		mMenuAdapter = new NavigationMenuAdapter(getActivity());
		setListAdapter(mMenuAdapter);
		
		setItemChecked(NavigationMenuItemsManager.getDefaultItemIndex());
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// Row positions count header views first, so they are subtracted: with one header, tapping
		// row 3 looks up menu item 2. A null item is only logged.
		NavigationMenuItemsBase item = NavigationMenuItemsManager.getByIndex(position - getListView().getHeaderViewsCount());
		if (item != null) {
			pendingLayer = item.getLayer();
			// Only rows that are custom animation views lead to a layer; the listener is set
			// before the fade-in starts, so the end callback is in place. Other row views store
			// pendingLayer and trigger nothing here.
			if (v instanceof BbCustomAnimationView) {
				((BbCustomAnimationView) v).setAnimatedViewListener(new SimpleCustomAnimatedViewListener() {
					@Override
					public void onAnimatedEnd(BbCustomAnimationDrawableBase.AnimationType animationType) {
						LayerConductor layerConductor = LayerConductor.getInstance();
						// getView() is null once the fragment's view is destroyed, so a fade that
						// ends after that adds no layer.
						if (getView() != null && pendingLayer != null) {
							layerConductor.addLayer(pendingLayer);
						}
					}
				});
				((BbCustomAnimationView) v).setAnimationType(BbCustomAnimationDrawableBase.AnimationType.TYPE_FADE_IN);
			}			
		} else {
			Logr.error("Error state with MenuItem");
		}
	}

	@Override
	public void onAnimatedStart(BbCustomAnimationDrawableBase.AnimationType animationType) {

	}

	@Override
	public void onAnimatedEnd(BbCustomAnimationDrawableBase.AnimationType animationType) {
		// Same guard as the row listener: the pending layer is added only while the fragment still
		// has a view.
		if (getView() != null) {
			LayerConductor layerConductor = LayerConductor.getInstance();
			if (pendingLayer != null) {
				layerConductor.addLayer(pendingLayer);
			}
		}
	}

	public void refreshMenuAdapter() {
		// Does nothing before onViewCreated has created the adapter.
		if (mMenuAdapter != null) {
			mMenuAdapter.notifyDataSetChanged();
		}
	}
	
	public void setItemChecked(int position) {
		// Accepts 0 to count-1 of the menu items; with 5 items and one header, index 2 checks list
		// row 3. Out-of-range indexes are only logged.
		if (position < mMenuAdapter.getCount() && position > -1) {
			int newPosition = position + getListView().getHeaderViewsCount();
			getListView().setItemChecked(newPosition, true);
		} else {
			Logr.error("Invalid position to set checked !!!");
		}
	}

}
