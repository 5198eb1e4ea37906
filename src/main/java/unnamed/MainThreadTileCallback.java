package unnamed;

import android.os.Handler;
import android.util.SparseArray;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.ThreadUtil$MainThreadCallback;
import androidx.recyclerview.widget.TileList$Tile;
import androidx.webkit.WebViewStartUpResult;

import java.util.ArrayList;
import java.util.List;

import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;

/**
 * One object serves both interfaces, with the Object fields cast per role. Each tile call throws
 * ClassCastException if a field holds a different type; the start-up getters then give null.
 */
public final class MainThreadTileCallback implements ThreadUtil$MainThreadCallback, WebViewStartUpResult
{
	public Object dispatcher;

	public Object handler;

	public Object postTask;

	public Object boundaryInterface;

	public MainThreadTileCallback()
	{
		dispatcher = new ArrayMap<>();
		handler = new SparseArray<>();
		postTask = new LongSparseArray<>();
		boundaryInterface = new ArrayMap<>();
	}

	  @Override
	    public void addTile(int position, TileList$Tile tile) {
	        // Message code 2 adds a tile, with the position as the first int and the tile as the
	        // object. The message is queued before postTask is posted, so the task finds it.
	        Message2 m = Message2.obtain(2, position, 0, 0, 0, 0, tile);
	        ((IterCallbackD ) dispatcher).sendMessage(m);
	        ((Handler ) handler).post((ActionRunnable ) postTask);
	    }

	    @Override
	    public void removeTile(int position, int count) {
	        // Code 3 removes count tiles starting at position.
	        Message2 m = Message2.obtain(3, position, count, 0, 0, 0, null);
	        ((IterCallbackD ) dispatcher).sendMessage(m);
	        ((Handler ) handler).post((ActionRunnable ) postTask);
	    }

	    @Override
	    public void updateItemCount(int generation, int itemCount) {
	        // Code 1 carries the generation and the new item count.
	        Message2 m = Message2.obtain(1, generation, itemCount, 0, 0, 0, null);
	        ((IterCallbackD ) dispatcher).sendMessage(m);
	        ((Handler ) handler).post((ActionRunnable ) postTask);
	    }

	    @Override
	    public Long getMaxTimePerTaskInUiThreadMillis() {
	        if (!(boundaryInterface instanceof WebViewStartUpResultBoundaryInterface)) return null;
	        return ((WebViewStartUpResultBoundaryInterface ) boundaryInterface).getMaxTimePerTaskInUiThreadMillis();
	    }

	    @Override
	    public List getNonUiThreadBlockingStartUpLocations() {
	        // Returns the handler field cast to a List, or null if it holds another type.
	        return handler instanceof List ? (List ) handler : null;
	    }

	    @Override
	    public Long getTotalTimeInUiThreadMillis() {
	        if (!(boundaryInterface instanceof WebViewStartUpResultBoundaryInterface)) return null;
	        return ((WebViewStartUpResultBoundaryInterface ) boundaryInterface).getTotalTimeInUiThreadMillis();
	    }

	@Override
	public List getUiThreadBlockingStartUpLocations() {
	     // Returns the dispatcher field cast to an ArrayList, or null if it holds another type.
	     return  dispatcher instanceof ArrayList ? (ArrayList) dispatcher : null;
	}

	// Leaves every field unset.
	public MainThreadTileCallback(int i) {}
}
