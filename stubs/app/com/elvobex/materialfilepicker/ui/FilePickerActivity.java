// Stand-in for the maker's file picker library's picker screen (com.elvobex.materialfilepicker is not served by any registry).
package com.elvobex.materialfilepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Browses from the external storage directory: folders first, then the files the filter lets
 * through, each by name. A tap on a folder opens it ("..", and back, go up again); a tap on a file
 * returns its absolute path with RESULT_OK. Back at the start folder returns RESULT_CANCELED.
 */
public class FilePickerActivity extends Activity {

    public static final String RESULT_FILE_PATH = "result_file_path";
    public static final String ARG_TITLE = "title", ARG_FILTER = "filter", ARG_FILTER_FLAGS = "filterFlags", ARG_HIDDEN = "hidden";

    private File startDir, currentDir;
    private Pattern filter;
    private boolean hidden;
    private TextView pathView;
    private ListView listView;
    private final List<File> entries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        hidden = intent.getBooleanExtra(ARG_HIDDEN, false);
        if (intent.hasExtra(ARG_FILTER))
            filter = Pattern.compile(intent.getStringExtra(ARG_FILTER), intent.getIntExtra(ARG_FILTER_FLAGS, 0));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        TextView title = new TextView(this);
        title.setText(intent.getStringExtra(ARG_TITLE));
        title.setPadding(pad, pad, pad, 0);
        root.addView(title);
        pathView = new TextView(this);
        pathView.setPadding(pad, 0, pad, pad);
        root.addView(pathView);
        listView = new ListView(this);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            File file = entries.get(position);
            if (file.isDirectory()) {
                show(file);
            } else {
                setResult(RESULT_OK, new Intent().putExtra(RESULT_FILE_PATH, file.getAbsolutePath()));
                finish();
            }
        });
        startDir = Environment.getExternalStorageDirectory();
        show(startDir);
    }

    private void show(File dir) {
        currentDir = dir;
        pathView.setText(dir.getAbsolutePath());
        entries.clear();
        List<String> names = new ArrayList<>();
        if (!dir.equals(startDir)) {
            entries.add(dir.getParentFile());
            names.add("..");
        }
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                    : a.getName().compareToIgnoreCase(b.getName()));
            for (File file : files) {
                if (file.isHidden() && !hidden
                        || !file.isDirectory() && filter != null && !filter.matcher(file.getName()).matches())
                    continue;
                entries.add(file);
                names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
            }
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onBackPressed() {
        if (currentDir.equals(startDir))
            super.onBackPressed();
        else
            show(currentDir.getParentFile());
    }
}
