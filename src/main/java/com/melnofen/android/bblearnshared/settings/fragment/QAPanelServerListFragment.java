/*
 * Shows the predefined servers handed over in its arguments as a list. When the user taps one, it
 * passes that server to the hosting QAPanelActivity, asks the activity to refresh the host and
 * mbaas inputs, and pops itself off the back stack to return to the panel.
 */
package com.melnofen.android.bblearnshared.settings.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.settings.activity.QAPanelActivity;
import com.melnofen.android.bblearnshared.settings.adapter.QAPanelServerListAdapter;
import com.melnofen.android.bblearnshared.settings.data.QAPanelConstantsData;
import com.melnofen.android.bblearnshared.settings.data.QAPanelServerListItem;

import java.util.List;

public class QAPanelServerListFragment extends Fragment {

    private ListView listView;

    /**
     * Stays null when no arguments were given; otherwise it is the same list the adapter shows, so
     * click positions index it directly.
     */
    private List<QAPanelServerListItem> serverList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            serverList = getArguments().getParcelableArrayList(QAPanelConstantsData.SERVER_LIST_PARAM_KEY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.qa_panel_setting_server_list_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) view.findViewById(R.id.shared_server_setting_list_view);
        listView.setAdapter(new QAPanelServerListAdapter(getActivity(), serverList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Pass current selected item to QAPanelActivity
                ((QAPanelActivity) getActivity()).setSelectedServerOption(serverList.get(i));
                // Ask QAPanelActivity to refresh containing fragment hostname, mbaas name input
                ((QAPanelActivity) getActivity()).refreshHostInfo();

                // Quit current fragment
                getFragmentManager().popBackStack();
            }
        });
    }
}
