package com.lorvinix.lorvinix.Utils;

import com.lorvinix.lorvinix.AppConstants;
import com.lorvinix.lorvinix.R;

/**
 * 宣告一些靜態的工具函數
 */
public class Utils {
    
    /**
     * 用來判斷是中國版還是一般版
     * @return true if is cn version
     */
    public static boolean isCNVersion() {
        // True only when the applicationId string resource equals the CN package name exactly.
        // Requires AppConstants to hold a context already.
        return AppConstants.getAppContext()
        .getResources().getString(R.string.applicationId).equals("com.lorvinix.lorvinix.cn");
    }
}
