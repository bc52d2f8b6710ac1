/*
 * Rebuilds map, place, address, location-request and activity-recognition objects from an Android
 * Parcel, with the integer given to the constructor picking which kind one ParcelCreator instance
 * produces. createFromParcel switches on that number, and every branch runs the same loop: it gets
 * an end value from s0_2.U, reads an int header per field while the parcel position is below that
 * end, sends the header's low 16 bits as a field id to the matching s0_2 reader, hands
 * unrecognised ids to s0_2.T, and calls s0_2.B with the end before building the result. Fields may
 * arrive in any order, absent ones keep the branch's starting value, and a repeated id overwrites
 * the earlier read. newArray uses the same numbering to create typed arrays, and any number
 * outside 0 to 28 falls to the PatternItem branch in both methods.
 */
package parcel;

import android.app.PendingIntent;
import android.location.Location;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.s0_2;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.identity.intents.UserAddressRequest;
import com.google.android.gms.identity.intents.model.CountrySpecification;
import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.internal.location.zzbj;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.places.internal.PlaceEntity;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import com.google.android.gms.location.zzbv;
import com.google.android.gms.location.zzbx;
import com.google.android.gms.location.zzce;
import com.google.android.gms.location.zzl;
import com.google.android.gms.location.zzw;
import app.location.GeofencingRequest;
import com.google.android.gms.location.LastLocationRequest;
import app.location.LocationSettingsRequest;
import app.location.LocationSettingsResponse;
import app.location.LocationSettingsStates;
import app.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;

import places.PhotoMetadata;
import places.AttributionGroup;
import places.ViewportSet;
import places.PlaceTypeEntry;

import com.google.android.gms.maps.model.Cap;
import parcel.creators2.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;

import wrapper.ObjectWrapperStub;

import java.util.ArrayList;
import java.util.List;

