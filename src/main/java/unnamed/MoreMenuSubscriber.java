package unnamed;

import android.graphics.Bitmap;

import com.melnofen.android.appkit.navigation.controls.DrawerMoreMenuLayoutPresenter;
import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.List;

import rx.functions.Action1;

/**
 * Merged class chosen by a case number; the callbacks of the more-menu presenter.
 * 0: the photo taken with the camera, read as a bitmap, goes into the avatar editor.
 * 1 (callFunction, a map step): marks the more-menu item of the given component name as selected.
 * 2: shows the menu list with its new selection.
 * 3: the profile photo was removed; the profile is loaded again.
 * 4: removing the profile photo failed.
 * 5: shows the profile navigation item.
 */
public final class MoreMenuSubscriber implements Action1<Object> {
    public final DrawerMoreMenuLayoutPresenter presenter;
    public final int type;

    public MoreMenuSubscriber(DrawerMoreMenuLayoutPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    /**
     * Case 1: waits until the menu list is loaded, then selects only the item whose component is
     * the given name, and returns the list.
     */
    public Object callFunction(Object componentName) {
        try {
            presenter.menuLatch.await();
        } catch (InterruptedException e) {
            Logr.error("DrawerMoreMenuLayoutPresenter", e);
        }
        List<DrawerMenu> items = presenter.menuItems;
        if (items != null) {
            for (DrawerMenu item : items) {
                if (item.getURI() != null) {
                    item.setSelected(item.getURI().getFirstSegment().getName().equals(componentName));
                }
            }
        }
        return items;
    }

    @Override
    public void call(Object value) {
        switch (type) {
            case 0:
                presenter.getViewer().feedInPhotoBitmap((Bitmap) value);
                break;
            case 2:
                presenter.getViewer().onDrawerMenuLoaded((List<DrawerMenu>) value);
                break;
            case 3:
                if (Boolean.TRUE.equals(value)) {
                    presenter.loadMenuProfile();
                }
                break;
            case 4: {
                Throwable error = (Throwable) value;
                Logr.error("DrawerMoreMenuLayoutPresenter", error);
                if (presenter.getViewer() != null && presenter.getViewer().isOfflineModeError(error)) {
                    presenter.getViewer().showOfflineMsg();
                }
                break;
            }
            case 5:
                presenter.getViewer().onProfileNavigationUriLoaded((DrawerMenu) value);
                break;
            default:
                break;
        }
    }
}
