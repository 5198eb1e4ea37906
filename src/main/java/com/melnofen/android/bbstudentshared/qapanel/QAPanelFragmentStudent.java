/*
 * Student QA panel that offers a fixed list of server choices and, on confirm, writes the chosen
 * entry's MBaaS name and host into BBMConfig. No extra product configuration is stored or restored
 * around that choice.
 */
package com.melnofen.android.bbstudentshared.qapanel;

import com.melnofen.android.bblearnshared.settings.data.QAPanelServerListItem;
import com.melnofen.android.bblearnshared.settings.fragment.QAPanelFragmentBase;
import com.melnofen.mobile.config.BBMConfig;

import java.util.ArrayList;

public class QAPanelFragmentStudent extends QAPanelFragmentBase{

    public QAPanelFragmentStudent() {
        super();
    }

    @Override
    protected void storeProductConfiguration(){}

    @Override
    protected void retrieveProductConfiguration(){}

    @Override
    protected void onConfirmClick(QAPanelServerListItem currentItem ) {
        // The values are copied straight from the selected item without checks; the MBaaS name is
        // set before the host name.
        com.melnofen.mobile.config.BBMConfig.SetMBaaSName(currentItem.getMBaasName());
        com.melnofen.mobile.config.BBMConfig.SetHostName(currentItem.getHostName());
    }

    @Override
    protected ArrayList<QAPanelServerListItem> addPersonalServerItem()
    {
        // Builds a new list on each call with four entries in insertion order. Each entry has a
        // label, a host with port 80, and the MBaaS name "mbaas".
        ArrayList<QAPanelServerListItem> itemList = new ArrayList<QAPanelServerListItem>();

        QAPanelServerListItem item1 = new QAPanelServerListItem("Apt Server", "203.0.113.10:80", "mbaas");
        QAPanelServerListItem item2 = new QAPanelServerListItem("111 Server", "10.103.32.111:80", "mbaas");
        QAPanelServerListItem item3 = new QAPanelServerListItem("opsRealData Server", "ops-mbaas.mobile.example:80", "mbaas");
        QAPanelServerListItem item4 = new QAPanelServerListItem("sisRealData Server", "sis-mbaas.mobile.example:80", "mbaas");
        itemList.add(item1);
        itemList.add(item2);
        itemList.add(item3);
        itemList.add(item4);

        return itemList;
    }
}
