/*
 * Models one show-and-tell session on disk and in memory: captured photos (the inner EachPhoto),
 * the session's recorded audio or video, document files, notes and upload metadata, all stored
 * under snts/<qrID> in app storage. The constructor picks a random six-digit qrID, copies the user
 * email and template-author flag from the ShowAndTell singleton, and wipes the whole snts folder
 * and the cache. Photos are written into the images folder, per-photo media into the videos folder
 * (tracked in the shared filesMap), and data.json listing the kept photos into the images folder
 * too. zipPackage and createMediaTemplate zip that folder on a background AsyncTask and report to
 * a Callback. getRequestParamsFor then wraps the record file, the recorded media or the zip for
 * upload.
 */
package com.elvobex.showandtell.models;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.elvobex.showandtell.R;
import com.elvobex.showandtell.ShowTellBaseActivity;
import com.elvobex.showandtell.services.listeners.Callback;
import com.elvobex.showandtell.utilities.ShowAndTell;
import com.elvobex.showandtell.utilities.Utility;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class EachShowAndTell implements Serializable {
    /**
     * qrID names the session folder snts/<qrID>, and almost every path here is built from it, so
     * changing it after files are written sends later calls to a different folder.
     */
    private String qrID, name, zipFilePath, recordFilePath, templateFilePath, title, desc, shortURL, recordString, dataString, dataFilePath, userEmailId;
    private String[] categories;
    private String resourceId;
    /**
     * isAudio picks audio over video both for the session media and for each EachPhoto's media,
     * because EachPhoto reads this outer field directly.
     */
    private boolean isAudio = false, isTemplateAuthor = false, isForFrameToFrame = false;
    /**
     * Stays -1 until setSyncStatus is called.
     */
    private int syncStatus = -1;
    private long updatedDate;
    private List<EachPhoto> orderPhotosList;
    private EachPhoto currentCapturedPhoto;
    private EachShowTellOptions eachShowTellOptions;
    private String eachSTProfilePic;
    private File videoFile, audioFile;
    private ArrayList<File> selectedDocFilesList, docFiles;
    private List<EachPhoto> usedPhotosList;
    private int selectableCount = 0;
    private boolean isForVideoOnly = false;
    /**
     * Keys are EachPhoto names that currently have recorded media: addMedia puts, removeMedia
     * removes, deleteVideosFolder resets it. isFrameToFrameMediaExists and EachPhoto.isMediaExists
     * read only this map, never the files.
     */
    private HashMap<String, Boolean> filesMap;
    private int recordedMediaDuration = 0;
    /**
     * Any value above zero makes isForEmptyMediaRecording true.
     */
    private int recordingType = 0;
    private HashMap<Long, Integer> recordingMap;
    private boolean isPreRecordedMediaMode = false, isRecordedMediaExists = false;
    private String notesText;
    private boolean isMediaTemplate;

    public EachShowAndTell(Context context) {
        this.orderPhotosList = new ArrayList<>();
        this.eachShowTellOptions = new EachShowTellOptions();

        // nextInt(900000) yields 0..899999, so adding 100000 gives a six-digit ID from 100000 to
        // 999999; a draw of 42 becomes "100042".
        Random random = new Random();
        this.qrID = String.valueOf(random.nextInt(900000) + 100000);
        // isAudio still holds its false default at this point, so name starts as
        // "showtell_video.mp4"; getName rewrites it later.
        this.name = isAudio ? "showtell_audio.mp3" : "showtell_video.mp4";
        this.filesMap = new HashMap<>();
        // Requires ShowAndTell's login info and its user info to be present when the object is
        // built.
        initialiseRoles();
        // Removes the entire snts folder and the app cache, so creating an instance discards every
        // file written by any earlier instance, not only one with the same qrID.
        deleteAll(context);
    }

    public void setUserEmailId(String userEmailId) {
        this.userEmailId = userEmailId;
    }

    public String getUserEmailId() {
        return userEmailId;
    }

    private void initialiseRoles() {
        setUserEmailId(ShowAndTell.getInstance().getLoginInfo().getUserInfo().getEmailId());
        setTemplateAuthor(ShowAndTell.getInstance().getLoginInfo().isTemplateAuthor());
    }

    public boolean isPreRecordedMediaMode() {
        return isPreRecordedMediaMode;
    }

    public void setPreRecordedMediaMode(boolean preRecordedMediaMode) {
        isPreRecordedMediaMode = preRecordedMediaMode;
    }

    public boolean isMediaTemplate() {
        return isMediaTemplate;
    }

    public void setMediaTemplate(boolean mediaTemplate) {
        isMediaTemplate = mediaTemplate;
    }

    public boolean isRecordedMediaExists() {
        return isRecordedMediaExists;
    }

    public void setRecordedMediaExists(boolean recordedMediaExists) {
        isRecordedMediaExists = recordedMediaExists;
    }

    public boolean isForVideoOnly() {
        return isForVideoOnly;
    }

    public void setForVideoOnly(boolean forVideoOnly) {
        isForVideoOnly = forVideoOnly;
    }

    public int getRecordedMediaDuration() {
        return recordedMediaDuration;
    }

    public void setRecordedMediaDuration(int recordedMediaDuration) {
        this.recordedMediaDuration = recordedMediaDuration;
    }

    public void setShortURL(String shortURL) {
        this.shortURL = shortURL;
    }

    public boolean isForFrameToFrame() {
        return isForFrameToFrame;
    }

    public void setForFrameToFrame(boolean forFrameToFrame) {
        isForFrameToFrame = forFrameToFrame;
    }

    public void setRecordingType(int recordingType) {
        this.recordingType = recordingType;
    }

    public int getRecordingType() {
        return recordingType;
    }

    /**
     * Only positive values count; zero and negatives return false.
     */
    public boolean isForEmptyMediaRecording() {
        return this.recordingType > 0;
    }

    public void setRecordingMap(HashMap<Long, Integer> recordingMap) {
        this.recordingMap = recordingMap;
    }

    public String getNotesText() {
        // Never returns null: an unset or invalid notes string comes back as "".
        return Utility.isValidString(notesText) ? notesText : "";
    }

    public void setNotesText(String notesText) {
        this.notesText = notesText;
    }

    public void saveSpeakerNotes() {
        // The key needs shortURL to be set; if getDataString ran earlier, the notes sent are its
        // JSON map of per-position notes rather than free text.
        ShowAndTell.getInstance().saveSpeakerNotes(getMediaTemplateID(), getNotesText());
    }

    public HashMap<Long, Integer> getRecordingMap() {
        return recordingMap;
    }

    /**
     * Reuses profilePic/defaultUserImage.jpg under the files dir when it exists; otherwise decodes
     * the bundled user_image drawable, saves it there and returns the saved file, so the decode
     * happens only while that file is absent.
     */
    public File getDefaultImage(Context context) {
        String defaultImageFilePath = context.getFilesDir() + File.separator + "profilePic" + File.separator + "defaultUserImage.jpg";
        File imageFile = Utility.getExistingFile(defaultImageFilePath);
        if (imageFile == null) {
            Bitmap image = BitmapFactory.decodeResource(context.getResources(), R.drawable.user_image);
            String imagePathName = Utility.savePhoto(context, image, "profilePic", "defaultUserImage.jpg");
            imageFile = Utility.getExistingFile(imagePathName);
        }
        return imageFile;
    }

    public void setSelectableCount(int selectableCount) {
        this.selectableCount = selectableCount;
    }

    public int getSelectableCount() {
        return selectableCount;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getRecordFilePath() {
        return recordFilePath;
    }

    public String getZipFilePath() {
        return zipFilePath;
    }

    public void setDocFiles(ArrayList<File> docFiles) {
        this.docFiles = docFiles;
    }

    /**
     * Replaces the list rather than appending, so afterwards docFiles holds exactly this one file
     * and hasSingleImage is true.
     */
    public void resetAndAddToDocList(File file) {
        this.docFiles = new ArrayList<>();
        this.docFiles.add(file);
    }

    public void setSelectedDocFilesList(ArrayList<File> selectedDocFilesList) {
        this.selectedDocFilesList = selectedDocFilesList;
    }

    public ArrayList<File> getSelectedDocFilesList() {
        return selectedDocFilesList;
    }

    public ArrayList<File> getDocFiles() {
        return docFiles;
    }

    public EachShowTellOptions getEachShowTellOptions() {
        return eachShowTellOptions;
    }

    public void setEachShowTellOptions(EachShowTellOptions eachShowTellOptions) {
        this.eachShowTellOptions = eachShowTellOptions;
    }

    public void setMedia(boolean media) {
        this.isAudio = media;
    }

    public boolean isAudio() {
        return isAudio;
    }

    /**
     * The text is kept in memory and also written to snts/<qrID>/record/record.txt, whose path
     * getRequestParamsFor uploads when isRecordMedia is true.
     */
    public void setRecordString(Context context, String recordString) {
        this.recordString = recordString;
        String recordPath = "snts" + File.separator + qrID + File.separator + "record";

        File recordFile = Utility.getEmptyFile(context, recordPath, "record.txt");
        this.recordFilePath = recordFile.getAbsolutePath();
        Utility.writeDataToFile(recordString, recordFilePath);
    }

    public void setDataString(Context context, boolean isForFrameToFrame) {
        // The frame-to-frame branch reads usedPhotosList, so initialiseUsedImages must have run
        // first; the other branch also overwrites notesText as a side effect.
        this.dataString = isForFrameToFrame ? getFrameToFrameDataString() : getDataString();
        // data.json is written into the images folder because ZipPackage archives that folder, so
        // this must run before zipPackage or createMediaTemplate if the archive is to contain it.
        String imagesPath = "snts" + File.separator + qrID + File.separator + "images";
        File dataFile = Utility.getEmptyFile(context, imagesPath, "data.json");
        this.dataFilePath = dataFile.getAbsolutePath();
        Utility.writeDataToFile(this.dataString, this.dataFilePath);
    }

    /*
     * Maps each position to its photo file name (returned as json) and to its notes text
     * (stored as the notes json).
     */
    public String getDataString() {
        Map<String, String> map = new HashMap<>();
        Map<String, String> notesMap = new HashMap<>();
        for (int i = 0; i < orderPhotosList.size(); i++) {
            // With exactly one photo the used flag is ignored, so that photo is written under key
            // "0" even after resetImagesUsed or before any media is added.
            if (orderPhotosList.size() == 1) {
                map.put(String.valueOf(i), orderPhotosList.get(i).getPhotoFile().getName());
                notesMap.put(String.valueOf(i), orderPhotosList.get(i).getNotesText());
                continue;
            }

            // With several photos the keys keep their original positions, so if photos 0 and 2 are
            // used and 1 is not, the map is {"0":"00.jpg","2":"02.jpg"} and key "1" is absent.
            if (orderPhotosList.get(i).isPhotoUsed()) {
                map.put(String.valueOf(i), orderPhotosList.get(i).getPhotoFile().getName());
                notesMap.put(String.valueOf(i), orderPhotosList.get(i).getNotesText());
            }
        }
        // notesText is replaced by this JSON, which is what saveSpeakerNotes later sends.
        setNotesText(new Gson().toJson(notesMap));
        return new Gson().toJson(map);
    }

    /**
     * Builds a fresh list on each call from orderPhotosList, in order, keeping only photos flagged
     * used; getFrameToFrameDataString and loadSNTCreatedImages depend on this list.
     */
    public List<EachPhoto> initialiseUsedImages() {
        usedPhotosList = new ArrayList<>();
        for (EachPhoto imageItem: orderPhotosList) {
            if (imageItem.isPhotoUsed()) {
                this.usedPhotosList.add(imageItem);
            }
        }
        return usedPhotosList;
    }

    public void loadSNTCreatedImages() {
        // Makes orderPhotosList the same list object as usedPhotosList, so a change through either
        // reference shows in both; usedPhotosList stays null until initialiseUsedImages runs.
        this.orderPhotosList = usedPhotosList;
    }

    public List<EachPhoto> getUsedPhotosList() {
        return usedPhotosList;
    }

    /**
     * Unlike getDataString, keys are renumbered 0..n-1 over used photos only: used photos 00.jpg
     * and 02.jpg give {"0":"00.jpg","1":"02.jpg"}. No notes are produced here.
     */
    public String getFrameToFrameDataString() {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < usedPhotosList .size(); i++) {
            map.put(String.valueOf(i), usedPhotosList.get(i).getPhotoFile().getName());
        }

        return new Gson().toJson(map);
    }

    public String getEachSTProfilePic() {
        return eachSTProfilePic;
    }

    /**
     * Tries the session's own picture path, then the user's stored profile picture string, then
     * the bundled default. Only a blank string moves on to the next source; a set string's
     * getExistingFile result is returned as is, and an exception at any step falls back to the
     * default image.
     */
    public File getEachSTProfilePicFile(Context context) {
        try {
            if (Utility.isValidString(eachSTProfilePic)) {
                return Utility.getExistingFile(eachSTProfilePic);
            }
            String profileImageURL = ShowAndTell.getInstance().getUserProfilePicUrl();
            if (Utility.isValidString(profileImageURL)) {
                return Utility.getExistingFile(profileImageURL);
            }
            return getDefaultImage(context);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return getDefaultImage(context);
    }

    public void setCategories(String[] categories) {
        this.categories = categories;
    }

    public String[] getCategories() {
        return categories;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setEachSTProfilePic(String eachSTProfilePic) {
        this.eachSTProfilePic = eachSTProfilePic;
    }

    public void setVideoFile(File videoFile) {
        this.videoFile = videoFile;
    }

    public String getRecordJsonObject() {
        return recordString;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public void setUpdatedDate(long updatedDate) {
        this.updatedDate = updatedDate;
    }

    public long getUpdatedDate() {
        return updatedDate;
    }

    // Media related code
    private File createMediaFile(Context context, boolean isAudio) {
        // Session media lives in snts/<qrID>/media, apart from the per-photo media kept in the
        // videos folder.
        String mediaPath = "snts" + File.separator + qrID + File.separator + "media";
        // getName also updates the name field to the chosen file name.
        File mediaFile = Utility.getEmptyFile(context, mediaPath, getName(isAudio));
        return mediaFile;
    }

    /**
     * Sets up both the audio and the video file paths, whichever mode is active.
     */
    public void initialiseMediaFile(Context context) {
        this.videoFile = getVideoFile(context);
        this.audioFile = getAudioFile(context);
    }

    public boolean isTemplateAuthor() {
        return isTemplateAuthor;
    }

    public void setTemplateAuthor(boolean templateAuthor) {
        isTemplateAuthor = templateAuthor;
    }

    public File getRecordedMedia() {
        // Chooses by isAudio alone; the other file may still exist on disk.
        return isAudio ? this.audioFile : this.videoFile;
    }

    public boolean isMediaReady() {
        if (isAudio) {
            // A file of 50 bytes or less counts as not recorded, so a freshly created empty file
            // is never reported as ready.
            return !(audioFile == null || !audioFile.exists() || this.audioFile.length() <= 50);
        }

        return !(videoFile == null || !videoFile.exists() || this.videoFile.length() <= 50);
    }

    public File getVideoFile() {
        return videoFile;
    }

    public File getAudioFile() {
        return audioFile;
    }

    /**
     * Gives the custom folder path where the images along with the data.json file are present together.
     * These files are zipped from this folder.
     */
    public String getFolderPath(Context context) {
        // Returns "" when qrID is null or empty, and ZipPackage then reports failure instead of
        // zipping.
        if (this.qrID == null || TextUtils.isEmpty(this.qrID)) {
            return "";
        }
        // Gives an absolute path, unlike getImagesFolder and getVideosFolder, which return
        // relative paths that are passed to the Utility helpers together with a Context.
        String imagePath = context.getFilesDir().getAbsolutePath() + File.separator + "snts" + File.separator + this.qrID + File.separator + "images";
        return imagePath;
    }

    public void deleteAll(Context context) {
        File sntsFolder = Utility.getExistingFolder(context, "snts");
        Utility.deleteFolder(sntsFolder);
        // Deleting all the cached data
        Utility.deleteFolder(context.getCacheDir());
    }

    public void deleteRawData(Context context) {
        // Deletes the session video and each photo file, then removes the whole snts/<qrID>
        // folder.
        deleteVideo();
        deleteAllPhotos();
        String orderPath = "snts" + File.separator + this.qrID;
        Utility.deleteFolder(Utility.getExistingFolder(context, orderPath));
    }

    private void deleteAllPhotos() {
        for (EachPhoto imageItem : this.orderPhotosList) {
            imageItem.deleteThisPhoto();
        }
    }

    /* Document images */
    public File getDocumentsFolder(Context context) {
        String docPath = "snts" + File.separator + this.qrID + File.separator + "docs";
        File docImagesFolder = Utility.getNewFolder(context, docPath);
        // Returns null when the docs folder could not be created or found.
        return (docImagesFolder == null || !docImagesFolder.exists()) ? null : docImagesFolder;
    }

    public File getDocumentImageFile(Context context) {
        String docImagesPath = "snts" + File.separator + this.qrID + File.separator + "docs";
        File docImagesFile = Utility.getEmptyFile(context, docImagesPath, "docImages.jpg");
        return docImagesFile;
    }

    public File getDocumentsZipFile(Context context) {
        String docImagesPath = "snts" + File.separator + this.qrID + File.separator + "docs";
        File docImagesFile = Utility.getEmptyFile(context, docImagesPath, "docImages.zip");
        return docImagesFile;
    }

    public void deleteDocZipFile(Context context) {
        // Points at snts/<qrID>/docs/docImages.zip under the files dir, the same name
        // getDocumentsZipFile uses; the file is deleted only when it exists.
        String zipFilePath = context.getFilesDir() + File.separator + "snts" + File.separator + this.qrID + File.separator + "docs" + File.separator + "docImages.zip";
        File file = Utility.getExistingFile(zipFilePath);
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /* Zip file */
    private boolean deleteZipFile() {
        // Returns false both when no zip path was recorded and when the file is already gone, so
        // false does not always mean a delete failed.
        if (this.zipFilePath == null || TextUtils.isEmpty(this.zipFilePath)) {
            return false;
        }
        File file = Utility.getExistingFile(this.zipFilePath);
        if (file != null && file.exists()) {
            return file.delete();
        }
        return false;
    }

    public String getVideosFolder() {
        String videoPath = "snts" + File.separator + this.qrID + File.separator + "videos";
        return videoPath;
    }

    public String getImagesFolder() {
        String imagePath = "snts" + File.separator + this.qrID + File.separator + "images";
        return imagePath;
    }

    public boolean hasDocImagesExists() {
        // A null list and an empty list both count as having no doc images.
        return this.docFiles != null && this.docFiles.size() > 0;
    }

    public boolean hasSingleImage() {
        return this.docFiles != null && this.docFiles.size() == 1;
    }

    /**
     * Clears the in-memory list first, then removes the docs folder along with docImages.jpg and
     * docImages.zip.
     */
    public void deleteAllDocImages(Context context) {
        this.setDocFiles(null);
        String docPath = "snts" + File.separator + this.qrID + File.separator + "docs";
        File docFolder = Utility.getExistingFolder(context, docPath);
        Utility.deleteFolder(docFolder);
    }

    public void deleteVideosFolder(Context context) {
        // Resetting filesMap makes every EachPhoto.isMediaExists return false, matching the
        // per-photo media files being deleted.
        this.filesMap = new HashMap<>();
        File videosFolder = Utility.getExistingFolder(context, getVideosFolder());
        Utility.deleteFolder(videosFolder);
    }

    public boolean deleteVideo() {
        if (this.videoFile == null || !this.videoFile.exists()) {
            return false;
        }
        return this.videoFile.delete();
    }

    public boolean isMediaExists() {
        // Checks both audio and video regardless of isAudio, with the same 50-byte threshold as
        // isMediaReady; either file alone is enough.
        if (this.audioFile != null && this.audioFile.exists() && this.audioFile.length() > 50) {
            return true;
        } else if (this.videoFile != null && this.videoFile.exists() && this.videoFile.length() > 50) {
            return true;
        }
        return false;
    }

    public boolean deleteAudio() {
        if (this.audioFile == null || !this.audioFile.exists()) { return false; }
        return this.audioFile.delete();
    }

    /**
     * Always returns true; the results of the individual deletes are ignored.
     */
    public boolean deleteMedia() {
        deleteAudio();
        deleteVideo();
        return true;
    }

    public String getMediaTemplateID() {
        // For example, a shortURL ending in "/abc12" gives "temp_abc12_" followed by the user
        // email; shortURL must be set first or getSNTIdFromURL throws.
        return "temp" + "_" + getSNTIdFromURL() + "_" + getUserEmailId();
    }

    public String getSNTIdFromURL() {
        // When there is no slash, lastIndexOf returns -1 and the whole string is returned.
        return this.shortURL.substring(this.shortURL.lastIndexOf("/") + 1);
    }

    public String getMediaTemplateName() {
        return getMediaTemplateID() + ".zip";
    }

    public String getTemplateFilePath() {
        return templateFilePath;
    }

    public void createMediaTemplate(Activity context, Callback listener) {
        // The template zip goes to templates/<SNT id>/<template ID>.zip, keyed by the id from
        // shortURL rather than by qrID.
        String templateFilePath = "templates" + File.separator + getSNTIdFromURL();
        File templateFile = Utility.getEmptyFile(context, templateFilePath, getMediaTemplateName());
        // templateFilePath is recorded before the task runs, so it is set even if zipping fails
        // later.
        this.templateFilePath = templateFile.getAbsolutePath();
        // If the file is not a regular file, no task starts and the listener is never called.
        if (templateFile != null && templateFile.isFile()) {
            new ZipPackage(context, this, listener).execute(templateFile.getAbsolutePath());
        }
    }

    public void zipPackage(Activity context, Callback listener) {
        // Unused photo files are deleted from the images folder before zipping, so the archive
        // holds only used photos (or a lone photo, which data.json always lists) plus data.json.
        // This order must be kept.
        removeUnusedImages();
        String zipFolderPath = "snts" + File.separator + this.qrID + File.separator + "zipFolder";
        // The archive is written to snts/<qrID>/zipFolder/<qrID>.zip, outside the images folder
        // being zipped, so it is not packed into itself.
        File zipFile = Utility.getEmptyFile(context, zipFolderPath, this.qrID + ".zip");
        // This path is what getRequestParamsFor uploads when neither a record file nor media is
        // requested.
        this.zipFilePath = zipFile.getAbsolutePath();
        if (zipFile != null && zipFile.isFile()) {
            new ZipPackage(context, this, listener).execute(zipFile.getAbsolutePath());
        }
    }

    /**
     * Position 0 keeps its flag and every later photo is marked unused: three used photos end with
     * only the first one used.
     */
    public void resetImagesUsed() {
        for (int i = 0; i < orderPhotosList.size(); i++) {
            if (i != 0) {
                orderPhotosList.get(i).setPhotoUsed(false);
            }
        }
    }

    private void removeUnusedImages() {
        for (EachPhoto imageItem : orderPhotosList) {
            // The list size does not change inside the loop, so either every unused photo is
            // deleted or, with a single photo, none is.
            if (orderPhotosList.size() > 1 && !imageItem.isPhotoUsed()) {
                imageItem.deleteThisPhoto();
            }
        }
    }

    /**
     * Picks one file by priority: the record file first, then the recorded media, then the package
     * zip, which is the only case that forces a multipart content type.
     */
    public RequestParams getRequestParamsFor(boolean isMediaFile, boolean isRecordMedia) {
        try {
            RequestParams params = new RequestParams();
            if (isRecordMedia) {
                params.put("file", new File(this.recordFilePath));
            } else if (isMediaFile) {
                params.put("file", getRecordedMedia());
            } else {
                params.put("file", new File(this.zipFilePath));
                params.setForceMultipartEntityContentType(true);
            }

            return params;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception while building the params is printed and null is returned, so callers must
        // handle null.
        return null;
    }

    /**
     * Creates the session video file under snts/<qrID>/media only when none is set or the current
     * one no longer exists; getAudioFile below works the same way.
     */
    public File getVideoFile(Context context) {
        if (this.videoFile == null || !this.videoFile.exists()) {
            this.videoFile = createMediaFile(context, false);
        }
        return this.videoFile;
    }

    public File getAudioFile(Context context) {
        if (this.audioFile == null || !this.audioFile.exists()) {
            this.audioFile = createMediaFile(context, true);
        }
        return this.audioFile;
    }

    public String getShortURL() {
        return shortURL;
    }

    public String getName(boolean media) {
        name = media ? "showtell_audio.mp3" : "showtell_video.mp4";
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQrID(String qrID) {
        this.qrID = qrID;
    }

    public String getQrID() {
        return qrID;
    }

    public void setOrderPhotosList(List<EachPhoto> orderPhotosList) {
        this.orderPhotosList = orderPhotosList;
    }

    /**
     * Per-instance counter for photo file names, formatted "%02d": 0 gives "00", 7 gives "07", 123
     * gives "123". It only ever increases, so deleted photos leave gaps in the names.
     */
    private int photoName = 0;

    public EachPhoto createPhoto(Context context, byte[] bytes) {
        // The counter yields file names such as 00.jpg and 01.jpg, the same names that data.json
        // later lists.
        this.currentCapturedPhoto = new EachPhoto(String.format("%02d", photoName));
        this.currentCapturedPhoto.savePhoto(context, bytes);
        // In video-only mode each new photo starts out used; otherwise it stays unused until media
        // is added.
        this.currentCapturedPhoto.setPhotoUsed(isForVideoOnly);
        // Drops Picasso's cached image for this file so views load the newly written bytes.
        Picasso.get().invalidate(this.currentCapturedPhoto.getPhotoFile());
        // The counter advances even when savePhoto returned false, so a failed save still uses up
        // a name.
        photoName++;
        return this.currentCapturedPhoto;
    }

    public EachPhoto createPhoto(Context context, Bitmap bitmap) {
        this.currentCapturedPhoto = new EachPhoto(String.format("%02d", photoName));
        this.currentCapturedPhoto.savePhoto(context, bitmap);
        this.currentCapturedPhoto.setPhotoUsed(isForVideoOnly);
        Picasso.get().invalidate(this.currentCapturedPhoto.getPhotoFile());
        photoName++;
        return this.currentCapturedPhoto;
    }

    public EachPhoto createGif(Context context, byte[] bytes) {
        this.currentCapturedPhoto = new EachPhoto(String.format("%02d", photoName));
        // The GIF bytes are written unchanged, without re-encoding.
        this.currentCapturedPhoto.saveGif(context, bytes);
        this.currentCapturedPhoto.setPhotoUsed(isForVideoOnly);
        Picasso.get().invalidate(this.currentCapturedPhoto.getPhotoFile());
        photoName++;
        return this.currentCapturedPhoto;
    }

    public EachPhoto getCurrentCapturedPhoto() {
        return currentCapturedPhoto;
    }

    public void setCurrentCapturedPhoto(EachPhoto currentCapturedPhoto) {
        this.currentCapturedPhoto = currentCapturedPhoto;
    }

    public List<EachPhoto> getOrderPhotosList() {
        return orderPhotosList;
    }

    public boolean isFrameToFrameMediaExists() {
        // Reads only filesMap, so it reflects addMedia and removeMedia calls, not whether files
        // are on disk.
        return filesMap.size() > 0;
    }

    /**
     * Paths come out in list order; getMediaFile creates the file path when it is missing, so each
     * photo registered in filesMap yields a path.
     */
    public ArrayList<String> getMediaList(Context context) {
        ArrayList<String> mediaList = new ArrayList<>();
        for (int i = 0; i < this.orderPhotosList.size(); i++) {
            if (this.orderPhotosList.get(i).isMediaExists()) {
                mediaList.add(this.orderPhotosList.get(i).getMediaFile(context).getAbsolutePath());
            }
        }

        return mediaList;
    }

    /**
     * Every photo must have notes; an empty list returns true.
     */
    public boolean isNotesAvailableForAll() {
        boolean isAvailable = true;
        for (int i = 0; i < this.orderPhotosList.size(); i++) {
            if (!this.orderPhotosList.get(i).hasNotes()) {
                isAvailable = false;
            }
        }
        return isAvailable;
    }

    /**
     * Only photos registered with media need notes, photos without media are skipped, and an empty
     * list returns true.
     */
    public boolean isNotesExistsForRecordings() {
        boolean isAvailable = true;
        for (int i = 0; i < this.orderPhotosList.size(); i++) {
            if (this.orderPhotosList.get(i).isMediaExists() && !this.orderPhotosList.get(i).hasNotes()) {
                isAvailable = false;
            }
        }
        return isAvailable;
    }

    /**
     * Non-static inner class: its paths use the outer qrID, its media type follows the outer
     * isAudio, and addMedia and removeMedia edit the outer filesMap.
     */
    public class EachPhoto implements Serializable {
        private String photoName, notesText = "";
        private File photoFile, videoFile, audioFile;
        private boolean isPhotoUsed = false, isSelected = false;
        /**
         * mediaEndTime holds this photo's media duration as read by Utility.getMediaDuration;
         * totalMediaEndTime is only set from outside through setTotalMediaEndTime.
         */
        private long mediaEndTime = 0, totalMediaEndTime = 0;

        public EachPhoto(String photoName) {
            this.photoName = photoName;
        }

        public void setNotesText(String notesText) {
            this.notesText = notesText;
        }

        public String getNotesText() {
            return notesText;
        }

        public boolean hasNotes() {
            return Utility.isValidString(notesText);
        }

        public void clearTime() {
            mediaEndTime = 0;
            totalMediaEndTime = 0;
        }

        public void setMediaEndTime(long mediaEndTime) {
            this.mediaEndTime = mediaEndTime;
        }

        public void setTotalMediaEndTime(long mediaEndTime, int index) {
            this.totalMediaEndTime = mediaEndTime;
        }

        public long getTotalMediaEndTime() {
            return totalMediaEndTime;
        }

        public long getSwitchingSecond() {
            // Integer division truncates, so 2500 gives 2.
            return totalMediaEndTime / 1000;
        }

        public long getMediaEndTime() {
            return Math.round(mediaEndTime);
        }

        public void updateMediaEndTime() {
            // The matching media file must already be set, normally through getMediaFile;
            // otherwise the null file makes this throw.
            if (isAudio) {
                this.mediaEndTime = Utility.getMediaDuration(audioFile.getAbsolutePath());
            } else {
                this.mediaEndTime = Utility.getMediaDuration(videoFile.getAbsolutePath());
            }
        }

        public boolean isPhotoUsed() {
            return isPhotoUsed;
        }

        /**
         * Marks the photo used, registers it in filesMap and reads the duration, so the media
         * should be written first, for instance by saveMedia, for the duration to mean anything.
         */
        public void addMedia(Context context) {
            this.isPhotoUsed = true;
            filesMap.put(photoName, true);
            updateMediaEndTime();
        }

        /**
         * Unregisters the media and zeroes its duration but leaves the file on disk; deleteMedia
         * is what removes the files.
         */
        public void removeMedia() {
            this.isPhotoUsed = false;
            filesMap.remove(photoName);
            mediaEndTime = 0;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setPhotoUsed(boolean photoUsed) {
            isPhotoUsed = photoUsed;
        }

        public File getPhotoFile() {
            return photoFile;
        }

        public boolean savePhoto(Context context, byte[] bytes) {
            try{
                String imagePath = "snts" + File.separator + qrID + File.separator + "images";
                photoFile = Utility.getEmptyFile(context, imagePath, photoName + ".jpg");

                ByteArrayInputStream bs = new ByteArrayInputStream(bytes);
                // Orientation is read from the raw EXIF because BitmapFactory does not apply it; 1
                // is the EXIF value for normal orientation and is used when the tag is missing.
                ExifInterface exif = new ExifInterface(bs);

                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                bitmap = Utility.rotateBitmap(bitmap, orientation);
                // Bytes that cannot be decoded give a null bitmap and a false return, while
                // photoFile already points at the new, empty file.
                if (bitmap != null) {
                    try (FileOutputStream out = new FileOutputStream(photoFile)) {
                        // Re-encodes the photo as JPEG at quality 50.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                    }
                    bitmap.recycle();
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        public boolean saveGif(Context context, byte[] bytes) {
            try {
                String imagePath = "snts" + File.separator + qrID + File.separator + "images";
                photoFile = Utility.getEmptyFile(context, imagePath, photoName + ".gif");
                try (FileOutputStream stream = new FileOutputStream(photoFile)) {
                    stream.write(bytes);
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        public boolean saveMedia(Context context, InputStream inputStream) {
            try {
                // Writes into this photo's audio or video file, chosen by the outer isAudio,
                // replacing any earlier content.
                try (FileOutputStream outputStream = new FileOutputStream(getMediaFile(context))) {
                    outputStream.write(Utility.getBytes(inputStream));
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        public boolean deleteThisVideo() {
            if (videoFile == null || !videoFile.exists()) {
                // Returns true when there is nothing to delete, unlike the outer deleteVideo,
                // which returns false in that case.
                return true;
            }
            return videoFile.delete();
        }

        public boolean deleteThisAudio() {
            if (audioFile == null || !audioFile.exists()) {
                return true;
            }
            return audioFile.delete();
        }

        public boolean deleteMedia() {
            deleteThisAudio();
            deleteThisVideo();
            return true;
        }

        public File getMediaFile(Context context) {
            return isAudio ? getAudioFile(context) : getVideoFile(context);
        }

        public boolean isMediaExists() {
            return filesMap.containsKey(photoName);
        }

        public File getVideoFile(Context context) {
            if (this.videoFile == null || !this.videoFile.exists()) {
                // Per-photo video and audio both go into snts/<qrID>/videos, named after the photo
                // (03.mp4 or 03.mp3), which is why deleteVideosFolder removes both kinds.
                String videoPath = "snts" + File.separator + qrID + File.separator + "videos";
                this.videoFile = Utility.getEmptyFile(context, videoPath, photoName + ".mp4");
            }
            return this.videoFile;
        }

        public File getAudioFile(Context context) {
            if (this.audioFile == null || !this.audioFile.exists()) {
                String videoPath = "snts" + File.separator + qrID + File.separator + "videos";
                this.audioFile = Utility.getEmptyFile(context, videoPath, photoName + ".mp3");
            }
            return this.audioFile;
        }

        public boolean isMediaReady() {
            if (isAudio) {
                return !(audioFile == null || !audioFile.exists() || this.audioFile.length() <= 50);
            }
            return !(videoFile == null || !videoFile.exists() || this.videoFile.length() <= 50);
        }

        public boolean savePhoto(Context context, Bitmap bitmap) {
            if (bitmap != null) {
                try {
                    String imagePath = "snts" + File.separator + qrID + File.separator + "images";
                    photoFile = Utility.getEmptyFile(context, imagePath, photoName + ".jpg");
                    // The bitmap is passed to Utility.getScaledBitmap with 1600 before being saved
                    // as JPEG at quality 50.
                    Bitmap scaledBitmap = Utility.getScaledBitmap(bitmap, 1600);
                    try (FileOutputStream out = new FileOutputStream(photoFile)) {
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                    }
                    // Both bitmaps are recycled on success, so the caller must not use the bitmap
                    // it passed in after this returns.
                    bitmap.recycle();
                    scaledBitmap.recycle();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }

        public Uri getPhotoURI() {
            // Returns null when no photo was saved or the file has been deleted.
            return this.photoFile != null && this.photoFile.exists() ? Uri.fromFile(this.photoFile) : null;
        }

        public boolean deleteThisPhoto() {
            if (photoFile == null || !photoFile.exists()) {
                return false;
            }
            return photoFile.delete();
        }
    }

    /**
     * Runs Utility.zip off the main thread over the folder from getFolderPath into the path given
     * to execute, then reports the result on the main thread.
     */
    public class ZipPackage extends AsyncTask<String, Void, Boolean> {
        Activity context;
        EachShowAndTell eachOrder;
        Callback listener;

        public ZipPackage(Activity context, EachShowAndTell eachOrder, Callback listener) {
            this.context = context;
            this.eachOrder = eachOrder;
            this.listener = listener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... paths) {
            String imagesFolderPath = this.eachOrder.getFolderPath(this.context);
            if (Utility.isValidString(imagesFolderPath)) {
                // paths[0] is the destination zip path passed in by zipPackage or
                // createMediaTemplate.
                return Utility.zip(imagesFolderPath, paths[0]);
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean isDone) {
            // The activity must be a ShowTellBaseActivity or the cast on the next line throws; the
            // progress bar is hidden before either callback, and isDone is auto-unboxed from the
            // result of doInBackground.
            super.onPostExecute(isDone);
            ((ShowTellBaseActivity) this.context).hideProgressBar();
            if (isDone) {
                this.listener.onSuccess(isDone);
            } else {
                this.listener.onFailure("Error in zipping the file.");
            }
        }
    }
}
