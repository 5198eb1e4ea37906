/*
 * Rx callbacks around a presenter's drawer menu. With kind 0, call stores the loaded list and
 * releases the presenter's latch; other kinds pass the list to the viewer. callFunction blocks on
 * that latch, so it returns only after a kind 0 call has run or the wait is interrupted.
 */
package unnamed;

import com.melnofen.android.appkit.navigation.controls.DrawerMenuLayoutPresenter;
import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

public final class DrawerMenuLoader implements Action1 {
    public final int kind;

    public final DrawerMenuLayoutPresenter presenter;

    public DrawerMenuLoader(DrawerMenuLayoutPresenter drawerMenuLayoutPresenter, int kind) {
        this.kind = kind;
        this.presenter = drawerMenuLayoutPresenter;
    }

    // The map step of DrawerMenuLayoutPresenter.setMoreItemSelected, passed as a method reference.
    public Object callFunction(Object obj) {
        DrawerMenuLayoutPresenter drawerMenuLayoutPresenter = this.presenter;
        try {
            // Blocks until the list has been stored. An interruption is logged, and the method
            // goes on with whatever menuItems holds.
            drawerMenuLayoutPresenter.menuLatch.await();
        } catch (InterruptedException e) {
            Logr.error("DrawerMenuLayoutPresenter", e);
        }
        for (DrawerMenu drawerMenu : (List<DrawerMenu>) drawerMenuLayoutPresenter.menuItems) {
            // Items with a null URI keep their current selection.
            if (drawerMenu.getURI() == null) {
                continue;
            }
            // Marks the more option as selected and deselects every other item that has a URI. The
            // same list is returned, changed in place.
            drawerMenu.setSelected(drawerMenu.isMoreOption());
        }
        return drawerMenuLayoutPresenter.menuItems;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        switch (this.kind) {
            case 0:
                DrawerMenuLayoutPresenter drawerMenuLayoutPresenter = this.presenter;
                drawerMenuLayoutPresenter.menuItems = (List) obj;
                // Counted down after the list is assigned, so a thread released from await sees
                // the new list.
                drawerMenuLayoutPresenter.menuLatch.countDown();
                return;
            case 1:
                this.presenter.mViewer.onDrawerMenuLoaded((List) obj);
                return;
            default:
                this.presenter.mViewer.onDrawerMenuLoaded((List) obj);
                return;
        }
    }
}
