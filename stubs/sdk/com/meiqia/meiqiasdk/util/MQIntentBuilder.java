// Stand-in for the Meiqia SDK's MQIntentBuilder: builds the Intent that opens the chat screen,
// carrying the customer's id and info.
package com.meiqia.meiqiasdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

import java.util.HashMap;

public class MQIntentBuilder {

    private final Context context;
    private String customizedId;
    private HashMap<String, String> clientInfo;

    public MQIntentBuilder(Context context) {
        this.context = context;
    }

    public MQIntentBuilder setCustomizedId(String customizedId) {
        this.customizedId = customizedId;
        return this;
    }

    public MQIntentBuilder setClientInfo(HashMap<String, String> clientInfo) {
        this.clientInfo = clientInfo == null ? null : new HashMap<>(clientInfo);
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(context, MQConversationActivity.class);
        if (customizedId != null) {
            intent.putExtra(MQConversationActivity.EXTRA_CUSTOMIZED_ID, customizedId);
        }
        if (clientInfo != null) {
            intent.putExtra(MQConversationActivity.EXTRA_CLIENT_INFO, clientInfo);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
