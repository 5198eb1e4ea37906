/*
 * Runs the QA panel screen. The user picks or types a server host and mbaas name, and
 * product-specific settings come from subclasses. onCreate builds the predefined server list: four
 * built-in servers, then whatever the subclass adds. onViewCreated wires the header icons and
 * inputs, then fills the inputs with the server last saved in preferences. The predefined-server
 * button pushes a list fragment that gets the list as parcelable arguments. Confirm reads the
 * inputs into an item, saves it as JSON, lets the subclass store its own settings and react, then
 * finishes the activity.
 */
package com.melnofen.android.bblearnshared.settings.fragment;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bblearnshared.R;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.settings.data.QAPanelConstantsData;
import com.melnofen.android.bblearnshared.settings.data.QAPanelServerListItem;
import com.melnofen.android.bblearnshared.util.BundleUtil;

import java.util.ArrayList;

public abstract class QAPanelFragmentBase extends Fragment {

    protected ImageView mConfirmIcon;

    protected ImageView mCloseIcon;

    /**
     * Container where subclasses place their product-specific settings views, since the main
     * layout itself is fixed.
     */
    protected ViewGroup mProductSettingsContainer;

    protected TextView mBuildInfo;

    private EditText hostNameInput;

    private EditText mbaasNameInput;

    private Button predefinedServerButton;

