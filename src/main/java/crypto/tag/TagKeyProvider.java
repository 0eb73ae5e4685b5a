/*
 * Supplies a secret key and a string label; TagKeyStore implements it with a null label.
 */
package crypto.tag;

import javax.crypto.spec.SecretKeySpec;

public interface TagKeyProvider {
    String getLabel();
    SecretKeySpec getKey();
}
