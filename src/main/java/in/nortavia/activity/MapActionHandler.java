package in.nortavia.activity;

public final class MapActionHandler implements i2.b_2 {

    public final MapActivity activity;
    public final int kind;

    public MapActionHandler(MapActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void j() {
        switch (kind) {
            case 0:
                activity.map.f(activity.cameraUpdate);
                break;
            default:
                activity.map.f(activity.cameraUpdate);
                break;
        }
    }
}
