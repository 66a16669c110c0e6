/*
 * Sets up WorkManager with a custom configuration as the process starts, doing the work in a
 * ContentProvider's onCreate, which Android runs before Application.onCreate. Every data method of
 * the provider is an inert stub that returns null or 0.
 */
package com.norsadex.sleep.provider;

import androidx.work.Configuration;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.work.WorkManager;

import java.util.Objects;

public class BackgroundTaskInitializer extends ContentProvider {
    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public final int delete(Uri uri, String str, String[] strArr) {
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }

    @Override
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        return null;
    }

    @Override
    public final String getType(Uri uri) {
        return null;
    }

    @Override
    public final boolean onCreate() {
        Context context = getContext();
        Objects.requireNonNull(context);
        Configuration.Builder initConfig = new Configuration.Builder();
        // 3 is android.util.Log.DEBUG, so WorkManager logs debug messages and above.
        initConfig.setMinimumLoggingLevel(3);
        // WorkManager.initialize throws if WorkManager was already initialized in this process.
        WorkManager.initialize(context, initConfig.build());
        return true;
    }
}
