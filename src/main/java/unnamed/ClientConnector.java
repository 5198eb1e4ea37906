/*
 * Collects the scopes for a connection and hands them to each client. The scope set holds the
 * settings' required scopes. It adds the scopes of every API in the settings map whose client key
 * is absent from clientState.g. With no settings the set is empty. The set is stored on
 * clientState.n before the clients are asked for their remote service, and each client receives
 * that stored set.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.zaar;
import com.google.android.gms.common.api.internal.zaaz;
import com.google.android.gms.common.api.internal.zabd;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.zae;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ClientConnector extends ConnectionTask {
    public final zaar connecting;

    public final ArrayList clients;

    public ClientConnector(zaar zaarVar, ArrayList arrayList) {
        super(zaarVar);
        this.connecting = zaarVar;
        this.clients = arrayList;
    }

    @Override
    public final void connectClients() {
        Set set;
        zaar connectingState = this.connecting;
        zabd clientState = connectingState.a;
        zaaz clientImpl = clientState.n;
        ClientSettings clientSettings = connectingState.r;
        if (clientSettings == null) {
            set = Collections.EMPTY_SET;
        } else {
            set = new HashSet(clientSettings.getRequiredScopes());
            Map settingsMap = clientSettings.zaa();
            for (Api api : (Set<Api>) settingsMap.keySet()) {
                Api.AnyClientKey clientKey = api.zac();
                if (!clientState.g.containsKey(clientKey)) {
                    set.addAll(((zae) settingsMap.get(api)).zaa);
                }
            }
        }
        // Stored first because the loop below reads the set back from clientState.n.p, which is
        // this same object.
        clientImpl.p = set;
        ArrayList arrayList = this.clients;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            ((Api.Client) obj).getRemoteService(connectingState.o, clientState.n.p);
        }
    }
}
