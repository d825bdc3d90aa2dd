/*
 * Supplies the push service factory by returning the given CommonPushService.Factory, and also
 * supplies a default Moshi instance.
 */
package push2

import com.squareup.moshi.Moshi

public class PushModule() {

    companion object {

    }

    public fun provideService(commonPushServiceFactory: CommonPushService.Factory): PushServiceFactory {
        return commonPushServiceFactory
    }

    public fun provideMoshi(): Moshi {
        val moshi = Moshi.Builder().build()
        return moshi
    }
}
