package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;

/**
 * <p>
 * Utility for general file input/ouput IO operations
 * </p>
 * 
 */
public class FileIOUtil {
    public static final int BUFFER_SIZE = 4096;

    /**
     * Receives the file one line at a time, each line with "\n" appended.
     */
    public interface ReadFileChunkStringUpdateListener {
        void publishProgress(String update);
    }

    /**
     * Reads with the platform default charset and normalises every line ending to "\n", so a last
     * line with no terminator still gets one. A null listener still reads the whole file but
     * publishes nothing.
     */
    public static void readFileToStringWithUpdateListener(String filePath, ReadFileChunkStringUpdateListener listener) throws IOException {
        File file = new File(filePath);

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
            String line;
            while( (line = reader.readLine() ) != null){
                if(listener != null){
                    listener.publishProgress(line + "\n");
                }
            }
        }
    }

    /**
     * Same as the two-argument form, but sleeps waitInMill ms after each published line. Zero or
     * negative means no pause, and no pause happens when the listener is null.
     */
    public static void readFileToStringWithUpdateListener(String filePath, ReadFileChunkStringUpdateListener listener, long waitInMill) throws IOException {
        File file = new File(filePath);

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
            String line;
            while( (line = reader.readLine() ) != null){
                if(listener != null){
                    listener.publishProgress(line + "\n");
                    if(waitInMill > 0) {
                        try {
                            Thread.sleep(waitInMill);
                        } catch (InterruptedException ex) {
                            // Interruption stops the read; the interrupt flag is restored for the caller.
                            Logr.error(FileIOUtil.class.getSimpleName(), "Exception caught", ex);
                            Thread.currentThread().interrupt();
                            InterruptedIOException interrupted = new InterruptedIOException("Read interrupted");
                            interrupted.initCause(ex);
                            throw interrupted;
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies a file to a second location.
     * 
     * @param sourceFile
     * @param destFile
     * @return true/false if the copy was successful
     */
    public static boolean copyFile(File sourceFile, File destFile) {
        // A missing source or any copy error returns false. The source stream is closed even when
        // the copy fails.
        try {
            InputStream inputStream = new FileInputStream(sourceFile);
            try {
                return copyToFile(inputStream, destFile);
            } finally {
                inputStream.close();
            }
        } catch (IOException e) {
            Logr.error("Error in copyFile", e);
            return false;
        }
    }

    /**
     * Copy data from a source stream to destFile. Return true if succeed,
     * return false if failed.
     */
    public static boolean copyToFile(InputStream inputStream, File destFile) {
        try {
            // The result of the delete is not checked; opening the output stream still truncates
            // whatever is left.
            if (destFile.exists()) {
                destFile.delete();
            }

            // Open, read and write failures all land in the outer catch and return false. The
            // input stream is not closed here; the caller owns it.
            try (FileOutputStream out = new FileOutputStream(destFile)) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) >= 0) {
                    out.write(buffer, 0, bytesRead);
                }
                // A failed sync is only logged; the method still returns true.
                try {
                    // Ensure that data which is buffered within the
                    // underlying implementation is written out.
                    out.getFD().sync();
                } catch (IOException e) {
                    Logr.error("Could not ensure that data which is buffered within the underlying implementation is written out", e);
                }
            }
        } catch (IOException e) {
            Logr.error("Could not close the stream in copyToFile", e);
            return false;
        }
        return true;
    }

    /**
     * Delete a file / folder
     * 
     * @param file
     * @return
     */
    public static boolean deleteFile(Context context, File file) {
        // Directories are emptied depth-first and the results of the child deletes are ignored.
        // The return value reflects only the final delete, which fails if any child remains. A
        // directory that cannot be listed throws in the loop and is reported as false.
        try {
            if (file.isDirectory()) {
                // clear all files under file/folder
                for (File childFile : file.listFiles()) {
                    if (childFile.isDirectory()) {
                        deleteFile(context, childFile);
                    } else {
                        childFile.delete();
                    }
                }
                return file.delete();
            } else {
                return file.delete();
            }
        } catch (Exception e) {
            Logr.error("Error deleting file", e);
            return false;
        }
    }

    public static byte[] getBytesFromFile(@NonNull File f) throws IOException {
        // The length is cast to int, and the whole file is held in one array of that size.
        int size = (int) f.length();
        byte bytes[] = new byte[size];
        byte tmpBuff[] = new byte[size];
        FileInputStream fis = new FileInputStream(f);

        try {
            // One read may return fewer bytes than asked. The rest is read through tmpBuff and
            // copied in at offset size - remain. For a 10000-byte file whose first read gives
            // 4096, remain is 5904 and the next chunk lands at offset 4096.
            int read = fis.read(bytes, 0, size);
            if (read < size) {
                int remain = size - read;
                while (remain > 0) {
                    read = fis.read(tmpBuff, 0, remain);
                    System.arraycopy(tmpBuff, 0, bytes, size - remain, read);
                    remain -= read;
                }
            }
        } catch (IOException e) {
            throw e;
        } finally {
            fis.close();
        }

        return bytes;
    }

    /**
     * Reads the file by filepath and returns the file data as a String.
     * 
     * @param filePath
     * @return File data as string.
     * @throws IOException
     */
    public static String readFileToString(String filePath) throws IOException {
        // Every line, including the last, ends with "\n" in the result. An empty file gives "".
        File file = new File(filePath);

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
            StringBuilder fileData = new StringBuilder();

            String line;
            while ((line = reader.readLine()) != null) {
                fileData.append(line).append("\n");
            }

            return fileData.toString();
        }
    }

    /**
     * Null or a plain file returns false, and a path that does not exist returns true. The first
     * child that fails to delete stops the walk, so earlier children stay deleted.
     */
    public static boolean removeDirectory(File directory) {
        // check if folder file is a real folder
        if (directory == null) {
            return false;
        }
        if (!directory.exists()) {
            return true;
        }
        if (!directory.isDirectory()) {
            return false;
        }

        String[] list = directory.list();

        // File.list() may return null
        if (list != null) {
            for (String child : list) {
                File childFile = new File(directory, child);
                if (childFile.isDirectory()) {
                    // child is a directory
                    if (!removeDirectory(childFile)) {
                        return false;
                    }
                } else {
                    // child is a file
                    if (!childFile.delete()) {
                        return false;
                    }
                }
            }
        }

        return directory.delete();
    }

    /**
     * <p>
     * 1. Create a folder underneath the current folder hierarchy in case it
     * doesn't exist <br>
     * 2. Create a file under the new folder<br>
     * 3. Retrieve data from input stream and write to file
     * </p>
     * 
     * @param context
     *            Activity context
     * @param Folder
     *            Parent folder where the data file will be added
     * @param fileName
     *            Data file name
     * @param inputStream
     *            Input stream that provides the data
     * @return True if the data was completely written to the file, otherwise false
     */
    public static boolean writeDataToDir(Context context, File Folder, String fileName, InputStream inputStream) {
        // An existing file is deleted and recreated. Parent folders are created only when the file
        // did not exist and Folder is missing. The input stream is left open for the caller.
        boolean success = false;
        try {
            File fileToWrite = new File(Folder, fileName);
            // Overwrite existing file
            if (fileToWrite.exists()) {
                deleteFile(context, fileToWrite);
                fileToWrite.createNewFile();
            } else if (!Folder.exists()) {
                Folder.mkdirs();
            }

            try (FileOutputStream fos = new FileOutputStream(fileToWrite)) {
                // write data to file
                try (BufferedOutputStream bos = new BufferedOutputStream(fos)) {
                    int inByte;
                    byte[] buffer = new byte[1024];
                    while ((inByte = inputStream.read(buffer)) != -1) {
                        bos.write(buffer, 0, inByte);
                    }
                    bos.flush();

                    // Set only after the input is read to its end, so a read or write failure
                    // returns false.
                    success = true;
                }
            }
        } catch (FileNotFoundException e) {
            Logr.error("File not found!", e);
        } catch (IOException e) {
            Logr.error("IO exception", e);
        }

        return success;
    }
}
