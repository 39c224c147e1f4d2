/*
 * Counts free trials of paid features. The allowed number comes from a server config value. Used
 * counts sit in local prefs, one per user, feature, type and file type.
 */
package com.solneto.xbqcore.net;

import com.solneto.xbqcore.utils.AuthUtils;
import com.solneto.xbqcore.utils.PrefsUtils;

/**
 * 会员功能的免费试用次数：总数由服务端配置 freeTrials 下发，已用次数按用户记在本地
 */
public class FreeRecordUtils {

    public static int getFreeTrials() {
        try {
            // A missing key yields "0", and a non-numeric value falls back to 0.
            return Integer.parseInt(AuthUtils.getConfig("freeTrials", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int getUserTrialCount(String feature, String type, String fileType) {
        // An absent key returns the default 0.
        return (Integer) PrefsUtils.get(key(feature, type, fileType), 0);
    }

    public static void increaseUserTrialCount(String feature, String type, String fileType) {
        PrefsUtils.put(key(feature, type, fileType), getUserTrialCount(feature, type, fileType) + 1);
    }

    private static String key(String feature, String type, String fileType) {
        // With user "u", feature "F", type "PREVIEW" and file type "pdf", the key is
        // "trial_u_F_PREVIEW_pdf".
        return "trial_" + AuthUtils.getUserName() + "_" + feature + "_" + type + "_" + fileType;
    }
}
