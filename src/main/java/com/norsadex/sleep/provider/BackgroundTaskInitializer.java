package com.norsadex.sleep.provider;

import config.InitConfig;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import startup.AppInitConfig;

import bootstrap.Bootstrap;

import java.util.Objects;

/**
 * A content provider used only as a startup hook: the system creates it before
 * Application.onCreate, so onCreate runs the bootstrap early. All data operations are no-ops.
 */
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
        // Fails fast, since the bootstrap cannot run without a context.
        Objects.requireNonNull(context);
        InitConfig initConfig = new InitConfig();
        initConfig.level = 3;
        Bootstrap.start(context, new AppInitConfig(initConfig));
        // Returning true reports the provider as loaded.
        return true;
    }
}
