/*
 * Fills a user row with the display name as title and the user name as subtitle, and gives it the
 * shared theme colours.
 */
package app.impersonate

import androidx.lifecycle.LiveData
import app.databinding.TitleSubtitleBinding
import theme.ThemeColors
import com.zennetec.sdk.rest.models.impersonate.UsersItem

class ViewHolderBinder(private val themeColorsLiveData: LiveData<ThemeColors>) {

    fun bind(binding: TitleSubtitleBinding, item: UsersItem) {
        binding.setLiveData(themeColorsLiveData)

        binding.run {
            title.text = item.displayName
            subtitle.text = item.userName
        }
    }
}
