package helpers;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

/**
 * The R8 merge of SafeParcelWriter, Objects.equal, the maps byte-to-Boolean codec,
 * ApiExceptionUtil and TaskUtil under one name, plus the measurement flag context; each member
 * hands on to the served class.
 */
public final class ParcelWriter {

    /**
     * Context the measurement flags read from; while it is null every flag gives its default.
     */
    public static volatile Context flagContext;

    private ParcelWriter() {
    }

    /**
     * Starts an object (or field) with the given id; returns the position finishHeader needs.
     */
    public static int beginHeader(int id, Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static int beginObjectHeader(int id, Parcel parcel) {
        return beginHeader(id, parcel);
    }

    public static void finishHeader(int start, Parcel parcel) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void finishObjectHeader(int start, Parcel parcel) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * Writes the header of a fixed-size field: id and size in one int, or two ints for a large
     * size.
     */
    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        writeFieldHeader(parcel, id, size);
    }

    public static void writeList(Parcel parcel, int id, List list, boolean writeNull) {
        SafeParcelWriter.writeList(parcel, id, list, writeNull);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        SafeParcelWriter.writeString(parcel, id, value, writeNull);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, writeNull);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        SafeParcelWriter.writeLong(parcel, id, value);
    }

    public static void writeDouble(Parcel parcel, int id, double value) {
        SafeParcelWriter.writeDouble(parcel, id, value);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
        SafeParcelWriter.writeBundle(parcel, id, value, writeNull);
    }

    public static void writeIBinder(Parcel parcel, int id, IBinder value) {
        SafeParcelWriter.writeIBinder(parcel, id, value, false);
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] values, int flags) {
        SafeParcelWriter.writeTypedArray(parcel, id, values, flags, false);
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equal(a, b);
    }

    /**
     * Maps' wire form of an optional flag: 1 true, 0 false, anything else unset (null).
     */
    public static Boolean toBoolean(byte value) {
        return com.google.android.gms.maps.internal.zza.zza(value);
    }

    public static ApiException statusException(Status status) {
        return ApiExceptionUtil.fromStatus(status);
    }

    public static ApiException toApiException(Status status) {
        return ApiExceptionUtil.fromStatus(status);
    }

    @SuppressWarnings("unchecked")
    public static void setResultOrException(Status status, Object result, TaskCompletionSource completionSource) {
        TaskUtil.setResultOrApiException(status, result, completionSource);
    }
}
