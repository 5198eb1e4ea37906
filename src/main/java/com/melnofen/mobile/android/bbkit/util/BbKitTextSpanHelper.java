/*
 * Builds a SpannableString from fixed text or from a formatted string resource, then applies
 * foreground-color and typeface spans to ranges of it. A range can be given by character offsets,
 * by the first occurrence of a substring, or by the position of a format argument. Every setter
 * ends in set(fontStyle, color, start, end, flags) or setArgsStyle, adds spans to the one
 * SpannableString created in the constructor, and returns this for chaining. Argument-based
 * styling works only after the resource constructor, because that constructor keeps the raw format
 * and the arguments. The nested Builder instead joins styled pieces and then styles each piece at
 * its running offset.
 */
package com.melnofen.mobile.android.bbkit.util;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;

import com.melnofen.mobile.android.bbkit.font.BbKitFontFamily;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Recommend to use {@link com.melnofen.mobile.android.bbkit.util.BbKitTextSpanHelper.Builder} as a better way to
 * create {@link com.melnofen.mobile.android.bbkit.util.BbKitTextSpanHelper}.
 */
public class BbKitTextSpanHelper {

    /**
     * Matches one java.util.Formatter specifier. Group 1 is an explicit argument index such as 2$,
     * group 2 the flags, group 3 the width, group 4 the precision, group 5 a t/T date prefix, and
     * group 6 the conversion character, which setArgsStyle reads to skip %% and %n.
     */
    public static final Pattern FORMAT_SPECIFIER_PATTERN =
            Pattern.compile( "%(\\d+\\$)?([-#+ 0,(\\<]*)?(\\d+)?(\\.\\d+)?([tT])?([a-zA-Z%])" );

    public final Context context;
    /**
     * The finished plain text; every offset and substring search in this class refers to it.
     */
    public final String text;
    /**
     * Spans build up on this one object across calls; it is created in the constructor and never
     * replaced.
     */
    public final SpannableString spannableText;

    /**
     * For {@code BbKitTextSpanHelper( Context context, @StringRes int resId, Object[] formatArgs )}
     */
    public String rawFormat;
    /**
     * Null after the plain-text constructor; setArgsStyle throws unless both this and rawFormat
     * are set.
     */
    public Object[] formatArgs;


    public BbKitTextSpanHelper( Context context, @NonNull String text ) {
        this.text = text;
        this.context = context;
        spannableText = new SpannableString( this.text );
    }

    /**
     * Formats the resource with the arguments for display, and also keeps the unformatted resource
     * string so setArgsStyle can rebuild the text prefix by prefix.
     */
    public BbKitTextSpanHelper( Context context, @StringRes int resId, Object[] formatArgs ) {
        this.context = context;
        this.text = context.getString( resId, formatArgs );
        spannableText = new SpannableString( text );
        this.rawFormat = context.getResources().getString( resId );
        this.formatArgs = formatArgs;
    }

    public SpannableString getSpannableString() {
        return spannableText;
    }


    public BbKitTextSpanHelper set( @Nullable BbKitFontStyle fontStyle,
                                    @ColorInt @Nullable Integer color,
                                    @NonNull String spanText,
                                    int spanFlags ) {
        // indexOf finds only the first occurrence. When spanText is absent it returns -1, and that
        // negative start makes SpannableString.setSpan throw.
        int start = indexOfTarget( spanText, text );
        return set( fontStyle, color, start, start + spanText.length(), spanFlags );
    }


