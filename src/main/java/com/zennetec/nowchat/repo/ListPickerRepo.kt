package com.zennetec.nowchat.repo

import androidx.lifecycle.MutableLiveData

import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.ui.models.Option

@NowChatScope
/**
 * Holds the [List] of [Option]s selected in a list picker, together with the id of its message.
 */
class ListPickerRepo {

    /**
     * Starts as an empty list. postValue applies later on the main thread, so value read right
     * after still holds the previous list.
     */
    val selectedOptionsLiveData = MutableLiveData<List<Option<*>>>(emptyList())

    /**
     * The list most recently posted, including posts not yet applied on the main thread.
     */
    private var latestOptions: List<Option<*>> = emptyList()
    /**
     * Reading messageId before saveMessageId throws UninitializedPropertyAccessException.
     */
    lateinit var messageId: String
        private set

    /**
     * Clears list of selected [Option]s
     */
    @Synchronized
    fun clear() {
        latestOptions = emptyList()
        selectedOptionsLiveData.postValue(emptyList())
    }

    /**
     * Validates if list already contains the passed in [Option]
     *
     * @param option to look up.
     */
    fun listContains(option: Option<*>): Boolean {
        selectedOptionsLiveData.value.orEmpty().forEach { savedOption ->
            if (savedOption.value == option.value) {
                return true
            }
        }
        return false
    }

    /**
     * Removes a selected [Option] from the list
     *
     * @param option to be removed.
     */
    private fun removeOption(currentOptions: MutableList<Option<*>>, option: Option<*>) {
        // Finds the stored instance with an equal value so that it can be removed. If there is
        // none, remove(null) changes nothing.
        val savedOption = currentOptions.firstOrNull { it.value == option.value }
        currentOptions.remove(savedOption)
    }

    /**
     * Adds or removes the [Option] depending on its selection state
     *
     * @param option selected.
     */
    @Synchronized
    fun optionSelected(option: Option<*>) {
        val currentOptions = latestOptions.toMutableList()
        if (!option.selected) {
            removeOption(currentOptions, option)
        } else if (currentOptions.none { it.value == option.value }) {
            currentOptions.add(option)
        }

        latestOptions = currentOptions
        selectedOptionsLiveData.postValue(currentOptions)
    }

    /**
     * Saves the [messageId] of the list picker message
     *
     * @param id of the list picker message
     */
    fun saveMessageId(id: String) {
        messageId = id
    }
}
