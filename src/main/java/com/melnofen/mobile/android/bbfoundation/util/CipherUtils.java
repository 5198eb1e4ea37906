package com.melnofen.mobile.android.bbfoundation.util;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.melnofen.mobile.android.bbfoundation.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;

/**
 * AES/GCM encryption backed by Android Keystore.
 *
 * <h3>Initialisation Vector (IV)</h3>
 * GCM mode requires a unique IV for every encryption operation; reusing the same IV
 * with the same key leaks plaintext. The Cipher is therefore initialised
 * <em>without</em> an explicit {@code GCMParameterSpec}. Android Keystore generates
 * a random 12-byte IV and returns it via {@link Cipher#getIV()}. The IV is prepended
 * to the ciphertext before Base64-encoding so it can be read back for decryption.
 *
 * <b>Storage format:</b> {@code Base64(IV || ciphertext || GCM_tag)}
 */
public class CipherUtils {

  /**
   * Set only after key setup succeeds, so a failed setup leaves it null.
   */
  public static CipherUtils instance;
  public KeyStore keyStore;

  // ── Singleton ──────────────────────────────────────────────────────────────

  public static CipherUtils getInstance() {
    // If setup throws, the error is logged and null is returned, and the next call tries again.
    if (instance == null) {
      try {
        CipherUtils utils = new CipherUtils();
        utils.generateCredentialKeyStore("BLACKBOARD_USER_CREDENTIALS");
        instance = utils;
      } catch (Exception e) {
        Logr.error("CipherUtils", "Exception caught", e);
      }
    }
    return instance;
  }

  // ── Key generation ─────────────────────────────────────────────────────────

