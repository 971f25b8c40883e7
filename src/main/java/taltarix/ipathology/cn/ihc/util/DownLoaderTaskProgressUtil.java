/*
 * Downloads a file from a URL to a local path on a background thread while a modal progress dialog
 * shows kilobytes received against the total. onPreExecute shows the dialog on the UI thread.
 * doInBackground streams the body and publishes progress after each chunk, and onProgressUpdate
 * resizes the bar. onPostExecute dismisses the dialog and either shows a failure toast or passes
 * the file to MainActivity.openFile. The dialog cannot be cancelled, so it stays up until the task
 * ends.
 */
package taltarix.ipathology.cn.ihc.util;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import taltarix.ipathology.cn.ihc.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * 下载更新安装包到path，显示下载进度，完成后交给MainActivity.openFile校验并安装
 */
public class DownLoaderTaskProgressUtil extends AsyncTask<Void, Integer, File> {

    private final String url;
    private final String path;
    private final MainActivity mainActivity;
    private ProgressDialog progressDialog;

    public DownLoaderTaskProgressUtil(String url, String path, MainActivity mainActivity) {
        this.url = url;
        this.path = path;
        this.mainActivity = mainActivity;
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(mainActivity);
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("正在下载新版本，请稍候...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgressNumberFormat("%1d/%2d KB");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected File doInBackground(Void... params) {
        File file = new File(path);
        try {
            URLConnection connection = new URL(url).openConnection();
            int length = connection.getContentLength();//未知时为-1
            // Creates any missing parent folders so FileOutputStream can open the target; an
            // existing file at path is overwritten.
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count, total = 0;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    total += count;
                    // Both values are rounded up to whole kilobytes, so 1500 of 3000 bytes shows
                    // 2/3 KB; an unknown length of -1 becomes (-1 + 1023) / 1024 = 0.
                    publishProgress((total + 1023) / 1024, (length + 1023) / 1024);
                }
            }
            return file;
        } catch (IOException e) {
            file.delete();//不留下不完整的文件
            // This null return is what makes onPostExecute show the failure toast instead of
            // opening the file.
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // A maximum of 0 or less means the size is unknown, so the bar animates instead of showing
        // a fraction.
        progressDialog.setIndeterminate(values[1] <= 0);
        progressDialog.setMax(values[1]);
        progressDialog.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(File file) {
        progressDialog.dismiss();
        if (file == null) {
            Toast.makeText(mainActivity, "下载失败", Toast.LENGTH_SHORT).show();
        } else {
            mainActivity.openFile(file);
        }
    }
}
