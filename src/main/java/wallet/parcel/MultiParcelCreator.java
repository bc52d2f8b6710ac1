/*
 * Rebuilds many payment, checkout and wallet value types from an Android Parcel, using one
 * Parcelable.Creator whose integer kind picks both the layout to read and the type to build. Every
 * branch of createFromParcel does the same steps: it gets an end bound from s0_2.U, reads an int
 * header per field, picks the field by the header's low 16 bits and passes the header to an s0_2
 * reader, then calls s0_2.B with the same bound. Only after that does it copy the collected values
 * into a new object. newArray uses the same kind numbers to make typed arrays, and several kinds
 * hold objects that other kinds here build, such as FullWalletBody and ProxyCardInfo inside
 * CardDetails.
 */
package wallet.parcel;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import payment.BillingInfo;
import payment.CardRecord;
import payment.NamedValueRecord;
import payment.PairValueRecord;
import payment.PaymentMethodToken;
import payment.ShippingOption;
import payment.SingleValueRecord;
import payment.TextValueRecord;
import payment.TokenizedCard;
import payment.UriLinkInfo;

import checkout.AddressBook;
import checkout.CartItem;
import checkout.ChangeRequest;
import checkout.ContactProfile;
import checkout.OfferGroup;
import checkout.PaymentInstrument;
import checkout.SettingsEntry;
import checkout.TimeRange;

import wallet.CardInfo;
import walletobjects.DeliveryWindow;
import walletobjects.ImageAsset;
import walletobjects.LoyaltyReward;
import walletobjects.MerchantOffer;
import walletobjects.PriceBreakdown;
import walletobjects.StoreLocation;

import com.google.android.gms.common.api.internal.s0_2;
import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.internal.firebase_auth_api.zzafm;
import com.google.android.gms.internal.firebase_auth_api.zzafp;
import com.google.android.gms.internal.firebase_auth_api.zzagq;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.wobs.CommonWalletObject;

import java.util.ArrayList;

/**
 * The raw Parcelable.Creator type means both methods return plain Object and Object[], so callers
 * must cast to the type that matches kind. One instance handles one kind only, and nothing checks
 * that the parcel really holds that kind's layout.
 */
