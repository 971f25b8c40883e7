/*
 * Hosts the five bottom tabs and handles app-wide update and re-login events. A tab tap runs
 * setChioceItem, which in one fragment transaction greys every tab, hides every fragment already
 * created, then tints the chosen tab orange and shows its fragment, or adds it on first use. At
 * creation a stored update flag can raise the update dialog at once, while checkVersion asks the
 * server on a background thread and can set that flag and raise the same dialog later. openFile
 * hands a package to the installer only if its signature matches the installed app. A "needLogin"
 * broadcast clears the token and opens the login screen.
 */
package taltarix.ipathology.cn.ihc.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import taltarix.ipathology.cn.ihc.R;
import taltarix.ipathology.cn.ihc.activity.base.BaseActivity;
import taltarix.ipathology.cn.ihc.activity.user.LoginActivity;
import taltarix.ipathology.cn.ihc.application.MyApplication;
import taltarix.ipathology.cn.ihc.fragment.AntiFragment;
import taltarix.ipathology.cn.ihc.fragment.DiseaseFragment;
import taltarix.ipathology.cn.ihc.fragment.FileFragment;
import taltarix.ipathology.cn.ihc.fragment.HomeFragment;
import taltarix.ipathology.cn.ihc.fragment.MyFragment;
import taltarix.ipathology.cn.ihc.network.Router;
import taltarix.ipathology.cn.ihc.util.DownLoaderTaskProgressUtil;
import taltarix.ipathology.cn.ihc.util.FileUtil;
import taltarix.ipathology.cn.ihc.util.ImageLoaderUtil;
import taltarix.ipathology.cn.ihc.util.TokenUtil;

import org.json.JSONObject;

import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Scanner;

