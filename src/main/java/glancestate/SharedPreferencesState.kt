/*
 * Adapts SharedPreferences to the DataStore interface, wrapping the same preferences in a new
 * PreferencesState for each read and each update.
 */
package glancestate

import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.flow

class PreferencesState(val preferences: SharedPreferences)

class SharedPreferencesState(private val preferences: SharedPreferences) : DataStore<PreferencesState>
{
    // A new state each read, so Glance recomposes.
    override val data = flow { emit(PreferencesState(preferences)) }

    /**
     * Returns the transform's result; nothing is stored or emitted.
     */
    override suspend fun updateData(transform: suspend (PreferencesState) -> PreferencesState) =
        transform(PreferencesState(preferences))
}
