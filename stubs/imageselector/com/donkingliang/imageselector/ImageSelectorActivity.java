// Stand-in for the image picker screen: lists the pictures folder's images, tick up to max, confirm returns paths.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ImageSelectorActivity extends Activity {

    private final List<File> images = new ArrayList<>();
    private ListView listView;
    private int max;

    /** The image files of the device's pictures folder, newest first. */
    public static List<File> listImages() {
        // Only files directly in the public pictures folder count, matched by extension, unlike
        // the library, which queries the device's media store for images in every folder.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        List<File> list = new ArrayList<>();
        if (files == null) {
            return list;
        }
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp") || name.endsWith(".gif") || name.endsWith(".bmp"))) {
                list.add(f);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        if (in.getBooleanExtra("only_take_photo", false)) {
            takePhoto();
            return;
        }
        max = in.getBooleanExtra("single", false) ? 1 : in.getIntExtra("max_select_count", 0);
        images.addAll(listImages());
        List<String> names = new ArrayList<>();
        for (File f : images) {
            names.add(f.getName());
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (in.getBooleanExtra("use_camera", false)) {
            root.addView(button("拍照", v -> takePhoto()));
        }
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        // Rows show file names in a plain checklist, unlike the library's grid of thumbnails.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        ArrayList<String> selected = in.getStringArrayListExtra("selected");
        for (int i = 0; i < images.size(); i++) {
            if (selected != null && selected.contains(images.get(i).getPath()) && (max <= 0 || checked().size() < max)) {
                listView.setItemChecked(i, true);
            }
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listView.isItemChecked(position) && max > 0 && checked().size() > max) {
                if (max == 1) {
                    listView.clearChoices();
                    listView.setItemChecked(position, true);
                } else {
                    listView.setItemChecked(position, false);
                    Toast.makeText(ImageSelectorActivity.this, "最多选" + max + "张", Toast.LENGTH_SHORT).show();
                }
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(button("确定", v -> finishWith(checked(), false)));
        setContentView(root);
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    private ArrayList<String> checked() {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            if (listView.isItemChecked(i)) {
                paths.add(images.get(i).getPath());
            }
        }
        return paths;
    }

    /** The camera is the device's: the newest picture in the pictures folder stands for the shot. */
    private void takePhoto() {
        List<File> list = listImages();
        if (list.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        finishWith(new ArrayList<>(Arrays.asList(list.get(0).getPath())), true);
    }

    private void finishWith(ArrayList<String> paths, boolean camera) {
        Intent data = new Intent();
        data.putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths);
        data.putExtra("is_camera_image", camera);
        setResult(RESULT_OK, data);
        finish();
    }
}
