package unnamed;

import com.melnofen.android.appkit.navigation.controls.DrawerMenuLayoutPresenter;
import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.List;

import rx.functions.Func1;

/**
 * Waits until the main menu items are loaded, then selects only the item whose component is the
 * given name, and returns the items.
 */
public final class SelectedItemMapper implements Func1<String, List<DrawerMenu>> {
    public final DrawerMenuLayoutPresenter presenter;

    public SelectedItemMapper(DrawerMenuLayoutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<DrawerMenu> call(String componentName) {
        try {
            presenter.menuLatch.await();
        } catch (InterruptedException e) {
            Logr.error("DrawerMenuLayoutPresenter", e);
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
}
