package mapcallbacks;

/** A screen whose map taps go through gmaps.MapClickListenerWrapper into app.maps.MapClickStub. */
public interface MapClickListener {
}
