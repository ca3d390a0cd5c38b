package com.sp.shuftipro_sdk.listener;

import java.util.HashMap;

/**
 * The host app's callback: receives each outcome of a verification as a map, e.g. {"error": msg}
 * or {"event": "verification.accepted", ...}.
 */
public interface ShuftiVerifyListener {
    void verificationStatus(HashMap<String, Object> responseSet);
}
