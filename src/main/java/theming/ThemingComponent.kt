package theming

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import theme.ThemeColors
import theme.ThemeColorsLiveData

/**
 * The app-wide theme: one live value of the colors in effect, which screens observe and the
 * instance's theme updates.
 */
@Component
@Singleton
interface ThemingComponent {

    fun themeProvider(): ThemeColorsLiveData

    /**
     * The colors in effect at the time of the call.
     */
    fun themeColors(): ThemeColors

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance application: Application): ThemingComponent
    }

    companion object {
        lateinit var globalComponent: ThemingComponent
    }
}
