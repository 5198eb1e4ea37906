package com.melnofen.android.bbstudentshared.adapter;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pads the real pages with one extra page at each end for wraparound. Pager positions are real
 * index + 1.
 */
public abstract class BbSwipeSelectorBaseAdapter extends PagerAdapter {

	@Override
	public final int getCount() {
		// With n > 0 real pages, the pager sees n + 2; with none, it sees none.
		int count = getCountImpl();
		return count == 0 ? 0 : count + 2;
	}

	@Override
    public final Object instantiateItem(ViewGroup container, int position) {
		// With 3 real pages: 0→2, 1→0, 2→1, 3→2, 4→0.
		position = (position == 0) ? getCountImpl() - 1 : position == getCountImpl() + 1 ? 0 : position - 1;
		return (View) instantiateItemImpl(container, position);
	}

	/**
	 * Return an unique ID for given view to avoid unnecessary rebuilding of pager.
	 * @param view A view which is being checked.
	 * @return Unique ID for view.
	 */
	public abstract int getViewIndex(Object view);
	
	/**
	 * Return an instance of the view as usual.
	 * This is similar to getView() method in ListAdapter.
	 * @param container The container which contains the view.
	 * @param position Position of the view.
	 * @return The view of the designated page.
	 */
	public abstract Object instantiateItemImpl(ViewGroup container, int position);

	/**
	 * Return the number of pages to be displayed
	 * @return The number of pages.
	 */
	public abstract int getCountImpl();

	@Override
	public int getItemPosition(Object object) {
		int index = getViewIndex(object);
		// -1 makes the pager rebuild the page. Any other index shifts by one past the leading
		// extra page.
		if(index == -1){
			index = POSITION_NONE;
		}else{
			index += 1;
		}
		return index;
	}

}
