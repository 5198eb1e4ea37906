package unnamed;



import com.melnofen.android.appkit.dataprovider.Event;
import com.google.crypto.tink.subtle.EngineFactory;

import fj.F0;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import rx.functions.Func1;

// The emoji exclusion, auth token binder and measurement remote-call cases reached only Play
// services' and emoji2's internals, and no project code created them: they were taken out.
public final class AuthTokenRemoteCall implements Func1,
        F0 {

    public AuthTokenRemoteCall(int type) {
        this.type = type;
    }

    public AuthTokenRemoteCall(String hashMap, int type) {
        this.type = type;
        this.hashMap = hashMap;
    }

    /**
     * Expands the given key and info into {@code size} bytes of keying material.
     */
    public byte[] hkdfExpand(byte[] bytes, byte[] bytes2, int size)
            throws GeneralSecurityException {
        Mac mac = EngineFactory.MAC.getInstance(hashMap);
        int hashSizeInBytes = mac.getMacLength();
        // Output is limited to 255 blocks, so the one-byte counter stays within 1 to 255. With a
        // 32-byte MAC the largest size is 8160.
        if (size > 255 * hashSizeInBytes) {
            throw new GeneralSecurityException("size too large");
        }
        byte[] res = new byte[size];
        mac.init(new SecretKeySpec(bytes, hashMap));
        byte[] t = new byte[0];
        int outBytes = 0;
        int i = 1;
        // Each block is the MAC of the previous block, the info and the counter. Example with a
        // 32-byte MAC and size 40: block 1 fills bytes 0 to 31, and block 2 supplies the last 8
        // bytes.
        while (true) {
            mac.update(t);
            mac.update(bytes2);
            mac.update((byte) i);
            t = mac.doFinal();
            // The final block is copied only in part. For size 0 one block is still computed and
            // nothing is copied.
            if (outBytes + t.length >= size) {
                break;
            }
            System.arraycopy(t, 0, res, outBytes, t.length);
            outBytes += t.length;
            i++;
        }
        System.arraycopy(t, 0, res, outBytes, size - outBytes);
        return res;
    }

    /**
     * Computes and returns the result of a MAC function.
     *
     * @param data the data to compute the mac over
     * @param key  the secret key
     * @return the resulting mac
     * @throws GeneralSecurityException if computing the mac failed
     */
    public byte[] computeMac(byte[] data, byte[] key)
            throws GeneralSecurityException {
        Mac mac = EngineFactory.MAC.getInstance(hashMap);
        // A null or empty key is replaced by a zero-filled key as long as the MAC output, because
        // SecretKeySpec rejects empty keys.
        if (key == null || key.length == 0) {
            mac.init(new SecretKeySpec(new byte[mac.getMacLength()], hashMap));
        } else {
            mac.init(new SecretKeySpec(key, hashMap));
        }
        return mac.doFinal(data);
    }

    /**
     * Matches events whose topic equals the stored string.
     */
    @Override
    public Object call(Object obj) {
        Event event = (Event) obj;
        // Written as stored.equals(topic), so a null topic gives false.
        return this.hashMap.equals(event.getTopic());
    }

    @Override
    public Object f() {
        // Calling this always throws, with the stored string as the message.
        throw new Error(hashMap);
    }

    public Object getResult() {
        return this;
    }

    public final int type;
    /**
     * Holds the string this object works with: the compared text, the algorithm name, the topic or
     * the request argument.
     */
    public String hashMap;
}
