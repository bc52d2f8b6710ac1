package parcel.creators2;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;

/**
 * Parcelable data read by TypedParcelCreator case 1; writeToParcel mirrors its reads.
 */
public class PolylineStyle extends AbstractSafeParcelable {

    public static final Parcelable.Creator CREATOR = new TypedParcelCreator(1);

    public ArrayList list;
    public float float2;
    public int intValue2;
    public float float3;
    public boolean flag;
    public boolean flag2;
    public boolean flag3;
    public LineCap obj;
    public LineCap obj2;
    public int int2;
    public ArrayList list2;

    public PolylineStyle(ArrayList list, float float2, int intValue2, float float3, boolean flag, boolean flag2, boolean flag3, LineCap obj, LineCap obj2, int int2, ArrayList list2) {
        this.list = list;
        this.float2 = float2;
        this.intValue2 = intValue2;
        this.float3 = float3;
        this.flag = flag;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.obj = obj;
        this.obj2 = obj2;
        this.int2 = int2;
        this.list2 = list2;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeTypedList(out, 2, list, false);
        SafeParcelWriter.writeFloat(out, 3, float2);
        SafeParcelWriter.writeInt(out, 4, intValue2);
        SafeParcelWriter.writeFloat(out, 5, float3);
        SafeParcelWriter.writeBoolean(out, 6, flag);
        SafeParcelWriter.writeBoolean(out, 7, flag2);
        SafeParcelWriter.writeBoolean(out, 8, flag3);
        SafeParcelWriter.writeParcelable(out, 9, obj, flags, false);
        SafeParcelWriter.writeParcelable(out, 10, obj2, flags, false);
        SafeParcelWriter.writeInt(out, 11, int2);
        SafeParcelWriter.writeTypedList(out, 12, list2, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
