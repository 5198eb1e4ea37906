package com.dalrarel.classroom;

import android.util.DisplayMetrics;
import android.webkit.WebView;

/**
 * This enables whiteboard interaction.
 */
public interface WhiteboardFeature {

    /**
     * Clears all annotations on the whiteboard.
     */
    public void clearAnnotations();

    /**
     * This sets the color for drawing cursor tool
     * 
     * @param colorRGBA
     *            the colour value in the format rgba(r,g,b,a), eg, 'rgba(0, 0,
     *            0, 1.0)
     */
    public void setColor(String colorRGBA);

    /**
     * This requests content to share on the whiteboard.
     */
    public void shareContent(String url, int contentCount);

    /**
     * This sets the whiteboards mode and tool.
     * 
     * @param mode
     *            the mode; e.g. "cursor" or "SHAPE"
     * @param toolName
     *            name of the tool; e.g. "rectangle"
     */
    public void setModeTool(String mode, String toolName);

    /**
     * @return the next whiteboard notification
     */
    public WhiteboardNotification getNextNotification();

    /**
     * Resets the whiteboard.
     */
    public void resetWhiteboard();

    /**
     * Frees resources allocated for this feature. The public modifiers in this interface are
     * redundant, since interface methods are always public.
     */
    public void dispose();

    /**
     * This tells the whiteboard html engine that the view from the plugin side
     * is ready
     */
    void setUIViewReady(boolean status);

    /**
     * Sets the web view the engine dispatches javascript to.
     */
    void setView(WebView newView);

    /**
     * This sets the display metrics.
     * @param metrics display metrics
     */
    void setDisplayMetrics(DisplayMetrics metrics);
}
