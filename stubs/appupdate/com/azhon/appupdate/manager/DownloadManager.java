// Stand-in for the app update library: downloads the APK into the app's files dir; installing is the device's part.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {

    private static DownloadManager manager;
    private final Context context;
    private String apkName;
    private String apkUrl;
    private int smallIcon;

    private DownloadManager(Context context) { this.context = context.getApplicationContext(); }

    public static synchronized DownloadManager getInstance(Context context) {
        if (manager == null) {
            manager = new DownloadManager(context);
        }
        return manager;
    }

    public DownloadManager setApkName(String apkName) { this.apkName = apkName; return this; }
    public DownloadManager setApkUrl(String apkUrl) { this.apkUrl = apkUrl; return this; }
    /**
     * The icon is only stored: this stub shows no download notification, unlike the library, which
     * uses the small icon for its progress notification.
     */
    public DownloadManager setSmallIcon(int smallIcon) { this.smallIcon = smallIcon; return this; }

    /** The file the APK is written to. */
    public File getApkFile() { return new File(context.getFilesDir(), apkName == null ? "update.apk" : apkName); }

    /**
     * Nothing here reports progress or starts an install as the library does; a failure is only
     * logged.
     */
    public void download() {
        final String url = apkUrl;
        final File target = getApkFile();
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                File part = new File(target.getPath() + ".part");
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
                target.delete();
                if (!part.renameTo(target)) {
                    Log.e("DownloadManager", "cannot write " + target);
                }
            } catch (Exception e) {
                Log.e("DownloadManager", "download failed: " + url, e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();
    }
}
