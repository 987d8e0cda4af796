// Stand-in for the maker's image picker library's picker screen (com.elvobex.imagepicker is not served by any registry).
package com.elvobex.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elvobex.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's images, videos or audio files from MediaStore, newest first. In multiple
 * mode the rows have check boxes (earlier selections come checked, at most the maximum number)
 * and the done button returns the checked ones; in single mode a tap returns that one.
 * Back, or done with nothing checked, returns RESULT_CANCELED.
 */
public class ImagePickerActivity extends Activity {

    static final String TOOLBAR_COLOR = "toolbarColor", STATUS_BAR_COLOR = "statusBarColor", TEXT_COLOR = "textColor",
            BACKGROUND_COLOR = "backgroundColor", MULTIPLE = "multiple", TITLE = "title", DONE_TITLE = "doneTitle",
            LIMIT_MESSAGE = "limitMessage", MAX_SIZE = "maxSize", MEDIA_TYPE = "mediaType", SELECTED = "selected",
            KEEP_SCREEN_ON = "keepScreenOn";

    private final List<Image> images = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String mediaType = intent.getStringExtra(MEDIA_TYPE) == null ? "images" : intent.getStringExtra(MEDIA_TYPE);
        boolean multiple = intent.getBooleanExtra(MULTIPLE, false);
        int maxSize = intent.getIntExtra(MAX_SIZE, Integer.MAX_VALUE);
        int textColor = intent.getIntExtra(TEXT_COLOR, Color.WHITE);
        if (intent.getBooleanExtra(KEEP_SCREEN_ON, false))
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (intent.hasExtra(STATUS_BAR_COLOR))
            getWindow().setStatusBarColor(intent.getIntExtra(STATUS_BAR_COLOR, Color.BLACK));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(intent.getIntExtra(BACKGROUND_COLOR, 0xFF212121));
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(intent.getIntExtra(TOOLBAR_COLOR, 0xFF001405));
        bar.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText(intent.getStringExtra(TITLE) == null ? mediaType : intent.getStringExtra(TITLE));
        title.setTextColor(textColor);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (multiple) {
            TextView done = new TextView(this);
            done.setText(intent.getStringExtra(DONE_TITLE) == null ? "Done" : intent.getStringExtra(DONE_TITLE));
            done.setTextColor(textColor);
            done.setOnClickListener(v -> returnChecked());
            bar.addView(done);
        }
        root.addView(bar);
        listView = new ListView(this);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView empty = new TextView(this);
        empty.setText("No " + mediaType + " found");
        empty.setTextColor(textColor);
        empty.setPadding(pad, pad, pad, pad);
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        listView.setEmptyView(empty);
        setContentView(root);

        loadMedia(mediaType);
        List<String> names = new ArrayList<>();
        for (Image image : images)
            names.add(image.getName());
        listView.setAdapter(new ArrayAdapter<String>(this, multiple ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setTextColor(textColor);
                return row;
            }
        });
        if (multiple) {
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            ArrayList<Image> selected = intent.getParcelableArrayListExtra(SELECTED);
            if (selected != null)
                for (Image image : selected)
                    for (int i = 0; i < images.size(); i++)
                        if (images.get(i).getPath() != null && images.get(i).getPath().equals(image.getPath())
                                && listView.getCheckedItemCount() < maxSize)
                            listView.setItemChecked(i, true);
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (!multiple) {
                ArrayList<Image> one = new ArrayList<>();
                one.add(images.get(position));
                returnImages(one);
            } else if (listView.getCheckedItemCount() > maxSize) {
                listView.setItemChecked(position, false);
                Toast.makeText(this, intent.getStringExtra(LIMIT_MESSAGE), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadMedia(String mediaType) {
        Uri uri = "video".equals(mediaType) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : "audio".equals(mediaType) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA};
        try (Cursor cursor = getContentResolver().query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext())
                images.add(new Image(cursor.getLong(0), cursor.getString(1), cursor.getString(2)));
        }
    }

    private void returnChecked() {
        ArrayList<Image> checked = new ArrayList<>();
        for (int i = 0; i < images.size(); i++)
            if (listView.isItemChecked(i))
                checked.add(images.get(i));
        if (checked.isEmpty())
            finish();
        else
            returnImages(checked);
    }

    private void returnImages(ArrayList<Image> chosen) {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_SELECTED_IMAGES, chosen));
        finish();
    }
}
