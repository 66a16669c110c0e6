/*
 * Rebuilds objects from an Android Parcel for 29 numbered layouts plus a default, chosen once per
 * creator instance by the integer passed to its constructor. It also writes one of those layouts
 * back out. Small app records (cases 0 to 3, 6 to 11, 18 and the default) are read as a fixed run
 * of raw values, so their order must match their writers exactly. Most other cases read the
 * safe-parcel format: an object header giving the end offset, then tagged fields in any order,
 * with unknown tags skipped and the final position checked against the end. createFromParcel and
 * newArray switch on the same type value, so a case added to one needs its twin in the other.
 * writeRequest and writeHeader produce the tagged layout that case 26 reads back.
 */
package app.parcel;

import savedstate.IntArrayState;
import savedstate.IntFlagState;
import savedstate.ListState;

import app.alarm.task.ActivityRecord;
import app.alarm.task.CodeRecord;
import app.alarm.task.DismissMode;
import app.alarm.task.EventRecord;
import app.alarm.task.LevelRecord;
import app.alarm.task.RecordType;
import app.alarm.task.ShakeParams;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.ConnectionResult;
import connection.ResultInfo;

import service.AccountRequest;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import service.BinderRequest;
import service.GetServiceRequest;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import service.RequestExtras;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;

import media.MediaItem;

import token.TokenInfo;

import ui.slider.FloatTrack;

import data.DataBundle;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.play.core.review.ReviewInfo;
import action.ActionRequest;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashSet;

// One creator shared by several parcelable classes; type selects which class is read.
public final class MultiParcelCreator implements Parcelable.Creator {
    /**
     * Picks the branch for every call to both createFromParcel and newArray; being final, one
     * instance serves exactly one layout. Values outside 0 to 28, negatives included, all fall to
     * the default branch.
     */
    public final int type;

