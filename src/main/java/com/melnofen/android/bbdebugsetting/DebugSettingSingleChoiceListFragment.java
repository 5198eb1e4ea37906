/*
 * Shows a SettingItem's options as a checkable list and reports the choice. onCreate takes the
 * item from the fragment arguments and passes its options to DebugSettingConstants. onViewCreated
 * builds the adapter and the list, then populateList fills them. A click rewrites the checked
 * flags and the value on that same item and sends it through fragmentDismissSubject, which a host
 * can replace through setFragmentDismissListener before the click.
 */
package com.melnofen.android.bbdebugsetting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melnofen.android.bbdebugsetting.mvp.model.DebugSettingConstants;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingServerItem;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

/**
 * Single-choice picker over a SettingItem's options. A click marks one option checked, sets the
 * item's value to that option's alias, emits the item and then pops this fragment's back stack
 * entry.
 */
public class DebugSettingSingleChoiceListFragment extends Fragment implements AdapterView.OnItemClickListener {
  @Nullable
  public ListView                 listView;
  @Nullable
  public ArrayAdapter<String>     adapter;
  @Nullable
  public SettingItem              settingItem;
  @Nullable
  public PublishSubject<SettingItem> fragmentDismissSubject = PublishSubject.create();

  public final List<String> getServerAliases() {
    List<String> list = new ArrayList<>();
    for (SettingServerItem settingServerItem : settingItem.getOptions()) {
      list.add(settingServerItem.getAlias());
    }
    return list;
  }

  public final void clearSelection() {
    for (SettingServerItem settingServerItem : settingItem.getOptions()) {
      settingServerItem.setChecked(false);
    }
  }

  public final void populateList() {
    // Row i of the list matches option i because the aliases are added in option order. An option
    // already checked at index 2, for example, checks row 2.
    for (int i = 0; i < settingItem.getOptions().length; i++) {
      if (settingItem.getOptions()[i].isChecked()) {
        listView.setItemChecked(i, true);
      }
    }
    adapter.addAll(getServerAliases());
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      Bundle args = getArguments();
      SettingItem dataParcel = args.getParcelable("predefined_server_list_data_key");
      settingItem = dataParcel;
      DebugSettingConstants.setPredefinedServer(dataParcel.getOptions());
    }
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.bbdebugsetting_server_list_layout, container, false);
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Clearing first keeps at most one option checked, since only the clicked option is set back
    // to true.
    clearSelection();
    Toast.makeText(getActivity(), settingItem.getOptions()[position].getAlias(), Toast.LENGTH_SHORT).show();
    settingItem.getOptions()[position].setChecked(true);
    settingItem.setValue(settingItem.getOptions()[position].getAlias());
    fragmentDismissSubject.onNext(settingItem);
    // The pop runs 650 ms later on the clicked row's handler, after the updated item has already
    // been emitted.
    view.getHandler().postDelayed(new Runnable() {
      @Override public void run() {
        // Back or a recreation within the delay has already taken this fragment off.
        if (!isAdded()) {
          return;
        }
        // The list was opened on the back stack, so popping it leaves no entry for Back to undo.
        requireFragmentManager().popBackStack();
      }
    }, 650);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    adapter = new ArrayAdapter<>(view.getContext(), R.layout.bbdebugsetting_server_list_item_layout);
    listView = view.findViewById(R.id.bbdebugsetting_predefined_server_list_container);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(this);
    populateList();
  }

  public void setFragmentDismissListener(PublishSubject<SettingItem> dismissSubject) {
    fragmentDismissSubject = dismissSubject;
  }
}
