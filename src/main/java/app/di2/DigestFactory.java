package app.di2;

import java.security.MessageDigest;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * This class creates instance of the provider of class MessageDigest.
 */
public abstract class DigestFactory implements Factory<MessageDigest> {
    /**
     * This method gets an instance of MessageDigest.
     *
     * @param module (AppModule)
     * @return MessageDigest.
     */
    public static MessageDigest create(final AppModule module) {
        // The module is asked on every call. A MessageDigest keeps state between update and digest
        // calls.
        return Preconditions.checkNotNullFromProvides(module.createSha1Digest());
    }
}
