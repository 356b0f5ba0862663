/*
 * Reads, writes and deletes whole UTF-8 text files in a melvalor folder under the app's no-backup
 * files directory, resolved on each call from ServiceLocator's context. Each operation returns
 * early when there is no context, and read and write also return early when a name or payload is
 * empty. Failures are logged instead of thrown. Reading goes through NetworkUtil.readBytes using
 * the file's length, and writing replaces the file's contents and syncs them to disk.
 */
package app.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.util.SafetyUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import app.melvalor.core.Constants;
import app.melvalor.core.ServiceLocator;

/**
 * Stores files under an "melvalor" folder inside the app's no-backup files directory.
 */
public final class Persistence {
    /**
     * Joins the parts with the platform separator without normalizing them, so a fileName
     * containing separators points into a subfolder.
     */
    @NonNull
    public static String buildFilePath(@NonNull String filesFolder, @NonNull String fileName) {
        return filesFolder + File.separator + fileName;
    }

    @Nullable
    public static String getFilesDirPath() {
        Context appContext = ServiceLocator.getContext();
        if (appContext == null) {
            //Can't write into files dir
            LogUtil.log(2000,
                    "Persistence",
                    null,
                    "Unable to read or write config, Application not provided to Melvalor.initialize()");
            return null;
        }
        // getNoBackupFilesDir lies outside Auto Backup, so files kept here are not restored onto
        // another device.
        return appContext.getNoBackupFilesDir().getPath() + File.separator + "melvalor";
    }

    @Nullable
    public static String read(@NonNull String fileName) {
        if (!StringUtil.isNotEmpty(fileName)) {return null;}
        String filesFolder = getFilesDirPath();
        if (!StringUtil.isNotEmpty(filesFolder)) {
            return null;
        }
        String absoluteFile = buildFilePath(filesFolder, fileName);
        FileInputStream fileInputStream = null;
        String fileJson = null;
        try {
            File inputFile = new File(absoluteFile);
            fileInputStream = new FileInputStream(inputFile);
            // The length is cast to int. An empty file gives 0, which makes readBytes read to
            // end-of-stream and return an empty array. fileJson then stays null, so the
            // empty-result branch below logs and returns null.
            byte[] fileData = NetworkUtil.readBytes(fileInputStream, (int) inputFile.length());
            if (fileData.length > 0) {
                fileJson = new String(fileData, Constants.utf8Charset);
            }
        } catch (FileNotFoundException notFoundException) {
            // A missing file is logged only at debug level (4000) and returns null directly, while
            // other read errors are logged at 1000, the error level.
            LogUtil.log(4000, "Persistence", null, "File not found: ", absoluteFile);
            return null;
        } catch (Exception fileException) {
            LogUtil.log(1000,
                    "Persistence",
                    fileException,
                    "Error reading file: ",
                    absoluteFile);
            fileJson = null;
        } finally {
            // Runs on every path, including the not-found return, so an opened stream is released
            // by SafetyUtil.closeQuietly.
            SafetyUtil.closeQuietly(fileInputStream);
        }
        if (!StringUtil.isNotEmpty(fileJson)) {
            LogUtil.log(1000,
                    "Persistence",
                    null,
                    "Resulting JSON string is null or empty: ",
                    absoluteFile);
            return null;
        }
        return fileJson;
    }

    public static void write(@NonNull String fileName, @NonNull String data) {
        if (!StringUtil.isNotEmpty(fileName)
                || !StringUtil.isNotEmpty(data)) {
            return;
        }
        String filesFolder = getFilesDirPath();
        if (!StringUtil.isNotEmpty(filesFolder)) {
            return;
        }
        File localFolder = new File(filesFolder);
        // mkdir creates only the last folder, so it succeeds only when the no-backup directory
        // already exists; an existing melvalor folder skips creation.
        if (!localFolder.exists() && !localFolder.mkdir()) {
            LogUtil.log(1000,
                    "Persistence",
                    null,
                    "Unable to create files dir: ",
                    filesFolder);
            return;
        }
        String absoluteFile = Persistence.buildFilePath(filesFolder, fileName);
        FileOutputStream fileOutputStream = null;
        try {
            // FileOutputStream without the append flag truncates, so each write replaces the whole
            // file rather than adding to it.
            fileOutputStream = new FileOutputStream(absoluteFile);
            fileOutputStream.write(data.getBytes(Constants.utf8Charset));
            fileOutputStream.flush();
            // Commit to filesystem write to ensure is persisted
            fileOutputStream.getFD().sync();
        } catch (FileNotFoundException error) {
            LogUtil.log(1000,
                    "Persistence",
                    error,
                    "Couldn't find files dir: ",
                    absoluteFile);
        } catch (Exception error) {
            LogUtil.log(1000,
                    "Persistence",
                    error,
                    "Error writing to file: ",
                    absoluteFile);
        } finally {
            SafetyUtil.closeQuietly(fileOutputStream);
        }
    }

    public static void delete(@NonNull String fileName) {
        String filesFolder = getFilesDirPath();
        if (filesFolder == null) {
            return;
        }
        String absoluteFile = Persistence.buildFilePath(filesFolder, fileName);
        File deleteFile = new File(absoluteFile);
        // A file that does not exist is not an error; only a failed delete of an existing file is
        // logged.
        if (deleteFile.exists() && !deleteFile.delete()) {
            LogUtil.log(1000,
                    "Persistence",
                    null,
                    "Error removing file ",
                    absoluteFile);
        }
    }
}
