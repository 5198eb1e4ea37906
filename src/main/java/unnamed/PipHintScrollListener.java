/*
 * On each scroll change in the view tree, sends the view's current window position as a Rect into
 * the producer's channel.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.PipHintTrackerKt;

import kotlinx.coroutines.channels.ProducerScope;

public final class PipHintScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ProducerScope producerScope;
    public final View view;

    public PipHintScrollListener(ProducerScope producerScope, View view) {
        this.producerScope = producerScope;
        this.view = view;
    }

    @Override
    public final void onScrollChanged() {
        Rect rect = PipHintTrackerKt._access$trackPipAnimationHintView$positionInWindow(view);
        // trySend does not suspend; when the channel cannot take the value, this position is
        // dropped.
        this.producerScope.trySend_JP2dKIU(rect);
    }
}
