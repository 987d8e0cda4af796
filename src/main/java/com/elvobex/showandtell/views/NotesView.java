/*
 * Manages the notes panel for a slideshow of photos: an editable box and a read-only preview box,
 * both showing the note of the currently selected photo. The host must call setPhotoList and
 * onPageChange or setCurrentSelectedEachPhoto before notes are edited or shown. Text changes write
 * straight into the selected photo, and updateNoteText reads from it. isRecording and
 * isInPreviewMode decide which box toggleNotes acts on, and notesIcon's selected state follows the
 * box it shows or hides. Pasting text that contains -SNT- markers offers to spread the pieces
 * across consecutive photos, starting from the current one.
 */
package com.elvobex.showandtell.views;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ShowTellBaseActivity;
import com.elvobex.showandtell.databinding.NotesViewBinding;
import com.elvobex.showandtell.databinding.NotesViewPreviewBinding;
import com.elvobex.showandtell.models.EachShowAndTell;
import com.elvobex.showandtell.utilities.Utility;

import java.util.List;

public class NotesView {

    /**
     * Either flag routes toggleNotes to the preview box instead of the edit box.
     */
    private boolean isRecording = false;
    private boolean isInPreviewMode = false;

    private NotesViewBinding mBinding;
    private NotesViewPreviewBinding mPreviewBinding;
    private EachShowAndTell.EachPhoto currentSelectedEachPhoto;
    private View notesIcon;
    /**
     * Index of the page shown; bulk-pasted notes start filling photos from here.
     */
    private int currentPosition = 0;

    private List<EachShowAndTell.EachPhoto> photoList;
    private Activity context;

    public NotesView(Activity context, NotesViewBinding notesViewBinding, NotesViewPreviewBinding previewNotesBinding, View notesIcon) {
        this.context = context;
        mBinding = notesViewBinding;
        mPreviewBinding = previewNotesBinding;
        this.notesIcon = notesIcon;
        initialiseNotesSection();
    }

    private void initialiseNotesSection() {
        mBinding.notesEditView.setVisibility(View.GONE);
        // Starts with the preview box on top and notesEditView hidden.
        mPreviewBinding.getRoot().bringToFront();
        notesIcon.setSelected(false);
        mPreviewBinding.notesRecordPreviewBadge.notesFontPlusIcon.setVisibility(View.VISIBLE);

        // The preview text only scrolls; it cannot be focused or long-pressed.
        mPreviewBinding.notesTextView.setLongClickable(false);
        mPreviewBinding.notesTextView.setFocusable(false);
        mPreviewBinding.notesTextView.setMovementMethod(new ScrollingMovementMethod());

        mBinding.notesEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs on each keystroke and also on each setText from updateNoteText, which writes
            // the same text back, so a selected photo must already be set.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                /*                   Update the notes text into the corresponding model */
                currentSelectedEachPhoto.setNotesText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.notesEditText.setOnCutCopyPasteListener(new CutCopyPasteEditText.OnCutCopyPasteListener() {
            @Override
            public void onCut() {

            }

            @Override
            public void onCopy() {

            }

            @Override
            public void onPaste() {
                // Reads the whole field after the paste, not only the pasted part, so markers
                // typed earlier also count.
                processFullNotes(mBinding.notesEditText.getText().toString());
            }
        });
    }

    public void setInPreviewMode(boolean inPreviewMode) {
        isInPreviewMode = inPreviewMode;
    }


    private void processFullNotes(String fullNotes) {
        if (Utility.isValidString(fullNotes)) {
            // Splits on -SNT- without regard to case. For example, "Intro -SNT- Step two" yields
            // "Intro " and " Step two", which updateNotes trims later. Text without a marker gives
            // one piece and stays a normal single note.
            final String[] notesList = fullNotes.split("(?i)-SNT-");
            // At least two pieces are needed. The keyboard is then hidden before the confirm
            // dialog, which casts the host to ShowTellBaseActivity.
            if (Utility.isValidStringArray(notesList) && notesList.length > 1) {
                ((ShowTellBaseActivity)context).hideKeyBoard(mBinding.notesEditText);
                checkAndProcessFullNotes(notesList);
            }
        }
    }

    private int getEndSlideNo(String notesList[]) {
        int endSlideNo = notesList.length <= photoList.size() - currentPosition ? currentPosition + notesList.length : photoList.size() + 1;
        return endSlideNo;
    }

