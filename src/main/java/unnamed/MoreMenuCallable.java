package unnamed;

import com.melnofen.android.appkit.navigation.controls.DrawerMoreMenuLayoutPresenter;

import java.util.concurrent.Callable;

/**
 * Reads from the menu provider of the more-menu presenter: 0 the more-menu items (messages
 * included), 1 the profile navigation item.
 */
public final class MoreMenuCallable implements Callable<Object> {
    public final DrawerMoreMenuLayoutPresenter presenter;
    public final int type;

    public MoreMenuCallable(DrawerMoreMenuLayoutPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public Object call() {
        if (type == 0) {
            return presenter.getDataProvider().fetchMoreMenuListItems(true);
        }
        return presenter.getDataProvider().getProfileNavigationUriMenu();
    }
}
