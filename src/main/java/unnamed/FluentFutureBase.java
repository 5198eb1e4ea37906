/*
 * Abstract FluentFuture base that also carries the FutureMarker type.
 */
package unnamed;

import com.google.common.util.concurrent.FluentFuture;

public abstract class FluentFutureBase extends FluentFuture implements FutureMarker {
}
