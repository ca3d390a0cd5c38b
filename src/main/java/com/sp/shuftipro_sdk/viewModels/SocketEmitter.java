/*
 * Serializes the JSON object to a string and passes it, with the event name, to the companion's
 * saveLog.
 */
package com.sp.shuftipro_sdk.viewModels;

import com.sp.shuftipro_sdk.utilities.SocketIOManager;

import org.json.JSONObject;

public abstract class SocketEmitter {
    public static void emitEvent(JSONObject jsonObject, SocketIOManager.Companion socketIOManagerCompanion, String eventName) {
        String jsonString = jsonObject.toString();
        // The discarded getClass call throws on a null companion before the static call runs.
        socketIOManagerCompanion.getClass();
        SocketIOManager.Companion.saveLog(eventName, jsonString);
    }
}
