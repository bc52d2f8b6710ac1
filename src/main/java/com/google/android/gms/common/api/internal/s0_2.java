package com.google.android.gms.common.api.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;

/**
 * The R8 merge of SafeParcelReader, Preconditions, CameraUpdateFactory and
 * SafeParcelableSerializer under one name: every member hands on to the served class. The readers
 * take (header, parcel) where the served ones take (parcel, header); c and i take the message
 * first.
 */
public final class s0_2 {

    private s0_2() {
    }

    // SafeParcelReader

    public static int U(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static void T(int header, Parcel parcel) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void B(int end, Parcel parcel) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static int S(int header, Parcel parcel) {
        return SafeParcelReader.readSize(parcel, header);
    }

    /**
     * Throws unless the field holds exactly {@code size} bytes.
     */
    public static void e0(Parcel parcel, int header, int size) {
        int actual = SafeParcelReader.readSize(parcel, header);
        if (actual != size) {
            String hex = Integer.toHexString(actual);
            throw new SafeParcelReader.ParseException("Expected size " + size + " got " + actual + " (0x" + hex + ")", parcel);
        }
    }

    public static String v(int header, Parcel parcel) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static boolean G(int header, Parcel parcel) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static int O(int header, Parcel parcel) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static long Q(int header, Parcel parcel) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static float L(int header, Parcel parcel) {
        return SafeParcelReader.readFloat(parcel, header);
    }

    public static double J(int header, Parcel parcel) {
        return SafeParcelReader.readDouble(parcel, header);
    }

    public static byte I(int header, Parcel parcel) {
        return SafeParcelReader.readByte(parcel, header);
    }

    public static Boolean H(int header, Parcel parcel) {
        return SafeParcelReader.readBooleanObject(parcel, header);
    }

    public static Integer P(int header, Parcel parcel) {
        return SafeParcelReader.readIntegerObject(parcel, header);
    }

    public static Long R(int header, Parcel parcel) {
        return SafeParcelReader.readLongObject(parcel, header);
    }

    public static Double K(int header, Parcel parcel) {
        return SafeParcelReader.readDoubleObject(parcel, header);
    }

    public static Float M(int header, Parcel parcel) {
        return SafeParcelReader.readFloatObject(parcel, header);
    }

    public static IBinder N(int header, Parcel parcel) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    public static Bundle q(int header, Parcel parcel) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    public static byte[] r(int header, Parcel parcel) {
        return SafeParcelReader.createByteArray(parcel, header);
    }

    public static int[] s(int header, Parcel parcel) {
        return SafeParcelReader.createIntArray(parcel, header);
    }

    public static ArrayList<Integer> t(int header, Parcel parcel) {
        return SafeParcelReader.createIntegerList(parcel, header);
    }

    public static String[] w(int header, Parcel parcel) {
        return SafeParcelReader.createStringArray(parcel, header);
    }

    public static ArrayList<String> x(int header, Parcel parcel) {
        return SafeParcelReader.createStringList(parcel, header);
    }

    public static <T> T[] y(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedArray(parcel, header, creator);
    }

    public static <T> ArrayList<T> z(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    public static <T extends Parcelable> T u(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    // SafeParcelableSerializer

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T A(byte[] bytes, Parcelable.Creator<T> creator) {
        return (T) SafeParcelableSerializer.deserializeFromBytes(bytes, (Parcelable.Creator) creator);
    }

    // Preconditions

    public static void c(String message, boolean expression) {
        Preconditions.checkArgument(expression, message);
    }

    public static void e(boolean expression, String format, Object... args) {
        Preconditions.checkArgument(expression, format, args);
    }

    public static String h(String string) {
        return Preconditions.checkNotEmpty(string);
    }

    public static String i(String message, String string) {
        return Preconditions.checkNotEmpty(string, message);
    }

    public static <T> T l(T reference, String message) {
        return Preconditions.checkNotNull(reference, message);
    }

    public static <T> T m(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    // CameraUpdateFactory

    public static CameraUpdate D(LatLngBounds bounds, int padding) {
        return CameraUpdateFactory.newLatLngBounds(bounds, padding);
    }

    public static CameraUpdate E(LatLng latLng, float zoom) {
        return CameraUpdateFactory.newLatLngZoom(latLng, zoom);
    }
}
