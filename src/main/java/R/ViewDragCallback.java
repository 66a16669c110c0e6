/*
 * Pairs an abstract set of view drag hooks with unrelated static helpers: array slice comparison
 * and printing, a view visibility code, int clamping, reading a whole stream into a byte array,
 * moving the androidx.work.workdb files, nulling array slots, and running a coroutine block in
 * place. Subclasses supply the abstract hooks, while onEdgeTouched and the two drag-range getters
 * default to doing nothing or returning 0. The helpers share no state, and readAllBytes is the
 * only one that calls another, using concatBuffers to join its chunks.
 */
package R;

import java.util.Collection;
import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function2;

import java.io.InputStream;

import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.content.Context;
import android.view.View;

import androidx.work.Logger;

import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.CompletedExceptionally;

import androidx.work.impl.Api21Impl;
import workdb.WorkDbPaths;

import kotlinx.coroutines.internal.ScopeCoroutine;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

import text.StringConcat;

import concurrent.PendingFuture;

public abstract class ViewDragCallback {
    public static final int DEFAULT_INDEX = 0;
    public static Thread backgroundThread;
    public abstract boolean canDragBetween(PendingFuture postGroups, concurrent.ListenerNode item, concurrent.ListenerNode target);

    public abstract boolean canDragObject(PendingFuture postGroups, Object dragIndex, Object dropIndex);

    public abstract boolean canDragPair(PendingFuture postGroups, concurrent.WaiterNode dragItem, concurrent.WaiterNode dropRow);

    public abstract int clampViewPositionHorizontal(View child, int left);

    public abstract int clampViewPositionVertical(View child, int top);

    public abstract void onItemAttached(concurrent.WaiterNode item, Thread thread);

    public abstract void onItemMoved(concurrent.WaiterNode postGroups, concurrent.WaiterNode target);

    public void onEdgeTouched(View child, int pointerId) {
    }

    public abstract void onViewPositionChanged(View changedView, int left, int top);

    public abstract void onViewDragStateChanged(int state);

    public int getViewHorizontalDragRange(View child) {
        return 0;
    }

    public int getViewVerticalDragRange() {
        return 0;
    }


    public abstract boolean tryCaptureView(View child, int pointerId);

    public abstract void onViewReleased(View releasedChild, float xvel, float yvel);