/**
 * 程序主界面
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private ImageView homeImg;
    private ImageView diseaseImg;
    private ImageView antiImg;
    private ImageView fileImg;
    private ImageView myImg;
    public TextView homeTxt;
    public TextView diseaseTxt;
    public TextView antiTxt;
    public TextView fileTxt;
    public TextView myTxt;
    /**
     * Tab colours in ARGB form: gray marks unselected tabs, and orange tints the selected
     * tab's icon and label.
     */
    private int gray = 0xff929292;
    private int orange = 0xfffc754b;
    /**
     * The support fragment manager used for every tab switch; it must be set before the tag
     * lookups in onCreate.
     */
    private FragmentManager fManager;
    private RelativeLayout homeRelativeLayout;
    private RelativeLayout diseaseRelativeLayout;
    private RelativeLayout antiRelativeLayout;
    private RelativeLayout fileRelativeLayout;
    private RelativeLayout myRelativeLayout;
    // fragment
    private HomeFragment homeFg;
    private DiseaseFragment diseaseFg;
    private AntiFragment antiFg;
    private FileFragment fileFg;
    private MyFragment myFg;

    /**
     * A new transaction is begun on each switch, because a committed transaction cannot be reused.
     */
    private FragmentTransaction transaction;

    /**
     * True during the 2500 ms after a first back press; a second press while it is set exits.
     */
    private boolean is2CallBack = false;
    private MyBroadcastReciver unLoginReciver = new MyBroadcastReciver();
    private MyBroadcastReciver needLoginReciver = new MyBroadcastReciver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        fManager = getSupportFragmentManager();
        // 重建时取回恢复的Fragment，不再添加新的盖在上面
        homeFg = (HomeFragment) fManager.findFragmentByTag("home");
        diseaseFg = (DiseaseFragment) fManager.findFragmentByTag("disease");
        antiFg = (AntiFragment) fManager.findFragmentByTag("anti");
        fileFg = (FileFragment) fManager.findFragmentByTag("file");
        myFg = (MyFragment) fManager.findFragmentByTag("my");
        // Registered once per screen, not on every start, and removed at destroy: each registration
        // opens its own login screen.
        // Each action gets its own receiver instance. Only "needLogin" is acted on in onReceive.
        MyApplication.getInstance().registerReceiver(unLoginReciver, new IntentFilter("unLogin"));
        MyApplication.getInstance().registerReceiver(needLoginReciver, new IntentFilter("needLogin"));
        hideActionBar();//隐藏主界面actionBar
        initViews();
        // With restored fragments this shows the restored home instance rather than adding
        // another, because homeFg was already found by its tag.
        setChioceItem(0);
        // Day-level date string compared with the date stored when the update dialog was last
        // dismissed, so a dismissal silences the prompt only for the rest of that day.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = sDateFormat.format(new java.util.Date());
        // Prompts at once when an earlier check recorded a newer version and the prompt was not
        // dismissed today.
        if (new TokenUtil().getApkVersion() && !date.equals(new TokenUtil().getUpdateApkTime())) {
            showAlertDialog();
        }
        // Passes the same date so both prompt paths apply the same dismissal rule.
        checkVersion(date);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    // 初始化
    public void initViews() {
        // Must run before setChioceItem, which dereferences these views.
        antiImg = findViewById(R.id.anti_img);
        myImg = findViewById(R.id.my_img);
        homeImg = findViewById(R.id.home_img);
        fileImg = findViewById(R.id.file_img);
        diseaseImg = findViewById(R.id.disease_img);
        antiTxt = findViewById(R.id.anti_txt);
        myTxt = findViewById(R.id.my_txt);
        homeTxt = findViewById(R.id.home_txt);
        fileTxt = findViewById(R.id.file_txt);
        diseaseTxt = findViewById(R.id.disease_txt);
        myRelativeLayout = findViewById(R.id.my_relativeLayout);
        homeRelativeLayout = findViewById(R.id.home_relativeLayout);
        antiRelativeLayout = findViewById(R.id.anti_relativeLayout);
        fileRelativeLayout = findViewById(R.id.file_relativeLayout);
        diseaseRelativeLayout = findViewById(R.id.disease_relativeLayout);
        // All five tab containers share this activity as listener, and onClick maps each id to a
        // tab index.
        myRelativeLayout.setOnClickListener(this);
        homeRelativeLayout.setOnClickListener(this);
        antiRelativeLayout.setOnClickListener(this);
        fileRelativeLayout.setOnClickListener(this);
        diseaseRelativeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Indexes 0 to 4 follow the bar order home, disease, anti, file, my; any other view id is
        // ignored.
        switch (v.getId()) {
            case R.id.home_relativeLayout:
                setChioceItem(0);
                break;
            case R.id.disease_relativeLayout:
                setChioceItem(1);
                break;
            case R.id.anti_relativeLayout:
                setChioceItem(2);
                break;
            case R.id.file_relativeLayout:
                setChioceItem(3);
                break;
            case R.id.my_relativeLayout:
                setChioceItem(4);
                break;
            default:
                break;
        }
    }

    // 点击图标函数
    public void setChioceItem(int index) {
        // One transaction per call: reset all tabs, hide all existing fragments, then show or add
        // the chosen one, so only the chosen fragment is visible after commit.
        transaction = fManager.beginTransaction();
        clearChioce();
        hideFragments(transaction);
        switch (index) {
            case 0:
                homeImg.setImageResource(R.mipmap.tabbar_home_s2x);
                homeImg.setColorFilter(orange);
                homeTxt.setTextColor(orange);
                // Created on first selection; the tag "home" matches the onCreate lookup, so a
                // recreated activity reuses this fragment instead of stacking a duplicate.
                if (homeFg == null) {
                    homeFg = new HomeFragment();
                    transaction.add(R.id.content, homeFg, "home");
                } else {
                    transaction.show(homeFg);
                }
                break;
            case 1:
                diseaseImg.setImageResource(R.mipmap.tabbar_disease_s);
                diseaseImg.setColorFilter(orange);
                diseaseTxt.setTextColor(orange);
                if (diseaseFg == null) {
                    diseaseFg = new DiseaseFragment();
                    transaction.add(R.id.content, diseaseFg, "disease");
                } else {
                    transaction.show(diseaseFg);
                }
                break;
            case 2:
                antiImg.setImageResource(R.mipmap.tabbar_anti_3s);
                antiImg.setColorFilter(orange);
                antiTxt.setTextColor(orange);
                if (antiFg == null) {
                    antiFg = new AntiFragment();
                    transaction.add(R.id.content, antiFg, "anti");
                } else {
                    transaction.show(antiFg);
                }
                break;
            case 3:
                fileImg.setImageResource(R.mipmap.tabbar_file_s);
                fileImg.setColorFilter(orange);
                fileTxt.setTextColor(orange);

                if (fileFg == null) {
                    fileFg = new FileFragment();
                    transaction.add(R.id.content, fileFg, "file");
                } else {
                    transaction.show(fileFg);
                }
                break;
            case 4:
                myImg.setImageResource(R.mipmap.tabbar_user2_s);
                myImg.setColorFilter(orange);
                myTxt.setTextColor(orange);

                if (myFg == null) {
                    myFg = new MyFragment();
                    transaction.add(R.id.content, myFg, "my");
                } else {
                    transaction.show(myFg);
                }
                break;
        }
        // An index outside 0 to 4 still commits, leaving every tab grey and every fragment hidden.
        transaction.commit();
    }

    // 设置中间隐藏Fragment
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments already created are hidden; a null one has never been added.
        if (homeFg != null)
            transaction.hide(homeFg);
        if (diseaseFg != null)
            transaction.hide(diseaseFg);
        if (antiFg != null)
            transaction.hide(antiFg);
        if (fileFg != null)
            transaction.hide(fileFg);
        if (myFg != null)
            transaction.hide(myFg);
    }

    public void clearChioce() {
        // Restores every tab's unselected icon and grey tint; setChioceItem then recolours just
        // the chosen tab.
        homeImg.setImageResource(R.mipmap.tabbar_home2x);
        homeImg.setColorFilter(gray);
        homeTxt.setTextColor(gray);
        diseaseImg.setImageResource(R.mipmap.tabbar_disease2x);
        diseaseImg.setColorFilter(gray);
        diseaseTxt.setTextColor(gray);
        antiImg.setImageResource(R.mipmap.tabbar_anti2x);
        antiImg.setColorFilter(gray);
        antiTxt.setTextColor(gray);
        fileImg.setImageResource(R.mipmap.tabbar_file2x);
        fileImg.setColorFilter(gray);
        fileTxt.setTextColor(gray);
        myImg.setImageResource(R.mipmap.tabbar_user2);
        myImg.setColorFilter(gray);
        myTxt.setTextColor(gray);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press arms is2CallBack and shows a hint; a second press within 2500 ms calls
        // bbsFinish and deletes the stored package file. Returning true consumes the key, so the
        // first press never closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键逻辑
            if (!is2CallBack) {
                is2CallBack = true;
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                // The Handler is created on the main thread, so the reset runs there; presses 1 s
                // apart exit, while presses 3 s apart each only show the hint.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        is2CallBack = false;
                    }
                }, 2500);
            } else {
                bbsFinish();
                FileUtil fileUtil = new FileUtil();
                fileUtil.deleteFile(ImageLoaderUtil.apkFile());//删除之前存储apk文件
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered on the same application context used for registration; unregistering a
        // receiver that context does not hold throws IllegalArgumentException.
        MyApplication.getInstance().unregisterReceiver(unLoginReciver);
        MyApplication.getInstance().unregisterReceiver(needLoginReciver);
        // The downloaded package is deleted on every destroy as well as on exit by the back key.
        FileUtil fileUtil = new FileUtil();
        fileUtil.deleteFile(ImageLoaderUtil.apkFile());//删除之前存储apk文件
    }

    //接收显示下载更新提示
    public void showAlertDialog() {
        // Built with this activity as context so the dialog attaches to this screen's window.
        new AlertDialog.Builder(this).setTitle("系统提示")//设置对话框标题

                .setMessage("有新版本是否更新？")//设置显示的内容

                .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮

                    @Override
                    public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                        // Downloads from the URL last stored by checkVersion into the path of
                        // ImageLoaderUtil.apkFile(), the same file deleted on exit and destroy.
                        DownLoaderTaskProgressUtil down = new DownLoaderTaskProgressUtil(new TokenUtil().getApkUpdateUrl(), ImageLoaderUtil.apkFile().getPath(), MainActivity.this);
                        down.execute();
                    }

                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加返回按钮

            @Override
            public void onClick(DialogInterface dialog, int which) {//响应事件
                // onCreate and checkVersion compare today's date against this stored one, so the
                // prompt returns on the next calendar day while the flag stays set.
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String date = sDateFormat.format(new java.util.Date());
                new TokenUtil().setUpdateApkTime(date);//储存当前时间不再提示

            }

        }).show();//显示此对话框
    }

    /**
     * 启动时询问服务器最新版本：比安装的版本新时记下更新标志和安装包地址。回答在onCreate的判断之后才到，
     * 所以标志此前未记下时，按同样的条件（今天没有取消过）在这里提示。
     */
    private void checkVersion(final String date) {
        // The request runs on a new thread because Android rejects network access on the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Try-with-resources closes the scanner and, with it, the response stream.
                try (Scanner scanner = new Scanner(new URL(Router.getAppUpdateUrl()).openStream(), "UTF-8")) {
                    // The \A delimiter matches only the start of input, so next() returns the
                    // whole body; version and url are read from its "data" object.
                    JSONObject data = new JSONObject(scanner.useDelimiter("\\A").next()).getJSONObject("data");
                    // Stops when the server version is not newer than the installed versionName,
                    // leaving the stored flag and URL unchanged.
                    if (!isNewer(data.getString("version"), getPackageManager().getPackageInfo(getPackageName(), 0).versionName)) {
                        return;
                    }
                    // The flag is read before it is set so the dialog is not shown twice: when it
                    // was already true, onCreate has already prompted.
                    boolean stored = new TokenUtil().getApkVersion();
                    new TokenUtil().setApkVersion(true);
                    new TokenUtil().setApkUpdateUrl(data.getString("url"));
                    if (!stored && !date.equals(new TokenUtil().getUpdateApkTime())) {
                        // Dialogs must be shown on the UI thread; the isFinishing check skips a
                        // screen that is closing.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isFinishing()) showAlertDialog();
                            }
                        });
                    }
                } catch (Exception e) {
                    // 无法检查时本次不提示
                }
            }
        }).start();
    }

    // 逐段比较版本号：1.10比1.9新，1.0.1比1.0新
    private static boolean isNewer(String latest, String installed) {
        // split takes a regex, hence the escaped dot. Missing segments count as 0, so "1.0"
        // against "1" compares 1,0 with 1,0 and returns false, while "2.0" against "1.9.9" is
        // decided by the first segment. A non-numeric segment throws NumberFormatException, which
        // checkVersion catches.
        String[] a = latest.split("\\."), b = installed.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x > y;
        }
        // Equal versions do not count as newer.
        return false;
    }

    public void openFile(File urlFile) {
        // Nothing is recorded or launched for a package that fails the signer check.
        if (!hasSameSigner(urlFile)) {
            Toast.makeText(this, "安装包校验失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(urlFile), "application/vnd.android.package-archive");
        // Clears the update flag so neither onCreate nor checkVersion prompts from stale state,
        // and records the other install-time values before the installer starts.
        new TokenUtil().setApkVersion(false);
        new TokenUtil().setOpenApk(true);
        new TokenUtil().setVersion("1.0");
        new TokenUtil().setFirst(true);
        startActivity(intent);

    }

    /**
     * Accepts the archive only when it parses, carries signatures and declares this app's package
     * name, and its signature array equals the installed one element by element in the same order;
     * every other case returns false.
     */
    private boolean hasSameSigner(File apkFile) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //广播接收
    private class MyBroadcastReciver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("needLogin")) {
                // The stored token is cleared before the login screen starts.
                new TokenUtil().clearToken();
                Intent intent1 = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent1);
            }
        }
    }
}
