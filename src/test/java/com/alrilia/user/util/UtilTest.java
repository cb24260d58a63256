/*
 * Tests the app's utility classes: DataUtil reads and deletes LitePal rows, DownloadUtils fetches
 * files from the test backend and from a local HTTP server, BeanToGetUtil lists getter values,
 * EmoticonInputFilter screens input, and BrokenDividerDecoration spaces and draws a laid-out
 * RecyclerView. DataUtil and DownloadUtils answer through callbacks, so each test collects results
 * in lists or one-element arrays and calls waitUntil from AppTestBase before asserting.
 */
package com.alrilia.user.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrilia.user.AppTestBase;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.litepal.crud.LitePalSupport;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UtilTest extends AppTestBase {
    /**
     * A LitePal row with two columns; the note helper sets its private fields directly, which the
     * enclosing class may do, so no setters are needed.
     */
    public static class Note extends LitePalSupport {
        private String title;
        private int rank;

        public String getTitle() {
            return title;
        }

        public int getRank() {
            return rank;
        }
    }

    /**
     * Builds an unsaved row; callers call save() when it must reach the database.
     */
    private static Note note(String title, int rank) {
        Note n = new Note();
        n.title = title;
        n.rank = rank;
        return n;
    }

    /**
     * Rank 2 sorts first under "rank desc", so found.get(0) must be 二; the final select has no
     * order and sets read only when its callback gets an empty list, which shows the delete
     * removed both rows.
     */
    @Test
    public void dataUtilReadsOrderedRowsAndDeletesTables() {
        note("一", 1).save();
        note("二", 2).save();
        List<Note> found = new ArrayList<>();
        DataUtil.getInstance().selectData(Note.class, "rank desc", list -> found.addAll(list));
        waitUntil(() -> found.size() == 2);
        assertEquals("二", found.get(0).getTitle());
        // One-element arrays serve as mutable flags because a lambda can only capture effectively
        // final locals.
        boolean[] done = {false};
        DataUtil.getInstance().deleteData(() -> done[0] = true, Note.class);
        waitUntil(() -> done[0]);
        boolean[] read = {false};
        DataUtil.getInstance().selectData(Note.class, list -> read[0] = list.isEmpty());
        waitUntil(() -> read[0]);
    }

    /**
     * Runs one download and returns the saved path, or "failed" when onFailure fired; each
     * progress value reported is appended to progress for the caller to check.
     */
    private static String download(String url, List<Integer> progress) {
        String[] path = {null};
        new DownloadUtils(url).downloadFile(url, new DownloadUtils.DownloadListener() {
            public void onStart() {
            }

            public void onProgress(int currentLength) {
                progress.add(currentLength);
            }

            public void onFinish(String localPath) {
                path[0] = localPath;
            }

            public void onFailure() {
                // The marker string keeps path[0] non-null, so the wait below also ends on
                // failure.
                path[0] = "failed";
            }
        });
        waitUntil(() -> path[0] != null);
        return path[0];
    }

    /**
     * The backend serves manual.txt; the saved path must end in /tl/download/manual.txt, the file
     * must hold the served body, and the last progress report must be 100.
     */
    @Test
    public void downloadUtilsWritesAServedFileWithProgress() throws Exception {
        List<Integer> progress = new ArrayList<>();
        String path = download(backend.url() + "download/manual.txt", progress);
        assertTrue(path, path.endsWith("/tl/download/manual.txt"));
        assertEquals("stand-in download", new String(Files.readAllBytes(Paths.get(path))));
        assertEquals(100, (int) progress.get(progress.size() - 1));
    }

    /**
     * The second call to the same URL must fail too, so a cut first attempt leaves nothing that a
     * retry reports as finished.
     */
    @Test
    public void downloadUtilsFailsACutDownloadAndTriesItAgain() throws Exception {
        // Port 0 lets the system pick a free port, which getAddress reads back for the URL.
        HttpServer cut = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        cut.createContext("/", exchange -> {
            // Announcing 100 bytes but sending only the four of "part" before closing cuts the
            // body short for the client.
            exchange.sendResponseHeaders(200, 100);
            exchange.getResponseBody().write("part".getBytes());
            exchange.close();
        });
        cut.start();
        try {
            String url = "http://127.0.0.1:" + cut.getAddress().getPort() + "/cut.txt";
            assertEquals("failed", download(url, new ArrayList<>()));
            assertEquals("failed", download(url, new ArrayList<>()));
        } finally {
            // Stopping in finally, with no delay, frees the port even when an assertion fails.
            cut.stop(0);
        }
    }

    /**
     * Values come back in the order of the names passed, rank before title, although Note declares
     * title first; the map form keys each value by its property name.
     */
    @Test
    public void beanToGetUtilListsGettersInTheGivenOrder() {
        List<KeyValueBean> l = BeanToGetUtil.getGetValueList(note("三", 3), Arrays.asList("rank", "title"));
        assertEquals("rank=3 title=三", l.get(0).getKey() + "=" + l.get(0).getValue() + " " + l.get(1).getKey() + "=" + l.get(1).getValue());
        assertEquals("三", BeanToGetUtil.getGetValue(note("三", 3)).get("title"));
    }

    /**
     * filter follows Android's InputFilter contract: null keeps the typed text unchanged, an empty
     * string drops it.
     */
    @Test
    public void emoticonInputFilterRejectsEmoji() {
        EmoticonInputFilter f = new EmoticonInputFilter();
        // The range 0 to 8 covers 师傅你好, ok without the final '!'.
        assertNull(f.filter("师傅你好, ok!", 0, 8, null, 0, 0));
        // The escape is one surrogate pair; with the range 0 to 3 covering it and 好, the whole
        // chunk is dropped, not only the emoji.
        assertEquals("", f.filter("好\uD83D\uDE00", 0, 3, null, 0, 0));
    }

    /**
     * Each item is 10 px tall and the divider 4, so tops run 0, 10 + 4 = 14 and 14 + 10 + 4 = 28:
     * a 4 px gap above every item but the first.
     */
    @Test
    public void brokenDividerDecorationLeavesAGapAboveAllButTheFirst() {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        rv.addItemDecoration(new BrokenDividerDecoration().setDividerHeight(4));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View v = new FrameLayout(parent.getContext());
                v.setLayoutParams(new RecyclerView.LayoutParams(100, 10));
                return new RecyclerView.ViewHolder(v) {
                };
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            public int getItemCount() {
                return 3;
            }
        });
        // Exact measuring and layout at 100 x 500 make RecyclerView create and place the three
        // children, so getChildAt can reach them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 100, 500);
        assertEquals(0, rv.getChildAt(0).getTop());
        assertEquals(14, rv.getChildAt(1).getTop());
        assertEquals(28, rv.getChildAt(2).getTop());
        // A bitmap-backed canvas lets Robolectric's shadow record the last rectangle drawn, whose
        // paint shows the decoration draws outlines rather than fills.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 500, Bitmap.Config.ARGB_8888));
        rv.draw(canvas);
        assertEquals(Paint.Style.STROKE, shadowOf(canvas).getLastDrawnRect().paint.getStyle());
    }
}
