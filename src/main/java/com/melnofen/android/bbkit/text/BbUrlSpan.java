package com.melnofen.android.BbKit.text;

import android.content.ActivityNotFoundException;
import android.os.Parcel;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Toast;

import com.melnofen.android.BbKit.R;

/**
 * URL span whose click a listener can intercept before the default link handling runs.
 */
public class BbUrlSpan extends URLSpan
{
    public OnSpanClickListener clickListener;

    public BbUrlSpan(String url)
    {
        super(url);
    }

    public BbUrlSpan(Parcel src)
    {
        super(src);
    }

    public OnSpanClickListener getClickListener()
    {
        return clickListener;
    }

    /**
     * Method is used for catching ActivityNotFoundException when there is no supported activity to link to.
     */
    @Override
    public void onClick(View widget)
    {
        OnSpanClickListener listener = this.clickListener;
        // A listener that returns true consumes the click. With no listener, or a false result,
        // the URL opens as usual.
        if (listener == null || !listener.onSpanClicked(getURL()))
        {
            try
            {
                super.onClick(widget);
            }
            catch (ActivityNotFoundException e)
            {
                // When no installed app can handle the URL, a short toast naming it is shown
                // instead of letting the exception propagate.
                Toast.makeText(widget.getContext(), widget.getContext().getString(R.string.bb_url_span_no_activity_found, getURL()), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void setClickListener(OnSpanClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    public interface OnSpanClickListener
    {
        /**
         * Called when {@link BbUrlSpan} is clicked.
         * @param url The URL of this span.
         * @return True if the event is processed or consumed.
         */
        boolean onSpanClicked(String url) ;
    }
}