    /**
     * True when the size2 elements starting at index i equal other's elements in order under
     * null-aware equality; a size mismatch returns false before any element is read. For example,
     * [a, b, c, d] with i 1 and size2 2 matches [b, c]. The caller must keep i + size2 inside the
     * array.
     */
    public static final boolean rangeEquals(Object[] $this$rangeEquals,  int i, int size2, List other) {
        if (size2 != other.size()) {
            return false;
        }
        for (int i2 = 0; i2 < size2; i2++) {
            if (!Intrinsics.areEqual($this$rangeEquals[i + i2], other.get(i2))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Prints capacity elements starting at array index size, so size acts as the start offset and
     * capacity as the count. For example, [p, q, r] with size 1 and capacity 2 gives "[q, r]", and
     * a count of 0 gives "[]".
     */
    public static final String collectionToString(Object[] $this$collectionToString, int size, int capacity, Collection thisCollection) {
        // Reserves about three characters per element plus the two brackets; longer elements just
        // make the builder grow.
        StringBuilder newCapacity = new StringBuilder((capacity * 3) + 2);
        newCapacity.append("[");
        for (int i = 0; i < capacity; i++) {
            if (i > 0) {
                newCapacity.append(", ");
            }
            Object arrayElement = $this$collectionToString[i + size];
            // An element that is the collection itself prints as a marker instead of calling its
            // toString, which would recurse without end.
            if (arrayElement == thisCollection) {
                newCapacity.append("(this Collection)");
            } else {
                newCapacity.append(arrayElement);
            }
        }
        newCapacity.append("]");
        String sb = newCapacity.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
        return sb;
    }

    /**
     * Returns 2 for a VISIBLE view with nonzero alpha, 4 for INVISIBLE and also for a VISIBLE view
     * whose alpha is exactly 0, and 3 for GONE. Any other visibility value throws
     * IllegalArgumentException naming that value.
     */
    public static int getVisibilityCode(View $this$visibilityCode) {
        Intrinsics.checkNotNullParameter($this$visibilityCode, "<this>");
        boolean invisible = $this$visibilityCode.getAlpha() == 0.0f && $this$visibilityCode.getVisibility() == 0;
        if (invisible) {
            return 4;
        }
        int visibility = $this$visibilityCode.getVisibility();
        if (visibility != 0) {
            if (visibility != 4) {
                if (visibility == 8) {
                    return 3;
                }
                throw new IllegalArgumentException(StringConcat.concat(visibility, "Unknown visibility "));
            }
            return 4;
        }
        return 2;
    }

    /**
     * Bounds value to size..capacity: clamp(12, 0, 10) is 10 and clamp(-3, 0, 10) is 0. The lower
     * bound is tested first, so if size exceeds capacity a low value still returns size.
     */
    public static int clamp(int value, int size, int capacity) {
        return value < size ? size : value > capacity ? capacity : value;
    }

    // Joins the queued buffers into one array of totalLen bytes.
    public static byte[] concatBuffers(ArrayDeque bufs, int totalLen) {
        int i = 0;
        // An empty queue gives an empty array whatever totalLen is.
        if (bufs.isEmpty()) {
            return new byte[0];
        }
        byte[] buf = (byte[]) bufs.remove();
        if (buf.length == totalLen) {
            return buf;
        }
        // copyOf truncates or zero-pads the first buffer to totalLen, so its bytes sit at the
        // front and the loop only fills the rest.
        byte[] result = Arrays.copyOf(buf, totalLen);
        int remaining = totalLen - buf.length;
        while (true) {
            // i is the write offset, the count of bytes already placed. With totalLen 300 and a
            // 128-byte first buffer, remaining is 172 and the next copy lands at 128.
            i = totalLen-remaining;
            if (!(remaining > 0)) {
                return result;
            }
            byte[] nextBuf = (byte[]) bufs.remove();
            // Only the bytes still needed are taken, so a partly filled last buffer adds just its
            // read part; if the queue empties first, remove throws NoSuchElementException.
            int copyLen = Math.min(remaining, nextBuf.length);
            System.arraycopy(nextBuf, 0, result, i, copyLen);
            remaining -= copyLen;
        }
    }

    /**
     * When androidx.work.workdb exists in the app's database directory, renames it and each
     * companion file into the directory from Api21Impl.getNoBackupFilesDir, keeping the names.
     * Each companion path is the database path with one WorkDbPaths.SUFFIXES entry appended.
     */
    public static final void migrateWorkDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        File oldDatabase = context.getDatabasePath("androidx.work.workdb");
        Intrinsics.checkNotNullExpressionValue(oldDatabase, "context.getDatabasePath(WORK_DATABASE_NAME)");
        if (oldDatabase.exists()) {
            Logger validateFiles = Logger.get();
            String[] suffixes = WorkDbPaths.SUFFIXES;
            validateFiles.getClass();
            File newDb = context.getDatabasePath("androidx.work.workdb");
            Intrinsics.checkNotNullExpressionValue(newDb, "context.getDatabasePath(WORK_DATABASE_NAME)");
            File deviceProtectedDb = new File(Api21Impl.INSTANCE.getNoBackupFilesDir(context), "androidx.work.workdb");
            int expectedSize = MapsKt.mapCapacity(WorkDbPaths.SUFFIXES.length);
            int capacity = expectedSize < 16 ? 16 : expectedSize;
            LinkedHashMap oldNameToNewFile = new LinkedHashMap<>(capacity);
            for (String name : WorkDbPaths.SUFFIXES) {
                oldNameToNewFile.put(new File(newDb.getPath() + name), new File(deviceProtectedDb.getPath() + name));
            }
            Pair newFile2 = new Pair(newDb, deviceProtectedDb);
            Map allFiles;
            if (oldNameToNewFile.isEmpty()) {
                allFiles = MapsKt.mapOf(newFile2);
            } else {
                // The main database is put after the suffixed files, so iterating this
                // LinkedHashMap renames it last.
                allFiles = new LinkedHashMap<>(oldNameToNewFile);
                allFiles.put(newDb, deviceProtectedDb);
            }
            // Renames each existing database file to its new location.
            for (Map.Entry entry : (Set<Map.Entry>) allFiles.entrySet()) {
                File oldFile = (File) entry.getKey();
                File newFile = (File) entry.getValue();
                // Missing source files are skipped; an existing target does not stop the rename
                // attempt, and a false result from renameTo throws nothing, so the loop goes on.
                if (oldFile.exists()) {
                    if (newFile.exists()) {
                        Logger validateFiles2 = Logger.get();
                        String[] suffixes2 = WorkDbPaths.SUFFIXES;
                        newFile.toString();
                        validateFiles2.getClass();
                    }
                    boolean isOldFileMoved = oldFile.renameTo(newFile);
                    if (isOldFileMoved) {
                        oldFile.toString();
                        newFile.toString();
                    } else {
                        oldFile.toString();
                        newFile.toString();
                    }
                    Logger validateFiles3 = Logger.get();
                    String[] suffixes3 = WorkDbPaths.SUFFIXES;
                    validateFiles3.getClass();
                }
            }
        }
    }

    /**
     * Nulls slots from startIndex up to but not including endIndex; an empty or inverted range
     * leaves the array unchanged.
     */
    public static final void fillNulls(Object[] $this$fillNulls, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter($this$fillNulls, "<this>");
        for (int i = startIndex; i < endIndex; i++) {
            $this$fillNulls[i] = null;
        }
    }

    /**
     * Calls block on the current thread with receiver, and with coroutine as its continuation.
     * COROUTINE_SUSPENDED is passed straight back; a returned value, or a thrown exception wrapped
     * in CompletedExceptionally, is offered once through makeCompletingOnce.
     */
    public static final Object runCoroutineUndispatched(ScopeCoroutine coroutine, ScopeCoroutine receiver, Function2 block) throws Throwable {
        Object u;
        try {
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
            Object invoke = block.invoke(receiver, coroutine);
            u = invoke == CoroutineSingletons.COROUTINE_SUSPENDED ? CoroutineSingletons.COROUTINE_SUSPENDED : invoke;
        } catch (Throwable th) {
            u = new CompletedExceptionally(th, false);
        }
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (u == coroutineSingletons) {
            return coroutineSingletons;
        }
        final Object s = coroutine.makeCompletingOnce$kotlinx_coroutines_core(u);
        // If child jobs must still finish, the caller is told the call suspended, and the result
        // arrives later through the coroutine; a failed completion instead rethrows its cause.
        if (s == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
            return coroutineSingletons;
        }
        if (s instanceof CompletedExceptionally) {
            throw ((CompletedExceptionally) s).cause;
        }
        return JobSupportKt.unboxState(s);
    }

    // Reads the stream into growing buffers, up to the maximum array size.
    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ArrayDeque bufs = new ArrayDeque<>(20);
        int DEFAULT_BUFFER_SIZE = 8192;
        // Integer.highestOneBit(0) is 0, so this is min(8192, max(128, 0)) and the first buffer
        // holds 128 bytes.
        int transferBufferSize = Math.min(DEFAULT_BUFFER_SIZE, Math.max(128, Integer.highestOneBit(0) * 2));
        int maxArraySize = 2147483639 /* 2^31 - 8 */;
        int totalBytesRead = 0;
        while (totalBytesRead < maxArraySize) {
            final int minLen = Math.min(transferBufferSize, maxArraySize - totalBytesRead);
            byte[] buf = new byte[minLen];
            bufs.add(buf);
            int bytesReadPerRound = 0;
            // read may return fewer bytes than asked, so the buffer is refilled until full. At end
            // of stream the chunks are joined using totalBytesRead, and an empty stream gives an
            // empty array.
            while (bytesReadPerRound < minLen) {
                int readResult = inputStream.read(buf, bytesReadPerRound, minLen - bytesReadPerRound);
                if (readResult == -1) {
                    return concatBuffers(bufs, totalBytesRead);
                } else {
                    bytesReadPerRound += readResult;
                    totalBytesRead += readResult;
                }
            }
            // Sizes below 4096 grow fourfold and larger ones double: 128, 512, 2048, 8192, 16384
            // and so on. The long arithmetic with saturation keeps the growth from overflowing
            // int.
            long nextBufferSize = (long) transferBufferSize * (transferBufferSize < DEFAULT_BUFFER_SIZE / 2 ? 4 : 2);
            transferBufferSize = nextBufferSize > ((long) Integer.MAX_VALUE) ? Integer.MAX_VALUE : nextBufferSize < ((long) Integer.MIN_VALUE) ? Integer.MIN_VALUE : (int) nextBufferSize;
        }
        // After exactly maxArraySize bytes, one more read decides: end of stream returns the data,
        // and any further byte throws OutOfMemoryError.
        if (inputStream.read() == -1) {
            return concatBuffers(bufs, maxArraySize);
        }
        throw new OutOfMemoryError("input is too large to fit in a byte array");
    }

}
