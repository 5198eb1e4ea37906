package com.melnofen.android.BbFoundation.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melnofen.android.BbFoundation.log.Logr;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Utility class for File IO operations
 *
 */
public class FileIOUtil {
    public static final int BUFFER_SIZE = 4096;

    /**
     * Copies a local file to another local path
     *
     * @param src -- source file whose content will be copied to the destination file
     * @param dst -- destination file that receives the content copied from the source file
     * @return true if file copied, false otherwise
     */
    public static boolean copyFile(File src, File dst) {
        // Stays false when the source cannot be opened, so copyToFile is never reached and nothing
        // is written.
        boolean ok = false;
        try {
            InputStream in = new FileInputStream(src);
            try {
                ok = copyToFile(in, dst);
            } finally {
                // The source stream is closed here whether copyToFile succeeds, fails or throws;
                // copyToFile leaves closing its input to the caller.
                in.close();
            }
        } catch (IOException e) {
            Logr.error("Error in copyFile", e);
        }
        return ok;
    }

    /**
     * Copy data from a source stream to destFile. Return true if succeed, return false if failed.
     *
     * @param inputStream -- inputStream instance that is copied to file instance
     * @param destFile    -- destination file instance to receive the copied data
     * @return true if file copied, false otherwise
     */
    public static boolean copyToFile(InputStream inputStream, File destFile) {
        try {
            // Any existing file at destFile is deleted first; the delete result is not checked,
            // and opening the output stream decides success.
            if (destFile.exists()) {
                destFile.delete();
            }

            // A missing parent directory makes this throw FileNotFoundException, which the outer
            // catch turns into false.
            FileOutputStream out = new FileOutputStream(destFile);
            try {
                byte[] buffer = new byte[BUFFER_SIZE];
                int bytesRead;
                // read returns -1 only at end of stream; a zero-length read writes nothing and the
                // loop continues.
                while ((bytesRead = inputStream.read(buffer)) >= 0) {
                    out.write(buffer, 0, bytesRead);
                }
            } finally {
                // Flush and sync run even when the copy loop throws, so bytes written so far reach
                // storage before close.
                out.flush();
                try {
                    // A sync failure is only logged; the method can still return true.
                    out.getFD().sync();
                } catch (IOException ex) {
                    Logr.error("Could not ensure that data which is buffered within the underlying implementation is written out", ex);
                }
                // An exception from close reaches the outer catch and makes the result false.
                out.close();
            }
        } catch (IOException ex) {
            Logr.error("Could not close the stream in copyToFile", ex);
            return false;
        }
        return true;
    }

    /**
     * Check if the file exists. If so, delete it. If the file if a directory, then delete all files inside that directory.
     *
     * @param context - the Android context
     * @param file    - file to delete
     * @return boolean, true if file has been deleted successfully
     */
    public static boolean deleteFile(Context context, File file) {
        try {
            boolean deleted;
            // Directories are emptied depth first because a directory must be empty before it can
            // be deleted. Results of the child deletes are ignored; only the final delete of file
            // decides the return value.
            if (file.isDirectory()) {
                File[] fileList = file.listFiles();
                for (File currentFile : fileList) {
                    if (currentFile.isDirectory()) {
                        deleteFile(context, currentFile);
                    } else {
                        currentFile.delete();
                    }
                }
                deleted = file.delete();
            } else {
                deleted = file.delete();
            }

            return deleted;
        } catch (Exception e) {
            Logr.error("Error deleting file", e);
        }

        return false;
    }

