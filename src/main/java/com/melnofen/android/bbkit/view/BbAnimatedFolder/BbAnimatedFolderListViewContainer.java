/*
 * Adds a pinned header whose title follows the open folder and whose arrow, when tapped, closes
 * the top folder. It also plays frame animations on that arrow and on the folder icon, and
 * provides paper-stack footer helpers. Its overrides add a header row to each new list, keep the
 * pinned title current and swap arrow images, and they call the base forwarders, so a callback
 * must be set. initAnimatedFolderHeader must run before any folder opens, since the overrides use
 * the views it looks up.
 */
package com.melnofen.android.BbKit.view.BbAnimatedFolder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melnofen.android.BbKit.R;

public class BbAnimatedFolderListViewContainer
        extends BaseFolderListViewContainer
        implements View.OnClickListener
{
    /**
     * Both are set only by initAnimatedFolderHeader and stay null until it runs.
     */
    protected ImageView mPinnedFolderHeaderArrow;
    protected TextView  mPinnedFolderHeaderTitle;

    public BbAnimatedFolderListViewContainer(Context context)
    {
        super(context);
    }

    public BbAnimatedFolderListViewContainer(Context context,
            AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BbAnimatedFolderListViewContainer(Context context,
            AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * The footer is kept in the list's tag under folder_paper_stack, so repeated calls add it only
     * once; removePaperStackFootView clears the tag.
     */
    public void addPaperStackFootView(ListView listView)
    {
        Object tagValue = listView.getTag(R.id.folder_paper_stack);
        if (tagValue == null)
        {
            View footView = mInflater.inflate(R.layout.bb_animated_folder_paper_stack, null);
            listView.addFooterView(footView);
            listView.setTag(R.id.folder_paper_stack, footView);
        }
    }

    /**
     * Runs the paper stack animation at most once per footer view, and only while a folder is
     * open. It also needs a view with id folder_paper_stack among the top list's attached
     * children.
     */
    public void checkToStartPaperStackAnimation()
    {
        if (getFolderListViewContexts().size() <= 1)
            return;
        FolderListViewContext context = getFolderListViewContexts().peek();
        ListView listView = context.getListView();

        if (listView.findViewById(R.id.folder_paper_stack) == null)
            return;

        // When the last position is visible, the last child is taken as the footer view.
        if (listView.getLastVisiblePosition() == listView.getCount() - 1)
        {
            ViewGroup footView = (ViewGroup) listView.getChildAt(listView
                    .getChildCount() - 1);
            // The footer's plain tag serves only as a started marker, so later scrolls do not
            // restart the animation.
            if (footView.getTag() == null)
            {
                FolderListViewAnimationPaperStack animationPaperStack = new FolderListViewAnimationPaperStack(
                        footView);
                animationPaperStack.start();
                footView.setTag(new Object());
            }
        }
    }

    public ImageView getPinnedFolderHeaderArrow()
    {
        return mPinnedFolderHeaderArrow;
    }

    public TextView getPinnedFolderHeaderTitle()
    {
        return mPinnedFolderHeaderTitle;
    }

    /**
     * Needs initAnimatedFolderHeader to have run, or the title view is null.
     */
    public final void updatePinnedTitle(FolderListViewContext context)
    {
        String title = context.getOpenFolderTitle();

        mPinnedFolderHeaderTitle.setText(title);
    }

    /**
     * The same open_folder_header layout is also inflated as the first row of each inner list.
     */
    public void initAnimatedFolderHeader()
    {
        setFolderHeadLayout(R.layout.open_folder_header);
        mPinnedFolderHeaderArrow = (ImageView) mFolderHeadView
                .findViewById(R.id.open_folder_arrow);
        mPinnedFolderHeaderArrow.setOnClickListener(this);
        mPinnedFolderHeaderTitle = (TextView) mFolderHeadView
                .findViewById(R.id.folder_title);
    }

    /**
     * Ignored while an animation runs; otherwise it closes the top folder.
     */
    @Override
    public void onClick(View v)
    {
        if (isInAnimating())
            return;

        prepareHidingAnimation();
        startAnimation();
    }

    /**
     * The stack is already popped here, so peek gives the level now on screen; while a folder is
     * still open, the pinned header shows its title and the closed-arrow image.
     */
    @Override
    public void onCloseFolderAnimatedEnd(FolderListViewContext context)
    {
        super.onCloseFolderAnimatedEnd(context);

        if (getFolderListViewContexts().size() > 1)
        {
            mPinnedFolderHeaderArrow.setImageResource(R.drawable.folder_close_0043);

            FolderListViewContext lastContext = getFolderListViewContexts().peek();
            updatePinnedTitle(lastContext);
        }
    }

    /**
     * Plays the close-X frames on the arrow in the closing list's own header row, then stops the
     * folder icon animation on the pinned header.
     */
    @Override
    public void onCloseFolderAnimatedStart(FolderListViewContext context)
    {
        super.onCloseFolderAnimatedStart(context);

        ListView lv = context.getListView();
        if (lv != null)
        {
            FolderListViewAnimationCloseX closeXAnim = new FolderListViewAnimationCloseX(
                    lv, R.id.open_folder_arrow);
            closeXAnim.start();
        }

        stopFolderDeciduousAnimation();
    }

    /**
     * Each inner list gets its own copy of the header as its first row, titled with the folder's
     * name; this row's arrow is what the open and close hooks change.
     */
    @Override
    public void onInFolderListViewCreate(ListView listView,
            FolderListViewContext context)
    {
        // add header pinned.
        View headerPinned = mInflater.inflate(R.layout.open_folder_header, null);
        TextView tv = (TextView) headerPinned.findViewById(R.id.folder_title);
        tv.setText(context.getOpenFolderTitle());
        listView.addHeaderView(headerPinned);

        super.onInFolderListViewCreate(listView, context);
    }

    /**
     * A real open plays the open-X frames on the pinned header, while a restore jumps straight to
     * the final arrow image. In both cases the arrow in the new list's header row is set to that
     * image.
     */
    @Override
    public void onOpenFolderAnimatedEnd(FolderListViewContext context,
            boolean justRestored)
    {
        super.onOpenFolderAnimatedEnd(context, justRestored);
        View headerView = getFolderHeadView();
        if (justRestored)
        {
            ImageView arrowView = (ImageView) headerView
                    .findViewById(R.id.open_folder_arrow);
            arrowView.setImageResource(R.drawable.folder_close_0043);
        }
        else
        {
            FolderListViewAnimationOpenX animationStub = new FolderListViewAnimationOpenX(
                    headerView);
            animationStub.start();
        }

        ListView targetListView = context.getListView();
        ImageView headArrow = (ImageView) targetListView.findViewById(R.id.open_folder_arrow);
        headArrow.setImageResource(R.drawable.folder_close_0043);
    }

    /**
     * The title is set at the animation start, so the header already shows the new folder's name
     * when it is attached at the end.
     */
    @Override
    public void onOpenFolderAnimatedStart(FolderListViewContext context)
    {
        super.onOpenFolderAnimatedStart(context);
        updatePinnedTitle(context);
    }

    public void removePaperStackFootView(ListView listView)
    {
        View footView = (View) listView
                .getTag(R.id.folder_paper_stack);
        if (footView != null)
        {
            listView.removeFooterView(footView);
            listView.setTag(R.id.folder_paper_stack, null);
        }
    }

    /**
     * Each call wraps the pinned header's folder icon in a new helper; stop works from any
     * instance because it checks the icon's current drawable.
     */
    public void startFolderDeciduousAnimation()
    {
        FolderListViewAnimationFolderIcon animationStub = new FolderListViewAnimationFolderIcon(
                getFolderHeadView());
        animationStub.start();
    }

    public void stopFolderDeciduousAnimation()
    {
        FolderListViewAnimationFolderIcon animationStub = new FolderListViewAnimationFolderIcon(
                getFolderHeadView());
        animationStub.stop();
    }
}
