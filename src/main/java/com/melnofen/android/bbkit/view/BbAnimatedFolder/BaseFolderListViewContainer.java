/*
 * Hosts a stack of ListViews in which opening a folder splits a snapshot of the screen at the
 * tapped row and slides the halves apart while a new list rises, and closing plays the same motion
 * in reverse. folderContexts holds one FolderListViewContext per level, with the root list from
 * init at the bottom. prepareShowingAnimation pushes a level and prepareHidingAnimation pops one.
 * Each builds animatorSet without starting it, so startAnimation must follow. Questions about an
 * item and the lifecycle events go to the FolderListViewCallback. saveContexts and
 * restoreFromContexts carry the stack and scroll positions through a Bundle.
 */
package com.melnofen.android.BbKit.view.BbAnimatedFolder;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.melnofen.android.BbKit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class BaseFolderListViewContainer
        extends RelativeLayout
{
    /**
     * Bundle key under which saveContexts stores the cloned contexts.
     */
    public static final String EXTRA_FOLDER_LIST_VIEW_CONTEXT = "extra_folder_list_view_context";

    /**
     * Layout resource for the pinned folder header; while it is -1, initPinnedHeadView inflates
     * nothing.
     */
    public int                           folderHeadLayoutRes = -1;
    /**
     * Index 0 is the root context pushed by init, and the top entry is the list currently shown.
     */
    public Stack<FolderListViewContext> folderContexts = new Stack<FolderListViewContext>();
    /**
     * The query helpers fall back to defaults when this is null, but the on... event forwarders
     * call it without a check.
     */
    public FolderListViewCallback       callback;

    public ListView rootListView;

    protected LayoutInflater mInflater;
    /**
     * Inflated by initPinnedHeadView; each animation removes it at its start, and it is attached
     * again only while a folder is open.
     */
    protected View           mFolderHeadView;

    /**
     * Snapshot halves that exist only while an animation runs; the end listener recycles their
     * bitmaps, removes them and sets them to null.
     */
    public ImageView upperImageView;
    public ImageView lowerImageView;

    /**
     * Built by the prepare methods; startAnimation and endAnimation act on whatever set the last
     * prepare call left here.
     */
    public AnimatorSet animatorSet;
    /**
     * Set true when the list animator starts and false when it ends; the subclass's onClick uses
     * it to ignore taps mid-animation.
     */
    public boolean     animating = false;

    /**
     * Every constructor calls init, so the root ListView and its context exist as soon as the view
     * is created.
     */
    public BaseFolderListViewContainer(Context context)
    {
        super(context);
        init();
    }

    public BaseFolderListViewContainer(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public BaseFolderListViewContainer(Context context, AttributeSet attrs,
            int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * AnimatorSet.end jumps each animator to its final value and fires the end listeners, so the
     * cleanup in onAnimationEnd runs at once.
     */
    public void endAnimation()
    {
        animatorSet.end();
    }

    /**
     * Splits the drawing cache of the given view into an image above the folder item
     * and an image below it.
     */
    public final ImageView[] createSplitImages(Context context, View pushedView, int folderHeight, int upperHeight,
            boolean isOpenFolder)
    {
        // The drawing cache is read as a bitmap of the view's current rendering and is destroyed
        // again before returning.
        pushedView.setDrawingCacheEnabled(true);
        Bitmap viewBitmap = pushedView.getDrawingCache(true);

        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        ImageView upper = new ImageView(context);
        ImageView lower = new ImageView(context);

        Bitmap upperImage;
        Bitmap lowerImage;

        if(viewBitmap!=null) {
            // With upperHeight of 0 or less the upper ImageView stays empty, so callers still
            // receive two views they can add.
            if (upperHeight > 0) {
                imageParams.height = upperHeight;
                upperImage = Bitmap.createBitmap(viewBitmap, 0, 0,
                        viewBitmap.getWidth(), upperHeight);
                upper.setLayoutParams(imageParams);
                upper.setScaleType(ImageView.ScaleType.CENTER);
                // Opening places the upper half where it already appears so it can slide up;
                // closing places it fully above the top so it can slide down to 0.
                if (isOpenFolder) {
                    upper.setY(0);
                } else {
                    upper.setY(-upperHeight);
                }

                upper.setImageBitmap(upperImage);
                upper.setVisibility(VISIBLE);
            }

            imageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // Example: a 1000-pixel-high bitmap with upperHeight 300 and folderHeight 100 gives a
            // lower slice that starts at 400 and is 600 high.
            int targetViewHeight = viewBitmap.getHeight() - upperHeight - folderHeight;
            int tartViewY = upperHeight + folderHeight;

            // Keeps createBitmap inside the bitmap's bounds; when the folder row reaches the
            // bottom, targetViewHeight is 0 or less and lower stays empty.
            if (targetViewHeight > 0 && tartViewY > 0 && tartViewY < viewBitmap.getHeight()) {
                imageParams.height = targetViewHeight;
                lowerImage = Bitmap.createBitmap(viewBitmap, 0, tartViewY,
                        viewBitmap.getWidth(), targetViewHeight);
                lower = new ImageView(context);
                lower.setLayoutParams(imageParams);
                lower.setScaleType(ImageView.ScaleType.CENTER);
                // In the example, opening places lower at 400 and closing places it at 1000, just
                // below the bitmap.
                if (isOpenFolder) {
                    lower.setY(tartViewY);
                } else {
                    lower.setY(tartViewY + targetViewHeight);
                }
                lower.setImageBitmap(lowerImage);
                lower.setVisibility(VISIBLE);
            }
        }

        ImageView[] images = {upper, lower};
        // Frees the snapshot once both slices have been cut from it.
        if(viewBitmap!= null)
            viewBitmap.recycle();
        pushedView.destroyDrawingCache();

        return images;
    }



    /**
     * The list fills this layout, sits on top of the earlier children at offset y, and has an
     * opaque white background so it hides the list beneath. The item click listener is read from
     * the callback only here, so the root list made during construction gets none.
     */
    public ListView generateListView(int y)
    {
        ListView ret = new ListView(this.getContext());
        ret.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if ( callback != null )
            ret.setOnItemClickListener(callback.getListOnItemClickListener());
        ret.setY(y);
        ret.setVerticalScrollBarEnabled(false);
        ret.setBackgroundColor(this.getResources().getColor(R.color.white));
        this.addView(ret);

        return ret;
    }

    public View getFolderHeadView()
    {
        return mFolderHeadView;
    }

    /**
     * With no callback these helpers return null, -1, 0 or false.
     */
    public String getFolderId(Object item)
    {
        return callback == null ? null : callback.getFolderId(item);
    }

    public Stack<FolderListViewContext> getFolderListViewContexts()
    {
        return folderContexts;
    }

    public String getFolderTitle(Object item)
    {
        return callback == null ? null : callback.getFolderTitle(item);
    }

    public int getFolderType(Object item)
    {
        return callback == null ? -1 : callback.getFolderType(item);
    }

    public int getInFolderCount(Object item)
    {
        return callback == null ? 0 : callback.getInFolderCount(item);
    }

    public ListView getRootListView()
    {
        return rootListView;
    }

    /**
     * Stores the first visible position and the top pixel of its row so setSelectionFromTop can
     * later return to the same spot. The offset is 0 for an empty list and negative when the row
     * is partly scrolled off, e.g. -20 for 20 pixels above the top.
     */
    public final void saveScrollState(FolderListViewContext context, AbsListView listView)
    {
        context.setFirstVisiblePosition(listView.getFirstVisiblePosition());
        int listviewTopOffset = 0;
        if (listView.getChildCount() != 0)
            listviewTopOffset = listView.getChildAt(0).getTop();
        context.setListViewTopOffset(listviewTopOffset);
    }

    /**
     * The root list at y 0 becomes the bottom context, and no method here pops it.
     */
    public void init()
    {
        mInflater = LayoutInflater.from(this.getContext());
        rootListView = generateListView(0);
        folderContexts.push(new FolderListViewContext(rootListView));

    }

    /**
     * Inflates the header without a parent and without attaching it; it is added to this layout
     * only when a folder opens.
     */
    public void initPinnedHeadView()
    {
        if (folderHeadLayoutRes != -1)
        {
            mFolderHeadView = mInflater.inflate(folderHeadLayoutRes, null);
            // The height is then fixed to the measured value.
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            mFolderHeadView.setLayoutParams(lp);
            // Unspecified specs let the unattached header report its natural size.
            mFolderHeadView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            mFolderHeadView.getLayoutParams().height = mFolderHeadView
                    .getMeasuredHeight();
            // Being clickable, the header consumes touches instead of letting them reach the list
            // beneath it.
            mFolderHeadView.setClickable(true);
            mFolderHeadView.setY(0);
        }
    }

    public boolean isInAnimating()
    {
        return animating;
    }

    public boolean needLoadDetail(Object item)
    {
        return callback == null ? false : callback.needLoadDetail(item);
    }

    /**
     * These four forwarders assume a callback is set; the subclass overrides them and calls
     * through.
     */
    public void onCloseFolderAnimatedEnd(FolderListViewContext context)
    {
        callback.onCloseFolderAnimatedEnd(context);
    }

    public void onCloseFolderAnimatedStart(FolderListViewContext context)
    {
        callback.onCloseFolderAnimatedStart(context);
    }

    public void onInFolderListViewCreate(ListView listView, FolderListViewContext context)
    {
        callback.onInFolderListViewCreate(listView, context);
    }

    public void onOpenFolderAnimatedEnd(FolderListViewContext context, boolean justRestored)
    {
        callback.onOpenFolderAnimatedEnd(context, justRestored);
    }

    public void onOpenFolderAnimatedStart(FolderListViewContext context)
    {
        callback.onOpenFolderAnimatedStart(context);
    }

    /**
     * Pops the top level, snapshots the list now on top split at the row it was opened from, and
     * prepares the halves to slide back together while the closed list drops onto that row. With
     * only the root left it returns at once, and animatorSet keeps whatever it held.
     */
    public void prepareHidingAnimation()
    {
        if (folderContexts.size() < 2)
            return;

        // Popped before the animation, so the stack already shows the parent level while the
        // animation runs and in its start and end hooks.
        final FolderListViewContext context = folderContexts.pop();
        final ListView removedListView = context.getListView();

        removedListView.smoothScrollToPosition(0);

        // prepare views
        FolderListViewContext currentContext = folderContexts.peek();
        ListView currentListView = currentContext.getListView();

        // The row is found relative to the first visible position, e.g. expandPosition 12 with
        // first visible 9 gives child 3. If the row is out of view, getChildAt returns null and
        // the split uses height 0 at y 0.
        View folderView = currentListView.getChildAt(context
                .getExpandPosition() - currentListView.getFirstVisiblePosition());
        int folderHeight = 0;
        int folderY = 0;
        if (folderView != null)
        {
            folderHeight = folderView.getMeasuredHeight();
            folderY = (int) folderView.getY();
        }
        // folderY is passed as the upper height, so the upper slice is everything above the row
        // and starts hidden above the top, while the lower slice starts just below the bottom.
        ImageView[] images = createSplitImages(getContext(), currentListView, folderHeight, folderY, false);
        upperImageView = images[0];
        lowerImageView = images[1];
        this.addView(upperImageView);
        this.addView(lowerImageView);

        // Upper slides down to 0, lower slides up to just under the row, and the closed list
        // slides down to the row's y, so it folds back into that row.
        ObjectAnimator upperAnimator = ObjectAnimator.ofFloat(upperImageView,
                "y", 0);
        ObjectAnimator lowerAnimator = ObjectAnimator.ofFloat(lowerImageView,
                "y", folderHeight + folderY);
        ObjectAnimator listAnimator = ObjectAnimator.ofFloat(
                removedListView, "y", folderY);

        listAnimator.addListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationCancel(Animator animation)
            {}

            @Override
            public void onAnimationEnd(Animator animation)
            {
                // Drops the closed list, frees and removes both slices, and reattaches the header
                // only if a folder is still open.
                removeView(removedListView);

                BitmapDrawable upperDrawable = (BitmapDrawable) upperImageView
                        .getDrawable();
                if (upperDrawable != null)
                    upperDrawable.getBitmap().recycle();
                BitmapDrawable lowerDrawable = (BitmapDrawable) lowerImageView.getDrawable();
                if (lowerDrawable != null)
                    lowerDrawable.getBitmap().recycle();

                removeView(upperImageView);
                removeView(lowerImageView);

                upperImageView = null;
                lowerImageView = null;

                if (mFolderHeadView != null && folderContexts.size() > 1)
                    addView(mFolderHeadView);

                onCloseFolderAnimatedEnd(context);

                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {}

            @Override
            public void onAnimationStart(Animator animation)
            {
                animating = true;
                if (mFolderHeadView != null
                        && mFolderHeadView.getParent() != null)
                    removeView(mFolderHeadView);

                onCloseFolderAnimatedStart(context);
            }
        });

        // All three animators share the 400 ms duration so the pieces arrive together.
        upperAnimator.setDuration(400);
        lowerAnimator.setDuration(400);
        listAnimator.setDuration(400);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(upperAnimator, lowerAnimator,
                listAnimator);
    }

    /**
     * Creates the child list at the tapped row's y, fills its context from the adapter item and
     * the callback, and pushes it. It then splits a snapshot of this whole container at that row.
     * The halves slide off the top and bottom while the new list rises to 0.
     */
    public void prepareShowingAnimation(final View folderItemView, final int position)
    {
        FolderListViewContext currentContext = folderContexts.peek();
        ListView currentListView = currentContext.getListView();

        final ListView newListView = generateListView((int) folderItemView.getY());
        final FolderListViewContext newContext = new FolderListViewContext(newListView);

        // When the current list has header views, getAdapter returns the wrapping adapter, so
        // position counts those headers too.
        Object openFolderItem = currentListView.getAdapter().getItem(
                position);

        // expandPosition is what closing uses to find the row again and what restoring uses to
        // re-read the item.
        newContext.setExpandPosition(position);
        newContext.setOpenFolderItem(openFolderItem);

        newContext.setOpenFolderId(getFolderId(openFolderItem));
        newContext.setOpenFolderTitle(getFolderTitle(openFolderItem));
        newContext.setOpenFolderType(getFolderType(openFolderItem));
        newContext.setNeedLoadDetail(needLoadDetail(openFolderItem));

        // Without a callback the list-create hook, including any subclass override, is skipped.
        if(callback!=null)
            onInFolderListViewCreate(newListView, newContext);

        folderContexts.push(newContext);

        // Also applied to the header's height when the header is detached at the animation start.
        final int headHeight = folderItemView.getMeasuredHeight();

        // The row's y is the upper height and its height is folderHeight, so the row itself falls
        // in neither slice; the rising list covers that gap.
        ImageView[] images = createSplitImages(getContext(), this, headHeight, (int) folderItemView.getY(), true);
        upperImageView = images[0];
        lowerImageView = images[1];
        this.addView(upperImageView);
        this.addView(lowerImageView);


        // Example: for a row at y 300 in a 1000-high container, upper goes from 0 to -300, lower
        // goes to 1000, and the new list goes from 300 to 0.
        ObjectAnimator upperAnimator = ObjectAnimator.ofFloat(upperImageView, "y", -folderItemView.getY());
        ObjectAnimator lowerAnimator = ObjectAnimator.ofFloat(lowerImageView, "y", this.getMeasuredHeight());
        ObjectAnimator listAnimator = ObjectAnimator.ofFloat(newListView,    "y", 0);
        // Kept hidden until onAnimationStart, so nothing shows between prepare and start.
        newListView.setVisibility(INVISIBLE);
        upperImageView.setVisibility(INVISIBLE);
        lowerImageView.setVisibility(INVISIBLE);

        listAnimator.addListener(new Animator.AnimatorListener(){
            @Override
            public void onAnimationStart(Animator animation) {
                newListView.setVisibility(VISIBLE);
                upperImageView.setVisibility(VISIBLE);
                lowerImageView.setVisibility(VISIBLE);
                animating = true;
                if (mFolderHeadView != null && mFolderHeadView.getParent() != null)
                {
                    removeView(mFolderHeadView);
                    mFolderHeadView.getLayoutParams().height = headHeight;
                }

                onOpenFolderAnimatedStart(newContext);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Attached on every open end, since at least one folder is now open.
                if (mFolderHeadView != null)
                    addView(mFolderHeadView);

                BitmapDrawable upperDrawable = (BitmapDrawable) upperImageView.getDrawable();
                if(upperDrawable!=null)
                    upperDrawable.getBitmap().recycle();
                BitmapDrawable lowerDrawable = (BitmapDrawable) lowerImageView.getDrawable();
                if(lowerDrawable!=null)
                    lowerDrawable.getBitmap().recycle();

                removeView(upperImageView);
                removeView(lowerImageView);

                upperImageView = null;
                lowerImageView = null;

                // false marks a real animated open, as opposed to the calls made by
                // restoreFromContexts.
                onOpenFolderAnimatedEnd(newContext, false);

                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        upperAnimator.setDuration(400);
        lowerAnimator.setDuration(400);
        listAnimator.setDuration(400);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(upperAnimator, lowerAnimator, listAnimator);
    }

    /**
     * The first saved context is not pushed: it only gets rootListView, and the stack keeps init's
     * root context beneath the levels pushed here. Each later level gets a new list and runs the
     * open hooks with justRestored true. The loop stops at a level whose parent has no list. Every
     * level, the root included, is scrolled back to its saved position.
     */
    public void restoreFromContexts(List<FolderListViewContext> contexts)
    {
        for (int i = 0; i < contexts.size(); i++)
        {
            FolderListViewContext context = contexts.get(i);
            ListView listView;
            if (i == 0)
            {
                listView = rootListView;
                context.setListView(listView);
            }
            else
            {
                listView = generateListView(0);

                FolderListViewContext parentContext = contexts.get(i - 1);
                ListView parentListView = parentContext.getListView();
                if (parentListView == null)
                    return;

                if (!context.isNeedLoadDetail())
                {
                    // Re-read from the parent list's adapter at the saved position, which includes
                    // any header rows.
                    Object openFolderItem = parentListView.getAdapter().getItem(context.getExpandPosition());
                    context.setOpenFolderItem(openFolderItem);
                }

                onInFolderListViewCreate(listView, context);

                context.setListView(listView);

                onOpenFolderAnimatedStart(context);
                onOpenFolderAnimatedEnd(context, true);

                folderContexts.push(context);
            }

            // The header is attached once, after the deepest level, and only when at least one
            // folder is open.
            if ((i != 0) && (i == contexts.size() - 1))
            {
                if (mFolderHeadView != null)
                    this.addView(mFolderHeadView);
            }

            listView.setSelectionFromTop(context.getFirstVisiblePosition(), context.getListViewTopOffset());
        }
    }

    /**
     * Scroll state is written into each live context first. Clones are then stored in stack order,
     * root first, which is the order restoreFromContexts expects.
     */
    public void saveContexts(Bundle outState)
    {
        ArrayList<FolderListViewContext> folderContexts = new ArrayList<FolderListViewContext>();
        for (int i = 0; i < this.folderContexts.size(); i++)
        {
            FolderListViewContext context = this.folderContexts.get(i);
            ListView listView = context.getListView();
            saveScrollState(context, listView);

            folderContexts.add(context.clone());
        }
        outState.putParcelableArrayList(EXTRA_FOLDER_LIST_VIEW_CONTEXT, folderContexts);
    }

    /**
     * Inflates the header immediately; it is attached later, when a folder opens.
     */
    public void setFolderHeadLayout(int layoutId)
    {
        folderHeadLayoutRes = layoutId;
        initPinnedHeadView();
    }

    /**
     * Only lists created after this call receive the callback's item click listener.
     */
    public void setFolderListViewCallback(FolderListViewCallback listener)
    {
        this.callback = listener;
    }

    /**
     * Runs the set built by the most recent prepare call.
     */
    public void startAnimation()
    {
        this.animatorSet.start();
    }
}
