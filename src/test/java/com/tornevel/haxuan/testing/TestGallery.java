/*
 * A content provider for tests that stands in for the gallery during video picks. install stores
 * the row and registers the provider for the "gallery.test" authority; each later query returns
 * that row or an empty cursor. The other write and type methods do nothing and return null or 0.
 */
package com.tornevel.haxuan.testing;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

/**
 * A gallery that answers one row for any address: the picked file's columns as given to install,
 * or none, as for a picked file that is gone.
 */
public class TestGallery extends ContentProvider {

    /**
     * Its authority matches the one install registers, so resolving this address reaches this
     * provider.
     */
    public static final Uri PICKED = Uri.parse("content://gallery.test/media/1");

    /**
     * Static, so the row from the latest install call serves every query until install is called
     * again.
     */
    private static Object[] picked;

    public static void install(Object... row) {
        // With no arguments the row is cleared, so queries return the caller's columns with zero
        // rows, as for a picked file that is gone.
        picked = row.length == 0 ? null : row;
        Robolectric.setupContentProvider(TestGallery.class, "gallery.test");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The cursor takes the caller's column list. addRow needs the installed row to have
        // exactly that many values in the same order, or MatrixCursor throws
        // IllegalArgumentException.
        MatrixCursor cursor = new MatrixCursor(projection);
        if (picked != null) {
            cursor.addRow(picked);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
