/*
 * Returns a fresh random Int from the full range on each get.
 */
package push2

import javax.inject.Provider
import kotlin.random.Random

public class RandomIntProvider() : Provider<Int> {

    public override fun get(): Int {

        return Random.nextInt()
    }
}