/**
 * The instance keeps no state of its own beyond the final branch number; each createFromParcel
 * call works only on locals and the parcel it is given, so repeated calls on one instance do not
 * affect each other through this object.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor and never changed. Both createFromParcel and newArray switch on
     * it, so the decoding branch and the array element type of one instance are chosen by the same
     * value.
     */
    public final int type;

    /**
     * No range check is made: any int is accepted, and every value outside 0 to 28, negative ones
     * included, reaches the default branch of both switches.
     */
    public ParcelCreator(int i) {
        this.type = i;
    }

    /**
     * Each branch bounds its reads by the end value from s0_2.U: the loop stops once dataPosition
     * is no longer below it, and s0_2.B then receives that same end. Casting the header to char
     * keeps only its low 16 bits as the field id, so a header of 0x00080003 selects id 3, while
     * the full header is still passed to the reader. If the position already sits at or past end,
     * the loop body never runs and every field keeps its starting value.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0: {
                // Ids 2 through 16 are recognised; nothing handles id 1, so it reaches s0_2.T like
                // any unknown id. Every id except 14 is read with s0_2.v into a String, and id 14
                // is read with s0_2.G into the single boolean.
                int end = s0_2.U(parcel);
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                String field8 = null;
                String field9 = null;
                String field10 = null;
                String field11 = null;
                String field12 = null;
                String field13 = null;
                String field15 = null;
                String field16 = null;
                boolean field14 = false;
                // Each pass reads one header with readInt and hands it, with the parcel, to
                // exactly one reader. The assignment overwrites, so if an id appears twice, the
                // later value is the one used.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only the low 16 bits take part in the dispatch, so a header such as
                    // 0x0010000E still lands in case 14.
                    switch ((char) header) {
                        case 2:
                            field2 = s0_2.v(header, parcel);
                            break;
                        case 3:
                            field3 = s0_2.v(header, parcel);
                            break;
                        case 4:
                            field4 = s0_2.v(header, parcel);
                            break;
                        case 5:
                            field5 = s0_2.v(header, parcel);
                            break;
                        case 6:
                            field6 = s0_2.v(header, parcel);
                            break;
                        case 7:
                            field7 = s0_2.v(header, parcel);
                            break;
                        case 8:
                            field8 = s0_2.v(header, parcel);
                            break;
                        case 9:
                            field9 = s0_2.v(header, parcel);
                            break;
                        case 10:
                            field10 = s0_2.v(header, parcel);
                            break;
                        case 11:
                            field11 = s0_2.v(header, parcel);
                            break;
                        case 12:
                            field12 = s0_2.v(header, parcel);
                            break;
                        case 13:
                            field13 = s0_2.v(header, parcel);
                            break;
                        case 14:
                            field14 = s0_2.G(header, parcel);
                            break;
                        case 15:
                            field15 = s0_2.v(header, parcel);
                            break;
                        case 16:
                            field16 = s0_2.v(header, parcel);
                            break;
                        default:
                            // Every id outside this switch goes to s0_2.T together with its full
                            // header.
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                // Called exactly once, after the loop ends, with the same end value that bounded
                // it; the object is built only after this call returns.
                s0_2.B(end, parcel);
                // The object is created with no arguments and filled field by field. Ids 2 to 9 go
                // into a through h, ids 10 to 13 into n through q, the boolean from id 14 into r,
                // and ids 15 and 16 into s and t.
                UserAddress userAddress = new UserAddress();
                userAddress.a = field2;
                userAddress.b = field3;
                userAddress.c = field4;
                userAddress.d = field5;
                userAddress.e = field6;
                userAddress.f = field7;
                userAddress.g = field8;
                userAddress.h = field9;
                userAddress.n = field10;
                userAddress.o = field11;
                userAddress.p = field12;
                userAddress.q = field13;
                userAddress.r = field14;
                userAddress.s = field15;
                userAddress.t = field16;
                return userAddress;
            }
            case 1: {
                // Only id 2 is recognised, read as a list through CountrySpecification.CREATOR. If
                // id 2 never arrives, the request is built with a null list.
                int end = s0_2.U(parcel);
                ArrayList countries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        s0_2.T(header, parcel);
                    } else {
                        countries = s0_2.z(parcel, header, CountrySpecification.CREATOR);
                    }
                }
                s0_2.B(end, parcel);
                UserAddressRequest userAddressRequest = new UserAddressRequest();
                userAddressRequest.a = countries;
                return userAddressRequest;
            }
            case 2: {
                // Seventeen ids are recognised, spread from 1 to 23. Ids 2, 3, 12, 13, 16 and 18
                // have no case and go to s0_2.T.
                int end = s0_2.U(parcel);
                String field1 = null;
                ArrayList field20 = null;
                String field14 = null;
                String field15 = null;
                String field19 = null;
                ArrayList field17 = null;
                LatLng latLng = null;
                LatLngBounds latLngBounds = null;
                String field7 = null;
                Uri uri = null;
                AttributionGroup attributionGroup = null;
                PhotoMetadata photoMetadata = null;
                String field23 = null;
                // When their ids are absent, float and int fields stay at zero, the boolean at
                // false, and every object field at null.
                float field5 = 0.0f;
                boolean field9 = false;
                float field10 = 0.0f;
                int field11 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = s0_2.v(header, parcel);
                            break;
                        case 4:
                            latLng = (LatLng) s0_2.u(parcel, header, LatLng.CREATOR);
                            break;
                        case 5:
                            field5 = s0_2.L(header, parcel);
                            break;
                        case 6:
                            latLngBounds = (LatLngBounds) s0_2.u(parcel, header, LatLngBounds.CREATOR);
                            break;
                        case 7:
                            field7 = s0_2.v(header, parcel);
                            break;
                        case 8:
                            uri = (Uri) s0_2.u(parcel, header, Uri.CREATOR);
                            break;
                        case 9:
                            field9 = s0_2.G(header, parcel);
                            break;
                        case 10:
                            field10 = s0_2.L(header, parcel);
                            break;
                        case 11:
                            field11 = s0_2.O(header, parcel);
                            break;
                        case 14:
                            field14 = s0_2.v(header, parcel);
                            break;
                        case 15:
                            field15 = s0_2.v(header, parcel);
                            break;
                        case 17:
                            // Ids 17 and 20 both fill ArrayList locals but through different
                            // readers, s0_2.x and s0_2.t. When editing, keep each id paired with
                            // its own reader.
                            field17 = s0_2.x(header, parcel);
                            break;
                        case 19:
                            field19 = s0_2.v(header, parcel);
                            break;
                        case 20:
                            field20 = s0_2.t(header, parcel);
                            break;
                        case 21:
                            attributionGroup = (AttributionGroup) s0_2.u(parcel, header, AttributionGroup.CREATOR);
                            break;
                        case 22:
                            photoMetadata = (PhotoMetadata) s0_2.u(parcel, header, PhotoMetadata.CREATOR);
                            break;
                        case 23:
                            field23 = s0_2.v(header, parcel);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                // The constructor arguments do not follow id order. They run: id 1, then 20, 19,
                // 14, 15 and 17, then the LatLng from id 4, the float from id 5, the bounds from
                // id 6, and ids 7, 8, 9, 10, 11, 21, 22 and 23. Swapping positions here would
                // silently exchange same-typed values, such as the strings from ids 14, 15 and 19.
                return new PlaceEntity(field1, field20, field19, field14, field15, field17, latLng, field5, latLngBounds, field7, uri, field9, field10, field11, attributionGroup, photoMetadata, field23);
            }
            case 3: {
                // Recognises ids 1 to 5 through a chain of negated tests that dispatches the same
                // way a switch would. Id 1 is a list read with s0_2.t, id 3 a Uri through
                // Uri.CREATOR, id 4 a float and id 5 an int. The constructor receives them in id
                // order.
                int end = s0_2.U(parcel);
                ArrayList field1 = null;
                String field2 = null;
                Uri uri = null;
                float field4 = 0.0f;
                int field5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 5) {
                                        s0_2.T(header, parcel);
                                    } else {
                                        field5 = s0_2.O(header, parcel);
                                    }
                                } else {
                                    field4 = s0_2.L(header, parcel);
                                }
                            } else {
                                uri = (Uri) s0_2.u(parcel, header, Uri.CREATOR);
                            }
                        } else {
                            field2 = s0_2.v(header, parcel);
                        }
                    } else {
                        field1 = s0_2.t(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new PhotoMetadata(field1, field2, uri, field4, field5);
            }
            case 4: {
                // Ids 1 and 2 each hold a list of nested entries, and either stays null if absent.
                // The constructor takes the id 1 PlaceTypeEntry list first, even though the id 2
                // viewport list is declared first.
                int end = s0_2.U(parcel);
                ArrayList viewportSets = null;
                ArrayList placeTypeEntries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            s0_2.T(header, parcel);
                        } else {
                            viewportSets = s0_2.z(parcel, header, ViewportSet.CREATOR);
                        }
                    } else {
                        placeTypeEntries = s0_2.z(parcel, header, PlaceTypeEntry.CREATOR);
                    }
                }
                s0_2.B(end, parcel);
                return new AttributionGroup(placeTypeEntries, viewportSets);
            }
            case 5: {
                // Ids 1 to 6 are ints passed in id order, with the id 7 PlaceTypeEntry list passed
                // last. An int that never arrives is 0, and a missing id 7 leaves the list null.
                int end = s0_2.U(parcel);
                ArrayList placeTypeEntries = null;
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                int field4 = 0;
                int field5 = 0;
                int field6 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = s0_2.O(header, parcel);
                            break;
                        case 2:
                            field2 = s0_2.O(header, parcel);
                            break;
                        case 3:
                            field3 = s0_2.O(header, parcel);
                            break;
                        case 4:
                            field4 = s0_2.O(header, parcel);
                            break;
                        case 5:
                            field5 = s0_2.O(header, parcel);
                            break;
                        case 6:
                            field6 = s0_2.O(header, parcel);
                            break;
                        case 7:
                            placeTypeEntries = s0_2.z(parcel, header, PlaceTypeEntry.CREATOR);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                return new ViewportSet(field1, field2, field3, field4, field5, field6, placeTypeEntries);
            }
            case 6: {
                // Two ints, ids 1 and 2, each 0 when absent, passed to the constructor in id
                // order.
                int end = s0_2.U(parcel);
                int field1 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            s0_2.T(header, parcel);
                        } else {
                            field2 = s0_2.O(header, parcel);
                        }
                    } else {
                        field1 = s0_2.O(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new PlaceTypeEntry(field1, field2);
            }
            case 7: {
                // Id 1 is a list of zzbj entries, id 2 an int, and ids 3 and 4 are strings. The id
                // 3 local starts as an empty string rather than null, so a parcel without id 3
                // still passes a non-null string, while a missing id 4 passes null.
                int end = s0_2.U(parcel);
                ArrayList entries = null;
                int field2 = 0;
                String field3 = "";
                String field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    s0_2.T(header, parcel);
                                } else {
                                    field4 = s0_2.v(header, parcel);
                                }
                            } else {
                                field3 = s0_2.v(header, parcel);
                            }
                        } else {
                            field2 = s0_2.O(header, parcel);
                        }
                    } else {
                        entries = s0_2.z(parcel, header, zzbj.CREATOR);
                    }
                }
                s0_2.B(end, parcel);
                return new GeofencingRequest(entries, field2, field3, field4);
            }
            case 8: {
                // Id 1 is a long that starts at Long.MAX_VALUE, id 2 an int starting at 0, and id
                // 3 a boolean starting at false. The factory receives id 2 first, then id 1, then
                // id 3.
                int end = s0_2.U(parcel);
                boolean field3 = false;
                long field1 = Long.MAX_VALUE;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                s0_2.T(header, parcel);
                            } else {
                                field3 = s0_2.G(header, parcel);
                            }
                        } else {
                            field2 = s0_2.O(header, parcel);
                        }
                    } else {
                        field1 = s0_2.Q(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.lastLocationRequest(field2, field1, field3);
            }
            case 9: {
                // Starting values for absent fields: ids 1 and 2 are 1, id 3 is 0, id 4 is 1000,
                // and the id 5 array stays null. The factory takes id 4 first, followed by ids 1,
                // 2 and 3 and then the array.
                int end = s0_2.U(parcel);
                long field3 = 0;
                zzbv[] intervalSpecs = null;
                int field4 = 1000;
                int field1 = 1;
                int field2 = 1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = s0_2.O(header, parcel);
                            break;
                        case 2:
                            field2 = s0_2.O(header, parcel);
                            break;
                        case 3:
                            field3 = s0_2.Q(header, parcel);
                            break;
                        case 4:
                            field4 = s0_2.O(header, parcel);
                            break;
                        case 5:
                            // The array comes through zzbv.CREATOR and is cast to zzbv[]. zzbv is
                            // also the element type that newArray creates for type 15.
                            intervalSpecs = (zzbv[]) s0_2.y(parcel, header, zzbv.CREATOR);
                            break;
                        case 6:
                            // Read and discarded.
                            s0_2.G(header, parcel);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.locationAvailability(field4, field1, field2, field3, intervalSpecs);
            }
            case 10: {
                // Nine fields, ids 1 to 9, are passed to the factory in id order. Each starting
                // value is what the result carries when that id is absent. For example, id 1 gives
                // 102, id 2 gives 3600000, id 5 gives Long.MAX_VALUE and id 6 gives
                // Integer.MAX_VALUE. Changing one of these changes the result for every parcel
                // that leaves the field out.
                int end = s0_2.U(parcel);
                long field8 = 0;
                long field5 = Long.MAX_VALUE;
                long field2 = 3600000;
                long field3 = 600000;
                int field1 = 102;
                boolean field4 = false;
                int field6 = Integer.MAX_VALUE;
                float field7 = 0.0f;
                boolean field9 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = s0_2.O(header, parcel);
                            break;
                        case 2:
                            field2 = s0_2.Q(header, parcel);
                            break;
                        case 3:
                            field3 = s0_2.Q(header, parcel);
                            break;
                        case 4:
                            field4 = s0_2.G(header, parcel);
                            break;
                        case 5:
                            field5 = s0_2.Q(header, parcel);
                            break;
                        case 6:
                            field6 = s0_2.O(header, parcel);
                            break;
                        case 7:
                            field7 = s0_2.L(header, parcel);
                            break;
                        case 8:
                            field8 = s0_2.Q(header, parcel);
                            break;
                        case 9:
                            field9 = s0_2.G(header, parcel);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.locationRequest(field1, field2, field3, field4, field5, field6, field7, field8, field9);
            }
            case 11: {
                int end = s0_2.U(parcel);
                // Only id 1 is read, as a list of android.location.Location through s0_2.z.
                // Without it the factory gets Collections.emptyList(), which is an immutable empty
                // list rather than null.
                List locations = java.util.Collections.emptyList();
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        s0_2.T(header, parcel);
                    } else {
                        locations = s0_2.z(parcel, header, Location.CREATOR);
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.locationResult(locations);
            }
            case 12: {
                // Id 1 is a LocationRequest list that is null when absent, and ids 2 and 3 are
                // booleans that start false. All three go to the constructor in id order.
                int end = s0_2.U(parcel);
                ArrayList requests = null;
                boolean field2 = false;
                boolean field3 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                s0_2.T(header, parcel);
                            } else {
                                field3 = s0_2.G(header, parcel);
                            }
                        } else {
                            field2 = s0_2.G(header, parcel);
                        }
                    } else {
                        requests = s0_2.z(parcel, header, LocationRequest.CREATOR);
                    }
                }
                s0_2.B(end, parcel);
                return new LocationSettingsRequest(requests, field2, field3);
            }
            case 13: {
                // Two nested objects: id 1 is a Status and id 2 a LocationSettingsStates, each
                // read through its type's CREATOR and each left null when its id never arrives.
                // The constructor takes the Status first.
                LocationSettingsStates locationSettingsStates = null;
                int end = s0_2.U(parcel);
                Status status = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            s0_2.T(header, parcel);
                        } else {
                            locationSettingsStates = (LocationSettingsStates) s0_2.u(parcel, header, LocationSettingsStates.CREATOR);
                        }
                    } else {
                        status = (Status) s0_2.u(parcel, header, Status.CREATOR);
                    }
                }
                s0_2.B(end, parcel);
                return new LocationSettingsResponse(status, locationSettingsStates);
            }
            case 14: {
                // Six booleans, ids 1 to 6, each false unless present, passed to the constructor
                // in id order.
                int end = s0_2.U(parcel);
                boolean field1 = false;
                boolean field2 = false;
                boolean field3 = false;
                boolean field4 = false;
                boolean field5 = false;
                boolean field6 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = s0_2.G(header, parcel);
                            break;
                        case 2:
                            field2 = s0_2.G(header, parcel);
                            break;
                        case 3:
                            field3 = s0_2.G(header, parcel);
                            break;
                        case 4:
                            field4 = s0_2.G(header, parcel);
                            break;
                        case 5:
                            field5 = s0_2.G(header, parcel);
                            break;
                        case 6:
                            field6 = s0_2.G(header, parcel);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                return new LocationSettingsStates(field1, field2, field3, field4, field5, field6);
            }
            case 15: {
                // Ids 1 and 2 are ints that start at 1, and ids 3 and 4 are longs that start at
                // -1. The factory receives them in id order, even though the id 2 local is
                // declared before id 1.
                int end = s0_2.U(parcel);
                int field2 = 1;
                int field1 = 1;
                long field3 = -1;
                long field4 = -1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    s0_2.T(header, parcel);
                                } else {
                                    field4 = s0_2.Q(header, parcel);
                                }
                            } else {
                                field3 = s0_2.Q(header, parcel);
                            }
                        } else {
                            field2 = s0_2.O(header, parcel);
                        }
                    } else {
                        field1 = s0_2.O(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.timedIntervalSpec(field1, field2, field3, field4);
            }
            case 16: {
                // Id 1 is a list read with s0_2.x, id 2 a PendingIntent through
                // PendingIntent.CREATOR, and id 3 a string that starts as an empty string instead
                // of null. The factory gets them in id order.
                PendingIntent pendingIntent = null;
                int end = s0_2.U(parcel);
                ArrayList field1 = null;
                String field3 = "";
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                s0_2.T(header, parcel);
                            } else {
                                field3 = s0_2.v(header, parcel);
                            }
                        } else {
                            pendingIntent = (PendingIntent) s0_2.u(parcel, header, PendingIntent.CREATOR);
                        }
                    } else {
                        field1 = s0_2.x(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.pendingIntentRequest(field1, pendingIntent, field3);
            }
            case 17: {
                // Id 1 is a list read through zzce.CREATOR, and zzce is the type that the type-18
                // branch constructs. Id 2 is an int. The constructor takes id 2 first, then the
                // list, which stays null if id 1 is absent.
                int end = s0_2.U(parcel);
                int field2 = 0;
                ArrayList events = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            s0_2.T(header, parcel);
                        } else {
                            field2 = s0_2.O(header, parcel);
                        }
                    } else {
                        events = s0_2.z(parcel, header, zzce.CREATOR);
                    }
                }
                s0_2.B(end, parcel);
                return new ActivityRecognitionResult(field2, events);
            }
            case 18: {
                // Four ints, ids 1 to 4, each 0 when absent. This branch tests ids with a forward
                // if-else chain instead of the negated chains used elsewhere, but the dispatch is
                // the same: anything other than ids 1 to 4 reaches s0_2.T.
                int end = s0_2.U(parcel);
                int field2 = 0;
                int field3 = 0;
                int field4 = 0;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = s0_2.O(header, parcel);
                    } else if (fieldId == 2) {
                        field2 = s0_2.O(header, parcel);
                    } else if (fieldId == 3) {
                        field3 = s0_2.O(header, parcel);
                    } else if (fieldId != 4) {
                        s0_2.T(header, parcel);
                    } else {
                        field4 = s0_2.O(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new zzce(field1, field2, field3, field4);
            }
            case 19: {
                // Nine fields, passed to the factory in id order: id 1 a long, 2 a boolean, 3 a
                // WorkSource, 4 a string, 5 an int array read with s0_2.s, 6 a boolean, 7 a
                // string, 8 a long and 9 a string. Unlike branch 22, the WorkSource here stays
                // null when id 3 is absent.
                int end = s0_2.U(parcel);
                String field4 = null;
                long field1 = 0;
                long field8 = 0;
                WorkSource workSource = null;
                String field7 = null;
                int[] field5 = null;
                String field9 = null;
                boolean field2 = false;
                boolean field6 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = s0_2.Q(header, parcel);
                            break;
                        case 2:
                            field2 = s0_2.G(header, parcel);
                            break;
                        case 3:
                            workSource = (WorkSource) s0_2.u(parcel, header, WorkSource.CREATOR);
                            break;
                        case 4:
                            field4 = s0_2.v(header, parcel);
                            break;
                        case 5:
                            field5 = s0_2.s(header, parcel);
                            break;
                        case 6:
                            field6 = s0_2.G(header, parcel);
                            break;
                        case 7:
                            field7 = s0_2.v(header, parcel);
                            break;
                        case 8:
                            field8 = s0_2.Q(header, parcel);
                            break;
                        case 9:
                            field9 = s0_2.v(header, parcel);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.requestParams(field1, field2, workSource, field4, field5, field6, field7, field8, field9);
            }
            case 20: {
                // Two ints, ids 1 and 2, each 0 when absent, handed to the activityTransition
                // factory in id order.
                int end = s0_2.U(parcel);
                int field1 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            s0_2.T(header, parcel);
                        } else {
                            field2 = s0_2.O(header, parcel);
                        }
                    } else {
                        field1 = s0_2.O(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.activityTransition(field1, field2);
            }
            case 21: {
                // Id 1 is an ActivityTransition list, id 2 a string, id 3 a ClientIdentity list
                // and id 4 a string. The constructor takes them in id order. ActivityTransition
                // also has its own branch number, 20, in newArray.
                int end = s0_2.U(parcel);
                String field4 = null;
                ArrayList identifiers = null;
                String field2 = null;
                ArrayList pairs = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    s0_2.T(header, parcel);
                                } else {
                                    field4 = s0_2.v(header, parcel);
                                }
                            } else {
                                identifiers = s0_2.z(parcel, header, ClientIdentity.CREATOR);
                            }
                        } else {
                            field2 = s0_2.v(header, parcel);
                        }
                    } else {
                        pairs = s0_2.z(parcel, header, ActivityTransition.CREATOR);
                    }
                }
                s0_2.B(end, parcel);
                return new ActivityTransitionRequest(pairs, field2, identifiers, field4);
            }
            case 22: {
                // Starting values: ids 1 and 4 are Long.MAX_VALUE, id 2 is 0, id 3 is 102 and id 5
                // is false. The factory receives ids 1 to 5 in order, with the WorkSource last.
                int end = s0_2.U(parcel);
                long field1 = Long.MAX_VALUE;
                long field4 = Long.MAX_VALUE;
                // Starts as a freshly constructed WorkSource, so a parcel without id 6 still
                // yields a non-null one; id 6 replaces it when present.
                WorkSource workSource = new WorkSource();
                boolean field5 = false;
                int field2 = 0;
                int field3 = 102;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = s0_2.Q(header, parcel);
                            break;
                        case 2:
                            field2 = s0_2.O(header, parcel);
                            break;
                        case 3:
                            field3 = s0_2.O(header, parcel);
                            break;
                        case 4:
                            field4 = s0_2.Q(header, parcel);
                            break;
                        case 5:
                            field5 = s0_2.G(header, parcel);
                            break;
                        case 6:
                            workSource = (WorkSource) s0_2.u(parcel, header, WorkSource.CREATOR);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.currentLocationRequest(field1, field2, field3, field4, field5, workSource);
            }
            case 23: {
                // Id 1 is a boolean that starts true, the only boolean in this class with a true
                // default. Id 2 is a long starting at 50, id 3 a float, id 4 a long starting at
                // Long.MAX_VALUE and id 5 an int starting at Integer.MAX_VALUE. All five go to the
                // factory in id order.
                int end = s0_2.U(parcel);
                float field3 = 0.0f;
                long field2 = 50;
                long field4 = Long.MAX_VALUE;
                boolean field1 = true;
                int field5 = Integer.MAX_VALUE;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 5) {
                                        s0_2.T(header, parcel);
                                    } else {
                                        field5 = s0_2.O(header, parcel);
                                    }
                                } else {
                                    field4 = s0_2.Q(header, parcel);
                                }
                            } else {
                                field3 = s0_2.L(header, parcel);
                            }
                        } else {
                            field2 = s0_2.Q(header, parcel);
                        }
                    } else {
                        field1 = s0_2.G(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return ServedCreators.locationUpdateSettings(field1, field2, field3, field4, field5);
            }
            case 24: {
                // Ids start at 2: id 2 is the LatLng target and ids 3, 4 and 5 are floats. They
                // are passed in id order, even though the id 5 local is declared before id 4. A
                // header with id 1 goes to s0_2.T.
                int end = s0_2.U(parcel);
                LatLng target = null;
                float field3 = 0.0f;
                float field5 = 0.0f;
                float field4 = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                if (fieldId != 5) {
                                    s0_2.T(header, parcel);
                                } else {
                                    field5 = s0_2.L(header, parcel);
                                }
                            } else {
                                field4 = s0_2.L(header, parcel);
                            }
                        } else {
                            field3 = s0_2.L(header, parcel);
                        }
                    } else {
                        target = (LatLng) s0_2.u(parcel, header, LatLng.CREATOR);
                    }
                }
                s0_2.B(end, parcel);
                return new CameraPosition(target, field3, field4, field5);
            }
            case 25: {
                // Id 2 is an int, id 3 a binder read with s0_2.N, and id 4 a boxed Float that
                // stays null when absent rather than becoming 0.
                IBinder iBinder = null;
                Float field4 = null;
                int end = s0_2.U(parcel);
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                s0_2.T(header, parcel);
                            } else {
                                field4 = s0_2.M(header, parcel);
                            }
                        } else {
                            iBinder = s0_2.N(header, parcel);
                        }
                    } else {
                        field2 = s0_2.O(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                // A BitmapDescriptor is built around ObjectWrapperStub.asInterface of the binder
                // only when id 3 arrived; otherwise the factory receives a null descriptor.
                return ServedCreators.cap(field2, iBinder == null ? null : new BitmapDescriptor(ObjectWrapperStub.asInterface(iBinder)), field4);
            }
            case 26: {
                // Ids 2 and 3 are the two LatLng values, each read through LatLng.CREATOR and each
                // null if missing. The constructor takes id 2 first.
                int end = s0_2.U(parcel);
                LatLng field3 = null;
                LatLng field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            s0_2.T(header, parcel);
                        } else {
                            field3 = (LatLng) s0_2.u(parcel, header, LatLng.CREATOR);
                        }
                    } else {
                        field2 = (LatLng) s0_2.u(parcel, header, LatLng.CREATOR);
                    }
                }
                s0_2.B(end, parcel);
                return new LatLngBounds(field2, field3);
            }
            case 27: {
                // Id 2 is the latitude and id 3 the longitude, both doubles from s0_2.J that are
                // 0.0 when missing. For example, a parcel carrying only id 3 with value 12.5
                // yields LatLng(0.0, 12.5).
                int end = s0_2.U(parcel);
                double latitude = 0.0;
                double longitude = 0.0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            s0_2.T(header, parcel);
                        } else {
                            longitude = s0_2.J(header, parcel);
                        }
                    } else {
                        latitude = s0_2.J(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new LatLng(latitude, longitude);
            }
            case 28: {
                // Fourteen ids, 2 to 15, fill these locals, and their starting values are what the
                // marker ends up with when an id is absent. For instance, with no id 12, 13 or 14,
                // infoWindowAnchorU is 0.5, infoWindowAnchorV is 0.0 and alpha is 1.0.
                int end = s0_2.U(parcel);
                LatLng position = null;
                String title = null;
                String snippet = null;
                IBinder iconBinder = null;
                float anchorU = 0.0f;
                float anchorV = 0.0f;
                float rotation = 0.0f;
                float infoWindowAnchorU = 0.5f;
                float infoWindowAnchorV = 0.0f;
                boolean draggable = false;
                boolean visible = false;
                boolean flat = false;
                float zIndex = 0.0f;
                float alpha = 1.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The id order does not follow the declaration order of the locals: rotation
                    // is id 11, alpha is id 14 and zIndex is id 15, while id 5 carries the icon
                    // binder.
                    switch ((char) header) {
                        case 2:
                            position = (LatLng) s0_2.u(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            title = s0_2.v(header, parcel);
                            break;
                        case 4:
                            snippet = s0_2.v(header, parcel);
                            break;
                        case 5:
                            iconBinder = s0_2.N(header, parcel);
                            break;
                        case 6:
                            anchorU = s0_2.L(header, parcel);
                            break;
                        case 7:
                            anchorV = s0_2.L(header, parcel);
                            break;
                        case 8:
                            draggable = s0_2.G(header, parcel);
                            break;
                        case 9:
                            visible = s0_2.G(header, parcel);
                            break;
                        case 10:
                            flat = s0_2.G(header, parcel);
                            break;
                        case 11:
                            rotation = s0_2.L(header, parcel);
                            break;
                        case 12:
                            infoWindowAnchorU = s0_2.L(header, parcel);
                            break;
                        case 13:
                            infoWindowAnchorV = s0_2.L(header, parcel);
                            break;
                        case 14:
                            alpha = s0_2.L(header, parcel);
                            break;
                        case 15:
                            zIndex = s0_2.L(header, parcel);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                MarkerOptions markerOptions = new MarkerOptions(0);
                markerOptions.anchorU = 0.5f;
                markerOptions.anchorV = 1.0f;
                markerOptions.visible = true;
                markerOptions.flat = false;
                markerOptions.rotation = 0.0f;
                markerOptions.infoWindowAnchorU = 0.5f;
                markerOptions.infoWindowAnchorV = 0.0f;
                markerOptions.alpha = 1.0f;
                markerOptions.position = position;
                markerOptions.title = title;
                markerOptions.snippet = snippet;
                // The icon is wrapped through ObjectWrapperStub.asInterface into a
                // BitmapDescriptor only when id 5 supplied a binder; otherwise the icon is null.
                markerOptions.icon = iconBinder == null ? null : new BitmapDescriptor(ObjectWrapperStub.asInterface(iconBinder));
                markerOptions.anchorU = anchorU;
                markerOptions.anchorV = anchorV;
                markerOptions.draggable = draggable;
                markerOptions.visible = visible;
                markerOptions.flat = flat;
                markerOptions.rotation = rotation;
                markerOptions.infoWindowAnchorU = infoWindowAnchorU;
                markerOptions.infoWindowAnchorV = infoWindowAnchorV;
                markerOptions.alpha = alpha;
                markerOptions.zIndex = zIndex;
                return markerOptions;
            }
            default: {
                // Reached for every type value other than 0 to 28. Id 2 is an int starting at 0,
                // and id 3 a boxed Float left null when absent. PatternItem takes the int first,
                // then the Float.
                int end = s0_2.U(parcel);
                Float field3 = null;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            s0_2.T(header, parcel);
                        } else {
                            field3 = s0_2.M(header, parcel);
                        }
                    } else {
                        field2 = s0_2.O(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new PatternItem(field2, field3);
            }
        }
    }

    /**
     * Returns an array of the requested length whose elements are all null, with the element type
     * chosen by the same type value that picks the createFromParcel branch. A negative size makes
     * the array creation throw NegativeArraySizeException, and any type outside 0 to 28 gets a
     * PatternItem array.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new UserAddress[size];
            case 1:
                return new UserAddressRequest[size];
            case 2:
                return new PlaceEntity[size];
            case 3:
                return new PhotoMetadata[size];
            case 4:
                return new AttributionGroup[size];
            case 5:
                return new ViewportSet[size];
            case 6:
                return new PlaceTypeEntry[size];
            case 7:
                return new GeofencingRequest[size];
            case 8:
                return new LastLocationRequest[size];
            case 9:
                return new LocationAvailability[size];
            case 10:
                return new LocationRequest[size];
            case 11:
                return new LocationResult[size];
            case 12:
                return new LocationSettingsRequest[size];
            case 13:
                return new LocationSettingsResponse[size];
            case 14:
                return new LocationSettingsStates[size];
            case 15:
                // Types 15, 16, 18, 19 and 23 create arrays of the zz-prefixed classes. Of these,
                // only branch 18 of createFromParcel constructs its object directly; the others
                // obtain it from a ServedCreators factory.
                return new zzbv[size];
            case 16:
                return new zzbx[size];
            case 17:
                return new ActivityRecognitionResult[size];
            case 18:
                return new zzce[size];
            case 19:
                return new zzl[size];
            case 20:
                return new ActivityTransition[size];
            case 21:
                return new ActivityTransitionRequest[size];
            case 22:
                return new CurrentLocationRequest[size];
            case 23:
                return new zzw[size];
            case 24:
                return new CameraPosition[size];
            case 25:
                return new Cap[size];
            case 26:
                return new LatLngBounds[size];
            case 27:
                return new LatLng[size];
            case 28:
                return new MarkerOptions[size];
            default:
                return new PatternItem[size];
        }
    }
}