    public BbKitTextSpanHelper set( @Nullable BbKitFontStyle fontStyle,
                                    @ColorInt @Nullable Integer color,
                                    int start, int end ) {
        return set( fontStyle, color, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
    }


    /**
     * Either style may be null and is then skipped, so a call with both null adds nothing. The
     * typeface always uses the OPEN_SANS family with the requested style and is wrapped in
     * BbTypefaceSpanFix.
     */
    public BbKitTextSpanHelper set( @Nullable BbKitFontStyle fontStyle,
                                    @ColorInt @Nullable Integer color,
                                    int start, int end,
                                    int spanFlags ) {
        if( color != null ) {
            spannableText.setSpan( new ForegroundColorSpan( color ), start, end, spanFlags );
        }
        if( fontStyle != null ) {
            Typeface typeface = BbKitFontUtil.createTypeface( context, BbKitFontFamily.OPEN_SANS, fontStyle );
            spannableText.setSpan( new BbTypefaceSpanFix( typeface ), start, end, spanFlags );
        }
        return this;
    }

    public BbKitTextSpanHelper set( @Nullable BbKitFontStyle fontStyle,
                                    @ColorInt @Nullable Integer color,
                                    @NonNull String spanText ) {
        return set( fontStyle, color, spanText, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
    }

    /**
     * The setFontStyle variants pass a null color into set and the setColor variants pass a null
     * font style, so each one adds only one kind of span.
     */
    public BbKitTextSpanHelper setFontStyle( @Nullable BbKitFontStyle fontStyle,
                                             @NonNull String spanText ) {
        int start = indexOfTarget( spanText, text );
        return setFontStyle( fontStyle,
                             start,
                             start + spanText.length(),
                             Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
    }


    public BbKitTextSpanHelper setFontStyle( @Nullable BbKitFontStyle fontStyle,
                                             int start, int end ) {
        return setFontStyle( fontStyle, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
    }


    public BbKitTextSpanHelper setFontStyle( @Nullable BbKitFontStyle fontStyle,
                                             int start, int end,
                                             int spanFlags ) {
        return set( fontStyle, null, start, end, spanFlags );
    }


    public BbKitTextSpanHelper setFontStyle( @Nullable BbKitFontStyle fontStyle,
                                             String spanText,
                                             int spanFlags ) {
        int start = indexOfTarget( spanText, text );
        return set( fontStyle, null, start, start + spanText.length(), spanFlags );
    }


    public BbKitTextSpanHelper setColor( @ColorInt @Nullable Integer color,
                                         @NonNull String spanText ) {
        return setColor( color, spanText, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
    }

    public BbKitTextSpanHelper setColor( @ColorInt @Nullable Integer color,
                                         int start, int end ) {
        return setColor( color, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
    }


    public BbKitTextSpanHelper setColor( @ColorInt @Nullable Integer color,
                                         @NonNull String spanText,
                                         int spanFlags ) {
        int start = indexOfTarget( spanText, text );
        return set( null, color, start, start + spanText.length(), spanFlags );
    }


    public BbKitTextSpanHelper setColor( @ColorInt @Nullable Integer color,
                                         int start, int end,
                                         int spanFlags ) {
        return set( null, color, start, end, spanFlags );
    }

    /**
     * The argument variants delegate to setArgsStyle with the unused style set to null. argIndex
     * counts, from 0, the specifiers that consume an argument.
     */
    public BbKitTextSpanHelper setArgsFontStyle( @Nullable BbKitFontStyle fontStyle, int argIndex ) {
        return setArgsFontStyle( fontStyle, argIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
    }

    public BbKitTextSpanHelper setArgsFontStyle( @Nullable BbKitFontStyle fontStyle, int argIndex, int spanFlags ) {
        return setArgsStyle( fontStyle, null, argIndex, spanFlags );
    }

    public BbKitTextSpanHelper setArgsColor( @ColorInt @Nullable Integer color, int argIndex ) {
        return setArgsColor( color, argIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
    }

    public BbKitTextSpanHelper setArgsColor( @ColorInt @Nullable Integer color, int argIndex, int spanFlags ) {
        return setArgsStyle( null, color, argIndex, spanFlags );
    }

    public BbKitTextSpanHelper setArgsStyle( @Nullable BbKitFontStyle fontStyle,
                                             @ColorInt @Nullable Integer color,
                                             int argIndex ) {
        return setArgsStyle( fontStyle, color, argIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
    }

    /**
     * Locates the displayed range of one format argument by formatting the text before the
     * specifier and the text through it, then styles that range.
     */
    public BbKitTextSpanHelper setArgsStyle( @Nullable BbKitFontStyle fontStyle,
                                             @ColorInt @Nullable Integer color,
                                             int argIndex,
                                             int spanFlags ) {
        if( rawFormat == null || formatArgs == null ) {
            throw new IllegalArgumentException( "mRaw or mFormatArgs can't be null. You should create"
                                                + " instance by BbKitTextSpanHelper( Context context, @StringRes int resId, "
                                                + "Object[] formatArgs )" );
        }

        final Matcher matcher = FORMAT_SPECIFIER_PATTERN.matcher( rawFormat );
        int argsIndex = -1;
        int start = -1;
        // i is the offset where the next search starts; the loop stops once i passes the end of
        // the format or no further specifier is found.
        for( int i = 0, formatLen = rawFormat.length(); ; ) {
            if( i >= formatLen ) {
                break;
            }

            if( !matcher.find( i ) ) {
                break;
            }


            // %% and %n consume no argument, so they are passed over without advancing argsIndex.
            String conversion = matcher.group( 6 );
            if( "%".equals( conversion ) || "n".equals( conversion ) ) {
                i = matcher.end();
                continue;
            }

            // argIndex is matched against the order in which specifiers appear in rawFormat, not
            // against an explicit n$ index. Example: rawFormat "Hi %s, you have %d new" with args
            // {"Ann", 3} and argIndex 1. %s counts as 0 and is skipped, and %d becomes 1. start is
            // the length of "Hi Ann, you have ", which is 17, and end is the length of "Hi Ann,
            // you have 3", which is 18, so only "3" is styled.
            if( ++argsIndex == argIndex ) {
                // Both prefixes are formatted with the resource configuration locale so their
                // lengths line up with the displayed text; String.format ignores any arguments a
                // prefix doesn't reference.
                Locale locale = context.getResources().getConfiguration().locale;
                // start => length of the formatted text before `%`
                start = String.format( locale, rawFormat.substring( 0, matcher.start() ), formatArgs ).length();
                // end => length of the formatted text up to and including this argument
                int end = String.format( locale, rawFormat.substring( 0, matcher.end() ), formatArgs ).length();
                if( color != null ) {
                    spannableText.setSpan( new ForegroundColorSpan( color ),
                                           start, end,
                                           spanFlags );
                }
                if( fontStyle != null ) {
                    Typeface typeface = BbKitFontUtil.createTypeface( context,
                                                                      BbKitFontFamily.OPEN_SANS,
                                                                      fontStyle );
                    spannableText.setSpan( new BbTypefaceSpanFix( typeface ),
                                           start, end,
                                           spanFlags );
                }
                return this;
            }
            else {
                i = matcher.end();
            }
        }

        // Reached when rawFormat has fewer argument-consuming specifiers than argIndex + 1, and
        // for any negative argIndex, since the count starts at 0.
        throw new IllegalArgumentException(
                "Can't find format specifiers in the format string. s = " + rawFormat
                + ", offset = " + argIndex
                + ", formatArgs = " + Arrays.toString( formatArgs ) );
    }

    /**
     * A TypefaceSpan that applies a given Typeface object instead of looking one up by family
     * name; the overrides below don't use the empty family passed to super.
     */
    public static class BbTypefaceSpanFix extends TypefaceSpan {
        public final Typeface typeface;

        public BbTypefaceSpanFix( Typeface typeface ) {
            super( "" ); // dummy value
            this.typeface = typeface;
        }

        @Override
        public final void updateDrawState( TextPaint ds ) {
            ds.setTypeface( typeface );
        }

        @Override
        public final void updateMeasureState( TextPaint paint ) {
            // Measurement uses the same typeface as drawing, so the measured width matches the
            // rendered glyphs.
            paint.setTypeface( typeface );
        }
    }
    
    /**
     * Searches any given text; the set, setFontStyle and setColor overloads pass the helper's own
     * text.
     */
    public int indexOfTarget(@NonNull String target, @NonNull String text) {
    	return text.indexOf(target);
    }

    /**
     * Collects pieces in three parallel lists that each gain one entry per append. A null style or
     * color means that piece gets no span of that kind.
     */
    public static class Builder {
        public final Context context;

        public final ArrayList<String> texts = new ArrayList<>();
        public final ArrayList<BbKitFontStyle> mFontStyles = new ArrayList<>();
        public final ArrayList<Integer> mColors = new ArrayList<>();

        public Builder( Context context ) {
            this.context = context;
        }

        public Builder append( @NonNull String text ) {
            return append( text, (BbKitFontStyle) null, (Integer) null );
        }

        /**
         * Resolves the color resource against the context theme at append time, so the stored
         * value is already a color int.
         */
        public Builder appendRes( @NonNull String text, @ColorRes int colorResId ) {
            return append( text, ResourcesCompat.getColor( context.getResources(), colorResId, context.getTheme() ) );
        }

        public Builder append( @NonNull String text, BbKitFontStyle fontStyle ) {
            return append( text, fontStyle, (Integer) null );
        }

        public Builder appendRes( @NonNull String text, @Nullable BbKitFontStyle fontStyle, @ColorRes int colorResId ) {
            return append( text, fontStyle, ResourcesCompat.getColor( context.getResources(), colorResId, context.getTheme() ) );
        }

        /**
         * The int is autoboxed; to append a piece with no color, use append(text) instead.
         */
        public Builder append( @NonNull String text, @ColorInt int color ) {
            return append( text, (BbKitFontStyle) null, color );
        }

        public Builder append( @NonNull String text, @Nullable BbKitFontStyle fontStyle, @ColorInt @Nullable Integer color ) {
            this.texts.add( text );
            this.mFontStyles.add( fontStyle );
            this.mColors.add( color );
            return this;
        }

        /**
         * Joins all pieces first so the helper's text is complete, then applies each piece's spans
         * over its own range. Example: append("Due: ") then append("Today", style) gives "Due:
         * Today". The first piece covers 0 to 5 with nothing set, and the second covers 5 to 10
         * with the style.
         */
        public BbKitTextSpanHelper build() {
            StringBuilder sb = new StringBuilder();
            for( int textIndex = 0; textIndex < texts.size(); textIndex++ ) {
                sb.append( texts.get( textIndex ) );
            }


            BbKitTextSpanHelper helper =
                    new BbKitTextSpanHelper( this.context, sb.toString() );

            int indexOffset = 0;
            for( int i = 0; i < texts.size(); i++ ) {
                BbKitFontStyle fontStyle =
                        mFontStyles.get( i );

                int len = texts.get( i ).length();

                Integer color =
                        mColors.get( i );

                helper.set( fontStyle,
                            color,
                            indexOffset, indexOffset + len );

                // An empty piece produces an empty range at the current offset and leaves
                // indexOffset unchanged.
                indexOffset += len;
            }

            return helper;
        }

        /**
         * Each call builds a new helper and therefore a new SpannableString.
         */
        public SpannableString buildSpannableString() {
            return build().getSpannableString();
        }
    }

}
