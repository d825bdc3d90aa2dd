package livedata

import androidx.lifecycle.MutableLiveData

/** The selected position of a tab bar; -1 when nothing is selected. */
class SelectedIndexLiveData(initial: Int) : MutableLiveData<Int>(initial) {
    fun getIndex(): Int = value ?: -1
}
