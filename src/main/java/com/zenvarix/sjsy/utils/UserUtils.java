package com.zenvarix.sjsy.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.zenvarix.sjsy.data.UserEntity;

/**
 * The logged-in user, kept in SPUtils as JSON under "user".
 */
public class UserUtils {
    private static final String KEY_USER = "user";

    /**
     * null when nobody is logged in.
     */
    public static UserEntity getUserInfo() {
        String json = SPUtils.getInstance().getString(KEY_USER);
        // A missing or empty entry counts as logged out; isLogin depends on this.
        return TextUtils.isEmpty(json) ? null : GsonUtils.GSON.fromJson(json, UserEntity.class);
    }

    public static void saveUser(UserEntity user) {
        SPUtils.getInstance().put(KEY_USER, GsonUtils.toString(user));
    }

    /**
     * Forgets the user and the identify list cached for them.
     */
    public static void logout() {
        SPUtils.getInstance().remove(KEY_USER);
        // Removed together with the user so that the next login never sees the previous user's
        // identify items.
        SPUtils.getInstance().remove("identify");
    }

    public static boolean isLogin() {
        return getUserInfo() != null;
    }
}
