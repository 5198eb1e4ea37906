/*
 * Binds a review-prompt row of the stream list and turns taps on its two buttons into events on
 * the adapter's shared click subject. Both fillData overrides cast their argument to
 * StreamReviewPrompt and pass it to bindPrompt. bindPrompt fills the common views through the base
 * class, hides the timestamp and sizes the icon. onClick publishes an event built from the
 * holder's current row: 4 for the negative button, 5 for the positive one.
 */
package com.melnofen.android.bblearnstream.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bblearnstream.R;
import com.melnofen.android.bblearnstream.data.StreamItem;
import com.melnofen.android.bblearnstream.data.StreamReviewPrompt;
import com.melnofen.android.bblearnstream.data.StreamRow;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;

import rx.subjects.PublishSubject;

public final class ReviewPromptViewHolder extends StreamAdapter.ViewHolderItem
  implements View.OnClickListener
{
  public ReviewPromptViewHolder(LinearLayout layout, PublishSubject<StreamAdapter.Event> subject)
  {
    super(layout, subject);
  }

  public final void bindPrompt(StreamReviewPrompt prompt, StreamRow row)
  {
    super.fillData(prompt, row);
    // This row never shows a timestamp, and the check skips the call when it is already hidden.
    if ((this.mTimestamp != null) && (this.mTimestamp.getVisibility() != View.GONE))
      this.mTimestamp.setVisibility(View.GONE);
    if (this.mIcon != null)
    {
      // Review prompt icons are shown at a fixed 38dp square
      ViewGroup.LayoutParams layoutParams = this.mIcon.getLayoutParams();
      int pxFromDip = PixelUtil.getPXFromDIP(BbBaseApplication.getInstance(), 38);
      // Layout params are reassigned only when a side differs, so rebinding a recycled holder that
      // already has this size skips setLayoutParams and the layout request it triggers.
      if ((layoutParams.width != pxFromDip) || (layoutParams.height != pxFromDip))
      {
        layoutParams.width = pxFromDip;
        layoutParams.height = pxFromDip;
        this.mIcon.setLayoutParams(layoutParams);
      }
    }
  }

  @Override
  public final void fillData(StreamItem item, StreamRow row)
  {
    // An item that is not a StreamReviewPrompt fails here with ClassCastException; the StreamRow
    // overload below casts the same way.
    bindPrompt((StreamReviewPrompt)item, row);
  }

  @Override
  public final void fillData(StreamRow item, StreamRow row)
  {
    bindPrompt((StreamReviewPrompt)item, row);
  }

  @Override
  public final void onClick(View view)
  {
    int id = view.getId();
    if (id == R.id.stream_review_prompt_item_negative_btn)
    {
      // Returning here keeps the positive-button check from running, and a tap on any other view
      // id publishes nothing.
      this.clickSubject.onNext(new StreamAdapter.Event(this.row, 4));
      return;
    }
    if (id == R.id.stream_review_prompt_item_positive_btn)
      this.clickSubject.onNext(new StreamAdapter.Event(this.row, 5));
  }
}
