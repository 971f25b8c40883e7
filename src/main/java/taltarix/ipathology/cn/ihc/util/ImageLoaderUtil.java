/*
 * Resolves locations under the app's cache directory: an images folder for pictures and a fixed
 * apk name for downloaded updates.
 */
package taltarix.ipathology.cn.ihc.util;

import android.content.Context;
import android.os.Environment;

import taltarix.ipathology.cn.ihc.application.MyApplication;

import java.io.File;

/**
 * 图片缓存和更新安装包的存放位置：有SD卡时放在应用的外部缓存目录，否则放在内部缓存目录
 */
public class ImageLoaderUtil {

    //图片缓存目录
    public File searchSd() {
        File file = new File(cacheDir(), "images");
        // The mkdirs result is ignored, so the same File is returned whether the folder existed,
        // was created or could not be made.
        file.mkdirs();
        return file;
    }

    //更新下载的apk文件
    public static File apkFile() {
        return new File(cacheDir(), "ihc.apk");
    }

    private static File cacheDir() {
        Context context = MyApplication.getInstance();
        // Falls back to internal cache both when external storage is not mounted and when
        // getExternalCacheDir returns null.
        File sd = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? context.getExternalCacheDir() : null;
        return sd != null ? sd : context.getCacheDir();
    }
}
