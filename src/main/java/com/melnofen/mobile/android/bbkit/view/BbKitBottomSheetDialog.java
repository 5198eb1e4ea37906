/*
 * Bottom sheet whose single ListView shows either menu-resource items through a BbKitMenuAdapter
 * or a plain string list through a BottomSheetListAdapter. Callers register listeners with the
 * setters, which store them in public fields. The menu click dispatcher and the list click
 * forwarder are both handed this dialog. The layout comes from the overridable getLayoutResId.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.adapter.BbKitMenuAdapter;
import com.melnofen.mobile.android.bbkit.adapter.BottomSheetListAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import unnamed.BottomSheetItemClickForwarder;
import unnamed.BottomSheetShowListener2;
import unnamed.MenuItemClickDispatcher;

public class BbKitBottomSheetDialog extends BottomSheetDialog {

  public ListView listView;
  public BbKitMenuAdapter menuAdapter;
  public BottomSheetListAdapter.OnItemClickListener listItemClickListener;
  public PopupMenu.OnMenuItemClickListener menuItemClickListener;

  public BbKitBottomSheetDialog(@NonNull Context context) {
    super(context);
    initView(context);
  }

  public BbKitBottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
    super(context, theme);
    initView(context);
  }

  public BbKitBottomSheetDialog(@NonNull Context context, boolean cancelable,
      DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
    initView(context);
  }

  /**
   * The context is cast to AppCompatActivity, so constructing this dialog with any other context
   * throws ClassCastException. Because this runs from the constructors, an override of
   * getLayoutResId runs before any subclass fields are initialized.
   */
  public final void initView(Context context) {

      View view = LayoutInflater.from(context).inflate(getLayoutResId(), null);

      listView = view.findViewById(R.id.list_view);

      menuAdapter = new BbKitMenuAdapter((AppCompatActivity) context);
      listView.setAdapter(menuAdapter);

      listView.setOnItemClickListener(new MenuItemClickDispatcher(this));
      setContentView(view);
      setCancelable(true);
      setOnShowListener(new BottomSheetShowListener2());
  }

  /**
   * A subclass may return another layout, but it must contain R.id.list_view, or the list lookup
   * in initView finds nothing.
   */
  public int getLayoutResId() {
    return R.layout.bbkit_bottom_sheet_dialog;
  }

  public void updateData(@MenuRes int menuRes) {
    menuAdapter.updateData(menuRes);
  }

  public void updateData(@MenuRes List<Integer> menuRes) {
    menuAdapter.updateData(menuRes);
  }

  /**
   * The index is forwarded unchanged to the menu adapter, so it must be valid for the items
   * currently loaded there.
   */
  public void setBottomSheetItemEnableState(int index, boolean state) {
    menuAdapter.setMenuItemEnable(index, state);
  }

  public void setBottomSheetItemRemove(int index) {
    menuAdapter.setMenuItemRemove(index);
  }

  public void setListItemClickListener(BottomSheetListAdapter.OnItemClickListener listener) {
    listItemClickListener = listener;
  }

  public void setMenuItemClickListener(PopupMenu.OnMenuItemClickListener listener) {
    menuItemClickListener = listener;
  }

  /**
   * This swaps the list's adapter for a new string adapter. After that, updateData and the menu
   * item enable and remove calls still act on menuAdapter, which is no longer attached to the
   * list.
   */
  public void updateArrayListData(List<String> data) {
    BottomSheetListAdapter adapter = new BottomSheetListAdapter(getContext(), data,
        new BottomSheetItemClickForwarder(this));

    listView.setAdapter(adapter);
  }

  public interface OnActionFiredListener {
    void onActionFired(MenuItem menuItem);
  }

}
