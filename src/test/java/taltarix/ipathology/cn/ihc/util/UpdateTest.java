/*
 * Drives MainActivity's in-app update flow against the ApiServerRule server. The tests tell the
 * server which version and file to offer, and tell ShadowPackageManager which package and
 * signature the installed app and a given archive carry. They then read back the prompt, progress
 * dialog, toasts, started install Intent and the flags TokenUtil keeps. The download target comes
 * from ImageLoaderUtil.apkFile, so a test that expects installation registers archive info for
 * that path before the download.
 */
package taltarix.ipathology.cn.ihc.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import taltarix.ipathology.cn.ihc.ApiServerRule;
import taltarix.ipathology.cn.ihc.activity.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

// 应用内更新：检查版本、每天一次的提示、带进度的下载、签名校验、安装
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    @Rule public ApiServerRule api = new ApiServerRule();
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private static final String PKG = "taltarix.ipathology.cn.ihc";

    /**
     * Writes the text as UTF-8 to a new file in the per-test folder, giving the served or opened
     * archive known bytes to compare afterwards.
     */
    private File apk(String text) throws Exception {
        File file = tmp.newFile();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        return file;
    }

    // 已安装的应用签名为0a0b；path处的安装包为pkg，签名为signature
    private void archive(String path, String pkg, String signature) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.getInternalMutablePackageInfo(PKG).signatures = new Signature[]{new Signature("0a0b")};
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.signatures = new Signature[]{new Signature(signature)};
        // Archive info is returned only for exactly this path.
        pm.setPackageArchiveInfo(path, info);
    }

    /**
     * Waits by wall-clock time, giving background work a set time to do something the test then
     * checks did not happen.
     */
    private static void idleFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        ApiServerRule.waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void newerVersionPromptsDownloadsAndInstalls() throws Exception {
        File apk = apk("新版本安装包");
        api.server.setLatestApp("1.10", apk);
        String path = ImageLoaderUtil.apkFile().getPath();
        // Registers matching package and signature info at the download target in advance, so the
        // check after download passes.
        archive(path, PKG, "0a0b");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ApiServerRule.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("有新版本是否更新？", shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The started install Intent marks the end of download and check, so everything below
        // reads the finished state.
        ApiServerRule.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());
        assertEquals(1, progress.getMax());
        assertEquals(1, progress.getProgress());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(new File(path)), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(new File(path).toPath()));
        assertFalse(new TokenUtil().getApkVersion());
        assertTrue(new TokenUtil().getOpenApk());
    }

    @Test
    public void noPromptWhenNotNewerOrDeclinedToday() throws Exception {
        api.server.setLatestApp("1.0", apk("同一版本"));
        Robolectric.setupActivity(MainActivity.class);
        // With the same version, no prompt appears within 1.5 s and no pending-update flag is set.
        idleFor(1500);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(new TokenUtil().getApkVersion());

        // Storing today's date as the update time, in the same yyyy-MM-dd form, suppresses today's
        // prompt while the newer version is still recorded.
        new TokenUtil().setUpdateApkTime(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        api.server.setLatestApp("1.0.1", apk("新版本"));
        Robolectric.setupActivity(MainActivity.class);
        // getApkVersion turning true shows the check found 1.0.1 newer. The short idle then gives
        // a prompt time to appear if the date did not hold it back.
        ApiServerRule.waitFor(() -> new TokenUtil().getApkVersion());
        idleFor(300);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(new TokenUtil().getApkUpdateUrl().endsWith(".apk"));
        Robolectric.setupActivity(MainActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void foreignArchivesAreRefused() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        File file = apk("不是安装包");
        // Three refused cases follow: a file with no archive info, another package with the
        // matching signature, and this package with a different signature. Each gives a toast, and
        // none starts an activity.
        activity.openFile(file);
        File other = apk("别的应用");
        archive(other.getPath(), "other.app", "0a0b");
        activity.openFile(other);
        File foreign = apk("别人签名");
        archive(foreign.getPath(), PKG, "0c0d");
        activity.openFile(foreign);
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("安装包校验失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
