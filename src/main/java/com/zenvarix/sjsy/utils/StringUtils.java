package com.zenvarix.sjsy.utils;

/**
 * The backend's flags. An identify item's success is "Y" (done), "W" (waiting) or "N" (not done);
 * its idneed is "Y" when the item is required. Its platformFlag names the data-collection SDK
 * that runs it.
 */
public class StringUtils {

    public static boolean isSuccess(String flag) {
        // Every check here ignores case and gives false for null, so an absent or unknown flag
        // matches none of them.
        return "Y".equalsIgnoreCase(flag);
    }

    public static boolean isWating(String flag) {
        return "W".equalsIgnoreCase(flag);
    }

    public static boolean isNotIdentify(String flag) {
        return "N".equalsIgnoreCase(flag);
    }

    public static boolean isLiMuType(String platformFlag) {
        return "LIMU".equalsIgnoreCase(platformFlag);
    }

    public static boolean isMoxieType(String platformFlag) {
        return "MOXIE".equalsIgnoreCase(platformFlag);
    }

    public static boolean isBQSType(String platformFlag) {
        return "BQS".equalsIgnoreCase(platformFlag);
    }
}
