/*
 * Holds an AES key read from a file in the app's files directory. KeyLoadTask reads the file in
 * the background, then stores the key in cachedKey and clears loadTask. getKey blocks on a task
 * that has not finished and otherwise returns the cached key. The same key serves both implemented
 * interfaces, while the label and iv are null.
 */
package crypto.tag;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import javax.crypto.spec.SecretKeySpec;

import app.di.BaseApplication;
import crypto.IvOptionalKeyMaterial;
import logging.Logger2;

@Deprecated
public final class TagKeyStore implements TagKeyProvider, IvOptionalKeyMaterial {
    public static TagKeyStore instance;
    public SecretKeySpec cachedKey;
    /**
     * Non-null while a load is pending; onPostExecute sets it back to null.
     */
    public KeyLoadTask loadTask;

    public static final class KeyLoadTask extends AsyncTask<Void, Void, SecretKeySpec> {
        public BaseApplication context;
        public TagKeyStore owner;

        @Override
        public SecretKeySpec doInBackground(Void ... params) {
            // If the file is missing, spec stays null, so getKey then returns null.
            boolean exists = new File(context.getFilesDir(), "DefinitelyNotImportantFile").exists();
            SecretKeySpec spec = null;
            if (exists) {
                try {
                    File f = new File(context.getFilesDir(), "DefinitelyNotImportantFile");
                    if (f.isFile()) {
                        // The file length is cast to int, and the whole file becomes the key
                        // bytes.
                        int size = (int) f.length();
                        byte[] data = new byte[size];
                        FileInputStream fis = new FileInputStream(f);
                        try {
                            fis.read(data);
                        } finally {
                            fis.close();
                        }
                        // An empty file yields no key, since SecretKeySpec rejects an empty array.
                        if (size != 0) {
                            spec = new SecretKeySpec(data, "AES");
                        }
                    }
                } catch (IOException e) {
                    // A read error is logged and the task returns null instead of failing.
                    Logger2.logException("tagencryption", e);
                }
            }
            return spec;
        }

        @Override
        public void onPostExecute(SecretKeySpec result) {
            super.onPostExecute(result);
            // onPostExecute runs on the main thread, so the key is stored there once loading ends.
            owner.cachedKey = result;
            owner.loadTask = null;
        }
    }

    @Override
    public String getLabel() {
        return null;
    }

    @Override
    public SecretKeySpec getKey() {
        // While the task is pending or running, this waits and takes its result directly, because
        // onPostExecute may not have run yet.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            try {
                cachedKey = loadTask.get();
            } catch (InterruptedException | ExecutionException e) {
                // On interruption or failure, the existing cachedKey is returned, and it may be
                // null.
                Logger2.logException("tagencryption", e);
            }
        }
        return cachedKey;
    }

    /**
     * The key and label as MiscHelpers.aesCrypt reads them; with no label the PIN is encrypted in
     * ECB mode.
     */
    @Override
    public SecretKeySpec secretKey() {
        return getKey();
    }

    @Override
    public String iv() {
        // Always null, because getLabel returns null.
        return getLabel();
    }
}
