/*
 * Sets up process-wide services when the app starts and keeps a static handle to the application
 * object so other code can reach shared values. attachBaseContext installs MultiDex first.
 * onCreate then stores the instance, starts JPush, initialises DemoHelper, and builds the
 * Universal Image Loader configuration with memory, disk and download limits before calling
 * ImageLoader.init. The class also acts as a shared holder: its setters and getters let screens
 * park a BridgeWebView, button captions and a string array here and read them back elsewhere.
 * getInstance returns null until onCreate has run, so static callers depend on that order.
 */
package taltarix.ipathology.cn.ihc.application;

import android.app.Application;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import taltarix.ipathology.cn.ihc.activity.chat.DemoHelper;
import taltarix.ipathology.cn.ihc.util.ImageLoaderUtil;

import java.io.File;
import java.io.IOException;

public class MyApplication extends Application {

    public static String currentUserNick = "";
    /**
     * Assigned in onCreate and replaceable through setInstance; it stays null before onCreate, so
     * callers of getInstance during early startup get null.
     */
    private static MyApplication INSTANCE = null;
    /**
     * Stored by whoever calls setBridgeWebView and held for the life of the process until
     * replaced, so every screen that reads it gets the same view.
     */
    private BridgeWebView bridgeWebView;

    private CoordinatorLayout coordinatorLayout;
    private String btnTxt;
    private String btnEmailText;
    private String str[];

    public String getBtnTxt() {
        return btnTxt;
    }

    public void setBtnTxt(String btnTxt) {
        this.btnTxt = btnTxt;
    }

    public String getBtnEmailText() {
        return btnEmailText;
    }

    public void setBtnEmailText(String btnEmailText) {
        this.btnEmailText = btnEmailText;
    }

    public void setCoordinatorLayout(CoordinatorLayout coordinatorLayout) {
        this.coordinatorLayout = coordinatorLayout;
    }

    /**
     * Returns the stored array itself, so element changes made by one caller are seen by every
     * other reader.
     */
    public String[] getStr() {
        return str;
    }

    public void setStr(String[] str) {
        this.str = str;
    }

    /**
     * Overwrites the handle that onCreate set; getInstance returns whatever was stored last.
     */
    public static void setInstance(MyApplication INSTANCE) {
        MyApplication.INSTANCE = INSTANCE;
    }


    public BridgeWebView getBridgeWebView() {
        return bridgeWebView;
    }

    public void setBridgeWebView(BridgeWebView bridgeWebView) {
        this.bridgeWebView = bridgeWebView;
    }

    public static MyApplication getInstance() {
        return INSTANCE;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached so classes in secondary dex files can
        // load before onCreate runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        MultiDex.install(this);
        super.onCreate();
        // Set before the calls below because DemoHelper.init and BaseImageDownloader both receive
        // INSTANCE, and the push receiver starts activities through getInstance.
        INSTANCE = this;

        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        DemoHelper.getInstance().init(INSTANCE);
        // The memory cache gets one eighth of the heap limit, and the int cast applies before the
        // division: a 268435456-byte limit gives 33554432 bytes (32 MB). The disk size
        // 50*1024*1024 is 52428800 bytes.
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(this)
                .denyCacheImageMultipleSizesInMemory()   //内存中不缓存同一图片的多种尺寸
                .threadPriority(Thread.NORM_PRIORITY - 2)  //线程优先级
                .memoryCacheSize((int) Runtime.getRuntime().maxMemory() / 8) // 内存缓存的最大值
                .diskCacheSize(50 * 1024 * 1024)  // sd卡缓存的最大值
                // 将保存的时候的URI名称用MD5 加密
                .diskCacheFileNameGenerator(new Md5FileNameGenerator());


        // 设置缓存路径

        ImageLoaderUtil imageLoaderUtil = new ImageLoaderUtil();
        File file = imageLoaderUtil.searchSd();
        try {
            // LruDiskCache opens the directory returned by searchSd and can throw IOException;
            // when it does, the diskCacheSize and name generator set above remain the only disk
            // cache settings.
            config.diskCache(new LruDiskCache(file, new Md5FileNameGenerator(), 50 * 1024 * 1024)); // 自定义缓存路径，同样限50M
        } catch (IOException e) {
            e.printStackTrace(); // 打不开时用默认路径的缓存
        }

        // 60 * 1000 is 60000 ms, so the connect and read timeouts are one minute each.
        config.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(INSTANCE, 60 * 1000, 60 * 1000)); // 连接和读取超时时间
        // 初始化configuration

        ImageLoader.getInstance().init(config.build());

    }
}
