/*
 * Wraps framework calls for fonts, text shaping, rounded window corners, expedited jobs and
 * privacy-indicator bounds in static methods, each passing its arguments straight to the platform
 * API.
 */
package unnamed;

import android.app.job.JobInfo;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class FontShapeUtils {

    public static Font.Builder createFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static Font getGlyphFont(PositionedGlyphs glyphs) {
        // Returns the font used for the first glyph, index 0.
        return glyphs.getFont(0);
    }

    public static PositionedGlyphs shapeSpace(Paint paint) {
        // Shapes a single space: text range 0 to 1, context 0 to 1, origin at 0, 0, laid out left
        // to right with the given paint.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0F, 0.0F, false, paint);
    }

    public static RoundedCorner createRoundedCorner(int position, int radius, int centerX, int centerY) {
        return new RoundedCorner(position, radius, centerX, centerY);
    }

    public static void doNothing() {
    }

    public static void setJobExpedited(JobInfo.Builder builder) {
        // Marks the job being built as expedited; the builder is changed in place.
        builder.setExpedited(true);
    }

    public static void setWindowRoundedCorner(WindowInsets.Builder builder, int position, RoundedCorner corner) {
        builder.setRoundedCorner(position, corner);
    }

    public static void applyPrivacyIndicatorBounds(WindowInsets.Builder builder, Rect rect) {
        builder.setPrivacyIndicatorBounds(rect);
    }
}