  /**
   * Creates (if absent) an AES/GCM key in the Android Keystore.
   *
   * Keys other than the user credentials key require user authentication.
   */
  public void generateCredentialKeyStore(String keyName) throws Exception {
    keyStore = KeyStore.getInstance("AndroidKeyStore");
    keyStore.load(null);

    // Remove an existing key with this alias once, before the v2 setup is marked
    // as migrated.
    if (keyStore.containsAlias(keyName) &&
        !BbBaseApplication.getInstance().getAndroidPrefs().getBoolean("cipher_v2_migrated", false)) {
      // Deleting the key makes anything encrypted under it undecryptable. The flag is written only
      // here, so this deletion happens at most once while the preference persists.
      keyStore.deleteEntry(keyName);
      BbBaseApplication.getInstance().getAndroidPrefs().saveBoolean("cipher_v2_migrated", true);
    }

    if (!keyStore.containsAlias(keyName)) {
      KeyGenerator keyGen = KeyGenerator.getInstance(
          KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
      KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
          keyName,
          KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
          .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
          .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
          // setRandomizedEncryptionRequired(true) enforces that the caller
          // must **not** supply a fixed IV.  Combined with omitting
          // GCMParameterSpec at init time this guarantees a fresh random IV
          // on every encrypt() call.
          .setRandomizedEncryptionRequired(true);

      // Every alias except the credentials alias (compared ignoring case) requires user
      // authentication before it can be used.
      if (!keyName.equalsIgnoreCase("BLACKBOARD_USER_CREDENTIALS")) {
        builder.setUserAuthenticationRequired(true);
      }

      keyGen.init(builder.build());
      keyGen.generateKey();
    }
  }

  // ── Key retrieval ──────────────────────────────────────────────────────────

  public Key getAesKeyFromKeyStore(String keyName) throws Exception {
    keyStore = KeyStore.getInstance("AndroidKeyStore");
    keyStore.load(null);
    // getKey returns null for an unknown alias. The cipher init that follows then fails, and the
    // failure is rethrown unchecked.
    return keyStore.getKey(keyName, null);
  }

  // ── Encrypt / Decrypt ──────────────────────────────────────────────────────

  /**
   * Encrypts {@code plaintext} with AES/GCM.
   *
   * The IV is generated randomly by the Android Keystore.
   * The returned Base64 string has the layout: {@code IV || CIPHERTEXT || TAG}.
   */
  public final String encrypt(String plaintext) {
    try {
      Key key = getAesKeyFromKeyStore("BLACKBOARD_USER_CREDENTIALS");
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      // No explicit GCMParameterSpec → Keystore generates a random 12-byte IV
      cipher.init(Cipher.ENCRYPT_MODE, key);
      // The IV must be read after init and stored with the output, because decrypt needs exactly
      // these bytes.
      byte[] iv = cipher.getIV();
      // GCM output is the ciphertext followed by a 16-byte tag. A 5-byte UTF-8 plaintext gives 12
      // + 5 + 16 = 33 bytes before Base64.
      byte[] encrypted = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));

      // Prepend the IV to the ciphertext before Base64-encoding so we can
      // recover it on decryption.
      byte[] output = new byte[iv.length + encrypted.length];
      System.arraycopy(iv, 0, output, 0, iv.length);
      System.arraycopy(encrypted, 0, output, iv.length, encrypted.length);
      // Base64.DEFAULT inserts line breaks, and decrypt decodes with the same flag, which accepts
      // them.
      return Base64.encodeToString(output, Base64.DEFAULT);
    } catch (Exception e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Decrypts a Base64-encoded {@code Base64(IV || ciphertext || TAG)} string
   * produced by {@link #encrypt}.
   *
   * Extracts the 12-byte IV prefix before passing the remainder to the cipher.
   */
  public final String decrypt(String base64Cipher) {
    try {
      // Decode the full blob — IV is the first 12 bytes
      byte[] blob = Base64.decode(base64Cipher.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
      // This must equal the IV length written by encrypt, because the split below depends on it.
      int ivLength = 12; // Android Keystore default GCM IV length
      // A 12-byte blob holds an IV with no ciphertext or tag. Blobs that are longer but shorter
      // than the tag pass this check and fail in doFinal.
      if (blob.length <= ivLength) {
        throw new IllegalArgumentException(
            "Ciphertext is too short to contain a valid GCM IV (" + blob.length + " bytes)");
      }

      byte[] iv = Arrays.copyOfRange(blob, 0, ivLength);
      byte[] ciphertext = Arrays.copyOfRange(blob, ivLength, blob.length);

      Key key = getAesKeyFromKeyStore("BLACKBOARD_USER_CREDENTIALS");
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      // The 128-bit tag length must match encryption. A wrong key or an altered blob makes doFinal
      // throw AEADBadTagException.
      cipher.init(Cipher.DECRYPT_MODE, key,
          new GCMParameterSpec(128, iv)); // 128-bit authentication tag

      byte[] plaintext = cipher.doFinal(ciphertext);
      return new String(plaintext, StandardCharsets.UTF_8);
    } catch (Exception e) {
      // Checked exceptions escape unwrapped even though no throws clause is declared, so a catch
      // of RuntimeException will not see them.
      throw sneakyThrow(e);
    }
  }

  /**
   * Initialises a {@link Cipher} for encryption.
   *
   * <b>Encrypt (ENCRYPT_MODE):</b> uses a random IV generated by Android Keystore.
   * The caller must read {@link Cipher#getIV()} and prepend it to the ciphertext
   * before storing.
   *
   * <b>Decrypt (DECRYPT_MODE):</b> not supported; use {@link #decrypt(String)} instead.
   */
  @Deprecated
  public Cipher initCipher(int opmode, Key key) throws Exception {
    // Only ENCRYPT_MODE is accepted, because decryption needs the IV stored in the blob.
    if (opmode != Cipher.ENCRYPT_MODE) {
      throw new UnsupportedOperationException(
          "initCipher does not support DECRYPT_MODE. Use decrypt(String) instead — "
          + "decryption requires the IV embedded in the ciphertext.");
    }
    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
    // No GCMParameterSpec → random IV from Keystore
    cipher.init(Cipher.ENCRYPT_MODE, key);
    return cipher;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    // The cast is unchecked and erased, so the original throwable is thrown as it is. The
    // RuntimeException return type exists only so callers can write "throw sneakyThrow(e)"; a
    // value is never returned.
    throw (T) throwable;
  }
}
