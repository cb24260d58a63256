/*
 * Downloads a file into a fixed folder on external storage and reports start, percent progress,
 * finish or failure through DownloadListener. downloadFile derives the local path from the URL's
 * last segment. When that file is missing and can be created, it fetches the file through
 * RetrofitApi on the io scheduler, streams it to disk and emits percentages delivered on the
 * Android main thread. If the file already exists, the listener gets onFinish at once with no
 * network call. mFile and mFilePath are instance state read later by the asynchronous callbacks,
 * so they hold the values of the latest call on the instance.
 */
package com.alrilia.user.util;

import android.os.Environment;
import android.util.Log;

import com.alrilia.user.net.RetrofitApi;
import com.alrilia.user.net.TLRetrofitFactory;
import com.donkingliang.imageselector.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * <p>描述：下载工具类
 */
public class DownloadUtils {
    private static final String TAG = "DownloadUtil";
    private static final String DOWNLOAD_DIR = Environment.getExternalStorageDirectory() + "/tl/download";

    private File mFile;
    private String mFilePath;
    protected RetrofitApi mApi;

    public DownloadUtils() {
        if (mApi == null)
            mApi = TLRetrofitFactory.getInstance().buildGsonRetrofit("").createService(RetrofitApi.class);
    }


    /**
     * The Retrofit base URL is the given URL up to and including its last '/', so "a/b/c.mp4"
     * becomes "a/b/"; downloadFile later requests only "c.mp4" against it.
     */
    public DownloadUtils(String url) {
        if (mApi == null && StringUtils.isNotEmptyString(url)) {
            url = url.substring(0, url.lastIndexOf("/") + 1);
            mApi = TLRetrofitFactory.getInstance().buildGsonRetrofit(url).createService(RetrofitApi.class);
        }
    }

    /**
     * 下载文件的核心实现方法
     *
     * @param url              文件下载地址
     * @param downloadListener 下载回调接口
     */
    public void downloadFile(final String url, DownloadListener downloadListener) {
        if (StringUtils.isEmptyString(url)) {//url为空
            downloadListener.onFailure();
            return;
        }
        if (FileUtils.createOrExistsDir(DOWNLOAD_DIR)) {//创建目录
            int lastIndexOf = url.lastIndexOf('/');
            if (lastIndexOf != -1) {
                // name keeps its leading '/', giving DOWNLOAD_DIR + "/c.mp4"; when the folder
                // can't be created or the URL has no '/', mFilePath keeps its earlier value.
                String name = url.substring(lastIndexOf);
                mFilePath = DOWNLOAD_DIR + name;
            }
        }
        // Stops without calling any listener method.
        if (StringUtils.isEmptyString(mFilePath)) {
            Log.e(TAG, "downloadVideo: 存储路径为空了");
            return;
        }
        //文件不存在且创建成功时才下载，否则直接返回本地路径
        if (!FileUtils.isFileExists(mFile = new File(mFilePath)) && FileUtils.createOrExistsFile(mFile)) {
            if (mApi == null) {
                Log.e(TAG, "downloadVideo: 下载接口为空了");
                return;
            }
            Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                    String fileName = url.substring(url.lastIndexOf("/") + 1);
                    // execute() blocks, but subscribe runs on the io scheduler, so the main thread
                    // is not held.
                    ResponseBody responseBody = mApi.downloadFile(fileName).execute().body();
                    writeFile2Disk(responseBody, mFile, downloadListener);
                    InputStream is = responseBody.byteStream();
                    long total = responseBody.contentLength();
                    OutputStream os = null;
                    try {
                        os = new BufferedOutputStream(new FileOutputStream(mFile));
                        byte[] buffer = new byte[sBufferSize];
                        int len;
                        long current = 0;
                        while ((len = is.read(buffer, 0, sBufferSize)) != -1) {
                            os.write(buffer, 0, len);
                            current += len;
                            // Percent of contentLength, e.g. 4096 of 8192 bytes gives 50; 0 while the
                            // length is unknown (-1).
                            emitter.onNext(total > 0 ? (int) (current * 100 / total) : 0);
                        }
                    } catch (IOException e) {
                        // Rethrowing lets Observable.create route the failure to onError after the
                        // finally block closes both streams.
                        throw e;
                    } finally {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        try {
                            if (os != null) os.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Completion is signalled only after both streams are closed, so onFinish sees
                    // a fully written file.
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Runs on the thread that called downloadFile, before the io work
                            // starts.
                            downloadListener.onStart();
                        }

                        @Override
                        public void onNext(Integer integer) {
                            downloadListener.onProgress(integer);
                        }


                        @Override
                        public void onError(Throwable throwable) {
                            // Removing the partial file matters because an existing file is
                            // otherwise treated as already downloaded on the next call.
                            mFile.delete();
                            downloadListener.onFailure();
                        }

                        @Override
                        public void onComplete() {
                            downloadListener.onFinish(mFilePath);
                        }
                    });
        } else {
            // Reached when the file already exists or could not be created; onStart and onProgress
            // are not called on this path.
            downloadListener.onFinish(mFilePath);
        }
    }

    /**
     * 将下载下来的二进制数据body写入本地文件中
     *
     * @param responseBody     待写入的二进制数据
     * @param file             待写入的本地文件
     * @param downloadListener 下载回调
     */
    private void writeFile2Disk(ResponseBody responseBody, File file, DownloadListener downloadListener) {
        InputStream is = responseBody.byteStream();
        long totalLength = responseBody.contentLength();
        writeFileFromIS(file, is, totalLength, downloadListener);
    }

    private static void writeFileFromIS(File file, InputStream is, long totalLength, DownloadListener downloadListener) {
    }

    private static int sBufferSize = 8192;

    public interface DownloadListener {

        void onStart();

        /**
         * Receives the percentage computed in subscribe, 0 to 100, not a byte count.
         */
        void onProgress(int currentLength);

        void onFinish(String localPath);

        void onFailure();
    }
}
