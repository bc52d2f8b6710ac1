/*
 * Shows the image list held in PreviewAdvertiseActivity.imageList as a horizontal strip, with a
 * preview image that back navigation hides before the screen closes. onCreate reads the list, sets
 * a singular or plural title from its size, and hands the list and this activity to
 * BillingImageAdapter with mode 1. A ClickDispatcher with code 12 handles the close button.
 */
package in.nortavia.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.adapters.BillingImageAdapter;
import app.ui.adapters.ViewHolderTarget;
import app.listeners.ClickDispatcher;
import in.nortavia.R;

public class GalleryActivity extends BaseActivity implements ViewHolderTarget {
    public ArrayList photoList;
    public ImageView previewView;

    @Override
    public void onBackPressed() {
        // Back first hides a visible preview. Only a press with the preview not visible finishes
        // the screen.
        if (previewView.getVisibility() == View.VISIBLE)
            previewView.setVisibility(View.GONE);
        else
            finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supportgallery);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        previewView = findViewById(R.id.img_preview);

        // The field now refers to the same list object as the static field, so changes made
        // through either reference are seen by both.
        photoList = PreviewAdvertiseActivity.imageList;

        // Exactly one photo takes the singular string. Zero or more take the plural, e.g. 3 photos
        // gives "3 " followed by the photos string.
        if (photoList.size() == 1) {
            getSupportActionBar().setTitle(photoList.size() + " " + getResources().getString(R.string.photo));
        }else {
            getSupportActionBar().setTitle(photoList.size() + " " + getResources().getString(R.string.photos));
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoList.size();
        RecyclerView.Adapter mAdapter = new BillingImageAdapter(this, photoList, (GalleryActivity) GalleryActivity.this, 1);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        ImageView btnClose = (ImageView) findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new ClickDispatcher(this, 12));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so it also hides the preview before closing.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
