/*
 * Retries loading when the user taps a failed-loading page, by calling fetchData again on the
 * loader it was built with.
 */
package unnamed;

import com.melnofen.android.bbkit.view.BbLoadingFailedPage;
import com.melnofen.android.bblearnshared.request.LoadingWithError;

public final class FailedPageRetryCallback implements BbLoadingFailedPage.FailedPageClickedCallback
{
    public final LoadingWithError loadingWithError;

    public FailedPageRetryCallback(LoadingWithError loadingWithError)
    {
        this.loadingWithError = loadingWithError;
    }

    @Override
    public final void doOnPageClicked()
    {
        loadingWithError.fetchData();
    }
}
