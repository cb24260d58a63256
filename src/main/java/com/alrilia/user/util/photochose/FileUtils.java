package com.alrilia.user.util.photochose;

import android.os.Environment;

import java.io.File;

/**
 * Where compressed photos are written before upload.
 */
public class FileUtils {
    public static String getPath() {
        File dir = new File(Environment.getExternalStorageDirectory() + "/tl/photo");
        dir.mkdirs();
        return dir.getPath();
    }
}
