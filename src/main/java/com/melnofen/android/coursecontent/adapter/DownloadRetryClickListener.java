package com.melnofen.android.coursecontent.adapter;

import android.view.View;


import unnamed.DownloadRetryViewHolder;

public final class DownloadRetryClickListener implements View.OnClickListener {
   public final DownloadRetryViewHolder holder;

   public DownloadRetryClickListener(DownloadRetryViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      if (this.holder.getAdapterPosition() > -1) {
         // The icon container is hidden before the retry callback runs. The -1 check above drops
         // clicks from holders without a position.
         this.holder.retryIconContainer.setVisibility(View.GONE);
         this.holder.adapter.clickListener.onDownloadRetryClick(this.holder.adapter.contentItems.get(this.holder.getAdapterPosition()));
      }
   }
}
