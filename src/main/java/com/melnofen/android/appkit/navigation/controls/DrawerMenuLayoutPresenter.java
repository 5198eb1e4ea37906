/*
 * Loads the main menu list for the drawer and reports it to its DrawerMenuViewer. loadBottomMenu
 * fetches the list synchronously, stores it in menuItems and releases menuLatch. The other loaders
 * build RxJava chains that do their work on io or new threads and hand the results to
 * DrawerMenuLoader subscribers, each chain passed to the inherited subscribe method.
 * navMenuListCount and updateBbAssistMenu read the shared menuItems, so they need a load to have
 * set it first.
 */
package com.melnofen.android.appkit.navigation.controls;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.navigation.MenuProvider;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.DrawerMenuLoadOnSubscribe;
import unnamed.SelectedItemMapper;
import unnamed.ErrorLogAction;
import unnamed.DrawerMenuLoader;

/**
 * Description: DrawerMenuLayoutPresenter
 */
public class DrawerMenuLayoutPresenter extends BbPresenter<DrawerMenuViewer, MenuProvider> {

    /**
     * Null until a load assigns it; navMenuListCount throws NullPointerException if it is called
     * before then.
     */
    public List menuItems;
    /**
     * One-shot latch with count 1, opened when loadBottomMenu has set menuItems so that waiting
     * threads can read the list; later countDown calls have no effect.
     */
    public final CountDownLatch menuLatch = new CountDownLatch(1);

    public DrawerMenuLayoutPresenter(DrawerMenuViewer viewer, MenuProvider dataProvider) {
        super(viewer, dataProvider);
    }

    public void loadBottomMenu() {
        menuItems= getDataProvider().fetchMainMenuListItems();
        // The latch is released before the viewer callback, so waiting threads are not held up by
        // the view's work.
        menuLatch.countDown();
        mViewer.onDrawerMenuLoaded(menuItems);

    }

    public int navMenuListCount(){
        return menuItems.size();
    }

    /**
     * The work is subscribed on the io scheduler with no observeOn, so DrawerMenuLoader(this, 0)
     * is called on that background thread, not on the main thread; errors go to
     * ErrorLogAction(19).
     */
    public void loadDrawerMenus() {
        subscribe(Observable.create(new DrawerMenuLoadOnSubscribe(this)).subscribeOn(Schedulers.io())
                                                                        .subscribe(new DrawerMenuLoader(this, 0), new ErrorLogAction(19)));
    }

    public void updateBbAssistMenu() {
       // Passes the current menuItems as is, which is still null if no load has run.
       mViewer.onDrawerMenuLoaded(getDataProvider().updateBbAssistMenu(menuItems));
    }

    /**
     * The key is mapped on a new thread through DrawerMenuLoader(this, 3).callFunction, and the
     * result is delivered on the main thread to DrawerMenuLoader(this, 2).
     */
    public void setMoreItemSelected(final String menuKey) {
        subscribe(Observable.just(menuKey)
                            .observeOn(Schedulers.newThread())
                            .map(new DrawerMenuLoader(this, 3)::callFunction)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DrawerMenuLoader(this, 2), new ErrorLogAction(21)));
    }

    /**
     * Same thread pattern, with SelectedItemMapper mapping the uri before DrawerMenuLoader(this,
     * 1) receives the result on the main thread.
     */
    public void setSelectedItem(String uri) {
        subscribe(Observable.just(uri)
                            .observeOn(Schedulers.newThread())
                            .map(new SelectedItemMapper(this))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DrawerMenuLoader(this, 1), new ErrorLogAction(20)));
    }
}
