/*
 * Hosts the application's server-setting fragment for a QA panel and keeps the currently selected
 * server option. onCreate sets the container layout and adds the fragment, passing the launching
 * intent's extras as its arguments. refreshHostInfo later pushes the selected option to that
 * fragment.
 */
package com.melnofen.android.bblearnshared.settings.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.settings.data.QAPanelServerListItem;
import com.melnofen.android.bblearnshared.settings.fragment.QAPanelFragmentBase;

public class QAPanelActivity extends Activity {
    protected QAPanelFragmentBase mSettingFragmentBase;

    /**
     * Default selection until setSelectedServerOption replaces it.
     */
    protected QAPanelServerListItem mSelectedServerOption = new QAPanelServerListItem("product server","https://mbaas.server.example:443","mbaas");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.qa_panel_setting_fragment_container);

        initSettingFragment();
    }

    private void initSettingFragment() {
        mSettingFragmentBase = BbLearnApplication.getInstance().getServerSettingFragment();
        Bundle bundle = getIntent().getExtras();
        // An empty Bundle is used when the intent has no extras, so the fragment always gets
        // arguments.
        if (bundle == null) {
            bundle = new Bundle();
        }
        mSettingFragmentBase.setArguments(bundle);

        // Put the fragment into the layout of the activity
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The container id comes from another module's R class, so the layout set in onCreate must
        // define that id.
        ft.add(com.melnofen.android.bbdebugsetting.R.id.server_setting_fragment_container, mSettingFragmentBase);
        ft.commit();
    }

    public void refreshHostInfo() {
        // Relies on mSettingFragmentBase, which is assigned in onCreate, so this must not be
        // called before onCreate.
        mSettingFragmentBase.refreshServerIndicate(mSelectedServerOption);
    }

    public QAPanelServerListItem getSelectedServerOption(){
        return mSelectedServerOption;
    }

    public void setSelectedServerOption(
            QAPanelServerListItem mSelectedServerOption) {
        this.mSelectedServerOption = mSelectedServerOption;
    }
}
