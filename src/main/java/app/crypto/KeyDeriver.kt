/*
 * Derives an AES key from a password with PBKDF2 over HMAC-SHA1, using the caller's salt and
 * iteration count. deriveKey sits in the companion object, so no instance is needed to call it.
 */
package app.crypto

import android.os.Build
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class KeyDeriver(val publicKey: PublicKey) {

    companion object {
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun deriveKey(password: String, salt: ByteArray, count: Int): SecretKeySpec {
            val factory =
                SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            val pwd = password.toCharArray()
            // Key length is in bits. On API 25 and below it is 128, giving a 16-byte AES key. On
            // Android O (API 26) and above it is 256, giving a 32-byte key.
            val keyLength = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) 128 else 256
            val spec = PBEKeySpec(pwd, salt, count, keyLength)
            val pbeKey = factory.generateSecret(spec)
            // Only the derived bytes are kept; they are rewrapped as an AES key spec.
            return SecretKeySpec(pbeKey.encoded, "AES")
        }
    }

}