    private void checkAndProcessFullNotes(final String notesList[]) {
        ((ShowTellBaseActivity)context).displayAlertDialog(context,
                context.getString(R.string.notes_add_alert_msg),
                context.getString(R.string.yes), context.getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The pieces are written into the model first, then updateNoteText
                        // redisplays the current photo's note, which is now the first piece.
                        updateNotes(notesList);
                        updateNoteText();
                        ((ShowTellBaseActivity)context).displayShortToast(context.getString(R.string.notes_add_success_msg));
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
    }

    public void setPhotoList(List<EachShowAndTell.EachPhoto> photoList) {
        this.photoList = photoList;
    }

    private void updateNotes(String[] notesList) {
        if (notesList != null && notesList.length > 0) {
            int matchedPosition = 0;
            // Piece k goes to photo currentPosition + k. With position 3, ten photos and two
            // pieces, photos 3 and 4 get new notes and the rest keep theirs. Pieces beyond the
            // last photo are dropped.
            for (int i = currentPosition; i < photoList.size(); i++) {
                if (matchedPosition < notesList.length) {
                    photoList.get(i).setNotesText(notesList[matchedPosition].trim());
                } else if (matchedPosition == (notesList.length - 1)){
                    break;
                }
                matchedPosition++;
            }
        }
    }

    public void setCurrentSelectedEachPhoto(EachShowAndTell.EachPhoto currentSelectedEachPhoto) {
        this.currentSelectedEachPhoto = currentSelectedEachPhoto;
    }

    public void onPageChange(int position, int size, EachShowAndTell.EachPhoto currentSelectedEachPhoto) {
        currentPosition = position;
        this.currentSelectedEachPhoto = currentSelectedEachPhoto;
        // Badges are one-based: position 2 of 10 shows 3/10, and the hint uses the same number.
        mPreviewBinding.notesRecordPreviewBadge.badgeNumberTextView.setText((position + 1) + "/" + size);
        mBinding.notesEditBadge.badgeNumberTextView.setText((position + 1) + "/" + size);
        mBinding.notesEditText.setHint(context.getString(R.string.hint_notes, (position + 1)));
        updateNoteText();
    }

    public void toggleNotes() {
        if (isRecording || isInPreviewMode) {
            // Flips the active box's visibility and sets the icon's selected state to match; the
            // other box is left as it is.
            mPreviewBinding.getRoot().setVisibility(mPreviewBinding.getRoot().getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            notesIcon.setSelected(mPreviewBinding.getRoot().getVisibility() == View.VISIBLE);
        } else {
            mBinding.getRoot().setVisibility(mBinding.getRoot().getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            notesIcon.setSelected(mBinding.getRoot().getVisibility() == View.VISIBLE);
        }
        updateNoteText();

    }

    public void setRecording(boolean recording) {
        isRecording = recording;
    }

    public void hideEditNotes() {
        mBinding.getRoot().setVisibility(View.GONE);
        notesIcon.setSelected(false);
    }

    public void hideRecordPreviewNotes() {
        mPreviewBinding.getRoot().setVisibility(View.GONE);
        notesIcon.setSelected(false);
    }

    public void hideNotes() {
        hideEditNotes();
        hideRecordPreviewNotes();
    }

    public void toggleNotesView(boolean isRecordingMode) {
        isRecording = isRecordingMode;
        if (isRecordingMode) {
            togglePreviewNotesMode();
        } else {
            // Outside recording, the edit box opens only when the photo already has a note;
            // otherwise only the icon is made visible.
            if (Utility.isValidString(currentSelectedEachPhoto.getNotesText())) {
                toggleEditNotes();
            } else {
                notesIcon.setVisibility(View.VISIBLE);
            }
        }
        updateNoteText();
    }

    public void increaseFontSize() {
        // The tag records whether the large size is on, and a missing tag counts as small. The
        // first call switches to 17 sp and the icon to A-, the next back to 14 sp and A+.
        if (mPreviewBinding.notesTextView.getTag() != null && (Boolean) mPreviewBinding.notesTextView.getTag()) {
            mPreviewBinding.notesTextView.setTextSize(14f);
            mPreviewBinding.notesRecordPreviewBadge.notesFontPlusIcon.setText("A+");
            mPreviewBinding.notesTextView.setTag(false);
        } else {
            mPreviewBinding.notesTextView.setTextSize(17f);
            mPreviewBinding.notesRecordPreviewBadge.notesFontPlusIcon.setText("A-");
            mPreviewBinding.notesTextView.setTag(true);
        }
    }

    private void updateNoteText() {
        /*Display the current note*/
        mBinding.notesEditText.setText(currentSelectedEachPhoto.getNotesText());
        mPreviewBinding.notesTextView.setText(currentSelectedEachPhoto.getNotesText());

        if (Utility.isValidString(currentSelectedEachPhoto.getNotesText())) {
            // Puts the cursor after the last character so typing continues the note.
            mBinding.notesEditText.setSelection(currentSelectedEachPhoto.getNotesText().length());
        }
    }

    public void togglePreviewNotesMode() {

        // With a note, the preview is shown and the icon selected; without one, the icon itself is
        // hidden along with both boxes.
        if (Utility.isValidString(currentSelectedEachPhoto.getNotesText())) {
            notesIcon.setVisibility(View.VISIBLE);
            mBinding.getRoot().setVisibility(View.GONE);
            mPreviewBinding.getRoot().setVisibility(View.VISIBLE);
            notesIcon.setSelected(true);
        } else {
            notesIcon.setVisibility(View.GONE);
            mPreviewBinding.getRoot().setVisibility(View.GONE);
            mBinding.getRoot().setVisibility(View.GONE);
            notesIcon.setSelected(false);
        }
        updateNoteText();
    }

    /*Show the editable notes box*/
    public void toggleEditNotes() {
        mPreviewBinding.getRoot().setVisibility(View.GONE);
        mBinding.getRoot().setVisibility(View.VISIBLE);
        notesIcon.setSelected(true);
        notesIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Only enables or disables typing; visibility is handled by the toggle methods.
     */
    public void toggleEditMode(boolean enable) {
        mBinding.notesEditText.setEnabled(enable);
    }
}
