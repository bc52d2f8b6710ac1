// Stand-in for the Google Play services maps service (the renderer behind play-services-maps'
// ICreator, IMapFragmentDelegate, IGoogleMapDelegate and the marker/polygon/polyline/projection/
// UI-settings/camera-update/bitmap-descriptor delegates), which can't run here. It keeps the map's
// state, projects with Web Mercator and draws nothing but a plain view. Installed by the start and
// by tests (MapsHost.install()), never by the app's code.
package mapshost;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Binder;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The maps service stand-in: install() hands its creator to the maps client, after which every
 * SupportMapFragment/MapView gets a HostMap. Delegates are local binders, so the client calls them
 * directly.
 */
public final class MapsHost {

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The map most recently created by a fragment or view. */
    public static HostMap current;

    private MapsHost() {
    }

    /**
     * Points the maps client at this stand-in: sets the creator that
     * com.google.android.gms.maps.internal.zzbz caches (zzcl), skipping the Play services check.
     */
    public static void install() {
        current = null;
        try {
            Class<?> creatorLookup = Class.forName("com.google.android.gms.maps.internal.zzbz");
            Field cached = null;
            for (Field f : creatorLookup.getDeclaredFields()) {
                if (f.getType().getName().equals("com.google.android.gms.maps.internal.zze")) {
                    cached = f;
                }
            }
            cached.setAccessible(true);
            cached.set(null, new Creator().proxy);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A local binder for one delegate interface; unhandled calls answer a zero value. */
    abstract static class Local implements InvocationHandler {
        final IInterface proxy;
        final Binder binder = new Binder();

        Local(String iface) {
            Class<?> type;
            try {
                type = Class.forName(iface);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            proxy = (IInterface) Proxy.newProxyInstance(MapsHost.class.getClassLoader(), new Class<?>[]{type}, this);
            binder.attachInterface(proxy, descriptor(iface));
        }

        /** The binder descriptor the client asks for: obfuscated interfaces carry their real name. */
        private static String descriptor(String iface) {
            switch (iface) {
                case "com.google.android.gms.maps.internal.zze":
                    return "com.google.android.gms.maps.internal.ICreator";
                case "com.google.android.gms.internal.maps.zze":
                    return "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate";
                case "com.google.android.gms.internal.maps.zzt":
                    return "com.google.android.gms.maps.model.internal.IMarkerDelegate";
                case "com.google.android.gms.internal.maps.zzw":
                    return "com.google.android.gms.maps.model.internal.IPolygonDelegate";
                case "com.google.android.gms.internal.maps.zzz":
                    return "com.google.android.gms.maps.model.internal.IPolylineDelegate";
                default:
                    return iface;
            }
        }

        @Override
        public final Object invoke(Object self, Method m, Object[] a) {
            switch (m.getName()) {
                case "asBinder":
                    return binder;
                case "hashCode":
                    return System.identityHashCode(this);
                case "equals":
                    return self == a[0];
                case "toString":
                    return getClass().getSimpleName();
                default:
            }
            Object r = call(m.getName(), a == null ? new Object[0] : a);
            if (r != null || !m.getReturnType().isPrimitive()) {
                return r;
            }
            Class<?> t = m.getReturnType();
            if (t == boolean.class) {
                return Boolean.FALSE;
            }
            if (t == int.class) {
                return 0;
            }
            if (t == float.class) {
                return 0f;
            }
            return null;
        }

        abstract Object call(String name, Object[] a);
    }

    /** ICreator: hands out fragment/view delegates and the two factories. */
    static final class Creator extends Local {
        Creator() {
            super("com.google.android.gms.maps.internal.zze");
        }

        @Override
        Object call(String name, Object[] a) {
            switch (name) {
                case "zzc":
                    return new MapHolder("com.google.android.gms.maps.internal.IMapFragmentDelegate", null).proxy;
                case "zza":
                    if (a.length == 2 && a[1] instanceof GoogleMapOptions) {
                        return new MapHolder("com.google.android.gms.maps.internal.IMapViewDelegate", ObjectWrapper.unwrap((IObjectWrapper) a[0])).proxy;
                    }
                    return null;
                case "zze":
                    return new CameraUpdates().proxy;
                case "zzf":
                    return new Bitmaps().proxy;
                default:
                    return null;
            }
        }
    }

    /** IMapFragmentDelegate / IMapViewDelegate: owns one HostMap and its plain view. */
    static final class MapHolder extends Local {
        final HostMap map = new HostMap();
        final Object viewContext;
        View view;

        MapHolder(String iface, Object viewContext) {
            super(iface);
            this.viewContext = viewContext;
            current = map;
        }

        private View view(android.content.Context context) {
            if (view == null) {
                // Ids 1 and 2 stand where the real map keeps its my-location button and its
                // sibling, which the screens move by RelativeLayout rules.
                RelativeLayout root = new RelativeLayout(context);
                View one = new View(context);
                one.setId(1);
                View two = new View(context);
                two.setId(2);
                root.addView(one, new RelativeLayout.LayoutParams(1, 1));
                root.addView(two, new RelativeLayout.LayoutParams(1, 1));
                map.view = root;
                view = root;
            }
            return view;
        }

        @Override
        Object call(String name, Object[] a) {
            switch (name) {
                case "getMap":
                    return map.proxy;
                case "isReady":
                    return true;
                case "onCreateView":
                    android.view.LayoutInflater inflater = (android.view.LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                    return ObjectWrapper.wrap(view(inflater.getContext()));
                case "getView":
                    return ObjectWrapper.wrap(view((android.content.Context) viewContext));
                case "getMapAsync":
                    final IInterface callback = (IInterface) a[0];
                    MAIN.post(() -> map.ready(callback));
                    return null;
                default:
                    return null;
            }
        }
    }

    /** A camera update as the factory builds it and the map applies it. */
    static final class Update {
        LatLng target;
        float zoom = Float.NaN;
        float zoomBy;
        LatLngBounds bounds;
        int padding;
        int width;
        int height;
    }

    /** ICameraUpdateFactoryDelegate: wraps an Update. */
    static final class CameraUpdates extends Local {
        CameraUpdates() {
            super("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
        }

        @Override
        Object call(String name, Object[] a) {
            Update u = new Update();
            switch (name) {
                case "zoomIn":
                    u.zoomBy = 1;
                    break;
                case "zoomOut":
                    u.zoomBy = -1;
                    break;
                case "zoomTo":
                    u.zoom = (Float) a[0];
                    break;
                case "zoomBy":
                case "zoomByWithFocus":
                    u.zoomBy = (Float) a[0];
                    break;
                case "newCameraPosition":
                    u.target = ((CameraPosition) a[0]).target;
                    u.zoom = ((CameraPosition) a[0]).zoom;
                    break;
                case "newLatLng":
                    u.target = (LatLng) a[0];
                    break;
                case "newLatLngZoom":
                    u.target = (LatLng) a[0];
                    u.zoom = (Float) a[1];
                    break;
                case "newLatLngBounds":
                    u.bounds = (LatLngBounds) a[0];
                    u.padding = (Integer) a[1];
                    break;
                case "newLatLngBoundsWithSize":
                    u.bounds = (LatLngBounds) a[0];
                    u.width = (Integer) a[1];
                    u.height = (Integer) a[2];
                    u.padding = (Integer) a[3];
                    break;
                default:
                    break;
            }
            return ObjectWrapper.wrap(u);
        }
    }

    /** IBitmapDescriptorFactoryDelegate: a descriptor wraps the bitmap it was made from. */
    static final class Bitmaps extends Local {
        Bitmaps() {
            super("com.google.android.gms.internal.maps.zze");
        }

        @Override
        Object call(String name, Object[] a) {
            if (a.length == 1 && a[0] instanceof Bitmap) {
                return ObjectWrapper.wrap(a[0]);
            }
            // Resource, asset, file and hue descriptors carry their argument.
            return ObjectWrapper.wrap(a.length == 0 ? name : a[0]);
        }
    }

    /** An overlay delegate (marker, polygon or polyline) keeping its properties by name. */
    public static final class Overlay extends Local {
        public final Map<String, Object> props = new HashMap<>();
        final HostMap map;
        final List<Overlay> owner;
        final String id;

        Overlay(String iface, HostMap map, List<Overlay> owner, String id) {
            super(iface);
            this.map = map;
            this.owner = owner;
            this.id = id;
            owner.add(this);
        }

        public LatLng position() {
            return (LatLng) props.get("Position");
        }

        /** The tag the app set (setTag), or null. */
        public Object tag() {
            IObjectWrapper w = (IObjectWrapper) props.get("Tag");
            return w == null ? null : ObjectWrapper.unwrap(w);
        }

        @Override
        Object call(String name, Object[] a) {
            switch (name) {
                case "remove":
                    owner.remove(this);
                    return null;
                case "getId":
                    return id;
                case "zzj":
                    return a.length == 0 ? System.identityHashCode(this) : (Object) (a[0] == proxy);
                case "zzb":
                    return a[0] == proxy;
                case "zze":
                case "zzg":
                    props.put(name.equals("zze") ? "Tag" : "Icon", a[0]);
                    return null;
                case "zzk":
                    return props.get("Tag");
                case "showInfoWindow":
                    props.put("InfoWindowShown", true);
                    return null;
                case "hideInfoWindow":
                    props.put("InfoWindowShown", false);
                    return null;
                case "setAnchor":
                    props.put("AnchorU", a[0]);
                    props.put("AnchorV", a[1]);
                    return null;
                default:
                    break;
            }
            if (name.startsWith("set") && a.length == 1) {
                props.put(name.substring(3), a[0]);
                return null;
            }
            if (name.startsWith("get") || name.startsWith("is")) {
                return props.get(name.substring(name.startsWith("is") ? 2 : 3));
            }
            return null;
        }
    }

    /** IUiSettingsDelegate: keeps the flags it is given. */
    static final class Settings extends Local {
        final Map<String, Boolean> flags = new HashMap<>();

        Settings() {
            super("com.google.android.gms.maps.internal.IUiSettingsDelegate");
        }

        @Override
        Object call(String name, Object[] a) {
            if (name.startsWith("set")) {
                flags.put(name.substring(3), (Boolean) a[0]);
                return null;
            }
            Boolean v = flags.get(name.substring(2));
            return v == null ? Boolean.TRUE : v;
        }
    }

    /** IProjectionDelegate over the map's camera at the moment it is asked. */
    static final class Projection extends Local {
        final HostMap map;

        Projection(HostMap map) {
            super("com.google.android.gms.maps.internal.IProjectionDelegate");
            this.map = map;
        }

        @Override
        Object call(String name, Object[] a) {
            switch (name) {
                case "toScreenLocation":
                    return ObjectWrapper.wrap(map.toScreen((LatLng) a[0]));
                case "fromScreenLocation":
                    return map.fromScreen((Point) ObjectWrapper.unwrap((IObjectWrapper) a[0]));
                case "getVisibleRegion":
                    // The visible region here is always the plain screen rectangle, because the
                    // camera never tilts or turns. In the real map it becomes a trapezoid when the
                    // camera is tilted.
                    LatLng nl = map.fromScreen(new Point(0, map.height()));
                    LatLng nr = map.fromScreen(new Point(map.width(), map.height()));
                    LatLng fl = map.fromScreen(new Point(0, 0));
                    LatLng fr = map.fromScreen(new Point(map.width(), 0));
                    return new VisibleRegion(nl, nr, fl, fr, new LatLngBounds(nl, fr));
                default:
                    return null;
            }
        }
    }

    /** IGoogleMapDelegate: the map's state, its listeners and the test/start hooks. */
    public static final class HostMap extends Local {
        public final List<Overlay> markers = new ArrayList<>();
        public final List<Overlay> polygons = new ArrayList<>();
        public final List<Overlay> polylines = new ArrayList<>();
        public final Map<String, IInterface> listeners = new HashMap<>();
        final Settings settings = new Settings();
        public LatLng target = new LatLng(0, 0);
        public float zoom = 2;
        public int mapType = 1;
        public boolean myLocation;
        public final int[] padding = new int[4];
        View view;
        private int ids;
        private boolean loaded;

        HostMap() {
            super("com.google.android.gms.maps.internal.IGoogleMapDelegate");
        }

        /** The UiSettings flag set under the given name (as "CompassEnabled"), or null. */
        public Boolean setting(String name) {
            return settings.flags.get(name);
        }

        int width() {
            // Before the view is laid out, this stub takes the map to be 1080 by 1920, so
            // projections and bounds updates still give numbers. The real map has no size until
            // layout, and it refuses newLatLngBounds without an explicit size at that point.
            return view != null && view.getWidth() > 0 ? view.getWidth() : 1080;
        }

        int height() {
            return view != null && view.getHeight() > 0 ? view.getHeight() : 1920;
        }

        private double scale() {
            return 256 * Math.pow(2, zoom);
        }

        private static double worldX(LatLng p) {
            return (p.longitude + 180) / 360;
        }

        private static double worldY(LatLng p) {
            double s = Math.sin(Math.toRadians(p.latitude));
            return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
        }

        private double centreX() {
            return padding[0] + (width() - padding[0] - padding[2]) / 2.0;
        }

        private double centreY() {
            return padding[1] + (height() - padding[1] - padding[3]) / 2.0;
        }

        /** Web-Mercator screen point of a LatLng, the camera target at the padded centre. */
        public Point toScreen(LatLng p) {
            double x = (worldX(p) - worldX(target)) * scale() + centreX();
            double y = (worldY(p) - worldY(target)) * scale() + centreY();
            return new Point((int) Math.round(x), (int) Math.round(y));
        }

        /** The LatLng under a screen point: the inverse of toScreen. */
        public LatLng fromScreen(Point pt) {
            double wx = worldX(target) + (pt.x - centreX()) / scale();
            double wy = worldY(target) + (pt.y - centreY()) / scale();
            double lat = Math.toDegrees(2 * Math.atan(Math.exp((0.5 - wy) * 2 * Math.PI)) - Math.PI / 2);
            return new LatLng(lat, wx * 360 - 180);
        }

        void ready(IInterface callback) {
            call(callback, "zza", proxy);
            if (!loaded) {
                loaded = true;
                MAIN.post(() -> call(listeners.get("OnMapLoadedCallback"), "onMapLoaded"));
            }
        }

        private static Object call(IInterface listener, String name, Object... args) {
            if (listener == null) {
                return null;
            }
            for (Method m : listener.getClass().getMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                    try {
                        m.setAccessible(true);
                        return m.invoke(listener, args);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e.getCause());
                    }
                }
            }
            throw new IllegalStateException("no " + name + " on " + listener);
        }

        private void apply(Update u) {
            if (u.bounds != null) {
                int w = (u.width > 0 ? u.width : width() - padding[0] - padding[2]) - 2 * u.padding;
                int h = (u.height > 0 ? u.height : height() - padding[1] - padding[3]) - 2 * u.padding;
                double dx = worldX(u.bounds.northeast) - worldX(u.bounds.southwest);
                if (dx < 0) {
                    dx += 1;
                }
                double dy = worldY(u.bounds.southwest) - worldY(u.bounds.northeast);
                double zx = Math.log(Math.max(w, 1) / (256 * Math.max(dx, 1e-12))) / Math.log(2);
                double zy = Math.log(Math.max(h, 1) / (256 * Math.max(dy, 1e-12))) / Math.log(2);
                target = u.bounds.getCenter();
                // Zoom is clamped to a fixed range of 2 to 21 here. The real map clamps to limits
                // that depend on the map type and the camera position.
                zoom = (float) Math.max(2, Math.min(21, Math.min(zx, zy)));
                return;
            }
            if (u.target != null) {
                target = u.target;
            }
            if (!Float.isNaN(u.zoom)) {
                zoom = u.zoom;
            }
            zoom = Math.max(2, Math.min(21, zoom + u.zoomBy));
        }

        /** Moves the camera and, as the map does, reports the move and, once posted, idle. */
        private void move(IObjectWrapper update, IInterface cancelable) {
            apply((Update) ObjectWrapper.unwrap(update));
            // The camera jumps straight to its new place and reports onCameraMove once, even for
            // animateCamera. The real map animates over time and reports onCameraMove again and
            // again while it moves.
            call(listeners.get("OnCameraMoveListener"), "onCameraMove");
            MAIN.post(() -> {
                if (cancelable != null) {
                    call(cancelable, "onFinish");
                }
                idle();
            });
        }

        /** Hook: the camera comes to rest (onCameraIdle). */
        public void idle() {
            call(listeners.get("OnCameraIdleListener"), "onCameraIdle");
        }

        /**
         * Hook: the user taps the map at a LatLng; a tap on a marker goes to the marker listener.
         * Unless the listener consumes it, the map does its default: the camera moves to the
         * marker and its info window shows.
         */
        public void tap(LatLng at) {
            Point p = toScreen(at);
            for (int i = markers.size() - 1; i >= 0; i--) {
                Overlay marker = markers.get(i);
                Point q = toScreen(marker.position());
                // A marker counts as hit only within 2 pixels of its position, and only when an
                // OnMarkerClickListener is set; otherwise the tap falls through to onMapClick. The
                // real map hit-tests the marker's icon, and with no listener it still centres on
                // the marker and shows its info window.
                if (Math.abs(p.x - q.x) <= 2 && Math.abs(p.y - q.y) <= 2 && listeners.containsKey("OnMarkerClickListener")) {
                    if (Boolean.TRUE.equals(call(listeners.get("OnMarkerClickListener"), "zza", marker.proxy))) {
                        return;
                    }
                    Update u = new Update();
                    u.target = marker.position();
                    move(ObjectWrapper.wrap(u), null);
                    marker.props.put("InfoWindowShown", true);
                    return;
                }
            }
            call(listeners.get("OnMapClickListener"), "onMapClick", at);
        }

        /** Hook: the user taps the polygon. */
        public void tapPolygon(Overlay polygon) {
            call(listeners.get("OnPolygonClickListener"), "zza", polygon.proxy);
        }

        /** Hook: the user drags a marker to a LatLng (start, drag, end). */
        public void drag(Overlay marker, LatLng to) {
            IInterface l = listeners.get("OnMarkerDragListener");
            // Reports a single drag step between start and end, where the real map reports each
            // movement during the drag.
            call(l, "zzb", marker.proxy);
            marker.props.put("Position", to);
            call(l, "zzd", marker.proxy);
            call(l, "zzc", marker.proxy);
        }

        /** The marker whose tag equals the given one, or null. */
        public Overlay markerByTag(Object tag) {
            for (Overlay m : markers) {
                if (tag.equals(m.tag())) {
                    return m;
                }
            }
            return null;
        }

        private Overlay overlay(String iface, List<Overlay> list) {
            return new Overlay(iface, this, list, (list == markers ? "m" : list == polygons ? "pg" : "pl") + ids++);
        }

        @Override
        Object call(String name, Object[] a) {
            switch (name) {
                case "getCameraPosition":
                    // Tilt and bearing always read 0 here, because newCameraPosition keeps only
                    // the target and the zoom. The real map keeps both.
                    return new CameraPosition(target, zoom, 0, 0);
                case "getMaxZoomLevel":
                    // Both limits are fixed here, unlike the real map, whose maximum zoom depends
                    // on the map type and the camera position.
                    return 21f;
                case "getMinZoomLevel":
                    return 2f;
                case "moveCamera":
                case "animateCamera":
                    move((IObjectWrapper) a[0], null);
                    return null;
                case "animateCameraWithCallback":
                    move((IObjectWrapper) a[0], (IInterface) a[1]);
                    return null;
                case "animateCameraWithDurationAndCallback":
                    move((IObjectWrapper) a[0], (IInterface) a[2]);
                    return null;
                case "addMarker":
                    MarkerOptions mo = (MarkerOptions) a[0];
                    Overlay m = overlay("com.google.android.gms.internal.maps.zzt", markers);
                    m.props.put("Position", mo.getPosition());
                    m.props.put("Title", mo.getTitle());
                    m.props.put("Snippet", mo.getSnippet());
                    m.props.put("Draggable", mo.isDraggable());
                    m.props.put("Visible", mo.isVisible());
                    m.props.put("AnchorU", mo.getAnchorU());
                    m.props.put("AnchorV", mo.getAnchorV());
                    m.props.put("Icon", mo.getIcon());
                    return m.proxy;
                case "addPolygon":
                    PolygonOptions po = (PolygonOptions) a[0];
                    Overlay pg = overlay("com.google.android.gms.internal.maps.zzw", polygons);
                    pg.props.put("Points", new ArrayList<>(po.getPoints()));
                    pg.props.put("Holes", new ArrayList<>(po.getHoles()));
                    pg.props.put("StrokeColor", po.getStrokeColor());
                    pg.props.put("FillColor", po.getFillColor());
                    pg.props.put("StrokeWidth", po.getStrokeWidth());
                    pg.props.put("Geodesic", po.isGeodesic());
                    pg.props.put("Clickable", po.isClickable());
                    return pg.proxy;
                case "addPolyline":
                    PolylineOptions lo = (PolylineOptions) a[0];
                    Overlay pl = overlay("com.google.android.gms.internal.maps.zzz", polylines);
                    pl.props.put("Points", new ArrayList<>(lo.getPoints()));
                    pl.props.put("Color", lo.getColor());
                    pl.props.put("Width", lo.getWidth());
                    pl.props.put("Geodesic", lo.isGeodesic());
                    return pl.proxy;
                case "clear":
                    markers.clear();
                    polygons.clear();
                    polylines.clear();
                    return null;
                case "getMapType":
                    return mapType;
                case "setMapType":
                    mapType = (Integer) a[0];
                    return null;
                case "isMyLocationEnabled":
                    return myLocation;
                case "setMyLocationEnabled":
                    // This stub makes no permission check. The real map throws SecurityException
                    // when my-location is enabled without location permission.
                    myLocation = (Boolean) a[0];
                    return null;
                case "getUiSettings":
                    return settings.proxy;
                case "getProjection":
                    return new Projection(this).proxy;
                case "setPadding":
                    for (int i = 0; i < 4; i++) {
                        padding[i] = (Integer) a[i];
                    }
                    return null;
                case "setOnMapLoadedCallback":
                    listeners.put("OnMapLoadedCallback", (IInterface) a[0]);
                    if (loaded && a[0] != null) {
                        MAIN.post(() -> call((IInterface) a[0], "onMapLoaded"));
                    }
                    return null;
                case "setInfoWindowAdapter":
                    listeners.put("InfoWindowAdapter", (IInterface) a[0]);
                    return null;
                case "getMapAsync":
                    final IInterface callback = (IInterface) a[0];
                    MAIN.post(() -> ready(callback));
                    return null;
                case "useViewLifecycleWhenInFragment":
                    return false;
                default:
                    break;
            }
            if (name.startsWith("setOn") && a.length == 1) {
                listeners.put(name.substring(3), (IInterface) a[0]);
            }
            return null;
        }
    }
}
