package parcel.creators2;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;

/**
 * Parcelable data read by TypedParcelCreator case 0; writeToParcel mirrors its reads.
 */
public class PolygonStyle extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(0);

    public ArrayList list2;
    public ArrayList list;
    public float float3;
    public int intValue;
    public int int3;
    public float float2;
    public boolean flag;
    public boolean flag2;
    public boolean flag3;
    public int int2;
    public ArrayList list3;

    public PolygonStyle(ArrayList list2, ArrayList list, float float3, int intValue, int int3, float float2, boolean flag, boolean flag2, boolean flag3, int int2, ArrayList list3) {
        this.list2 = list2;
        this.list = list;
        this.float3 = float3;
        this.intValue = intValue;
        this.int3 = int3;
        this.float2 = float2;
        this.flag = flag;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.int2 = int2;
        this.list3 = list3;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeTypedList(out, 2, list2, false);
        SafeParcelWriter.writeList(out, 3, list, false);
        SafeParcelWriter.writeFloat(out, 4, float3);
        SafeParcelWriter.writeInt(out, 5, intValue);
        SafeParcelWriter.writeInt(out, 6, int3);
        SafeParcelWriter.writeFloat(out, 7, float2);
        SafeParcelWriter.writeBoolean(out, 8, flag);
        SafeParcelWriter.writeBoolean(out, 9, flag2);
        SafeParcelWriter.writeBoolean(out, 10, flag3);
        SafeParcelWriter.writeInt(out, 11, int2);
        SafeParcelWriter.writeTypedList(out, 12, list3, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
