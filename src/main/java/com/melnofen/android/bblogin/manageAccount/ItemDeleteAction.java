package com.melnofen.android.bblogin.manageAccount;

import android.view.View;

/**
 * Forwards a delete tap to the adapter's listener. It looks up the index captured at bind time in
 * the adapter's current list when the tap happens.
 */
public final class ItemDeleteAction implements View.OnClickListener {

  /** Outer Instance */
  public final ManageAccountAdapter adapter;

  /** current item position */
  public final int position;

  /**
   * Public Constructor
   *
   * @param adapter outer instance
   * @param position current item position
   */
  public ItemDeleteAction(ManageAccountAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    this.adapter.itemClickListener
        .onItemDelete(this.adapter.users.get(this.position));
  }
}
