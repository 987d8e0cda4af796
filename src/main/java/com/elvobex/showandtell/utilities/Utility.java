package com.elvobex.showandtell.utilities;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.Toast;

import com.elvobex.showandtell.R;
import com.elvobex.showandtell.models.EachST;

import net.glxn.qrgen.android.QRCode;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;

/**
 * Static helpers shared by the screens: input checks, app files, display formats, network state
 * and sharing through other apps.
 */
public class Utility {

    public static final String REPORTS_SHARE_DATE_FORMAT = "dd MMM yyyy, hh:mm a";
    public static final String REPORTS_HOUR_FORMAT = "hh a";

    /**
     * 8 to 20 characters without spaces, with an upper case letter, a lower case letter, a
     * digit and a character that is neither letter nor digit.
     */
    private static final Pattern PASSWORD_POLICY =
            Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[^A-Za-z0-9])\\S{8,20}$");
    /**
     * Characters refused in titles and descriptions, as they break the HTML and links built from
     * them.
     */
    private static final Pattern SPECIAL_CHARACTERS = Pattern.compile("[<>{}\\[\\]\\\\|^~`]");
    private static final long MAX_MEDIA_DURATION = 300000;
    private static final long MAX_VIDEO_ONLY_SIZE = 200L * 1024 * 1024;

    /* Validation */

    /**
     * False for null and for text that is empty once trimmed.
     */
    public static boolean isValidString(String value) {
        return value != null && !value.trim().isEmpty();
    }

    public static boolean isValid(EditText editText) {
        return isValidString(editText.getText().toString());
    }

    /**
     * The trimmed text may reach maxCount exactly.
     */
    public static boolean hasValidCount(EditText editText, int maxCount) {
        return editText.getText().toString().trim().length() <= maxCount;
    }

    public static boolean isEmailAddressValid(String email) {
        return isValidString(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean isValidPasswordWithPolicy(EditText editText) {
        return PASSWORD_POLICY.matcher(editText.getText().toString().trim()).matches();
    }

    /**
     * True when both trimmed texts are the same, case-sensitively.
     */
    public static boolean checkConfirmPassword(EditText password, EditText confirmPassword) {
        return password.getText().toString().trim().equals(confirmPassword.getText().toString().trim());
    }

    public static boolean hasSpecialCharacters(String text) {
        return text != null && SPECIAL_CHARACTERS.matcher(text).find();
    }

    public static boolean isValidUrl(String url) {
        return isValidString(url) && Patterns.WEB_URL.matcher(url.trim()).matches();
    }

    /**
     * A vDetail code is a web link whose last path segment is the short code that createVDetail
     * sends.
     */
    public static boolean isVDetailQRCode(String text) {
        return isValidUrl(text) && isValidString(Uri.parse(text.trim()).getLastPathSegment());
    }

    /**
     * For video-only templates the file must be at most 200 MB; other media at most 5 minutes long
     * (a length that cannot be read counts as 0).
     */
    public static boolean isValidMedia(String path, boolean isForVideoOnly) {
        if (isForVideoOnly) {
            return new File(path).length() <= MAX_VIDEO_ONLY_SIZE;
        }
        return getMediaDuration(path) <= MAX_MEDIA_DURATION;
    }

    public static boolean isValidList(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isValidStringArray(String[] array) {
        return array != null && array.length > 0;
    }

    public static boolean isValidLong(long value) {
        return value > 0;
    }

    /**
     * True when the text is a JSON object, as the maps and payloads read from it are.
     */
    public static boolean isValidJsonString(String json) {
        try {
            new JSONObject(json);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean areBothEqual(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    public static String getRandomUUID() {
        return UUID.randomUUID().toString();
    }

    /* Files: a relative folder lives under the app's files directory, an absolute one as given */

    private static File getFolder(Context context, String folder) {
        File path = new File(folder);
        return path.isAbsolute() ? path : new File(context.getFilesDir(), folder);
    }

    /**
     * Creates the folder when missing and returns it.
     */
    public static File getNewFolder(Context context, String folder) {
        File dir = getFolder(context, folder);
        dir.mkdirs();
        return dir;
    }

    /**
     * Returns null when the folder does not exist.
     */
    public static File getExistingFolder(Context context, String folder) {
        File dir = getFolder(context, folder);
        return dir.isDirectory() ? dir : null;
    }

    /**
     * Returns null when no file exists at the path.
     */
    public static File getExistingFile(String path) {
        if (!isValidString(path)) return null;
        File file = new File(path);
        return file.exists() ? file : null;
    }

    /**
     * Creates the folder and a new empty file in it, replacing any file of the same name.
     */
    public static File getEmptyFile(Context context, String folder, String name) {
        File file = new File(getNewFolder(context, folder), name);
        try {
            if (file.exists()) file.delete();
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Saves the bitmap as a JPEG and returns its absolute path, or null when it could not be saved.
     */
    public static String savePhoto(Context context, Bitmap bitmap, String folder, String name) {
        if (bitmap == null) return null;
        File file = getEmptyFile(context, folder, name);
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out) ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void writeDataToFile(String data, String path) {
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(data.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the folder with everything in it. Null is ignored.
     */
    public static void deleteFolder(File folder) {
        if (folder == null) return;
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) deleteFolder(child);
        }
        folder.delete();
    }

    public static byte[] getBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = inputStream.read(buffer)) != -1) out.write(buffer, 0, read);
        inputStream.close();
        return out.toByteArray();
    }

    public static byte[] getBytes(Context context, Uri uri) throws IOException {
        return getBytes(context.getContentResolver().openInputStream(uri));
    }

    public static boolean isGifFormat(File file) {
        return file != null && file.getName().toLowerCase(Locale.ENGLISH).endsWith(".gif");
    }

    /**
     * Files of the folder ordered as pages are numbered: shorter names first, then by name, so
     * "page-2" comes before "page-10".
     */
    public static ArrayList<File> getFilesInFolder(File folder) {
        ArrayList<File> files = new ArrayList<>();
        File[] listed = folder == null ? null : folder.listFiles();
        if (listed == null) return files;
        for (File file : listed) {
            if (file.isFile()) files.add(file);
        }
        files.sort(Comparator.comparingInt((File f) -> f.getName().length()).thenComparing(File::getName));
        return files;
    }

    /**
     * Packs every file under the folder, named by its path inside the folder.
     */
    public static boolean zip(String folderPath, String zipPath) {
        File folder = new File(folderPath);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            addToZip(out, folder, "");
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void addToZip(ZipOutputStream out, File dir, String prefix) throws IOException {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) {
                addToZip(out, child, prefix + child.getName() + "/");
            } else {
                out.putNextEntry(new ZipEntry(prefix + child.getName()));
                out.write(getBytes(new FileInputStream(child)));
                out.closeEntry();
            }
        }
    }

    public static void unzip(String zipPath, String destinationFolder) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            String destinationRoot = new File(destinationFolder).getCanonicalPath();
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(destinationFolder, entry.getName());
                String targetPath = target.getCanonicalPath();
                if (!targetPath.equals(destinationRoot)
                        && !targetPath.startsWith(destinationRoot + File.separator)) {
                    throw new IOException("Zip entry outside destination folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
                }
            }
        }
    }

    /* Media */

    /**
     * Duration in milliseconds, or 0 when the file cannot be read.
     */
    public static long getMediaDuration(String path) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Reads the video's size and rotation and decides against maxThreshold whether scaling is
     * offered. Returns null when the file cannot be read.
     */
    public static GetVideoBuilder.VideoSize getMediaResolution(String path, int maxThreshold) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            GetVideoBuilder.VideoSize videoSize = new GetVideoBuilder.VideoSize(maxThreshold);
            videoSize.setRotation(Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)));
            videoSize.setActualWidth(Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
            videoSize.setActualHeight(Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
            videoSize.setVertical(videoSize.getActualHeight() > videoSize.getActualWidth());
            videoSize.isScalingRequired();
            return videoSize;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A copy of the source size whose longer side is brought down to maxThreshold, keeping the
     * aspect ratio; encoders need even sides. For example 1920x1080 at 720 gives 720x404.
     */
    public static GetVideoBuilder.VideoSize getScaledVideo(GetVideoBuilder.VideoSize source, int maxThreshold) {
        GetVideoBuilder.VideoSize scaled = new GetVideoBuilder.VideoSize(maxThreshold);
        scaled.setRotation(source.getRotation());
        scaled.setActualWidth(source.getActualWidth());
        scaled.setActualHeight(source.getActualHeight());
        double ratio = Math.min(1d, maxThreshold / (double) Math.max(source.getActualWidth(), source.getActualHeight()));
        scaled.setNewWidth(evenOf(source.getActualWidth() * ratio));
        scaled.setNewHeight(evenOf(source.getActualHeight() * ratio));
        return scaled;
    }

    private static int evenOf(double value) {
        int rounded = (int) Math.round(value);
        return rounded - rounded % 2;
    }

    /**
     * Scales the bitmap down so that its longer side is at most maxSize.
     */
    public static Bitmap getScaledBitmap(Bitmap bitmap, int maxSize) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= maxSize) return bitmap;
        float ratio = maxSize / (float) longer;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio),
                Math.round(bitmap.getHeight() * ratio), true);
    }

    /**
     * Applies an EXIF orientation (1 to 8) to the bitmap. Returns null when there is no bitmap or
     * no memory for the turned copy.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        if (bitmap == null) return null;
        Matrix matrix = new Matrix();
        switch (orientation) {
            case 2: matrix.setScale(-1, 1); break;
            case 3: matrix.setRotate(180); break;
            case 4: matrix.setScale(1, -1); break;
            case 5: matrix.setRotate(90); matrix.postScale(-1, 1); break;
            case 6: matrix.setRotate(90); break;
            case 7: matrix.setRotate(-90); matrix.postScale(-1, 1); break;
            case 8: matrix.setRotate(-90); break;
            default: return bitmap;
        }
        try {
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) bitmap.recycle();
            return rotated;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    public static Bitmap getQRCode(String text) {
        return QRCode.from(text).withSize(400, 400).bitmap();
    }

    /* Formatting */

    /**
     * "mm:ss", or "mm:ss:SSS" with milliseconds as the recording log keys use; minutes do not
     * wrap. For example 65250 gives "01:05" or "01:05:250".
     */
    public static String formatTime(long millis, boolean withMillis) {
        long minutes = millis / 60000;
        long seconds = millis / 1000 % 60;
        return withMillis ? String.format(Locale.ENGLISH, "%02d:%02d:%03d", minutes, seconds, millis % 1000)
                : String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds);
    }

    /**
     * For example 3725000 gives "01:02:05".
     */
    public static String formatTimeInHHMMSS(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static String getDisplayDate(long millis, String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(millis);
    }

    /**
     * The given hour of today in the format; 24 reads as the next midnight.
     */
    public static String getDisplayTime(int hourOfDay, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, 0);
        return new SimpleDateFormat(format, Locale.ENGLISH).format(calendar.getTime());
    }

    /**
     * The RGB digits of an ARGB hex string, alpha dropped: "ff1a2b3c" gives "1a2b3c".
     */
    public static String getFormattedColor(String hexColor) {
        String padded = "000000" + hexColor;
        return padded.substring(padded.length() - 6);
    }

    /* App and network */

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppVersion(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo != null && packageInfo.versionName != null ? packageInfo.versionName : "";
    }

    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The JSON text as a UTF-8 application/json request body.
     */
    public static StringEntity getMetadataPostBody(String json) {
        return new StringEntity(json, ContentType.APPLICATION_JSON);
    }

    /* Sharing */

    private static String getShareText(EachST eachST) {
        return eachST.getTitle() + "\n" + eachST.getShortenUrl();
    }

    private static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void copyToClipBoard(Context context, String text, boolean showToast) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), text));
        if (showToast) Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens only apps that handle mailto links.
     */
    public static void sendOnlyInEmail(Context context, String emailId, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, new String[]{emailId})
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(intent, "Send email"));
    }

    public static void sendEmail(Context context, String emailId) {
        sendOnlyInEmail(context, emailId, "", "");
    }

    public static void openEmailApp(Context context, EachST eachST) {
        sendOnlyInEmail(context, "", eachST.getTitle(), getShareText(eachST));
    }

    /**
     * With an empty number WhatsApp asks for the contact.
     */
    public static void sendViaWhatsApp(Context context, String phoneNumber, String text) {
        String digits = phoneNumber == null ? "" : phoneNumber.replaceAll("[^0-9]", "");
        openUrl(context, "https://api.whatsapp.com/send?phone=" + digits + "&text=" + Uri.encode(text));
    }

    public static void openWhatsApp(Context context, EachST eachST) {
        sendViaWhatsApp(context, "", getShareText(eachST));
    }

    public static void openSMS(Context context, EachST eachST) {
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"))
                .putExtra("sms_body", getShareText(eachST)));
    }

    public static void callPhoneNumber(Context context, String phoneNumber) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    public static void openFaceBook(Context context, EachST eachST) {
        openUrl(context, "https://www.facebook.com/sharer/sharer.php?u=" + Uri.encode(eachST.getShortenUrl()));
    }

    public static void openLinkedInApp(Context context, EachST eachST) {
        openUrl(context, "https://www.linkedin.com/sharing/share-offsite/?url=" + Uri.encode(eachST.getShortenUrl()));
    }

    public static void genericShare(Context context, EachST eachST) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, eachST.getTitle())
                .putExtra(Intent.EXTRA_TEXT, getShareText(eachST));
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public static void shareQRCode(Context context, EachST eachST, Uri imageUri) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, imageUri)
                .putExtra(Intent.EXTRA_TEXT, getShareText(eachST))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share QR code"));
    }

    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
                .putExtra(Intent.EXTRA_TEXT, "Try " + context.getString(R.string.app_name)
                        + ": https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * The Play Store app when present, else its web page.
     */
    public static void openAppInPlayStore(Context context) {
        try {
            openUrl(context, "market://details?id=" + context.getPackageName());
        } catch (ActivityNotFoundException e) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        }
    }
}
