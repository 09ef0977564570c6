/*
 * Checks that purchase data was signed with the private half of an RSA key. The Base64 key becomes
 * an X.509 public key, the Base64 signature is decoded, and SHA1withRSA is run over the UTF-8
 * bytes of the data. The one static method keeps no state between calls.
 */
package app.billing;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public abstract class PurchaseVerifier {
    /**
     * Returns false for an empty argument, an undecodable signature, a key or signature error, or
     * a mismatch; throws IOException only when the key is not Base64 of a valid X.509 spec.
     */
    public static final boolean verifyPurchase(String encodedPublicKey, String signedData, String signature) throws IOException {
        // Only signedData is null-checked up front. A null key or signature passes the emptiness
        // test below as empty and returns false.
        Intrinsics.checkNotNullParameter(signedData, "signedData");

        boolean result = false;
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(encodedPublicKey) || TextUtils.isEmpty(signature)) {
            return result;
        } else {
            PublicKey key;
            try {
                // Flag 0 is Base64.DEFAULT. An IllegalArgumentException from bad Base64 is
                // rewrapped as IOException, like a bad key spec.
                byte[] decodedKey = Base64.decode(encodedPublicKey, 0);
                Intrinsics.checkNotNullExpressionValue(decodedKey, "Base64.decode(encodedPublicKey, Base64.DEFAULT)");

                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                Intrinsics.checkNotNullExpressionValue(keyFactory, "KeyFactory.getInstance(KEY_FACTORY_ALGORITHM)");

                key = keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
                Intrinsics.checkNotNullExpressionValue(key, "keyFactory.generatePubli…codedKeySpec(decodedKey))");
            } catch (NoSuchAlgorithmException e) {
                // Rethrown unchecked, so it escapes callers that catch only IOException.
                throw new RuntimeException(e);
            } catch (InvalidKeySpecException | IllegalArgumentException e) {
                String message = "Invalid key specification: " + e;
                throw new IOException(message);
            }

            byte[] signatureBytes;
            try {
                // Unlike the key, a signature that is not valid Base64 raises nothing and just
                // yields false.
                signatureBytes = Base64.decode(signature, 0);
                Intrinsics.checkNotNullExpressionValue(signatureBytes, "Base64.decode(signature, Base64.DEFAULT)");
            } catch (IllegalArgumentException e) {
                return result;
            }

            try {
                Signature signature_ = Signature.getInstance("SHA1withRSA");
                Intrinsics.checkNotNullExpressionValue(signature_, "Signature.getInstance(SIGNATURE_ALGORITHM)");
                signature_.initVerify(key);
                // The signature is checked against the UTF-8 bytes of the string, so the data must
                // be passed exactly as it was signed.
                byte[] bytes = signedData.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
                signature_.update(bytes);
                if (!signature_.verify(signatureBytes)) {
                    return result;
                }

                result = true;
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException(e);
            } catch (InvalidKeyException e) {
                // Key and signature exceptions are printed and fall through to return false.
                e.printStackTrace();
            } catch (SignatureException e) {
                e.printStackTrace();
            }

            return result;
        }
    }
}
