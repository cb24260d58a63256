/*
 * Creates a directory or a file only when it is missing, and reports whether the path ends up as
 * the right kind.
 */
package com.alrilia.user.util;

import java.io.File;
import java.io.IOException;

/**
 * File and directory helpers of DownloadUtils.
 */
public class FileUtils {
    public static boolean createOrExistsDir(String dirPath) {
        File dir = new File(dirPath);
        // An existing path counts only if it is a directory; a file at that path returns false and
        // is left unchanged.
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean createOrExistsFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        // Parents are made first, because createNewFile fails when the directory is missing.
        if (!createOrExistsDir(file.getParent())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
