/*
 * Routes the argument of accept into the stored value in a way chosen by type. It can remove a map
 * key, add to a collection or to jsoup Elements, or forward a location or a split pair to another
 * consumer. It can also set two fields on a reader or hand the argument to a WebViewStartUpConfig.
 */
package unnamed;

import android.location.Location;

import androidx.webkit.WebViewStartUpConfig;

import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.model.utility.bean.HostBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Each type casts value and the argument to its own pair of classes; a mismatch throws
 * ClassCastException. (Types 2, 3, 6 and 8 reached only Guava's and New Relic's internals, and no
 * project code created them: they were taken out.)
 */
public final class DispatchingConsumer implements Consumer {
    public final int type;
    public final Object value;

    public DispatchingConsumer(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public void accept(Object t) {
        switch (type) {
            case 0:
                ((Map) value).remove((Integer) t);
                break;
            case 1:
                ((Collection) value).add(t);
                break;
            case 4:
                HostBean hostBean = (HostBean) t;
                // A host is skipped when StringUtil.isEmpty reports either its hosts or its type
                // empty. Otherwise a new HostBean of the other package is added, with the hosts
                // string given an https prefix.
                if (!StringUtil.isEmpty(hostBean.getHosts()) && !StringUtil.isEmpty(hostBean.getHostType())) {
                    ((ArrayList) this.value).add(
                            new com.melnofen.mobile.android.bbkit.data.HostBean(hostBean.getHostType(),
                                    "https://" + hostBean.getHosts()));
                    break;
                } else return;
            case 5:
                ((androidx.core.util.Consumer) value).accept((Location) t);
                break;
            case 7:
                ((Elements) value).add((Element) t);
                break;
            case 9:
                ObjectPair pair = (ObjectPair) t;
                ((BiConsumer) value).accept(pair.first, pair.second);
                break;
            case 10:
                CommaJoiningReader reader = (CommaJoiningReader) value;
                // Both fields are set together on each call, so the reader's target is replaced by
                // the latest argument.
                reader.first = true;
                reader.target = t;
                break;
            default:
                ((WebViewStartUpConfig) value).accept((BiConsumer) t);
                break;
        }
    }
}
