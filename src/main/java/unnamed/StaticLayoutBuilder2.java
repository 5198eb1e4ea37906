/*
 * Mutable builder that gathers text, paint, width and layout options, then turns them into a
 * platform StaticLayout in build. Callers set the public fields between construction and build.
 * build also rewrites end and alignment, so a later build sees those changed values.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.android.material.internal.StaticLayoutBuilderConfigurer;

public final class StaticLayoutBuilder2 {

    public boolean isRtl;

    public StaticLayoutBuilderConfigurer configurer;

    public CharSequence source;

    public final TextPaint paint;

    public final int width;

    public int end;

    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;

    public int maxLines = Integer.MAX_VALUE;

    public float lineSpacingAdd = 0.0f;

    public float lineSpacingMultiplier = 1.0f;

    public int hyphenationFrequency = 1;

    public boolean includePad = true;

    public TextUtils.TruncateAt ellipsize = null;

    public StaticLayoutBuilder2(CharSequence source, TextPaint paint, int width) {
        this.source = source;
        this.paint = paint;
        this.width = width;
        // The constructor calls length on the source, so a null source here throws at once; only a
        // null assigned later is replaced in build.
        this.end = source.length();
    }

    public final StaticLayout build() {
        if (this.source == null) {
            this.source = "";
        }
        // A negative width is clamped to 0 before ellipsizing and layout.
        int max = Math.max(0, this.width);
        CharSequence charSequence = this.source;
        // Single-line text is cut to the width ahead of time. A null ellipsize value passes null
        // to TextUtils.ellipsize.
        if (this.maxLines == 1) {
            charSequence = TextUtils.ellipsize(charSequence, this.paint, (float) max, this.ellipsize);
        }
        // end is clipped to the possibly shortened text. For example, with 40 characters cut to
        // 12, end becomes 12, so obtain never reads past the text.
        this.end = Math.min(charSequence.length(), this.end);
        // A single RTL line is aligned opposite, so it sits on the far edge.
        if (this.isRtl && this.maxLines == 1) {
            this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(charSequence, 0, this.end, this.paint, max);
        builder.setAlignment(this.alignment);
        builder.setIncludePad(this.includePad);
        builder.setTextDirection(this.isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
        if (this.ellipsize != null) {
            builder.setEllipsize(this.ellipsize);
        }
        builder.setMaxLines(this.maxLines);
        // Line spacing is set only when it differs from the defaults of 0 extra and a multiplier
        // of 1.
        if (!(this.lineSpacingAdd == 0.0f && this.lineSpacingMultiplier == 1.0f)) {
            builder.setLineSpacing(this.lineSpacingAdd, this.lineSpacingMultiplier);
        }
        // Hyphenation is applied only when more than one line is allowed.
        if (this.maxLines > 1) {
            builder.setHyphenationFrequency(this.hyphenationFrequency);
        }
        // The configurer runs last, so it can override any option set above.
        if (this.configurer != null) {
            this.configurer.configure(builder);
        }
        return builder.build();
    }
}
