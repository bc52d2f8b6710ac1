/*
 * Collects up to five photos for a land ad into the activity's shared LandAdsModel. Tapping a
 * photo slot records selectedSlot and opens a gallery or camera dialog. ImagePicker later calls
 * onImageReceived, which downscales and rotates the bitmap, and setPickedImage stores it
 * Base64-encoded in the model field for that slot. Remove buttons clear a slot, onCreateView
 * redraws any images already in the model, and the preview button passes the model on once the
 * first image is set.
 */
package app.ads.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import androidx.exifinterface.media.ExifInterface;
import in.nortavia.util.AppUtils;
import in.nortavia.R;
import in.nortavia.activity.PostAdsActivity;
import in.nortavia.activity.PreviewAdvertiseActivity;
import in.nortavia.model.LandAdsModel;
import com.bumptech.glide.RequestManager;
import in.nortavia.util.ImageCropListener;
import in.nortavia.util.ImagePicker;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;

public final class PostAdsPhotoFragment extends Fragment implements View.OnClickListener, ImageCropListener {
    /**
     * The activity's landAd object itself, so every setter called here changes the ad the activity
     * previews.
     */
    public LandAdsModel adModel;
    public FragmentActivity hostActivity;
    public ImagePicker imagePicker;
    public ImageView photoView1;
    public ImageView photoView2;
    public ImageView photoView3;
    public ImageView photoView4;
    public ImageView photoView5;
    public Dialog pickerDialog;
    public ImageView removeButton1;
    public ImageView removeButton2;
    public ImageView removeButton3;
    public ImageView removeButton4;
    public ImageView removeButton5;
    /**
     * Slot from 1 to 5 that the next picked image goes to. It is set when a photo view is tapped
     * and read by setPickedImage, and it stays 0 until the first tap.
     */
    public int selectedSlot;

