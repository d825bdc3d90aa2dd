package com.zennetec.mobilesky;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactorySpi;
import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Stand-in for the device's "AndroidKeyStore" provider, which Robolectric lacks (a device is not rebuilt here).
 * Surefire registers this listener, which adds the provider before the first test, so the application's start
 * (the storage component's key store, KeyStoreHelper) runs as on a device. Secret keys made by its key generators
 * are kept in memory under the alias of the KeyGenParameterSpec they were initialised with; they never leave the JVM
 * and are not inside secure hardware.
 */
public class AndroidKeyStoreStandIn extends RunListener {

  static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

  @Override
  public void testRunStarted(Description description) {
    if (Security.getProvider("AndroidKeyStore") == null) {
      Security.addProvider(new AndroidKeyStoreProvider());
    }
  }

  public static final class AndroidKeyStoreProvider extends Provider {
    public AndroidKeyStoreProvider() {
      super("AndroidKeyStore", "1.0", "Robolectric stand-in for the device key store");
      put("KeyStore.AndroidKeyStore", Store.class.getName());
      put("KeyGenerator.AES", AesGenerator.class.getName());
      put("KeyGenerator.HmacSHA256", HmacGenerator.class.getName());
      put("SecretKeyFactory.HmacSHA256", KeyInfoFactory.class.getName());
    }
  }

  public static final class Store extends KeyStoreSpi {
    @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
    @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
    @Override public Certificate engineGetCertificate(String alias) { return null; }
    @Override public Date engineGetCreationDate(String alias) { return KEYS.containsKey(alias) ? new Date() : null; }
    @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
    @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
    @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
    @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
    @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
    @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
    @Override public int engineSize() { return KEYS.size(); }
    @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
    @Override public boolean engineIsCertificateEntry(String alias) { return false; }
    @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
    @Override public void engineStore(OutputStream stream, char[] password) { }
    @Override public void engineLoad(InputStream stream, char[] password) { }
  }

  /** Generates with the JDK's own generator and keeps the key under the spec's alias. */
  abstract static class StoringGenerator extends KeyGeneratorSpi {
    private final String algorithm;
    private String alias;

    StoringGenerator(String algorithm) {
      this.algorithm = algorithm;
    }

    @Override protected void engineInit(SecureRandom random) { }
    @Override protected void engineInit(int keysize, SecureRandom random) { }

    @Override
    protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
      try {
        // android.security.keystore.KeyGenParameterSpec lives in Robolectric's sandbox class loader.
        alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
      } catch (ReflectiveOperationException e) {
        throw new IllegalArgumentException("Not a KeyGenParameterSpec: " + params, e);
      }
    }

    @Override
    protected SecretKey engineGenerateKey() {
      try {
        SecretKey key = KeyGenerator.getInstance(algorithm, "SunJCE").generateKey();
        if (alias != null) {
          KEYS.put(alias, key);
        }
        return key;
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }
  }

  public static final class AesGenerator extends StoringGenerator {
    public AesGenerator() { super("AES"); }
  }

  public static final class HmacGenerator extends StoringGenerator {
    public HmacGenerator() { super("HmacSHA256"); }
  }

  /** Off a device there is no KeyInfo to give: every request for one fails as for a key it can't describe. */
  public static final class KeyInfoFactory extends SecretKeyFactorySpi {
    @Override protected SecretKey engineGenerateSecret(KeySpec keySpec) throws InvalidKeySpecException {
      throw new InvalidKeySpecException("AndroidKeyStore stand-in imports no keys");
    }
    @Override protected KeySpec engineGetKeySpec(SecretKey key, Class<?> keySpec) throws InvalidKeySpecException {
      throw new InvalidKeySpecException("AndroidKeyStore stand-in has no KeyInfo");
    }
    @Override protected SecretKey engineTranslateKey(SecretKey key) {
      return key;
    }
  }
}
