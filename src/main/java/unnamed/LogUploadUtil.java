/*
 * Packs diagnostic files for upload. buildLogUploadFiles collects pretty-printed device
 * information JSON, the database file and the log file into a map from entry name to open stream.
 * writeMultipartBody then writes one form-data part header and streams every map entry into a zip
 * inside it, named by createZipFileName. Streams opened by the first step are closed by the
 * second.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.service.BBUtilityService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public abstract class LogUploadUtil {
    /**
     * Missing, non-regular or unreadable files are skipped silently. The key is the bare file
     * name, so two paths with the same name keep only the later stream.
     */
    public static void addFileEntry(HashMap<String, InputStream> fileEntries, File file) throws FileNotFoundException {
        if (file.exists() && file.isFile() && file.canRead()) {
            fileEntries.put(file.getName(), new FileInputStream(file));
        }
    }

    public static HashMap buildLogUploadFiles() throws FileNotFoundException, UnsupportedEncodingException {
        HashMap<String, InputStream> files = new HashMap<>();
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        DeviceInfo deviceInfo = DeviceInfo.fromDevice();

        // serialization goes through New Relic's Gson instrumentation
        String json = (gson == null) ? gson.toJson(deviceInfo) : GsonInstrumentation.toJson(gson, deviceInfo);
        Logr.debug("UploadLogsUtil", json);

        // The JSON stays in memory as UTF-8 under a fixed entry name, so no temporary file is
        // written.
        files.put("device_info.json", new ByteArrayInputStream(json.getBytes("utf-8")));
        BBUtilityService bbUtilityService = ServiceManager.getInstance().get(BBUtilityService.class);
        addFileEntry(files, new File(bbUtilityService.getDbPath()));
        addFileEntry(files, new File(bbUtilityService.getLogPath()));

        return files;
    }

    public static String createZipFileName() {
        // The timestamp has second precision, so two calls within one second give the same name:
        // fourteen digits followed by .zip.
        return StringFormatter.concat(new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date()), ".zip");
    }

    public static void writeZipEntry(ZipOutputStream zipOutputStream, String entryName, InputStream inputStream) throws IOException {
        ZipEntry zipEntry = new ZipEntry(entryName);
        zipOutputStream.putNextEntry(zipEntry);
        try (BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream)) {
            // The buffered wrapper is flushed but not closed, because closing it would close the
            // zip stream and end the whole archive.
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(zipOutputStream);
            byte[] buffer = new byte[8192];
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                bufferedOutputStream.write(buffer, 0, read);
            }
            bufferedOutputStream.flush();
        }
        zipOutputStream.closeEntry();
    }

    public static void writeMultipartBody(OutputStream outputStream, String boundary, String fileName, HashMap<String, InputStream> files) throws IOException {
        outputStream.write(ContentTypeHelper.concat("--", boundary, "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"", fileName, "\"\r\nContent-Type: application/zip\r\n\r\n").getBytes("utf-8"));

        ZipOutputStream zipOutputStream = new ZipOutputStream(outputStream);
        try {
            // HashMap iteration order decides the order of entries in the zip.
            for (Map.Entry<String, InputStream> entry : files.entrySet()) {
                InputStream value = entry.getValue();
                try {
                    writeZipEntry(zipOutputStream, entry.getKey(), value);
                } finally {
                    value.close();
                }
            }
        } finally {
            // A second pass closes every stream again and ignores errors, so streams never reached
            // after an earlier entry throws are still released.
            for (InputStream remaining : files.values()) {
                try {
                    remaining.close();
                } catch (IOException ignored) {
                }
            }
        }

        zipOutputStream.flush();
        // finish completes the zip without closing outputStream; no closing boundary line is
        // written here.
        zipOutputStream.finish();
    }
}
