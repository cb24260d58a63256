// Stand-in for the image compression library: decodes with inSampleSize and re-encodes into the target dir.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Luban {

    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) { return new Builder(context); }

    public static class Builder {
        private final Context context;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private String path;
        private int ignoreBy = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) { this.context = context; }
        public Builder load(String path) { this.path = path; return this; }
        public Builder ignoreBy(int size) { this.ignoreBy = size; return this; }
        public Builder setTargetDir(String targetDir) { this.targetDir = targetDir; return this; }
        public Builder setCompressListener(OnCompressListener listener) { this.listener = listener; return this; }

        public void launch() {
            handler.post(() -> {
                if (listener != null) {
                    listener.onStart();
                }
            });
            new Thread(() -> {
                try {
                    post(compress(), null);
                } catch (final Throwable e) {
                    post(null, e);
                }
            }).start();
        }

        private void post(final File file, final Throwable error) {
            handler.post(() -> {
                if (listener == null) {
                    return;
                }
                if (error != null) {
                    listener.onError(error);
                } else {
                    listener.onSuccess(file);
                }
            });
        }

        private File compress() throws IOException {
            File source = new File(path);
            if (!source.isFile()) {
                throw new IOException("no such image: " + path);
            }
            File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getPath());
            dir.mkdirs();
            boolean png = path.toLowerCase().endsWith(".png");
            String name = System.currentTimeMillis() + "_" + (int) (Math.random() * 1000);
            // Files no larger than ignoreBy kilobytes are copied under a new name into the target
            // folder here, while the library hands back the source file itself in that case.
            if (source.length() <= ignoreBy * 1024L) {
                String ext = path.lastIndexOf('.') > path.lastIndexOf('/') ? path.substring(path.lastIndexOf('.')) : "";
                File out = new File(dir, name + ext);
                try (InputStream in = new FileInputStream(source); OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        os.write(buf, 0, n);
                    }
                }
                return out;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            // The stub doubles the sample size until the longer side is at most 1280 px, unlike
            // the library's own size rule: for 4000x3000 the longer side goes 4000, 2000, 1000, so
            // the sample is 4.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("not an image: " + path);
            }
            File out = new File(dir, name + (png ? ".png" : ".jpg"));
            try (OutputStream os = new FileOutputStream(out)) {
                // A .png source stays PNG in this stub, while the library writes JPEG unless it is
                // told to keep alpha.
                bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, os);
            }
            bitmap.recycle();
            return out;
        }
    }
}