    /**
     * Returns a rotated copy and recycles the input, so callers must use only the returned bitmap;
     * e.g. a 1280x960 bitmap turned 90 degrees comes back as 960x1280.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int i) {
        Matrix matrix = new Matrix();
        matrix.postRotate(i);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmap.recycle();
        return createBitmap;
    }

    @Override
    public final void onImageReceived(Uri uri) {
        try {
            // Any failure from here on, such as an unreadable URI or stream, reaches the catch and
            // shows the "picture not supported" toast without changing any slot.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.hostActivity.getContentResolver(), uri);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Caps the longer side at 1280 and keeps the aspect ratio: 4000x3000 becomes 1280x960
            // and 3000x4000 becomes 960x1280. A square 2000x2000 image takes the else branch and
            // becomes 1280x1280, and integer division truncates the short side.
            if (width > height) {
                if (width > 1280) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, 1280, (height * 1280) / width, false);
                }
            } else if (height > 1280) {
                bitmap = Bitmap.createScaledBitmap(bitmap, (width * 1280) / height, 1280, false);
            }
            // A bitmap carries no EXIF data, so orientation is read from a second stream opened on
            // the same URI.
            InputStream openInputStream = getActivity().getContentResolver().openInputStream(uri);
            ExifInterface exifData = new ExifInterface(openInputStream);
            String orientation = exifData.getAttribute("Orientation");
            // Defaults to 1, meaning no rotation, when the tag is absent or not a number.
            int i = 1;
            if (orientation != null) {
                try {
                    i = exifData.getAttributeInt("Orientation", 1);
                } catch (NumberFormatException unused) {
                }
            }
            // Under the EXIF standard, orientations 3, 6 and 8 need turns of 180, 90 and 270
            // degrees; other values, mirrored ones included, are left unchanged. Scaling already
            // happened, so the rotation works on the capped bitmap.
            switch (i) {
                case 3:
                    bitmap = rotateBitmap(bitmap, 180);
                    break;
                case 6:
                    bitmap = rotateBitmap(bitmap, 90);
                    break;
                case 8:
                    bitmap = rotateBitmap(bitmap, 270);
                    break;
            }
            setPickedImage(bitmap);
        } catch (Exception e) {
            e.getMessage();
            AppUtils.showToast(this.hostActivity, getResources().getString(R.string.msg_picture_not_support));
        }
    }

    /**
     * Shows a stored image in one slot; an empty or null string leaves the view untouched. A
     * string matching a web URL is loaded by Glide, and anything else is decoded as the Base64
     * form that setPickedImage stores. The remove button is visible only for new ads.
     */
    public final void loadAdImage(String str, ImageView imageView, ImageView imageView2) {
        if (!TextUtils.isEmpty(str)) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_photo));
            if (Patterns.WEB_URL.matcher(str).matches()) {
                FragmentActivity activity = this.hostActivity;
                RequestOptions imageOptions = new RequestOptions();
                ((RequestManager) Glide.with(activity)).load(str).apply(imageOptions).into(imageView);
            } else {
                byte[] decode = Base64.decode(str, Base64.DEFAULT);
                showBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length), imageView);
            }
            if (!this.adModel.isNewAds()) {
                imageView2.setVisibility(View.GONE);
            } else {
                imageView2.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void showBitmap(Bitmap bitmap, ImageView imageView) {
        RequestOptions imageOptions = new RequestOptions();
        Glide.with(this.hostActivity).load(bitmap).apply(imageOptions).into(imageView);
    }

    /**
     * Each slot shows the bitmap, reveals its remove button and stores the Base64 text in image
     * through image5. Values outside 1 to 5, such as the initial 0, store nothing.
     */
    public final void setPickedImage(Bitmap bitmap) {
        int i = this.selectedSlot;
        if (i == 1) {
            showBitmap(bitmap, this.photoView1);
            this.removeButton1.setVisibility(View.VISIBLE);
            this.adModel.setImage(AppUtils.bitmapToBase64(bitmap));
        } else if (i == 2) {
            showBitmap(bitmap, this.photoView2);
            this.removeButton2.setVisibility(View.VISIBLE);
            this.adModel.setImage2(AppUtils.bitmapToBase64(bitmap));
        } else if (i == 3) {
            showBitmap(bitmap, this.photoView3);
            this.removeButton3.setVisibility(View.VISIBLE);
            this.adModel.setImage3(AppUtils.bitmapToBase64(bitmap));
        } else if (i == 4) {
            showBitmap(bitmap, this.photoView4);
            this.removeButton4.setVisibility(View.VISIBLE);
            this.adModel.setImage4(AppUtils.bitmapToBase64(bitmap));
        } else if (i == 5) {
            showBitmap(bitmap, this.photoView5);
            this.removeButton5.setVisibility(View.VISIBLE);
            this.adModel.setImage5(AppUtils.bitmapToBase64(bitmap));
        }
    }

    /**
     * Builds a new dialog on each call and keeps it in pickerDialog so that PickerOptionListener
     * can dismiss it; the two options get actions 0 (gallery) and 1 (camera).
     */
    public final void showPicker() {
        Dialog dialog = new Dialog(this.hostActivity);
        this.pickerDialog = dialog;
        dialog.requestWindowFeature(1);
        this.pickerDialog.setTitle("");
        this.pickerDialog.setContentView(R.layout.dialog_image_picker);
        LinearLayout linearLayout = (LinearLayout) this.pickerDialog.findViewById(R.id.bt_gallery);
        LinearLayout linearLayout2 = (LinearLayout) this.pickerDialog.findViewById(R.id.bt_camera);
        linearLayout.setOnClickListener(new PickerOptionListener(this, 0));
        linearLayout2.setOnClickListener(new PickerOptionListener(this, 1));
        this.pickerDialog.setCancelable(true);
        this.pickerDialog.setCanceledOnTouchOutside(true);
        this.pickerDialog.show();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Only request codes 0 and 1 are passed to the image picker; other results are ignored
        // here.
        if (i == 0 || i == 1) {
            this.imagePicker.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public final void onClick(View view) {
        boolean isPhotoControl;
        int id = view.getId();
        // isPhotoControl marks a remove button; the same flag later also admits the photo views,
        // and since the ids differ only one switch can match.
        if (id != R.id.remove_photo1 && id != R.id.remove_photo2 && id != R.id.remove_photo3 && id != R.id.remove_photo4 && id != R.id.remove_photo5) {
            isPhotoControl = false;
        } else {
            isPhotoControl = true;
        }
        // Removing resets the slot to the add-photo icon, hides its button and nulls the model
        // field, so the preview check and loadAdImage treat the slot as empty.
        if (isPhotoControl) {
            switch (id) {
                case R.id.remove_photo1:
                    this.photoView1.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_photo));
                    this.removeButton1.setVisibility(View.GONE);
                    this.adModel.setImage(null);
                    break;
                case R.id.remove_photo2:
                    this.photoView2.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_photo));
                    this.removeButton2.setVisibility(View.GONE);
                    this.adModel.setImage2(null);
                    break;
                case R.id.remove_photo3:
                    this.photoView3.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_photo));
                    this.removeButton3.setVisibility(View.GONE);
                    this.adModel.setImage3(null);
                    break;
                case R.id.remove_photo4:
                    this.photoView4.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_photo));
                    this.removeButton4.setVisibility(View.GONE);
                    this.adModel.setImage4(null);
                    break;
                case R.id.remove_photo5:
                    this.photoView5.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_photo));
                    this.removeButton5.setVisibility(View.GONE);
                    this.adModel.setImage5(null);
                    break;
            }
        }
        if (id == R.id.photo_view_1 || id == R.id.photo_view_2 || id == R.id.photo_view_3 || id == R.id.photo_view_4 || id == R.id.photo_view_5) {
            isPhotoControl = true;
        }
        if (isPhotoControl) {
            switch (id) {
                case R.id.photo_view_1:
                    // Slot 1 behaves differently. New ads always open the picker, and an existing
                    // ad that already has a first image shows an alert instead. An existing ad
                    // without one is marked as a draft before the picker opens. selectedSlot
                    // becomes 1 in all three cases, and setting it after showPicker is fine
                    // because the image arrives only later.
                    if (this.adModel.isNewAds()) {
                        showPicker();
                    } else if (!TextUtils.isEmpty(this.adModel.getImage())) {
                        AppUtils.showAlert(this.hostActivity, getResources().getString(R.string.msg_change_image));
                    } else {
                        this.adModel.setDraft(true);
                        showPicker();
                    }
                    this.selectedSlot = 1;
                    break;
                case R.id.photo_view_2:
                    this.selectedSlot = 2;
                    showPicker();
                    break;
                case R.id.photo_view_3:
                    this.selectedSlot = 3;
                    showPicker();
                    break;
                case R.id.photo_view_4:
                    this.selectedSlot = 4;
                    showPicker();
                    break;
                case R.id.photo_view_5:
                    this.selectedSlot = 5;
                    showPicker();
                    break;
            }
        }
        // Preview requires the first image; without it a toast joined from two strings is shown.
        // The intent carries the activity's landAd, which is the same object as adModel, and
        // result code 1003 is delivered to the activity.
        if (id == R.id.bt_preview_ad) {
            if (TextUtils.isEmpty(this.adModel.getImage())) {
                AppUtils.showToast(this.hostActivity, getResources().getString(R.string.advetizment) + " " + getResources().getString(R.string.image));
                return;
            }
            PostAdsActivity postAdsActivity = (PostAdsActivity) this.hostActivity;
            Intent intent = new Intent(postAdsActivity.activity, PreviewAdvertiseActivity.class);
            intent.putExtra("LandAdsModel", postAdsActivity.landAd);
            intent.putExtra("adaperIntent", "newAds");
            postAdsActivity.startActivityForResult(intent, 1003);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.frag_post_ads_photo, viewGroup, false);
        FragmentActivity activity = getActivity();
        this.hostActivity = activity;
        // The cast means this fragment works only inside PostAdsActivity.
        this.adModel = ((PostAdsActivity) activity).landAd;
        // The picker gets this fragment as both its listener and its crop listener, with cropping
        // enabled; onImageReceived is where the picked URI arrives.
        ImagePicker imagePicker = new ImagePicker();
        imagePicker.activity = activity;
        imagePicker.context = activity;
        imagePicker.listener = this;
        imagePicker.cropEnabled = true;
        imagePicker.cropListener = this;
        this.imagePicker = imagePicker;
        this.photoView1 = (ImageView) rootView.findViewById(R.id.photo_view_1);
        this.photoView2 = (ImageView) rootView.findViewById(R.id.photo_view_2);
        this.photoView3 = (ImageView) rootView.findViewById(R.id.photo_view_3);
        this.photoView4 = (ImageView) rootView.findViewById(R.id.photo_view_4);
        this.photoView5 = (ImageView) rootView.findViewById(R.id.photo_view_5);
        this.removeButton1 = (ImageView) rootView.findViewById(R.id.remove_photo1);
        this.removeButton2 = (ImageView) rootView.findViewById(R.id.remove_photo2);
        this.removeButton3 = (ImageView) rootView.findViewById(R.id.remove_photo3);
        this.removeButton4 = (ImageView) rootView.findViewById(R.id.remove_photo4);
        this.removeButton5 = (ImageView) rootView.findViewById(R.id.remove_photo5);
        Button button = (Button) rootView.findViewById(R.id.bt_preview_ad);
        // The agree checkbox is forced on and locked, and the model's agreement flag is set each
        // time the view is created.
        CheckBox checkBox = (CheckBox) rootView.findViewById(R.id.cbagree);
        checkBox.setChecked(true);
        checkBox.setEnabled(false);
        this.adModel.setIsAgree(true);
        this.photoView1.setOnClickListener(this);
        this.photoView2.setOnClickListener(this);
        this.photoView3.setOnClickListener(this);
        this.photoView4.setOnClickListener(this);
        this.photoView5.setOnClickListener(this);
        this.removeButton1.setOnClickListener(this);
        this.removeButton2.setOnClickListener(this);
        this.removeButton3.setOnClickListener(this);
        this.removeButton4.setOnClickListener(this);
        this.removeButton5.setOnClickListener(this);
        button.setOnClickListener(this);
        // Redraws whatever images the model already holds, for example when an existing ad is
        // edited.
        loadAdImage(this.adModel.getImage(), this.photoView1, this.removeButton1);
        loadAdImage(this.adModel.getImage2(), this.photoView2, this.removeButton2);
        loadAdImage(this.adModel.getImage3(), this.photoView3, this.removeButton3);
        loadAdImage(this.adModel.getImage4(), this.photoView4, this.removeButton4);
        loadAdImage(this.adModel.getImage5(), this.photoView5, this.removeButton5);
        return rootView;
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Request code 2 matches the camera check in PickerOptionListener. The first grant result
        // decides: a value of 0 (granted) opens the camera, while any other value or an empty
        // result shows the permission message.
        if (i == 2) {
            if (iArr.length > 0 && iArr[0] == 0) {
                this.imagePicker.openCamera();
            } else {
                AppUtils.showMessage(this.hostActivity, getResources().getString(R.string.str_permission));
            }
        }
    }
}
