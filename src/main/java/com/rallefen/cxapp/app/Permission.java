/*
 * Supplies a fixed two-entry array, read then write external storage, for one permission request.
 */
package com.rallefen.cxapp.app;

import android.Manifest;

/**
 * Permission groups requested together.
 */
public class Permission {

    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
