/*
 * Pages a swipe selector over the options of one PersonalInfoData, one page per entry in its
 * option list. Each page is a PersonalSwipeLayout inflated from a layout resource and filled by
 * updateLayout with the shared data object and the page position. The page view itself serves as
 * the page key, so creating, matching and removing a page all work on the same View object.
 */
package com.melnofen.android.bbplanner.personalinfo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.bbplanner.R;
import com.melnofen.android.bbplanner.personalinfo.data.PersonalInfoData;
import com.melnofen.android.bbplanner.personalinfo.view.PersonalSwipeLayout;
import com.melnofen.android.bbstudentshared.adapter.BbSwipeSelectorBaseAdapter;

public class PersonInfoSelectorAdapter extends BbSwipeSelectorBaseAdapter {

	private PersonalInfoData personalInfoData;

	private Context context;
	private LayoutInflater layoutInflater;

	public PersonInfoSelectorAdapter(Context mContext, PersonalInfoData personalInfoData) {
		this.personalInfoData = personalInfoData;

		this.context = mContext;
		layoutInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCountImpl() {
		// The count is 0 when no data or no option list was given, so an adapter built with null
		// shows an empty selector.
		return personalInfoData != null && personalInfoData.getSwipeDatas() != null ? personalInfoData.getSwipeDatas().size() : 0;
	}

	@Override
	public Object instantiateItemImpl(ViewGroup container, int position) {
		// With no parent passed to inflate, the root element's XML layout params are not applied;
		// addView then attaches the page to the container.
		PersonalSwipeLayout personalSwipeLayout = (PersonalSwipeLayout) layoutInflater.inflate(R.layout.bb_planner_getting_start_page_swipe_item_layout, null);
		personalSwipeLayout.updateLayout(personalInfoData, position);
		container.addView(personalSwipeLayout);
		return personalSwipeLayout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This matches because instantiateItemImpl returns the added view itself as the page key.
		return view.equals(object);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getViewIndex(Object destroyedView) {
		return -1;
	}
}
