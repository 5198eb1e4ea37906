/*
 * Forwards a tap on a content row to the adapter's click listener, passing the item at the
 * holder's current position; taps are ignored while the holder has no position (-1).
 */
package com.melnofen.android.coursecontent.adapter;

import android.view.View;


import unnamed.DownloadRetryViewHolder;

public final class ContentItemClickListener implements View.OnClickListener {
   public final DownloadRetryViewHolder holder;

   public ContentItemClickListener(DownloadRetryViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      if (this.holder.getAdapterPosition() > -1) {
         this.holder.adapter.clickListener.onContentClick(this.holder.adapter.contentItems.get(this.holder.getAdapterPosition()));
      }
   }
}
