package com.zennetec.analytics.internal.layers.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.zennetec.analytics.SNAnalytics;
import com.zennetec.analytics.internal.configs.ConfigKeys;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkKeyPair;
import com.zennetec.analytics.internal.layers.lifecycle.sdk.SdkSessionImpl;
import com.zennetec.analytics.internal.utils.ApplicationHolder;
import com.zennetec.analytics.internal.utils.ErrorLogger;
import com.zennetec.analytics.internal.utils.ErrorMessages;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.Logger;

/**
 * This class receives a crash broadcast, uploads the pending analytics of the session named in it
 * through a {@link Networker} and exits the process once the upload is done.
 */
public final class CrashHandler extends BroadcastReceiver {
    private static void unregisterAndExit(Networker networker) {
        ApplicationHolder.getApplication().unregisterReceiver(networker);
        System.exit(0);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info(ErrorMessages.decode(""), ConfigKeys.decode(""));
        ApplicationHolder.setContext(context);
        Logger.init(HandlerUtils.newHandlerThread(ErrorMessages.decode("")));
        SNAnalytics.setServerEndpoint(intent.getStringExtra(ConfigKeys.decode("")));
        final SdkSessionImpl session = new SdkSessionImpl(new SdkKeyPair(intent.getStringExtra(ErrorMessages.decode("")), intent.getStringExtra(ConfigKeys.decode(""))));

        try {
            final Networker helper = new Networker();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) // Android 13 specific implementation
                ApplicationHolder.getApplication().registerReceiver(helper, new IntentFilter(Networker.class.getName()), Context.RECEIVER_NOT_EXPORTED);
            else
                ApplicationHolder.getApplication().registerReceiver(helper, new IntentFilter(Networker.class.getName()));

            helper.upload(session, true, null);
            helper.setOnComplete(() -> unregisterAndExit(helper));
        } catch (Exception e) {
            ErrorLogger.logError(e, ErrorMessages.decode(""));
        }
    }
}
