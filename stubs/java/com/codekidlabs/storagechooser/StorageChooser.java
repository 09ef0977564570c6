/*
 * STAND-IN for storage-chooser (com.github.codekidX:storage-chooser 2.0.4; not served): a folder
 * chooser dialog. It lists the folders under external storage, opens one on a tap (".." goes
 * back up), and "Select" hands the folder shown to the static onSelectListener.
 */
package com.codekidlabs.storagechooser;

import android.app.Activity;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.codekidlabs.storagechooser.models.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Of the Config settings, only the colour scheme is used here. The library's memory bar, custom
 * path and chooser type have no effect, and the dialog is a plain AlertDialog.
 */
public class StorageChooser {
    public static OnSelectListener onSelectListener;

    private final Activity activity;
    private final Config config;

    public StorageChooser(Activity activity, Config config) {
        this.activity = activity;
        this.config = config;
    }

    public interface OnSelectListener {
        void onSelect(String path);
    }

    public void show() {
        open(Environment.getExternalStorageDirectory());
    }

    private void open(File dir) {
        File root = Environment.getExternalStorageDirectory();
        List<File> folders = new ArrayList<>();
        File[] children = dir.listFiles(File::isDirectory);
        if (children != null) folders.addAll(Arrays.asList(children));
        folders.sort((a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        boolean up = !dir.equals(root) && dir.getParentFile() != null;
        String[] names = new String[folders.size() + (up ? 1 : 0)];
        if (up) names[0] = "..";
        for (int i = 0; i < folders.size(); i++) names[i + (up ? 1 : 0)] = folders.get(i).getName() + "/";

        TextView header = new TextView(activity);
        header.setText(dir.getAbsolutePath());
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        header.setPadding(pad, pad, pad, pad);
        int[] scheme = config.getScheme();
        if (scheme != null && scheme.length >= 2) {
            header.setBackgroundColor(scheme[0]);
            header.setTextColor(scheme[1]);
        }
        new AlertDialog.Builder(activity)
                .setCustomTitle(header)
                .setItems(names, (dialog, which) -> {
                    if (up && which == 0) open(dir.getParentFile());
                    else open(folders.get(which - (up ? 1 : 0)));
                })
                .setPositiveButton("Select", (dialog, which) -> {
                    if (onSelectListener != null) onSelectListener.onSelect(dir.getAbsolutePath());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
