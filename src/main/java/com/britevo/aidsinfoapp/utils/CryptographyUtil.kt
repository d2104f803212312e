/*
 * Encrypts and decrypts strings with AES-256 in CBC mode, keeping one key and one IV in the
 * encrypted preferences repository. The first encryptText call with no stored pair generates both,
 * saves them as Base64 and then encrypts. Later calls and decryptText rebuild that same pair from
 * storage, and ciphertext travels as single-line Base64.
 */
package com.britevo.aidsinfoapp.utils

import android.util.Base64
import com.britevo.aidsinfoapp.repositories.prefs.EncryptedPreferencesRepository
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CryptographyUtil(private val preferencesRepository: EncryptedPreferencesRepository) {

    companion object {
        private const val TAG = "CryptographyUtil"

        private const val ALGORITHM = "AES"
        private const val CIPHER_ALGORITHM = "AES/CBC/PKCS7PADDING"
        private const val BASE_64 = Base64.NO_WRAP
    }

    fun encryptText(text: String): String {
        try {

            val savedCipherKey = preferencesRepository.getCipherKey()
            val savedCipherInitializationVector = preferencesRepository.getCipherInitializationVector()

            val cryptographyKey: SecretKey
            val iv: ByteArray

            // Key and IV only work as a pair: if either is missing or empty, a fresh key and IV
            // replace both, and text encrypted under the older pair no longer decrypts.
            if (savedCipherKey.isNullOrEmpty() || savedCipherInitializationVector.isNullOrEmpty()) {
                //generate secret key
                cryptographyKey = KeyGenerator.getInstance(ALGORITHM).apply { init(256) }.generateKey()

                val encodedKey: String =
                    Base64.encodeToString(cryptographyKey.encoded, BASE_64)

                //generate initialization vector IV
                iv = ByteArray(16)
                // 16 bytes is the AES block size, the IV length CBC requires; init below rejects
                // any other length.
                SecureRandom().nextBytes(iv)
                val ivSpec = IvParameterSpec(iv)
                val cipher = Cipher.getInstance(CIPHER_ALGORITHM)
                cipher.init(Cipher.ENCRYPT_MODE, cryptographyKey, ivSpec)
                val encodedIv: String =
                    Base64.encodeToString(iv, BASE_64)

                // Saved before encrypting so decryptText and every later encryptText call rebuild
                // this same pair.
                preferencesRepository.saveCipherKey(encodedKey)
                preferencesRepository.saveCipherInitializationVector(encodedIv)

                // PKCS7 pads to whole 16-byte blocks: 5 bytes of UTF-8 become 16 bytes of
                // ciphertext, and 16 bytes become 32, which is 44 Base64 characters.
                val cipheredText = cipher.doFinal(text.toByteArray())

                return Base64.encodeToString(cipheredText, BASE_64)
            } else {
                // The stored 44-character Base64 key decodes back to 32 bytes, an AES-256 key.
                val decodedCipherKey = Base64.decode(savedCipherKey, BASE_64)
                cryptographyKey = SecretKeySpec(decodedCipherKey, 0, decodedCipherKey.size, ALGORITHM)
                iv = Base64.decode(savedCipherInitializationVector, BASE_64)

                val cipher = Cipher.getInstance(CIPHER_ALGORITHM)
                val ivSpec = IvParameterSpec(iv)
                cipher.init(Cipher.ENCRYPT_MODE, cryptographyKey, ivSpec)

                val cipheredText = cipher.doFinal(text.toByteArray())

                return Base64.encodeToString(cipheredText, BASE_64)
            }
        } catch (exception: Exception) {
            logError("encryptText exception: $exception, return original text", TAG)
            return text
        }
    }

    fun decryptText(text: String): String {
        return try {
            val savedCipherKey = preferencesRepository.getCipherKey()
            val savedCipherInitializationVector = preferencesRepository.getCipherInitializationVector()

            // Nothing is stored until the first encryptText call, so before then the input comes
            // back unchanged.
            if (savedCipherKey.isNullOrEmpty() || savedCipherInitializationVector.isNullOrEmpty()) {
                logError("decryptText savedCipherKey or savedCipherInitializationVector isNullOrEmpty, return original text", TAG)
                return text
            }

            val decodedKey = Base64.decode(savedCipherKey, BASE_64)
            val secretKey = SecretKeySpec(decodedKey, ALGORITHM)

            val cipher = Cipher.getInstance(CIPHER_ALGORITHM)

            val decodedInitializationVector = Base64.decode(savedCipherInitializationVector, BASE_64)
            val ivSpec = IvParameterSpec(decodedInitializationVector)

            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)

            // The input must be Base64 from encryptText; malformed Base64 or a mismatched key
            // makes decode or doFinal throw into the catch.
            val decodedText = Base64.decode(text, BASE_64)
            val cipherText = cipher.doFinal(decodedText)
            // Kotlin decodes these bytes as UTF-8, matching toByteArray in encryptText.
            String(cipherText)
        } catch (exception: Exception) {
            logError("decryptText exception: $exception, return original text", TAG)
            text
        }

    }
}
