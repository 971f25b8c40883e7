/*
 * Empties the separate IHCContact preference file in one step; commit writes synchronously before
 * returning.
 */
package taltarix.ipathology.cn.ihc.util;

import android.content.Context;

import taltarix.ipathology.cn.ihc.application.MyApplication;

/**
 * 用于保存联系人信息（单独的存储文件）
 */
public class SaveContact {

    //清除所有联系人
    public void clearAllContact() {
        MyApplication.getInstance().getSharedPreferences("IHCContact", Context.MODE_PRIVATE)
                .edit().clear().commit();
    }
}
