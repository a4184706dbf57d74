package com.dorbedor.mobile.core.impl.fcm;

import com.dorbedor.mobile.core.di.Tooth;
import com.dorbedor.mobile.core.impl.fcm.token.TokenProvider;
import com.dorbedor.mobile.core.impl.util.Utils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import javax.inject.Inject;

import static com.dorbedor.mobile.core.di.Scopes.SCOPE_LOCAL_SOURCES;

/**
 * Service that listens for FCM Instance ID refresh events.
 *
 * Currently this is just a <i>pass-through</i> event handler that sends the refreshed token to
 * {@link TokenProvider} to be handled there.
 */
@SuppressWarnings("WeakerAccess")
public class InstanceIdService extends FirebaseInstanceIdService {

    @Inject
    TokenProvider provider;

    /**
     * Injecting in the constructor means provider is set before onTokenRefresh can run.
     */
    public InstanceIdService() {
        // Inject dependencies
        Tooth.inject(this, SCOPE_LOCAL_SOURCES);
    }

    @Override
    public void onTokenRefresh() {
        // Get an updated instance ID (i.e token)
        String token = FirebaseInstanceId.getInstance().getToken();

        Utils.e(this, "FCM Token received");

        provider.saveToken(token);
    }
}