    /**
     * No range check is made, so any int is accepted and unmatched values behave as the default
     * layout.
     */
    public MultiParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Reads from the parcel's current position and leaves it just past the object, so callers
     * reading several objects in a row depend on each branch consuming exactly what its writer
     * produced. Exceptions from the reader helpers, enum lookups or array reads reach the caller
     * unchanged.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                ParcelableItem parcelableItem = new ParcelableItem();
                parcelableItem.index = parcel.readInt();
                // The index must come before the media item because raw reads are positional;
                // ParcelableItem's class loader is used to resolve the nested class, and a written
                // null reads back as null.
                parcelableItem.mediaItem = (MediaItem) parcel.readParcelable(ParcelableItem.class.getClassLoader());
                return parcelableItem;
            }
            case 1: {
                IntFlagState intFlagState = new IntFlagState();
                intFlagState.key = parcel.readInt();
                intFlagState.flags = parcel.readInt();
                // Only the exact value 1 becomes true; 0, 2 or -1 all read as false, so the writer
                // must store the flag as 1 or 0.
                intFlagState.isSet = parcel.readInt() == 1;
                return intFlagState;
            }
            case 2: {
                IntArrayState intArrayState = new IntArrayState();
                intArrayState.key = parcel.readInt();
                intArrayState.value = parcel.readInt();
                intArrayState.isSet = parcel.readInt() == 1;
                // The explicit length lets the writer leave the array out: a length of 0 or less
                // leaves values unassigned and consumes nothing more. For a length of 3, the next
                // data must be an int array whose own length prefix is also 3, because
                // Parcel.readIntArray throws when its stored length differs from the array it
                // fills.
                int length = parcel.readInt();
                if (length > 0) {
                    int[] values = new int[length];
                    intArrayState.values = values;
                    // readIntArray fills the array that was just stored on the object in place
                    // rather than returning a new one.
                    parcel.readIntArray(values);
                }
                return intArrayState;
            }
            case 3: {
                ListState listState = new ListState();
                listState.key = parcel.readInt();
                listState.value = parcel.readInt();
                // The length is kept on the object as read, even when it is zero or negative; in
                // that case intArray is left untouched and no array data is expected.
                listState.arrayLength = parcel.readInt();
                if (listState.arrayLength > 0) {
                    int[] array = new int[listState.arrayLength];
                    listState.intArray = array;
                    parcel.readIntArray(array);
                }
                // The second array follows the same pattern on its own, so an empty first array
                // does not change how the second one is read.
                listState.otherLength = parcel.readInt();
                if (listState.otherLength > 0) {
                    int[] otherArray = new int[listState.otherLength];
                    listState.otherArray = otherArray;
                    parcel.readIntArray(otherArray);
                }
                // Three flags follow in fixed order, selected, visible, pinned, each true only for
                // the value 1.
                listState.selected = parcel.readInt() == 1;
                listState.visible = parcel.readInt() == 1;
                listState.pinned = parcel.readInt() == 1;
                // readArrayList reads a length-prefixed list whose elements carry their own type
                // tags; the IntArrayState class loader resolves any Parcelable element classes.
                listState.items = parcel.readArrayList(IntArrayState.class.getClassLoader());
                return listState;
            }
            case 4: {
                Parcel source = parcel;
                // validateObjectHeader reads the object's header and returns the absolute offset
                // where the object ends; the loop consumes fields until that offset. Each field
                // header keeps its id in the low 16 bits, which the char cast extracts, and its
                // size in the high bits, which the helpers use to read or skip. Example: a header
                // of (4 << 16) | 2 gives id 2, so number is read as a four-byte int.
                int end = SafeParcelReader.validateObjectHeader(source);
                String text = null;
                // Fields missing from the parcel keep these starting values, so a parcel without
                // field 1 yields a null text and one without field 2 a zero number.
                int number = 0;
                while (parcel.dataPosition() < end) {
                    // If an id appears twice, the later value wins, since each case simply
                    // reassigns its local.
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            text = SafeParcelReader.createString(source, header);
                            break;
                        case 2:
                            number = SafeParcelReader.readInt(source, header);
                            break;
                        default:
                            // Unknown ids are stepped over by their declared size, so an object
                            // written with extra fields still reads.
                            SafeParcelReader.skipUnknownField(source, header);
                            break;
                    }
                }
                // Throws unless the loop stopped exactly at end, for example when a field's
                // declared size ran past the object.
                SafeParcelReader.ensureAtEnd(source, end);
                return new TokenInfo(text, number);
            }
            case 5: {
                Parcel source = parcel;
                int end = SafeParcelReader.validateObjectHeader(source);
                int versionCode = 0;
                String id = null;
                String idToken = null;
                String email = null;
                String displayName = null;
                Uri photoUrl = null;
                String serverAuthCode = null;
                ArrayList scopes = null;
                String obfuscatedId = null;
                String givenName = null;
                String familyName = null;
                // When their fields are absent, expiration stays 0 and scopes stays null; the
                // string fields and the photo Uri stay null.
                long expiration = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            versionCode = SafeParcelReader.readInt(source, header);
                            break;
                        case 2:
                            id = SafeParcelReader.createString(source, header);
                            break;
                        case 3:
                            idToken = SafeParcelReader.createString(source, header);
                            break;
                        case 4:
                            email = SafeParcelReader.createString(source, header);
                            break;
                        case 5:
                            displayName = SafeParcelReader.createString(source, header);
                            break;
                        case 6:
                            // The nested Uri is built through Uri.CREATOR inside the field; a
                            // field of size 0 gives null.
                            photoUrl = (Uri) SafeParcelReader.createParcelable(source, header, Uri.CREATOR);
                            break;
                        case 7:
                            serverAuthCode = SafeParcelReader.createString(source, header);
                            break;
                        case 8:
                            expiration = SafeParcelReader.readLong(source, header);
                            break;
                        case 9:
                            obfuscatedId = SafeParcelReader.createString(source, header);
                            break;
                        // The scope list is read inline: readSize gives the field's byte length,
                        // and a size of 0 means a null list with nothing more to read. Otherwise
                        // createTypedArrayList reads its own count and elements, and
                        // setDataPosition(position + size) then jumps to the field's declared end.
                        // That jump keeps the next header aligned even if the list consumed a
                        // different number of bytes than the field declared.
                        case 10: {
                            Parcelable.Creator<Scope> creator = Scope.CREATOR;
                            int size = SafeParcelReader.readSize(source, header);
                            int position = parcel.dataPosition();
                            if (size == 0) {
                                scopes = null;
                                break;
                            }
                            scopes = parcel.createTypedArrayList(creator);
                            parcel.setDataPosition(position + size);
                            break;
                        }
                        case 11:
                            givenName = SafeParcelReader.createString(source, header);
                            break;
                        case 12:
                            familyName = SafeParcelReader.createString(source, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                // The factory takes the fields in a different order from their ids. The scopes are
                // copied into a new HashSet, so a null list becomes an empty set, elements equal
                // by equals collapse, and list order is not kept.
                return GoogleSignInAccount.zaa(id, idToken, email, displayName, givenName, familyName, photoUrl, expiration, obfuscatedId, scopes == null ? new HashSet<Scope>() : new HashSet<Scope>(scopes));
            }
            case 6:
                // Kotlin parameter check: throws when parcel is null, before anything is read.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Each of the five nested records is preceded by an int presence flag: 0 means
                // null and nothing more is read, any other value means the record follows and its
                // own creator reads it in place. Java evaluates arguments left to right, so the
                // stream holds flag and activity, flag and code, flag and event, flag and shake,
                // flag and level. Example: 1, activity data, 0, 0, 0, 1, level data yields an
                // activity and a level record with the other three null.
                return new DismissMode(parcel.readInt() == 0 ? null : ActivityRecord.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : CodeRecord.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : EventRecord.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : ShakeParams.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : LevelRecord.CREATOR.createFromParcel(parcel));
            case 7:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The int precedes the enum name. RecordType.valueOf throws
                // IllegalArgumentException for a name matching no constant, and
                // NullPointerException when readString returns null.
                return new EventRecord(parcel.readInt(), RecordType.valueOf(parcel.readString()));
            case 8:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Same layout as the event record, an int followed by the enum constant's name.
                return new ActivityRecord(parcel.readInt(), RecordType.valueOf(parcel.readString()));
            case 9:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A single int is the whole payload here and in the next two cases, with no
                // presence flag.
                return new ShakeParams(parcel.readInt());
            case 10:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new LevelRecord(parcel.readInt());
            case 11:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new CodeRecord(parcel.readInt());
            case 12:
                // WrappedParcelable's own constructor consumes the parcel, so this layout is
                // defined by that class rather than here.
                return new WrappedParcelable(parcel);
            case 13: {
                Parcel source = parcel;
                int end = SafeParcelReader.validateObjectHeader(source);
                PendingIntent pendingIntent = null;
                String message = null;
                int version = 0;
                int statusCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    // Field ids map as 1 version, 2 status code, 3 pending intent, 4 message. The
                    // chain tests 4 last by negation, so any id other than 1 to 4 reaches the skip
                    // branch.
                    if (c == 1) {
                        version = SafeParcelReader.readInt(source, header);
                    } else if (c == 2) {
                        statusCode = SafeParcelReader.readInt(source, header);
                    } else if (c == 3) {
                        pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(source, header, PendingIntent.CREATOR);
                    } else if (c != 4) {
                        SafeParcelReader.skipUnknownField(source, header);
                    } else {
                        message = SafeParcelReader.createString(source, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                // With every field absent, the result has status 0 and a null pending intent and
                // message.
                return new ConnectionResult(statusCode, pendingIntent, message);
            }
            case 14: {
                Parcel source = parcel;
                int end = SafeParcelReader.validateObjectHeader(source);
                // version starts at -1 rather than 0, so a parcel without field 3 produces a
                // Feature whose long version is -1.
                long version = -1;
                String name = null;
                int legacyVersion = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        name = SafeParcelReader.createString(source, header);
                    } else if (c == 2) {
                        legacyVersion = SafeParcelReader.readInt(source, header);
                    } else if (c != 3) {
                        SafeParcelReader.skipUnknownField(source, header);
                    } else {
                        version = SafeParcelReader.readLong(source, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                // Constructor order is the name, the int from field 2, then the long from field 3.
                return new Feature(name, legacyVersion, version);
            }
            case 15: {
                Parcel source = parcel;
                int end = SafeParcelReader.validateObjectHeader(source);
                boolean enabled = false;
                String text = null;
                int primaryCode = 0;
                int secondaryCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        // Booleans travel as four-byte ints; readBoolean treats any nonzero value
                        // as true. The constructor below takes the two codes first and the text
                        // and flag last, unlike the id order.
                        enabled = SafeParcelReader.readBoolean(source, header);
                    } else if (c == 2) {
                        text = SafeParcelReader.createString(source, header);
                    } else if (c == 3) {
                        primaryCode = SafeParcelReader.readInt(source, header);
                    } else if (c != 4) {
                        SafeParcelReader.skipUnknownField(source, header);
                    } else {
                        secondaryCode = SafeParcelReader.readInt(source, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                return new ResultInfo(primaryCode, secondaryCode, text, enabled);
            }
            case 16: {
                Parcel source = parcel;
                int end = SafeParcelReader.validateObjectHeader(source);
                int version = 0;
                String scopeUri = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        version = SafeParcelReader.readInt(source, header);
                    } else if (c != 2) {
                        SafeParcelReader.skipUnknownField(source, header);
                    } else {
                        scopeUri = SafeParcelReader.createString(source, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                // Only the string from field 2 is passed to the Scope constructor.
                return new Scope(scopeUri);
            }
            case 17: {
                Parcel source = parcel;
                int end = SafeParcelReader.validateObjectHeader(source);
                String message = null;
                ConnectionResult resolutionStatus = null;
                PendingIntent pendingIntent = null;
                int statusCode = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    // Field ids map as 1 status code, 2 message, 3 pending intent, 4 nested
                    // ConnectionResult.
                    if (c == 1) {
                        statusCode = SafeParcelReader.readInt(source, header);
                    } else if (c == 2) {
                        message = SafeParcelReader.createString(source, header);
                    } else if (c == 3) {
                        pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(source, header, PendingIntent.CREATOR);
                    } else if (c != 4) {
                        SafeParcelReader.skipUnknownField(source, header);
                    } else {
                        resolutionStatus = (ConnectionResult) SafeParcelReader.createParcelable(source, header, ConnectionResult.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                // The constructor is picked by whether field 4 was present: with a resolution
                // status, the form taking it, the message and the code is used; without it, the
                // code, message and pending intent. Example: a parcel with only fields 1 and 2
                // gives new Status(code, message, null).
                return resolutionStatus == null ? new Status(statusCode, message, pendingIntent) : new Status(resolutionStatus, message, statusCode);
            }
            case 18: {
                // The parcel is handed to the FloatTrack constructor before the values below are
                // read, so any data that constructor consumes must come first in the stream.
                FloatTrack floatTrack = new FloatTrack(parcel);
                floatTrack.valueFrom = parcel.readFloat();
                floatTrack.valueTo = parcel.readFloat();
                // A fresh list is filled by readList, which reads the element count and each value
                // with its type tag; the Float class loader is passed for element lookup.
                floatTrack.values = new ArrayList();
                parcel.readList(floatTrack.values, Float.class.getClassLoader());
                floatTrack.stepSize = parcel.readFloat();
                // Only the first element of the written boolean array is kept. The writer must
                // store an array of at least one element: an empty array throws
                // ArrayIndexOutOfBoundsException here, and a written null array makes
                // createBooleanArray return null and this line throw NullPointerException.
                floatTrack.hasFocus = parcel.createBooleanArray()[0];
                return floatTrack;
            }
            case 19: {
                Parcel source = parcel;
                int end = SafeParcelReader.validateObjectHeader(source);
                ArrayList items = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        version = SafeParcelReader.readInt(source, header);
                    } else if (c != 2) {
                        SafeParcelReader.skipUnknownField(source, header);
                    } else {
                        // Same inline typed-list read as the scopes in case 5. Here continue moves
                        // on to the next header, because this branch sits in an if chain inside
                        // the loop rather than in a switch.
                        Parcelable.Creator<MethodInvocation> creator = MethodInvocation.CREATOR;
                        int size = SafeParcelReader.readSize(source, header);
                        int position = parcel.dataPosition();
                        if (size == 0) {
                            items = null;
                            continue;
                        }
                        items = parcel.createTypedArrayList(creator);
                        parcel.setDataPosition(position + size);
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                // A missing field 2, or one of size 0, leaves items null, and the null is passed
                // through as is.
                return new TelemetryData(version, items);
            }
            case 20: {
                Parcel source = parcel;
                int end = SafeParcelReader.validateObjectHeader(source);
                // latency starts at -1 while every other number starts at 0, so a parcel without
                // field 9 yields -1 for it.
                int latency = -1;
                int key = 0;
                int resultCode = 0;
                int connectionCode = 0;
                int serviceId = 0;
                String moduleId = null;
                String entryPoint = null;
                long startTime = 0;
                long endTime = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            key = SafeParcelReader.readInt(source, header);
                            break;
                        case 2:
                            resultCode = SafeParcelReader.readInt(source, header);
                            break;
                        case 3:
                            connectionCode = SafeParcelReader.readInt(source, header);
                            break;
                        case 4:
                            startTime = SafeParcelReader.readLong(source, header);
                            break;
                        case 5:
                            endTime = SafeParcelReader.readLong(source, header);
                            break;
                        case 6:
                            moduleId = SafeParcelReader.createString(source, header);
                            break;
                        case 7:
                            entryPoint = SafeParcelReader.createString(source, header);
                            break;
                        case 8:
                            serviceId = SafeParcelReader.readInt(source, header);
                            break;
                        case 9:
                            latency = SafeParcelReader.readInt(source, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(source, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                // Arguments follow field ids 1 through 9 in order, so a new field has to be added
                // to both the switch and this call in the same position.
                return new MethodInvocation(key, resultCode, connectionCode, startTime, endTime, moduleId, entryPoint, serviceId, latency);
            }
            case 21: {
                Parcel source = parcel;
                int end = SafeParcelReader.validateObjectHeader(source);
                Account account = null;
                int version = 0;
                int mode = 0;
                GoogleSignInAccount signInAccount = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        version = SafeParcelReader.readInt(source, header);
                    } else if (c == 2) {
                        // The Account and the sign-in account are nested parcelables built through
                        // their own creators; each stays null when absent or written with size 0.
                        account = (Account) SafeParcelReader.createParcelable(source, header, Account.CREATOR);
                    } else if (c == 3) {
                        mode = SafeParcelReader.readInt(source, header);
                    } else if (c != 4) {
                        SafeParcelReader.skipUnknownField(source, header);
                    } else {
                        signInAccount = (GoogleSignInAccount) SafeParcelReader.createParcelable(source, header, GoogleSignInAccount.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                return new AccountRequest(version, account, mode, signInAccount);
            }
            case 22: {
                Parcel source = parcel;
                int end = SafeParcelReader.validateObjectHeader(source);
                int version = 0;
                boolean firstEnabled = false;
                boolean secondEnabled = false;
                IBinder binder = null;
                ConnectionResult resolutionStatus = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        version = SafeParcelReader.readInt(source, header);
                    } else if (c == 2) {
                        // readIBinder reads a binder reference from the field; a size-0 field
                        // gives null.
                        binder = SafeParcelReader.readIBinder(source, header);
                    } else if (c == 3) {
                        resolutionStatus = (ConnectionResult) SafeParcelReader.createParcelable(source, header, ConnectionResult.CREATOR);
                    } else if (c == 4) {
                        firstEnabled = SafeParcelReader.readBoolean(source, header);
                    } else if (c != 5) {
                        SafeParcelReader.skipUnknownField(source, header);
                    } else {
                        secondEnabled = SafeParcelReader.readBoolean(source, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                // The two booleans from fields 4 and 5 are passed in that order after the status.
                return new BinderRequest(version, binder, resolutionStatus, firstEnabled, secondEnabled);
            }
            case 23: {
                Parcel source = parcel;
                int end = SafeParcelReader.validateObjectHeader(source);
                boolean firstEnabled = false;
                boolean secondEnabled = false;
                int version = 0;
                int firstLimit = 0;
                int secondLimit = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        version = SafeParcelReader.readInt(source, header);
                    } else if (c == 2) {
                        firstEnabled = SafeParcelReader.readBoolean(source, header);
                    } else if (c == 3) {
                        secondEnabled = SafeParcelReader.readBoolean(source, header);
                    } else if (c == 4) {
                        firstLimit = SafeParcelReader.readInt(source, header);
                    } else if (c != 5) {
                        SafeParcelReader.skipUnknownField(source, header);
                    } else {
                        secondLimit = SafeParcelReader.readInt(source, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                // Arguments follow ids 1 to 5 in order; absent flags stay false and absent limits
                // stay 0.
                return new RootTelemetryConfiguration(version, firstEnabled, secondEnabled, firstLimit, secondLimit);
            }
            case 24: {
                Parcel source = parcel;
                int end = SafeParcelReader.validateObjectHeader(source);
                Bundle extras = null;
                ConnectionTelemetryConfiguration options = null;
                // This local shadows the creator's type field inside this block; it holds field 3
                // only and has no effect on branching.
                int type = 0;
                Feature[] features = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c == 1) {
                        // A size-0 bundle field gives null; nested feature and options values are
                        // built through their creators in the same way.
                        extras = SafeParcelReader.createBundle(source, header);
                    } else if (c == 2) {
                        features = (Feature[]) SafeParcelReader.createTypedArray(source, header, Feature.CREATOR);
                    } else if (c == 3) {
                        type = SafeParcelReader.readInt(source, header);
                    } else if (c != 4) {
                        SafeParcelReader.skipUnknownField(source, header);
                    } else {
                        options = (ConnectionTelemetryConfiguration) SafeParcelReader.createParcelable(source, header, ConnectionTelemetryConfiguration.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                // RequestExtras is filled by direct field assignment after parsing, with each
                // field left null or 0 when absent.
                RequestExtras requestExtras = new RequestExtras();
                requestExtras.extras = extras;
                requestExtras.features = features;
                requestExtras.type = type;
                requestExtras.options = options;
                return requestExtras;
            }
            case 25: {
                Parcel source = parcel;
                int end = SafeParcelReader.validateObjectHeader(source);
                boolean firstEnabled = false;
                RootTelemetryConfiguration optionsState = null;
                boolean secondEnabled = false;
                int limit = 0;
                int[] values = null;
                int[] otherValues = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // The nested root configuration is read through its own creator, which
                            // parses its tagged layout independently inside this field.
                            optionsState = (RootTelemetryConfiguration) SafeParcelReader.createParcelable(source, header, RootTelemetryConfiguration.CREATOR);
                            break;
                        case 2:
                            firstEnabled = SafeParcelReader.readBoolean(source, header);
                            break;
                        case 3:
                            secondEnabled = SafeParcelReader.readBoolean(source, header);
                            break;
                        // Int arrays are read inline: a size of 0 gives null, otherwise
                        // createIntArray reads its length prefix and values, then the position
                        // jumps to the field's declared end.
                        case 4: {
                            int size = SafeParcelReader.readSize(source, header);
                            int position = parcel.dataPosition();
                            if (size == 0) {
                                values = null;
                                break;
                            }
                            values = parcel.createIntArray();
                            parcel.setDataPosition(position + size);
                            break;
                        }
                        case 5:
                            limit = SafeParcelReader.readInt(source, header);
                            break;
                        case 6: {
                            int size = SafeParcelReader.readSize(source, header);
                            int position = parcel.dataPosition();
                            if (size == 0) {
                                otherValues = null;
                                break;
                            }
                            otherValues = parcel.createIntArray();
                            parcel.setDataPosition(position + size);
                            break;
                        }
                        default:
                            SafeParcelReader.skipUnknownField(source, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                // The constructor takes both flags before the first array and the limit between
                // the two arrays, an order that differs from ids 2 to 6.
                return new ConnectionTelemetryConfiguration(optionsState, firstEnabled, secondEnabled, values, limit, otherValues);
            }
            case 26: {
                Parcel source = parcel;
                int end = SafeParcelReader.validateObjectHeader(source);
                // Absent fields fall back to the shared default arrays and an empty Bundle rather
                // than null. optionalFeatures starts as the same array as features, so both refer
                // to DEFAULT_FEATURES until field 10 or 11 replaces one of them.
                Scope[] scopes = GetServiceRequest.DEFAULT_SCOPES;
                Bundle extras = new Bundle();
                Feature[] features = GetServiceRequest.DEFAULT_FEATURES;
                Feature[] optionalFeatures = features;
                int version = 0;
                int flags = 0;
                int uid = 0;
                String packageName = null;
                Account account = null;
                IBinder binder = null;
                String callingPackage = null;
                boolean allowAuthUi = false;
                int authApiVersion = 0;
                boolean includeAuth = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = SafeParcelReader.readInt(source, header);
                            break;
                        case 2:
                            flags = SafeParcelReader.readInt(source, header);
                            break;
                        case 3:
                            uid = SafeParcelReader.readInt(source, header);
                            break;
                        case 4:
                            packageName = SafeParcelReader.createString(source, header);
                            break;
                        case 5:
                            binder = SafeParcelReader.readIBinder(source, header);
                            break;
                        case 6:
                            scopes = (Scope[]) SafeParcelReader.createTypedArray(source, header, Scope.CREATOR);
                            break;
                        case 7:
                            // A present but size-0 extras field gives null, replacing the empty
                            // default Bundle.
                            extras = SafeParcelReader.createBundle(source, header);
                            break;
                        // Several ids are written as char escapes: '\b' is 8, '\t' 9, '\n' 10,
                        // '\f' 12 and '\r' 13.
                        case '\b':
                            account = (Account) SafeParcelReader.createParcelable(source, header, Account.CREATOR);
                            break;
                        // Field 9 shares the default branch, so it is skipped by its size.
                        case '\t':
                        default:
                            SafeParcelReader.skipUnknownField(source, header);
                            break;
                        case '\n':
                            // A size-0 feature array field gives null, replacing the default array
                            // for that argument only.
                            features = (Feature[]) SafeParcelReader.createTypedArray(source, header, Feature.CREATOR);
                            break;
                        case 11:
                            optionalFeatures = (Feature[]) SafeParcelReader.createTypedArray(source, header, Feature.CREATOR);
                            break;
                        case '\f':
                            allowAuthUi = SafeParcelReader.readBoolean(source, header);
                            break;
                        case '\r':
                            authApiVersion = SafeParcelReader.readInt(source, header);
                            break;
                        case 14:
                            includeAuth = SafeParcelReader.readBoolean(source, header);
                            break;
                        case 15:
                            callingPackage = SafeParcelReader.createString(source, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                // Arguments follow the id order, with id 9 omitted.
                return new GetServiceRequest(version, flags, uid, packageName, binder, scopes, extras, account, features, optionalFeatures, allowAuthUi, authApiVersion, includeAuth, callingPackage);
            }
            case 27: {
                Parcel source = parcel;
                int end = SafeParcelReader.validateObjectHeader(source);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field 2 is read; any other id is skipped by its size.
                    if (((char) header) != 2) {
                        SafeParcelReader.skipUnknownField(source, header);
                    } else {
                        bundle = SafeParcelReader.createBundle(source, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(source, end);
                return new DataBundle(bundle);
            }
            case 28:
                // Delegates fully to ParcelImpl's own creator, which defines this layout.
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            default: {
                // Every unmatched type lands here. A PendingIntent comes first, resolved with
                // ReviewInfo's class loader, then an int where any nonzero value means true.
                PendingIntent pendingIntent = (PendingIntent) parcel.readParcelable(ReviewInfo.class.getClassLoader());
                boolean enabled = parcel.readInt() != 0;
                return new ActionRequest(pendingIntent, enabled);
            }
        }
    }

    /**
     * Allocates a null-filled array of the requested size whose element class follows the same
     * type numbering as createFromParcel; a negative size throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new ParcelableItem[size];
            case 1:
                return new IntFlagState[size];
            case 2:
                return new IntArrayState[size];
            case 3:
                return new ListState[size];
            case 4:
                return new TokenInfo[size];
            case 5:
                return new GoogleSignInAccount[size];
            case 6:
                return new DismissMode[size];
            case 7:
                return new EventRecord[size];
            case 8:
                return new ActivityRecord[size];
            case 9:
                return new ShakeParams[size];
            case 10:
                return new LevelRecord[size];
            case 11:
                return new CodeRecord[size];
            case 12:
                return new WrappedParcelable[size];
            case 13:
                return new ConnectionResult[size];
            case 14:
                return new Feature[size];
            case 15:
                return new ResultInfo[size];
            case 16:
                return new Scope[size];
            case 17:
                return new Status[size];
            case 18:
                return new FloatTrack[size];
            case 19:
                return new TelemetryData[size];
            case 20:
                return new MethodInvocation[size];
            case 21:
                return new AccountRequest[size];
            case 22:
                return new BinderRequest[size];
            case 23:
                return new RootTelemetryConfiguration[size];
            case 24:
                return new RequestExtras[size];
            case 25:
                return new ConnectionTelemetryConfiguration[size];
            case 26:
                return new GetServiceRequest[size];
            case 27:
                return new DataBundle[size];
            case 28:
                return new ParcelImpl[size];
            default:
                return new ReviewInfo[size];
        }
    }

    /**
     * Writes a GetServiceRequest in the tagged layout that case 26 reads. beginObjectHeader
     * reserves the object header and returns its start, each field is written with its id, and
     * finishObjectHeader fills in the total size so that validateObjectHeader can compute the end
     * offset. The flags argument is passed through to nested parcelables.
     */
    public static void writeRequest(GetServiceRequest getServiceRequest, Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Fixed-size ints get a hand-written header declaring four bytes, followed by the value
        // itself.
        writeHeader(parcel, 1, 4);
        parcel.writeInt(getServiceRequest.version);
        writeHeader(parcel, 2, 4);
        parcel.writeInt(getServiceRequest.flags);
        writeHeader(parcel, 3, 4);
        parcel.writeInt(getServiceRequest.uid);
        // With the last argument false, a null value writes no field at all, so case 26 keeps its
        // defaults: null for strings, binder and account, the default arrays for scopes and
        // features, and an empty Bundle for extras.
        SafeParcelWriter.writeString(parcel, 4, getServiceRequest.packageName, false);
        SafeParcelWriter.writeIBinder(parcel, 5, getServiceRequest.binder, false);
        SafeParcelWriter.writeTypedArray(parcel, 6, getServiceRequest.scopes, flags, false);
        SafeParcelWriter.writeBundle(parcel, 7, getServiceRequest.extras, false);
        SafeParcelWriter.writeParcelable(parcel, 8, getServiceRequest.account, flags, false);
        // Id 9 is never written; ids jump from 8 to 10, matching the reader, which skips 9.
        SafeParcelWriter.writeTypedArray(parcel, 10, getServiceRequest.features, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 11, getServiceRequest.optionalFeatures, flags, false);
        writeHeader(parcel, 12, 4);
        // Booleans go out as 1 or 0 in a four-byte field; the reader's readBoolean treats any
        // nonzero int as true.
        parcel.writeInt(getServiceRequest.allowAuthUi ? 1 : 0);
        writeHeader(parcel, 13, 4);
        parcel.writeInt(getServiceRequest.authApiVersion);
        writeHeader(parcel, 14, 4);
        parcel.writeInt(getServiceRequest.includeAuth ? 1 : 0);
        SafeParcelWriter.writeString(parcel, 15, getServiceRequest.callingPackage, false);
        // Must run last: it stores the byte count since start in the reserved header, so a field
        // written after it would fall outside the object.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /**
     * Writes a safe-parcel field header for a fixed-size field: the size goes in the high 16 bits
     * and the field id in the low 16 bits, the same header that SafeParcelReader reads back.
     */
    private static void writeHeader(Parcel parcel, int id, int size) {
        // Example: id 12 with size 4 gives (4 << 16) | 12 = 262156; the reader's char cast
        // recovers 12 and its size helper recovers 4. The id must fit in 16 bits and the size must
        // stay below 65535, since an upper half of 0xFFFF tells the reader that the size is stored
        // in a following int.
        parcel.writeInt((size << 16) | id);
    }
}