    /**
     * Built-in servers first, then the subclass's extras; this list is handed to the picker in
     * this order.
     */
    protected ArrayList<QAPanelServerListItem> mPredefinedServerList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before any view exists, so the list is ready when the picker button is first
        // pressed.
        initPredefinedServers();
    }

    /**
     * Final, so every subclass uses the same main layout and adds its own UI only through
     * mProductSettingsContainer.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.qa_panel_setting_main_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Header
        TextView headerTitle = (TextView) view.findViewById(R.id.layer_header_title);
        headerTitle.setText("QA Panel");

        // UI
        mConfirmIcon = (ImageView) view.findViewById(R.id.layer_header_icon_right);
        mConfirmIcon.setImageResource(android.R.drawable.ic_menu_save);
        mConfirmIcon.setVisibility(View.VISIBLE);
        mConfirmIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order matters: the server is saved and the subclass settings are stored
                // before onConfirmClick runs, and the activity finishes last. The item passed on
                // has a null nickname because only host and mbaas name are read from the inputs.
                QAPanelServerListItem server = buildItemFromInputs();
                saveCurrentServer(server);
                storeProductConfiguration();
                onConfirmClick(server);
                getActivity().finish();
            }
        });

        mCloseIcon = (ImageView) view.findViewById(R.id.layer_header_icon_left);
        mCloseIcon.setImageResource(com.melnofen.android.appkit.R.drawable.shared_icon_close);
        mCloseIcon.setVisibility(View.VISIBLE);
        mCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        mProductSettingsContainer = (ViewGroup) view.findViewById(R.id.qa_panel_product_settings_container);

        hostNameInput = (EditText) view.findViewById(R.id.input_custom_server_host_name);
        mbaasNameInput = (EditText) view.findViewById(R.id.input_custom_server_mbaas_name);

        predefinedServerButton = (Button) view.findViewById(R.id.qa_panel_setting_select_predefined_server);
        predefinedServerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show server list layer
                QAPanelServerListFragment fg = new QAPanelServerListFragment();
                Bundle bundle = new Bundle();
                // The list goes to the picker as parcelable arguments, which
                // QAPanelServerListFragment reads in its onCreate.
                bundle.putParcelableArrayList(QAPanelConstantsData.SERVER_LIST_PARAM_KEY, mPredefinedServerList);
                fg.setArguments(bundle);
                FragmentTransaction fragTransaction = getFragmentManager().beginTransaction();
                // The container id comes from another module's resources, so the hosting
                // activity's layout must contain that view.
                fragTransaction.add(com.melnofen.android.bbdebugsetting.R.id.server_setting_fragment_container, fg);
                // Putting the transaction on the back stack lets the picker close itself with
                // popBackStack once a server is chosen.
                fragTransaction.addToBackStack(null);
                fragTransaction.commit();
            }
        });

        mBuildInfo = (TextView) view.findViewById(R.id.qa_panel_application_build_info);
        mBuildInfo.setText(BbLearnApplication.getInstance().getAppBuildInfo());

        // Must run after the EditTexts are looked up above, because fillInputs writes into them;
        // the subclass reads its own settings last.
        restoreCurrentServer();
        retrieveProductConfiguration();
    }

    protected abstract void onConfirmClick(QAPanelServerListItem server);

    protected abstract void retrieveProductConfiguration();

    protected abstract void storeProductConfiguration();

    /**
     * Public entry point so the activity can put a server picked in the list into the inputs.
     */
    public void refreshServerIndicate(QAPanelServerListItem server) {
        fillInputs(server);
    }

    private void saveCurrentServer(QAPanelServerListItem server) {
        BbLearnApplication.getInstance().getAndroidPrefs()
                .saveString(QAPanelConstantsData.SERVER_SETTING_CURRENT_SERVER_STORE_KEY, BundleUtil.toJsonString(server));
    }

    private void restoreCurrentServer() {
        String json = BbLearnApplication.getInstance().getAndroidPrefs()
                .getString(QAPanelConstantsData.SERVER_SETTING_CURRENT_SERVER_STORE_KEY);
        QAPanelServerListItem server = BundleUtil.fromJsonString(json, QAPanelServerListItem.class);
        fillInputs(server);
    }

    private void fillInputs(QAPanelServerListItem server) {
        // If nothing was saved or the JSON gave no item, the inputs keep their current text.
        if (server != null) {
            hostNameInput.setText(server.getHostName());
            mbaasNameInput.setText(server.getMBaasName());
        }
    }

    private void initPredefinedServers() {
        String defaultMBaasName = QAPanelConstantsData.DEFAULT_MBAAS_NAME;
        QAPanelServerListItem prod = new QAPanelServerListItem(QAPanelConstantsData.MBAAS_PROD_HOST_NICKNAME, QAPanelConstantsData.MBAAS_PROD_HOST, defaultMBaasName);
        QAPanelServerListItem dev = new QAPanelServerListItem(QAPanelConstantsData.MBAAS_DEV_HOST_NICKNAME, QAPanelConstantsData.MBAAS_DEV_HOST, defaultMBaasName);
        QAPanelServerListItem stage = new QAPanelServerListItem(QAPanelConstantsData.MBAAS_STAGE_HOST_NICKNAME, QAPanelConstantsData.MBAAS_STAGE_HOST, defaultMBaasName);
        QAPanelServerListItem qa = new QAPanelServerListItem(QAPanelConstantsData.MBAAS_QA_HOST_NICKNAME, QAPanelConstantsData.MBAAS_QA_HOST, defaultMBaasName);
        mPredefinedServerList.add(prod);
        mPredefinedServerList.add(dev);
        mPredefinedServerList.add(stage);
        mPredefinedServerList.add(qa);

        ArrayList<QAPanelServerListItem> personalQAServerList = addPersonalServerItem();
        // Subclass servers are added only when CollectionUtil.isNotEmpty accepts the returned
        // list.
        if (CollectionUtil.isNotEmpty(personalQAServerList)) {
            mPredefinedServerList.addAll(personalQAServerList);
        }
    }

    /**
     * Child class can implement their own version.
     */
    protected abstract ArrayList<QAPanelServerListItem> addPersonalServerItem();

    /**
     * Input text is taken exactly as typed, with no trimming; empty fields give empty strings, not
     * null.
     */
    private QAPanelServerListItem buildItemFromInputs() {
        QAPanelServerListItem server = new QAPanelServerListItem();
        server.setHostName(hostNameInput.getText().toString());
        server.setMBaasName(mbaasNameInput.getText().toString());
        return server;
    }
}
