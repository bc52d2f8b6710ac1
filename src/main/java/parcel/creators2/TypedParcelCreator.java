package parcel.creators2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.s0_2;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.wallet.wobs.CommonWalletObject;

import java.util.ArrayList;

import helpers.ParcelWriter;
import parcel.ServedCreators;

import app.measurement.UserAttributeParcel;
import measurement.TimedValue;
import measurement.ConversionEvent;
import measurement.EventParams;
import measurement.ReloadListener;
import measurement.ProfileCallback;
import measurement.FullProfile;

import wallet.Payload;
import wallet.ItemList;
import wallet.Credentials;
import wallet.WalletItem;
import wallet.CardInfo;
import wallet.Receipt;

import walletobjects.Address;
import walletobjects.DeliveryWindow;
import walletobjects.Discount;
import walletobjects.ImageAsset;
import walletobjects.LoyaltyReward;
import walletobjects.MerchantOffer;
import walletobjects.PriceBreakdown;
import walletobjects.StoreLocation;

/**
 * Parcelable creator shared by several types; the type passed to the constructor selects
 * which object is read from a parcel.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    public final int type;

    public TypedParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int type = this.type;
        long longValue = 0;
        int intValue = 0;
        switch (type) {
            case 0: {
                int end = s0_2.U(parcel);
                ArrayList list = new ArrayList();
                ArrayList list2 = null;
                ArrayList list3 = null;
                int int2 = 0;
                boolean flag = false;
                boolean flag2 = false;
                boolean flag3 = false;
                int int3 = 0;
                float float2 = 0.0f;
                float float3 = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            list2 = s0_2.z(parcel, header, LatLng.CREATOR);
                            break;
                        case '\u0003':
                            // Reads the nested list in place, then moves past the end of the field
                            ClassLoader classLoader = TypedParcelCreator.class.getClassLoader();
                            int length = s0_2.S(header, parcel);
                            int dataPosition = parcel.dataPosition();
                            if (length == 0) {
                                break;
                            } else {
                                parcel.readList(list, classLoader);
                                parcel.setDataPosition(dataPosition + length);
                                break;
                            }
                        case '\u0004':
                            float3 = s0_2.L(header, parcel);
                            break;
                        case '\u0005':
                            intValue = s0_2.O(header, parcel);
                            break;
                        case '\u0006':
                            int3 = s0_2.O(header, parcel);
                            break;
                        case '\u0007':
                            float2 = s0_2.L(header, parcel);
                            break;
                        case '\b':
                            flag = s0_2.G(header, parcel);
                            break;
                        case '\t':
                            flag2 = s0_2.G(header, parcel);
                            break;
                        case '\n':
                            flag3 = s0_2.G(header, parcel);
                            break;
                        case '\u000b':
                            int2 = s0_2.O(header, parcel);
                            break;
                        case '\f':
                            list3 = s0_2.z(parcel, header, PatternItem.CREATOR);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.polygonOptions(list2, list, float3, intValue, int3, float2, flag, flag2, flag3, int2, list3);
            }
            case 1: {
                int end = s0_2.U(parcel);
                ArrayList list = null;
                Cap obj = null;
                Cap obj2 = null;
                ArrayList list2 = null;
                int intValue2 = 0;
                float float2 = 0.0f;
                float float3 = 0.0f;
                boolean flag = false;
                boolean flag2 = false;
                boolean flag3 = false;
                int int2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            list = s0_2.z(parcel, header, LatLng.CREATOR);
                            break;
                        case '\u0003':
                            float2 = s0_2.L(header, parcel);
                            break;
                        case '\u0004':
                            intValue2 = s0_2.O(header, parcel);
                            break;
                        case '\u0005':
                            float3 = s0_2.L(header, parcel);
                            break;
                        case '\u0006':
                            flag = s0_2.G(header, parcel);
                            break;
                        case '\u0007':
                            flag2 = s0_2.G(header, parcel);
                            break;
                        case '\b':
                            flag3 = s0_2.G(header, parcel);
                            break;
                        case '\t':
                            obj = (Cap) s0_2.u(parcel, header, Cap.CREATOR);
                            break;
                        case '\n':
                            obj2 = (Cap) s0_2.u(parcel, header, Cap.CREATOR);
                            break;
                        case '\u000b':
                            int2 = s0_2.O(header, parcel);
                            break;
                        case '\f':
                            list2 = s0_2.z(parcel, header, PatternItem.CREATOR);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.polylineOptions(list, float2, intValue2, float3, flag, flag2, flag3, obj, obj2, int2, list2);
            }
            case 2: {
                int end = s0_2.U(parcel);
                byte[] bytes = null;
                int int2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == '\u0002') {
                        intValue = s0_2.O(header, parcel);
                    } else if (c != '\u0003') {
                        if (c != '\u0004') {
                            s0_2.T(header, parcel);
                        } else {
                            bytes = s0_2.r(header, parcel);
                        }
                    } else {
                        int2 = s0_2.O(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new Tile(intValue, int2, bytes);
            }
            case 3: {
                int end = s0_2.U(parcel);
                CameraPosition cameraPosition = null;
                LatLngBounds latLngBounds = null;
                Float f2 = null;
                Float f3 = null;
                byte b = -1;
                byte b2 = -1;
                byte b3 = -1;
                byte b4 = -1;
                byte b5 = -1;
                byte b6 = -1;
                byte b7 = -1;
                byte b8 = -1;
                byte b9 = -1;
                byte b10 = -1;
                byte b11 = -1;
                byte b12 = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            b = s0_2.I(header, parcel);
                            break;
                        case '\u0003':
                            b2 = s0_2.I(header, parcel);
                            break;
                        case '\u0004':
                            intValue = s0_2.O(header, parcel);
                            break;
                        case '\u0005':
                            cameraPosition = (CameraPosition) s0_2.u(parcel, header, CameraPosition.CREATOR);
                            break;
                        case '\u0006':
                            b3 = s0_2.I(header, parcel);
                            break;
                        case '\u0007':
                            b4 = s0_2.I(header, parcel);
                            break;
                        case '\b':
                            b5 = s0_2.I(header, parcel);
                            break;
                        case '\t':
                            b6 = s0_2.I(header, parcel);
                            break;
                        case '\n':
                            b7 = s0_2.I(header, parcel);
                            break;
                        case '\u000b':
                            b8 = s0_2.I(header, parcel);
                            break;
                        case '\f':
                            b9 = s0_2.I(header, parcel);
                            break;
                        case '\u000e':
                            b10 = s0_2.I(header, parcel);
                            break;
                        case '\u000f':
                            b11 = s0_2.I(header, parcel);
                            break;
                        case '\u0010':
                            f2 = s0_2.M(header, parcel);
                            break;
                        case '\u0011':
                            f3 = s0_2.M(header, parcel);
                            break;
                        case '\u0012':
                            latLngBounds = (LatLngBounds) s0_2.u(parcel, header, LatLngBounds.CREATOR);
                            break;
                        case '\u0013':
                            b12 = s0_2.I(header, parcel);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                GoogleMapOptions googleMapOptions = ServedCreators.googleMapOptions(b, b2, intValue, cameraPosition, b3, b4, b5, b6, b7, b8, b9, b10, b11, f2, f3, latLngBounds, b12);
                return googleMapOptions;
            }
            case 4: {
                int end = s0_2.U(parcel);
                boolean readBoolean = false;
                String str = null;
                String str2 = null;
                String str3 = null;
                UserAttributeParcel userAttributeParcel = null;
                ProfileCallback profileCallback = null;
                ProfileCallback profileCallback2 = null;
                ProfileCallback profileCallback3 = null;
                long longValue2 = 0;
                long longValue3 = 0;
                long longValue4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            str = s0_2.v(header, parcel);
                            break;
                        case '\u0003':
                            str2 = s0_2.v(header, parcel);
                            break;
                        case '\u0004':
                            userAttributeParcel = (UserAttributeParcel) s0_2.u(parcel, header, UserAttributeParcel.CREATOR);
                            break;
                        case '\u0005':
                            longValue2 = s0_2.Q(header, parcel);
                            break;
                        case '\u0006':
                            readBoolean = s0_2.G(header, parcel);
                            break;
                        case '\u0007':
                            str3 = s0_2.v(header, parcel);
                            break;
                        case '\b':
                            profileCallback = (ProfileCallback) s0_2.u(parcel, header, ProfileCallback.CREATOR);
                            break;
                        case '\t':
                            longValue3 = s0_2.Q(header, parcel);
                            break;
                        case '\n':
                            profileCallback2 = (ProfileCallback) s0_2.u(parcel, header, ProfileCallback.CREATOR);
                            break;
                        case '\u000b':
                            longValue4 = s0_2.Q(header, parcel);
                            break;
                        case '\f':
                            profileCallback3 = (ProfileCallback) s0_2.u(parcel, header, ProfileCallback.CREATOR);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                return new ConversionEvent(str, str2, userAttributeParcel, longValue2, readBoolean, str3, profileCallback, longValue3, profileCallback2, longValue4, profileCallback3);
            }
            case 5: {
                int end = s0_2.U(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        s0_2.T(header, parcel);
                    } else {
                        bundle = s0_2.q(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new EventParams(bundle);
            }
            case 6: {
                int end = s0_2.U(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0002') {
                        s0_2.T(header, parcel);
                    } else {
                        bundle = s0_2.q(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new ReloadListener(bundle);
            }
            case 7: {
                int end = s0_2.U(parcel);
                long longValue2 = 0;
                String str = null;
                ReloadListener reloadListener = null;
                String str2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == '\u0002') {
                        str = s0_2.v(header, parcel);
                    } else if (c == '\u0003') {
                        reloadListener = (ReloadListener) s0_2.u(parcel, header, ReloadListener.CREATOR);
                    } else if (c == '\u0004') {
                        str2 = s0_2.v(header, parcel);
                    } else if (c != '\u0005') {
                        s0_2.T(header, parcel);
                    } else {
                        longValue2 = s0_2.Q(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new ProfileCallback(str, reloadListener, str2, longValue2);
            }
            case 8: {
                int end = s0_2.U(parcel);
                String str = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == '\u0001') {
                        str = s0_2.v(header, parcel);
                    } else if (c != '\u0002') {
                        if (c != '\u0003') {
                            s0_2.T(header, parcel);
                        } else {
                            intValue = s0_2.O(header, parcel);
                        }
                    } else {
                        longValue = s0_2.Q(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new TimedValue(str, longValue, intValue);
            }
            case 9: {
                int end = s0_2.U(parcel);
                String str = null;
                Long longObj = null;
                Float floatObj = null;
                String str2 = null;
                String str3 = null;
                Double doubleObj = null;
                long longVal = 0;
                int intValue2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            intValue2 = s0_2.O(header, parcel);
                            break;
                        case '\u0002':
                            str = s0_2.v(header, parcel);
                            break;
                        case '\u0003':
                            longVal = s0_2.Q(header, parcel);
                            break;
                        case '\u0004':
                            longObj = s0_2.R(header, parcel);
                            break;
                        case '\u0005':
                            floatObj = s0_2.M(header, parcel);
                            break;
                        case '\u0006':
                            str2 = s0_2.v(header, parcel);
                            break;
                        case '\u0007':
                            str3 = s0_2.v(header, parcel);
                            break;
                        case '\b':
                            doubleObj = s0_2.K(header, parcel);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                return new UserAttributeParcel(intValue2, str, longVal, longObj, floatObj, str2, str3, doubleObj);
            }
            case 10: {
                // Locals are named after the parcel field they are read from
                int end = s0_2.U(parcel);
                String field25 = "";
                String field26 = "";
                String field31 = "";
                String field36 = "";
                long field6 = 0;
                long field7 = 0;
                long field13 = 0;
                long field14 = 0;
                long field34 = 0;
                long field22 = 0;
                long field29 = 0;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                boolean field9 = true;
                boolean field10 = false;
                String field8 = null;
                String field12 = null;
                boolean field16 = true;
                String field19 = null;
                Boolean field21 = null;
                ArrayList field23 = null;
                String field24 = null;
                String field27 = null;
                boolean field18 = false;
                String field35 = null;
                boolean field28 = false;
                int field15 = 0;
                long field11 = -2147483648L;
                int field30 = 100;
                int field32 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            field2 = s0_2.v(header, parcel);
                            break;
                        case '\u0003':
                            field3 = s0_2.v(header, parcel);
                            break;
                        case '\u0004':
                            field4 = s0_2.v(header, parcel);
                            break;
                        case '\u0005':
                            field5 = s0_2.v(header, parcel);
                            break;
                        case '\u0006':
                            field6 = s0_2.Q(header, parcel);
                            break;
                        case '\u0007':
                            field7 = s0_2.Q(header, parcel);
                            break;
                        case '\b':
                            field8 = s0_2.v(header, parcel);
                            break;
                        case '\t':
                            field9 = s0_2.G(header, parcel);
                            break;
                        case '\n':
                            field10 = s0_2.G(header, parcel);
                            break;
                        case '\u000b':
                            field11 = s0_2.Q(header, parcel);
                            break;
                        case '\f':
                            field12 = s0_2.v(header, parcel);
                            break;
                        case '\r':
                            field13 = s0_2.Q(header, parcel);
                            break;
                        case '\u000e':
                            field14 = s0_2.Q(header, parcel);
                            break;
                        case '\u000f':
                            field15 = s0_2.O(header, parcel);
                            break;
                        case '\u0010':
                            field16 = s0_2.G(header, parcel);
                            break;
                        case '\u0012':
                            field18 = s0_2.G(header, parcel);
                            break;
                        case '\u0013':
                            field19 = s0_2.v(header, parcel);
                            break;
                        case '\u0015':
                            field21 = s0_2.H(header, parcel);
                            break;
                        case '\u0016':
                            field22 = s0_2.Q(header, parcel);
                            break;
                        case '\u0017':
                            field23 = s0_2.x(header, parcel);
                            break;
                        case '\u0018':
                            field24 = s0_2.v(header, parcel);
                            break;
                        case '\u0019':
                            field25 = s0_2.v(header, parcel);
                            break;
                        case '\u001a':
                            field26 = s0_2.v(header, parcel);
                            break;
                        case '\u001b':
                            field27 = s0_2.v(header, parcel);
                            break;
                        case '\u001c':
                            field28 = s0_2.G(header, parcel);
                            break;
                        case '\u001d':
                            field29 = s0_2.Q(header, parcel);
                            break;
                        case '\u001e':
                            field30 = s0_2.O(header, parcel);
                            break;
                        case '\u001f':
                            field31 = s0_2.v(header, parcel);
                            break;
                        case ' ':
                            field32 = s0_2.O(header, parcel);
                            break;
                        case '\"':
                            field34 = s0_2.Q(header, parcel);
                            break;
                        case '#':
                            field35 = s0_2.v(header, parcel);
                            break;
                        case '$':
                            field36 = s0_2.v(header, parcel);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                return new FullProfile(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25, field26, field27, field28, field29, field30, field31, field32, field34, field35, field36);
            }
            case 11: {
                int end = s0_2.U(parcel);
                int intValue2 = 0;
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == '\u0001') {
                        intValue = s0_2.O(header, parcel);
                    } else if (c != '\u0002') {
                        if (c != '\u0003') {
                            s0_2.T(header, parcel);
                        } else {
                            intent = (Intent) s0_2.u(parcel, header, Intent.CREATOR);
                        }
                    } else {
                        intValue2 = s0_2.O(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.signInResult(intValue, intValue2, intent);
            }
            case 12: {
                int end = s0_2.U(parcel);
                String str = null;
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != '\u0001') {
                        if (c != '\u0002') {
                            s0_2.T(header, parcel);
                        } else {
                            str = s0_2.v(header, parcel);
                        }
                    } else {
                        list = s0_2.x(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new zag(list, str);
            }
            case 13: {
                int end = s0_2.U(parcel);
                zat accountRequest = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != '\u0001') {
                        if (c != '\u0002') {
                            s0_2.T(header, parcel);
                        } else {
                            accountRequest = (zat) s0_2.u(parcel, header, zat.CREATOR);
                        }
                    } else {
                        intValue = s0_2.O(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.signInRequest(intValue, accountRequest);
            }
            case 14: {
                int end = s0_2.U(parcel);
                zav resolveRequest = null;
                ConnectionResult pendingResult = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != '\u0001') {
                        if (c != '\u0002') {
                            if (c != '\u0003') {
                                s0_2.T(header, parcel);
                            } else {
                                resolveRequest = (zav) s0_2.u(parcel, header, zav.CREATOR);
                            }
                        } else {
                            pendingResult = (ConnectionResult) s0_2.u(parcel, header, ConnectionResult.CREATOR);
                        }
                    } else {
                        intValue = s0_2.O(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.signInResponse(intValue, pendingResult, resolveRequest);
            }
            case 15: {
                // Locals are named after the parcel field they are read from
                int end = s0_2.U(parcel);
                ArrayList list = new ArrayList();
                ArrayList list2 = new ArrayList();
                ArrayList list3 = new ArrayList();
                ArrayList list4 = new ArrayList();
                ArrayList list5 = new ArrayList();
                ArrayList list6 = new ArrayList();
                String field7 = null;
                String field3 = null;
                String field4 = null;
                String field2 = null;
                String field5 = null;
                String field6 = null;
                String field8 = null;
                String field9 = null;
                String field14 = null;
                String field15 = null;
                ImageAsset imageAsset = null;
                boolean field17 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            field2 = s0_2.v(header, parcel);
                            break;
                        case '\u0003':
                            field3 = s0_2.v(header, parcel);
                            break;
                        case '\u0004':
                            field4 = s0_2.v(header, parcel);
                            break;
                        case '\u0005':
                            field5 = s0_2.v(header, parcel);
                            break;
                        case '\u0006':
                            field6 = s0_2.v(header, parcel);
                            break;
                        case '\u0007':
                            field7 = s0_2.v(header, parcel);
                            break;
                        case '\b':
                            field8 = s0_2.v(header, parcel);
                            break;
                        case '\t':
                            field9 = s0_2.v(header, parcel);
                            break;
                        case '\n':
                            intValue = s0_2.O(header, parcel);
                            break;
                        case '\u000b':
                            list = s0_2.z(parcel, header, StoreLocation.CREATOR);
                            break;
                        case '\f':
                            imageAsset = (ImageAsset) s0_2.u(parcel, header, ImageAsset.CREATOR);
                            break;
                        case '\r':
                            list2 = s0_2.z(parcel, header, LatLng.CREATOR);
                            break;
                        case '\u000e':
                            field14 = s0_2.v(header, parcel);
                            break;
                        case '\u000f':
                            field15 = s0_2.v(header, parcel);
                            break;
                        case '\u0010':
                            list3 = s0_2.z(parcel, header, DeliveryWindow.CREATOR);
                            break;
                        case '\u0011':
                            field17 = s0_2.G(header, parcel);
                            break;
                        case '\u0012':
                            list4 = s0_2.z(parcel, header, MerchantOffer.CREATOR);
                            break;
                        case '\u0013':
                            list5 = s0_2.z(parcel, header, LoyaltyReward.CREATOR);
                            break;
                        case '\u0014':
                            list6 = s0_2.z(parcel, header, MerchantOffer.CREATOR);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                CommonWalletObject commonWalletObject = new CommonWalletObject(0);
                commonWalletObject.a = field2;
                commonWalletObject.b = field3;
                commonWalletObject.c = field4;
                commonWalletObject.d = field5;
                commonWalletObject.e = field6;
                commonWalletObject.f = field7;
                commonWalletObject.g = field8;
                commonWalletObject.h = field9;
                commonWalletObject.n = intValue;
                commonWalletObject.o = list;
                commonWalletObject.p = imageAsset;
                commonWalletObject.q = list2;
                commonWalletObject.r = field14;
                commonWalletObject.s = field15;
                commonWalletObject.t = list3;
                commonWalletObject.u = field17;
                commonWalletObject.v = list4;
                commonWalletObject.w = list5;
                commonWalletObject.x = list6;
                return commonWalletObject;
            }
            case 16: {
                int end = s0_2.U(parcel);
                String field2 = null;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == '\u0002') {
                        field2 = s0_2.v(header, parcel);
                    } else if (c != '\u0003') {
                        s0_2.T(header, parcel);
                    } else {
                        field3 = s0_2.v(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                Address address = new Address();
                address.a = field2;
                address.b = field3;
                return address;
            }
            case 17: {
                int end = s0_2.U(parcel);
                ArrayList list = new ArrayList();
                String field2 = null;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == '\u0002') {
                        field2 = s0_2.v(header, parcel);
                    } else if (c == '\u0003') {
                        field3 = s0_2.v(header, parcel);
                    } else if (c != '\u0004') {
                        s0_2.T(header, parcel);
                    } else {
                        list = s0_2.z(parcel, header, Address.CREATOR);
                    }
                }
                s0_2.B(end, parcel);
                DeliveryWindow deliveryWindow = new DeliveryWindow();
                deliveryWindow.a = field2;
                deliveryWindow.b = field3;
                deliveryWindow.c = list;
                return deliveryWindow;
            }
            case 18: {
                int end = s0_2.U(parcel);
                double doubleVal = 0;
                String field5 = null;
                int intValue2 = -1;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            intValue = s0_2.O(header, parcel);
                            break;
                        case '\u0003':
                            field3 = s0_2.v(header, parcel);
                            break;
                        case '\u0004':
                            doubleVal = s0_2.J(header, parcel);
                            break;
                        case '\u0005':
                            field5 = s0_2.v(header, parcel);
                            break;
                        case '\u0006':
                            longValue = s0_2.Q(header, parcel);
                            break;
                        case '\u0007':
                            intValue2 = s0_2.O(header, parcel);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                Discount discount = new Discount();
                discount.a = intValue;
                discount.b = field3;
                discount.c = doubleVal;
                discount.d = field5;
                discount.e = longValue;
                discount.f = intValue2;
                return discount;
            }
            case 19: {
                int end = s0_2.U(parcel);
                Discount discount = null;
                String field2 = null;
                ImageAsset imageAsset = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == '\u0002') {
                        field2 = s0_2.v(header, parcel);
                    } else if (c == '\u0003') {
                        discount = (Discount) s0_2.u(parcel, header, Discount.CREATOR);
                    } else if (c != '\u0005') {
                        s0_2.T(header, parcel);
                    } else {
                        imageAsset = (ImageAsset) s0_2.u(parcel, header, ImageAsset.CREATOR);
                    }
                }
                s0_2.B(end, parcel);
                PriceBreakdown priceBreakdown = new PriceBreakdown();
                priceBreakdown.a = field2;
                priceBreakdown.b = discount;
                priceBreakdown.c = imageAsset;
                return priceBreakdown;
            }
            case 20: {
                int end = s0_2.U(parcel);
                String field2 = null;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == '\u0002') {
                        field2 = s0_2.v(header, parcel);
                    } else if (c != '\u0003') {
                        s0_2.T(header, parcel);
                    } else {
                        field3 = s0_2.v(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                LoyaltyReward loyaltyReward = new LoyaltyReward();
                loyaltyReward.a = field2;
                loyaltyReward.b = field3;
                return loyaltyReward;
            }
            case 21: {
                int end = s0_2.U(parcel);
                long longValue2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == '\u0002') {
                        longValue2 = s0_2.Q(header, parcel);
                    } else if (c != '\u0003') {
                        s0_2.T(header, parcel);
                    } else {
                        longValue = s0_2.Q(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                ImageAsset imageAsset = new ImageAsset();
                imageAsset.a = longValue2;
                imageAsset.b = longValue;
                return imageAsset;
            }
            case 22: {
                int end = s0_2.U(parcel);
                String field2 = null;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == '\u0002') {
                        field2 = s0_2.v(header, parcel);
                    } else if (c != '\u0003') {
                        s0_2.T(header, parcel);
                    } else {
                        field3 = s0_2.v(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                MerchantOffer merchantOffer = new MerchantOffer();
                merchantOffer.a = field2;
                merchantOffer.b = field3;
                return merchantOffer;
            }
            case 23: {
                int end = s0_2.U(parcel);
                String field2 = null;
                ImageAsset imageAsset = null;
                MerchantOffer merchantOffer = null;
                MerchantOffer merchantOffer2 = null;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == '\u0002') {
                        field2 = s0_2.v(header, parcel);
                    } else if (c == '\u0003') {
                        field3 = s0_2.v(header, parcel);
                    } else if (c == '\u0004') {
                        imageAsset = (ImageAsset) s0_2.u(parcel, header, ImageAsset.CREATOR);
                    } else if (c == '\u0005') {
                        merchantOffer = (MerchantOffer) s0_2.u(parcel, header, MerchantOffer.CREATOR);
                    } else if (c != '\u0006') {
                        s0_2.T(header, parcel);
                    } else {
                        merchantOffer2 = (MerchantOffer) s0_2.u(parcel, header, MerchantOffer.CREATOR);
                    }
                }
                s0_2.B(end, parcel);
                StoreLocation storeLocation = new StoreLocation();
                storeLocation.a = field2;
                storeLocation.b = field3;
                storeLocation.c = imageAsset;
                storeLocation.d = merchantOffer;
                storeLocation.e = merchantOffer2;
                return storeLocation;
            }
            case 24: {
                int end = s0_2.U(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == '\u0002') {
                        intValue = s0_2.O(header, parcel);
                    } else if (c != '\u0003') {
                        s0_2.T(header, parcel);
                    } else {
                        bundle = s0_2.q(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                Payload payload = new Payload();
                new Bundle();
                payload.a = intValue;
                payload.b = bundle;
                return payload;
            }
            case 25: {
                int end = s0_2.U(parcel);
                int intValue2 = 0;
                String field2 = null;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == '\u0002') {
                        field2 = s0_2.v(header, parcel);
                    } else if (c == '\u0003') {
                        field3 = s0_2.v(header, parcel);
                    } else if (c == '\u0004') {
                        intValue = s0_2.O(header, parcel);
                    } else if (c != '\u0005') {
                        s0_2.T(header, parcel);
                    } else {
                        intValue2 = s0_2.O(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new CardInfo(field2, intValue, intValue2, field3);
            }
            case 26: {
                int end = s0_2.U(parcel);
                ArrayList list = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != '\u0001') {
                        s0_2.T(header, parcel);
                    } else {
                        list = s0_2.x(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                ItemList itemList = new ItemList();
                itemList.a = list;
                return itemList;
            }
            case 27: {
                int end = s0_2.U(parcel);
                String field3 = null;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == '\u0001') {
                        intValue = s0_2.O(header, parcel);
                    } else if (c == '\u0002') {
                        field2 = s0_2.v(header, parcel);
                    } else if (c != '\u0003') {
                        s0_2.T(header, parcel);
                    } else {
                        field3 = s0_2.v(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                Credentials credentials = new Credentials();
                credentials.a = intValue;
                credentials.b = field2;
                credentials.c = field3;
                return credentials;
            }
            case 28: {
                int end = s0_2.U(parcel);
                String field2 = null;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == '\u0002') {
                        field2 = s0_2.v(header, parcel);
                    } else if (c != '\u0003') {
                        s0_2.T(header, parcel);
                    } else {
                        bundle = s0_2.q(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                Receipt receipt = new Receipt();
                receipt.a = field2;
                receipt.b = bundle;
                return receipt;
            }
            default: {
                // Locals are named after the parcel field they are read from
                int end = s0_2.U(parcel);
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                String field8 = null;
                String field9 = null;
                String field10 = null;
                String field12 = null;
                String field2 = null;
                boolean field11 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0002':
                            field2 = s0_2.v(header, parcel);
                            break;
                        case '\u0003':
                            field3 = s0_2.v(header, parcel);
                            break;
                        case '\u0004':
                            field4 = s0_2.v(header, parcel);
                            break;
                        case '\u0005':
                            field5 = s0_2.v(header, parcel);
                            break;
                        case '\u0006':
                            field6 = s0_2.v(header, parcel);
                            break;
                        case '\u0007':
                            field7 = s0_2.v(header, parcel);
                            break;
                        case '\b':
                            field8 = s0_2.v(header, parcel);
                            break;
                        case '\t':
                            field9 = s0_2.v(header, parcel);
                            break;
                        case '\n':
                            field10 = s0_2.v(header, parcel);
                            break;
                        case '\u000b':
                            field11 = s0_2.G(header, parcel);
                            break;
                        case '\f':
                            field12 = s0_2.v(header, parcel);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                WalletItem walletItem = new WalletItem();
                walletItem.a = field2;
                walletItem.b = field3;
                walletItem.c = field4;
                walletItem.d = field5;
                walletItem.e = field6;
                walletItem.f = field7;
                walletItem.g = field8;
                walletItem.h = field9;
                walletItem.n = field10;
                walletItem.o = field11;
                walletItem.p = field12;
                return walletItem;
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new PolygonOptions[size];
            case 1:
                return new PolylineOptions[size];
            case 2:
                return new Tile[size];
            case 3:
                return new GoogleMapOptions[size];
            case 4:
                return new ConversionEvent[size];
            case 5:
                return new EventParams[size];
            case 6:
                return new ReloadListener[size];
            case 7:
                return new ProfileCallback[size];
            case 8:
                return new TimedValue[size];
            case 9:
                return new UserAttributeParcel[size];
            case 10:
                return new FullProfile[size];
            case 11:
                return new zaa[size];
            case 12:
                return new zag[size];
            case 13:
                return new zai[size];
            case 14:
                return new zak[size];
            case 15:
                return new CommonWalletObject[size];
            case 16:
                return new Address[size];
            case 17:
                return new DeliveryWindow[size];
            case 18:
                return new Discount[size];
            case 19:
                return new PriceBreakdown[size];
            case 20:
                return new LoyaltyReward[size];
            case 21:
                return new ImageAsset[size];
            case 22:
                return new MerchantOffer[size];
            case 23:
                return new StoreLocation[size];
            case 24:
                return new Payload[size];
            case 25:
                return new CardInfo[size];
            case 26:
                return new ItemList[size];
            case 27:
                return new Credentials[size];
            case 28:
                return new Receipt[size];
            default:
                return new WalletItem[size];
        }
    }
}
