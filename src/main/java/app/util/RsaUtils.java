/*
 * Encrypts a string with an RSA public key given as Base64 X.509 bytes, using PKCS#1 v1.5 padding.
 * It returns the concatenated ciphertext blocks as one unwrapped Base64 string.
 */
package app.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {
    public static String encryptByPublicKey(String data, String publicKey)
            throws Exception {
        // getBytes uses the platform default charset, so the receiver must decode with the same
        // one.
        byte[] dataBytes = data.getBytes();
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicK = keyFactory.generatePublic(x509KeySpec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicK);
        int inputLen = dataBytes.length;

        // 单次加密的最大字节数
        int maxEncryptBlock = 117;

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PKCS#1 v1.5 leaves the key size minus 11 bytes for plaintext, and 117 fits a 1024-bit
        // key. For example, 300 bytes go out as blocks of 117, 117 and 66, each doFinal resetting
        // the cipher for the next block. Empty data skips the loop and yields an empty string.
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 对数据分段加密
        while (inputLen - offSet > 0) {
            if (inputLen - offSet > maxEncryptBlock) {
                cache = cipher.doFinal(dataBytes, offSet, maxEncryptBlock);
            } else {
                cache = cipher.doFinal(dataBytes, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            offSet = i * maxEncryptBlock;
        }
        byte[] encryptedData = out.toByteArray();
        out.close();
        return Base64.encodeToString(encryptedData, Base64.NO_WRAP);
    }
}
