/*
 * Produces a signed compact JWT for one of three signer kinds, chosen by signerId. Each branch
 * settles the key ID, builds the unsigned compact string from the algorithm, that key ID and the
 * raw token, then signs its US-ASCII bytes. The signature is joined onto the unsigned string to
 * form the result.
 */
package unnamed;

import com.google.crypto.tink.PublicKeySign;
import com.google.crypto.tink.jwt.JwtInvalidException;
import com.google.crypto.tink.jwt.JwtPublicKeySignInternal;
import com.google.crypto.tink.jwt.RawJwt;
import com.google.crypto.tink.subtle.EcdsaSignJce;
import com.google.crypto.tink.subtle.RsaSsaPkcs1SignJce;
import com.google.crypto.tink.subtle.RsaSsaPssSignJce;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Optional;

public final class JwtKidSigner implements JwtPublicKeySignInternal {
    public final String algorithm;
    public final Optional customKid;
    /**
     * 0 casts signer to EcdsaSignJce, 1 to RsaSsaPkcs1SignJce, and any other value to
     * RsaSsaPssSignJce; a signer of another type throws ClassCastException.
     */
    public final int signerId;
    public final PublicKeySign signer;

    public JwtKidSigner(Optional optional, String str, PublicKeySign publicKeySign, int i) {
        this.signerId = i;
        this.customKid = optional;
        this.algorithm = str;
        this.signer = publicKeySign;
    }

    @Override // com.google.crypto.tink.jwt.JwtPublicKeySignInternal
    public final String signAndEncodeWithKid(RawJwt rawJwt, Optional optional) throws GeneralSecurityException {
        switch (this.signerId) {
            case 0:
                Optional optional2 = this.customKid;
                // A key ID may come from customKid or from the caller, but not from both. If
                // customKid holds "k1" and the caller passes an empty Optional, "k1" is used. If
                // both are present, JwtInvalidException is thrown. If neither is present, the
                // empty Optional is passed on.
                if (optional2.isPresent()) {
                    if (optional.isPresent()) {
                        throw new JwtInvalidException("custom_kid can only be set for RAW keys.");
                    }
                    optional = optional2;
                }
                String unsignedCompact = ContextUtil.createUnsignedCompact(this.algorithm, optional, rawJwt);
                // The bytes passed to sign are exactly the ASCII encoding of unsignedCompact, so
                // the signature covers the same string that is returned ahead of it.
                return ContextUtil.createSignedCompact(unsignedCompact, ((EcdsaSignJce) this.signer).sign(unsignedCompact.getBytes(StandardCharsets.US_ASCII)));
            case 1:
                Optional optional3 = this.customKid;
                if (optional3.isPresent()) {
                    if (optional.isPresent()) {
                        throw new JwtInvalidException("custom_kid can only be set for RAW keys.");
                    }
                    optional = optional3;
                }
                String unsignedCompact2 = ContextUtil.createUnsignedCompact(this.algorithm, optional, rawJwt);
                return ContextUtil.createSignedCompact(unsignedCompact2, ((RsaSsaPkcs1SignJce) this.signer).sign(unsignedCompact2.getBytes(StandardCharsets.US_ASCII)));
            default:
                Optional optional4 = this.customKid;
                if (optional4.isPresent()) {
                    if (optional.isPresent()) {
                        throw new JwtInvalidException("custom_kid can only be set for RAW keys.");
                    }
                    optional = optional4;
                }
                String unsignedCompact3 = ContextUtil.createUnsignedCompact(this.algorithm, optional, rawJwt);
                return ContextUtil.createSignedCompact(unsignedCompact3, ((RsaSsaPssSignJce) this.signer).sign(unsignedCompact3.getBytes(StandardCharsets.US_ASCII)));
        }
    }
}
