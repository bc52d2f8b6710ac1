/*
 * Serves an info-window adapter over binder. Code 1 always replies with a wrapped null. Code 2
 * builds the window from the marker title: a title with exactly one newline becomes two black
 * labels in a centred vertical LinearLayout that use info_title_font when it can be loaded. Any
 * other title, or no title, replies with a wrapped null. Other codes return false.
 */
package app.maps;

import in.nortavia.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.api.internal.s0_2;
import in.nortavia.activity.ScreenCallbacks;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.internal.maps.zzu;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import gmaps.InfoWindowAdapterWrapper;

import in.nortavia.activity.MapActivity;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public abstract class TitleInfoWindowStub extends zzb {

    public TitleInfoWindowStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel source, Parcel dest, int flags) {
        // Holds the object wrapped into the code 2 reply. It stays null unless a two-part title is
        // handled, and in that case the layout replaces the typeface stored earlier.
        Object objectWrapperStub = null;
        Typeface typeface = null;
        switch (code) {
            case 1:
                zzt markerDelegate = zzu.zzg(source.readStrongBinder());
                InfoWindowAdapterWrapper ui = (InfoWindowAdapterWrapper) this;
                s0_2.m(markerDelegate);

                ui.adapter.getClass();

                dest.writeNoException();
                // Code 1 replies with a wrapped null object whatever the marker.
                zzc.zza(dest, ObjectWrapper.wrap(null));
                return true;
            case 2:

                zzt titleDelegate = zzu.zzg(source.readStrongBinder());
                InfoWindowAdapterWrapper titleInfoWindowPresenter = (InfoWindowAdapterWrapper) this;
                s0_2.m(titleDelegate);

                ScreenCallbacks infoAdapter = titleInfoWindowPresenter.adapter;
                LinearLayout linearLayout = new LinearLayout((MapActivity) infoAdapter.target);
                linearLayout.setOrientation(LinearLayout.VERTICAL);

                String title = null;
                try {
                    title = titleDelegate.getTitle();
                } catch (RemoteException e) {
                    // A remote failure while reading the title surfaces as an unchecked
                    // RuntimeRemoteException, not as a reply.
                    throw new RuntimeRemoteException(e);
                }

                if (title != null) {
                    // Only a title with exactly one newline qualifies. "Farm A\nTap to open" gives
                    // two parts, while "Farm A" alone gives one part and a null reply. split drops
                    // trailing empty parts, so "Farm A\n" also gives one part.
                    String[] split = title.split("\n");
                    if (split.length == 2) {
                        Context context = (MapActivity) infoAdapter.target;
                        // The font is loaded only for an unrestricted context. Otherwise typeface
                        // stays null and both labels use the default face.
                        if (!context.isRestricted()) {
                            typeface = ResourcesCompat.getFont(context, R.font.info_title_font);
                            objectWrapperStub = typeface;
                        }

                        TextView titleText = new TextView((MapActivity) infoAdapter.target);
                        titleText.setTextColor(Color.BLACK);
                        titleText.setTypeface(typeface);
                        titleText.setText(split[0]);

                        TextView tapText = new TextView((MapActivity) infoAdapter.target);
                        tapText.setTextColor(Color.BLACK);
                        tapText.setTypeface(typeface);
                        tapText.setText(split[1]);

                        // Add the two labels to the layout object.
                        linearLayout.addView(titleText);
                        linearLayout.addView(tapText);
                        linearLayout.setGravity(Gravity.CENTER);
                        // The padding is 5 raw pixels on each side and is not scaled by density.
                        linearLayout.setPadding(5, 5, 5, 5);
                        objectWrapperStub = linearLayout;
                    }
                }

                IObjectWrapper wrapperStub = ObjectWrapper.wrap(objectWrapperStub);

                dest.writeNoException();
                zzc.zza(dest, wrapperStub);
                return true;
        }
        return false;
    }
}