public final class MultiParcelCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor and never changed. It selects the branch in createFromParcel and
     * in newArray. Values 0 through 28 each have their own type, and any other value, including
     * negatives, goes to the default branches that build CardRecord.
     */
    public final int kind;

    /**
     * Nothing checks the range. An unknown kind builds a CardRecord and does not throw, so a wrong
     * number gives a wrong type silently rather than an error.
     */
    public MultiParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads one object of the type chosen by kind, starting at the parcel's current position.
     * Fields the parcel leaves out keep the defaults set at the top of each branch: null for
     * objects, 0 for numbers, and false for booleans unless a branch starts one as true. If a
     * field id appears twice, the later value overwrites the earlier one, because every branch
     * just assigns.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The case numbers here must match those in newArray. For example, kind 13 builds CartItem
        // here and must make CartItem[] there, or the arrays the framework gets will not hold what
        // this method returns.
        switch (this.kind) {
            // Kind 0 reads field ids 1 to 5 into an AddressRecord: three strings, an int type and
            // a nested UserAddress read through UserAddress.CREATOR. Nothing is built until the
            // loop ends, so a field's position in the parcel has no effect on the result.
            case 0: {
                int end = s0_2.U(parcel);
                UserAddress userAddress = null;
                String detail = null;
                String subtitle = null;
                String title = null;
                int type = 0;
                // The loop stops only when parcel.dataPosition() reaches end. Each branch's reader
                // call has to move the position forward, including the default call, or the loop
                // never ends.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The cast to char keeps only the low 16 bits of the header as the field id. A
                    // header of 0x00100003 becomes 3 and selects detail. The upper bits play no
                    // part in the choice, but the whole header still goes to the reader.
                    switch ((char) header) {
                        case 1:
                            title = s0_2.v(header, parcel);
                            break;
                        case 2:
                            subtitle = s0_2.v(header, parcel);
                            break;
                        case 3:
                            detail = s0_2.v(header, parcel);
                            break;
                        case 4:
                            type = s0_2.O(header, parcel);
                            break;
                        case 5:
                            userAddress = (UserAddress) s0_2.u(parcel, header, UserAddress.CREATOR);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                // This runs once, after the loop, with the same end value that bounded it. It must
                // stay after the loop and before the object is built, as it is in every branch.
                s0_2.B(end, parcel);
                // The fields are set on a new instance after parsing rather than passed to a
                // constructor. So a new field only needs a case above and an assignment here.
                AddressRecord addressRecord = new AddressRecord();
                addressRecord.title = title;
                addressRecord.subtitle = subtitle;
                addressRecord.detail = detail;
                addressRecord.type = type;
                addressRecord.userAddress = userAddress;
                return addressRecord;
            }
            // Kind 1 builds SelectionOptions from a list (id 1), two booleans (ids 2 and 3) and an
            // int mode (id 4). Unlike most booleans in this method, enabled starts as true.
            case 1: {
                int end = s0_2.U(parcel);
                ArrayList options = null;
                int mode = 0;
                boolean required = false;
                // This default matters. A parcel without field 2 gives enabled == true, while a
                // missing field 3 leaves required false. Changing this start value changes the
                // result for every older parcel that lacks the field.
                boolean enabled = true;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The nested if/else chain does the same job as a switch. Id 1 gives options,
                    // 2 gives enabled, 3 gives required and 4 gives mode, and anything else
                    // reaches the s0_2.T call. Read it from the innermost else outward, since the
                    // chain tests for inequality.
                    char field = (char) header;
                    if (field == 1) {
                        options = s0_2.t(header, parcel);
                    } else if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                s0_2.T(header, parcel);
                            } else {
                                mode = s0_2.O(header, parcel);
                            }
                        } else {
                            required = s0_2.G(header, parcel);
                        }
                    } else {
                        enabled = s0_2.G(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                SelectionOptions selectionOptions = new SelectionOptions();
                selectionOptions.options = options;
                selectionOptions.enabled = enabled;
                selectionOptions.required = required;
                selectionOptions.mode = mode;
                return selectionOptions;
            }
            // Kind 2 builds CardDetails from three nested objects: FullWalletBody (id 2),
            // ProxyCardInfo (id 3) and WalletObjectInfo (id 4), plus an int status (id 5). There
            // is no id 1. Kinds 7, 9 and 4 of this class build those same three types.
            case 2: {
                int end = s0_2.U(parcel);
                FullWalletBody fullWalletBody = null;
                ProxyCardInfo proxyCardInfo = null;
                WalletObjectInfo walletObjectInfo = null;
                int status = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // Ids are tested from 2 upward. Id 1 and anything above 5 fall through to
                    // s0_2.T, so they leave all four values unchanged.
                    if (field == 2) {
                        fullWalletBody = (FullWalletBody) s0_2.u(parcel, header, FullWalletBody.CREATOR);
                    } else if (field != 3) {
                        if (field != 4) {
                            if (field != 5) {
                                s0_2.T(header, parcel);
                            } else {
                                status = s0_2.O(header, parcel);
                            }
                        } else {
                            walletObjectInfo = (WalletObjectInfo) s0_2.u(parcel, header, WalletObjectInfo.CREATOR);
                        }
                    } else {
                        proxyCardInfo = (ProxyCardInfo) s0_2.u(parcel, header, ProxyCardInfo.CREATOR);
                    }
                }
                s0_2.B(end, parcel);
                CardDetails cardDetails = new CardDetails();
                cardDetails.body = fullWalletBody;
                cardDetails.proxyCard = proxyCardInfo;
                cardDetails.walletObject = walletObjectInfo;
                cardDetails.status = status;
                return cardDetails;
            }
            // Kind 3 builds a FullWallet from ids 2 to 12: strings, an AccountInfo, two
            // PayerAddress objects, a string array, two UserAddress objects, an AmountInfo array
            // and a WalletPoint. Ids 6 and 7 both read PayerAddress, and ids 9 and 10 both read
            // UserAddress, so only the id tells them apart.
            case 3: {
                int end = s0_2.U(parcel);
                UserAddress firstUserAddress = null;
                UserAddress secondUserAddress = null;
                PayerAddress firstPayer = null;
                String contact = null;
                PayerAddress secondPayer = null;
                String[] descriptions = null;
                AccountInfo accountInfo = null;
                String walletId = null;
                String transactionId = null;
                AmountInfo[] amounts = null;
                WalletPoint walletPoint = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            walletId = s0_2.v(header, parcel);
                            break;
                        case 3:
                            transactionId = s0_2.v(header, parcel);
                            break;
                        case 4:
                            accountInfo = (AccountInfo) s0_2.u(parcel, header, AccountInfo.CREATOR);
                            break;
                        case 5:
                            contact = s0_2.v(header, parcel);
                            break;
                        case 6:
                            firstPayer = (PayerAddress) s0_2.u(parcel, header, PayerAddress.CREATOR);
                            break;
                        case 7:
                            secondPayer = (PayerAddress) s0_2.u(parcel, header, PayerAddress.CREATOR);
                            break;
                        case 8:
                            descriptions = s0_2.w(header, parcel);
                            break;
                        case 9:
                            firstUserAddress = (UserAddress) s0_2.u(parcel, header, UserAddress.CREATOR);
                            break;
                        case 10:
                            secondUserAddress = (UserAddress) s0_2.u(parcel, header, UserAddress.CREATOR);
                            break;
                        case 11:
                            // The cast to AmountInfo[] assumes s0_2.y returns an array of that
                            // runtime type. Each element is made by AmountInfo.CREATOR, which is
                            // the type kind 5 also builds.
                            amounts = (AmountInfo[]) s0_2.y(parcel, header, AmountInfo.CREATOR);
                            break;
                        case 12:
                            walletPoint = (WalletPoint) s0_2.u(parcel, header, WalletPoint.CREATOR);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                // The eleven values go into FullWallet's short-named fields in id order: id 2 to a
                // through id 9 to h, then ids 10, 11 and 12 to n, o and p. A new field id needs
                // its own slot in this order.
                FullWallet fullWallet = new FullWallet();
                fullWallet.a = walletId;
                fullWallet.b = transactionId;
                fullWallet.c = accountInfo;
                fullWallet.d = contact;
                fullWallet.e = firstPayer;
                fullWallet.f = secondPayer;
                fullWallet.g = descriptions;
                fullWallet.h = firstUserAddress;
                fullWallet.n = secondUserAddress;
                fullWallet.o = amounts;
                fullWallet.p = walletPoint;
                return fullWallet;
            }
            // Kind 4 builds WalletObjectInfo from a nested CommonWalletObject (id 2), six strings
            // and two longs (ids 6 and 8). A long left out stays 0, so a time of 0 cannot be told
            // apart from a missing field.
            case 4: {
                int end = s0_2.U(parcel);
                String name = null;
                String issuer = null;
                String message = null;
                String description = null;
                String note = null;
                CommonWalletObject commonWalletObject = null;
                // Both times start at 0, and neither is compared with the other while reading. An
                // endMillis lower than startMillis is stored as it arrives.
                long startMillis = 0;
                long endMillis = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            commonWalletObject = (CommonWalletObject) s0_2.u(parcel, header, CommonWalletObject.CREATOR);
                            break;
                        case 3:
                            name = s0_2.v(header, parcel);
                            break;
                        case 4:
                            issuer = s0_2.v(header, parcel);
                            break;
                        case 5:
                            description = s0_2.v(header, parcel);
                            break;
                        case 6:
                            startMillis = s0_2.Q(header, parcel);
                            break;
                        case 7:
                            message = s0_2.v(header, parcel);
                            break;
                        case 8:
                            endMillis = s0_2.Q(header, parcel);
                            break;
                        case 9:
                            note = s0_2.v(header, parcel);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                WalletObjectInfo walletObjectInfo = new WalletObjectInfo();
                new CommonWalletObject();
                // The CommonWalletObject stored here is the one read from field 2, or null if that
                // field was missing.
                walletObjectInfo.commonWalletObject = commonWalletObject;
                walletObjectInfo.name = name;
                walletObjectInfo.issuer = issuer;
                walletObjectInfo.startMillis = startMillis;
                walletObjectInfo.message = message;
                walletObjectInfo.endMillis = endMillis;
                walletObjectInfo.note = note;
                walletObjectInfo.description = description;
                return walletObjectInfo;
            }
            // Kind 5 builds AmountInfo from two strings and an int. amount is id 2, currencyCode
            // is id 3 and status is id 4. Both strings stay null if they are left out. This is the
            // element type that the array fields of kinds 3 and 8 hold.
            case 5: {
                int end = s0_2.U(parcel);
                int status = 0;
                String amount = null;
                String currencyCode = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        amount = s0_2.v(header, parcel);
                    } else if (field != 3) {
                        if (field != 4) {
                            s0_2.T(header, parcel);
                        } else {
                            status = s0_2.O(header, parcel);
                        }
                    } else {
                        currencyCode = s0_2.v(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                AmountInfo amountInfo = new AmountInfo();
                amountInfo.amount = amount;
                amountInfo.currencyCode = currencyCode;
                amountInfo.status = status;
                return amountInfo;
            }
            // Kind 6 builds ItemListInfo from two lists (ids 2 and 6), three strings and a
            // boolean. Id 3 has no field of its own.
            case 6: {
                int end = s0_2.U(parcel);
                ArrayList items = null;
                String title = null;
                ArrayList extraItems = null;
                String description = null;
                boolean enabled = false;
                String subtitle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            items = s0_2.t(header, parcel);
                            break;
                        // Case 3 is listed with default on purpose. It shares the s0_2.T call, so
                        // a field with id 3 is handed to T like any unknown id and changes
                        // nothing. The case order here differs from id order, but that has no
                        // effect since each case ends in break.
                        case 3:
                        default:
                            s0_2.T(header, parcel);
                            break;
                        case 4:
                            title = s0_2.v(header, parcel);
                            break;
                        case 5:
                            subtitle = s0_2.v(header, parcel);
                            break;
                        case 6:
                            extraItems = s0_2.t(header, parcel);
                            break;
                        case 7:
                            enabled = s0_2.G(header, parcel);
                            break;
                        case 8:
                            description = s0_2.v(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                ItemListInfo itemListInfo = new ItemListInfo();
                itemListInfo.items = items;
                itemListInfo.title = title;
                itemListInfo.subtitle = subtitle;
                itemListInfo.extraItems = extraItems;
                itemListInfo.enabled = enabled;
                itemListInfo.description = description;
                return itemListInfo;
            }
            // Kind 7 builds FullWalletBody, the largest layout here, from ids 2 to 23: twelve
            // strings, an int state, a boolean, an ImageAsset, a PriceBreakdown and six typed
            // lists. It is the element type read by kind 2 and by the array field of kind 8.
            case 7: {
                int end = s0_2.U(parcel);
                // The six lists start as empty ArrayLists, not null. So a FullWalletBody built
                // from a parcel that lacks ids 13, 15, 18, 20, 21 or 22 gets an empty list for
                // that field, while its strings and objects are null.
                ArrayList storeLocations = new ArrayList();
                ArrayList locations = new ArrayList();
                ArrayList deliveryWindows = new ArrayList();
                ArrayList offers = new ArrayList();
                ArrayList loyaltyRewards = new ArrayList();
                ArrayList moreOffers = new ArrayList();
                String id = null;
                String note = null;
                String footer = null;
                // This String local is called header, so the loop's int is named fieldHeader to
                // avoid a clash. Field 8 fills this String. Don't rename fieldHeader back to
                // header inside this branch.
                String header = null;
                String label = null;
                String name = null;
                String title = null;
                String subtitle = null;
                String description = null;
                String issuer = null;
                String detailText = null;
                String summaryText = null;
                ImageAsset imageAsset = null;
                PriceBreakdown priceBreakdown = null;
                boolean visible = false;
                int state = 0;
                while (parcel.dataPosition() < end) {
                    // Every s0_2 call in this branch must be passed fieldHeader, not the String
                    // header. Mixing them up fails to compile at best, or passes the wrong value.
                    int fieldHeader = parcel.readInt();
                    switch ((char) fieldHeader) {
                        case 2:
                            id = s0_2.v(fieldHeader, parcel);
                            break;
                        case 3:
                            name = s0_2.v(fieldHeader, parcel);
                            break;
                        case 4:
                            title = s0_2.v(fieldHeader, parcel);
                            break;
                        case 5:
                            subtitle = s0_2.v(fieldHeader, parcel);
                            break;
                        case 6:
                            description = s0_2.v(fieldHeader, parcel);
                            break;
                        case 7:
                            issuer = s0_2.v(fieldHeader, parcel);
                            break;
                        case 8:
                            header = s0_2.v(fieldHeader, parcel);
                            break;
                        case 9:
                            footer = s0_2.v(fieldHeader, parcel);
                            break;
                        case 10:
                            note = s0_2.v(fieldHeader, parcel);
                            break;
                        case 11:
                            label = s0_2.v(fieldHeader, parcel);
                            break;
                        case 12:
                            state = s0_2.O(fieldHeader, parcel);
                            break;
                        case 13:
                            storeLocations = s0_2.z(parcel, fieldHeader, StoreLocation.CREATOR);
                            break;
                        case 14:
                            imageAsset = (ImageAsset) s0_2.u(parcel, fieldHeader, ImageAsset.CREATOR);
                            break;
                        case 15:
                            locations = s0_2.z(parcel, fieldHeader, LatLng.CREATOR);
                            break;
                        case 16:
                            detailText = s0_2.v(fieldHeader, parcel);
                            break;
                        case 17:
                            summaryText = s0_2.v(fieldHeader, parcel);
                            break;
                        case 18:
                            deliveryWindows = s0_2.z(parcel, fieldHeader, DeliveryWindow.CREATOR);
                            break;
                        case 19:
                            visible = s0_2.G(fieldHeader, parcel);
                            break;
                        case 20:
                            // Ids 20 and 22 both read MerchantOffer lists, into offers and
                            // moreOffers. Swapping the ids swaps the two lists without any error.
                            offers = s0_2.z(parcel, fieldHeader, MerchantOffer.CREATOR);
                            break;
                        case 21:
                            loyaltyRewards = s0_2.z(parcel, fieldHeader, LoyaltyReward.CREATOR);
                            break;
                        case 22:
                            moreOffers = s0_2.z(parcel, fieldHeader, MerchantOffer.CREATOR);
                            break;
                        case 23:
                            priceBreakdown = (PriceBreakdown) s0_2.u(parcel, fieldHeader, PriceBreakdown.CREATOR);
                            break;
                        default:
                            s0_2.T(fieldHeader, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                // Every value read above is copied here, including the empty-list defaults. The
                // field names match the local names one to one, which makes a missing assignment
                // easy to spot.
                FullWalletBody fullWalletBody = new FullWalletBody();
                fullWalletBody.id = id;
                fullWalletBody.name = name;
                fullWalletBody.title = title;
                fullWalletBody.subtitle = subtitle;
                fullWalletBody.description = description;
                fullWalletBody.issuer = issuer;
                fullWalletBody.header = header;
                fullWalletBody.footer = footer;
                fullWalletBody.note = note;
                fullWalletBody.label = label;
                fullWalletBody.state = state;
                fullWalletBody.storeLocations = storeLocations;
                fullWalletBody.image = imageAsset;
                fullWalletBody.locations = locations;
                fullWalletBody.detailText = detailText;
                fullWalletBody.summaryText = summaryText;
                fullWalletBody.deliveryWindows = deliveryWindows;
                fullWalletBody.visible = visible;
                fullWalletBody.offers = offers;
                fullWalletBody.loyaltyRewards = loyaltyRewards;
                fullWalletBody.moreOffers = moreOffers;
                fullWalletBody.priceBreakdown = priceBreakdown;
                return fullWalletBody;
            }
            // Kind 8 builds MaskedWallet from ids 2 to 12. It looks like kind 3, but the ids
            // differ: here id 4 is the string array and id 8 is a FullWalletBody array, while kind
            // 3 uses id 4 for AccountInfo and id 8 for the string array. Don't copy cases between
            // the two branches.
            case 8: {
                int end = s0_2.U(parcel);
                UserAddress secondUserAddress = null;
                String contact = null;
                PayerAddress firstPayer = null;
                String[] descriptions = null;
                AmountInfo[] amounts = null;
                ProxyCardInfo[] proxyCards = null;
                PayerAddress secondPayer = null;
                String walletId = null;
                String transactionId = null;
                UserAddress firstUserAddress = null;
                FullWalletBody[] walletBodies = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            walletId = s0_2.v(header, parcel);
                            break;
                        case 3:
                            transactionId = s0_2.v(header, parcel);
                            break;
                        case 4:
                            descriptions = s0_2.w(header, parcel);
                            break;
                        case 5:
                            contact = s0_2.v(header, parcel);
                            break;
                        case 6:
                            firstPayer = (PayerAddress) s0_2.u(parcel, header, PayerAddress.CREATOR);
                            break;
                        case 7:
                            secondPayer = (PayerAddress) s0_2.u(parcel, header, PayerAddress.CREATOR);
                            break;
                        case 8:
                            // This reads a whole array of FullWalletBody, each made by
                            // FullWalletBody.CREATOR. Id 9 next to it does the same for
                            // ProxyCardInfo.
                            walletBodies = (FullWalletBody[]) s0_2.y(parcel, header, FullWalletBody.CREATOR);
                            break;
                        case 9:
                            proxyCards = (ProxyCardInfo[]) s0_2.y(parcel, header, ProxyCardInfo.CREATOR);
                            break;
                        case 10:
                            firstUserAddress = (UserAddress) s0_2.u(parcel, header, UserAddress.CREATOR);
                            break;
                        case 11:
                            secondUserAddress = (UserAddress) s0_2.u(parcel, header, UserAddress.CREATOR);
                            break;
                        case 12:
                            amounts = (AmountInfo[]) s0_2.y(parcel, header, AmountInfo.CREATOR);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                // The letters line up with different ids than in kind 3. Here c gets the
                // descriptions from id 4, g gets the wallet bodies and h the proxy cards, and n
                // and o get the two UserAddress values. Check each letter against its id before
                // editing.
                MaskedWallet maskedWallet = new MaskedWallet();
                maskedWallet.a = walletId;
                maskedWallet.b = transactionId;
                maskedWallet.c = descriptions;
                maskedWallet.d = contact;
                maskedWallet.e = firstPayer;
                maskedWallet.f = secondPayer;
                maskedWallet.g = walletBodies;
                maskedWallet.h = proxyCards;
                maskedWallet.n = firstUserAddress;
                maskedWallet.o = secondUserAddress;
                maskedWallet.p = amounts;
                return maskedWallet;
            }
            // Kind 9 builds ProxyCardInfo from an int code (id 1), two strings (ids 2 and 3) and a
            // CommonWalletObject (id 4).
            case 9: {
                int end = s0_2.U(parcel);
                int code = 0;
                String id = null;
                String name = null;
                CommonWalletObject commonWalletObject = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        code = s0_2.O(header, parcel);
                    } else if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                s0_2.T(header, parcel);
                            } else {
                                commonWalletObject = (CommonWalletObject) s0_2.u(parcel, header, CommonWalletObject.CREATOR);
                            }
                        } else {
                            name = s0_2.v(header, parcel);
                        }
                    } else {
                        id = s0_2.v(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                // The constructor takes its arguments in id order, with code first. A parcel with
                // only field 3 gives new ProxyCardInfo(0, null, name, null).
                return new ProxyCardInfo(code, id, name, commonWalletObject);
            }
            // Kind 10 builds PaymentDataRequest from ids 1 to 8. These are three strings, an
            // AddressRecord (the type kind 0 builds), a UserAddress, a WalletPoint (the type kind
            // 12 builds) and two Bundles at ids 6 and 8.
            case 10: {
                int end = s0_2.U(parcel);
                String requestId = null;
                AddressRecord addressRecord = null;
                UserAddress userAddress = null;
                WalletPoint walletPoint = null;
                String token = null;
                Bundle extras = null;
                String payload = null;
                Bundle options = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            requestId = s0_2.v(header, parcel);
                            break;
                        case 2:
                            addressRecord = (AddressRecord) s0_2.u(parcel, header, AddressRecord.CREATOR);
                            break;
                        case 3:
                            userAddress = (UserAddress) s0_2.u(parcel, header, UserAddress.CREATOR);
                            break;
                        case 4:
                            walletPoint = (WalletPoint) s0_2.u(parcel, header, WalletPoint.CREATOR);
                            break;
                        case 5:
                            token = s0_2.v(header, parcel);
                            break;
                        case 6:
                            // Ids 6 and 11 in this file both read Bundle values through s0_2.q.
                            // Here the first Bundle is extras and the one at id 8 is options.
                            extras = s0_2.q(header, parcel);
                            break;
                        case 7:
                            payload = s0_2.v(header, parcel);
                            break;
                        case 8:
                            options = s0_2.q(header, parcel);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                PaymentDataRequest paymentDataRequest = new PaymentDataRequest();
                paymentDataRequest.requestId = requestId;
                paymentDataRequest.addressRecord = addressRecord;
                paymentDataRequest.userAddress = userAddress;
                paymentDataRequest.walletPoint = walletPoint;
                paymentDataRequest.token = token;
                paymentDataRequest.extras = extras;
                paymentDataRequest.payload = payload;
                paymentDataRequest.options = options;
                return paymentDataRequest;
            }
            // Kind 11 builds WalletOptions from ids 1 to 11. These are four booleans, a nested
            // SelectionOptions (kind 1's type), PaymentInfo, CardInfo, AuthInfo, a list, a string
            // and a Bundle.
            case 11: {
                int end = s0_2.U(parcel);
                PaymentInfo paymentInfo = null;
                ArrayList allowedMethods = null;
                CardInfo cardInfo = null;
                AuthInfo authInfo = null;
                String data = null;
                Bundle extras = null;
                SelectionOptions selectionOptions = null;
                boolean enabled = false;
                boolean required = false;
                boolean visible = false;
                // active is the only boolean here that starts as true. A parcel without id 9 gives
                // active == true, while enabled, required and visible fall back to false.
                boolean active = true;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            enabled = s0_2.G(header, parcel);
                            break;
                        case 2:
                            required = s0_2.G(header, parcel);
                            break;
                        case 3:
                            selectionOptions = (SelectionOptions) s0_2.u(parcel, header, SelectionOptions.CREATOR);
                            break;
                        case 4:
                            visible = s0_2.G(header, parcel);
                            break;
                        case 5:
                            paymentInfo = (PaymentInfo) s0_2.u(parcel, header, PaymentInfo.CREATOR);
                            break;
                        case 6:
                            allowedMethods = s0_2.t(header, parcel);
                            break;
                        case 7:
                            cardInfo = (CardInfo) s0_2.u(parcel, header, CardInfo.CREATOR);
                            break;
                        case 8:
                            authInfo = (AuthInfo) s0_2.u(parcel, header, AuthInfo.CREATOR);
                            break;
                        case 9:
                            active = s0_2.G(header, parcel);
                            break;
                        case 10:
                            data = s0_2.v(header, parcel);
                            break;
                        case 11:
                            extras = s0_2.q(header, parcel);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                WalletOptions walletOptions = new WalletOptions();
                walletOptions.enabled = enabled;
                walletOptions.required = required;
                walletOptions.selectionOptions = selectionOptions;
                walletOptions.visible = visible;
                walletOptions.paymentInfo = paymentInfo;
                walletOptions.allowedMethods = allowedMethods;
                walletOptions.cardInfo = cardInfo;
                walletOptions.authInfo = authInfo;
                walletOptions.active = active;
                walletOptions.data = data;
                walletOptions.extras = extras;
                return walletOptions;
            }
            // Kind 12 builds WalletPoint from an int type (id 2) and a string value (id 3). If
            // both are left out, the result is type 0 with a null value.
            case 12: {
                int end = s0_2.U(parcel);
                int type = 0;
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        type = s0_2.O(header, parcel);
                    } else if (field != 3) {
                        s0_2.T(header, parcel);
                    } else {
                        value = s0_2.v(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                WalletPoint walletPoint = new WalletPoint();
                walletPoint.type = type;
                walletPoint.value = value;
                return walletPoint;
            }
            // Kind 13 builds CartItem from seven strings and one boolean (id 7), under ids 1 to 8.
            case 13: {
                int end = s0_2.U(parcel);
                String id = null;
                String name = null;
                String description = null;
                String subtitle = null;
                String title = null;
                String label = null;
                String note = null;
                boolean selected = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            id = s0_2.v(header, parcel);
                            break;
                        case 2:
                            name = s0_2.v(header, parcel);
                            break;
                        case 3:
                            title = s0_2.v(header, parcel);
                            break;
                        case 4:
                            subtitle = s0_2.v(header, parcel);
                            break;
                        case 5:
                            description = s0_2.v(header, parcel);
                            break;
                        case 6:
                            label = s0_2.v(header, parcel);
                            break;
                        case 7:
                            selected = s0_2.G(header, parcel);
                            break;
                        case 8:
                            note = s0_2.v(header, parcel);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                // The constructor order differs from the id order: description from id 5 is the
                // third argument, and title from id 3 is the fifth. A parcel with only id 3 set to
                // "T" gives new CartItem(null, null, null, null, "T", null, false, null).
                return new CartItem(id, name, description, subtitle, title, label, selected, note);
            }
            // Kind 14 builds PaymentInstrument from ids 1 to 13. These include a zzafm object at
            // id 1, a CartItem and a list of CartItems (both of kind 13's type), a TimeRange (kind
            // 15's type), an OfferGroup (kind 18's type) and a zzafp list.
            case 14: {
                int end = s0_2.U(parcel);
                CartItem cartItem = null;
                String id = null;
                String label = null;
                ArrayList cartItems = null;
                ArrayList names = null;
                String version = null;
                // This is a boxed Boolean filled by s0_2.H rather than s0_2.G, so it stays null
                // when id 8 is missing. Code that reads paymentInstrument.confirmed must allow for
                // null before unboxing.
                Boolean confirmed = null;
                TimeRange timeRange = null;
                PaymentMethodToken paymentMethodToken = null;
                OfferGroup offerGroup = null;
                ArrayList tokenEntries = null;
                zzafm token = null;
                // This plain boolean defaults to false, unlike confirmed above, which can be null.
                boolean temporary = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            token = (zzafm) s0_2.u(parcel, header, zzafm.CREATOR);
                            break;
                        case 2:
                            cartItem = (CartItem) s0_2.u(parcel, header, CartItem.CREATOR);
                            break;
                        case 3:
                            id = s0_2.v(header, parcel);
                            break;
                        case 4:
                            label = s0_2.v(header, parcel);
                            break;
                        case 5:
                            cartItems = s0_2.z(parcel, header, CartItem.CREATOR);
                            break;
                        case 6:
                            names = s0_2.x(header, parcel);
                            break;
                        case 7:
                            version = s0_2.v(header, parcel);
                            break;
                        case 8:
                            confirmed = s0_2.H(header, parcel);
                            break;
                        case 9:
                            timeRange = (TimeRange) s0_2.u(parcel, header, TimeRange.CREATOR);
                            break;
                        case 10:
                            temporary = s0_2.G(header, parcel);
                            break;
                        case 11:
                            paymentMethodToken = (PaymentMethodToken) s0_2.u(parcel, header, PaymentMethodToken.CREATOR);
                            break;
                        case 12:
                            offerGroup = (OfferGroup) s0_2.u(parcel, header, OfferGroup.CREATOR);
                            break;
                        case 13:
                            tokenEntries = s0_2.z(parcel, header, zzafp.CREATOR);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                PaymentInstrument paymentInstrument = new PaymentInstrument();
                paymentInstrument.token = token;
                paymentInstrument.cartItem = cartItem;
                paymentInstrument.id = id;
                paymentInstrument.label = label;
                paymentInstrument.cartItems = cartItems;
                paymentInstrument.names = names;
                paymentInstrument.version = version;
                paymentInstrument.confirmed = confirmed;
                paymentInstrument.timeRange = timeRange;
                paymentInstrument.temporary = temporary;
                paymentInstrument.paymentMethodToken = paymentMethodToken;
                paymentInstrument.offerGroup = offerGroup;
                paymentInstrument.tokenEntries = tokenEntries;
                return paymentInstrument;
            }
            // Kind 15 builds TimeRange from two longs, id 1 for the start and id 2 for the end.
            // Both default to 0, and their order is not checked.
            case 15: {
                int end = s0_2.U(parcel);
                long startMillis = 0;
                long endMillis = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        startMillis = s0_2.Q(header, parcel);
                    } else if (field != 2) {
                        s0_2.T(header, parcel);
                    } else {
                        endMillis = s0_2.Q(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                // The arguments go in id order. A parcel with only id 2 set to 5000 gives new
                // TimeRange(0, 5000).
                return new TimeRange(startMillis, endMillis);
            }
            // Kind 16 builds AddressBook from a ShippingOption list (id 1), a ContactProfile (id
            // 2), a string, a PaymentMethodToken, a PaymentInstrument (kind 14's type) and a
            // TokenizedCard list (id 6).
            case 16: {
                int end = s0_2.U(parcel);
                PaymentMethodToken paymentMethodToken = null;
                ArrayList shippingOptions = null;
                PaymentInstrument paymentInstrument = null;
                ArrayList tokenizedCards = null;
                ContactProfile contactProfile = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            shippingOptions = s0_2.z(parcel, header, ShippingOption.CREATOR);
                            break;
                        case 2:
                            contactProfile = (ContactProfile) s0_2.u(parcel, header, ContactProfile.CREATOR);
                            break;
                        case 3:
                            text = s0_2.v(header, parcel);
                            break;
                        case 4:
                            paymentMethodToken = (PaymentMethodToken) s0_2.u(parcel, header, PaymentMethodToken.CREATOR);
                            break;
                        case 5:
                            paymentInstrument = (PaymentInstrument) s0_2.u(parcel, header, PaymentInstrument.CREATOR);
                            break;
                        case 6:
                            tokenizedCards = s0_2.z(parcel, header, TokenizedCard.CREATOR);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                // The six constructor arguments follow ids 1 to 6 in order. Any left out are
                // passed as null.
                return new AddressBook(shippingOptions, contactProfile, text, paymentMethodToken, paymentInstrument, tokenizedCards);
            }
            // Kind 17 builds ContactProfile from two strings (ids 1 and 2), ShippingOption and
            // TokenizedCard lists (ids 3 and 4) and a PaymentInstrument (id 5).
            case 17: {
                int end = s0_2.U(parcel);
                PaymentInstrument paymentInstrument = null;
                String name = null;
                String id = null;
                ArrayList shippingOptions = null;
                ArrayList tokenizedCards = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    // This chain tests for equality from id 1 up to id 4, then uses inequality for
                    // id 5. So id 5 lands in the final else, and every id above 5 or below 1
                    // reaches s0_2.T.
                    if (field == 1) {
                        id = s0_2.v(header, parcel);
                    } else if (field == 2) {
                        name = s0_2.v(header, parcel);
                    } else if (field == 3) {
                        shippingOptions = s0_2.z(parcel, header, ShippingOption.CREATOR);
                    } else if (field == 4) {
                        tokenizedCards = s0_2.z(parcel, header, TokenizedCard.CREATOR);
                    } else if (field != 5) {
                        s0_2.T(header, parcel);
                    } else {
                        paymentInstrument = (PaymentInstrument) s0_2.u(parcel, header, PaymentInstrument.CREATOR);
                    }
                }
                s0_2.B(end, parcel);
                ContactProfile contactProfile = new ContactProfile();
                contactProfile.id = id;
                contactProfile.name = name;
                contactProfile.shippingOptions = shippingOptions;
                contactProfile.tokenizedCards = tokenizedCards;
                contactProfile.paymentInstrument = paymentInstrument;
                return contactProfile;
            }
            // Kind 18 builds OfferGroup from two lists: ShippingOption at id 1 and TokenizedCard
            // at id 2. Either stays null if it is left out.
            case 18: {
                int end = s0_2.U(parcel);
                ArrayList shippingOptions = null;
                ArrayList tokenizedCards = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        shippingOptions = s0_2.z(parcel, header, ShippingOption.CREATOR);
                    } else if (field != 2) {
                        s0_2.T(header, parcel);
                    } else {
                        tokenizedCards = s0_2.z(parcel, header, TokenizedCard.CREATOR);
                    }
                }
                s0_2.B(end, parcel);
                return new OfferGroup(shippingOptions, tokenizedCards);
            }
            // Kind 19 builds SettingsEntry from a key (id 1), a value (id 2) and a boolean (id 3).
            // The arguments go in id order.
            case 19: {
                int end = s0_2.U(parcel);
                String key = null;
                String value = null;
                boolean enabled = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        key = s0_2.v(header, parcel);
                    } else if (field == 2) {
                        value = s0_2.v(header, parcel);
                    } else if (field != 3) {
                        s0_2.T(header, parcel);
                    } else {
                        enabled = s0_2.G(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new SettingsEntry(key, value, enabled);
            }
            // Kind 20 builds ChangeRequest from three nested objects: a PaymentInstrument at id 1,
            // a SettingsEntry (kind 19's type) at id 2 and a PaymentMethodToken at id 3.
            case 20: {
                int end = s0_2.U(parcel);
                PaymentInstrument paymentInstrument = null;
                SettingsEntry settingsEntry = null;
                PaymentMethodToken paymentMethodToken = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        paymentInstrument = (PaymentInstrument) s0_2.u(parcel, header, PaymentInstrument.CREATOR);
                    } else if (field == 2) {
                        settingsEntry = (SettingsEntry) s0_2.u(parcel, header, SettingsEntry.CREATOR);
                    } else if (field != 3) {
                        s0_2.T(header, parcel);
                    } else {
                        paymentMethodToken = (PaymentMethodToken) s0_2.u(parcel, header, PaymentMethodToken.CREATOR);
                    }
                }
                s0_2.B(end, parcel);
                ChangeRequest changeRequest = new ChangeRequest();
                changeRequest.paymentInstrument = paymentInstrument;
                changeRequest.settingsEntry = settingsEntry;
                changeRequest.paymentMethodToken = paymentMethodToken;
                return changeRequest;
            }
            // Kind 21 builds SingleValueRecord from a single string at id 1.
            case 21: {
                int end = s0_2.U(parcel);
                String value = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The only id this branch uses is 1, so it needs a single comparison. Every
                    // other id goes to s0_2.T, and value stays null if id 1 never appears.
                    if (((char) header) != 1) {
                        s0_2.T(header, parcel);
                    } else {
                        value = s0_2.v(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new SingleValueRecord(value);
            }
            // Kind 22 builds PairValueRecord. Id 1 is the key and id 2 is the value, and the
            // constructor takes the key first, even though value is declared first above.
            case 22: {
                int end = s0_2.U(parcel);
                String value = null;
                String key = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        key = s0_2.v(header, parcel);
                    } else if (field != 2) {
                        s0_2.T(header, parcel);
                    } else {
                        value = s0_2.v(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new PairValueRecord(key, value);
            }
            // Kind 23 builds BillingInfo from four strings and a boolean, under ids 1, 2, 4, 5 and
            // 6. Id 3 has no field, so it falls to the s0_2.T call.
            case 23: {
                int end = s0_2.U(parcel);
                String id = null;
                String name = null;
                String detail = null;
                String extra = null;
                boolean enabled = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        id = s0_2.v(header, parcel);
                    } else if (field == 2) {
                        name = s0_2.v(header, parcel);
                    } else if (field == 4) {
                        detail = s0_2.v(header, parcel);
                    } else if (field == 5) {
                        enabled = s0_2.G(header, parcel);
                    } else if (field != 6) {
                        s0_2.T(header, parcel);
                    } else {
                        extra = s0_2.v(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                // The arguments are not in id order. detail (id 4) is passed before extra (id 6),
                // and enabled (id 5) comes last. A parcel with only id 5 set to true gives new
                // BillingInfo(null, null, null, null, true).
                return new BillingInfo(id, name, detail, extra, enabled);
            }
            // Kind 24 builds ShippingOption from two strings (ids 1 and 2), a long timestamp (id
            // 3) and a string description (id 4).
            case 24: {
                int end = s0_2.U(parcel);
                long timestamp = 0;
                String id = null;
                String name = null;
                String description = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        id = s0_2.v(header, parcel);
                    } else if (field == 2) {
                        name = s0_2.v(header, parcel);
                    } else if (field == 3) {
                        timestamp = s0_2.Q(header, parcel);
                    } else if (field != 4) {
                        s0_2.T(header, parcel);
                    } else {
                        description = s0_2.v(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                // The long goes first even though it is field id 3. So id 3 = 1000 with id 1 = "a"
                // gives new ShippingOption(1000, "a", null, null).
                return new ShippingOption(timestamp, id, name, description);
            }
            // Kind 25 builds TextValueRecord from a single string at id 1, with the same shape as
            // kind 21.
            case 25: {
                int end = s0_2.U(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        s0_2.T(header, parcel);
                    } else {
                        text = s0_2.v(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new TextValueRecord(text);
            }
            // Kind 26 builds TokenizedCard from two strings (ids 1 and 2), a long (id 3) and a
            // nested zzagq object read through its CREATOR (id 4). The constructor takes them in
            // id order.
            case 26: {
                int end = s0_2.U(parcel);
                String id = null;
                zzagq tokenDetails = null;
                long timestamp = 0;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        id = s0_2.v(header, parcel);
                    } else if (field == 2) {
                        name = s0_2.v(header, parcel);
                    } else if (field == 3) {
                        timestamp = s0_2.Q(header, parcel);
                    } else if (field != 4) {
                        s0_2.T(header, parcel);
                    } else {
                        tokenDetails = (zzagq) s0_2.u(parcel, header, zzagq.CREATOR);
                    }
                }
                s0_2.B(end, parcel);
                return new TokenizedCard(id, name, timestamp, tokenDetails);
            }
            // Kind 27 builds NamedValueRecord. Id 1 is the name and id 2 is the value, and the
            // constructor takes the name first.
            case 27: {
                int end = s0_2.U(parcel);
                String value = null;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        name = s0_2.v(header, parcel);
                    } else if (field != 2) {
                        s0_2.T(header, parcel);
                    } else {
                        value = s0_2.v(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                return new NamedValueRecord(name, value);
            }
            // Kind 28 builds UriLinkInfo from a label (id 2), a URI string (id 3) and two booleans
            // (ids 4 and 5). The Uri object is not read from the parcel; it is made from the
            // string after parsing.
            case 28: {
                int end = s0_2.U(parcel);
                String label = null;
                String uriString = null;
                Uri uri = null;
                boolean labelChanged = false;
                boolean uriChanged = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char) header;
                    if (field == 2) {
                        label = s0_2.v(header, parcel);
                    } else if (field == 3) {
                        uriString = s0_2.v(header, parcel);
                    } else if (field == 4) {
                        labelChanged = s0_2.G(header, parcel);
                    } else if (field != 5) {
                        s0_2.T(header, parcel);
                    } else {
                        uriChanged = s0_2.G(header, parcel);
                    }
                }
                s0_2.B(end, parcel);
                UriLinkInfo uriLinkInfo = new UriLinkInfo();
                uriLinkInfo.label = label;
                uriLinkInfo.uriString = uriString;
                uriLinkInfo.labelChanged = labelChanged;
                uriLinkInfo.uriChanged = uriChanged;
                // TextUtils.isEmpty is true for both null and "", so in either case uri stays null
                // and Uri.parse is not called. Any other string, such as "x", is parsed with no
                // check that it is a well-formed URI.
                if (!TextUtils.isEmpty(uriString)) {
                    uri = Uri.parse(uriString);
                }
                uriLinkInfo.uri = uri;
                return uriLinkInfo;
            }
            // The default branch handles every kind outside 0 to 28 and builds a CardRecord from
            // ten fields, ids 1 to 10. These are seven strings, two booleans (ids 5 and 7) and an
            // int code (id 9).
            default: {
                int end = s0_2.U(parcel);
                int code = 0;
                String id = null;
                String name = null;
                String title = null;
                String subtitle = null;
                String description = null;
                String label = null;
                String note = null;
                boolean enabled = false;
                boolean visible = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            id = s0_2.v(header, parcel);
                            break;
                        case 2:
                            name = s0_2.v(header, parcel);
                            break;
                        case 3:
                            title = s0_2.v(header, parcel);
                            break;
                        case 4:
                            subtitle = s0_2.v(header, parcel);
                            break;
                        case 5:
                            enabled = s0_2.G(header, parcel);
                            break;
                        case 6:
                            description = s0_2.v(header, parcel);
                            break;
                        case 7:
                            visible = s0_2.G(header, parcel);
                            break;
                        case 8:
                            label = s0_2.v(header, parcel);
                            break;
                        case 9:
                            code = s0_2.O(header, parcel);
                            break;
                        case 10:
                            note = s0_2.v(header, parcel);
                            break;
                        default:
                            s0_2.T(header, parcel);
                            break;
                    }
                }
                s0_2.B(end, parcel);
                // The arguments follow ids 1 to 10 in order, so the int code is ninth and the
                // booleans are fifth and seventh. With only id 9 = 4 set, this gives new
                // CardRecord(null, null, null, null, false, null, false, null, 4, null).
                return new CardRecord(id, name, title, subtitle, enabled, description, visible, label, code, note);
            }
        }
    }

    /**
     * Makes an array of the type that createFromParcel builds for the same kind, so that typed
     * arrays read from a parcel hold the right class. A negative size throws
     * NegativeArraySizeException, as Java arrays do.
     */
    @Override
    public final Object[] newArray(int size) {
        // The case numbers must stay in step with createFromParcel. If a kind is added there, it
        // needs a case here too, or it falls into the default branch and gets a CardRecord[].
        switch (this.kind) {
            case 0:
                return new AddressRecord[size];
            case 1:
                return new SelectionOptions[size];
            case 2:
                return new CardDetails[size];
            case 3:
                return new FullWallet[size];
            case 4:
                return new WalletObjectInfo[size];
            case 5:
                return new AmountInfo[size];
            case 6:
                return new ItemListInfo[size];
            case 7:
                return new FullWalletBody[size];
            case 8:
                return new MaskedWallet[size];
            case 9:
                return new ProxyCardInfo[size];
            case 10:
                return new PaymentDataRequest[size];
            case 11:
                return new WalletOptions[size];
            case 12:
                return new WalletPoint[size];
            case 13:
                return new CartItem[size];
            case 14:
                return new PaymentInstrument[size];
            case 15:
                return new TimeRange[size];
            case 16:
                return new AddressBook[size];
            case 17:
                return new ContactProfile[size];
            case 18:
                return new OfferGroup[size];
            case 19:
                return new SettingsEntry[size];
            case 20:
                return new ChangeRequest[size];
            case 21:
                return new SingleValueRecord[size];
            case 22:
                return new PairValueRecord[size];
            case 23:
                return new BillingInfo[size];
            case 24:
                return new ShippingOption[size];
            case 25:
                return new TextValueRecord[size];
            case 26:
                return new TokenizedCard[size];
            case 27:
                return new NamedValueRecord[size];
            case 28:
                return new UriLinkInfo[size];
            // This matches the default of createFromParcel, so every unknown kind gives CardRecord
            // in both methods.
            default:
                return new CardRecord[size];
        }
    }
}
