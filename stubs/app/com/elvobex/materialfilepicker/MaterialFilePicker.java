// Stand-in for the maker's file picker library's MaterialFilePicker builder (com.elvobex.materialfilepicker is not served by any registry).
package com.elvobex.materialfilepicker;

import android.app.Activity;
import android.content.Intent;

import com.elvobex.materialfilepicker.ui.FilePickerActivity;

import java.util.regex.Pattern;

/**
 * Opens FilePickerActivity for result; the chosen file's path comes back under
 * FilePickerActivity.RESULT_FILE_PATH.
 */
public class MaterialFilePicker {

    private Activity activity;
    private int requestCode;
    private boolean hiddenFiles;
    private Pattern filter;
    private String title;

    public MaterialFilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public MaterialFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MaterialFilePicker withHiddenFiles(boolean hiddenFiles) {
        this.hiddenFiles = hiddenFiles;
        return this;
    }

    /** Files are listed only when the whole name matches; directories are always listed. */
    public MaterialFilePicker withFilter(Pattern filter) {
        this.filter = filter;
        return this;
    }

    public MaterialFilePicker withTitle(String title) {
        this.title = title;
        return this;
    }

    public void start() {
        Intent intent = new Intent(activity, FilePickerActivity.class)
                .putExtra(FilePickerActivity.ARG_HIDDEN, hiddenFiles)
                .putExtra(FilePickerActivity.ARG_TITLE, title);
        if (filter != null)
            intent.putExtra(FilePickerActivity.ARG_FILTER, filter.pattern())
                    .putExtra(FilePickerActivity.ARG_FILTER_FLAGS, filter.flags());
        activity.startActivityForResult(intent, requestCode);
    }
}
