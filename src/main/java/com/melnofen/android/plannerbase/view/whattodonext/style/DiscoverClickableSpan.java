/*
 * Clickable text span drawn in a dark-blue resource color with no underline, which passes its
 * stored text to an optional listener on tap. With the one-argument constructor the text stays
 * null, so the listener then receives null.
 */
package com.melnofen.android.plannerbase.view.whattodonext.style;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melnofen.android.plannerbase.R;

public class DiscoverClickableSpan extends ClickableSpan{
    private StringClickListener stringClickListener;
    private String text;
    private Context context;

    public void setStringClickListener(StringClickListener stringClickListener){
        this.stringClickListener=stringClickListener;
    }

    public DiscoverClickableSpan(Context context){
        this.context=context;
    }

    public DiscoverClickableSpan(Context context,String text){
        this.context=context;
        this.text=text;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Applied after the base class sets its link styling, so this color and the missing
        // underline override the defaults on every draw.
        ds.setColor(context.getResources().getColor(R.color.bbkit_dark_blue));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        if(null!=stringClickListener){
            stringClickListener.onStringClicked(this.text);
        }
    }

    public interface StringClickListener{
        void onStringClicked(String clickedString);
    }
}
