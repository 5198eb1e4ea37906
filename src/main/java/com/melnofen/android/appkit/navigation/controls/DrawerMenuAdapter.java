/*
 * Feeds a list of DrawerMenu items to a RecyclerView, creating item holders that push click events
 * into one shared PublishSubject. Each setDrawerMenus call replaces the list, redraws all rows and
 * re-subscribes a DrawerMenuSelectionAction to that subject, and the first call also releases
 * dataReady for any thread waiting on it.
 */
package com.melnofen.android.appkit.navigation.controls;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import unnamed.ErrorLogAction;

public class DrawerMenuAdapter extends RecyclerView.Adapter<AbsDrawerMenuViewHolder> {

  public List<DrawerMenu> menus;

  public boolean selectionEnabled;

  /**
   * Counts down once, so only the first setDrawerMenus call releases waiters; later calls leave it
   * at zero.
   */
  public final CountDownLatch dataReady = new CountDownLatch(1);

  public static class DrawerMenuEvent {

    public static final int CODE_SELECTED = 0;

    public static final int CODE_CLOSE_DRAWER = 1;

    public final int position;

    public final DrawerMenu menu;

    public DrawerMenuEvent(DrawerMenu menu, int position) {
      this.menu = menu;
      this.position = position;
    }
  }

  public final CompositeSubscription subscriptions = new CompositeSubscription();

  public final PublishSubject<DrawerMenuEvent>
      positionClicks = PublishSubject.create();

  public DrawerMenuAdapter() {
  }

  public void setDrawerMenus(List<DrawerMenu> menus, boolean selectionEnabled) {
    this.selectionEnabled = selectionEnabled;
    setDrawerMenus(menus);
  }

  public void setDrawerMenus(List<DrawerMenu> menus) {
    this.menus = menus;
    notifyDataSetChanged();
    // Clearing before adding keeps a single selection subscription however often the menus are
    // replaced.
    subscriptions.clear();
    subscriptions.add(positionClicks.subscribe(new DrawerMenuSelectionAction(this),
        new ErrorLogAction(17)));

    dataReady.countDown();
  }

  public DrawerMenu getItem(int position) {
    // Returns null when no list is set; otherwise position must lie within the list.
    return menus == null ? null : menus.get(position);
  }

  @Override
  public void onBindViewHolder(AbsDrawerMenuViewHolder holder, int position) {
    holder.bindDrawerMenu(getItem(position));
  }

  @Override
  public AbsDrawerMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // selectionEnabled is read at creation, so holders already created keep the earlier value.
    return new DrawerMenuItemViewHolder(parent, positionClicks, selectionEnabled);
  }

  @Override
  public void onViewRecycled(AbsDrawerMenuViewHolder holder) {
    super.onViewRecycled(holder);

    if (holder instanceof DrawerMenuItemViewHolder) {
      DrawerMenuItemViewHolder itemHolder = (DrawerMenuItemViewHolder) holder;
      // Drops the holder's subscriptions so a recycled holder carries none into its next binding.
      itemHolder.subscriptions.clear();
    }
  }

  @Override
  public int getItemCount() {
    return menus != null ? menus.size() : 0;
  }

  public Observable<DrawerMenuEvent> getPositionClicks() {
    return positionClicks;
  }
}