    /**
     * Takes in a File and reads in all the bytes of the file into an array of bytes
     *
     * @param file the File to read from
     * @return array of bytes that represent the data in the File
     * @throws IOException
     */
    public static byte[] getBytesFromFile(@NonNull File file) throws IOException {
        byte[] bytes;
        int fileSize = (int) file.length(); // get file size
        byte[] buffer = new byte[fileSize];
        bytes = new byte[fileSize];
        int read;
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            // One read may return fewer bytes than requested, so the remainder is read in further
            // passes.
            read = fileInputStream.read(bytes, 0, fileSize);
            if (read < fileSize) {
                // Each extra pass lands in buffer and is copied to the next free offset of bytes.
                // Example: fileSize 10 and a first read of 6 give readNext 4, and the copy fills
                // bytes[6..9].
                int readNext = fileSize - read;
                while (readNext > 0) {
                    read = fileInputStream.read(buffer, 0, readNext);
                    System.arraycopy(buffer, 0, bytes, fileSize - readNext, read);
                    readNext -= read;
                }
            }
        } finally {
            fileInputStream.close();
        }
        return bytes;
    }

    /**
     * Reads the contents of a file into a String using BufferedReader.
     *
     * @param filename - Name of the file
     * @return string with contents of file
     * @throws IOException
     */
    public static String readFileToString(String filename) throws IOException {
        File file = new File(filename);
        FileInputStream fs = new FileInputStream(file);

        BufferedReader reader = new BufferedReader(new InputStreamReader(fs));

        StringBuilder builder = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                // Every line, including a last one without a terminator, is followed by "\n", so
                // "\r\n" endings come back as "\n" and an empty file gives "". Bytes are decoded with
                // the platform default charset.
                builder.append(line).append("\n");
            }
        } finally {
            reader.close();
            fs.close();
        }

        return builder.toString();
    }


    /**
     * Reads the contents of a file into a String using BufferedReader and publishes updates on each line to
     * the passed in interface.
     *
     * @param filename - Name of the file
     * @param listener - listener interface that will be called with the current chunk. Can be null.
     * @throws IOException
     */
    public static void readFileToStringWithUpdateListener(String filename, ReadFileChunkStringUpdateListener listener) throws IOException {
        File file = new File(filename);
        FileInputStream fs = new FileInputStream(file);

        BufferedReader reader = new BufferedReader(new InputStreamReader(fs));

        String line;
        try {
            while ((line = reader.readLine()) != null) {
                // A null listener is allowed; the file is still read to the end. Each published chunk
                // is exactly one line plus "\n".
                if (listener != null) {
                    listener.publishProgress(line + "\n");
                }
            }
        } finally {
            reader.close();
            fs.close();
        }
    }

    /**
     * Recursively deletes the files within a directory and the directory itself.
     * Used to remove directories with files within it since a directory must be empty to be deleted.
     *
     * @param dir - File of the directory to delete
     * @return boolean that is true if deleting was successful
     */
    public static boolean removeDirectory(File dir) {
        // Null is a failure, a missing path counts as already removed, and a plain file is
        // rejected rather than deleted.
        if (dir == null) {
            return false;
        }

        if (!dir.exists()) {
            return true;
        }

        if (!dir.isDirectory()) {
            return false;
        }

        // list returns null when the directory cannot be read; then only the final delete is
        // attempted.
        String[] files = dir.list();
        if (files != null) {
            for (String file : files) {
                File f = new File(dir, file);
                if (f.isDirectory()) {
                    if (!removeDirectory(f)) {
                        return false; // stop deleting if we failed deleting one of the internal dirs
                    }
                } else {
                    if (!f.delete()) {
                        return false; // stop deleting if we failed deleting one of the files
                    }
                }
            }
        }

        // Fails if any entry is still inside the directory.
        return dir.delete();
    }

    /**
     * Write data from the inputStream to a directory based on the filename given
     *
     * @param context     - the Android context
     * @param dir         - directory to write the file to
     * @param filename    - name of the file to write the data to
     * @param inputStream - the data stream to write to the file
     * @return boolean, true if writing the file was successful
     */
    public static boolean writeDataToDir(Context context, File dir, String filename, InputStream inputStream) {
        FileOutputStream outputStream = null;
        BufferedOutputStream bufferedOutput = null;

        byte[] buffer = new byte[1024];
        try {
            File tempFileHandle = new File(dir, filename);
            // An existing file is deleted and recreated empty; otherwise the directory is created
            // so the output stream can open.
            boolean exists = tempFileHandle.exists();
            if (exists) {
                FileIOUtil.deleteFile(context, tempFileHandle);
                tempFileHandle.createNewFile();
            } else {
                //If the file does not exist, create its parent directory if that does not exist either.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            }
            // The input stream is read to its end but not closed; the caller owns it.
            outputStream = new FileOutputStream(tempFileHandle);
            bufferedOutput = new BufferedOutputStream(outputStream);

            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                bufferedOutput.write(buffer, 0, bytesRead);
            }
            bufferedOutput.flush();
        } catch (FileNotFoundException e1) {
            Logr.error("File not found!", e1);
            return false;
        } catch (IOException e) {
            Logr.error("IO exception", e);
            return false;
        } finally {
            // Runs on the error paths too, so the file handle is released. Closing errors are only
            // logged and do not change the result.
            try {
                if(bufferedOutput != null) {
                    // The buffered stream is flushed and closed before the underlying stream so
                    // its last bytes are written.
                    bufferedOutput.flush();
                    bufferedOutput.close();
                }
                if(outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e2) {
                Logr.error("Error closing streams", e2);
            }
        }

        return true;
    }

    /**
     * Interface that is used to publish updates from a file read. Mostly used to show chunks in .txt file visualizations.
     */
    public interface ReadFileChunkStringUpdateListener {
        /**
         * Publishes a update of file reading
         *
         * @param currentChunkOfString - the most recent chunk of file read. Can be from anywhere between one line of the file to the whole file.
         */
        void publishProgress(String currentChunkOfString);
    }
}
