/*
 * Stand-in for the phone's media provider (authority media), the gallery's store: an image
 * inserted under Images.Media.EXTERNAL_CONTENT_URI gets a row and a file the writer fills through
 * openOutputStream; update and query answer on those rows. It keeps the pictures so a run can
 * read back what was saved.
 */
package com.priraro.livefit.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

public final class Gallery extends ContentProvider {

    private final List<File> pictures = new ArrayList<>();

    /** Registers the provider with the running app. */
    public static Gallery install() {
        return Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** The pictures saved so far, decoded. */
    public List<Bitmap> pictures() {
        List<Bitmap> decoded = new ArrayList<>();
        for (File file : pictures) {
            decoded.add(BitmapFactory.decodeFile(file.getPath()));
        }
        return decoded;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        try {
            pictures.add(File.createTempFile("picture", ".jpg"));
        } catch (IOException e) {
            return null;
        }
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pictures.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        return ParcelFileDescriptor.open(pictures.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return new MatrixCursor(projection == null ? new String[]{MediaStore.Images.Media._ID} : projection);
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 1;
    }
}
