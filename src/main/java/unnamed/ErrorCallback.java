/*
 * Callback for a failure that receives a numeric code, the error and raw bytes.
 */
package unnamed;

public interface ErrorCallback {
   void onFailure(int code, Throwable error, byte[] data);
}
