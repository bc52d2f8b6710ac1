/*
 * Serializable holder for one image entry, pairing a URL with an optional in-memory Bitmap, a
 * status text and an updated-date text. The constructor sets those four; the drawable flag is set
 * only through its setter or the public field.
 */
package in.nortavia.model;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ImageModel implements Serializable {


    /**
     * Public, static and not final, so these shared marker strings can be reassigned from
     * anywhere.
     */
    public static String IS_WEB_URL = "0";
    public static String IS_DRAWABLE = "1";
    public String image_url;
    public Bitmap imageBitmap;
    public String status;
    public String updated_date;

    /**
     * Left out of the constructor, so a new instance reports false until setIdDrawable is called.
     */
    public boolean idDrawable;

    public ImageModel(String image_url, Bitmap imageBitmap, String status, String updated_date) {
        this.image_url = image_url;
        this.imageBitmap = imageBitmap;
        this.status = status;
        this.updated_date = updated_date;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public boolean isIdDrawable() {
        return idDrawable;
    }

    public void setIdDrawable(boolean idDrawable) {
        this.idDrawable = idDrawable;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }
}
