package unnamed;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.help.HelpDataProvider;
import com.melnofen.android.help.HelpFragmentViewer;

/**
 * The presenter of the help page. It keeps the two help URLs HelpUrlOnSubscribe loads:
 * primaryUrl the default one and secondaryUrl the localized one.
 */
public final class HelpPresenter extends BbPresenter<HelpFragmentViewer, HelpDataProvider> {
    public String primaryUrl;
    public String secondaryUrl;

    public HelpPresenter(HelpFragmentViewer viewer, HelpDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    public static HelpFragmentViewer viewerForLoading(HelpPresenter presenter) {
        return presenter.getViewer();
    }

    public static HelpFragmentViewer viewerForLoadingFinished(HelpPresenter presenter) {
        return presenter.getViewer();
    }
}
