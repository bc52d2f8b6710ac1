/*
 * Carries thirty-two values under field ids 2 to 36. The constructor takes them in id order and
 * writeToParcel writes them in the same order. Ids 1, 17, 20 and 33 have no field, so a parcel
 * written here never contains them.
 */
package measurement;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import parcel.creators2.TypedParcelCreator;

/**
 * Parcelable data read by TypedParcelCreator case 10; writeToParcel mirrors its reads.
 */
public class FullProfile extends AbstractSafeParcelable {

    /**
     * The platform uses this to rebuild parcels of this type, so case 10 must read what
     * writeToParcel writes, id for id.
     */
    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(10);

    /**
     * Each field's id equals the number in its name, so field29 is id 29, and gaps in the names
     * are gaps on the wire.
     */
    public String field2;
    public String field3;
    public String field4;
    public String field5;
    public long field6;
    public long field7;
    public String field8;
    public boolean field9;
    public boolean field10;
    public long field11;
    public String field12;
    public long field13;
    public long field14;
    public int field15;
    public boolean field16;
    /**
     * field18 follows field16 directly: there is no field17, so id 17 never appears.
     */
    public boolean field18;
    public String field19;
    /**
     * Boxed, so a null field21 writes nothing at id 21 and stays distinct from false.
     */
    public Boolean field21;
    public long field22;
    /**
     * A raw ArrayList, written as a string list at id 23.
     */
    public ArrayList field23;
    public String field24;
    public String field25;
    public String field26;
    public String field27;
    public boolean field28;
    public long field29;
    public int field30;
    public String field31;
    public int field32;
    /**
     * field34 follows field32, so id 33 is skipped.
     */
    public long field34;
    public String field35;
    public String field36;

    /**
     * Adding a field means placing it here, in writeToParcel, and in the case 10 reader, all at
     * the same id.
     */
    public FullProfile(String field2, String field3, String field4, String field5, long field6, long field7, String field8, boolean field9, boolean field10, long field11, String field12, long field13, long field14, int field15, boolean field16, boolean field18, String field19, Boolean field21, long field22, ArrayList field23, String field24, String field25, String field26, String field27, boolean field28, long field29, int field30, String field31, int field32, long field34, String field35, String field36) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.field9 = field9;
        this.field10 = field10;
        this.field11 = field11;
        this.field12 = field12;
        this.field13 = field13;
        this.field14 = field14;
        this.field15 = field15;
        this.field16 = field16;
        this.field18 = field18;
        this.field19 = field19;
        this.field21 = field21;
        this.field22 = field22;
        this.field23 = field23;
        this.field24 = field24;
        this.field25 = field25;
        this.field26 = field26;
        this.field27 = field27;
        this.field28 = field28;
        this.field29 = field29;
        this.field30 = field30;
        this.field31 = field31;
        this.field32 = field32;
        this.field34 = field34;
        this.field35 = field35;
        this.field36 = field36;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Opens the object header and keeps its position so finishObjectHeader can back-fill the
        // size.
        int start = SafeParcelWriter.beginObjectHeader(out);
        // A string passed as null writes nothing under its id, because writeNull is false.
        SafeParcelWriter.writeString(out, 2, field2, false);
        SafeParcelWriter.writeString(out, 3, field3, false);
        SafeParcelWriter.writeString(out, 4, field4, false);
        SafeParcelWriter.writeString(out, 5, field5, false);
        // Primitive longs, ints and booleans are always written, zero and false included.
        SafeParcelWriter.writeLong(out, 6, field6);
        SafeParcelWriter.writeLong(out, 7, field7);
        SafeParcelWriter.writeString(out, 8, field8, false);
        SafeParcelWriter.writeBoolean(out, 9, field9);
        SafeParcelWriter.writeBoolean(out, 10, field10);
        SafeParcelWriter.writeLong(out, 11, field11);
        SafeParcelWriter.writeString(out, 12, field12, false);
        SafeParcelWriter.writeLong(out, 13, field13);
        SafeParcelWriter.writeLong(out, 14, field14);
        SafeParcelWriter.writeInt(out, 15, field15);
        SafeParcelWriter.writeBoolean(out, 16, field16);
        SafeParcelWriter.writeBoolean(out, 18, field18);
        SafeParcelWriter.writeString(out, 19, field19, false);
        // Of all the flags, only this boxed Boolean can be absent from the parcel.
        SafeParcelWriter.writeBooleanObject(out, 21, field21, false);
        SafeParcelWriter.writeLong(out, 22, field22);
        // A null list leaves id 23 out. Otherwise the elements go out as strings.
        SafeParcelWriter.writeStringList(out, 23, field23, false);
        SafeParcelWriter.writeString(out, 24, field24, false);
        SafeParcelWriter.writeString(out, 25, field25, false);
        SafeParcelWriter.writeString(out, 26, field26, false);
        SafeParcelWriter.writeString(out, 27, field27, false);
        SafeParcelWriter.writeBoolean(out, 28, field28);
        SafeParcelWriter.writeLong(out, 29, field29);
        SafeParcelWriter.writeInt(out, 30, field30);
        SafeParcelWriter.writeString(out, 31, field31, false);
        SafeParcelWriter.writeInt(out, 32, field32);
        SafeParcelWriter.writeLong(out, 34, field34);
        SafeParcelWriter.writeString(out, 35, field35, false);
        SafeParcelWriter.writeString(out, 36, field36, false);
        // Must come last. Without it the header size stays a placeholder, and a reader cannot tell
        // where this object ends.
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
