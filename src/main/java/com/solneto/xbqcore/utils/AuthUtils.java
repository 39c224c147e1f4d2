/*
 * Keeps login state in PrefsUtils: the account name, a device password made once, and the server's
 * LoginVO as Gson JSON. Every getter re-reads and re-parses that JSON through getLoginVO, so
 * nothing is cached and the next call sees a new saveLoginVO.
 */
package com.solneto.xbqcore.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.constants.SysConfigEnum;
import com.solneto.xbqcore.net.common.vo.LoginVO;
import com.solneto.xbqcore.net.common.vo.UserFeatureVO;

import java.util.UUID;

/**
 * 登录信息：账号、服务端返回的 LoginVO（token、功能、金币、配置），存在 PrefsUtils 中
 */
public class AuthUtils {
    private static final String KEY_USER_NAME = "auth_user_name";
    private static final String KEY_LOGIN_VO = "auth_login_vo";
    private static final String KEY_DEVICE_PASSWORD = "auth_device_password";
    private static final Gson gson = new Gson();

    public static void init(Context context) {
        PrefsUtils.init(context);
    }

    /**
     * 保存账号名（getUserName 在没有登录信息时读它）；密码不保存
     */
    public static void saveAccount(String userName, String password, boolean autoLogin) {
        PrefsUtils.put(KEY_USER_NAME, userName);
    }

    /**
     * 本机设备账号的密码：首次使用时随机生成，之后从 PrefsUtils 读出
     */
    public static String getDevicePassword() {
        // An empty stored value counts as unset: a new random UUID is saved and returned, and
        // later calls get that same value.
        String password = (String) PrefsUtils.get(KEY_DEVICE_PASSWORD, "");
        if (TextUtils.isEmpty(password)) {
            password = UUID.randomUUID().toString();
            PrefsUtils.put(KEY_DEVICE_PASSWORD, password);
        }
        return password;
    }

    public static void saveLoginVO(LoginVO loginVO) {
        PrefsUtils.put(KEY_LOGIN_VO, gson.toJson(loginVO));
    }

    public static LoginVO getLoginVO() {
        String json = (String) PrefsUtils.get(KEY_LOGIN_VO, "");
        // With nothing saved, the empty default gives null rather than being parsed.
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, LoginVO.class);
    }

    public static boolean isLoggedIn() {
        LoginVO loginVO = getLoginVO();
        // A saved LoginVO with a null or empty token still counts as logged out.
        return loginVO != null && !TextUtils.isEmpty(loginVO.getToken());
    }

    public static String getToken() {
        LoginVO loginVO = getLoginVO();
        return loginVO == null ? null : loginVO.getToken();
    }

    public static long getUserId() {
        LoginVO loginVO = getLoginVO();
        return loginVO == null ? 0 : loginVO.getUserId();
    }

    public static String getUserName() {
        LoginVO loginVO = getLoginVO();
        // With no LoginVO, falls back to the name stored by saveAccount, or an empty string.
        return loginVO == null ? (String) PrefsUtils.get(KEY_USER_NAME, "") : loginVO.getUserName();
    }

    /**
     * 拥有该功能且未过期
     */
    public static boolean hasFeatureAccess(FeatureEnum feature) {
        LoginVO loginVO = getLoginVO();
        if (loginVO == null || loginVO.getUserFeatures() == null) {
            return false;
        }
        long now = TimeUtils.currentTimestamp().getTime();
        for (UserFeatureVO userFeature : loginVO.getUserFeatures()) {
            // Any one matching entry is enough. Example: an entry with the expiry limit and
            // expireTime 1000 fails at now 2000, while an entry without the limit passes whatever
            // its expireTime.
            if (userFeature.getFeature() == feature
                    && (!userFeature.isLimitExpireTime() || userFeature.getExpireTime() > now)) {
                return true;
            }
        }
        return false;
    }

    public static String getConfig(String key, String defaultValue) {
        LoginVO loginVO = getLoginVO();
        // Uses containsKey rather than a null check, so a key present with a null value returns
        // null, not defaultValue.
        if (loginVO == null || loginVO.getConfigs() == null || !loginVO.getConfigs().containsKey(key)) {
            return defaultValue;
        }
        return loginVO.getConfigs().get(key);
    }

    public static String getConfig(SysConfigEnum config) {
        return getConfig(config.getKey(), "");
    }

    public static boolean getConfigBoolean(SysConfigEnum config) {
        // Only "true", in any letter case, gives true; a missing key reads as "" and gives false.
        return Boolean.parseBoolean(getConfig(config));
    }
}
