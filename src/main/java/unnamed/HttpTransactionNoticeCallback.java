package unnamed;

import com.melnofen.mobile.shared.model.utility.NewRelicTransactionInfo;
import com.melnofen.mobile.shared.service.BBUtilityService;
import com.newrelic.agent.android.NewRelic;

/**
 * Passes each HTTP transaction the native core reports on to New Relic, with its timing, status
 * and response body.
 */
public final class HttpTransactionNoticeCallback extends BBUtilityService.IBBNoticeHttpTransaction {

    @Override
    public final void invoked(NewRelicTransactionInfo transactionInfo) {
        if (transactionInfo == null) {
            return;
        }
        String body = transactionInfo.GetResponseBody();
        NewRelic.noticeHttpTransaction(transactionInfo.GetUrl(), transactionInfo.GetHttpMethod(),
                transactionInfo.GetStatusCode(), transactionInfo.GetRequestSentTime(),
                transactionInfo.GetResponseReceivedTime(), 0L, body != null ? body.length() : 0L, body);
    }
}
