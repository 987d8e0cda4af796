/*
 * Builds its grid in code, then fetches one page of photos from the Unsplash API using the client
 * id it was opened with. The received JSON objects are appended to the photos list. Both the grid
 * adapter and the click handler read that list, so a tap indexes the same object whose thumbnail
 * was drawn. Thumbnails load each photo's "small" URL, while the result carries the "regular" one.
 */
package com.elvobex.showandtell.views.splashpicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * Screen that lists the latest Unsplash photos in a grid. Tapping one finishes with RESULT_OK and
 * the photo's regular-size image URL as the Uri extra "IMAGE"; back leaves RESULT_CANCELED.
 */
public class SplashPicker extends AppCompatActivity {

    // ShowTellBaseActivity.onActivityResult takes the Unsplash result under request code 4.
    private static final int REQUEST_CODE = 4;
    private static final String PHOTOS_URL = "https://api.unsplash.com/photos";

    private final List<JSONObject> photos = new ArrayList<>();
    private BaseAdapter adapter;

    /**
     * Both extras are read back later: title in onCreate, and clientId in loadPhotos when the
     * request is sent.
     */
    public static void open(Activity activity, String clientId, String title) {
        activity.startActivityForResult(new Intent(activity, SplashPicker.class)
                .putExtra("clientId", clientId)
                .putExtra("title", title), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        // Three square cells per row, each a third of the screen width in pixels; a
        // 1080-pixel-wide screen gives 360-pixel cells.
        final int cellSize = getResources().getDisplayMetrics().widthPixels / 3;
        GridView gridView = new GridView(this);
        gridView.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public Object getItem(int position) {
                return photos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = (ImageView) convertView;
                // A cell is created and sized only when the grid has none to recycle; recycled
                // ImageViews keep the size and scale type set here.
                if (imageView == null) {
                    imageView = new ImageView(SplashPicker.this);
                    imageView.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                // Picasso is handed the recycled ImageView each time, so the newest load for that
                // view decides which thumbnail a reused cell shows.
                Picasso.get().load(photos.get(position).optJSONObject("urls").optString("small")).into(imageView);
                return imageView;
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            String imageUrl = photos.get(position).optJSONObject("urls").optString("regular");
            setResult(RESULT_OK, new Intent().putExtra("IMAGE", Uri.parse(imageUrl)));
            finish();
        });
        setContentView(gridView);
        // The request starts only after the adapter exists, because onSuccess calls
        // notifyDataSetChanged on it.
        loadPhotos();
    }

    private void loadPhotos() {
        RequestParams params = new RequestParams();
        params.put("client_id", getIntent().getStringExtra("clientId"));
        // Asks for up to 30 photos in a single page. loadPhotos runs once per onCreate, so the
        // grid holds at most what that first response returned.
        params.put("per_page", 30);
        new AsyncHttpClient().get(PHOTOS_URL, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                for (int i = 0; i < response.length(); i++) {
                    photos.add(response.optJSONObject(i));
                }
                // Tells the grid its count changed so it draws the new cells; without this the
                // grid keeps the empty count it read at first.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
